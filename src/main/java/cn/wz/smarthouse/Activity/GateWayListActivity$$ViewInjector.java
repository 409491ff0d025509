/*
 * Binds the six views of the gateway list screen to GateWayListActivity. inject looks up each view
 * by id as a required view and casts it to its field type, including the RecyclerView that lists
 * gateways and the CardView. reset sets all six fields back to null.
 */
package cn.wz.smarthouse.Activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class GateWayListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GateWayListActivity target, Object source) {
    target.top1 = (LinearLayout) finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.txjl2Back = (ImageView) finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
    target.gdnum1 = (TextView) finder.findRequiredView(source, R.id.gdnum1, "field 'gdnum1'");
    target.gatewayList = (RecyclerView) finder.findRequiredView(source, R.id.gateway_list, "field 'gatewayList'");
    target.gatewayAddgate = (TextView) finder.findRequiredView(source, R.id.gateway_addgate, "field 'gatewayAddgate'");
    target.rmanageCardview = (CardView) finder.findRequiredView(source, R.id.rmanage_cardview, "field 'rmanageCardview'");
  }

  /**
   * Clears the same six fields that inject set.
   */
  public static void reset(GateWayListActivity target) {
    target.top1 = null;
    target.txjl2Back = null;
    target.gdnum1 = null;
    target.gatewayList = null;
    target.gatewayAddgate = null;
    target.rmanageCardview = null;
  }
}
