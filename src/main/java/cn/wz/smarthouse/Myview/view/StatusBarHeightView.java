/*
 * Reserves the height of the system status bar inside layouts, reading it once at construction
 * from the platform "status_bar_height" dimension. The height is zero below KitKat, or unset when
 * the dimension is not found. The first attribute of the view's styleable picks the mode. In mode
 * 0 the view is exactly that tall. In mode 1 it measures normally but gets that height as top
 * padding, so its background can run under the status bar.
 */
package cn.wz.smarthouse.Myview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.smarthome.smthome.R;

/**
 * 自定义一个状态栏高度的View，避免使用时屏幕适配。
 * 可直接配置是居顶层（有图片背景的页面适用）还是下层。
 */
public class StatusBarHeightView extends LinearLayout {
    /**
     * 0 means a fixed strip as tall as the status bar, 1 means top padding; it stays 0 when no
     * attributes are given or the attribute is absent.
     */
    private int type;
    private int statusBarHeight;

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * 初始化此类，获取状态栏高度. 获取type.
     *
     * @param attrs
     */
    private void init(@Nullable AttributeSet attrs) {
        // getIdentifier returns 0 when the resource does not exist, which is why the height is
        // read only for ids above 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            statusBarHeight = 0;
        }

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            type = typedArray.getInt(0, 0);
            typedArray.recycle();
        }

        // Only the top padding is replaced; left, right and bottom keep whatever the layout set.
        if (type == 1) {
            this.setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (type == 0) {
            // Width follows the normal default sizing from the spec, but height is forced to
            // statusBarHeight whatever heightMeasureSpec says; children are not measured on this
            // path.
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
