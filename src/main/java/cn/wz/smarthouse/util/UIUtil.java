package cn.wz.smarthouse.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * Sizes for views: hint text in its own size, dp to pixels.
 */
public class UIUtil {

    private UIUtil() {
    }

    /**
     * The hint text at the given size; dip true reads the size as dp, false as pixels.
     */
    public static CharSequence sethinttext(int textSize, boolean dip, String hint) {
        SpannableString text = new SpannableString(hint);
        text.setSpan(new AbsoluteSizeSpan(textSize, dip), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public static int dp2px(int dp) {
        float density = AppManager.getApp().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
