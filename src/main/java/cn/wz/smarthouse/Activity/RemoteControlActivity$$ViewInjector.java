/*
 * Binds the sixteen view fields of RemoteControlActivity to views in its inflated layout, and
 * later clears them. Both methods cover the same set of fields, so a view added to one needs a
 * matching line in the other.
 */
package cn.wz.smarthouse.Activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wz.smarthouse.Myview.view.RoundMenuView;
import cn.wz.smarthouse.Myview.view.iosbtn.IosLikeToggleButton;
import cn.wz.smarthouse.R;

import com.meetsl.scardview.SCardView;

public class RemoteControlActivity$$ViewInjector {
    /**
     * Looks up each view by its resource id in source through the ButterKnife finder and casts it
     * to the field's declared type. The quoted field name is passed along so that a failed
     * required lookup can name the field. This must run after the layout is set, or the lookups
     * find nothing.
     */
    public static void inject(ButterKnife.Finder finder, final cn.wz.smarthouse.Activity.RemoteControlActivity target, Object source) {
        target.top1 = (LinearLayout) finder.findRequiredView(source, R.id.top1, "field 'top1'");
        target.txjl2Back = (ImageView) finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
        target.control_lay = (RoundMenuView) finder.findRequiredView(source, R.id.control_lay, "field 'control_lay'");
        target.nowVolume = (TextView) finder.findRequiredView(source, R.id.now_volume, "field 'nowVolume'");
        target.menuLayout = (LinearLayout) finder.findRequiredView(source, R.id.menu_layout, "field 'menuLayout'");
        target.soundmultLayout = (LinearLayout) finder.findRequiredView(source, R.id.soundmult_layout, "field 'soundmultLayout'");
        target.soundaddLayout = (LinearLayout) finder.findRequiredView(source, R.id.soundadd_layout, "field 'soundaddLayout'");
        target.soundoffLayout = (LinearLayout) finder.findRequiredView(source, R.id.soundoff_layout, "field 'soundoffLayout'");
        target.home_kuai = (SCardView) finder.findRequiredView(source, R.id.home_kuai, "field 'home_kuai'");
        target.zidongRun = (IosLikeToggleButton) finder.findRequiredView(source, R.id.zidong_run, "field 'zidongRun'");
        target.null1 = (LinearLayout) finder.findRequiredView(source, R.id.null_1, "field 'null1'");
        target.null2 = (LinearLayout) finder.findRequiredView(source, R.id.null_2, "field 'null2'");
        target.bottomLay1 = (LinearLayout) finder.findRequiredView(source, R.id.bottom_lay_1, "field 'bottomLay1'");
        target.bottomLay = (LinearLayout) finder.findRequiredView(source, R.id.bottom_lay, "field 'bottomLay'");
        target.kaiguan = (ImageView) finder.findRequiredView(source, R.id.kaiguan, "field 'kaiguan'");
        target.xianghaoyuanImg = (ImageView) finder.findRequiredView(source, R.id.xianghaoyuan_img, "field 'xianghaoyuanImg'");
    }

    /**
     * Sets every field bound by inject back to null so the activity no longer holds references to
     * its views. Covers exactly the same sixteen fields, in the same order.
     */
    public static void reset(cn.wz.smarthouse.Activity.RemoteControlActivity target) {
        target.top1 = null;
        target.txjl2Back = null;
        target.control_lay = null;
        target.nowVolume = null;
        target.menuLayout = null;
        target.soundmultLayout = null;
        target.soundaddLayout = null;
        target.soundoffLayout = null;
        target.home_kuai = null;
        target.zidongRun = null;
        target.null1 = null;
        target.null2 = null;
        target.bottomLay1 = null;
        target.bottomLay = null;
        target.kaiguan = null;
        target.xianghaoyuanImg = null;
    }
}
