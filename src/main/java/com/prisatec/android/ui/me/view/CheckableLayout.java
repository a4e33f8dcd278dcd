/*
 * RelativeLayout that keeps a checked flag and reports it as the state_checked drawable state, so
 * state selectors on the layout follow setChecked and toggle.
 */
package com.prisatec.android.ui.me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

public class CheckableLayout extends RelativeLayout implements Checkable {
    public CheckableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static final int[] checkedStateSet = {
            android.R.attr.state_checked
    };

    private boolean checked;

    @Override
    public void setChecked(boolean checked) {
        // Drawable state is refreshed only when the value really changes.
        if (checked != this.checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // The one extra slot leaves room to merge state_checked into the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, checkedStateSet);
        }
        return drawableState;
    }

}
