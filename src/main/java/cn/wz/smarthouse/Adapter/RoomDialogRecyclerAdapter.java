/*
 * Shows rooms in a dialog list with a single selection mark. selectdTag holds the selected
 * position. A tap moves the mark, reports the room to the listener and rebinds the old and new
 * rows so only one shows the mark. reFlashAll swaps in a new list and redraws every row.
 */
package cn.wz.smarthouse.Adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.wz.smarthouse.Bean.RoomManageBean;
import cn.wz.smarthouse.R;

import java.util.List;

public class RoomDialogRecyclerAdapter extends RecyclerView.Adapter<RoomDialogRecyclerAdapter.RoomItemHolder> {

    private Context context;
    private RoomDialogRecyclerAdapter.onItemSelectedListener onItemSelectedListener;
    private List<RoomManageBean.DataBean> roomList;
    /**
     * Starts at 0, so the first room shows as selected before any tap.
     */
    private int selectdTag = 0;
    public RoomDialogRecyclerAdapter(List<RoomManageBean.DataBean> roomList, Context context) {
        this.context = context;
        this.roomList = roomList;
    }

    public void setOnItemSelectedListener(RoomDialogRecyclerAdapter.onItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public RoomItemHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Inflated with a null parent, so the layout_ attributes on the root of room_list_dialog
        // are not applied.
        return new RoomItemHolder(LayoutInflater.from(context).inflate(R.layout.room_list_dialog, null));
    }

    @Override
    public void onBindViewHolder(RoomItemHolder holder, int position) {

        holder.room_item_name.setText(roomList.get(position).getRoom_name());

        holder.rowFG.setOnClickListener(view -> {
            // Example: the mark is on row 0 and row 3 is tapped. lastTag becomes 0, selectdTag
            // becomes 3, the listener gets room 3 with pos 3 and selectdTag 3, then rows 0 and 3
            // are rebound. The pos and selectdTag arguments always carry the same value.
            int lastTag = selectdTag;
            selectdTag = position;
            onItemSelectedListener.onItemSelected(roomList.get(position),position,selectdTag);
            // 同时刷新之前选中的条目，去掉其选中标记
            notifyItemChanged(lastTag);
            notifyItemChanged(position);
        });

        // Visibility is set in both branches, so a recycled holder never keeps a mark from the row
        // it showed before.
        if (selectdTag == position) {
            holder.home_item_choose.setVisibility(View.VISIBLE);
        } else {
            holder.home_item_choose.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return roomList.size();
    }

    /**
     * 刷新所有数据
     */
    public void reFlashAll(List<RoomManageBean.DataBean> bean) {
        // Clears the current list before swapping it out, which also empties the list the caller
        // passed in. Passing that same list instance back keeps its contents. selectdTag is
        // kept as it was.
        if (this.roomList != bean) {
            this.roomList.clear();
        }
        this.roomList = bean;
        notifyDataSetChanged();
    }

    public class RoomItemHolder extends RecyclerView.ViewHolder {

        private ImageView room_item_img, home_item_choose;
        private TextView room_item_name;
        private CardView rowFG;

        public RoomItemHolder(View view) {
            super(view);
            room_item_img = view.findViewById(R.id.room_item_img);
            home_item_choose = view.findViewById(R.id.home_item_choose);
            room_item_name = view.findViewById(R.id.room_item_name);
            rowFG = view.findViewById(R.id.rowFG);
        }
    }


    public interface onItemSelectedListener {
        void onItemSelected(RoomManageBean.DataBean roomList, int pos, int selectdTag);
    }
}
