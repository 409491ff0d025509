/*
 * Binds the ten views of ChooseConditionMoreEditActivity by id and clears them again. inject casts
 * each view it finds into the activity's package-private field, so a view of the wrong type in the
 * layout throws ClassCastException. findRequiredView throws when an id is absent and names the
 * field from its description string. reset sets every bound field back to null so the activity no
 * longer refers to its views through them.
 */
package cn.wz.smarthouse.Activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class ChooseConditionMoreEditActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.wz.smarthouse.Activity.ChooseConditionMoreEditActivity target, Object source) {
    // The higher and lower rows each bind a label, a value text and a clickable layout. The finish
    // row binds a layout and its text.
    target.top1 = (LinearLayout) finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.txjl2Back = (ImageView) finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
    target.addsceneEdtHigher = (TextView) finder.findRequiredView(source, R.id.addscene_edt_higher, "field 'addsceneEdtHigher'");
    target.addsceneEdtLower = (TextView) finder.findRequiredView(source, R.id.addscene_edt_lower, "field 'addsceneEdtLower'");
    target.addsceneEdtHigherInfo = (TextView) finder.findRequiredView(source, R.id.addscene_edt_higher_info, "field 'addsceneEdtHigherInfo'");
    target.addsceneEdtLowerInfo = (TextView) finder.findRequiredView(source, R.id.addscene_edt_lower_info, "field 'addsceneEdtLowerInfo'");
    target.addsceneEdtHigherLay = (RelativeLayout) finder.findRequiredView(source, R.id.addscene_edt_higher_lay, "field 'addsceneEdtHigherLay'");
    target.addsceneEdtLowerLay = (RelativeLayout) finder.findRequiredView(source, R.id.addscene_edt_lower_lay, "field 'addsceneEdtLowerLay'");
    target.addsceneFinishLay = (RelativeLayout) finder.findRequiredView(source, R.id.addscene_finish_lay, "field 'addsceneFinishLay'");
    target.addsceneFinish = (TextView) finder.findRequiredView(source, R.id.addscene_finish, "field 'addsceneFinish'");
  }

  public static void reset(cn.wz.smarthouse.Activity.ChooseConditionMoreEditActivity target) {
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
