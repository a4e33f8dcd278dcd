/*
 * Runs a quick-match screen: it pulses the heart icon, cycles dots in the waiting label and asks
 * the server for a match partner, using userFastMatch when the "isVIP" extra is true and fastMatch
 * otherwise. A non-200 or data-less answer, or a request error, starts one 5-second retry timer
 * that re-sends the request until a match arrives or tick 12 ends the match as a timeout. A match
 * stops the timer, shows the partner's avatar 1.5 s later and posts an IMCallEvent 2 s after that.
 * All delays share one Handler, and onDestroy releases the request, timer, handler queue and
 * animator.
 */
package com.prisatec.android.ui.factmatch;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.binding.MatchBinding;
import com.prisatec.android.analytics.EventTracker;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.RxUtils;
import com.prisatec.android.util.SvgaLoader;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.ui.home.IMCallEvent;
import com.prisatec.android.ui.me.bean.MatchUser;
import com.prisatec.android.ui.me.bean.UserInfo;
import com.prisatec.android.ui.message.MessageModelConverter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * 快速匹配的页面
 */
public class FactMatchActivity extends BaseActivity<MatchBinding> {

    /**
     * Read once from the "isVIP" extra; it picks the endpoint, the response type (UserInfo when
     * true, MatchUser when false) and which analytics event names are sent.
     */
    private boolean isVip;

    /**
     * The latest match request; each request call overwrites it, and its response or error handler
     * disposes it once handled.
     */
    private Disposable fastMatchDisposable;
    /**
     * Null whenever no retry timer runs; the handlers start a timer only when it is null, so
     * repeated failures never stack timers, and cancelTimer sets it back to null.
     */
    private Disposable timerDisposable;
    /**
     * One handler carries the dots loop and the delayed success steps, so clearing its queue in
     * onDestroy stops all of them at once.
     */
    private Handler handler = new Handler();
    private ValueAnimator pulseAnimator;
    /**
     * Cycles the label through zero to three trailing dots; for example dotIndex 5 gives 5 % 4 =
     * 1, so one dot. It re-posts itself every 500 ms and runs until the handler queue is cleared.
     */
    private Runnable dotsRunnable = new Runnable() {
        private int dotIndex = 0;

        @Override
        public void run() {
            String dots = "";
            switch (dotIndex % 4) {
                case 0:
                    dots = "";
                    break;
                case 1:
                    dots = ".";
                    break;
                case 2:
                    dots = "..";
                    break;
                case 3:
                    dots = "...";
                    break;
            }
            String text = context.getString(R.string.tv_match, dots);
            binding.matchText.setText(text);
            // 每500毫秒更新一次
            handler.postDelayed(this, 500);
            dotIndex++;
        }
    };

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
     * not an Activity, such as the application.
     */
    public static void start(Context context, boolean isVIP) {
        Intent intent = new Intent(context, FactMatchActivity.class);
        intent.putExtra("isVIP", isVIP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fact_match;
    }

    @Override
    protected void initView() {
        // A missing extra falls back to the non-VIP flow.
        isVip = getIntent().getBooleanExtra("isVIP", false);

        if (!isVip) {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "match_page_show");
            EventTracker.getInstance().trackEvent("match_page_show");
        } else {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "user_match_page_show");
            EventTracker.getInstance().trackEvent("user_match_page_show");
        }

        initBaseView();

        // With keyframes 1, 1.3, 1 over 750 ms and a linear interpolator, the icon grows for about
        // 375 ms and shrinks for about 375 ms on both axes, repeating until onDestroy cancels it.
        pulseAnimator = ValueAnimator.ofFloat(1f, 1.3f, 1f); // 从1倍到1.3倍，然后回到1倍
        pulseAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            binding.likeImage.setScaleX(value);
            binding.likeImage.setScaleY(value);
        });

        SvgaLoader.load("fast_match.svga", binding.backgroundSvg);
        binding.backgroundSvg.setLoops(-1);
        pulseAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ObjectAnimator.INFINITE);
        pulseAnimator.setDuration(750); // 总动画时长为750毫秒
        pulseAnimator.setInterpolator(new LinearInterpolator());
        pulseAnimator.start();

        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(FactMatchActivity.this, "chat_usermatch_match_cancel");
                finishMatch(false);
            }
        });

        // The dots start before the first request so the label moves while the answer is pending.
        startDotsAnimation();

        if (!isVip) {
            requestFastMatch();
        } else {
            requestUserFastMatch();
        }
    }

    @Override
    protected void initListeners() {

    }

    private void requestFastMatch() {
        // Each call sends a fresh random UUID and the current time in milliseconds; results come
        // back on the main thread, where the handlers touch views and the timer field.
        fastMatchDisposable = ApiClient.getApi()
                .fastMatch(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFastMatchResponse, this::onFastMatchError);
    }

    private void onFastMatchResponse(ApiResponse<MatchUser> successApiResponse) throws Exception {
        if (ObjectUtils.isNotNull(successApiResponse)) {
            // A match needs code 200 and non-null data; any other non-null answer starts the retry
            // timer unless one already runs.
            if (successApiResponse.getCode() == 200 && successApiResponse.getData() != null) {
                cancelTimer();
                onMatchSuccessBasic(successApiResponse);
            } else if (timerDisposable == null) {
                startTimer();
            }
        }
        RxUtils.dispose(fastMatchDisposable);
    }

    /**
     * Any error from the request is treated like an unmatched answer: it starts the retry timer if
     * none runs.
     */
    private void onFastMatchError(Throwable throwable) throws Exception {
        if (timerDisposable == null) {
            startTimer();
        }
        RxUtils.dispose(fastMatchDisposable);
    }

    private void requestUserFastMatch() {
        fastMatchDisposable = ApiClient.getApi()
                .userFastMatch(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserMatchResponse, this::onUserMatchError);
    }

    /**
     * VIP counterpart of onFastMatchResponse that also logs a success or fail event for each
     * non-null answer.
     */
    private void onUserMatchResponse(ApiResponse<UserInfo> successApiResponse) throws Exception {
        if (ObjectUtils.isNotNull(successApiResponse)) {
            if (successApiResponse.getCode() == 200 && successApiResponse.getData() != null) {
                cancelTimer();
                MobclickAgent.onEvent(this, "chat_usermatch_match_succ");
                onMatchSuccess(successApiResponse);
            } else {
                MobclickAgent.onEvent(this, "chat_usermatch_match_fail");
                if (timerDisposable == null) {
                    startTimer();
                }
            }
        }
        RxUtils.dispose(fastMatchDisposable);
    }

    private void onUserMatchError(Throwable throwable) throws Exception {
        if (timerDisposable == null) {
            startTimer();
        }
        RxUtils.dispose(fastMatchDisposable);
    }

    /**
     * Ends the screen without a match. Both paths log a fail event; isTimeout picks the cancel or
     * cancel-click events and the matching toast. The timer and handler are left to onDestroy,
     * which follows finish().
     */
    private void finishMatch(boolean isTimeout) {
        if (!isVip) {
            EventTracker.getInstance().trackEvent("match_fail");
        } else {
            MobclickAgent.onEvent(SocialApplication.getInstance(), "user_match_fail");
            EventTracker.getInstance().trackEvent("user_match_fail");
        }
        MobclickAgent.onEvent(SocialApplication.getInstance(), "match_fail");
        RxUtils.dispose(fastMatchDisposable);
        if (isTimeout) {
            if (!isVip) {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "match_cancel");
                EventTracker.getInstance().trackEvent("match_cancel");
            } else {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "user_match_cancel");
                EventTracker.getInstance().trackEvent("user_match_cancel");
            }
            InAppToastHelper.showToast(false, ResourceUtils.getResources().getString(R.string.toast_match_fail), R.drawable.icon_new_fault);
        } else {
            if (!isVip) {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "match_cancel_click");
                EventTracker.getInstance().trackEvent("match_cancel_click");
            } else {
                MobclickAgent.onEvent(SocialApplication.getInstance(), "user_match_cancel_click");
                EventTracker.getInstance().trackEvent("user_match_cancel_click");
            }
            InAppToastHelper.showToast(false, ResourceUtils.getResources().getString(R.string.toast_match_cancel), R.drawable.icon_fast_cancel);
        }
        finish();
    }

    /**
     * The reveal waits 1.5 s; if the screen is left first, onDestroy clears the handler and
     * neither the reveal nor the call event happens.
     */
    private void onMatchSuccess(ApiResponse<UserInfo> successApiResponse) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "match_success");
        MobclickAgent.onEvent(SocialApplication.getInstance(), "user_match_success");
        EventTracker.getInstance().trackEvent("user_match_success");
        handler.postDelayed(() -> showMatchedUser(successApiResponse), 1500);
    }

    private void showMatchedUser(ApiResponse<UserInfo> successApiResponse) {
        UserInfo userInfo = successApiResponse.getData();
        binding.likeImage.setVisibility(View.INVISIBLE);

        // The check keeps Glide from starting a load for an activity that is finishing or already
        // destroyed.
        if (!isDestroyed() && !isFinishing()) {
            Glide.with(binding.iconImage)
                    .load(successApiResponse.getData().getAvatar())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().placeholder(R.drawable.pla_hp))
                    .into(binding.iconImage);
        }
        // The call event follows 2 s after the reveal, 3.5 s after the answer.
        handler.postDelayed(() -> sendMatchSuccessEvent(userInfo), 2000);
    }

    /**
     * Static, so the queued lambda captures only the UserInfo. Posts an IMCallEvent with the user
     * id, a fixed 2 and the converted IM model on the default EventBus.
     */
    private static void sendMatchSuccessEvent(UserInfo userInfo) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "user_match_success_call");
        EventTracker.getInstance().trackEvent("gems_fast_match");
        EventTracker.getInstance().trackEvent("user_match_success_call");
        org.greenrobot.eventbus.EventBus.getDefault().post(new IMCallEvent(userInfo.getUserId(), 2, MessageModelConverter.toImModel(userInfo)));
    }

    /**
     * Non-VIP counterpart of onMatchSuccess: same 1.5 s and 2 s delays, but with MatchUser data
     * and fewer events.
     */
    private void onMatchSuccessBasic(ApiResponse<MatchUser> successApiResponse) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "match_success");
        handler.postDelayed(() -> showMatchedUserBasic(successApiResponse), 1500);
    }

    private void showMatchedUserBasic(ApiResponse<MatchUser> successApiResponse) {
        MatchUser userInfo = successApiResponse.getData();
        binding.likeImage.setVisibility(View.INVISIBLE);
        if (!isDestroyed() && !isFinishing()) {
            Glide.with(binding.iconImage)
                    .load(userInfo.getAvatar())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().placeholder(R.drawable.pla_hp))
                    .into(binding.iconImage);
        }
        handler.postDelayed(() -> sendMatchEvent(userInfo), 2000);
    }

    private static void sendMatchEvent(MatchUser userInfo) {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "match_success_call");
        org.greenrobot.eventbus.EventBus.getDefault().post(new IMCallEvent(userInfo.getUserId(), 2, MessageModelConverter.toImModel(userInfo)));
    }

    @Override
    public void onReady() {

    }

    /**
     * Observable.interval emits tick 0 after 5 s and then one tick every 5 s; ticks are handled on
     * the main thread, and a timer error is only printed.
     */
    private void startTimer() {
        timerDisposable = Observable.interval(5L, 5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimerTick, (Consumer<Throwable>) Throwable::printStackTrace);
    }

    /**
     * Ticks 0 to 11 each re-send the request, at 5, 10, ..., 60 s after the timer started; tick 12
     * arrives at 65 s and ends the match as a timeout. A retry is sent whether or not the previous
     * request has answered.
     */
    private void onTimerTick(Long tick) throws Exception {
        MobclickAgent.onEvent(SocialApplication.getInstance(), "chat_usermatch_match_request_times");
        if (tick >= 12L) {
            cancelTimer();
            finishMatch(true);
        } else {
            if (!isVip) {
                requestFastMatch();
            } else {
                requestUserFastMatch();
            }
        }
    }

    /**
     * Resetting to null lets a later failure start a fresh timer; the checks make the call do
     * nothing when no timer runs.
     */
    private void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    private void startDotsAnimation() {
        handler.post(dotsRunnable);
    }

    /**
     * Leaving the screen ends the match: finish() here leads to onDestroy, which drops any pending
     * reveal or call event.
     */
    @Override
    public void onPause() {
        super.onPause();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The request and timer are disposed first so no callback reaches the views after they go;
        // clearing the handler then stops the dots loop and any queued success steps.
        RxUtils.dispose(fastMatchDisposable);
        cancelTimer();
        handler.removeCallbacksAndMessages(null);
        // The animator is only cancelled and released while it is running.
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            pulseAnimator.cancel();
            pulseAnimator.removeAllListeners();
            pulseAnimator = null;
        }
        super.onDestroy();
    }

}
