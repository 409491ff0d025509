/*
 * Binds and unbinds the four views of AddSceneMoreDeviceActivity. inject looks up the title bar,
 * back button, device list and card by id and casts each view to its field's type. reset nulls the
 * same four fields.
 */
package cn.wz.smarthouse.Activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class AddSceneMoreDeviceActivity$$ViewInjector {
  /**
   * A missing id, or a view of another class, fails here with an error naming the quoted field.
   */
  public static void inject(ButterKnife.Finder finder, AddSceneMoreDeviceActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.top1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
    target.txjl2Back = (ImageView) view;
    view = finder.findRequiredView(source, R.id.addscenedevic_list, "field 'addscenedevicList'");
    target.addscenedevicList = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.addscenedevic_cardview1, "field 'addscenedevicCardview1'");
    target.addscenedevicCardview1 = (CardView) view;
  }

  public static void reset(AddSceneMoreDeviceActivity target) {
    target.top1 = null;
    target.txjl2Back = null;
    target.addscenedevicList = null;
    target.addscenedevicCardview1 = null;
  }
}
