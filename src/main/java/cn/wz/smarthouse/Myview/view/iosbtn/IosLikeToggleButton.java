/*
 * Draws a pill-shaped switch whose whole state is one boolean. A click flips it, redraws and then
 * tells the listener, and onDraw reads the boolean each time to pick the track color and the
 * knob's side.
 */
package cn.wz.smarthouse.Myview.view.iosbtn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * iOS 样式的开关：圆角轨道加圆形滑块，开为绿色。点击切换并通知监听器；setChecked 只改显示，不通知。
 */
public class IosLikeToggleButton extends View {
    /**
     * The paint and the rectangle are reused on every draw, so onDraw allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public IosLikeToggleButton(Context context) {
        this(context, null);
    }

    public IosLikeToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // The state flips before the listener runs, so isChecked is already the new value.
        // setChecked does not go through this path and fires nothing.
        setOnClickListener(v -> {
            checked = !checked;
            invalidate();
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, checked);
            }
        });
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track's corner radius is half the height, and the knob is 2 px smaller. For a 100x40
        // view the knob has radius 18, and its center sits at x 20 when off or at 80 when on.
        float w = getWidth(), h = getHeight(), r = h / 2f;
        paint.setColor(checked ? Color.parseColor("#4CD964") : Color.parseColor("#E5E5E5"));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(checked ? w - r : r, r, r - 2, paint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(IosLikeToggleButton button, boolean isChecked);
    }
}
