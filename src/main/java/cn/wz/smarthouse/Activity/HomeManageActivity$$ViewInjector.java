/*
 * Binds the five view fields of HomeManageActivity to their views by layout id, and clears them
 * again. Inject runs when the activity binds its views, and reset releases them.
 */
package cn.wz.smarthouse.Activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class HomeManageActivity$$ViewInjector {
  /**
   * Every lookup is required, so a missing id makes the finder fail with an error naming the
   * field. Each cast must match the field type.
   */
  public static void inject(ButterKnife.Finder finder, final HomeManageActivity target, Object source) {
    target.top1 = (LinearLayout) finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.txjl2Back = (ImageView) finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
    target.addHome = (ImageView) finder.findRequiredView(source, R.id.add_home, "field 'addHome'");
    target.homemgReclist = (RecyclerView) finder.findRequiredView(source, R.id.homemg_reclist, "field 'homemgReclist'");
    target.homemgCardview = (CardView) finder.findRequiredView(source, R.id.homemg_cardview, "field 'homemgCardview'");
  }

  /**
   * Sets all five fields to null, so none may be used until inject runs again.
   */
  public static void reset(HomeManageActivity target) {
    target.top1 = null;
    target.txjl2Back = null;
    target.addHome = null;
    target.homemgReclist = null;
    target.homemgCardview = null;
  }
}
