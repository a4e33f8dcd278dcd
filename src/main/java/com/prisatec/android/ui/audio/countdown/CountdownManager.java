package com.prisatec.android.ui.audio.countdown;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The one-second ticker of the time left on the user's own seat, kept across seat rebinds.
 * It is disabled while the user is in no room.
 */
public class CountdownManager {
    private static final CountdownManager INSTANCE = new CountdownManager();
    private Disposable ticker;
    private long leftTime;
    private boolean warned;
    private boolean disabled = true;

    public static CountdownManager getInstance() {
        return INSTANCE;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        if (disabled) stopTimer();
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public boolean isWarned() {
        return warned;
    }

    public void setWarned(boolean warned) {
        this.warned = warned;
    }

    public void startTimer(Consumer<Long> onTick) {
        resetTimer();
        ticker = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(onTick);
    }

    /** Stops the ticker and keeps the time left, for a rebind to go on from it. */
    public void resetTimer() {
        if (ticker != null) ticker.dispose();
        ticker = null;
    }

    /** The countdown is over: the ticker stops and the time left and warning are cleared. */
    public void stopTimer() {
        resetTimer();
        leftTime = 0;
        warned = false;
    }
}
