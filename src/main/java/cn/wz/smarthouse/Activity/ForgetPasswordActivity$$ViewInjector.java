/*
 * Binds the views of the forgot-password screen to ForgetPasswordActivity. inject finds each of
 * seven views by id as a required view and casts it to its field type. These are the title bar
 * layout, the back icon, the phone, code and new-password inputs, and the get-code and reset
 * buttons. reset clears the same seven fields to null.
 */
package cn.wz.smarthouse.Activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class ForgetPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ForgetPasswordActivity target, Object source) {
    target.top1 = (LinearLayout) finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.txjl2Back = (ImageView) finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
    target.forgetPhone = (EditText) finder.findRequiredView(source, R.id.forget_phone, "field 'forgetPhone'");
    target.forgetCode = (EditText) finder.findRequiredView(source, R.id.forget_code, "field 'forgetCode'");
    target.forgetGetcode = (TextView) finder.findRequiredView(source, R.id.forget_getcode, "field 'forgetGetcode'");
    target.forgetNewpass = (EditText) finder.findRequiredView(source, R.id.forget_newpass, "field 'forgetNewpass'");
    target.forgetpassBtn = (TextView) finder.findRequiredView(source, R.id.forgetpass_btn, "field 'forgetpassBtn'");
  }

  /**
   * Must cover the same fields as inject, so that no view stays referenced.
   */
  public static void reset(ForgetPasswordActivity target) {
    target.top1 = null;
    target.txjl2Back = null;
    target.forgetPhone = null;
    target.forgetCode = null;
    target.forgetGetcode = null;
    target.forgetNewpass = null;
    target.forgetpassBtn = null;
  }
}
