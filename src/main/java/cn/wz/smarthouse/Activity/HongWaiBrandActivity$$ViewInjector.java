/*
 * Binds the three views that the brand-list screen uses to its fields by looking each one up by id
 * in the given source, and clears those fields again. The activity calls the inject step after it
 * has set its layout. A required view that cannot be found fails with the field name that is
 * passed in.
 */
package cn.wz.smarthouse.Activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class HongWaiBrandActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, HongWaiBrandActivity activity, Object source) {
        activity.top1 = (LinearLayout) finder.findRequiredView(source, R.id.top1, "field 'top1'");
        activity.txjl2Back = (ImageView) finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
        activity.typeList = (PullLoadMoreRecyclerView) finder.findRequiredView(source, R.id.type_list, "field 'typeList'");
    }

    /**
     * Nulls the same three fields that inject fills, so the activity no longer holds references to
     * its views.
     */
    public static void reset(HongWaiBrandActivity activity) {
        activity.top1 = null;
        activity.txjl2Back = null;
        activity.typeList = null;
    }
}
