/*
 * Binds TestActivity's two annotated view fields: inject looks each id up in source, casts it to
 * the field's type and assigns it, and reset sets both fields back to null.
 */
package cn.wz.smarthouse.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class TestActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TestActivity target, Object source) {
    View view;
    // findRequiredView fails, quoting the given field description, when the id is absent from
    // source.
    view = finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.top1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
    target.txjl2Back = (ImageView) view;
  }

  public static void reset(TestActivity target) {
    target.top1 = null;
    target.txjl2Back = null;
  }
}
