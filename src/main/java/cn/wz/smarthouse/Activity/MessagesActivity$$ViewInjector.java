/*
 * Looks up the header bar, back button and message list of a MessagesActivity by id and casts each
 * into its field; reset nulls all three so the activity no longer holds the views.
 */
package cn.wz.smarthouse.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class MessagesActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.wz.smarthouse.Activity.MessagesActivity target, Object source) {
        View view;
        // Each lookup fails with the quoted field name if the layout lacks that id.
        view = finder.findRequiredView(source, R.id.top1, "field 'top1'");
        target.top1 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
        target.txjl2Back = (ImageView) view;

        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = (RecyclerView) view;
    }
    public static void reset(cn.wz.smarthouse.Activity.MessagesActivity target) {

        target.top1 = null;
        target.txjl2Back = null;
        target.list = null;
    }
}
