/*
 * Stand-in for the shizhefei indicator library's OnTransitionTextListener: colours each tab's
 * TextView between the normal and the selected colour by how far the tab is selected.
 */
package com.shizhefei.view.indicator.transition;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

public class OnTransitionTextListener implements Indicator.OnTransitionListener {

    private int mSelectColor;
    private int mUnSelectColor;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        mSelectColor = selectColor;
        mUnSelectColor = unSelectColor;
        return this;
    }

    /** The app's tab views are TextViews. */
    @Override
    public void onTransition(View view, int position, float selectPercent) {
        ((TextView) view).setTextColor(Color.argb(
                mix(Color.alpha(mUnSelectColor), Color.alpha(mSelectColor), selectPercent),
                mix(Color.red(mUnSelectColor), Color.red(mSelectColor), selectPercent),
                mix(Color.green(mUnSelectColor), Color.green(mSelectColor), selectPercent),
                mix(Color.blue(mUnSelectColor), Color.blue(mSelectColor), selectPercent)));
    }

    private static int mix(int from, int to, float percent) {
        return (int) (from + (to - from) * percent);
    }
}
