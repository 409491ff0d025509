/*
 * Shows point devices as rows with an icon and a name. Two callbacks are attached through setters
 * after construction: the edit button reports the item with status "1", and a tap on the row
 * layout reports the item. The list passed to the constructor is kept by reference and read at
 * each bind and tap.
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

import cn.wz.smarthouse.Bean.JieDianBean;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.IcoSelecterUtil;

import java.util.List;

public class PointDeviceRecyclerAdapter extends RecyclerView.Adapter<PointDeviceRecyclerAdapter.MyViewHolder> {

    private Context context;
    private List<JieDianBean.DataBean> mList;
    private onOpenBtnClickListener onOpenBtnClickListener;
    private PointDeviceRecyclerAdapter.setOnItemClickListener setOnItemClickListener;

    public void setOnOpenBtnClickListener(PointDeviceRecyclerAdapter.onOpenBtnClickListener listener) {
        this.onOpenBtnClickListener = listener;
    }

    public void setSetOnItemClickListener(PointDeviceRecyclerAdapter.setOnItemClickListener setOnItemClickListener) {
        this.setOnItemClickListener = setOnItemClickListener;
    }

    public PointDeviceRecyclerAdapter(Context context, List<JieDianBean.DataBean> list) {
        this.context = context;
        this.mList = list;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Inflates with the constructor's context. Passing the parent with attach false lets the
        // row's layout params apply without adding it twice.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.scene_add_device_item, viewGroup, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder made for one position is only reused for
        // that same position.
        return position;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The card is raised above its sibling views, and the change and is_show views are hidden
        // on every bind.
        holder.rowFG.bringToFront();
        holder.change.setVisibility(View.GONE);
        holder.is_show.setVisibility(View.GONE);
        holder.scene_add_device_img.setImageResource(IcoSelecterUtil.getIcoInfo(mList.get(position).getPoint_pro_code_big(), "false"));
        holder.scene_add_device_name.setText(mList.get(position).getPoint_name());
        // The edit tap always sends status "1". The listener field is read when the tap happens,
        // so it has to be set before the user presses edit.
        holder.edit.setOnClickListener(view -> onOpenBtnClickListener.onClick(mList.get(position), "1"));

        // Checked at bind time. A listener set later applies only to rows bound after that.
        if (setOnItemClickListener != null) {
            holder.scene_add_device_lay.setOnClickListener(v -> setOnItemClickListener.onItemClick(mList.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView scene_add_device_img,is_show;
        private RelativeLayout scene_add_device_lay, edit, change;
        private TextView scene_add_device_name;
        private CardView rowFG;

        public MyViewHolder(View view) {
            super(view);
            scene_add_device_img = view.findViewById(R.id.scene_add_device_img);
            is_show = view.findViewById(R.id.is_show);
            scene_add_device_name = view.findViewById(R.id.scene_add_device_name);
            scene_add_device_lay = view.findViewById(R.id.scene_add_device_lay);
            edit = view.findViewById(R.id.edit);
            change = view.findViewById(R.id.change);
            rowFG = view.findViewById(R.id.rowFG);
        }
    }

    public interface onOpenBtnClickListener {

        void onClick(JieDianBean.DataBean dataBean, String status);
    }

    public interface setOnItemClickListener {
        void onItemClick(JieDianBean.DataBean dataBean);
    }

}
