/*
 * Stand-in for BGABindingViewHolder of the bingoogolapple androidcommon library: the row holder of
 * BGABindingRecyclerViewAdapter, keeping the row's data binding. Only the members the app uses.
 */
package cn.bingoogolapple.androidcommon.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BGABindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final B mBinding;

    public BGABindingViewHolder(B binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public B getBinding() {
        return mBinding;
    }
}
