/*
 * Shows each smart device's name in a RecyclerView and reports a tapped row to an item listener.
 * The listener is set through setSetOnItemClickListener and is attached to a row's layout only if
 * it was set before that row was bound. addData inserts directly into the list passed to the
 * constructor.
 */
package cn.wz.smarthouse.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wz.smarthouse.Bean.SmartDeviceBean;
import cn.wz.smarthouse.R;

import java.util.List;

public class DeviceRecyclerAdapter extends RecyclerView.Adapter<DeviceRecyclerAdapter.MyViewHolder> {
    /**
     * Starts at 0 and is not read by the shown methods.
     */
    private int type = 0;
    private Context context;
    private List<SmartDeviceBean.DataBean> mList;

    public DeviceRecyclerAdapter(Context context, List<SmartDeviceBean.DataBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    private setOnItemClickListener setOnItemClickListener;

    public void setSetOnItemClickListener(DeviceRecyclerAdapter.setOnItemClickListener setOnItemClickListener) {
        this.setOnItemClickListener = setOnItemClickListener;
    }

    @Override
    public DeviceRecyclerAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        DeviceRecyclerAdapter.MyViewHolder holder = new DeviceRecyclerAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.device_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int i) {

        holder.device_name.setText(mList.get(i).getDevice_name());

        // Rows bound before a listener is set get no click handler until they are bound again.
        if (setOnItemClickListener != null) {
            //设置ItemView的点击事件
            holder.device_lay.setOnClickListener((v) ->{
                // Uses the bind-time index i, so after an insert a row not yet rebound passes the
                // device that now sits at its old index.
                setOnItemClickListener.onItemClick(mList.get(i));
            });
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 添加item
     *
     * @param i
     * @param param
     */
    public void addData(int i, SmartDeviceBean.DataBean param) {
        // Valid indices run from 0 to the list size; only the inserted slot is notified.
        mList.add(i, param);
        notifyItemInserted(i);
    }

    /**
     * 返回item的类型, 可在onBindViewHolder中获取类型
     */
    @Override
    public int getItemViewType(int position) {
        // Each position is a separate view type, so holders are never shared between positions.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView device_img;
        private TextView device_name;
        private RelativeLayout device_lay;

        public MyViewHolder(View itemView) {
            super(itemView);
            device_img = (ImageView) itemView.findViewById(R.id.device_img);
            device_name = (TextView) itemView.findViewById(R.id.device_name);
            device_lay = (RelativeLayout) itemView.findViewById(R.id.device_lay);
        }

    }

    public interface setOnItemClickListener{
        void  onItemClick(SmartDeviceBean.DataBean dataBean);
    }

}
