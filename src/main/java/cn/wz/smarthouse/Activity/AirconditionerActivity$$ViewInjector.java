/*
 * Binds the air-conditioner screen's view fields to the views found in a layout source, and clears
 * them again. inject looks up each id through the ButterKnife finder, which requires the view to
 * exist, and casts it to the declared field type. reset sets the same fields back to null. Both
 * methods must stay in step with the @InjectView fields in AirconditionerActivity: every field set
 * in inject is nulled in reset, and inject has to run before the activity touches any of them.
 */
package cn.wz.smarthouse.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wz.smarthouse.Myview.view.SemicircleProgressBar;
import cn.wz.smarthouse.Myview.view.iosbtn.IosLikeToggleButton;
import cn.wz.smarthouse.R;

import com.meetsl.scardview.SCardView;

public class AirconditionerActivity$$ViewInjector {
    /**
     * Called through ButterKnife.inject(this) in onCreate after setContentView, so source holds
     * the inflated layout. Each findRequiredView call takes the id to look up and a description
     * used in the error raised when that id is missing. One absent view therefore stops the
     * binding at that line and leaves the later fields unset. The casts assume the layout declares
     * each id with a compatible view class; a mismatch fails with ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final AirconditionerActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top1, "field 'top1'");
        target.top1 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
        target.txjl2Back = (ImageView) view;
        view = finder.findRequiredView(source, R.id.air_jian, "field 'airJian'");
        target.airJian = (TextView) view;
        view = finder.findRequiredView(source, R.id.air_wendu, "field 'airWendu'");
        target.airWendu = (TextView) view;
        view = finder.findRequiredView(source, R.id.air_jia, "field 'airJia'");
        target.airJia = (TextView) view;
        view = finder.findRequiredView(source, R.id.airtocold_layout, "field 'airtocoldLayout'");
        target.airtocoldLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.airtotasktime_layout, "field 'airtotasktimeLayout'");
        target.airtotasktimeLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.airtohot_layout, "field 'airtohotLayout'");
        target.airtohotLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.airtoweedspeed_layout, "field 'airtoweedspeedLayout'");
        target.airtoweedspeedLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.airtosleep_layout, "field 'airtosleepLayout'");
        target.airtosleepLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.airtosaofeng_layout, "field 'airtosaofengLayout'");
        target.airtosaofengLayout = (LinearLayout) view;
        // sportviewRel1 and sportviewRel are separate containers; the activity later resizes only
        // sportview itself.
        view = finder.findRequiredView(source, R.id.sportview_rel1, "field 'sportviewRel1'");
        target.sportviewRel1 = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.sportview_rel, "field 'sportviewRel'");
        target.sportviewRel = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.img_1, "field 'img1'");
        target.img1 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.img_2, "field 'img2'");
        target.img2 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.img_3, "field 'img3'");
        target.img3 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.bottom_lay1, "field 'bottomLay1'");
        target.bottomLay1 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.img_4, "field 'img4'");
        target.img4 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.img_5, "field 'img5'");
        target.img5 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.img_6, "field 'img6'");
        target.img6 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.bottom_lay2, "field 'bottomLay2'");
        target.bottomLay2 = (LinearLayout) view;
        // homeKuai is the card whose measured width later sets the size of the sportview gauge
        // bound below.
        view = finder.findRequiredView(source, R.id.home_kuai, "field 'homeKuai'");
        target.homeKuai = (SCardView) view;
        view = finder.findRequiredView(source, R.id.air_releng, "field 'airReleng'");
        target.airReleng = (TextView) view;
        view = finder.findRequiredView(source, R.id.sportview, "field 'sportview'");
        target.sportview = (SemicircleProgressBar) view;
        // Both kaiguan and newKaiguan are bound, but the activity attaches its power click handler
        // only to newKaiguan.
        view = finder.findRequiredView(source, R.id.kaiguan, "field 'kaiguan'");
        target.kaiguan = (IosLikeToggleButton) view;
        view = finder.findRequiredView(source, R.id.new_kaiguan, "field 'newKaiguan'");
        target.newKaiguan = (ImageView) view;
    }

    /**
     * Releases every reference taken by inject, in the same order. Afterwards the fields are null,
     * and any later access to them throws NullPointerException.
     */
    public static void reset(AirconditionerActivity target) {
        target.top1 = null;
        target.txjl2Back = null;
        target.airJian = null;
        target.airWendu = null;
        target.airJia = null;
        target.airtocoldLayout = null;
        target.airtotasktimeLayout = null;
        target.airtohotLayout = null;
        target.airtoweedspeedLayout = null;
        target.airtosleepLayout = null;
        target.airtosaofengLayout = null;
        target.sportviewRel1 = null;
        target.sportviewRel = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;
        target.bottomLay1 = null;
        target.img4 = null;
        target.img5 = null;
        target.img6 = null;
        target.bottomLay2 = null;
        target.homeKuai = null;
        target.airReleng = null;
        target.sportview = null;
        target.kaiguan = null;
        target.newKaiguan = null;
    }
}
