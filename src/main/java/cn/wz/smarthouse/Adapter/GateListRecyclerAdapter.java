/*
 * Shows a gateway list in which each row's card is raised above its edit and change controls. The
 * edit and change controls report the row's gateway with action "1" or "2" to one listener, and
 * tapping the card reports the gateway as selected to another. reFlashAll swaps in a new list and
 * redraws every row.
 */
package cn.wz.smarthouse.Adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wz.smarthouse.Bean.GatewayListBean;
import cn.wz.smarthouse.R;

import java.util.List;

public class GateListRecyclerAdapter extends RecyclerView.Adapter<GateListRecyclerAdapter.GateListItemHolder> {

    private Context context;
    private List<GatewayListBean.DataBean> gatewayList ;
    private onItemSelectedListener onItemSelectedListener ;
    private onOpenBtnClickListener onOpenBtnClickListener ;
    public void setOnItemSelectedListener(GateListRecyclerAdapter.onItemSelectedListener onItemSelectedListener){
        this.onItemSelectedListener = onItemSelectedListener ;
    }
    public void setOnOpenBtnClickListener(GateListRecyclerAdapter.onOpenBtnClickListener onOpenBtnClickListener){
        this.onOpenBtnClickListener = onOpenBtnClickListener ;
    }

    public GateListRecyclerAdapter(List<GatewayListBean.DataBean> gatewayList,Context context){
        this.context = context ;
        this.gatewayList = gatewayList ;
    }

    @Override
    public GateListRecyclerAdapter.GateListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout_ attributes on the item layout's root, so
        // RecyclerView applies default layout params to the row.
        return new GateListRecyclerAdapter.GateListItemHolder(LayoutInflater.from(context).inflate(R.layout.gateway_list_item, null));
    }

    @Override
    public void onBindViewHolder(GateListRecyclerAdapter.GateListItemHolder holder, int position) {
        // Raises the card above its siblings in the same parent so it draws on top and receives
        // touches first.
        holder.rowFG.bringToFront();
        holder.gateway_item_name.setText(gatewayList.get(position).getName());
        // onOpenBtnClickListener has to be set before any tap, since these handlers call it
        // without a check; each lambda captures the bind position.
        holder.edit.setOnClickListener((v)->{
            onOpenBtnClickListener.onClick(gatewayList.get(position),"1");
        });
        holder.change.setOnClickListener((v)->{
            onOpenBtnClickListener.onClick(gatewayList.get(position),"2");
        });
        // Checked at bind time. A listener set later only reaches rows bound after that, and a row
        // bound without one keeps any card handler from an earlier bind of its holder.
        if (onItemSelectedListener!=null){
            holder.rowFG.setOnClickListener((v)->{
                onItemSelectedListener.onItemSelected(gatewayList.get(position));
            });
        }
    }

    @Override
    public int getItemCount() {
        return gatewayList.size();
    }

    /**
     * 刷新
     */
    public void reFlashAll(List<GatewayListBean.DataBean> gatewayList){
        // Clears the list currently held, which is the caller's list, before taking the new one.
        // Passing the same list object again therefore leaves the adapter with zero rows.
        this.gatewayList.clear();
        this.gatewayList = gatewayList ;
        notifyDataSetChanged();
    }

    public class GateListItemHolder extends RecyclerView.ViewHolder {

        private ImageView gateway_item_img ;
        private ImageView gateway_item_isshow ;
        private TextView gateway_item_name ;
        private RelativeLayout edit ;
        private RelativeLayout change ;
        private CardView rowFG ;

        public GateListItemHolder(View itemView) {
            super(itemView);

            gateway_item_img = (ImageView) itemView.findViewById(R.id.gateway_item_img);
            gateway_item_name = (TextView) itemView.findViewById(R.id.gateway_item_name);
            gateway_item_isshow = (ImageView) itemView.findViewById(R.id.gateway_item_isshow);
            edit = (RelativeLayout) itemView.findViewById(R.id.edit);
            change = (RelativeLayout) itemView.findViewById(R.id.change);
            rowFG = (CardView) itemView.findViewById(R.id.rowFG);
        }
    }

    public interface onOpenBtnClickListener{
        void onClick(GatewayListBean.DataBean gateway,String action) ;
    }

    public interface onItemSelectedListener{
        void onItemSelected(GatewayListBean.DataBean gateway) ;
    }
}
