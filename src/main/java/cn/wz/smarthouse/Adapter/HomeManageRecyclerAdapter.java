/*
 * Lists homes, each row showing the home name, a check mark when its id equals the application's
 * current home id, and a set-default control only when its flag is 0. The default, edit and change
 * controls report the row's home with action "3", "1" or "2" to one listener. Tapping the card
 * reports the home, its position and the remembered position of the current home to another
 * listener. reFlashAll swaps in a new list and redraws all rows.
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

import cn.wz.smarthouse.AppConfig.BaseApplication;
import cn.wz.smarthouse.Bean.HomeManageBean;
import cn.wz.smarthouse.R;

import java.util.List;

public class HomeManageRecyclerAdapter extends RecyclerView.Adapter<HomeManageRecyclerAdapter.HomeItemHolder> {

    private Context context;
    private List<HomeManageBean.DataBean> homeList;
    private onItemSelectedListener onItemSelectedListener;
    private onOpenBtnClickListener onOpenBtnClickListener;
    private BaseApplication mApp;
    /**
     * Position of the last bound row whose id matched the current home; stays 0 until such a row
     * is bound.
     */
    private int selectdTag = 0;

    public void setOnOpenBtnClickListener(HomeManageRecyclerAdapter.onOpenBtnClickListener onOpenBtnClickListener) {
        this.onOpenBtnClickListener = onOpenBtnClickListener;
    }

    public void setOnItemSelectedListener(HomeManageRecyclerAdapter.onItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public HomeManageRecyclerAdapter(List<HomeManageBean.DataBean> homeList, Context context) {
        this.context = context;
        this.homeList = homeList;
        // The application context must be a BaseApplication, or this cast throws
        // ClassCastException.
        mApp = (BaseApplication) context.getApplicationContext();
    }

    @Override
    public HomeManageRecyclerAdapter.HomeItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeItemHolder(LayoutInflater.from(context).inflate(R.layout.home_list_item, null));
    }

    @Override
    public void onBindViewHolder(HomeItemHolder holder, int position) {
        holder.rowFG.bringToFront();
        holder.home_item_name.setText(homeList.get(position).getHome_name());

        // INVISIBLE keeps the control's space in the row, unlike the check mark below, which uses
        // GONE.
        if (homeList.get(position).getFlag() == 0) {
            holder.is_default.setVisibility(View.VISIBLE);
            holder.is_default.setOnClickListener((v) -> {
                onOpenBtnClickListener.onClick(homeList.get(position), "3");
            });
        } else {
            holder.is_default.setVisibility(View.INVISIBLE);
        }

        // Both ids go through String.valueOf, so the match is plain text equality; for example, an
        // id of 5 and a current home id of 5 both become "5".
        if (String.valueOf(homeList.get(position).getId()).equals(String.valueOf(mApp.getHome_id()))) {
            holder.home_item_choose.setVisibility(View.VISIBLE);
            // Set only while binding, so the oldPosition passed on a tap is whatever the last bind
            // recorded, not a fresh scan of the list.
            selectdTag = position;
        } else {
            holder.home_item_choose.setVisibility(View.GONE);
        }

        holder.edit.setOnClickListener((v) -> {
            onOpenBtnClickListener.onClick(homeList.get(position), "1");
        });
        holder.change.setOnClickListener((v) -> {
            onOpenBtnClickListener.onClick(homeList.get(position), "2");
        });
        holder.rowFG.setOnClickListener((v) -> {
            // Both listeners are called without null checks and must be set before rows can be
            // tapped.
            onItemSelectedListener.onItemSelected(homeList.get(position), position, selectdTag);
        });
    }

    @Override
    public int getItemCount() {
        return homeList.size();
    }

    /**
     * 刷新
     */
    public void reFlashAll(List<HomeManageBean.DataBean> homeList) {
        // Clears the held list, which is the caller's list, before taking the new one. Passing the
        // same object again leaves zero rows.
        this.homeList.clear();
        this.homeList = homeList;
        notifyDataSetChanged();
    }

    public class HomeItemHolder extends RecyclerView.ViewHolder {

        private TextView home_item_name;
        private RelativeLayout edit;
        private RelativeLayout change;
        private RelativeLayout is_default;
        private CardView rowFG;
        private ImageView home_item_choose;

        public HomeItemHolder(View itemView) {
            super(itemView);

            home_item_choose = (ImageView) itemView.findViewById(R.id.home_item_choose);
            home_item_name = (TextView) itemView.findViewById(R.id.home_item_name);
            edit = (RelativeLayout) itemView.findViewById(R.id.edit);
            change = (RelativeLayout) itemView.findViewById(R.id.change);
            is_default = (RelativeLayout) itemView.findViewById(R.id.is_default);
            rowFG = (CardView) itemView.findViewById(R.id.rowFG);
        }
    }

    public interface onOpenBtnClickListener {
        void onClick(HomeManageBean.DataBean home, String action);
    }

    public interface onItemSelectedListener {
        void onItemSelected(HomeManageBean.DataBean home, int position, int oldPosition);
    }
}
