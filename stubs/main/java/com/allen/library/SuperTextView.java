/*
 * Stand-in for the SuperTextView library view (com.allen.library), which is not served here.
 * A plain TextView: the settings rows use only their text and clicks.
 */
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
