/*
 * Binds the six view fields of GateWayManageActivity to their views by layout id, and clears them
 * again. ButterKnife.inject in the activity runs inject, and reset drops every view reference the
 * activity holds.
 */
package cn.wz.smarthouse.Activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

import pl.droidsonroids.gif.GifImageView;

public class GateWayManageActivity$$ViewInjector {
  /**
   * Each lookup is required, so a missing id makes the finder fail. The string names the field in
   * that failure. Each cast must match the field's declared type.
   */
  public static void inject(ButterKnife.Finder finder, final GateWayManageActivity target, Object source) {
    target.top1 = (LinearLayout) finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.txjl2Back = (ImageView) finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
    target.gatewayGif = (GifImageView) finder.findRequiredView(source, R.id.gateway_gif, "field 'gatewayGif'");
    target.gatewayScan = (TextView) finder.findRequiredView(source, R.id.gateway_scan, "field 'gatewayScan'");
    target.gatewayImg = (ImageView) finder.findRequiredView(source, R.id.gateway_img, "field 'gatewayImg'");
    target.gatewayPercent = (TextView) finder.findRequiredView(source, R.id.gateway_percent, "field 'gatewayPercent'");
  }

  /**
   * Sets all six fields back to null, so nothing may touch these views until inject runs again.
   */
  public static void reset(GateWayManageActivity target) {
    target.top1 = null;
    target.txjl2Back = null;
    target.gatewayGif = null;
    target.gatewayScan = null;
    target.gatewayImg = null;
    target.gatewayPercent = null;
  }
}
