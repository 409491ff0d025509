/*
 * Draws a grey half-ring along the bottom of the view and a green arc over it, starting at the
 * left end and running clockwise over the top for progress/100 of the half.
 */
package cn.wz.smarthouse.Myview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 半圆进度条（空调温度）：灰色半圆轨道上画出 0 到 100 的进度。
 */
public class SemicircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public SemicircleProgressBar(Context context) {
        this(context, null);
    }

    public SemicircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so 150 draws as full and -5 as empty.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 20f;
        // The stroke scales with the width; a 200 by 120 view gives a stroke of 10, a radius of
        // min(100, 120) - 10 = 90 and a centre at (100, 115).
        float r = Math.min(getWidth() / 2f, getHeight()) - stroke;
        float cx = getWidth() / 2f, cy = getHeight() - stroke / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(oval, 180, 180, false, paint);
        paint.setColor(Color.parseColor("#3CBE4F"));
        // A progress of 50 sweeps 90 degrees and ends at the top.
        canvas.drawArc(oval, 180, 180f * progress / 100, false, paint);
    }
}
