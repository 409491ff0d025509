/*
 * Stand-in for the shizhefei indicator library's FixedIndicatorView: a horizontal tab strip with
 * equal-width tabs. Tapping a tab selects it; the current tab view is setSelected(true) (so
 * state-list drawables and colours follow) and the transition listener styles every tab.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Makes one equal-width tab per adapter item and keeps the selected index, which resets to 0 when
 * a new adapter has fewer tabs. A tap selects the tab and reports the previous index. Every
 * restyle marks each tab selected or not and passes the transition listener only 1 or 0, never an
 * in-between value.
 */
public class FixedIndicatorView extends LinearLayout implements Indicator {

    private IndicatorAdapter mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private OnTransitionListener mOnTransitionListener;
    private int mSelectedTabIndex;

    public FixedIndicatorView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            final View tab = mAdapter.getView(i, null, this);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int preSelect = mSelectedTabIndex;
                    setCurrentItem(position);
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onItemSelected(tab, position, preSelect);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (mSelectedTabIndex >= getChildCount()) {
            mSelectedTabIndex = 0;
        }
        updateTabs();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void setCurrentItem(int item) {
        mSelectedTabIndex = item;
        updateTabs();
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener onTransitionListener) {
        mOnTransitionListener = onTransitionListener;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            boolean selected = i == mSelectedTabIndex;
            tab.setSelected(selected);
            if (mOnTransitionListener != null) {
                mOnTransitionListener.onTransition(tab, i, selected ? 1 : 0);
            }
        }
    }
}
