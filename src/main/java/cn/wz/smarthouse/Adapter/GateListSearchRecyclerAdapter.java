/*
 * Shows at most one row for a single GateSearchUDPBean, labelled with the bean's type. Tapping the
 * row hands the bean to the listener.
 */
package cn.wz.smarthouse.Adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.wz.smarthouse.Bean.GateSearchUDPBean;
import cn.wz.smarthouse.R;

public class GateListSearchRecyclerAdapter extends RecyclerView.Adapter<GateListSearchRecyclerAdapter.GateListItemHolder> {

    private Context context;
    private GateSearchUDPBean mBean ;
    private GateListSearchRecyclerAdapter.onOpenBtnClickListener onOpenBtnClickListener;

    /**
     * The click handler reads this field at tap time, so a listener set after binding still
     * applies to rows already shown.
     */
    public void setOnOpenBtnClickListener(GateListSearchRecyclerAdapter.onOpenBtnClickListener onOpenBtnClickListener){
        this.onOpenBtnClickListener = onOpenBtnClickListener ;
    }

    public GateListSearchRecyclerAdapter(GateSearchUDPBean mBean, Context context){
        this.context = context ;
        this.mBean = mBean;
    }

    @Override
    public GateListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GateListSearchRecyclerAdapter.GateListItemHolder(LayoutInflater.from(context).inflate(R.layout.gatewaysearch_list_item, null));
    }

    @Override
    public void onBindViewHolder(GateListSearchRecyclerAdapter.GateListItemHolder holder, int position) {
        // Every row shows the same bean, so the position is not used.
        holder.gatewaysearch_item_name.setText(mBean.getType());
        holder.rowFG.setOnClickListener((v)->{
            // The listener must be set before a tap, since it is called without a null check.
            onOpenBtnClickListener.onClick(mBean);
        });
    }

    @Override
    public int getItemCount() {
        // Returns one row when a bean is held and none when it is null, so onBindViewHolder never
        // runs with a null bean.
        if (mBean!=null){
            return 1;
        }else {
            return 0;
        }
    }

    public class GateListItemHolder extends RecyclerView.ViewHolder {

        private TextView gatewaysearch_item_name;
        private CardView rowFG;

        public GateListItemHolder(View itemView) {
            super(itemView);

            gatewaysearch_item_name = (TextView) itemView.findViewById(R.id.gatewaysearch_item_name);
            rowFG = (CardView) itemView.findViewById(R.id.rowFG);
        }
    }

    public interface onOpenBtnClickListener {
        void onClick(GateSearchUDPBean bean);
    }
}
