/*
 * Binds the title bar, back icon and device RecyclerView of ChooseConditionMoreActivity by id, and
 * reset nulls the same three fields. A missing id makes findRequiredView throw and name the field
 * in its message.
 */
package cn.wz.smarthouse.Activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class ChooseConditionMoreActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.wz.smarthouse.Activity.ChooseConditionMoreActivity target, Object source) {
    target.top1 = (LinearLayout) finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.txjl2Back = (ImageView) finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
    target.tjsecondDevlist = (RecyclerView) finder.findRequiredView(source, R.id.tjsecond_devlist, "field 'tjsecondDevlist'");
  }

  public static void reset(cn.wz.smarthouse.Activity.ChooseConditionMoreActivity target) {
    target.top1 = null;
    target.txjl2Back = null;
    target.tjsecondDevlist = null;
  }
}
