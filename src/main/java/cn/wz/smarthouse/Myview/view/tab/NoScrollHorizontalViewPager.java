package cn.wz.smarthouse.Myview.view.tab;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 主页的 ViewPager：DISABLE 为 true 时不能左右滑动换页（只能由底部标签换页）。
 * _view is the pager made or attached last, so that screens can switch swiping on or off;
 * it is cleared when that pager leaves the window.
 */
public class NoScrollHorizontalViewPager extends ViewPager {
    public static NoScrollHorizontalViewPager _view;
    public boolean DISABLE = true;

    public NoScrollHorizontalViewPager(Context context) {
        this(context, null);
    }

    public NoScrollHorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        _view = this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        _view = this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (_view == this) {
            _view = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !DISABLE && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !DISABLE && super.onTouchEvent(ev);
    }
}
