/*
 * Stand-in for BGAViewBindingAdapter of the bingoogolapple androidcommon library: the binding
 * adapter that sets a click listener ignoring a repeated click within a short interval.
 */
package cn.bingoogolapple.androidcommon.adapter;

import android.databinding.BindingAdapter;
import android.os.SystemClock;
import android.view.View;

public class BGAViewBindingAdapter {

    /** A second click sooner than this after the last accepted one is dropped. */
    private static final long NO_DOUBLE_CLICK_INTERVAL = 1000;

    @BindingAdapter("bga_noDoubleClick")
    public static void onNoDoubleClick(View view, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            private boolean mClicked;
            private long mLastClickTime;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (mClicked && now - mLastClickTime < NO_DOUBLE_CLICK_INTERVAL) {
                    return;
                }
                mClicked = true;
                mLastClickTime = now;
                listener.onClick(v);
            }
        });
    }
}
