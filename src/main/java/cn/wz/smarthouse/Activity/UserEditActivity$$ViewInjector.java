/*
 * Binds UserEditActivity's six annotated view fields from a view source and clears them again,
 * giving the activity its title bar, back arrow, save area, avatar row, nickname box and avatar
 * image.
 */
package cn.wz.smarthouse.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class UserEditActivity$$ViewInjector {
  /**
   * Each id is looked up in source and cast to the type of its field. findRequiredView fails with
   * the quoted field description when an id is absent, so the layout in use must contain all six.
   */
  public static void inject(ButterKnife.Finder finder, final UserEditActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.top1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
    target.txjl2Back = (ImageView) view;
    view = finder.findRequiredView(source, R.id.useredt_finish_lay, "field 'useredtFinishLay'");
    target.useredtFinishLay = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.useredt_header, "field 'useredtHeader'");
    target.useredtHeader = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.useredt_nick, "field 'useredtNick'");
    target.useredtNick = (EditText) view;
    view = finder.findRequiredView(source, R.id.useredt_img, "field 'useredtImg'");
    target.useredtImg = (ImageView) view;
  }

  /**
   * Sets exactly the six fields that inject assigns back to null, so the activity no longer holds
   * those views after reset.
   */
  public static void reset(UserEditActivity target) {
    target.top1 = null;
    target.txjl2Back = null;
    target.useredtFinishLay = null;
    target.useredtHeader = null;
    target.useredtNick = null;
    target.useredtImg = null;
  }
}
