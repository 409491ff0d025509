/*
 * Keeps at most one waiting dialog per activity in a weak map: waitingDialog fills it and dismiss
 * empties it. The other two methods just build and show an MDialog.
 */
package cn.wz.smarthouse.common.widget;

import android.app.Activity;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import cn.wz.smarthouse.R;

/**
 * Shows the app's dialogs: the waiting dialog of a request (one per screen, closed by dismiss),
 * an icon-and-message dialog, and a two-button question.
 */
public class CreateDialog {
    /**
     * Weak keys let a destroyed activity's entry be collected.
     */
    private static final Map<Activity, MDialog> waiting = new WeakHashMap<>();

    public static MDialog waitingDialog(Activity activity) {
        // Closes the screen's earlier waiting dialog, so two never stack.
        dismiss(activity);
        MDialog dialog = new MDialog(activity, R.style.dialog_bg);
        dialog.setCancelable(false);
        waiting.put(activity, dialog);
        // For a finishing activity the dialog is still recorded and returned, but never shown.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static void dismiss(Activity activity) {
        // Removed first, so a second dismiss for the same activity does nothing.
        MDialog dialog = waiting.remove(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static MDialog mutiDialog(Activity activity, int img, String msg, boolean isRoll) {
        MDialog dialog = new MDialog(activity, R.style.dialog_bg, img, msg, isRoll);
        dialog.show();
        return dialog;
    }

    public static MDialog alertDialog(Activity activity, String hint, String left, String right,
                                      View.OnClickListener leftListener, View.OnClickListener rightListener) {
        MDialog dialog = new MDialog(activity, R.style.dialog_bg, hint, left, right, leftListener, rightListener);
        dialog.show();
        return dialog;
    }
}
