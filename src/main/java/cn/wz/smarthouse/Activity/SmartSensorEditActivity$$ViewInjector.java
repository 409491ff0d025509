/*
 * Binds the five views SmartSensorEditActivity reads: header, title text, back arrow, and the
 * higher and lower rows. reset nulls them again.
 */
package cn.wz.smarthouse.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class SmartSensorEditActivity$$ViewInjector {
  /**
   * Lookups run in field order; each id must exist, and findRequiredView reports the quoted field
   * name when one is missing.
   */
  public static void inject(ButterKnife.Finder finder, final cn.wz.smarthouse.Activity.SmartSensorEditActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.top1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.smtsensor_edt_title, "field 'smtsensorEdtTitle'");
    target.smtsensorEdtTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
    target.txjl2Back = (ImageView) view;
    view = finder.findRequiredView(source, R.id.smtsensor_edt_higher, "field 'smtsensorEdtHigher'");
    target.smtsensorEdtHigher = (TextView) view;
    view = finder.findRequiredView(source, R.id.smtsensor_edt_lower, "field 'smtsensorEdtLower'");
    target.smtsensorEdtLower = (TextView) view;
  }

  /**
   * Releases the same five references inject assigned.
   */
  public static void reset(cn.wz.smarthouse.Activity.SmartSensorEditActivity target) {
    target.top1 = null;
    target.smtsensorEdtTitle = null;
    target.txjl2Back = null;
    target.smtsensorEdtHigher = null;
    target.smtsensorEdtLower = null;
  }
}
