package cn.wz.smarthouse.common.utils;

import android.content.Context;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import java.util.regex.Pattern;

/**
 * Small helpers the screens share.
 */
public class CommonUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * An id of this device, used as the MQTT client id.
     */
    public static String getID(Context context) {
        return "android-" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Whether the text is a mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * Copies the fields of one bean into a bean of another class with the same field names.
     */
    public static <T> T modelA2B(Object a, Class<T> b) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(a), b);
    }

    /**
     * Sets the left and right margins, in dp, of every tab of the tab layout.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = DensityUtil.dip2px(tabs.getContext(), leftDip);
            params.rightMargin = DensityUtil.dip2px(tabs.getContext(), rightDip);
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
