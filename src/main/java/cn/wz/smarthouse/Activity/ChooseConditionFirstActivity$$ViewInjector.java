/*
 * Binds the four views that ChooseConditionFirstActivity uses. inject looks up each id in source
 * and casts the view into the activity's package-private field, and reset sets those fields back
 * to null. findRequiredView throws when an id is missing and names the field in its message, so
 * the layout must contain every listed id.
 */
package cn.wz.smarthouse.Activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class ChooseConditionFirstActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.wz.smarthouse.Activity.ChooseConditionFirstActivity target, Object source) {
   target.top1 = (LinearLayout) finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.txjl2Back = (ImageView) finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
   target.tjfirstShoudongLay = (RelativeLayout) finder.findRequiredView(source, R.id.tjfirst_shoudong_lay, "field 'tjfirstShoudongLay'");
   target.tjfirstSmtsensorLay = (RelativeLayout) finder.findRequiredView(source, R.id.tjfirst_smtsensor_lay, "field 'tjfirstSmtsensorLay'");
  }

  public static void reset(cn.wz.smarthouse.Activity.ChooseConditionFirstActivity target) {
    target.top1 = null;
    target.txjl2Back = null;
    target.tjfirstShoudongLay = null;
    target.tjfirstSmtsensorLay = null;
  }
}
