/*
 * Lists room names in a RecyclerView and highlights the selected rooms. Two lists supplied by the
 * caller are matched by index: roomNameList gives the text and item count, and se gives the
 * selected flag for each row. A tap on a row's text reports its position to the listener passed to
 * the constructor.
 */
package cn.wz.smarthouse.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.wz.smarthouse.Bean.RoomManageBean;
import cn.wz.smarthouse.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolder> {
    private LayoutInflater inflater;
    /**
     * Must be at least as long as roomNameList's size, since onBindViewHolder reads se at every
     * row index.
     */
    private List<RoomManageBean.DataBean> roomNameList = new ArrayList<>();
    private List<Boolean> se = new ArrayList<>();
    private OnRecyclerviewItemClickListener mOnRecyclerviewItemClickListener = null;
    private Context context;

    public Adapter(Context context, List<RoomManageBean.DataBean> roomNameList, List<Boolean> se, OnRecyclerviewItemClickListener onRecyclerviewItemClickListener) {
        this.se = se;
        this.roomNameList = roomNameList;
        inflater = LayoutInflater.from(context);
        this.mOnRecyclerviewItemClickListener = onRecyclerviewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_ite, parent, false);
        // The context is taken from the parent here because the constructor stores only the
        // inflater.
        context = parent.getContext();
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int i) {
        // The position is captured at bind time and reused by the click handler, so a click
        // reports the index the row had when last bound.
        final int position = holder.getLayoutPosition();
        // A true flag gives orange text at 16, a false one black text at 14; both branches set
        // color and size so a recycled row never keeps the other style.
        if (se.get(position)) {
            holder.txt.setTextColor(Color.parseColor("#ffa200"));
            holder.txt.setTextSize(16);
        } else {
            holder.txt.setTextColor(Color.BLACK);
            holder.txt.setTextSize(14);
        }
        holder.txt.setText(roomNameList.get(position).getRoom_name());
        holder.txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnRecyclerviewItemClickListener.onItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return roomNameList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt;

        public MyViewHolder(View view) {
            super(view);
            txt = (TextView) view.findViewById(R.id.txt);
        }

    }


    public interface OnRecyclerviewItemClickListener {
        void onItemClickListener(int position);
    }
}
