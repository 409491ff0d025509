/*
 * Binds the three views of HongWaiTypeActivity's layout to its fields: inject looks each one up by
 * id in the source and casts it to the field's type, and reset sets the same three fields back to
 * null.
 */
package cn.wz.smarthouse.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class HongWaiTypeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HongWaiTypeActivity target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.top1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
    target.txjl2Back = (ImageView) view;
    view = finder.findRequiredView(source, R.id.type_list, "field 'typeList'");
    target.typeList = (PullLoadMoreRecyclerView) view;
  }

  public static void reset(HongWaiTypeActivity target) {
    target.top1 = null;
    target.txjl2Back = null;
    target.typeList = null;
  }
}
