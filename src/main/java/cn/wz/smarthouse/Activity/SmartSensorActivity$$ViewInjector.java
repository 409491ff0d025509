/*
 * Binds the eight views of SmartSensorActivity from the inflated layout and clears them again.
 * inject looks up each id in source through the ButterKnife finder and casts it to the field's
 * declared type. reset nulls the same eight fields so the activity no longer holds the views.
 */
package cn.wz.smarthouse.Activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class SmartSensorActivity$$ViewInjector {
  /**
   * Each lookup is required. The quoted field name appears in the error ButterKnife raises when
   * the id is absent, and a view of the wrong class fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final cn.wz.smarthouse.Activity.SmartSensorActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.top1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
    target.txjl2Back = (ImageView) view;
    view = finder.findRequiredView(source, R.id.smtsensor_cardview, "field 'smtsensorCardview'");
    target.smtsensorCardview = (CardView) view;
    view = finder.findRequiredView(source, R.id.smtsensor_temp_lay, "field 'smtsensorTempLay'");
    target.smtsensorTempLay = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.smtsensor_humi_lay, "field 'smtsensorHumiLay'");
    target.smtsensorHumiLay = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.smtsensor_water_lay, "field 'smtsensorWaterLay'");
    target.smtsensorWaterLay = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.smtsensor_smog_lay, "field 'smtsensorSmogLay'");
    target.smtsensorSmogLay = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.smtsensor_body_lay, "field 'smtsensorBodyLay'");
    target.smtsensorBodyLay = (RelativeLayout) view;
  }

  /**
   * Clears exactly the fields inject set.
   */
  public static void reset(cn.wz.smarthouse.Activity.SmartSensorActivity target) {
    target.top1 = null;
    target.txjl2Back = null;
    target.smtsensorCardview = null;
    target.smtsensorTempLay = null;
    target.smtsensorHumiLay = null;
    target.smtsensorWaterLay = null;
    target.smtsensorSmogLay = null;
    target.smtsensorBodyLay = null;
  }
}
