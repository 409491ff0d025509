/*
 * Wraps a stored context to show short toasts.
 */
package cn.wz.smarthouse.common.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message to the user.
 */
public class MyToast {
    private final Context context;

    public MyToast(Context context) {
        this.context = context;
    }

    public void showinfo(String msg) {
        // Uses the context given at construction and the short duration.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
