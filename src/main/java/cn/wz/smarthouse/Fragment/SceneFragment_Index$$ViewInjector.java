/*
 * Binds the four views of SceneFragment_Index into its fields on inject and nulls them on reset;
 * SceneFragment_Index relies on yincangkuai being null after reset to ignore list responses that
 * arrive late.
 */
package cn.wz.smarthouse.Fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.wz.smarthouse.Myview.view.CustomRecyclerView;
import cn.wz.smarthouse.R;

public class SceneFragment_Index$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.wz.smarthouse.Fragment.SceneFragment_Index target, Object source) {
    // Each lookup fails if the id is missing from the source.
    target.top1 = (LinearLayout) finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.addScene = (ImageView) finder.findRequiredView(source, R.id.add_scene, "field 'addScene'");
    target.scenefgList = (CustomRecyclerView) finder.findRequiredView(source, R.id.scenefg_list, "field 'scenefgList'");
    target.yincangkuai = (LinearLayout) finder.findRequiredView(source, R.id.yincangkuai, "field 'yincangkuai'");
  }

  public static void reset(cn.wz.smarthouse.Fragment.SceneFragment_Index target) {
    target.top1 = null;
    target.addScene = null;
    target.scenefgList = null;
    target.yincangkuai = null;
  }
}
