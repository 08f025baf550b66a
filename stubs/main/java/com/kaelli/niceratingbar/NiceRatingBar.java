/*
 * Stand-in for the NiceRatingBar library view (com.kaelli.niceratingbar), which is not served here.
 * A plain RatingBar: the rows only set its rating.
 */
package com.kaelli.niceratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class NiceRatingBar extends RatingBar {
    public NiceRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
