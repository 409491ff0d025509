/*
 * Shows the devices or logic points chosen for a smart rule as card rows, each with room and name,
 * an action description and an icon. onBindViewHolder fills the row and wires three taps. The
 * content area goes to OnItemClickListener; the edit and change buttons go to
 * onOpenBtnClickListener with type "1" or "2". Each callback carries the bean and the layout
 * position read at bind time, and getItemViewType gives every position its own view type.
 */
package cn.wz.smarthouse.Adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wz.smarthouse.Bean.CreateSmartBean;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.IcoSelecterUtil;

import java.util.List;

public class SmartChooseCondition1Adapter extends RecyclerView.Adapter<SmartChooseCondition1Adapter.MyViewHolder> {
    private Context context;
    /**
     * Held by reference; each bind and each click reads the entry at the bound index.
     */
    private List<CreateSmartBean.DeviceListBean> mList;
    private OnItemClickListener mOnItemClickListener;
    private onOpenBtnClickListener onOpenBtnClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnOpenBtnClickListener(onOpenBtnClickListener onOpenBtnClickListener) {
        this.onOpenBtnClickListener = onOpenBtnClickListener;
    }

    public SmartChooseCondition1Adapter(Context context, List<CreateSmartBean.DeviceListBean> list) {
        this.context = context;
        this.mList = list;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView choose_smt_img;
        private TextView choose_smt_name;
        private TextView choose_smt_dev;
        private RelativeLayout edit; // 编辑按钮
        private RelativeLayout change; // 修改按钮

        private CardView rowFG;

        public MyViewHolder(View itemView) {
            super(itemView);
            choose_smt_img = (ImageView) itemView.findViewById(R.id.choose_smt_img);
            choose_smt_name = (TextView) itemView.findViewById(R.id.choose_smt_name);
            choose_smt_dev = (TextView) itemView.findViewById(R.id.choose_smt_dev);
            edit = (RelativeLayout) itemView.findViewById(R.id.edit);
            change = (RelativeLayout) itemView.findViewById(R.id.change);
            rowFG = (CardView) itemView.findViewById(R.id.rowFG);
        }
    }

    @Override
    public SmartChooseCondition1Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(LayoutInflater.from(
                context).inflate(R.layout.choose_smtdevice_item1, parent,
                false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SmartChooseCondition1Adapter.MyViewHolder holder, final int position) {
        holder.rowFG.bringToFront();
        // Requires the item layout's root to be a LinearLayout; its first child is the content
        // area that takes the item click.
        View contentLl = ((LinearLayout) holder.itemView).getChildAt(0);

        if (mList.get(position).getPoint_name() != null) {//区分设备和逻辑点
            // Room and name are joined with two spaces, so room "Hall" and point "Lamp" give "Hall
            // Lamp"; rows without a point name use the device name instead.
            holder.choose_smt_name.setText(mList.get(position).getRoom_name() + "  " + mList.get(position).getPoint_name());
        } else {
            holder.choose_smt_name.setText(mList.get(position).getRoom_name() + "  " + mList.get(position).getDevice_name());
        }
        holder.choose_smt_dev.setText(mList.get(position).getAction_dec());

        holder.choose_smt_img.setImageResource(IcoSelecterUtil.getIcoInfo(mList.get(position).getPoint_pro_code_big(), "false"));
        // Read once here, so later clicks report the position the row had when it was bound, even
        // if rows move afterwards.
        final int layoutPosition = holder.getLayoutPosition();
        // The content click handler is attached only if an item listener is already set when the
        // row is bound.
        if (mOnItemClickListener != null) {
            contentLl.setOnClickListener(view -> {
                mOnItemClickListener.onItemClick(holder.itemView, layoutPosition, mList.get(position));
            });
        }

        holder.edit.setOnClickListener(v -> {
            onOpenBtnClickListener.onClick(mList.get(position), "1", layoutPosition);
        });
        holder.change.setOnClickListener(v -> {
            onOpenBtnClickListener.onClick(mList.get(position), "2", layoutPosition);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView does not reuse one
     * position's holder for a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position, CreateSmartBean.DeviceListBean device);
    }

    /**
     * @des 点击监听接口
     */
    public interface onOpenBtnClickListener {
        void onClick(CreateSmartBean.DeviceListBean device, String type, int pos);
    }

}
