/*
 * Binds the six view fields of HongWaiModeBtnActivity to their layout views by id and clears them
 * again. ButterKnife.inject calls inject, and reset undoes it.
 */
package cn.wz.smarthouse.Activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class HongWaiModeBtnActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a missing id fails with the quoted field name
   * instead of leaving a null field. The cast fixes the view type.
   */
  public static void inject(ButterKnife.Finder finder, final HongWaiModeBtnActivity target, Object source) {
    target.top1 = (LinearLayout) finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.txjl2Back = (ImageView) finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
    target.hongwaiBtnnum = (TextView) finder.findRequiredView(source, R.id.hongwai_btnnum, "field 'hongwaiBtnnum'");
    target.hongwaiBtninfo = (TextView) finder.findRequiredView(source, R.id.hongwai_btninfo, "field 'hongwaiBtninfo'");
    target.hongwaiBtn = (ImageView) finder.findRequiredView(source, R.id.hongwai_btn, "field 'hongwaiBtn'");
    target.hongwaiBtntypenum = (TextView) finder.findRequiredView(source, R.id.hongwai_btntypenum, "field 'hongwaiBtntypenum'");
  }

  /**
   * Sets every bound field back to null so the activity no longer holds its views.
   */
  public static void reset(HongWaiModeBtnActivity target) {
    target.top1 = null;
    target.txjl2Back = null;
    target.hongwaiBtnnum = null;
    target.hongwaiBtninfo = null;
    target.hongwaiBtn = null;
    target.hongwaiBtntypenum = null;
  }
}
