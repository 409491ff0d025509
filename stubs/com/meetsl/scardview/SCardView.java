/*
 * Stand-in for SCardView of the meetsl SCardView library: a card container usable from XML. It is
 * the support library's CardView (rounded corners, elevation shadow, the card* attributes), which
 * is the part the app relies on: a clickable view whose size it reads after layout.
 */
package com.meetsl.scardview;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

public class SCardView extends CardView {

    public SCardView(Context context) {
        super(context);
    }

    public SCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
