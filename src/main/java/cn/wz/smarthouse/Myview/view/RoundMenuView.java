/*
 * Draws a round pad of equal pie sectors, one per added RoundMenu, with an optional centre circle,
 * and turns taps into calls to the matching listener. hit maps a point to a region code (-1 for
 * the centre, a sector index, or -2 for none). onTouchEvent keeps the code from touch-down in
 * pressed and fires only when the finger lifts in that same region, and onDraw reads pressed to
 * shade that region grey. The centre appears and reacts only after setCoreMenu has given it a
 * non-null listener.
 */
package cn.wz.smarthouse.Myview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆形方向键：外圈按添加顺序分成扇区，第一个在正下方，顺时针排列（四个时为下、左、上、右）；
 * 中间是一个圆形按键（setCoreMenu）。点按哪一块就调用哪一块的监听器。
 */
public class RoundMenuView extends View {
    private static final int MENU_SELECT_COLOR = Color.parseColor("#E0E0E0");
    private final List<RoundMenu> roundMenus = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int coreMenuColor = Color.WHITE;
    private int coreMenuSelectColor = Color.WHITE;
    private int coreMenuStrokeColor = Color.LTGRAY;
    private int coreMenuStrokeSize;
    /**
     * Centre radius as a fraction of the pad radius; 0 until setCoreMenu is called.
     */
    private double coreMenuRoundRadiusRate;
    private Bitmap coreBitmap;
    private OnClickListener coreClickListener;
    /**
     * Region held since touch-down; -2 means nothing is pressed.
     */
    private int pressed = -2;

    public RoundMenuView(Context context) {
        super(context);
    }

    public RoundMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addRoundMenu(RoundMenu roundMenu) {
        roundMenus.add(roundMenu);
        // Redraws because the sector count, and with it every sector's angle, has changed.
        invalidate();
    }

    /**
     * 中间按键：颜色、按下时的颜色、描边颜色和粗细、半径占外圈半径的比例、图标、点击监听。
     */
    public void setCoreMenu(int coreMenuColor, int coreMenuSelectColor, int coreMenuStrokeColor,
                            int coreMenuStrokeSize, double coreMenuRoundRadiusRate,
                            Bitmap coreBitmap, OnClickListener onClickListener) {
        this.coreMenuColor = coreMenuColor;
        this.coreMenuSelectColor = coreMenuSelectColor;
        this.coreMenuStrokeColor = coreMenuStrokeColor;
        this.coreMenuStrokeSize = coreMenuStrokeSize;
        this.coreMenuRoundRadiusRate = coreMenuRoundRadiusRate;
        this.coreBitmap = coreBitmap;
        this.coreClickListener = onClickListener;
        invalidate();
    }

    /**
     * -1 for the core button, the index of a sector, or -2 outside the pad.
     */
    private int hit(float x, float y) {
        // The pad radius is half the shorter side, centred in the view.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        double d = Math.hypot(x - cx, y - cy);
        if (d > r) {
            return -2;
        }
        // Checked before the sectors so the centre circle covers their inner ends; without a
        // centre listener those points count as sectors.
        if (coreClickListener != null && d <= r * coreMenuRoundRadiusRate) {
            return -1;
        }
        if (roundMenus.isEmpty()) {
            return -2;
        }
        double sweep = 360.0 / roundMenus.size();
        double angle = Math.toDegrees(Math.atan2(y - cy, x - cx));
        // sector 0 is centred straight down (90 degrees), the next ones follow clockwise
        double fromFirst = ((angle - 90 + sweep / 2) % 360 + 360) % 360;
        return (int) (fromFirst / sweep);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = hit(event.getX(), event.getY());
                invalidate();
                // Returning true on down is what makes the later UP and CANCEL events come to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
                int up = hit(event.getX(), event.getY());
                // The listener fires only when the finger lifts in the region where it went down,
                // so sliding off a button drops the tap.
                if (up == pressed) {
                    if (up == -1) {
                        coreClickListener.onClick(this);
                    } else if (up >= 0 && roundMenus.get(up).onClickListener != null) {
                        roundMenus.get(up).onClickListener.onClick(this);
                    }
                }
                pressed = -2;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressed = -2;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        oval.set(cx - r, cy - r, cx + r, cy + r);
        int n = roundMenus.size();
        float sweep = n == 0 ? 360 : 360f / n;
        for (int i = 0; i < n; i++) {
            RoundMenu menu = roundMenus.get(i);
            // Uses the same angles as hit: Canvas angles run clockwise from the right, so sector 0
            // spans 90 plus or minus sweep/2.
            float start = 90 - sweep / 2 + i * sweep;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(pressed == i ? MENU_SELECT_COLOR : Color.WHITE);
            canvas.drawArc(oval, start, sweep, true, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(MENU_SELECT_COLOR);
            // The outline is drawn over the fill with the same arc, using whatever stroke width
            // the paint currently holds.
            canvas.drawArc(oval, start, sweep, true, paint);
            if (menu.icon != null) {
                double mid = Math.toRadians(start + sweep / 2);
                // Icons sit midway between the centre circle's edge and the rim; a radius of 100
                // with a rate of 0.4 puts them 70 from the centre.
                float ix = (float) (cx + Math.cos(mid) * r * (1 + coreMenuRoundRadiusRate) / 2);
                float iy = (float) (cy + Math.sin(mid) * r * (1 + coreMenuRoundRadiusRate) / 2);
                canvas.drawBitmap(menu.icon, ix - menu.icon.getWidth() / 2f, iy - menu.icon.getHeight() / 2f, null);
            }
        }
        if (coreClickListener != null) {
            float cr = (float) (r * coreMenuRoundRadiusRate);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(pressed == -1 ? coreMenuSelectColor : coreMenuColor);
            canvas.drawCircle(cx, cy, cr, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(coreMenuStrokeSize);
            paint.setColor(coreMenuStrokeColor);
            canvas.drawCircle(cx, cy, cr, paint);
            // Back to a hairline so the sector outlines in the next draw are not as thick as the
            // centre's border.
            paint.setStrokeWidth(0);
            if (coreBitmap != null) {
                canvas.drawBitmap(coreBitmap, cx - coreBitmap.getWidth() / 2f, cy - coreBitmap.getHeight() / 2f, null);
            }
        }
    }

    /**
     * 外圈的一个扇区：图标和点击监听。
     */
    public static class RoundMenu {
        /**
         * Either field may be null: a missing icon is not drawn, and a missing listener means taps
         * on the sector do nothing.
         */
        public Bitmap icon;
        public OnClickListener onClickListener;
    }
}
