/*
 * Lists messages, each row showing a message text and its creation time from the list given to the
 * constructor. The adapter keeps that list reference, so changes made to it by the caller appear
 * after a notify call. Tap handling is wired once per holder, and it reports only the row's
 * position to the listener.
 */
package cn.wz.smarthouse.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.wz.smarthouse.Bean.MessageBean;
import cn.wz.smarthouse.R;

import java.util.List;

public class MessagesRecycleAdapter extends RecyclerView.Adapter<MessagesRecycleAdapter.MyViewHolder> {
    private Context context;
    private OnRecyclerviewItemClickListener mOnRecyclerviewItemClickListener = null;
    private LayoutInflater inflater;
    private List<MessageBean.DataBean> mList;


    public MessagesRecycleAdapter(Context context, List<MessageBean.DataBean> list, OnRecyclerviewItemClickListener mOnRecyclerviewItemClickListener) {
        this.mList = list;
        inflater = LayoutInflater.from(context);
        this.mOnRecyclerviewItemClickListener = mOnRecyclerviewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.messages_item, viewGroup, false);
        // The context field is filled from the parent here; the constructor does not keep the
        // context it is given.
        context = viewGroup.getContext();
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int pos) {

        int i = myViewHolder.getLayoutPosition();
        // The row is filled only when both the time and the message are present. Otherwise the
        // row is cleared so a recycled holder does not show its previous text.
        if (mList.get(i).getCreate_time() != null && mList.get(i).getMsg() != null) {
            myViewHolder.title.setText(mList.get(i).getMsg());
            myViewHolder.time.setText(mList.get(i).getCreate_time());
        } else {
            myViewHolder.title.setText("");
            myViewHolder.time.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title, time;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            // Set once when the holder is created, so recycling a holder does not stack listeners.
            // getLayoutPosition is read at tap time, so the position matches where the row
            // currently is.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRecyclerviewItemClickListener != null) {
                        mOnRecyclerviewItemClickListener.onItemClickListener(getLayoutPosition());
                    }
                }
            });
        }
    }

    //接口，用来回传点击的条目下标
    public interface OnRecyclerviewItemClickListener {
        void onItemClickListener(int pos);
    }
}
