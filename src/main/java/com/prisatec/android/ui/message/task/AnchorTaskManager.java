/*
 * Wraps three server calls about a bonus task for one conversation, plus one local countdown. Each
 * call runs on the io scheduler and delivers on the main thread. Only the status query and the
 * completion report call back to the caller, and only on success; errors are printed and dropped.
 * The shared instance owns at most one CountDownTimer, so starting a new countdown replaces the
 * running one.
 */
package com.prisatec.android.ui.message.task;

import android.os.CountDownTimer;

import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.bonus.BonusTaskStatus;
import com.prisatec.android.base.common.utils.ResponseUtils;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A host's bonus task with one user (the conversation): its status on the server, the start and
 * the completion report, and the countdown of the task window shown in the chat.
 */
public class AnchorTaskManager {

    public interface TaskListener {
        void onTask(boolean forceSend, int bonusCount);
    }

    /**
     * Created eagerly; every caller shares its countDownTimer.
     */
    private static final AnchorTaskManager INSTANCE = new AnchorTaskManager();

    private CountDownTimer countDownTimer;

    public static AnchorTaskManager getInstance() {
        return INSTANCE;
    }

    /**
     * Asks the server for the task with this user; bonusCount > 0 means one is open.
     */
    public void loadTask(long convId, TaskListener listener) {
        // Every request sends a fresh random UUID and the current time in milliseconds along with
        // the conversation id.
        ApiClient.getApi().bonusTaskStatus(UUID.randomUUID().toString(), System.currentTimeMillis(), convId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onStatus(response, listener), Throwable::printStackTrace);
    }

    private void onStatus(ApiResponse<BonusTaskStatus> response, TaskListener listener) {
        if (ResponseUtils.isSuccess(response) && response.getData() != null) {
            // forceSend is always false on this path. A failed response or null data never reaches
            // the listener, so the caller cannot tell a failure from no answer.
            listener.onTask(false, response.getData().getBonusCount());
        }
    }

    public void startCountdown(long millis, CountdownListener listener) {
        // Cancelling first stops two timers from ticking into different listeners.
        stopCountdown();
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down: 4999 ms left reports 4 seconds.
                listener.onTick(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        }.start();
    }

    public void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the field turns a later stop into a no-op.
            countDownTimer = null;
        }
    }

    public void continueTask(long convId) {
        // The start response is ignored; the caller learns of neither success nor failure.
        ApiClient.getApi().bonusTaskStart(UUID.randomUUID().toString(), System.currentTimeMillis(), convId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { }, Throwable::printStackTrace);
    }

    /**
     * Reports the finished task; onReported runs once the server took it.
     */
    public void reportTask(long convId, Runnable onReported) {
        ApiClient.getApi().bonusTaskComplete(UUID.randomUUID().toString(), System.currentTimeMillis(), convId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // onReported runs only on a successful response; errors are only printed.
                    if (ResponseUtils.isSuccess(response)) {
                        onReported.run();
                    }
                }, Throwable::printStackTrace);
    }
}
