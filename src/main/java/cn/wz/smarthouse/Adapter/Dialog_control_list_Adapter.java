/*
 * Lists YaokongBean entries, each row showing the entry's mode name and one of two icons chosen by
 * its type id, and reports a tapped row's position to the listener.
 */
package cn.wz.smarthouse.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.wz.smarthouse.Bean.YaokongBean;
import cn.wz.smarthouse.R;

import java.util.ArrayList;
import java.util.List;

public class Dialog_control_list_Adapter extends RecyclerView.Adapter<Dialog_control_list_Adapter.MyViewHolder> {

    private LayoutInflater inflater;
    /**
     * Set from the parent in onCreateViewHolder and used for drawables in onBindViewHolder; the
     * constructor's context only builds the inflater.
     */
    private Context context;
    private OnRecyclerviewItemClickListener mOnRecyclerviewItemClickListener = null;
    private List<YaokongBean> yaobean1 = new ArrayList<>();

    public Dialog_control_list_Adapter(Context context, List<YaokongBean> yaobean1, OnRecyclerviewItemClickListener mOnRecyclerviewItemClickListener) {
        inflater = LayoutInflater.from(context);
        this.yaobean1 = yaobean1;
        this.mOnRecyclerviewItemClickListener = mOnRecyclerviewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.dialog_control_list_item, parent,
                false);
        context = parent.getContext();
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Captured at bind time for the click handler, while the text and icon use the bind index.
        final int position1 = holder.getLayoutPosition();
        holder.adddevice_txt.setText(yaobean1.get(position).getMode_name());
        // Type id "2" gets the auto icon; every other value, including an empty one, gets the cold
        // icon.
        if (yaobean1.get(position).getType_id().equals("2")) {
            holder.img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.air_toauto_on));
        } else {
            holder.img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.air_tocold_on));
        }
        // Each bind installs a fresh listener that replaces the one from the holder's earlier row,
        // so a recycled row reports its new position.
        holder.click_k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener comes from the constructor and is called without a null check.
                mOnRecyclerviewItemClickListener.onItemClickListener(position1);
            }
        });

    }

    @Override
    public int getItemCount() {
        return yaobean1.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView adddevice_txt;
        ImageView img;
        LinearLayout click_k;

        public MyViewHolder(View view) {
            super(view);
            adddevice_txt = (TextView) view.findViewById(R.id.adddevice_txt);
            img = (ImageView) view.findViewById(R.id.img);
            click_k = (LinearLayout) view.findViewById(R.id.click_k);
        }
    }

    public interface OnRecyclerviewItemClickListener {
        void onItemClickListener(int position);
    }

}
