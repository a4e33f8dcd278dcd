/*
 * A ConstraintLayout with only the three standard view constructors and no behaviour of its own;
 * XML inflation uses the two-argument one.
 */
package com.prisatec.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class AttachConstraintlayout extends ConstraintLayout {

    public AttachConstraintlayout(Context context) {
        super(context);
    }

    public AttachConstraintlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttachConstraintlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
