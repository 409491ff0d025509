/*
 * Binds the six views SmartDeviceSearchListActivity uses and later releases them. inject finds
 * each id in source through the ButterKnife finder and casts it to the field's type; reset nulls
 * the same six fields.
 */
package cn.wz.smarthouse.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

import pl.droidsonroids.gif.GifImageView;

public class SmartDeviceSearchListActivity$$ViewInjector {
  /**
   * Every view is required: a missing id raises an error naming the quoted field, and a view of
   * another class fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final cn.wz.smarthouse.Activity.SmartDeviceSearchListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.top1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
    target.txjl2Back = (ImageView) view;
    view = finder.findRequiredView(source, R.id.smtdev_gif, "field 'smtdevGif'");
    // The layout must declare a GifImageView under smtdev_gif, or this cast fails.
    target.smtdevGif = (GifImageView) view;
    view = finder.findRequiredView(source, R.id.smtdev_img, "field 'smtdevImg'");
    target.smtdevImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.smtdev_percent, "field 'smtdevPercent'");
    target.smtdevPercent = (TextView) view;
    view = finder.findRequiredView(source, R.id.smtdev_scan, "field 'smtdevScan'");
    target.smtdevScan = (TextView) view;
  }

  public static void reset(cn.wz.smarthouse.Activity.SmartDeviceSearchListActivity target) {
    target.top1 = null;
    target.txjl2Back = null;
    target.smtdevGif = null;
    target.smtdevImg = null;
    target.smtdevPercent = null;
    target.smtdevScan = null;
  }
}
