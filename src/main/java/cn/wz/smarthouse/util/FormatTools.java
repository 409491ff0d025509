/*
 * Turns any Drawable into a Bitmap through one shared instance.
 */
package cn.wz.smarthouse.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 图片格式转换
 */
public class FormatTools {
    private static final FormatTools tools = new FormatTools();

    public static FormatTools getInstance() {
        return tools;
    }

    /**
     * Drawable 转 Bitmap（按 Drawable 自身的大小）
     */
    public Bitmap drawable2Bitmap(Drawable drawable) {
        // A BitmapDrawable already holds a bitmap, which is returned as is rather than copied, so
        // the caller shares it with the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, so each side is clamped to at least 1 pixel,
        // because createBitmap throws on zero or negative sizes.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
