package com.cloud.im.timer;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tick() on the main thread at once and then every period ms until cancelled.
 */
abstract class RepeatingTimer implements Runnable {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long period;

    RepeatingTimer(long period) {
        this.period = period;
        handler.post(this);
    }

    abstract void tick();

    @Override
    public void run() {
        tick();
        handler.postDelayed(this, period);
    }

    public void cancel() {
        handler.removeCallbacks(this);
    }
}
