/*
 * Binds the four annotated view fields of AddSceneDeviceActivity by id through the finder, failing
 * with the quoted field name when an id is missing from the source.
 */
package cn.wz.smarthouse.Activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class AddSceneDeviceActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.wz.smarthouse.Activity.AddSceneDeviceActivity target, Object source) {
        target.top1 = (LinearLayout) finder.findRequiredView(source, R.id.top1, "field 'top1'");
        target.txjl2Back = (ImageView) finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
        target.addscenedevicList = (RecyclerView) finder.findRequiredView(source, R.id.addscenedevic_list, "field 'addscenedevicList'");
        target.addscenedevicCardview1 = (CardView) finder.findRequiredView(source, R.id.addscenedevic_cardview1, "field 'addscenedevicCardview1'");
    }

    /**
     * Must null every field that inject sets, so no view reference is kept after reset.
     */
    public static void reset(cn.wz.smarthouse.Activity.AddSceneDeviceActivity target) {
        target.top1 = null;
        target.txjl2Back = null;
        target.addscenedevicList = null;
        target.addscenedevicCardview1 = null;
    }
}
