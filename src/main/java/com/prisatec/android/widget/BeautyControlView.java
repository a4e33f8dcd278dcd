/*
 * A FrameLayout holding one SeekBar, created on the first setOnFUControlListener call. Dragging
 * the bar sends progress divided by 100 to the control as the blur level, and refreshState sets
 * the bar from the control's current level.
 */
package com.prisatec.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * The beauty panel: a slider for the skin smoothing level of the beauty renderer.
 */
public class BeautyControlView extends FrameLayout {
    private com.faceunity.a_2 control;
    private SeekBar smoothing;

    public BeautyControlView(Context context) {
        super(context);
    }

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeautyControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFUControlListener(com.faceunity.a_2 control) {
        this.control = control;
        // The bar and its listener are built only once; later calls only swap the control, which
        // the listener reads through the outer field.
        if (smoothing == null) {
            smoothing = new SeekBar(getContext());
            smoothing.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags are forwarded, so the setProgress in refreshState does not
                    // echo back; progress 40 sends 0.4.
                    if (fromUser) BeautyControlView.this.control.setBlurLevel(progress / 100f);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            addView(smoothing);
        }
        refreshState();
    }

    public void refreshState() {
        // Does nothing before a control is set; the bar is created in the same call that sets the
        // control, so it exists whenever the control does.
        if (control != null) smoothing.setProgress(Math.round(control.getBlurLevel() * 100));
    }

    public void showPanel() {
        setVisibility(VISIBLE);
    }

    public void hidePanel() {
        setVisibility(GONE);
    }
}
