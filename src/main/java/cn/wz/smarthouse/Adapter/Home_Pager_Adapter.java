/*
 * Builds one page per entry of roomNameList but fills only the page at pager_num, giving it a
 * three-column staggered grid whose Item_Adapter gets home_bean, the page number and that page's
 * room ids. Clicks inside the grid are forwarded unchanged to this adapter's listener. AutoUpdata
 * writes a device value into home_bean and refreshes that item in the grid adapter built last.
 */
package cn.wz.smarthouse.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.wz.smarthouse.Bean.Home_Bean;
import cn.wz.smarthouse.Bean.RoomManageBean;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面中pager Adapter
 */

public class Home_Pager_Adapter extends RecyclerView.Adapter<Home_Pager_Adapter.MyViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private OnRecyclerviewItemClickListener mOnRecyclerviewItemClickListener = null;
    private List<RoomManageBean.DataBean> roomNameList;
    private List<String> aa = new ArrayList<>();
    private int pager_num;
    private Item_Adapter adapter;
    private List<Boolean> se = new ArrayList<>();
    /**
     * One flag per page; true means the page's grid has not yet had its spacing decoration added.
     */
    private List<Boolean> yesno = new ArrayList<>();
    private Home_Bean home_bean = new Home_Bean();
    private List<String> title = new ArrayList<>();

    public Home_Pager_Adapter(Context context, List<RoomManageBean.DataBean> roomNameList, List<Boolean> se, List<Boolean> yesno, Home_Bean home_bean, int pager_num, OnRecyclerviewItemClickListener mOnRecyclerviewItemClickListener) {
        this.roomNameList = roomNameList;
        this.se = se;
        this.yesno = yesno;
        this.pager_num = pager_num;
        this.context = context;
        this.home_bean = home_bean;
        inflater = LayoutInflater.from(context);
        this.mOnRecyclerviewItemClickListener = mOnRecyclerviewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.home_pagert_item, parent,
                false);
        context = parent.getContext();
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final int position1 = holder.getLayoutPosition();
        // Other positions are left untouched. Moving the content to another page needs
        // change_pagernum followed by a rebind, since change_pagernum does not notify.
        if (pager_num == position1) {
            if (yesno.get(position1)) {
                SpacesItemDecoration decoration = new SpacesItemDecoration(0);
                holder.recycler.addItemDecoration(decoration);
                // addItemDecoration appends, so clearing the flag keeps later binds of this page
                // from stacking more decorations.
                yesno.set(position1, false);
            }
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            // GAP_HANDLING_NONE leaves gaps between uneven items as they are instead of moving
            // items to close them.
            manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            holder.recycler.setLayoutManager(manager);
            title.clear();
            // Collects room ids in order up to the first empty one; for example, ids "a", "b", "",
            // "c" give a title list of ["a", "b"].
            for (int i = 0; i < home_bean.getDate().get(position1).getBody().size(); i++) {
                if (!home_bean.getDate().get(position1).getBody().get(i).getRoom_id().equals("")) {
                    title.add(home_bean.getDate().get(position1).getBody().get(i).getRoom_id());
                } else {
                    break;
                }
            }
            // A zero change duration makes notifyItemChanged in AutoUpdata swap item contents
            // without the default change animation.
            holder.recycler.getItemAnimator().setChangeDuration(0);
            // The adapter field is replaced on each bind of the filled page, so AutoUpdata targets
            // the grid built last.
            adapter = new Item_Adapter(context, home_bean, pager_num, title, new Item_Adapter.OnRecyclerviewItemClickListener() {
                @Override
                public void onItemClickListener(Home_Bean hb, int page, int pos) {
                    mOnRecyclerviewItemClickListener.onItemClickListener(hb, page, pos);
                }
            });
            holder.recycler.setAdapter(adapter);
        }
    }


    @Override
    public int getItemCount() {
        // The page count comes from roomNameList, while page content is read from
        // home_bean.getDate() at the same index, so that list needs an entry for the filled page.
        return roomNameList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recycler;
        TextView txt;

        public MyViewHolder(View view) {
            super(view);
            txt = (TextView) view.findViewById(R.id.txt);
            recycler = (RecyclerView) view.findViewById(R.id.list);
        }
    }

    public interface OnRecyclerviewItemClickListener {
        void onItemClickListener(Home_Bean bean, int pager_num, int pos);
    }

    public void change_pagernum(int pager_num) {
        this.pager_num = pager_num;
    }

    public void clear(int position) {
        // Empties every non-empty room id of the page without notifying. After this, the
        // collecting loop in onBindViewHolder stops at the first entry and yields an empty title
        // list.
        for (int i = 0; i < home_bean.getDate().get(position).getBody().size(); i++) {
            if (!home_bean.getDate().get(position).getBody().get(i).getRoom_id().equals("")) {
                home_bean.getDate().get(position).getBody().get(i).setRoom_id("");
            }
        }
    }

    /**
     * 刷新
     */
    public void AutoUpdata(int pager_num, int item_sum, String vaule) {

        // The model is updated before the refresh. If no page has been bound yet, adapter is null
        // and the exception is caught and logged, which leaves the new value in home_bean.
        home_bean.getDate().get(pager_num).getBody().get(item_sum).setDevice_value(vaule);
        try {
            adapter.notifyItemChanged(item_sum);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
