/*
 * Binds the ten widget fields of ChooseConditionEditActivity to views in its layout, and releases
 * them again. inject finds each resource id in the source and casts the view to the field's
 * declared widget class. reset nulls every one of those fields, so the activity drops its view
 * references.
 */
package cn.wz.smarthouse.Activity;

import android.view.View;

import butterknife.ButterKnife;

public class ChooseConditionEditActivity$$ViewInjector {
  /**
   * Reached through ButterKnife.inject(this) after setContentView, so every id resolves against
   * the loaded layout. findRequiredView throws an exception naming the quoted field when an id is
   * missing. A view of another type fails its cast.
   */
  public static void inject(ButterKnife.Finder finder, final cn.wz.smarthouse.Activity.ChooseConditionEditActivity target, Object source) {
    View view;
    // One view variable serves every lookup; each found view is cast and stored before the next id
    // is searched.
    view = finder.findRequiredView(source, cn.wz.smarthouse.R.id.top1, "field 'top1'");
    target.top1 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, cn.wz.smarthouse.R.id.txjl2_back, "field 'txjl2Back'");
    target.txjl2Back = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, cn.wz.smarthouse.R.id.addscene_edt_higher, "field 'addsceneEdtHigher'");
    target.addsceneEdtHigher = (android.widget.TextView) view;
    view = finder.findRequiredView(source, cn.wz.smarthouse.R.id.addscene_edt_lower, "field 'addsceneEdtLower'");
    target.addsceneEdtLower = (android.widget.TextView) view;
    view = finder.findRequiredView(source, cn.wz.smarthouse.R.id.addscene_edt_higher_info, "field 'addsceneEdtHigherInfo'");
    target.addsceneEdtHigherInfo = (android.widget.TextView) view;
    view = finder.findRequiredView(source, cn.wz.smarthouse.R.id.addscene_edt_lower_info, "field 'addsceneEdtLowerInfo'");
    target.addsceneEdtLowerInfo = (android.widget.TextView) view;
    view = finder.findRequiredView(source, cn.wz.smarthouse.R.id.addscene_edt_higher_lay, "field 'addsceneEdtHigherLay'");
    target.addsceneEdtHigherLay = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, cn.wz.smarthouse.R.id.addscene_edt_lower_lay, "field 'addsceneEdtLowerLay'");
    target.addsceneEdtLowerLay = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, cn.wz.smarthouse.R.id.addscene_finish_lay, "field 'addsceneFinishLay'");
    target.addsceneFinishLay = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, cn.wz.smarthouse.R.id.addscene_finish, "field 'addsceneFinish'");
    target.addsceneFinish = (android.widget.TextView) view;
  }

  /**
   * Clears the same ten fields that inject sets, and no others.
   */
  public static void reset(cn.wz.smarthouse.Activity.ChooseConditionEditActivity target) {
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
