/*
 * Runs one countdown per process for the limited-time gems offer. startTimer checks canShow,
 * refills the remaining time in GemsTimeConfig when it has run out, then ticks every 110 ms on the
 * main thread. Each tick posts a CountdownEvent with the remaining time over EventBus and
 * subtracts 110. When the time reaches zero it records the expiry moment, marks itself expired,
 * posts a zero event and stops. canShow joins a cooldown since the last expiry with a config
 * switch, a user flag and a network check; isOnBack reports a background cancel that could still
 * be shown.
 */
package com.prisatec.android.ui.limited.helper;

import com.prisatec.android.SocialApplication;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.prefs.GemsTimeConfig;
import com.prisatec.android.ui.limited.CountdownEvent;
import com.prisatec.android.util.Logger;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LimitedGemsHelper {

    /**
     * Created eagerly, so the constructor's startTime is the moment of the first getInstance call,
     * the class's only public static entry.
     */
    private static final LimitedGemsHelper INSTANCE = new LimitedGemsHelper();

    public static LimitedGemsHelper getInstance() {
        return INSTANCE;
    }

    private Disposable timerDisposable;

    private boolean timerRunning;//倒计时是否在运行

    private long startTime;

    private boolean expired;

    private boolean inBackground;

    private LimitedGemsHelper() {
        Logger.logInfo("LimitedGemsHelper", "LimitedGemsHelper \uff1a " + System.currentTimeMillis());
        startTime = System.currentTimeMillis();
    }

    public void startTimer() {
        Logger.logInfo("LimitedGemsHelper", "startTimer");
        // Stops a second interval subscription, which would post twice as many events and drain
        // the time twice as fast.
        if (timerRunning) {
            return;
        }
        if (!canShow()) {
            return;
        }
        Logger.logInfo("LimitedGemsHelper", "realStartTimer");
        // Zero or less, including the -1 written on expiry, restarts the countdown from the full
        // configured duration.
        if (GemsTimeConfig.getInstance().getRemainingTime() <= 0) {
            GemsTimeConfig.getInstance().setRemainingTime(GemsTimeConfig.getInstance().getCountdownDuration());
        }
        // 每110毫秒刷新一次剩余时间
        timerDisposable = io.reactivex.Observable.interval(0L, 110L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onTick);
        timerRunning = true;
    }

    /**
     * The remaining time lives in GemsTimeConfig, not in a field, so the count carries over a stop
     * and a later start. Example: 330 left posts 330 and stores 220; the next ticks post 220 and
     * 110, and the one after sees 0 and expires.
     */
    private void onTick(Long aLong) throws Exception {
        long remainTime = GemsTimeConfig.getInstance().getRemainingTime();
        if (remainTime <= 0) {
            GemsTimeConfig.getInstance().saveExpireTime(System.currentTimeMillis());
            GemsTimeConfig.getInstance().setRemainingTime(-1L);
            // Only set to true here and never cleared in this class, so after one expiry canShow
            // returns false for the rest of the process.
            expired = true;
            EventBus.getDefault().post(new CountdownEvent(0L));
            stopTimer();
            return;
        }
        EventBus.getDefault().post(new CountdownEvent(remainTime));
        GemsTimeConfig.getInstance().setRemainingTime(remainTime - 110L);
    }

    public void stopTimer() {
        cancelTimer(false);
    }

    /**
     * inback goes into inBackground, which isOnBack reads; stopTimer passes false, so a normal
     * stop never counts as a background cancel.
     */
    public void cancelTimer(boolean inback) {
        timerRunning = false;
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        inBackground = inback;
    }

    public boolean isTimerRunning() {
        return timerRunning;
    }

    public boolean isOnBack() {
        Logger.logInfo("LimitedGemsHelper", "isOnBack");
        return inBackground && canShow();
    }

    public boolean canShow() {
        // A start time of zero or less is replaced with now so the cooldown comparison has a real
        // start point.
        if(startTime<=0){
            startTime = System.currentTimeMillis();
        }
        // Example: last expiry 1,000,000, start 1,500,000 and interval 600,000 give 500,000 <
        // 600,000, so the offer is still cooling down and is not shown.
        boolean showInterval = startTime - GemsTimeConfig.getInstance().getLastExpireTime() < GemsTimeConfig.getInstance().getShowInterval();//是否仍在展示间隔内
        Logger.logInfo("LimitedGemsHelper", showInterval + "\n" + expired + "\n" + (AppPrefs.getInstance().getConfigInfo().getLimitedGemsSwitch() == 1));
        // Every condition must hold: past the cooldown, not expired in this process, config switch
        // equal to 1, network available, and user flag equal to 1.
        return !showInterval && !expired
                && AppPrefs.getInstance().getConfigInfo().getLimitedGemsSwitch() == 1
                && ApiClient.isNetworkAvailable(SocialApplication.getAppContext())
                && AppPrefs.getInstance().getUserInfo().getLimitedGemsFlag() == 1;
    }
}
