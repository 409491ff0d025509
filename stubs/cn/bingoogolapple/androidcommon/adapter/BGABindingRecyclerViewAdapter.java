/*
 * Stand-in for BGABindingRecyclerViewAdapter of the bingoogolapple androidcommon library: a
 * RecyclerView adapter that inflates one data-binding item layout per row and binds the row's
 * view holder (BR id 4), item (BR id 2) and item event handler (BR id 1). Only the members the
 * app calls.
 */
package cn.bingoogolapple.androidcommon.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BGABindingRecyclerViewAdapter<M, B extends ViewDataBinding>
        extends RecyclerView.Adapter<BGABindingViewHolder<B>> {

    /** Variable ids of the item layouts (library BR: itemEventHandler, model, viewHolder). */
    private static final int BR_ITEM_EVENT_HANDLER = 1;
    private static final int BR_MODEL = 2;
    private static final int BR_VIEW_HOLDER = 4;

    private final int mLayoutId;
    private List<M> mData = new ArrayList<>();
    private Object mItemEventHandler;

    public BGABindingRecyclerViewAdapter(int layoutId) {
        mLayoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public BGABindingViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mLayoutId, parent, false);
        return new BGABindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BGABindingViewHolder<B> holder, int position) {
        B binding = holder.getBinding();
        binding.setVariable(BR_VIEW_HOLDER, holder);
        binding.setVariable(BR_MODEL, getItem(position));
        binding.setVariable(BR_ITEM_EVENT_HANDLER, mItemEventHandler);
        binding.executePendingBindings();
    }

    /** Keeps the given list itself (not a copy); null stands for an empty list. */
    public void setData(List<M> data) {
        mData = data != null ? data : new ArrayList<M>();
        notifyDataSetChanged();
    }

    public List<M> getData() {
        return mData;
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setItemEventHandler(Object itemEventHandler) {
        mItemEventHandler = itemEventHandler;
    }
}
