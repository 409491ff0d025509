/*
 * Lists devices that can be picked as a rule condition, showing room, device name and icon, and
 * collapses entries whose isShow is not 0. A tap on a visible row's content area reports the row
 * view, its layout position and the device bean to OnItemClickListener. As in
 * SmartChooseCondition1Adapter, each position has its own view type.
 */
package cn.wz.smarthouse.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.wz.smarthouse.Bean.SmartDeviceBean;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.IcoSelecterUtil;

import java.util.List;

public class SmartChooseConditionAdapter extends RecyclerView.Adapter<SmartChooseConditionAdapter.MyViewHolder> {
    private Context context;
    private List<SmartDeviceBean.DataBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public SmartChooseConditionAdapter(Context context, List<SmartDeviceBean.DataBean> list) {
        this.context = context;
        this.mList = list;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView choose_smt_img;
        private TextView choose_smt_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            choose_smt_img = (ImageView) itemView.findViewById(R.id.choose_smt_img);
            choose_smt_name = (TextView) itemView.findViewById(R.id.choose_smt_name);
        }
    }

    @Override
    public SmartChooseConditionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SmartChooseConditionAdapter.MyViewHolder viewHolder = new SmartChooseConditionAdapter.MyViewHolder(LayoutInflater.from(
                context).inflate(R.layout.choose_smtdevice_item, parent,
                false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SmartChooseConditionAdapter.MyViewHolder holder, final int position) {

        // Requires the item layout's root to be a LinearLayout; its first child holds the row's
        // visible content.
        View contentLl = ((LinearLayout) holder.itemView).getChildAt(0);
        // isShow 0 means shown. Any other value sets the content area to GONE, so the row takes no
        // space and gets no click handler.
        if (mList.get(position).getIsShow() == 0) {
            holder.choose_smt_name.setText(mList.get(position).getRoom_name() + "  " + mList.get(position).getDevice_name());
            holder.choose_smt_img.setImageResource(IcoSelecterUtil.getIcoInfo(mList.get(position).getPoint_pro_code_big(), "false"));
            if (mOnItemClickListener != null) {
                contentLl.setOnClickListener(view -> {
                    // Unlike the bean, which is looked up at the bound index, the layout position
                    // is read when the tap happens, so it reflects where the row sits at that
                    // moment.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition, mList.get(position));
                });
            }
        } else {
            contentLl.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Gives each position its own view type, so a holder whose content was set to GONE is not
     * reused for another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position, SmartDeviceBean.DataBean device);
    }

}
