/*
 * Binds the ten widgets of the scene action-edit screen into the matching fields of
 * AddSceneMoreEditActivity, and clears them again. inject looks up each view by resource id
 * through the ButterKnife finder and casts it to the field's widget type. reset sets every one of
 * those fields back to null so the activity drops its view references. inject must run after the
 * layout is set, because every lookup is required.
 */
package cn.wz.smarthouse.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class AddSceneMoreEditActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails, naming the quoted field, when the id is absent from source,
   * so a layout missing any of these ids stops injection at that view. Each cast must also match
   * the widget type used in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final AddSceneMoreEditActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.top1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
    target.txjl2Back = (ImageView) view;
    view = finder.findRequiredView(source, R.id.addscene_edt_higher, "field 'addsceneEdtHigher'");
    target.addsceneEdtHigher = (TextView) view;
    view = finder.findRequiredView(source, R.id.addscene_edt_lower, "field 'addsceneEdtLower'");
    target.addsceneEdtLower = (TextView) view;
    view = finder.findRequiredView(source, R.id.addscene_edt_higher_info, "field 'addsceneEdtHigherInfo'");
    target.addsceneEdtHigherInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.addscene_edt_lower_info, "field 'addsceneEdtLowerInfo'");
    target.addsceneEdtLowerInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.addscene_edt_higher_lay, "field 'addsceneEdtHigherLay'");
    target.addsceneEdtHigherLay = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.addscene_edt_lower_lay, "field 'addsceneEdtLowerLay'");
    target.addsceneEdtLowerLay = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.addscene_finish_lay, "field 'addsceneFinishLay'");
    target.addsceneFinishLay = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.addscene_finish, "field 'addsceneFinish'");
    target.addsceneFinish = (TextView) view;
  }

  public static void reset(AddSceneMoreEditActivity target) {
    target.top1 = null;
    target.txjl2Back = null;
    target.addsceneEdtHigher = null;
    target.addsceneEdtLower = null;
    target.addsceneEdtHigherInfo = null;
    target.addsceneEdtLowerInfo = null;
    target.addsceneEdtHigherLay = null;
    target.addsceneEdtLowerLay = null;
    target.addsceneFinishLay = null;
    target.addsceneFinish = null;
  }
}
