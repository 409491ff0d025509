/*
 * Binds the views of AddSceneEditActivity's layout to its fields, and unbinds them. inject looks
 * up each id in the source through the ButterKnife finder and casts the view to the field's type.
 * reset sets the same ten fields back to null. The two methods must therefore stay in step with
 * each other and with the activity's field list.
 */
package cn.wz.smarthouse.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class AddSceneEditActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the quoted field when an id is absent from the
   * source, so every view listed here must exist in the layout. A view whose class does not match
   * the field's type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, AddSceneEditActivity target, Object source) {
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

  /**
   * Clears every field that inject set, so the activity drops its view references. A field added
   * to inject without a matching line here would stay bound.
   */
  public static void reset(AddSceneEditActivity target) {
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
