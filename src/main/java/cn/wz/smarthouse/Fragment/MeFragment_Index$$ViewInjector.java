/*
 * Binds the views of MeFragment_Index. inject looks up each id in the given source and casts it
 * into the matching field of the target, and reset sets the same fields back to null. The fragment
 * calls inject through ButterKnife.inject after inflating its layout and reset in onDestroyView,
 * so the fields are non-null only between those two calls.
 */
package cn.wz.smarthouse.Fragment;

import android.support.v7.widget.CardView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wz.smarthouse.Myview.view.roundimg.RoundedImageView;
import cn.wz.smarthouse.R;

public class MeFragment_Index$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.wz.smarthouse.Fragment.MeFragment_Index target, Object source) {
    // findRequiredView fails when the id is absent and uses the quoted field name in the error;
    // the cast fails if the view in the layout has a different type from the field.
    target.toptop = (LinearLayout) finder.findRequiredView(source, R.id.toptop, "field 'toptop'");
    target.top2 = (RelativeLayout) finder.findRequiredView(source, R.id.top2, "field 'top2'");
    target.mefgTouxiang = (RoundedImageView) finder.findRequiredView(source, R.id.mefg_touxiang, "field 'mefgTouxiang'");
    target.mefgNickname = (TextView) finder.findRequiredView(source, R.id.mefg_nickname, "field 'mefgNickname'");
    target.mefgPhonenums = (TextView) finder.findRequiredView(source, R.id.mefg_phonenums, "field 'mefgPhonenums'");
    target.mefgUserinfo = (RelativeLayout) finder.findRequiredView(source, R.id.mefg_userinfo, "field 'mefgUserinfo'");
    target.mefgMyhome = (LinearLayout) finder.findRequiredView(source, R.id.mefg_myhome, "field 'mefgMyhome'");
    target.mefgMyroom = (LinearLayout) finder.findRequiredView(source, R.id.mefg_myroom, "field 'mefgMyroom'");
    target.mefgMygateway = (LinearLayout) finder.findRequiredView(source, R.id.mefg_mygateway, "field 'mefgMygateway'");
    target.mefgCardview = (CardView) finder.findRequiredView(source, R.id.mefg_cardview, "field 'mefgCardview'");
    target.mefgCallme = (LinearLayout) finder.findRequiredView(source, R.id.mefg_callme, "field 'mefgCallme'");
    target.mefgChangepwd = (LinearLayout) finder.findRequiredView(source, R.id.mefg_changepwd, "field 'mefgChangepwd'");
    target.mefgHelp = (LinearLayout) finder.findRequiredView(source, R.id.mefg_help, "field 'mefgHelp'");
    target.mefgMyserver = (CardView) finder.findRequiredView(source, R.id.mefg_myserver, "field 'mefgMyserver'");
    target.mefgLoginout = (TextView) finder.findRequiredView(source, R.id.mefg_loginout, "field 'mefgLoginout'");
    target.mefgMessage = (LinearLayout) finder.findRequiredView(source, R.id.mefg_message, "field 'mefgMessage'");
  }

  public static void reset(cn.wz.smarthouse.Fragment.MeFragment_Index target) {
    // Nulling every field drops the references to the destroyed view hierarchy;
    // MeFragment_Index.onResume checks three of these fields for null before it refreshes.
    target.toptop = null;
    target.top2 = null;
    target.mefgTouxiang = null;
    target.mefgNickname = null;
    target.mefgPhonenums = null;
    target.mefgUserinfo = null;
    target.mefgMyhome = null;
    target.mefgMyroom = null;
    target.mefgMygateway = null;
    target.mefgCardview = null;
    target.mefgCallme = null;
    target.mefgChangepwd = null;
    target.mefgHelp = null;
    target.mefgMyserver = null;
    target.mefgLoginout = null;
    target.mefgMessage = null;
  }
}
