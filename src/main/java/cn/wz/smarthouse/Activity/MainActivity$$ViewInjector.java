/*
 * Looks up the pager and tab views of a MainActivity by id and stores them in its fields; reset
 * sets both back to null.
 */
package cn.wz.smarthouse.Activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.wz.smarthouse.Myview.PagerBottomTab.PagerBottomTabStrip;
import cn.wz.smarthouse.Myview.view.tab.NoScrollHorizontalViewPager;
import cn.wz.smarthouse.R;

public class MainActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.wz.smarthouse.Activity.MainActivity target, Object source) {
        View view;
        // The quoted text names the field in the error raised when the layout has no view with
        // this id.
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = (NoScrollHorizontalViewPager) view;

        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = (PagerBottomTabStrip) view;
    }
    public static void reset(cn.wz.smarthouse.Activity.MainActivity target) {
        target.pager = null;
        target.tab = null;
    }
}
