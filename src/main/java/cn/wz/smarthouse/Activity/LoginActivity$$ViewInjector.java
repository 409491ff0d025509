/*
 * Binds LoginActivity's five views, two EditText inputs and three TextView buttons, to its fields
 * by id through ButterKnife's finder; reset clears the same five fields to null.
 */
package cn.wz.smarthouse.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking one of these ids makes inject fail instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.login_phone, "field 'loginPhone'");
    target.loginPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_pass, "field 'loginPass'");
    target.loginPass = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = (TextView) view;
    view = finder.findRequiredView(source, R.id.login_goregister, "field 'loginGoregister'");
    target.loginGoregister = (TextView) view;
    view = finder.findRequiredView(source, R.id.login_goforget, "field 'loginGoforget'");
    target.loginGoforget = (TextView) view;
  }

  public static void reset(LoginActivity target) {
    target.loginPhone = null;
    target.loginPass = null;
    target.loginBtn = null;
    target.loginGoregister = null;
    target.loginGoforget = null;
  }
}
