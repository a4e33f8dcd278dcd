/*
 * A text view that registers on the default EventBus while attached to a window. It shows each
 * CountdownEvent's remaining time as minutes and seconds, and hides itself once that time reaches
 * zero.
 */
package com.prisatec.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.prisatec.android.ui.limited.CountdownEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

/**
 * The limited-time offer's countdown, as mm:ss, fed by LimitedGemsHelper's ticks; it hides when
 * the offer runs out. The type names the screen it sits on.
 */
public class LimitedTimeView extends AppCompatTextView {

    private int type;

    public LimitedTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check keeps a second attach from registering the view twice, which
        // EventBus refuses with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Events are delivered on the main thread, so setText and setVisibility can be called directly
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountdown(CountdownEvent event) {
        long seconds = event.getTime() / 1000;
        if (event.getTime() <= 0) {
            setVisibility(GONE);
            return;
        }
        // The time is in milliseconds: 125000 gives 125 seconds, shown as 02:05.
        setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
