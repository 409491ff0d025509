/*
 * Binds ChangePasswordActivity's six view fields to views found by id in the layout source, and
 * clears them again. inject requires each id to exist and casts the view to the field type, while
 * reset nulls the same fields.
 */
package cn.wz.smarthouse.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wz.smarthouse.R;

public class ChangePasswordActivity$$ViewInjector {
    /**
     * Runs from ButterKnife.inject in onCreate after setContentView; a missing id stops the
     * binding with an error naming the field.
     */
    public static void inject(ButterKnife.Finder finder, final ChangePasswordActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top1, "field 'top1'");
        target.top1 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.txjl2_back, "field 'txjl2Back'");
        target.txjl2Back = (ImageView) view;
        view = finder.findRequiredView(source, R.id.old_pass, "field 'oldPass'");
        target.oldPass = (EditText) view;
        view = finder.findRequiredView(source, R.id.new_pass, "field 'newPass'");
        target.newPass = (EditText) view;
        view = finder.findRequiredView(source, R.id.new2_pass, "field 'new2Pass'");
        target.new2Pass = (EditText) view;
        view = finder.findRequiredView(source, R.id.real_pass_btn, "field 'realPassBtn'");
        target.realPassBtn = (TextView) view;
    }

    public static void reset(ChangePasswordActivity target) {
        target.top1 = null;
        target.txjl2Back = null;
        target.oldPass = null;
        target.newPass = null;
        target.new2Pass = null;
        target.realPassBtn = null;
    }
}
