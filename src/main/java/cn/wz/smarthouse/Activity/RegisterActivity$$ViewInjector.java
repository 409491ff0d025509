/*
 * Finds the seven views RegisterActivity uses by resource id: header, back button, phone, code and
 * password inputs, and the get-code and register buttons. It casts each one to its field type and
 * assigns it; reset nulls them all.
 */
package cn.wz.smarthouse.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class RegisterActivity$$ViewInjector {
  /**
   * The finder and source come from ButterKnife.inject(this) in onCreate, so this must run after
   * setContentView or the required lookups find nothing.
   */
  public static void inject(ButterKnife.Finder finder, final RegisterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.top1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
    target.txjl2Back = (ImageView) view;
    view = finder.findRequiredView(source, R.id.register_phone, "field 'registerPhone'");
    target.registerPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.forget_code, "field 'forgetCode'");
    target.forgetCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.register_getcode, "field 'registerGetcode'");
    target.registerGetcode = (TextView) view;
    view = finder.findRequiredView(source, R.id.register_pass, "field 'registerPass'");
    target.registerPass = (EditText) view;
    view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn'");
    target.registerBtn = (TextView) view;
  }

  /**
   * Clearing the fields drops the activity's references to its views.
   */
  public static void reset(RegisterActivity target) {
    target.top1 = null;
    target.txjl2Back = null;
    target.registerPhone = null;
    target.forgetCode = null;
    target.registerGetcode = null;
    target.registerPass = null;
    target.registerBtn = null;
  }
}
