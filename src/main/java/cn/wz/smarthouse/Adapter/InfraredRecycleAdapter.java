/*
 * Shows one list of infrared choices, where the string given to the constructor picks which of
 * three lists (type, brand or mode) supplies the rows. The caller must hand the matching list to
 * its setter before the adapter is shown, because getItemCount and onBindViewHolder read that list
 * directly. Each bound row shows the item's name. When a listener was given, a tap on the row's
 * first child passes the item and its position to onItemClickListener.
 */
package cn.wz.smarthouse.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.wz.smarthouse.Bean.InfraredBrandBean;
import cn.wz.smarthouse.Bean.InfraredModeBean;
import cn.wz.smarthouse.Bean.InfraredTypeBean;
import cn.wz.smarthouse.R;

import java.util.List;

public class InfraredRecycleAdapter extends RecyclerView.Adapter<InfraredRecycleAdapter.MyViewHolder> {

    private Context context;
    private OnRecyclerviewItemClickListener mOnRecyclerviewItemClickListener = null;
    private LayoutInflater inflater;
    private List<InfraredTypeBean.DataBean> typeList;
    private List<InfraredBrandBean.DataBean> brandList;
    private List<InfraredModeBean.DataBean> modeList;


    /**
     * Compared with equals against "type", "brand" and "mode". Any other value makes getItemCount
     * return 0, so no row is ever bound.
     */
    private String infrared = "";//判断是"type","brand",还是"mode"

    public InfraredRecycleAdapter(Context context, String infrared, OnRecyclerviewItemClickListener onRecyclerviewItemClickListener) {
        this.infrared = infrared;
        inflater = LayoutInflater.from(context);
        this.mOnRecyclerviewItemClickListener = onRecyclerviewItemClickListener;
    }

    //type用这个
    public void setTypeList(List<InfraredTypeBean.DataBean> list) {
        this.typeList = list;
    }

    //brand用这个
    public void setBrandList(List<InfraredBrandBean.DataBean> list) {
        this.brandList = list;
    }

    //mode用这个
    public void setModeList(List<InfraredModeBean.DataBean> list) {
        this.modeList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.infrared_item, viewGroup, false);
        // The context field is filled from the parent here, because the constructor does not store
        // the context it receives.
        context = viewGroup.getContext();
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

        final LinearLayout linearLayout = (LinearLayout) myViewHolder.itemView;
        // The root of infrared_item must be a LinearLayout with at least one child, or the cast or
        // the click wiring fails. Only that first child gets the click listener.
        final View view = linearLayout.getChildAt(0);
        // The lambdas below capture this position, so the listener gets the position the row had
        // when it was bound.
        final int pos = myViewHolder.getLayoutPosition();

        if (infrared.equals("type")) {
            myViewHolder.title.setText(typeList.get(pos).getType_name());
            if (mOnRecyclerviewItemClickListener != null) {
                view.setOnClickListener(view1 -> {
                    mOnRecyclerviewItemClickListener.onItemClickListener(typeList.get(pos), pos);
                });
            }
        } else if (infrared.equals("brand")) {
            myViewHolder.title.setText(brandList.get(pos).getBrand_name());
            if (mOnRecyclerviewItemClickListener != null) {
                view.setOnClickListener(view1 -> {
                    mOnRecyclerviewItemClickListener.onItemClickListener(brandList.get(pos), pos);
                });
            }
        } else if (infrared.equals("mode")) {
            myViewHolder.title.setText(modeList.get(pos).getMode_name());
            if (mOnRecyclerviewItemClickListener != null) {
                view.setOnClickListener(view1 -> {
                    mOnRecyclerviewItemClickListener.onItemClickListener(modeList.get(pos), pos);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        if (infrared.equals("type")) {
            return typeList.size();
        } else if (infrared.equals("brand")) {
            return brandList.size();
        } else if (infrared.equals("mode")) {
            return modeList.size();
        }
        return 0;
    }

    //追加数据，插入在最后一项之前
    public void addToBrandList(List<InfraredBrandBean.DataBean> list) {

        // Each new item goes in at size() - 1, just before the current last element, which stays
        // last. Example: brand list [A, B, C] plus [X, Y] gives [A, B, X, C] and then [A, B, X, Y,
        // C], so the new items keep their order.
        for (int i = 0; i < list.size(); i++) {
            brandList.add(brandList.size() - 1, list.get(i));
        }

        // Several positions shift at once, so the whole list is redrawn rather than single items.
        notifyDataSetChanged();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }

    /**
     * The item arrives as Object, and its real class follows the mode string:
     * InfraredTypeBean.DataBean, InfraredBrandBean.DataBean or InfraredModeBean.DataBean. The
     * receiver has to cast it to match.
     */
    public interface OnRecyclerviewItemClickListener {
        void onItemClickListener(Object o, int pos);
    }
}
