/*
 * Stand-in for RecyclerTouchListener of the nikhilpanju RecyclerViewEnhanced library: swipe-to-reveal
 * rows for a RecyclerView. Swiping a row's foreground view (setSwipeable's foreground id) to the left
 * slides it over its background, revealing the option views (setSwipeOptionViews); past half the
 * options' width the row stays open, otherwise it slides back. While the row moves, the
 * setViewsToFade views fade out. A tap on a revealed option view calls the
 * OnSwipeOptionsClickListener with the view's id and the row's adapter position, and the option
 * view's own click listener runs as usual. A touch on any other row, or on the open row's
 * foreground, only closes the open row. Row clicks are left to the rows' own click listeners.
 * Only the members the app calls.
 */
package com.nikhilpanju.recyclerviewenhanced;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener, OnActivityTouchListener {

    private static final long ANIMATION_DURATION = 150;

    private final RecyclerView rView;
    private final int touchSlop;

    private int[] fadeViews = new int[0];
    private int[] optionViews = new int[0];
    private boolean swipeable;
    private int fgViewID;
    private int bgViewID;
    private OnSwipeOptionsClickListener mBgClickListener;

    // The gesture in progress.
    private float touchedX, touchedY;
    private View touchedView;
    private boolean isSwiping;
    private boolean consumeGesture;
    private float startTranslation;

    // The row whose options are showing, if any.
    private View openView;

    public RecyclerTouchListener(Activity a, RecyclerView recyclerView) {
        this.rView = recyclerView;
        this.touchSlop = ViewConfiguration.get(a).getScaledTouchSlop();
        rView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // A row that scrolls away or is recycled comes back closed.
                if (view == openView) {
                    openView = null;
                }
                setTranslation(view, 0);
            }
        });
    }

    public RecyclerTouchListener setViewsToFade(int... viewIds) {
        this.fadeViews = viewIds;
        return this;
    }

    public RecyclerTouchListener setSwipeOptionViews(int... viewIds) {
        this.optionViews = viewIds;
        return this;
    }

    public RecyclerTouchListener setSwipeable(int foregroundID, int backgroundID, OnSwipeOptionsClickListener listener) {
        this.swipeable = true;
        this.fgViewID = foregroundID;
        this.bgViewID = backgroundID;
        this.mBgClickListener = listener;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (!swipeable) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedX = e.getX();
                touchedY = e.getY();
                isSwiping = false;
                touchedView = rv.findChildViewUnder(touchedX, touchedY);
                if (touchedView != null && touchedView.findViewById(fgViewID) == null) {
                    touchedView = null;
                }
                consumeGesture = openView != null && touchedView != openView;
                if (consumeGesture) {
                    closeOpenView();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (touchedView == null || rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    return false;
                }
                float dx = e.getX() - touchedX;
                float dy = e.getY() - touchedY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    isSwiping = true;
                    startTranslation = touchedView.findViewById(fgViewID).getTranslationX();
                    if (rv.getParent() != null) {
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
                if (touchedView == null || touchedView != openView) {
                    return false;
                }
                int optionID = findOptionUnder(touchedView, e.getX(), e.getY());
                if (optionID != View.NO_ID) {
                    int position = rv.getChildAdapterPosition(touchedView);
                    if (mBgClickListener != null && position != RecyclerView.NO_POSITION) {
                        mBgClickListener.onSwipeOptionClicked(optionID, position);
                    }
                    // Not consumed, so the option view's own click listener runs too.
                    return false;
                }
                // A tap on the open row's foreground closes it instead of clicking it.
                closeOpenView();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (consumeGesture || !isSwiping || touchedView == null) {
            return;
        }
        float width = getOptionsWidth(touchedView);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float translation = startTranslation + e.getX() - touchedX;
                setTranslation(touchedView, Math.max(-width, Math.min(0, translation)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isSwiping = false;
                float current = touchedView.findViewById(fgViewID).getTranslationX();
                if (width > 0 && -current > width / 2) {
                    if (openView != null && openView != touchedView) {
                        closeOpenView();
                    }
                    animateTo(touchedView, -width);
                    openView = touchedView;
                } else {
                    animateTo(touchedView, 0);
                    if (openView == touchedView) {
                        openView = null;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** Closes the open row when a touch (in screen coordinates) lands outside the list. */
    @Override
    public void getTouchCoordinates(MotionEvent ev) {
        if (openView == null || ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return;
        }
        int[] location = new int[2];
        rView.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1],
                location[0] + rView.getWidth(), location[1] + rView.getHeight());
        if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            closeOpenView();
        }
    }

    private void closeOpenView() {
        if (openView != null) {
            animateTo(openView, 0);
            openView = null;
        }
    }

    /** How far the foreground slides: from the leftmost option view to the row's right edge. */
    private float getOptionsWidth(View rowView) {
        View fg = rowView.findViewById(fgViewID);
        int left = Integer.MAX_VALUE;
        for (int id : optionViews) {
            View option = rowView.findViewById(id);
            if (option != null && option.getVisibility() != View.GONE) {
                left = Math.min(left, leftIn(rowView, option));
            }
        }
        if (left == Integer.MAX_VALUE) {
            View bg = rowView.findViewById(bgViewID);
            return bg == null ? 0 : bg.getWidth();
        }
        return Math.max(0, leftIn(rowView, fg) + fg.getWidth() - left);
    }

    private int leftIn(View rowView, View view) {
        int left = 0;
        View v = view;
        while (v != null && v != rowView) {
            left += v.getLeft();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return left;
    }

    /** The id of the visible option view of the row under (x, y) in list coordinates, or NO_ID. */
    private int findOptionUnder(View rowView, float x, float y) {
        for (int id : optionViews) {
            View option = rowView.findViewById(id);
            if (option == null || option.getVisibility() != View.VISIBLE) {
                continue;
            }
            Rect rect = new Rect();
            option.getDrawingRect(rect);
            rView.offsetDescendantRectToMyCoords(option, rect);
            if (rect.contains((int) x, (int) y)) {
                return id;
            }
        }
        return View.NO_ID;
    }

    private void setTranslation(View rowView, float translation) {
        View fg = rowView.findViewById(fgViewID);
        if (fg == null) {
            return;
        }
        fg.animate().cancel();
        fg.setTranslationX(translation);
        float width = getOptionsWidth(rowView);
        float alpha = width > 0 ? 1 - Math.abs(translation) / width : 1;
        for (int id : fadeViews) {
            View fade = rowView.findViewById(id);
            if (fade != null) {
                fade.animate().cancel();
                fade.setAlpha(alpha);
            }
        }
    }

    private void animateTo(View rowView, float translation) {
        View fg = rowView.findViewById(fgViewID);
        if (fg == null) {
            return;
        }
        fg.animate().translationX(translation).setDuration(ANIMATION_DURATION);
        float alpha = translation == 0 ? 1 : 0;
        for (int id : fadeViews) {
            View fade = rowView.findViewById(id);
            if (fade != null) {
                fade.animate().alpha(alpha).setDuration(ANIMATION_DURATION);
            }
        }
    }

    public interface OnSwipeOptionsClickListener {
        void onSwipeOptionClicked(int viewID, int position);
    }
}
