/*
 * Shows a list of smart devices to choose from for a scene. Each row is shown only when the item's
 * isShow is 0; otherwise its first child and divider are hidden. A visible row offers three
 * actions: tapping the card calls the item listener with the device, and the edit and change
 * buttons call the open-button listener with the device and flag "1" or "2". Both listeners are
 * set through setters after construction, and the row listener is attached only if it was set
 * before the row was bound.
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

import cn.wz.smarthouse.Bean.SmartDeviceBean;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.IcoSelecterUtil;

import java.util.List;

public class AddSceneDeviceRecyclerAdapter extends RecyclerView.Adapter<AddSceneDeviceRecyclerAdapter.MyViewHolder> {
    private onOpenBtnClickListener onOpenBtnClickListener;
    private setOnItemClickListener setOnItemClickListener;

    public void setOnOpenBtnClickListener(AddSceneDeviceRecyclerAdapter.onOpenBtnClickListener onOpenBtnClickListener) {
        this.onOpenBtnClickListener = onOpenBtnClickListener;
    }
    private Context context;
    private List<SmartDeviceBean.DataBean> mList;
    /**
     * Stored from the constructor; the shown methods do not read it.
     */
    private int num;

    public void setSetOnItemClickListener(AddSceneDeviceRecyclerAdapter.setOnItemClickListener setOnItemClickListener) {
        this.setOnItemClickListener = setOnItemClickListener;
    }

    public AddSceneDeviceRecyclerAdapter(Context context, List<SmartDeviceBean.DataBean> mList, int num) {
        this.context = context;
        this.mList = mList;
        this.num = num;
    }

    @Override
    public AddSceneDeviceRecyclerAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final AddSceneDeviceRecyclerAdapter.MyViewHolder holder = new AddSceneDeviceRecyclerAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.scene_add_device_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int i) {
        // The first child of the row's RelativeLayout, hidden for rows whose isShow is not 0.
        View child = ((RelativeLayout) holder.itemView).getChildAt(0);
        //过滤未取消删除设备
        if (mList.get(i).getIsShow()==0) {
            holder.rowFG.bringToFront();
            // Prefers the icon for the point's big product code; when that lookup returns 0 the
            // device's own product code picks the icon instead.
            if (IcoSelecterUtil.getIcoInfo(mList.get(i).getPoint_pro_code_big(), "false") != 0)
                holder.scene_add_device_img.setImageResource(IcoSelecterUtil.getIcoInfo(mList.get(i).getPoint_pro_code_big(), "false"));
            else
                holder.scene_add_device_img.setImageResource(IcoSelecterUtil.getIcoInfo(mList.get(i).getDevice_pro_code(), "false"));

            // Shows room name and device name separated by three spaces.
            holder.scene_add_device_name.setText(mList.get(i).getRoom_name() + "   " + mList.get(i).getDevice_name());
            if (setOnItemClickListener != null) {
                //设置ItemView的点击事件
                holder.rowFG.setOnClickListener((v) ->{
                    // Reads the position at click time instead of using i, so inserts after
                    // binding still resolve to the right device, and a row already removed
                    // (NO_POSITION) is ignored.
                    int p = holder.getAdapterPosition();
                    if (p != RecyclerView.NO_POSITION)
                        setOnItemClickListener.onItemClick(mList.get(p));
                });
            }
            // setOnOpenBtnClickListener has to be called before the user can tap edit or change,
            // as the callback is invoked directly here.
            holder.edit.setOnClickListener((v) -> {
                int p = holder.getAdapterPosition();
                if (p != RecyclerView.NO_POSITION)
                    onOpenBtnClickListener.onClick(mList.get(p), "1");
            });
            holder.change.setOnClickListener((v) -> {
                //次方法是获取到这个item的点击事件
                int p = holder.getAdapterPosition();
                if (p != RecyclerView.NO_POSITION)
                    onOpenBtnClickListener.onClick(mList.get(p), "2");
            });
        }else{
            // Hiding a row does not remove it from the list; it still counts toward getItemCount.
            child.setVisibility(View.GONE);
            holder.fenge.setVisibility(View.GONE);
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
        // Inserts at index i, which must be between 0 and the list size, then tells the
        // RecyclerView to animate just that slot.
        mList.add(i, param);
        notifyItemInserted(i);
    }

    /**
     * 返回item的类型, 可在onBindViewHolder中获取类型
     */
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are recycled only between binds of the
        // same position, and the viewType passed to onCreateViewHolder equals that position.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView fenge;
        private RelativeLayout edit,change,scene_add_device_lay;
        private CardView rowFG;
        private ImageView scene_add_device_img;
        private TextView scene_add_device_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            scene_add_device_img = (ImageView) itemView.findViewById(R.id.scene_add_device_img);
            scene_add_device_name = (TextView) itemView.findViewById(R.id.scene_add_device_name);
            scene_add_device_lay = (RelativeLayout) itemView.findViewById(R.id.scene_add_device_lay);
            edit = (RelativeLayout) itemView.findViewById(R.id.edit);
            change = (RelativeLayout) itemView.findViewById(R.id.change);
            rowFG = (CardView) itemView.findViewById(R.id.rowFG);
            fenge = (TextView) itemView.findViewById(R.id.fenge);
        }

    }

    public interface onOpenBtnClickListener {
        void onClick(SmartDeviceBean.DataBean dataBean, String flag);
    }

    public interface setOnItemClickListener {
        void onItemClick(SmartDeviceBean.DataBean dataBean);
    }
}
