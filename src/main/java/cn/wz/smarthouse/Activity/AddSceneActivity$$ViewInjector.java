/*
 * Binds the thirteen annotated view fields of AddSceneActivity to their layout views, and clears
 * them again. inject looks up each id through the given finder in the source object and casts the
 * result to the field's widget type. reset sets the same fields back to null, so the two lists
 * must stay in step with the fields declared on the activity.
 */
package cn.wz.smarthouse.Activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class AddSceneActivity$$ViewInjector {
    /**
     * findRequiredView fails with an error naming the quoted field when the id is absent from the
     * source, so a layout missing any one of these ids stops injection. A view of another widget
     * class makes the cast throw ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final cn.wz.smarthouse.Activity.AddSceneActivity target, Object source) {
        target.top1 = (LinearLayout) finder.findRequiredView(source, R.id.top1, "field 'top1'");
        target.txjl2Back = (ImageView) finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
        target.addsceneFinishLay = (RelativeLayout) finder.findRequiredView(source, R.id.addscene_finish_lay, "field 'addsceneFinishLay'");
        target.sceneNameShow = (TextView) finder.findRequiredView(source, R.id.scene_name_show, "field 'sceneNameShow'");
        target.sceneName = (EditText) finder.findRequiredView(source, R.id.scene_name, "field 'sceneName'");
        target.sceneNameLay = (RelativeLayout) finder.findRequiredView(source, R.id.scene_name_lay, "field 'sceneNameLay'");
        target.sceneNoteShow = (TextView) finder.findRequiredView(source, R.id.scene_note_show, "field 'sceneNoteShow'");
        target.sceneNote = (EditText) finder.findRequiredView(source, R.id.scene_note, "field 'sceneNote'");
        target.sceneNoteLay = (RelativeLayout) finder.findRequiredView(source, R.id.scene_note_lay, "field 'sceneNoteLay'");
        target.sceneDeviceAdd = (TextView) finder.findRequiredView(source, R.id.scene_device_add, "field 'sceneDeviceAdd'");
        target.sceneDeviceList = (RecyclerView) finder.findRequiredView(source, R.id.scene_device_list, "field 'sceneDeviceList'");
        target.sceneImg = (ImageView) finder.findRequiredView(source, R.id.scene_img, "field 'sceneImg'");
        target.clickTupian = (RelativeLayout) finder.findRequiredView(source, R.id.click_tupian, "field 'clickTupian'");
    }

    /**
     * Clears every field that inject sets, dropping the activity's references to its views; a
     * field added to inject but not here would keep its view.
     */
    public static void reset(cn.wz.smarthouse.Activity.AddSceneActivity target) {
        target.top1 = null;
        target.txjl2Back = null;
        target.addsceneFinishLay = null;
        target.sceneNameShow = null;
        target.sceneName = null;
        target.sceneNameLay = null;
        target.sceneNoteShow = null;
        target.sceneNote = null;
        target.sceneNoteLay = null;
        target.sceneDeviceAdd = null;
        target.sceneDeviceList = null;
        target.sceneImg = null;
        target.clickTupian = null;
    }
}
