/*
 * Looks up the header bar, back button and device list by resource id in the given source, and
 * stores each one in PointDeviceActivity's package-visible fields; reset nulls the same three
 * fields.
 */
package cn.wz.smarthouse.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class PointDeviceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PointDeviceActivity target, Object source) {
    View view;
    // Each lookup is required, so a layout that lacks one of these ids fails here instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.top1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
    target.txjl2Back = (ImageView) view;
    view = finder.findRequiredView(source, R.id.scenedevic_list, "field 'scenedevicList'");
    target.scenedevicList = (RecyclerView) view;
  }

  public static void reset(PointDeviceActivity target) {
    target.top1 = null;
    target.txjl2Back = null;
    target.scenedevicList = null;
  }
}
