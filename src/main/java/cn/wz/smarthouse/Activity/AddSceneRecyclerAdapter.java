/*
 * Shows the devices of a scene as cards, each with the device name and its action description. The
 * adapter reads straight from the list it was given. addData inserts into that same list and
 * notifies the view, so the new card appears at its index.
 */
package cn.wz.smarthouse.Activity;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wz.smarthouse.Bean.CreateSceneBean;
import cn.wz.smarthouse.R;

import java.util.List;

/**
 * 场景设置 适配器
 */
public class AddSceneRecyclerAdapter extends RecyclerView.Adapter<AddSceneRecyclerAdapter.MyViewHolder> {


    private Context context;
    private List<CreateSceneBean.DeviceListBean> deviceList;

    /**
     * The list is kept by reference, so changes made by the caller or by addData are what the
     * adapter shows. The caller must notify the adapter of changes it makes itself.
     */
    public AddSceneRecyclerAdapter(Context context, List<CreateSceneBean.DeviceListBean> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.addscene_devicelist_item, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Raises the card above its siblings in the row layout so it draws on top.
        holder.rowFG.bringToFront();

        holder.addscene_list_name.setText(deviceList.get(position).getDevice_name());
        holder.addscene_list_dev.setText(deviceList.get(position).getAction_dec());
        // The extra context line is hidden on every row.
        holder.addscene_list_context.setVisibility(View.GONE);


    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    /**
     * position must lie between 0 and the list size, or the list insert throws; notifyItemInserted
     * then shifts the later rows down by one.
     */
    public void addData(int position, CreateSceneBean.DeviceListBean data) {
        deviceList.add(position, data);
        notifyItemInserted(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView addscene_list_img;
        private TextView addscene_list_name;
        private TextView addscene_list_dev;
        private TextView addscene_list_context;
        private RelativeLayout edit;
        private RelativeLayout change;
        private CardView rowFG;

        public MyViewHolder(View itemView) {
            super(itemView);
            addscene_list_img = (ImageView) itemView.findViewById(R.id.addscene_list_img);
            addscene_list_name = (TextView) itemView.findViewById(R.id.addscene_list_name);
            addscene_list_dev = (TextView) itemView.findViewById(R.id.addscene_list_dev);
            addscene_list_context = (TextView) itemView.findViewById(R.id.addscene_list_context);

            edit = (RelativeLayout) itemView.findViewById(R.id.edit);
            change = (RelativeLayout) itemView.findViewById(R.id.change);
            rowFG = (CardView) itemView.findViewById(R.id.rowFG);
        }
    }


}
