/*
 * Binds the four TextViews of the error screen to CustomErrorActivity. inject looks up each one by
 * its id as a required view and stores it in the matching field, and reset sets all four back to
 * null.
 */
package cn.wz.smarthouse.Activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class CustomErrorActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CustomErrorActivity target, Object source) {
    target.errShow = (TextView) finder.findRequiredView(source, R.id.err_show, "field 'errShow'");
    target.errRestart = (TextView) finder.findRequiredView(source, R.id.err_restart, "field 'errRestart'");
    target.errClose = (TextView) finder.findRequiredView(source, R.id.err_close, "field 'errClose'");
    target.errSave = (TextView) finder.findRequiredView(source, R.id.err_save, "field 'errSave'");
  }

  public static void reset(CustomErrorActivity target) {
    target.errShow = null;
    target.errRestart = null;
    target.errClose = null;
    target.errSave = null;
  }
}
