/*
 * Stand-in for OnActivityTouchListener of the nikhilpanju RecyclerViewEnhanced library: an activity
 * hands its touch events to it (from dispatchTouchEvent) so that an open swipe row closes when the
 * user touches outside the list. RecyclerTouchListener implements it.
 */
package com.nikhilpanju.recyclerviewenhanced;

import android.view.MotionEvent;

public interface OnActivityTouchListener {
    void getTouchCoordinates(MotionEvent ev);
}
