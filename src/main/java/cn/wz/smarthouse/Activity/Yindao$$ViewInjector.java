/*
 * Binds the guide screen's banner and its two text views by resource id in inject, and clears the
 * same three fields in reset.
 */
package cn.wz.smarthouse.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.wz.smarthouse.R;

public class Yindao$$ViewInjector {
    /**
     * Each lookup is a required view, so a missing id fails here rather than leaving a field null;
     * the casts assume the layout's view types.
     */
    public static void inject(ButterKnife.Finder finder, final cn.wz.smarthouse.Activity.Yindao target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = (BGABanner) view;
        view = finder.findRequiredView(source, R.id.jump, "field 'jump'");
        target.jump = (TextView) view;
        view = finder.findRequiredView(source, R.id.join, "field 'join'");
        target.join = (TextView) view;
    }

    /**
     * Drops the view references so the activity no longer holds views from a layout it has left.
     */
    public static void reset(cn.wz.smarthouse.Activity.Yindao target) {
        target.banner = null;
        target.jump = null;
        target.join = null;
    }
}
