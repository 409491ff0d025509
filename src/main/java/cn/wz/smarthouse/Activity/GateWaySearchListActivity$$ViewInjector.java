/*
 * Binds the five view fields of GateWaySearchListActivity to their views by layout id, and clears
 * them again. Inject runs when the activity binds its views, and reset drops the references it
 * holds.
 */
package cn.wz.smarthouse.Activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class GateWaySearchListActivity$$ViewInjector {
  /**
   * Each view is required, so a missing id makes the finder fail with an error naming the field.
   * Each cast must match the declared field type.
   */
  public static void inject(ButterKnife.Finder finder, final GateWaySearchListActivity target, Object source) {
    target.top1 = (LinearLayout) finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.txjl2Back = (ImageView) finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
    target.gdnum1 = (TextView) finder.findRequiredView(source, R.id.gdnum1, "field 'gdnum1'");
    target.gatesearchList = (RecyclerView) finder.findRequiredView(source, R.id.gatesearch_list, "field 'gatesearchList'");
    target.gatesearchCardview = (CardView) finder.findRequiredView(source, R.id.gatesearch_cardview, "field 'gatesearchCardview'");
  }

  /**
   * Nulls all five fields, so none may be used until inject runs again.
   */
  public static void reset(GateWaySearchListActivity target) {
    target.top1 = null;
    target.txjl2Back = null;
    target.gdnum1 = null;
    target.gatesearchList = null;
    target.gatesearchCardview = null;
  }
}
