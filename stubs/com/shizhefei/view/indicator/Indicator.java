/*
 * Stand-in for the shizhefei indicator library's Indicator: a tab strip that shows one view per
 * tab from an IndicatorAdapter, marks the current tab and reports taps. Only the members the app
 * and IndicatorViewPager use.
 */
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    void setOnItemSelectListener(OnItemSelectedListener onItemSelectedListener);

    void setCurrentItem(int item);

    void setOnTransitionListener(OnTransitionListener onTransitionListener);

    abstract class IndicatorAdapter {
        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);
    }

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /** Told how far each tab view is selected: 1 for the current tab, 0 for the others. */
    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }
}
