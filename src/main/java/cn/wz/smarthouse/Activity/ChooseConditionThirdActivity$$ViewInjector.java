/*
 * Binds the third condition screen's views: inject looks up ten views by resource id in the source
 * (the top bar, back icon, finish button, the main condition's icon, name and action text, two
 * cards, the condition list and the add-condition text) and casts each into its field on the
 * activity.
 */
package cn.wz.smarthouse.Activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class ChooseConditionThirdActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error carrying the given field description when a view id is
   * absent from the source.
   */
  public static void inject(ButterKnife.Finder finder, final cn.wz.smarthouse.Activity.ChooseConditionThirdActivity target, Object source) {
    target.top1 = (LinearLayout) finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.txjl2Back = (ImageView) finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
    target.tjthirdFinishLay = (RelativeLayout) finder.findRequiredView(source, R.id.tjthird_finish_lay, "field 'tjthirdFinishLay'");
    target.tjthirdFirstchooseImg = (ImageView) finder.findRequiredView(source, R.id.tjthird_firstchoose_img, "field 'tjthirdFirstchooseImg'");
    target.tjthirdFirstchooseName = (TextView) finder.findRequiredView(source, R.id.tjthird_firstchoose_name, "field 'tjthirdFirstchooseName'");
    target.smtsensorCardview = (CardView) finder.findRequiredView(source, R.id.smtsensor_cardview, "field 'smtsensorCardview'");
    target.tjthirdDevlist = (RecyclerView) finder.findRequiredView(source, R.id.tjthird_devlist, "field 'tjthirdDevlist'");
    target.tjthirdCardview1 = (CardView) finder.findRequiredView(source, R.id.tjthird_cardview1, "field 'tjthirdCardview1'");
    target.tjthirdDevadd = (TextView) finder.findRequiredView(source, R.id.tjthird_devadd, "field 'tjthirdDevadd'");
    target.tjthirdFirstchooseDec = (TextView) finder.findRequiredView(source, R.id.tjthird_firstchoose_dec, "field 'tjthirdFirstchooseDec'");
  }

  /**
   * Sets all ten fields filled by inject back to null.
   */
  public static void reset(cn.wz.smarthouse.Activity.ChooseConditionThirdActivity target) {
    target.top1 = null;
    target.txjl2Back = null;
    target.tjthirdFinishLay = null;
    target.tjthirdFirstchooseImg = null;
    target.tjthirdFirstchooseName = null;
    target.smtsensorCardview = null;
    target.tjthirdDevlist = null;
    target.tjthirdCardview1 = null;
    target.tjthirdDevadd = null;
    target.tjthirdFirstchooseDec = null;
  }
}
