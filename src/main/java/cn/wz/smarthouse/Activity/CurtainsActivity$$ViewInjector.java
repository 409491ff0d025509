/*
 * Binds CurtainsActivity's five view fields from its layout and clears them again. inject finds
 * each id in source through the finder, casts it to the field's type and fails on an id that is
 * missing. reset sets the same fields to null so the activity no longer holds the views.
 */
package cn.wz.smarthouse.Activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class CurtainsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.wz.smarthouse.Activity.CurtainsActivity target, Object source) {
    target.top1 = (LinearLayout) finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.txjl2Back = (ImageView) finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
    target.curtainsCloseLayout = (LinearLayout) finder.findRequiredView(source, R.id.curtains_close_layout, "field 'curtainsCloseLayout'");
    target.curtainsStopLayout = (LinearLayout) finder.findRequiredView(source, R.id.curtains_stop_layout, "field 'curtainsStopLayout'");
    target.curtainsOpenLayout = (LinearLayout) finder.findRequiredView(source, R.id.curtains_open_layout, "field 'curtainsOpenLayout'");
  }

  public static void reset(cn.wz.smarthouse.Activity.CurtainsActivity target) {
    target.top1 = null;
    target.txjl2Back = null;
    target.curtainsCloseLayout = null;
    target.curtainsStopLayout = null;
    target.curtainsOpenLayout = null;
  }
}
