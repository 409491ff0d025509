/*
 * Shows each room as a card row with its name and two action buttons, and passes taps to listeners
 * that the owning screen registers. onCreateViewHolder inflates room_list_item, and RoomItemHolder
 * looks up the row's views. onBindViewHolder fills in the name and wires click handlers that read
 * the room at the bound index. reFlashAll swaps in a new list and calls notifyDataSetChanged to
 * redraw every row.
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

import cn.wz.smarthouse.Bean.RoomManageBean;
import cn.wz.smarthouse.R;

import java.util.List;

public class RoomManageRecyclerAdapter extends RecyclerView.Adapter<RoomManageRecyclerAdapter.RoomItemHolder> {

    private Context context;
    private List<RoomManageBean.DataBean> roomList;
    /**
     * Receives taps on the edit and change buttons, told apart by the type string "1" or "2".
     */
    private onOpenBtnClickListener onOpenBtnClickListener;
    /**
     * Receives taps on the card itself, with the room and its index.
     */
    private onItemSelectedListener onItemSelectedListener;


    public void setOnOpenBtnClickListener(onOpenBtnClickListener onOpenBtnClickListener) {
        this.onOpenBtnClickListener = onOpenBtnClickListener;
    }

    public void setOnItemSelectedListener(onItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * The list is kept by reference, not copied, so getItemCount and every bind read its current
     * contents.
     */
    public RoomManageRecyclerAdapter(List<RoomManageBean.DataBean> list, Context context) {
        this.context = context;
        this.roomList = list;
    }

    @Override
    public RoomManageRecyclerAdapter.RoomItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = LayoutInflater.from(context).inflate(R.layout.room_list_item, null);
        // 实例化viewholder
        RoomItemHolder viewHolder = new RoomItemHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RoomManageRecyclerAdapter.RoomItemHolder holder, final int position) {
        // Raises the card above its sibling views in the row, so it is drawn on top and gets
        // touches first.
        holder.rowFG.bringToFront();
        holder.room_item_name.setText(roomList.get(position).getRoom_name());


        // position is the index at bind time, and roomList is read at that index only when the tap
        // happens, so the listener gets whichever room sits there then.
        holder.edit.setOnClickListener(v -> {
            onOpenBtnClickListener.onClick(roomList.get(position), "1");
        });


        holder.change.setOnClickListener(v -> {
            onOpenBtnClickListener.onClick(roomList.get(position), "2");
        });


        holder.rowFG.setOnClickListener(view -> {
            onItemSelectedListener.onItemSelected(roomList.get(position), position);
        });


    }

    @Override
    public int getItemCount() {
        return roomList.size();
    }

    /**
     * Empties the old list, keeps mList as the new backing list and rebinds every visible row.
     */
    public void reFlashAll(List<RoomManageBean.DataBean> mList) {
        this.roomList.clear();
        this.roomList = mList;
        notifyDataSetChanged();//这样可以页面同步刷新了
    }

    public class RoomItemHolder extends RecyclerView.ViewHolder {

        private ImageView room_item_img; // 房间图标
        private TextView room_item_name; // 房间名字
        private RelativeLayout edit; // 编辑按钮
        private RelativeLayout change; // 修改按钮

        private CardView rowFG;

        public RoomItemHolder(View itemView) {
            super(itemView);
            room_item_img = (ImageView) itemView.findViewById(R.id.room_item_img);
            room_item_name = (TextView) itemView.findViewById(R.id.room_item_name);
            edit = (RelativeLayout) itemView.findViewById(R.id.edit);
            change = (RelativeLayout) itemView.findViewById(R.id.change);
            rowFG = (CardView) itemView.findViewById(R.id.rowFG);
        }
    }


    /**
     * @des 点击监听接口
     */
    public interface onOpenBtnClickListener {
        void onClick(RoomManageBean.DataBean roomBean, String type);
    }

    /**
     * @des 选中监听接口
     */
    public interface onItemSelectedListener {
        void onItemSelected(RoomManageBean.DataBean roomBean, int position);
    }


}
