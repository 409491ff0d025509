/*
 * Holds at most one modal, non-cancelable loading dialog in a static field. Showing a new dialog
 * first dismisses the previous one.
 */
package cn.wz.smarthouse.util.Updata;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 检查更新时的等待对话框：同一时间只有一个。
 */
public class CProgressDialogUtils {
    /**
     * Also keeps a reference to the dialog's activity until it is cancelled.
     */
    private static ProgressDialog sDialog;

    private CProgressDialogUtils() {
    }

    public static void showProgressDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Without this, the old dialog would stay on screen with no reference left to dismiss it.
        cancelProgressDialog(activity);
        sDialog = new ProgressDialog(activity);
        sDialog.setMessage("加载中...");
        sDialog.setCancelable(false);
        sDialog.show();
    }

    public static void cancelProgressDialog(Activity activity) {
        if (sDialog != null && sDialog.isShowing() && !activity.isFinishing()) {
            sDialog.dismiss();
        }
        // Cleared even when dismiss was skipped because the activity is finishing.
        sDialog = null;
    }
}
