/*
 * Lists the devices already added to a scene being created, each with an icon, a room and device
 * name and the action description. Each row's edit and change buttons call the open-button
 * listener with the device, the flag "1" or "2", and the row index. The listener is supplied
 * through setOnOpenBtnClickListener after construction, and addData inserts rows into the caller's
 * list.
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

import cn.wz.smarthouse.Bean.CreateSceneBean;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.IcoSelecterUtil;

import java.util.List;

public class AddSceneRecyclerAdapter extends RecyclerView.Adapter<AddSceneRecyclerAdapter.MyViewHolder> {
    private onOpenBtnClickListener onOpenBtnClickListener;

    public void setOnOpenBtnClickListener(AddSceneRecyclerAdapter.onOpenBtnClickListener onOpenBtnClickListener) {
        this.onOpenBtnClickListener = onOpenBtnClickListener;
    }
    private Context context;
    /**
     * The list is held by reference, so addData changes the caller's list and rows reflect
     * whatever the caller puts in it.
     */
    private List<CreateSceneBean.DeviceListBean> deviceList;

    //声明需要用到的布局 数据
    public AddSceneRecyclerAdapter(Context context, List<CreateSceneBean.DeviceListBean> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
    }
    @Override
    public AddSceneRecyclerAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final AddSceneRecyclerAdapter.MyViewHolder holder = new AddSceneRecyclerAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.addscene_devicelist_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int i) {
        //通过MyViewHolder的实例对象holder设置数据
        holder.rowFG.bringToFront();
        // The icon comes only from the point's big product code, with no fallback to another code.
        holder.addscene_list_img.setImageResource(IcoSelecterUtil.getIcoInfo(deviceList.get(i).getPoint_pro_code_big(),"false"));
        // Room name and device name are joined with two spaces.
        holder.addscene_list_name.setText(deviceList.get(i).getRoom_name()+"  "+deviceList.get(i).getDevice_name());
        holder.addscene_list_dev.setText(deviceList.get(i).getAction_dec());
        // The context line is always hidden for these rows.
        holder.addscene_list_context.setVisibility(View.GONE);
        // The index passed to the listener is i from the time of binding; after addData shifts
        // rows, a row not rebound still reports its old index.
        holder.edit.setOnClickListener((v) -> {
            //次方法是获取到这个item的点击事件
            onOpenBtnClickListener.onClick(deviceList.get(i), "1",i);
        });
        holder.change.setOnClickListener((v) -> {
            //次方法是获取到这个item的点击事件
            onOpenBtnClickListener.onClick(deviceList.get(i), "2",i);
        });
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    /**
     * 添加item
     *
     * @param i
     * @param param
     */
    public void addData(int i, CreateSceneBean.DeviceListBean param) {
        // Inserts at index i, which must lie between 0 and the list size; only that slot is
        // notified, so rows after it keep the indices bound earlier until rebound.
        deviceList.add(i, param);
        notifyItemInserted(i);
    }

    /**
     * 返回item的类型, 可在onBindViewHolder中获取类型
     */
    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is rebound only at
        // the position it was created for.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout edit, change;
        private CardView rowFG;
        private ImageView addscene_list_img;
        private TextView addscene_list_name;
        private TextView addscene_list_dev;
        private TextView addscene_list_context;

        public MyViewHolder(View itemView) {
            super(itemView);
            addscene_list_img = (ImageView) itemView.findViewById(R.id.addscene_list_img);
            addscene_list_name = (TextView) itemView.findViewById(R.id.addscene_list_name);
            addscene_list_dev = (TextView) itemView.findViewById(R.id.addscene_list_dev);
            addscene_list_context= (TextView) itemView.findViewById(R.id.addscene_list_context);
            edit = (RelativeLayout) itemView.findViewById(R.id.edit);
            change = (RelativeLayout) itemView.findViewById(R.id.change);
            rowFG = (CardView) itemView.findViewById(R.id.rowFG);
        }
    }
    public interface onOpenBtnClickListener {
        void onClick(CreateSceneBean.DeviceListBean deviceListBean, String flag, int position);
    }
}
