/*
 * Binds the second condition screen's views: inject finds the top bar, back icon and device list
 * by resource id and stores them in the activity, and reset clears them.
 */
package cn.wz.smarthouse.Activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class ChooseConditionSecondActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.wz.smarthouse.Activity.ChooseConditionSecondActivity target, Object source) {
    target.top1 = (LinearLayout) finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.txjl2Back = (ImageView) finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
    target.tjsecondDevlist = (RecyclerView) finder.findRequiredView(source, R.id.tjsecond_devlist, "field 'tjsecondDevlist'");
  }

  /**
   * Nulls the same three fields inject filled, so the activity stops holding those views.
   */
  public static void reset(cn.wz.smarthouse.Activity.ChooseConditionSecondActivity target) {
    target.top1 = null;
    target.txjl2Back = null;
    target.tjsecondDevlist = null;
  }
}
