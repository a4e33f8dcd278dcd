/*
 * Runs one video call or live-video session on screen. It reads the call extras from its intent
 * and picks between a one-to-one media call and live mode, where user type 5 joins a streaming
 * room at once. Account and stream data come from the intent or through the presenter, and then it
 * logs into the room, publishes the local camera stream and plays the peer's stream. IM listeners
 * for media-call, live-video and gift events move the screen between the calling, incoming,
 * connected and preview-video states and end the call. A single main-thread Handler drives the dot
 * animations, the per-second call timer, the left-time banner, the face check and delayed
 * finishes, and these runnables share mutable fields such as peerUin, liveRoomId, imStreamId,
 * callSessionId, callError and callSeconds. onDestroy unregisters everything, releases the players
 * and may show a call summary or restore a floating audio room.
 */
package com.prisatec.android.zego.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cloud.im.IMLiveVideoListener;
import com.cloud.im.IMMediaCallListener;
import com.cloud.im.ImClient;
import com.cloud.im.MessageCallback;
import com.cloud.im.ImConfig;
import com.cloud.im.adapter.IMLiveVideoAdapter;
import com.cloud.im.adapter.IMMediaCallAdapter;
import com.cloud.im.call.MediaCallManager;
import com.cloud.im.callback.MessageCallbackAdapter;
import com.cloud.im.db.dao.MessageDao;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.type.GiftScene;
import com.cloud.im.model.type.EventType;
import com.cloud.im.model.input.InputItem;
import com.cloud.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.IMMediaCallPermissionInfo;
import com.cloud.im.model.mediacall.CallResultCode;
import com.cloud.im.model.mediacall.MediaCallState;
import com.cloud.im.model.mediacall.MediaCallType;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoAcceptNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCancelNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCloseNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoConnectNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoPermissionRsp;
import com.cloud.im.model.message.GiftData;
import com.cloud.im.model.message.GiftRequestData;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.socket.IMSTracker;
import com.cloud.im.socket.api.TranslateApi;
import com.cloud.im.ui.translate.Translator;
import com.cloud.im.ui.widget.liveinput.LiveInputDialog;
import com.cloud.im.ui.widget.liveinput.listener.OnInputListener;
import com.cloud.im.util.FileUtils;
import com.cloud.im.util.IMLogger;
import com.cloud.im.util.UrlUtils;
import com.cloud.im.util.RspHeadUtil;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseActivity2;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.databinding.ActivityLiveBinding;
import com.prisatec.android.firebase.AnalyticsTracker;
import com.prisatec.android.gift.GiftSender;
import com.prisatec.android.gift.VipEventTracker;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.HomeCard;
import com.prisatec.android.network.model.QuickReplyItem;
import com.prisatec.android.network.model.StreamPrepareResult;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.MessageDialog;
import com.prisatec.android.ui.audio.AudioRoomActivity;
import com.prisatec.android.ui.audio.dialog.QuickMessageDialog;
import com.prisatec.android.ui.audio.floatview.FloatViewManager;
import com.prisatec.android.ui.audio.floatview.FloatViewState;
import com.prisatec.android.ui.audio.helper.AudioRoomHelper;
import com.prisatec.android.ui.me.bean.UserInfo;
import com.prisatec.android.ui.message.MessageModelConverter;
import com.prisatec.android.ui.notification.NotificationHelper;
import com.prisatec.android.ui.pay.PayActivity;
import com.prisatec.android.ui.subscription.SubscriptionActivity;
import com.prisatec.android.util.VideoCacheUtils;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.EventTracker;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.LocaleSaver;
import com.prisatec.android.util.PaySourceTracker;
import com.prisatec.android.network.util.RandomDelay;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.SvgaLoader;
import com.prisatec.android.util.ToastUtils;
import com.prisatec.android.util.lifecycle.ActivityTracker;
import com.prisatec.android.widget.FlipAnimator;
import com.prisatec.android.widget.ToastHelper;
import com.prisatec.android.zego.StreamView;
import com.prisatec.android.zego.ZegoSdkHelper;
import com.prisatec.android.zego.contract.PlayContract;
import com.prisatec.android.zego.log.ZegoLogger;
import com.prisatec.android.zego.manager.LivePlayer;
import com.prisatec.android.zego.manager.LivePublisher;
import com.prisatec.android.zego.stream.LiveStreamManager;
import com.prisatec.android.zego.manager.StreamControlManager;
import com.prisatec.android.zego.manager.StreamViewManager;
import com.prisatec.android.zego.presenter.PlayPresenter;
import com.prisatec.android.zego.ui.dialog.CallSummaryDialog;
import com.prisatec.android.zego.ui.dialog.ReceiveGiftDialog;
import com.prisatec.android.zego.ui.dialog.SendGiftDialog;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Implements PlayContract.PlayView, so the presenter reports results through onLoaded,
 * onNetworkError, onInsufficientBalance and onClose. It also implements com.faceunity.a_2.f, whose
 * a(int, int) method below stores a feedback value and reschedules the face check.
 */
public class LiveActivity extends BaseActivity2 implements com.faceunity.a_2.f, PlayContract.PlayView {
    /**
     * Set to true at the end of onCreate, after setup, and back to false in onDestroy after
     * super.onDestroy. Being static and volatile, it can be read from other classes and threads
     * without an instance.
     */
    public static volatile boolean isActive;
    /**
     * Static flag shared with the timer, the send paths and the face check. setupCall sets it to
     * true except for the live-mode room path, where it stays false until onConnect or onAccept.
     * End paths clear it so that endLiveVideo is sent at most once per connection, and onDestroy
     * clears it.
     */
    public static volatile boolean isCallConnected;
    /**
     * Registered in registerCallbacks and removed in onDestroy. Only one of the media-call and
     * live-video listeners is added, chosen by isLiveMode, but both are removed.
     */
    private IMMediaCallListener mediaCallListener;
    private IMLiveVideoListener liveVideoListener;
    private MessageCallback giftListener;
    /**
     * Peer card from the "USER" extra. It may be null, and several end and accept paths call
     * callee.getUid() without a check.
     */
    private HomeCard callee;
    /**
     * From the IS_PASSIVE extra. When true the incoming layout with accept and decline is shown;
     * otherwise the calling layout with cancel is shown.
     */
    private boolean isPassive;
    /**
     * Starts as the callee's room id and is replaced by STREAM_ID when that is positive. For
     * outgoing calls it is replaced again by the account's stream id, and by the own uid when a
     * preview video exists and the value is still empty. It is the room name passed to loginRoom
     * and the session id in media-call messages.
     */
    private String callSessionId;
    private long peerUin;
    /**
     * IM model of the peer, used as the target for stream messages and gifts. It stays null until
     * a callee is read or onConnect arrives.
     */
    private IMMessage peerInfo;
    /**
     * Read on every tick of callingDotsRunnable, so setting it in showConnectingHint changes the
     * status text from the calling string to the connecting string on the next tick.
     */
    private volatile boolean isConnecting;
    /**
     * Preview video URL from the account data. A non-empty value creates the MediaPlayer, changes
     * the incoming button layout and makes handleAnswer return true instead of opening a pay page.
     */
    private volatile String videoUrl;
    /**
     * Created only in initMediaPlayer, which runs when videoUrl is non-empty. openVipAnswer uses
     * it after checking videoUrl.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Built in setupPlayers. Until then remoteStream is null and swapStreams does nothing.
     */
    private StreamView localStream, remoteStream;
    /**
     * True only in live mode when the own user type is 5. On this path the room is logged into in
     * setupCall, publishing waits for onConnect, and the timer and several end callbacks leave the
     * activity open.
     */
    private boolean isZegoChannel;
    /**
     * Set when playback starts and cleared on failure. Room stream updates restart or stop only
     * this id.
     */
    private String playStreamId;
    /**
     * Own uid. It is also the stream id for publishing, for the CDN target and for the local
     * StreamView.
     */
    private long selfUin;
    /**
     * Set by stopRingingAndVibration. Once set, the publish callback no longer restarts the
     * looping ringtone.
     */
    private boolean isCallEnded;
    /**
     * Holds milliseconds, not seconds: the timer adds or subtracts 1000 per tick and the preview
     * sets it from MediaPlayer.getDuration(). For example, 65000 formats as "01:05" with the UTC
     * mm:ss format.
     */
    private long callSeconds;
    /**
     * Set on the first timer tick so that onVideoPrepared and showCallConnected do not post
     * timerRunnable a second time.
     */
    private volatile boolean isTimerStarted;
    /**
     * Set in showCallConnected. Once it is set, the publish callback stops ringing instead of
     * looping the ringtone.
     */
    private volatile boolean isUiReady;
    /**
     * Taken once from LiveStreamManager.getBeautyControl() for user type 5 and handed to the
     * beauty panel. While it is null, updateFaceCheck returns at once.
     */
    private com.faceunity.a_2 beautyControl;
    /**
     * At most one 5-second countdown exists; the field is null whenever none is running.
     */
    private CountDownTimer noFaceTimer;
    /**
     * From the DURATION extra, or from the media-call connect info. When non-zero, the timer ends
     * the call once callSeconds exceeds it, so both are compared in the same unit.
     */
    private long callDuration;
    /**
     * Last feedback value passed to a(). Zero makes faceCheckRunnable show the face tip.
     */
    private int faceState;
    /**
     * Time the preview video was requested. onVideoPrepared uses it to report how many whole
     * seconds loading took.
     */
    private volatile long videoStartTime;
    /**
     * Loaded stream data, null until onAccountLoaded runs. Accepting an incoming call waits until
     * it is set.
     */
    private StreamPrepareResult accountData;
    /**
     * Account passed in the ACCOUNT_DATA extra. When present, setupCall applies it after 500 ms
     * instead of asking the presenter to load call info.
     */
    private StreamPrepareResult initialAccount;
    /**
     * Set when accept is tapped before account data has arrived, so that onAccountLoaded calls
     * acceptCall once the data is in.
     */
    private boolean isAcceptingPassive;
    /**
     * Loaded with two raw sounds: index 0 is looped while waiting and index 1 is played once when
     * a call ends or is refused.
     */
    private volatile FlipAnimator ringtonePlayer;
    /**
     * Set to null after cancel in stopRingingAndVibration, so any later vibrate in the publish
     * callback is skipped.
     */
    private volatile Vibrator vibrator;
    private boolean isLiveMode;
    /**
     * Live stream id used in the live-video IM calls. It is parsed from the account stream id,
     * where unparsable text gives 0, or copied from accept, connect and permission notifies.
     */
    private int imStreamId;
    private String liveRoomId;
    /**
     * Set on the decline tap before any other check, so a delayed acceptCall from onAccountLoaded
     * returns early.
     */
    private boolean isDeclined;
    /**
     * Once set, the publish callback no longer sends startLiveVideo.
     */
    private boolean isCancelled;
    /**
     * STREAM_ID extra, -1 by default. It is passed to the live heartbeat and to the presenter's
     * exitLive.
     */
    private long intentStreamId;
    /**
     * Uses UTC (set in onCreate) so that a millisecond count formats as elapsed time without a
     * zone offset. openVipAnswer replaces it with a seconds-only pattern for the preview
     * countdown.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
    /**
     * Ensures the accept for an incoming video call is sent once, even if the play state reports
     * success again.
     */
    private volatile boolean hasSentAccept;
    /**
     * FROM_TYPE extra, -1 by default. The value 10005 adds an analytics event when a live call is
     * accepted.
     */
    private int fromType;
    /**
     * Set for the preview video, so the timer counts down from the clip length instead of counting
     * up.
     */
    private volatile boolean isCountingDown;
    /**
     * Milliseconds left, as shown in the left-time banner, decreased by leftTimeRunnable.
     */
    private long leftTime;
    /**
     * Seconds-only UTC format for the left-time banner. For example, 9000 shows "09", and 75000
     * shows "15" because minutes are not part of the pattern.
     */
    private SimpleDateFormat secondFormat = new SimpleDateFormat("ss", Locale.getDefault());

    /**
     * Last error code from a permission response. timerRunnable reads it on every tick to decide
     * whether to end the call.
     */
    public CallResultCode callError;
    /**
     * Ensures startMediaCall is sent once per activity, even when publishing succeeds again after
     * a retry.
     */
    private volatile boolean hasSentVideoRequest;
    private boolean isShowingLeftTime;
    /**
     * When true, onDestroy shows CallSummaryDialog for the callee.
     */
    private boolean shouldShowRating = false;
    /**
     * Fresh RandomDelay value on each account load, in milliseconds. It delays the connecting
     * hint, and plus 2000 ms it delays the pay prompts.
     */
    private volatile int joinDelay;
    /**
     * Grows by 3 dp on every frame of the first pulse animation, so the avatar and its labels rise
     * further each frame.
     */
    private int pulseOffset;
    /**
     * One Date shared by the timer, the left-time banner and onDestroy; each sets it just before
     * formatting.
     */
    private Date currentDate = new Date();
    /**
     * Thirty entries of 1000 ms. With repeat index 0, vibrate alternates one second off and one
     * second on until cancelled.
     */
    private long[] vibrationPattern = new long[30];
    /**
     * The first face check runs after 2 s; updateFaceCheck then sets this to 0, so later checks
     * run on the next handler turn.
     */
    private long faceCheckDelayMs = 2000L;
    /**
     * Cycles the calling status through zero to three dots every 500 ms. The counter never resets,
     * so the phase carries on across text changes.
     */
    private Runnable callingDotsRunnable = new Runnable() {
        int count = 0;
        String dots;
        @Override
        public void run() {
            // count modulo 4 picks the dot string; for example, count 5 gives phase 1 and one dot.
            int phase = count % 4;
            if (phase == 0) dots = "";
            else if (phase == 1) dots = ".";
            else if (phase == 2) dots = "..";
            else dots = "...";
            String text;
            if (isConnecting) {
                text = mContext.getString(R.string.tv_connecting, dots);
            } else {
                text = mContext.getString(R.string.tv_calling, dots);
            }
            ((ActivityLiveBinding) mBinding).callingLayout.tvCallingStatus.setText(text);
            // Reposts itself; it stops only when showCallConnected removes it or onDestroy clears
            // the handler.
            handler.postDelayed(this, 500);
            count++;
        }
    };

    /**
     * Same dot cycle for the incoming layout's loading text. startConnectingAnimation and
     * showCallConnected remove it.
     */
    private Runnable passiveLoadingRunnable = new Runnable() {
        int count = 0;
        String dots;
        @Override
        public void run() {
            int phase = count % 4;
            if (phase == 0) dots = "";
            else if (phase == 1) dots = ".";
            else if (phase == 2) dots = "..";
            else dots = "...";
            ((ActivityLiveBinding) mBinding).incomingLayout.tvLoading
                    .setText(mContext.getString(R.string.tv_passive_call_loading, dots));
            handler.postDelayed(this, 500);
            count++;
        }
    };

    /**
     * Same dot cycle with the connecting string on the incoming layout, started when accept is
     * tapped before account data exists.
     */
    private Runnable connectingRunnable = new Runnable() {
        private int count = 0;
        @Override
        public void run() {
            int phase = count % 4;
            String dots;
            if (phase == 0) dots = "";
            else if (phase == 1) dots = ".";
            else if (phase == 2) dots = "..";
            else dots = "...";
            ((ActivityLiveBinding) mBinding).incomingLayout.tvLoading
                    .setText(mContext.getString(R.string.tv_connecting, dots));
            handler.postDelayed(this, 500);
            count++;
        }
    };


    /**
     * Created on the thread that builds the activity, so every runnable here runs on that thread;
     * onDestroy clears all pending posts and messages.
     */
    private Handler handler = new Handler();

    /**
     * Runs once per second. It first checks the end conditions, then shows the time, steps
     * callSeconds, reposts itself and reports the new value to MediaCallManager.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // The call ends when a non-zero limit is passed or the last error is insufficient
            // balance. For example, with callDuration 60000 the tick where callSeconds is 61000
            // ends it.
            if ((callDuration != 0 && callSeconds > callDuration) || (callError != null && callError == CallResultCode.INSUFFICIENT_BALANCE)) {
                // Without the room channel the activity exits with toast code 1002; on the room
                // channel it only sends the end message below and keeps ticking.
                if (!isZegoChannel){
                    IMLogger.error("live video", "close: error = INSUFFICIENT_BALANCE");
                    exitWithCode(1002);
                    IMSTracker.getInstance().setFinishReason(IMSTracker.FinishReason.Error_INSUFFICIENT_BALANCE);
                }
                // In live mode the end is sent only while connected, and the flag is cleared so
                // later ticks on the room channel do not send it again.
                if (isLiveMode) {
                    if (isCallConnected) {
                        MediaCallManager.getInstance()
                                .endLiveVideo(peerUin, liveRoomId, imStreamId);
                        isCallConnected = false;
                    }
                } else {
                    // This non-live branch is reached only without the room channel, which returns
                    // below, so it runs once; callSeconds goes out truncated to int.
                    int duration = (int) callSeconds;
                    MediaCallManager.getInstance()
                            .endMediaCall(callee.getUid(), MessageModelConverter.toImModel(callee), MediaCallType.VIDEO, duration, callSessionId);
                }
                // Sets the flag so that the summary dialog appears in onDestroy when the account's
                // user type is 5.
                if (!isZegoChannel && accountData != null && accountData.getUserType() == 5) {
                    shouldShowRating = true;
                }
                // Returning without reposting ends the timer for the non-room paths, while the
                // room channel falls through and keeps counting.
                if (!isZegoChannel) return;
            } else if ((callError != null && callError == CallResultCode.MEDIA_CALL_END)) {
                if (!isZegoChannel){
                    exitWithCode(1004);
                    IMSTracker.getInstance().setFinishReason(IMSTracker.getInstance().toFinishReason(callError));
                }
                if (isLiveMode) {
                    if (isCallConnected) {
                        IMLogger.error("live video", "close: error = MEDIA_CALL_END");
                        MediaCallManager.getInstance()
                                .endLiveVideo(peerUin, liveRoomId, imStreamId);
                        isCallConnected = false;
                    }
                } else {
                    int duration = (int) callSeconds;
                    MediaCallManager.getInstance()
                            .endMediaCall(callee.getUid(), MessageModelConverter.toImModel(callee), MediaCallType.VIDEO, duration, callSessionId);
                }
                if (!isZegoChannel && accountData != null && accountData.getUserType() == 5) {
                    shouldShowRating = true;
                }
                if (!isZegoChannel) return;
            }
            // Stops a countdown once it drops below zero. For example, starting at 3000 the
            // display shows 03, 02, 01 and 00, and the tick that would show -1000 stops.
            if (callSeconds < 0 && !isZegoChannel){
                handler.removeCallbacks(this);
                return;
            }
            isTimerStarted = true;
            // The millisecond count is set as a UTC instant, so for example 125000 formats as
            // "02:05".
            currentDate.setTime(callSeconds);

            ((ActivityLiveBinding) mBinding).connectedLayout.tvVideoTime.setText(timeFormat.format(currentDate));
            ((ActivityLiveBinding) mBinding).connectedLayout.tvCallTime.setText(timeFormat.format(currentDate));
            ((ActivityLiveBinding) mBinding).connectedLayout.tvLiveTime.setText(timeFormat.format(currentDate));

            if (isCountingDown) {
                callSeconds = callSeconds - 1000;
            } else {
                callSeconds = callSeconds + 1000;
            }
            // Reposts before reporting, and updateCallTime receives the already stepped value, one
            // second ahead of the display: after 00:05 is shown, 6000 is sent.
            handler.postDelayed(this, 1000);

            MediaCallManager.getInstance().updateCallTime((int) callSeconds);
        }
    };


    /**
     * Delegates to newPresenter, which is protected, so a subclass can supply another
     * PlayCallback.
     */
    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Starts an incoming call (isPassive true) with no duration limit, no account and fromType -1.
     */
    public static void startCall(Context context, HomeCard callee, boolean isLive, long streamId) {
        LiveActivity.startWithOptions(context, callee, true, 0, isLive, streamId, null, -1);
    }

    /**
     * Starts with the given direction and duration limit, no stream id and no account.
     */
    public static void startLiveCall(Context context, HomeCard callee, boolean isLive, boolean isPassive, long callDuration) {
        LiveActivity.startWithOptions(context, callee, isPassive, callDuration, isLive, -1, null, -1);
    }

    /**
     * Builds the same intent as startLiveCall without starting it.
     */
    public static Intent createIntent(Context context, HomeCard callee, boolean isLive, boolean isPassive, long callDuration) {
        return LiveActivity.createFullIntent(context, callee, isPassive, callDuration, isLive, -1, null, -1);
    }

    /**
     * Starts an outgoing call with a prepared account, so setupCall applies that account instead
     * of loading call info.
     */
    public static void startWithAccount(Context context, HomeCard callee, boolean isLive, StreamPrepareResult account, int fromType) {
        LiveActivity.startWithOptions(context, callee, false, 0, isLive, -1, account,fromType);
    }

    public static void startWithOptions(Context context, HomeCard callee, boolean isPassive, long callDuration, boolean isLive, long streamId, StreamPrepareResult account,int fromType) {
        Intent intent = createFullIntent(context, callee, isPassive, callDuration, isLive, streamId, account,fromType);
        context.startActivity(intent);
    }

    /**
     * The extra keys written here are read back in readCallExtras. CLEAR_TOP with SINGLE_TOP
     * reuses an instance that is already on top instead of stacking a second one.
     */
    public static Intent createFullIntent(Context context, HomeCard callee, boolean isPassive, long callDuration, boolean isLive, long streamId, StreamPrepareResult account,int fromType) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Android requires NEW_TASK when an activity is started from a non-Activity context such
        // as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("USER", callee);
        intent.putExtra("IS_PASSIVE", isPassive);
        intent.putExtra("DURATION", callDuration);
        intent.putExtra("IS_LIVE", isLive);
        intent.putExtra("STREAM_ID", streamId);
        intent.putExtra("ACCOUNT_DATA", account);
        intent.putExtra("FROM_TYPE",fromType);
        return intent;
    }

    /**
     * When the IM service reports a logged-out state, only the call notification is cancelled and
     * the activity finishes before any call setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ImConfig.service.isLoggedOut(false)) {
            try {
                callee = (HomeCard) getIntent()
                        .getSerializableExtra("USER");
                if (callee != null) {
                    NotificationHelper.cancelCallNotification(callee.getUid());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
            return;
        }
        IMLogger.info("media call", "\n\n=============video start");
        // The matched uid and current user are cleared before readCallExtras. That method may
        // set a new matched uid from the account extra, so this order matters.
        MediaCallManager.getInstance().setMatchedUid(0L);
        // Drops any pending message from an earlier call before this call's state is read.
        MediaCallManager.getInstance().setPendingMessage(null);
        // readCallExtras must run first: setupCall relies on isLiveMode, isPassive, callSessionId
        // and initialAccount set there.
        readCallExtras();
        setupCall();
        isActive = true;
        // Both formats use UTC so that millisecond counts format as durations rather than local
        // clock times.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        secondFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Decides the call path, shows the first screen, enables capture and starts the preview,
     * registers the IM listeners and wires the buttons that depend on user type.
     */
    protected void setupCall() {
        // Runs first because publish callbacks and end paths play the ringtone player and use the
        // vibration pattern.
        initRingAndVibrator();
        isZegoChannel = isLiveMode && AppPrefs.getInstance().getUserInfo().getUserType() == 5;
        // Every path except the live-mode room channel counts as connected from the start; the
        // room channel waits for onConnect.
        isCallConnected = !isLiveMode || !isZegoChannel;
        // The room channel logs in at once, hides the small video window and shows the connected
        // layout while it waits for a peer.
        if (isZegoChannel) {
            loginZegoRoom();
            ((ActivityLiveBinding) mBinding).connectedLayout.smallVideoContainer.setVisibility(View.INVISIBLE);
            showUiState(10001);
        } else {
            // Other paths show the calling or incoming screen. Account data then comes from the
            // intent after 500 ms, or from the presenter with peerUin and the call source,
            // arriving in onLoaded.
            showInitialState();
            if (initialAccount != null) {
                ((ActivityLiveBinding) mBinding).localVideoView.postDelayed(this::applyAccount, 500);
            } else {
                ((PlayContract.PlayCallback) mPresenter).loadCallInfo(peerUin, PaySourceTracker.getInstance().getCallSource());
            }
        }

        StreamControlManager.getInstance().enableCamera(true);
        StreamControlManager.getInstance().enableMicrophone(true);
        StreamControlManager.getInstance().enableSpeaker(true);
        // The preview starts here only if permission 101 is already granted; otherwise
        // onRequestPermissionsResult starts it.
        requestMediaPermissions();
        if (checkPermission(101)) {
            LivePublisher.getInstance().startPreview(((ActivityLiveBinding) mBinding).localVideoView);
        }

        // Must follow the flag setup, because the listener choice depends on isLiveMode and the
        // heartbeat on isZegoChannel.
        registerCallbacks();
        ((ActivityLiveBinding) mBinding).callingLayout.callingBackground.setBackgroundColor(ResourceUtils.getResources().getColor(R.color.black_70p_color));
        ((ActivityLiveBinding) mBinding).connectedLayout.btnMessage.setOnClickListener(this::onMessageClick);
        // Only user type 5 gets the beauty button; for others the beauty panel is removed from
        // layout.
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            ((ActivityLiveBinding) mBinding).connectedLayout.btnBeauty.setOnClickListener(this::onVideoTap);
            ((ActivityLiveBinding) mBinding).connectedLayout.beautyPanel.hidePanel();
        } else {
            ((ActivityLiveBinding) mBinding).connectedLayout.beautyPanel.setVisibility(View.GONE);
        }

    }
    /**
     * Feeds the account from the intent through the same path as a presenter response.
     */
    private void applyAccount() {
        onAccountLoaded(initialAccount);
    }

    private void onMessageClick(View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "liveroom_message_click");
        showLiveInputDialog();
    }

    private void onVideoTap(View v) {
        showControls();
    }
    /**
     * Hides the floating audio-room view while the call is in front, refreshes the beauty panel
     * and collapses it.
     */
    @Override
    public void onResume() {
        super.onResume();
        FloatViewManager.getInstance().hide();
        ((ActivityLiveBinding) mBinding).connectedLayout.beautyPanel.refreshState();
        hideControls();
    }

    /**
     * Loads both ringtone sounds and fills the vibration pattern with one-second steps.
     */
    private void initRingAndVibrator() {
        ringtonePlayer = new FlipAnimator();
        ringtonePlayer.load(this, new int[]{R.raw.call, R.raw.hung_up});
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        for (int i = 0; i < vibrationPattern.length; i++) {
            vibrationPattern[i] = 1000;
        }
    }

    /**
     * Calls super.initView directly, since this class's own initView is empty. Everything runs
     * inside one try, so any exception skips the remaining extras and the tracker start.
     */
    protected void readCallExtras() {
        super.initView();
        try {
            Intent intent = getIntent();
            callee = (HomeCard) intent
                    .getSerializableExtra("USER");
            // A present callee sets the message list conversation, the peer model, peerUin and the
            // default session id, and cancels its call notification.
            if (callee != null) {
                ((ActivityLiveBinding) mBinding).connectedLayout.messageListView.setConvId(callee.getUid());
                peerInfo = MessageModelConverter.toImModel(callee);
                peerUin = callee.getUid();
                callSessionId = callee.getRoomId();
                NotificationHelper.cancelCallNotification(peerUin);
            }
            selfUin = AppPrefs.getInstance().getUserInfo().getUid();
            isPassive = intent.getBooleanExtra("IS_PASSIVE", false);
            callDuration = intent.getLongExtra("DURATION", 0);
            isLiveMode = intent.getBooleanExtra("IS_LIVE", false);
            intentStreamId = intent.getLongExtra("STREAM_ID", -1);
            fromType = intent.getIntExtra("FROM_TYPE",-1);
            // A positive stream id from the intent replaces the callee's room id as the session
            // id.
            if (intentStreamId > 0) {
                callSessionId = String.valueOf(intentStreamId);
            }
            initialAccount = (StreamPrepareResult) intent.getSerializableExtra("ACCOUNT_DATA");
            // For an outgoing video call with a prepared account, the matched uid is parsed from
            // the account, with empty giving 0. Non-numeric text throws into the outer catch.
            if (!isLiveMode && !isPassive && initialAccount != null) {
                long j = 0;
                if (!TextUtils.isEmpty(initialAccount.getMatchedUid())) {
                    j = Long.parseLong(initialAccount.getMatchedUid());
                }
                MediaCallManager.getInstance().setMatchedUid(j);
            }
            // Starts tracking with the call direction and peer, then records the UI-start step for
            // live or video mode.
            IMSTracker.getInstance().start(isLiveMode, isPassive, peerUin);
            if (isLiveMode) {
                IMSTracker.getInstance().trackStep(isPassive ? IMSTracker.Step.Live_To_UI_Start : IMSTracker.Step.Live_From_UI_Start);
            } else {
                IMSTracker.getInstance().trackStep(isPassive ? IMSTracker.Step.Video_To_UI_Start : IMSTracker.Step.Video_From_UI_Start);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the three IM listeners, wires message-list clicks and registers the listener for the
     * current mode. On the room channel it also starts the live heartbeat with the intent's stream
     * id.
     */
    private void registerCallbacks() {
        // The listener's own isConnected guard makes startPullStream run once, whether the
        // connection is signalled by onConnected or by a MEDIA_CALL_START permission.
        mediaCallListener = new IMMediaCallAdapter() {
            private boolean isConnected;
            @Override
            public void onConnected(IMMediaCallConnectInfo callConnection) {
                // The duration limit is refreshed on every connect, before the guard, so the timer
                // uses the latest value.
                callDuration = callConnection.duration;
                IMLogger.info("media chatting", "onConnected");
                if (!isConnected) {
                    isConnected = true;
                    startPullStream();
                }
            }
            @Override
            public void onAccepted(IMMediaCallAcceptedInfo callAccepted) {
                IMLogger.info("media chatting", "onAccepted");
            }
            // Stores the error for timerRunnable. For an outgoing call not yet connected,
            // MEDIA_CALL_START counts as connected: the permission timer stops and the peer stream
            // is pulled.
            @Override
            public void onPermission(IMMediaCallPermissionInfo permission) {
                IMLogger.info("media chatting", "onPermission" + permission.leftTime);
                callError = permission.error;
                if (!isPassive && !isConnected) {
                    if (callError != null && callError == CallResultCode.MEDIA_CALL_START) {
                        IMLogger.info("media call", "onConnected from permission");
                        MediaCallManager.getInstance()
                                .stopPermissionTimer();
                        isConnected = true;
                        startPullStream();
                    }
                }
                // Every permission response updates the left-time banner, whatever the error.
                showLeftTime(permission.leftTime);
            }
            @Override
            public void onFinished(IMMediaCallFinishInfo callEnd) {
                // Finish notices from anyone other than the peer or the matched uid are ignored.
                if (callEnd.fromUin != peerUin && callEnd.fromUin != MediaCallManager.getInstance().getMatchedUid())
                    return;
                IMLogger.info("media chatting", "onFinished");
                // Each finish type plays the end sound, shows its toast and finishes after
                // finishCall's delay; only a normal END with a type 5 account asks for the summary
                // dialog.
                if (callEnd.finishType == MediaCallState.DECLINE_BY) {
                    ringtonePlayer.play(1);
                    finishCall(this::finishDeclined, ResourceUtils.getResources().getString(R.string.toast_call_declined));
                    IMSTracker.getInstance().setFinishReason(IMSTracker.FinishReason.DeclineBy);
                } else if (callEnd.finishType == MediaCallState.CANCEL || callEnd.finishType == MediaCallState.CANCEL_BY) {
                    ringtonePlayer.play(1);
                    finishCall(this::finishCancelled, ResourceUtils.getResources().getString(R.string.toast_call_canceled));
                    IMSTracker.getInstance().setFinishReason(callEnd.finishType == MediaCallState.CANCEL_BY ? IMSTracker.FinishReason.CancelBy : IMSTracker.FinishReason.Cancel);
                } else {
                    if (callEnd.finishType == MediaCallState.END) {
                        if (accountData != null && accountData.getUserType() == 5) {
                            shouldShowRating = true;
                        }
                    }
                    finishCall(this::finishEnded, ResourceUtils.getResources().getString(R.string.toast_call_ended));
                    IMSTracker.getInstance().setFinishReason(IMSTracker.FinishReason.CloseBy);
                }
                // Asks other screens to refresh the user info after the call ends, whatever the
                // finish type.
                EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
            }
            private void finishDeclined() {
                finish();
            }
            private void finishCancelled() {
                finish();
            }
            private void finishEnded() {
                finish();
            }
            @Override
            public void onError(IMMediaCallErrorInfo callError) {
                IMLogger.info("media", "onError");
                if (callError.error == CallResultCode.OTHER_BUSY) {
                    ringtonePlayer.play(1);
                    HashMap<String, String> event = new HashMap<>();
                    event.put("user_property", VipEventTracker.getInstance().getUserRole());
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "match_busy", event);
                    finishCall(this::finishBusy, ResourceUtils.getResources().getString(R.string.toast_line_busy));
                    IMSTracker.getInstance().setFinishReason(IMSTracker.getInstance().toFinishReason(callError.error));
                } else if (callError.error == CallResultCode.MEDIA_CALL_CANCEL) {
                    ringtonePlayer.play(1);
                    finishCall(this::finishCancel, ResourceUtils.getResources().getString(R.string.toast_call_canceled));
                    IMSTracker.getInstance().setFinishReason(IMSTracker.getInstance().toFinishReason(callError.error));
                } else {
                    finishCallDefault(this::finishError);
                    IMSTracker.getInstance().setFinishReason(IMSTracker.getInstance().toFinishReason(callError.error));
                }
            }
            private void finishBusy() {
                finish();
            }
            private void finishCancel() {
                finish();
            }
            private void finishError() {
                finish();
            }
        };
        // Has its own isConnected guard, separate from the media-call listener's, for live accept
        // and permission events.
        liveVideoListener = new IMLiveVideoAdapter() {
            private boolean isConnected;
            @Override
            public void onAccept(IMLiveVideoAcceptNotify acceptNotify) {
                if (!isConnected) {
                    IMSTracker.getInstance()
                            .setRoomId(acceptNotify.roomId);
                    peerUin = acceptNotify.fromUin;
                    liveRoomId = acceptNotify.roomId;
                    imStreamId = acceptNotify.streamId;
                    isConnected = true;
                    isCallConnected = true;
                    startPullStream();
                }
                if (fromType == 10005){
                    MobclickAgent.onEvent(LiveActivity.this, "invite_accept_click_success");
                }
            }
            @Override
            public void onConnect(IMLiveVideoConnectNotify callNotify) {
                ((ActivityLiveBinding) mBinding).connectedLayout.messageListView.setConvId(callNotify.fromUin);
                peerInfo = MessageModelConverter.toImModel(callNotify);
                peerUin = callNotify.fromUin;
                liveRoomId = callNotify.roomId;
                imStreamId = callNotify.streamId;
                IMSTracker.getInstance()
                        .restart(isLiveMode, isPassive, peerUin, true);
                IMSTracker.getInstance()
                        .setRoomId(callNotify.roomId);
                startPublishStream();
                ((ActivityLiveBinding) mBinding).connectedLayout.smallVideoContainer.setVisibility(View.VISIBLE);
                ((ActivityLiveBinding) mBinding).connectedLayout.btnKickOut.setVisibility(View.VISIBLE);
                ((ActivityLiveBinding) mBinding).connectedLayout.waitingView.setVisibility(View.GONE);
                // Keeps the remote StreamView's id in step with the new peer so that later swaps
                // use the right stream.
                if (remoteStream != null) {
                    remoteStream.streamId = String.valueOf(peerUin);
                }
                IMSTracker.getInstance().trackStep(IMSTracker.Step.Live_To_ZEGO_Pull);
                LivePlayer.getInstance().startPlaying(String.valueOf(peerUin), ((ActivityLiveBinding) mBinding).localVideoView);
                isCallConnected = true;
                updateFaceCheck();
            }
            @Override
            public void onClose(IMLiveVideoCloseNotify closeNotify) {
                if (peerUin > 0 && closeNotify.fromUin != peerUin) {
                    return;
                }
                isCallConnected = false;
                if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                    resetCallView();
                    updateFaceCheck();
                    IMSTracker.getInstance().setFinishReason(IMSTracker.FinishReason.CloseBy);
                } else {
                    finishCallDefault(this::finishClose);
                    IMSTracker.getInstance().setFinishReason(IMSTracker.FinishReason.CloseBy);
                }
                if (!isZegoChannel && accountData != null && accountData.getUserType() == 5) {
                    shouldShowRating = true;
                }
            }
            private void finishClose() {
                finish();
            }

            @Override
            public void onCancel(IMLiveVideoCancelNotify cancelNotify) {
                if (peerUin > 0 && cancelNotify.fromUin != peerUin) {
                    return;
                }
                isCallConnected = false;
                if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                    resetCallView();
                    updateFaceCheck();
                    IMSTracker.getInstance().setFinishReason(IMSTracker.FinishReason.CancelBy);
                } else {
                    finishCallDefault(this::finishCancel);
                    IMSTracker.getInstance().setFinishReason(IMSTracker.FinishReason.CancelBy);
                }
                isCancelled = true;
                if (!isZegoChannel && accountData != null && accountData.getUserType() == 5) {
                    shouldShowRating = true;
                    IMSTracker.getInstance().setFinishReason(IMSTracker.FinishReason.CancelBy);
                }
            }
            private void finishCancel() {
                finish();
            }
            @Override
            public void onPermission(IMLiveVideoPermissionRsp permissionRsp) {
                callError = permissionRsp.error;
                if (!isZegoChannel && !isConnected && callError != null && callError == CallResultCode.MEDIA_CALL_START) {
                    IMLogger.info("live video", "onConnected from permission");
                    peerUin = permissionRsp.fromUin;
                    liveRoomId = permissionRsp.roomId;
                    imStreamId = permissionRsp.streamId;
                    MediaCallManager.getInstance()
                            .stopPermissionTimer();
                    isConnected = true;
                    isCallConnected = true;
                    startPullStream();
                } else if (callError != null && callError == CallResultCode.MEDIA_CALL_CANCEL) {
                    if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                        resetCallView();
                    } else {
                        finishCallDefault(this::finishEnded);
                        IMSTracker.getInstance().setFinishReason(IMSTracker.getInstance().toFinishReason(callError));
                    }
                    isCallConnected = false;
                    if (!isZegoChannel && accountData != null && accountData.getUserType() == 5) {
                        shouldShowRating = true;
                    }
                }
                showLeftTime(permissionRsp.leftTime);
            }
            private void finishEnded() {
                finish();
            }
            @Override
            public void onError(IMMediaCallErrorInfo callError) {
                if (!isZegoChannel && callError.error == CallResultCode.OTHER_BUSY) {
                    ringtonePlayer.play(1);
                    finishCall(this::finishBusy, ResourceUtils.getResources().getString(R.string.toast_line_busy));
                    IMSTracker.getInstance().setFinishReason(IMSTracker.getInstance().toFinishReason(callError.error));
                } else if (!isZegoChannel && (callError.error == CallResultCode.MEDIA_CALL_CANCEL || callError.error == CallResultCode.MEDIA_CALL_END)) {
                    ringtonePlayer.play(1);
                    finishCall(this::finishCancelled, ResourceUtils.getResources().getString(R.string.toast_call_canceled));
                    IMSTracker.getInstance().setFinishReason(IMSTracker.getInstance().toFinishReason(callError.error));
                } else if (!isZegoChannel) {
                    finishCallDefault(this::finishError);
                    IMSTracker.getInstance().setFinishReason(IMSTracker.getInstance().toFinishReason(callError.error));
                }
            }
            private void finishBusy() {
                finish();
            }
            private void finishCancelled() {
                finish();
            }
            private void finishError() {
                finish();
            }
        };
        // Outgoing gift results only react to insufficient balance. Incoming gifts animate when
        // their effect file is already on disk and otherwise show a dialog with the gift image.
        giftListener = new MessageCallbackAdapter() {
            @Override
            public void onMessageSent(EventType result, Object extensionData) {
                if (result == EventType.INSUFFICIENT_BALANCE) {
                    InAppToastHelper.showErrorToast(1002);
                } else if (result == EventType.GIFT_SENT_SUCCESS) {
                }
            }
            @Override
            public void onMessageReceived(MessageRecord message, GiftData gift) {
                // The effect plays only when its file exists locally. The message is then marked
                // as shown and saved, so the effect state is stored with the message.
                if (RspHeadUtil.isNotEmpty(gift.effect) && FileUtils.exists(
                        FileUtils.getEffectDir() + UrlUtils
                                .toFileName(gift.effect))) {
                    showGiftAnimation(IMGiftBean.fromMsgGift(gift));
                    gift.isDynamicShowed = true;
                    MessageDao.getInstance().update(message);
                } else {
                    ReceiveGiftDialog.newInstance(getSupportFragmentManager(), gift.image,
                            1001).show();
                }
            }
        };
        ((ActivityLiveBinding) mBinding).connectedLayout.messageListView.setItemClickCallback(this::onMessageAction);
        if (isLiveMode) {
            ImClient.getInstance().addListener(liveVideoListener);
        } else {
            ImClient.getInstance().addListener(mediaCallListener);
        }
        ImClient.getInstance().addListener(giftListener);
        if (isZegoChannel) {
            // The heartbeat takes an int, so the long stream id from the intent is cast down.
            MediaCallManager.getInstance().startLiveHeartbeat((int) intentStreamId);
        }
    }

    /**
     * Handles taps on message-list items. Translation sets state 1, then tries the client
     * translator and falls back to the server API; gift-request taps open the gift sender with the
     * requested gift.
     */
    private void onMessageAction(View v, String action, MessageRecord msg, int index) {
        switch (action) {
            case "ACTION_CLICK_TRANSLATE":
                msg.tranlateState = 1;
                ((ActivityLiveBinding) mBinding).connectedLayout.messageListView.refreshItem(index);
                // Builds the language tag from the saved locale, adding the country when set; for
                // example, "pt" with country "BR" gives "pt-BR".
                String language = LocaleSaver.getLocale(SocialApplication.getAppContext()).getLanguage();
                if (!TextUtils.isEmpty(LocaleSaver.getLocale(SocialApplication.getAppContext()).getCountry())) {
                    language = language + "-" + LocaleSaver.getLocale(SocialApplication.getAppContext()).getCountry();
                }
                IMLogger.info("translate", "language=" + language);
                HashMap<String, String> map = new HashMap<>();
                map.put("language", language);
                MobclickAgent.onEvent(this, "chat_translate", map);
                EventTracker.getInstance().trackSimpleEvent("chat_translate_client_try_times");
                Translator.translate(language, msg.getContent(), new Translator.Callback() {
                    @Override
                    public void onSuccess(String translateResult) {
                        EventTracker.getInstance().trackSimpleEvent("chat_translate_client_succ_times");
                        msg.tranlateState = 2;
                        msg.tranlatedContent = translateResult;
                        ((ActivityLiveBinding) mBinding).connectedLayout.messageListView.refreshItem(index);
                    }
                    @Override
                    public void onFailed(String errorMsg) {
                        // When the client translator fails, the server API is tried with the
                        // sender's user type; an API success also logs gem spending at the stored
                        // translation price.
                        EventTracker.getInstance().trackSimpleEvent("chat_translate_client_fail_times");
                        EventTracker.getInstance().trackSimpleEvent("chat_translate_api_try_times");
                        ImConfig.service.translate(msg.getContent(), msg.fromUserType, new TranslateApi.TranslateApiCallback() {
                            @Override
                            public void onSuccess(String translateResult) {
                                EventTracker.getInstance().trackSimpleEvent("chat_translate_api_succ_times");
                                msg.tranlateState = 2;
                                msg.tranlatedContent = translateResult;
                                ((ActivityLiveBinding) mBinding).connectedLayout.messageListView.refreshItem(index);
                                Map<String, Object> map = new HashMap<>();
                                map.put("item_name", "translate");
                                map.put("virtual_currency_name", "gem");
                                map.put("value", String.valueOf(AppPrefs.getInstance().getTranslationPrice()));
                                AnalyticsTracker.getInstance().logEvent("spend_virtual_currency", map);
                            }
                            @Override
                            public void onFailure(int code) {
                                EventTracker.getInstance().trackSimpleEvent("chat_translate_api_fail_times");
                                msg.tranlateState = 2;
                                ((ActivityLiveBinding) mBinding).connectedLayout.messageListView.refreshItem(index);
                                if (code > 0) {
                                    showTranslateUnlockDialog(code);
                                }
                            }
                        });
                    }
                });
                break;
            case "ACTION_CLICK_ITEM":

                break;
            case "ACTION_CLICK_GIFT_REQUEST_SEND":
                if (msg.extensionData instanceof GiftRequestData) {
                    showGiftPanel(IMGiftBean.fromMsgGiftRequest((GiftRequestData) msg.extensionData));
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_gift_request_sent_click");
                }
                break;
        }
    }


    /**
     * Opens the text input; each send goes through sendStreamMessage with the rules below.
     */
    private void showLiveInputDialog() {
        LiveInputDialog inputDialog = new LiveInputDialog(this, R.style.IMLiveEditDialog, true);
        inputDialog.setInputListener(new OnInputListener() {
            @Override
            public void onSend(String text, List<InputItem> items) {
                // A message goes to the peer only while connected. A stream id that is not set yet
                // becomes 1. Otherwise it is still sent, addressed to uid 0 with an empty
                // IMMessage.
                if (RspHeadUtil.isNotEmpty(text) && peerInfo != null && isCallConnected) {
                    MediaCallManager.getInstance().sendStreamMessage(peerInfo.getUin(),
                            peerInfo, imStreamId > 0 ? imStreamId : 1, text);
                } else {
                    MediaCallManager.getInstance().sendStreamMessage(0L, new IMMessage(), 1, text);

                }
            }
            @Override
            public void onTextChanged(String text) {
            }
            @Override
            public void onPanelToggle(boolean show) {
            }
        });
        inputDialog.show();
    }

    /**
     * The buy dialog shows the price and buys translation on OK. Otherwise the VIP dialog opens
     * the subscription page on OK.
     */
    public void showTranslateUnlockDialog(final int price) {
        if (isVipPrompt()) {
            MessageDialog dialog = MessageDialog.newInstance(getSupportFragmentManager(), true, false,
                    getString(R.string.tips), String.format(getString(R.string.translate_buy), price), getString(R.string.unlock_now), getString(R.string.tv_cancel));
            dialog.show();
            dialog.setCancelListener(v -> dismissDialog(dialog, v));
            dialog.setOkListener(v -> onTranslateBuyClick(dialog, price, v));
        } else {
            MessageDialog dialog = MessageDialog.newInstance(getSupportFragmentManager(), true, false,
                    getString(R.string.tips), getString(R.string.translate_vip), getString(R.string.get_vip), getString(R.string.tv_cancel));
            dialog.show();
            dialog.setCancelListener(v -> dismissOnCancel(dialog, v));
            dialog.setOkListener(v -> onSubscribeClick(dialog, v));
        }
    }

    private static void dismissDialog(MessageDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Checks the cached gem count first. With enough gems it sends the buy request with a random
     * UUID and the current time, on the io scheduler with results on the main thread; otherwise it
     * opens the pay page.
     */
    private void onTranslateBuyClick(MessageDialog dialog, int price, View v) {
        dialog.dismiss();
        if (AppPrefs.getInstance().getUserInfo().getGems() >= price) {
            ApiClient.getService().translateBuy(UUID.randomUUID().toString(), System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LiveActivity::onTranslateBuySuccess, LiveActivity::onTranslateBuyError);
        } else {
            InAppToastHelper.showErrorToast(1002);
            PayActivity.startNoBalance(this, false);
        }
    }
    /**
     * A valid response whose data is true shows the unlocked toast, anything else shows error
     * toast 1002, and the user info is refreshed either way.
     */
    private static void onTranslateBuySuccess(ApiResponse t1) throws Exception {
        if (ObjectUtils.isValid(t1) && (Boolean) t1.getData()) {
            InAppToastHelper.showToast(false, ResourceUtils.getResources().getString(R.string.translate_unlocked), R.drawable.icon_new_correct);
        } else {
            InAppToastHelper.showErrorToast(1002);
        }
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
    }

    private static void onTranslateBuyError(Throwable e) throws Exception {
        e.printStackTrace();
        InAppToastHelper.showErrorToast(1002);
    }


    private static void dismissOnCancel(MessageDialog dialog, View v) {
        dialog.dismiss();
    }

    private void onSubscribeClick(MessageDialog dialog, View v) {
        dialog.dismiss();
        InAppToastHelper.showErrorToast(1001);
        SubscriptionActivity.launchAtPosition(this, 1);
    }

    /**
     * Returns false when no user info is stored. Otherwise the buy dialog is used for VIP 1 users
     * or when the peer's user type is 2.
     */
    private boolean isVipPrompt() {
        if (RspHeadUtil.isNull(AppPrefs.getInstance().getUserInfo())) {
            return false;
        }
        return (AppPrefs.getInstance().getUserInfo().getVip() == 1 || peerInfo.getUserType() == 2);
    }
    /**
     * Returns 0 for null, empty or non-numeric text, since Integer.parseInt throws
     * NumberFormatException for all of them; for example, "abc" gives 0.
     */
    private int parseIntSafe(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns the host to the waiting state: the small window and kick-out are hidden, the streams
     * are swapped back, and publishing restarts as a preview under the own uid.
     */
    private void resetCallView() {
        ((ActivityLiveBinding) mBinding).connectedLayout.smallVideoContainer.setVisibility(View.INVISIBLE);
        ((ActivityLiveBinding) mBinding).connectedLayout.btnKickOut.setVisibility(View.INVISIBLE);
        swapStreams();
        LivePublisher.getInstance().stopPublishing();
        LivePublisher.getInstance().setStreamId(String.valueOf(selfUin));
        LivePublisher.getInstance().startPreview(((ActivityLiveBinding) mBinding).localVideoView);
    }

    /**
     * The incoming screen hides its buttons first; setupCalleeLayout, reached through
     * showUiState(10005), sets their visibility again. The calling screen starts the dot
     * animation.
     */
    private void showInitialState() {
        if (isPassive) {
            ((ActivityLiveBinding) mBinding).incomingLayout.btnDecline.setVisibility(View.INVISIBLE);
            ((ActivityLiveBinding) mBinding).incomingLayout.tvDecline.setVisibility(View.INVISIBLE);
            ((ActivityLiveBinding) mBinding).incomingLayout.btnAccept.setVisibility(View.INVISIBLE);
            ((ActivityLiveBinding) mBinding).incomingLayout.tvAccept.setVisibility(View.INVISIBLE);
            showUiState(10005);
        } else {
            showUiState(10000);
            startCallingAnimation();
        }
    }

    /**
     * Records the login step and room ids for tracking, then logs into the room named by
     * callSessionId; the result arrives in onLoginRoomResult.
     */
    private void loginZegoRoom() {
        if (isLiveMode) {
            IMSTracker.getInstance().trackStep(isPassive ? IMSTracker.Step.Live_To_ZEGO_Login : IMSTracker.Step.Live_From_ZEGO_Login);
            IMSTracker.getInstance()
                    .setRoomId(liveRoomId);
            if (isPassive) {
                IMSTracker.getInstance().setStreamId(callSessionId);
                IMSTracker.getInstance().setStartTime(System.currentTimeMillis());
            }
        } else {
            IMSTracker.getInstance().trackStep(isPassive ? IMSTracker.Step.Video_To_ZEGO_Login : IMSTracker.Step.Video_From_ZEGO_Login);
            IMSTracker.getInstance().setRoomId(callSessionId);
        }
        LiveStreamManager.getInstance().loginRoom(callSessionId,1, this::onLoginRoomResult);
    }
    /**
     * On success the publisher and player callbacks are installed, in that order. On failure the
     * error is logged and shown, and the activity stays open.
     */
    private void onLoginRoomResult(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
        IMSTracker.getInstance().setLoginResult(errorCode);
        if (errorCode == 0) {
            ZegoLogger.getInstance().log(LivePublisher.class, "登录房间成功, errorCode : %s", errorCode);
            startPublishing();
            startPlaying();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("error_code", String.valueOf(errorCode));
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "zego_loginroom_failed", map);
            ZegoLogger.getInstance().log(LivePublisher.class, "登录房间失败, errorCode : %s", errorCode);
            ToastUtils.createToastWithText(this, "登录房间失败,code + " + errorCode, 0).show();
        }
    }

    /**
     * Installs the publish callback and the mute click handler. startPlaying, called right after,
     * sets another room callback. Outside the room channel publishing starts at the end; the room
     * channel publishes in onConnect.
     */
    private void startPublishing() {
        LivePublisher.getInstance().setPublisherCallback(new IZegoLivePublisherCallback() {
            @Override
            public void onPublishStateUpdate(int errorCode, String streamId, HashMap<String, Object> info) {
                IMSTracker.getInstance().setPublishResult(errorCode);
                // Until the connected UI is shown, each publish update loops the first ringtone,
                // unless ringing was already stopped.
                if (isUiReady) {
                    stopRingingAndVibration();
                } else if (!isCallEnded) ringtonePlayer.playLoop(0, true);
                if (errorCode == 0) {
                    IMLogger.info("media call", "推流成功, streamID: " + streamId);
                    ZegoLogger.getInstance().log(LivePublisher.class, "推流成功, streamID : %s", streamId);
                    // An incoming call outside the room channel vibrates only when the vibrate
                    // preference is on.
                    if (isPassive && !isZegoChannel){
                        if (!AppPrefs.getInstance().isVibrate()){
                        }else {
                            if (vibrator != null)vibrator.vibrate(vibrationPattern, 0);
                        }
                    } else if (isLiveMode) {

                        // An outgoing live call starts the IM request with the stream id from the
                        // intent's account. A missing account or unparsable id leaves 0 and only
                        // logs, and a cancelled call does not start.
                        if (!isZegoChannel) {
                            int streamId2 = 0;
                            try {
                                streamId2 = Integer.parseInt(initialAccount.getStreamId());
                            } catch (Exception e) {
                            }
                            if (streamId2 > 0 && !isCancelled) {
                                IMSTracker.getInstance().trackStep(IMSTracker.Step.Live_From_IM_Start);
                                MediaCallManager.getInstance()
                                        .startLiveVideo(peerUin, MessageModelConverter.toImModel(callee), initialAccount
                                                .getRoomId(), streamId2);
                            } else {
                                IMLogger.error("live video", "streamId is 0 or empty");
                            }
                        } else {
                            // On the room channel a successful publish accepts the live video with
                            // the ids copied in onConnect.
                            IMSTracker.getInstance().trackStep(IMSTracker.Step.Live_To_IM_Accept);
                            MediaCallManager.getInstance()
                                    .acceptLiveVideo(peerUin, liveRoomId, imStreamId);
                            if (imStreamId == 0) {
                                IMLogger.error("live video", "streamId is 0 or empty");
                            }
                        }
                    } else {
                        // The video request is sent once. When tryAutoAnswer returns true the
                        // method returns before hasSentVideoRequest is set, so a later success
                        // runs the check again.
                        if (!hasSentVideoRequest) {
                            if (tryAutoAnswer(accountData)) return;

                            IMSTracker.getInstance().trackStep(IMSTracker.Step.Video_From_IM_Start);
                            MediaCallManager.getInstance()
                                    .startMediaCall(callee.getUid(), MessageModelConverter.toImModel(callee), callSessionId, MediaCallType.VIDEO);
                        }
                        hasSentVideoRequest = true;
                    }
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("error_code", String.valueOf(errorCode));
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "zego_push_failed", map);
                    IMLogger.info("media call", "推流失败, streamID: " + streamId + " errorCode: " + errorCode);
                    ZegoLogger.getInstance().log(LivePublisher.class, "推流失败, streamID : %s, errorCode : %d", streamId, errorCode);
                    // Any publish failure except error code 10000105 starts another publish
                    // attempt.
                    if (errorCode != 10000105) {
                        startPublishStream();
                    }
                }
            }

            @Override
            public void onJoinLiveRequest(int requestId, String fromUserID, String s1, String s2) {

            }

            @Override
            public void onPublishQualityUpdate(String s, ZegoPublishStreamQuality zegoPublishStreamQuality) {

            }

            @Override
            public void onCaptureVideoSizeChangedTo(int i, int i1) {

            }

            @Override
            public void onMixStreamConfigUpdate(int i, String s, HashMap<String, Object> hashMap) {

            }

            @Override
            public AuxData onAuxCallback(int datalen) {
                return null;
            }

            @Override
            public void onCaptureVideoFirstFrame() {

            }

            @Override
            public void onCaptureAudioFirstFrame() {

            }
        });
        ((ActivityLiveBinding) mBinding).connectedLayout.btnMute.setOnClickListener(this::onToggleMute);
        LiveStreamManager.getInstance().setRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onKickOut(int reason, String roomID, String customReason) {

            }

            @Override
            public void onRecvCustomCommand(String userId, String userName, String roomId, String content) {
            }

            @Override
            public void onDisconnect(int errorCode, String roomID) {
                ZegoLogger.getInstance().log(LivePublisher.class, "房间与server断开连接", roomID);
            }

            @Override
            public void onReconnect(int errorCode, String roomID) {

            }

            @Override
            public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomID) {

            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] streamList, String roomID) {

            }

            @Override
            public void onTempBroken(int errorCode, String roomID) {

            }
        });
        // Outside the room channel publishing starts as soon as the callbacks are in place.
        if (!isZegoChannel) {
            startPublishStream();
        }
    }
    /**
     * Flips isMuted and passes the new value to setAudioEnabled; starting from true, the first tap
     * passes false.
     */
    private void onToggleMute(View v) {
        isMuted = !isMuted;
        StreamControlManager.getInstance().setAudioEnabled(isMuted);

    }
    private boolean isMuted = true;
    /**
     * Only installs the player and room callbacks and builds the stream views; playback itself
     * starts in startPullStream or onConnect.
     */
    private void startPlaying() {
        LivePlayer.getInstance().setPlayerCallback(new IZegoLivePlayerCallback() {
            @Override
            public void onPlayStateUpdate(int errorCode, String streamId) {
                IMSTracker.getInstance().setPlayResult(errorCode);
                if (errorCode == 0) {
                    // For an incoming video call, the accept goes out once, when the peer's stream
                    // first plays.
                    if (isPassive && !isLiveMode && !hasSentAccept) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("user_property", VipEventTracker.getInstance().getUserRole());
                        map.put("action", "accept");
                        MobclickAgent.onEvent(SocialApplication.getAppContext(), "match_action", map);
                        IMSTracker.getInstance().trackStep(IMSTracker.Step.Video_To_IM_Accept);
                        MediaCallManager.getInstance()
                                .acceptMediaCall(callee.getUid(), callSessionId, MediaCallType.VIDEO);
                        hasSentAccept = true;
                    }
                    // Records the playing stream, shows and swaps the small window, marks the
                    // connected step and time, then switches to the connected UI and sets the view
                    // mode.
                    playStreamId = streamId;
                    IMLogger.info("media call", "拉流成功, streamID: " + streamId);
                    ZegoLogger.getInstance().log(LivePublisher.class, "拉流成功, streamID : %s", streamId);
                    ((ActivityLiveBinding) mBinding).connectedLayout.smallVideoContainer.setVisibility(View.VISIBLE);
                    swapStreams();
                    if (isLiveMode) {
                        IMSTracker.getInstance().trackStep(isPassive ? IMSTracker.Step.Live_To_UI_Connected : IMSTracker.Step.Live_From_UI_Connected);
                    } else {
                        IMSTracker.getInstance().trackStep(isPassive ? IMSTracker.Step.Video_To_UI_Connected : IMSTracker.Step.Video_From_UI_Connected);
                    }
                    IMSTracker.getInstance().setConnectedTime(System.currentTimeMillis());

                    showUiState(10001);
                    StreamControlManager.getInstance().setViewMode(1, playStreamId);
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("error_code", String.valueOf(errorCode));
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "zego_play_failed", map);
                    playStreamId = null;
                    IMLogger.info("media call", "拉流失败, streamID: " + streamId + " errorCode: " + errorCode);
                    ZegoLogger.getInstance().log(LivePublisher.class, "拉流失败, streamID : %s, errorCode : %d", streamId, errorCode);
                }
            }

            @Override
            public void onInviteJoinLiveRequest(int i, String s, String s1, String s2) {

            }

            @Override
            public void onRecvEndJoinLiveCommand(String userID, String userName, String roomID) {

            }

            @Override
            public void onVideoSizeChangedTo(String streamID, int width, int height) {

            }

            @Override
            public void onPlayQualityUpdate(String s, ZegoPlayStreamQuality zegoPlayStreamQuality) {

            }
        });

        LiveStreamManager.getInstance().setRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onKickOut(int reason, String roomID, String customReason) {

            }

            @Override
            public void onRecvCustomCommand(String userId, String userName, String roomId, String content) {

            }

            @Override
            public void onDisconnect(int errorCode, String roomID) {

            }

            @Override
            public void onReconnect(int errorCode, String roomID) {

            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] streamList, String roomID) {

            }

            @Override
            public void onTempBroken(int errorCode, String roomID) {

            }

            @Override
            public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomID) {
                for(ZegoStreamInfo zegoStreamInfo : streamList) {
                    ZegoLogger.getInstance().log(LivePublisher.class, "Added" + zegoStreamInfo.streamID);
                    if (!isZegoChannel) {
                        if (zegoStreamInfo.streamID.equals(playStreamId)) {
                            if ( type == 2001) {
                                //拉流
                                LivePlayer.getInstance().startPlaying(playStreamId, ((ActivityLiveBinding) mBinding).localVideoView);
                            } else if (type == 2002) {
                                //断流
                                LivePlayer.getInstance().stopPlaying(playStreamId);
                            }
                        }
                    }
                }
            }
        });
        setupPlayers();
    }

    private void setupPlayers() {
        // The local view uses the own uid. The remote view uses the matched uid when it is
        // positive and peerUin otherwise, the same rule as startPullStream, so both refer to the
        // same stream.
        List<StreamView> models = new ArrayList<>();
        localStream = new StreamView(((ActivityLiveBinding) mBinding).localVideoView, true, String.valueOf(selfUin));
        localStream.setLiveRoom(LiveStreamManager.getInstance().getLiveRoom());
        localStream.setDisplayMode(StreamViewManager.getInstance().getDisplayMode());

        long peerId;
        if (MediaCallManager.getInstance().getMatchedUid() > 0) {
            peerId = MediaCallManager.getInstance().getMatchedUid();
        } else {
            peerId = peerUin;
        }
        remoteStream = new StreamView(((ActivityLiveBinding) mBinding).connectedLayout.remoteVideoView, false, String.valueOf(peerId));
        remoteStream.setLiveRoom(LiveStreamManager.getInstance().getLiveRoom());
        remoteStream.setDisplayMode(StreamViewManager.getInstance().getDisplayMode());
        models.add(localStream);
        models.add(remoteStream);
        StreamViewManager.getInstance().setStreamViews(models);
        ((ActivityLiveBinding) mBinding).connectedLayout.smallVideoContainer.setOnClickListener(v -> onVideoSwitchClick(v));
    }

    private void onVideoSwitchClick(View v) {
        swapStreams();
    }


    /**
     * Records the push step. When the config's CDN flag is 1 it adds a publish target made of the
     * stored URL prefix and the own uid, then publishes under the own uid; a rejected publish is
     * only logged.
     */
    private void startPublishStream() {
        if (isLiveMode) {
            IMSTracker.getInstance().trackStep(isPassive ? IMSTracker.Step.Live_To_ZEGO_Push : IMSTracker.Step.Live_From_ZEGO_Push);
        } else {
            IMSTracker.getInstance().trackStep(isPassive ? IMSTracker.Step.Video_To_ZEGO_Push : IMSTracker.Step.Video_From_ZEGO_Push);
        }

        if(AppPrefs.getInstance().getConfigInfo().getCdnPublish() == 1){
            LiveStreamManager.getInstance().getLiveRoom().addPublishTarget(AppPrefs.getInstance().getZegoUrl() + selfUin, String.valueOf(selfUin), LiveActivity::logPublishTarget);
        }

        long streamId = selfUin;
        boolean isSuccess = LivePublisher.getInstance().publishStream(String.valueOf(streamId), "", 0);
        if (!isSuccess) {
            ZegoLogger.getInstance().log(LivePublisher.class, "推流失败, streamID : %s", String.valueOf(streamId));
        }
    }

    private static void logPublishTarget(int i, String s) {
        ZegoLogger.getInstance().log(LivePublisher.class, "addPublishTarget, i : %d ; s : %s", i, s);
    }

    /**
     * Plays the matched uid's stream when one is set, else the peer's. If playback cannot start,
     * the activity exits with code 1003.
     */
    private void startPullStream() {
        if (isLiveMode) {
            IMSTracker.getInstance().trackStep(isPassive ? IMSTracker.Step.Live_To_ZEGO_Pull : IMSTracker.Step.Live_From_ZEGO_Pull);
        } else {
            IMSTracker.getInstance().trackStep(isPassive ? IMSTracker.Step.Video_To_ZEGO_Pull : IMSTracker.Step.Video_From_ZEGO_Pull);
        }
        long peerId;
        if (MediaCallManager.getInstance().getMatchedUid() > 0) {
            peerId = MediaCallManager.getInstance().getMatchedUid();
        } else {
            peerId = peerUin;
        }
        boolean yor = LivePlayer.getInstance()
                .startPlaying(String.valueOf(peerId), ((ActivityLiveBinding) mBinding).connectedLayout.remoteVideoView);
        if (!yor) {
            ZegoLogger.getInstance().log(LivePublisher.class, "拉流失败, streamID ");
            exitWithCode(1003);
            IMSTracker.getInstance().setFinishReason(IMSTracker.FinishReason.PullFail);
        }
    }

    /**
     * Codes not listed are ignored. 10004 only runs the connecting animation and leaves the
     * visible layout as it is.
     */
    private void showUiState(int type) {
        switch (type) {
            case 10000: // calling
                ((ActivityLiveBinding) mBinding).callingLayout.getRoot().setVisibility(View.VISIBLE);
                ((ActivityLiveBinding) mBinding).connectedLayout.getRoot().setVisibility(View.INVISIBLE);
                showCallerInfo();
                break;
            case 10005: // passive loading
                setupCalleeLayout();
                ((ActivityLiveBinding) mBinding).incomingLayout.getRoot().setVisibility(View.VISIBLE);
                ((ActivityLiveBinding) mBinding).connectedLayout.getRoot().setVisibility(View.INVISIBLE);
                loadCalleeInfo();
                break;
            case 10001: // connected
                ((ActivityLiveBinding) mBinding).incomingLayout.getRoot().setVisibility(View.INVISIBLE);
                ((ActivityLiveBinding) mBinding).callingLayout.getRoot().setVisibility(View.INVISIBLE);
                ((ActivityLiveBinding) mBinding).connectedLayout.getRoot().setVisibility(View.VISIBLE);
                showCallConnected(true);
                break;
            case 10004: // connecting
                showConnecting();
                break;
            case 10006: // show video
                ((ActivityLiveBinding) mBinding).incomingLayout.getRoot().setVisibility(View.INVISIBLE);
                ((ActivityLiveBinding) mBinding).callingLayout.getRoot().setVisibility(View.INVISIBLE);
                ((ActivityLiveBinding) mBinding).connectedLayout.getRoot().setVisibility(View.VISIBLE);
                showCallConnected(false);
                break;
        }
    }

    private void setupCalleeLayout() {
        // When a preview video exists and the user has never answered, decline is hidden and
        // accept is centred.
        if (!TextUtils.isEmpty(videoUrl) && AppPrefs.getInstance().getAnswerCount() == 0) {
            ((ActivityLiveBinding) mBinding).incomingLayout.btnDecline.setVisibility(View.INVISIBLE);
            ((ActivityLiveBinding) mBinding).incomingLayout.tvDecline.setVisibility(View.INVISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ((ActivityLiveBinding) mBinding).incomingLayout.btnAccept
                    .getLayoutParams();
            // A horizontal bias of 0.5 centres the accept button in its constraints.
            params.horizontalBias = 0.5f;
            ((ActivityLiveBinding) mBinding).incomingLayout.btnAccept.setLayoutParams(params);
            ((ActivityLiveBinding) mBinding).incomingLayout.btnAccept.setVisibility(View.VISIBLE);
            ((ActivityLiveBinding) mBinding).incomingLayout.tvAccept.setVisibility(View.VISIBLE);
        } else {
            ((ActivityLiveBinding) mBinding).incomingLayout.btnDecline.setVisibility(View.VISIBLE);
            ((ActivityLiveBinding) mBinding).incomingLayout.tvDecline.setVisibility(View.VISIBLE);
            ((ActivityLiveBinding) mBinding).incomingLayout.btnAccept.setVisibility(View.VISIBLE);
            ((ActivityLiveBinding) mBinding).incomingLayout.tvAccept.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the incoming screen from the callee and wires accept and decline. The ripple starts
     * only once the avatar has loaded, and both listeners return false so Glide still sets the
     * image. The loading dots start even when callee is null.
     */
    private void loadCalleeInfo() {
        if (callee != null) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "video_call_show");
            Glide.with(this)
                    .load(callee.getAvatar())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).circleCrop()
                            .placeholder(R.drawable.pla_hp))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                         boolean isFirstResource) {
                            ((ActivityLiveBinding) mBinding).incomingLayout.rippleView
                                    .setResource(R.drawable.ring_volet_bg);
                            ((ActivityLiveBinding) mBinding).incomingLayout.rippleView.startRipple();
                            return false;
                        }
                    })
                    .into(((ActivityLiveBinding) mBinding).incomingLayout.ivAvatar);

            ((ActivityLiveBinding) mBinding).incomingLayout.passiveRippleView.setResource(R.drawable.ring_volet_passive_bg);
            ((ActivityLiveBinding) mBinding).incomingLayout.passiveRippleView.startRipple();

            String name = callee.getNickname() + ResourceUtils.getResources()
                    .getString(R.string.common_separate) + callee.getAge();
            ((ActivityLiveBinding) mBinding).incomingLayout.tvNickname.setText(name);

            Glide.with(this)
                    .load(callee.getCountryIcon())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(((ActivityLiveBinding) mBinding).incomingLayout.ivCountryFlag);
            ((ActivityLiveBinding) mBinding).incomingLayout.tvUserInfo.setText(callee.getIntro());
            ((ActivityLiveBinding) mBinding).incomingLayout.btnAccept.setOnClickListener(this::onAcceptClick);
            ((ActivityLiveBinding) mBinding).incomingLayout.btnDecline.setOnClickListener(this::onDeclineClick);
        }
        startPassiveLoading();
    }

    /**
     * Without account data the accept is deferred: the connecting animation runs and
     * onAccountLoaded calls acceptCall once data arrives.
     */
    private void onAcceptClick(View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "video_call_accept");
        if (isFinishingOrDestroyed()) {
            return;
        }
        if (accountData == null) {
            startConnectingAnimation();
        } else {
            acceptCall();
        }
    }

    /**
     * isDeclined is set before the finishing check so that a deferred acceptCall stops too; the
     * button is disabled so that only one decline is sent.
     */
    private void onDeclineClick(View v) {
        isDeclined = true;
        if (isFinishingOrDestroyed()) {
            return;
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "call_video_hangup");
        }
        ((ActivityLiveBinding) mBinding).incomingLayout.btnDecline.setEnabled(false);
        MediaCallManager.getInstance()
                .declineMediaCall(callee.getUid(), MessageModelConverter.toImModel(callee), MediaCallType.VIDEO, callSessionId);
        finishCallDefault(this::finishActivity);
        IMSTracker.getInstance().setFinishReason(IMSTracker.FinishReason.Decline);
    }
    private void finishActivity() {
        finish();
    }
    /**
     * When handleAnswer reports that the call cannot go ahead, openVipAnswer plays the preview
     * video, or returns if there is none; otherwise the peer stream is pulled.
     */
    private void acceptCall() {
        if (isDeclined) {
            return;
        }

        if (handleAnswer(accountData, false)) {
            openVipAnswer();
            return;
        }
        IMSTracker.getInstance().trackStep(IMSTracker.Step.Video_To_UI_Accept);
        startPullStream();
    }

    /**
     * Stops the loading dots, switches to connecting dots, hides the accept controls and silences
     * the ringtone while account data loads.
     */
    private void startConnectingAnimation() {
        isAcceptingPassive = true;
        handler.removeCallbacks(passiveLoadingRunnable);
        startConnectingDots();
        ((ActivityLiveBinding) mBinding).incomingLayout.passiveRippleView.setVisibility(View.INVISIBLE);
        ((ActivityLiveBinding) mBinding).incomingLayout.tvAccept.setVisibility(View.INVISIBLE);
        ((ActivityLiveBinding) mBinding).incomingLayout.btnAccept.setVisibility(View.INVISIBLE);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ((ActivityLiveBinding) mBinding).incomingLayout.btnAccept
                .getLayoutParams();
        params.horizontalBias = 0.5f;
        ((ActivityLiveBinding) mBinding).incomingLayout.btnDecline.setLayoutParams(params);
        stopRingingAndVibration();
    }

    /**
     * Returns at once without a preview URL. The local videoUrl is the cached file path, and it
     * only decides whether "1" or "0" is reported. The player then prepares asynchronously, and
     * preparation errors are only printed.
     */
    private void openVipAnswer() {
        videoStartTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(videoUrl)) return;
        String videoUrl = resolveVideoUrl();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(videoUrl)) {
            map.put("type", "1");
        } else {
            map.put("type", "0");
        }
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "call_video_playable", map);
        AnalyticsTracker.getInstance().logStringEvent("call_video_playable", map);
        // The seconds-only pattern replaces mm:ss, because the countdown is shown in seconds.
        timeFormat = new SimpleDateFormat("s", Locale.getDefault());
        ((ActivityLiveBinding) mBinding).connectedLayout.matchingTipsView.setVisibility(View.INVISIBLE);
        ((ActivityLiveBinding) mBinding).videoLoadingView.setVisibility(View.VISIBLE);
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "call_video_accept");
        isCountingDown = true;
        ((ActivityLiveBinding) mBinding).playerSurfaceView.setVisibility(View.VISIBLE);
        swapStreams();
        showUiState(10006);
        mediaPlayer.setOnPreparedListener(this::onVideoPrepared);
        mediaPlayer.setOnCompletionListener(this::onVideoCompleted);
        try {
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reports the load time, sets callSeconds to the clip length in milliseconds and shows it,
     * then starts playback and the countdown timer if it is not already running.
     */
    private void onVideoPrepared(MediaPlayer mp) {
        ((ActivityLiveBinding) mBinding).videoLoadingView.setVisibility(View.INVISIBLE);
        ((ActivityLiveBinding) mBinding).connectedLayout.matchingTipsView.setVisibility(View.VISIBLE);
        HashMap<String, String> data = new HashMap<>();
        data.put("duration", String.valueOf((System.currentTimeMillis() - videoStartTime) / 1000));
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "call_video_duration", data);
        callSeconds = mp.getDuration();
        if (callSeconds > 0) {
            currentDate.setTime(callSeconds);
            ((ActivityLiveBinding) mBinding).connectedLayout.tvVideoTime.setText(timeFormat.format(currentDate));
        }
        ((ActivityLiveBinding) mBinding).connectedLayout.countdownLayout.setVisibility(View.VISIBLE);
        ((ActivityLiveBinding) mBinding).connectedLayout.countdownSvga.setVisibility(View.VISIBLE);
        SvgaLoader.load("reciprocal.svga", ((ActivityLiveBinding) mBinding).connectedLayout.countdownSvga);
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        if (!isTimerStarted) {
            handler.post(timerRunnable);
        }

    }
    /**
     * When the clip ends, VIP 1 users go to the gem pay page and everyone else to the subscription
     * page.
     */
    private void onVideoCompleted(MediaPlayer mp) {
        boolean isGemsUser = AppPrefs.getInstance().getUserInfo().getVip() == 1;
        if (isGemsUser) {
            openGemsAnswer2();
        } else {
            openGemsAnswer();
        }
    }

    /**
     * Fills the calling screen from the callee; the ripple starts once the avatar is ready, and
     * cancel is wired here.
     */
    private void showCallerInfo() {
        if (callee != null) {
            Glide.with(this)
                    .load(callee.getAvatar())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).circleCrop()
                            .placeholder(R.drawable.pla_hp))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                         boolean isFirstResource) {
                            ((ActivityLiveBinding) mBinding).callingLayout.rippleView
                                    .setResource(R.drawable.ring_volet_bg);
                            ((ActivityLiveBinding) mBinding).callingLayout.rippleView.startRipple();
                            return false;
                        }
                    })
                    .into(((ActivityLiveBinding) mBinding).callingLayout.ivAvatar);
            String name = callee.getNickname() + ResourceUtils.getResources()
                    .getString(R.string.common_separate) + callee.getAge();
            ((ActivityLiveBinding) mBinding).callingLayout.tvNickname.setText(name);
            Glide.with(this)
                    .load(callee.getCountryIcon())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(((ActivityLiveBinding) mBinding).callingLayout.ivCountryFlag);
            ((ActivityLiveBinding) mBinding).callingLayout.tvUserInfo.setText(callee.getIntro());
            ((ActivityLiveBinding) mBinding).callingLayout.btnCancel.setOnClickListener(this::onCancelClick);
        }
    }

    /**
     * With account data, the gem flag is the account's isCallAvailable. Without it, the flag is
     * false only for user type 1 who is not VIP 1 or has under 100 gems; for example, type 1 with
     * VIP 1 and 150 gems gives true.
     */
    private void onCancelClick(View v) {
        if (isFinishingOrDestroyed()) return;
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        StreamPrepareResult accountInfo = accountData;
        boolean isGemDeduction;
        if (accountInfo != null) {
            isGemDeduction = accountInfo.isCallAvailable();
        } else {
            isGemDeduction = !(userInfo.getUserType() == 1 && (userInfo.getVip() != 1 || userInfo.getGems() < 100));
        }
        cancelCall(false, isGemDeduction);
        IMSTracker.getInstance().setFinishReason(IMSTracker.FinishReason.Cancel);
    }

    /**
     * Live calls send a live cancel and set isCancelled. Video calls decline when isVipCall is
     * true and cancel with the gem flag otherwise, and every path finishes after the delay.
     */
    private void cancelCall(boolean isVipCall, boolean isGemCall) {
        ringtonePlayer.play(1);
        if (isLiveMode) {
            MediaCallManager.getInstance()
                    .cancelLiveVideo(peerUin, liveRoomId, imStreamId);
            isCancelled = true;
        } else {
            if (isVipCall) {
                Map<String, String> map = new HashMap<>();
                map.put("user_property", VipEventTracker.getInstance().getUserRole());
                map.put("action", "cancel");
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "match_action", map);
                MediaCallManager.getInstance()
                        .declineMediaCall(callee.getUid(), MessageModelConverter.toImModel(callee), MediaCallType.VIDEO, callSessionId);
            } else {
                MediaCallManager.getInstance()
                        .cancelMediaCall(callee.getUid(), MessageModelConverter.toImModel(callee), MediaCallType.VIDEO, callSessionId, isGemCall);
            }
        }
        finishCallDefault(this::finishCancelled);
    }
    private void finishCancelled() {
        finish();
    }

    /**
     * Grows the avatar from 1.0 to 1.5 over 400 ms, then pulses it 1.5 to 1.8 to 1.5 in three 250
     * ms runs (repeat count 2), then loops the connecting animation.
     */
    private void showConnecting() {
        Map<String, String> map = new HashMap<>();
        map.put("user_property", VipEventTracker.getInstance().getUserRole());
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "match_connect", map);
        ((ActivityLiveBinding) mBinding).callingLayout.rippleView.stopRipple();
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 1.5f);
        animator.addUpdateListener(this::onPulseAnimation);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(400);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ValueAnimator animator = ValueAnimator.ofFloat(1.5f, 1.8f, 1.5f);
                animator.setDuration(250);
                animator.addUpdateListener(this::onPulseFrame);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        SvgaLoader.load("connecting.svga", ((ActivityLiveBinding) mBinding).callingLayout.connectingSvga);
                        ((ActivityLiveBinding) mBinding).callingLayout.connectingSvga.setLoops(-1);
                        ((ActivityLiveBinding) mBinding).callingLayout.ivAvatar.setBackgroundResource(R.drawable.ring_connecting_bg);
                        ((ActivityLiveBinding) mBinding).callingLayout.rippleView
                                .setResource(R.drawable.ring_connecting_bg);
                        ((ActivityLiveBinding) mBinding).callingLayout.rippleView.startRipple();
                    }
                });
                animator.setRepeatCount(2);
                animator.setInterpolator(new LinearInterpolator());
                animator.start();

            }

            private void onPulseFrame(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                ((ActivityLiveBinding) mBinding).callingLayout.ivAvatar.setScaleX(value);
                ((ActivityLiveBinding) mBinding).callingLayout.ivAvatar.setScaleY(value);
            }
        });
        animator.start();
        stopRingingAndVibration();
    }

    /**
     * Each frame moves the avatar and labels up by the scale plus the running offset, and the
     * offset then grows by 3 dp; for example, scale 1.2 with an offset of 6 px gives -7.2 px.
     */
    private void onPulseAnimation(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        ((ActivityLiveBinding) mBinding).callingLayout.ivAvatar.setScaleX(value);
        ((ActivityLiveBinding) mBinding).callingLayout.ivAvatar.setScaleY(value);
        float dy = -value - pulseOffset;
        ((ActivityLiveBinding) mBinding).callingLayout.ivAvatar.setTranslationY(dy);
        ((ActivityLiveBinding) mBinding).callingLayout.rippleView.setTranslationY(dy);
        ((ActivityLiveBinding) mBinding).callingLayout.tvNickname
                .setTranslationY(dy + DeviceUtils.dpToPx(2));
        ((ActivityLiveBinding) mBinding).callingLayout.infoLayout.setTranslationY(dy + DeviceUtils.dpToPx(2));
        pulseOffset += DeviceUtils.dpToPx(3);
    }

    /**
     * With a callee the header is filled and close ends the call; without one, close asks for
     * confirmation and kick-out is wired. hideTips is true for a real connection, which also sets
     * up the beauty controls once and starts the timer.
     */
    private void showCallConnected(boolean hideTips) {
        isUiReady = true;
        if (callee != null) {
            String name = callee.getNickname() + ResourceUtils.getResources()
                    .getString(R.string.common_separate) + callee.getAge();
            ((ActivityLiveBinding) mBinding).connectedLayout.tvNickname.setText(name);
            Glide.with(this)
                    .load(callee.getCountryIcon())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(((ActivityLiveBinding) mBinding).connectedLayout.ivCountryFlag);
            Glide.with(this).load(callee.getAvatar()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).circleCrop()
                    .placeholder(R.drawable.pla_hp)).into(((ActivityLiveBinding) mBinding).connectedLayout.ivAvatar);
            ((ActivityLiveBinding) mBinding).connectedLayout.tvUserInfo.setText(callee.getIntro());
            ((ActivityLiveBinding) mBinding).connectedLayout.btnClose.setOnClickListener(this::onCloseClick);
        } else {
            ((ActivityLiveBinding) mBinding).connectedLayout.btnClose.setOnClickListener(this::onExitClick);
            ((ActivityLiveBinding) mBinding).connectedLayout.btnKickOut.setOnClickListener(this::onKickOutClick);
        }
        if (hideTips) {
            Map<String, String> map = new HashMap<>();
            map.put("user_property", VipEventTracker.getInstance().getUserRole());
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "match_success", map);
            ((ActivityLiveBinding) mBinding).connectedLayout.matchingTipsView.setVisibility(View.INVISIBLE);
            // Beauty control is set up once, for user type 5. This activity registers as the face
            // callback and the tip hides after 5 s.
            if (beautyControl == null && AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                beautyControl = LiveStreamManager.getInstance().getBeautyControl();
                ((ActivityLiveBinding) mBinding).connectedLayout.btnBeauty.setVisibility(View.VISIBLE);
                ((ActivityLiveBinding) mBinding).connectedLayout.beautyPanel
                        .setOnFUControlListener(beautyControl);
                LiveStreamManager.getInstance().setFaceTrackingListener(this);
                ((ActivityLiveBinding) mBinding).connectedLayout.beautyTipView.setVisibility(View.VISIBLE);
                ((ActivityLiveBinding) mBinding).connectedLayout.beautyTipView.postDelayed(this::hideCallTip, 5000);
            }
            if (isZegoChannel) {
                SvgaLoader.load("live_playing.svga", ((ActivityLiveBinding) mBinding).connectedLayout.livePlayingSvga);
                ((ActivityLiveBinding) mBinding).connectedLayout.callerInfoLayout.setVisibility(View.INVISIBLE);
                ((ActivityLiveBinding) mBinding).connectedLayout.liveInfoLayout.setVisibility(View.VISIBLE);
            } else {
                if (AppPrefs.getInstance().getUserInfo().getUserType() != 5) {
                    ((ActivityLiveBinding) mBinding).connectedLayout.btnGift.setVisibility(View.VISIBLE);
                    ((ActivityLiveBinding) mBinding).connectedLayout.btnRecharge.setVisibility(View.VISIBLE);
                }

                ((ActivityLiveBinding) mBinding).connectedLayout.tvCallTime.setVisibility(View.VISIBLE);
                ((ActivityLiveBinding) mBinding).connectedLayout.btnMute.setVisibility(View.VISIBLE);
            }
        }
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            ((ActivityLiveBinding) mBinding).connectedLayout.btnQuickReply.setVisibility(View.VISIBLE);
            ((ActivityLiveBinding) mBinding).connectedLayout.btnGiftRequest.setVisibility(View.VISIBLE);
        }
        ((ActivityLiveBinding) mBinding).connectedLayout.btnRecharge.setOnClickListener(this::onPurchaseClick);
        ((ActivityLiveBinding) mBinding).connectedLayout.btnGift.setOnClickListener(this::onGiftClick);
        ((ActivityLiveBinding) mBinding).connectedLayout.btnGiftRequest.setOnClickListener(this::onGiftRequestClick);
        ((ActivityLiveBinding) mBinding).connectedLayout.btnQuickReply.setOnClickListener(this::onQuickReplyClick);

        handler.removeCallbacks(callingDotsRunnable);
        handler.removeCallbacks(passiveLoadingRunnable);
        // The preview path (hideTips false) does not start the timer here; onVideoPrepared starts
        // it once the clip length is known.
        if (!isTimerStarted && hideTips) {
            handler.post(timerRunnable);
        }
        stopRingingAndVibration();
        ((ActivityLiveBinding) mBinding).connectedLayout.leftTimeLayout.setOnClickListener(this::onCountdownClick);
    }

    /**
     * The close button is disabled against repeat taps; in live mode the exit dialog's dismiss
     * listener enables it again.
     */
    private void onCloseClick(View v) {
        if (isFinishingOrDestroyed()) {
            return;
        }
        ((ActivityLiveBinding) mBinding).connectedLayout.btnClose.setEnabled(false);

        if (isLiveMode) {
            showExitConfirm();
        } else {
            // A video call sends the end with the elapsed callSeconds cast to int, then finishes
            // after the delay.
            int duration = (int) callSeconds;
            MediaCallManager.getInstance()
                    .endMediaCall(callee.getUid(), MessageModelConverter.toImModel(callee), MediaCallType.VIDEO, duration, callSessionId);
            finishCallDefault(this::finishAfterCloseActivity);
            IMSTracker.getInstance().setFinishReason(IMSTracker.FinishReason.Close);
        }
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
        if (accountData != null && accountData.getUserType() == 5) {
            shouldShowRating = true;
        }
    }
    private void finishAfterCloseActivity() {
        finish();
    }

    private void onExitClick(View v) {
        showExitConfirm();
    }

    /**
     * Ends the live video for the current peer and returns to waiting without leaving the
     * activity.
     */
    private void onKickOutClick(View v) {
        IMLogger.error("live video", "close: click kick out");
        MediaCallManager.getInstance()
                .endLiveVideo(peerUin, liveRoomId, imStreamId);
        IMSTracker.getInstance().setFinishReason(IMSTracker.FinishReason.KickOut);
        isCallConnected = false;
        resetCallView();
    }


    private void hideCallTip() {
        ((ActivityLiveBinding) mBinding).connectedLayout.beautyTipView.setVisibility(View.GONE);
    }

    private void onPurchaseClick(View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "liveroom_purchase_click");
        PayActivity.startNoBalance(this, false);
    }

    private void onGiftClick(View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "liveroom_gift_click");
        EventTracker.getInstance().trackSimpleEvent("liveroom_gift_click");
        showGiftDialog(false);
    }

    private void onGiftRequestClick(View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_button_gift_request_click");
        showGiftDialog(true);
    }

    private void onQuickReplyClick(View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_button_quick_reply_click");
        showQuickReplyDialog();
    }


    private void onCountdownClick(View v) {
        PayActivity.startNoBalance(this, false);
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "call_countdown_time_click");
    }

    /**
     * Sends gifts to the callee when known, else to the peer model, else to an empty IMMessage;
     * the scene follows the live flag.
     */
    private void showGiftDialog(boolean isRequest) {
        EventTracker.getInstance().trackSimpleEvent("gift");
        AnalyticsTracker.getInstance().logEvent("gift");
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "video_call_gift");
        if (callee != null) {
            SendGiftDialog.newInstance(getSupportFragmentManager(), MessageModelConverter.toImModel(callee),
                    isRequest, (isLiveMode ? GiftScene.LIVE : GiftScene.MEDIA_CALL).getValue()).show();

        } else if (peerInfo != null) {
            SendGiftDialog.newInstance(getSupportFragmentManager(), peerInfo, isRequest,
                    (isLiveMode ? GiftScene.LIVE : GiftScene.MEDIA_CALL).getValue()).show();
        } else {
            SendGiftDialog.newInstance(getSupportFragmentManager(), new IMMessage(), isRequest,
                    (isLiveMode ? GiftScene.LIVE : GiftScene.MEDIA_CALL).getValue()).show();
        }
    }

    /**
     * Sets isCallEnded so that later publish updates do not restart the ringtone; the vibrator is
     * set to null after cancel.
     */
    private void stopRingingAndVibration() {
        isCallEnded = true;
        if (ringtonePlayer != null) ringtonePlayer.stop(0);
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    private void startCallingAnimation() {
        handler.post(callingDotsRunnable);
    }

    private void startPassiveLoading() {
        handler.post(passiveLoadingRunnable);
    }

    private void startConnectingDots() {
        handler.post(connectingRunnable);
    }

    @Override
    protected void onConnectFailed() {
        onNetworkError();
    }
    /**
     * Ends with the default call-ended toast.
     */
    private void finishCallDefault(Runnable runnable) {
        finishCall(runnable, ResourceUtils.getResources().getString(R.string.toast_call_ended));
    }

    /**
     * Stops ringing, shows the toast and posts the finish 1.5 s later on the handler, so it is
     * dropped if onDestroy clears the handler first.
     */
    private void finishCall(Runnable runnable, String msg) {
        IMLogger.info("media call", "exit msg = " + msg);
        stopRingingAndVibration();
        ToastHelper.show(msg);
        handler.postDelayed(runnable, 1500);
    }

    @Override
    protected void onDestroy() {
        // Sets the shared date to the final count before anything else, so the summary dialog
        // below formats the call length.
        currentDate.setTime(callSeconds);
        // Leaves the room, clears every pending runnable, removes all three IM listeners and the
        // face callback, and stops MediaCallManager's timers and heartbeat before marking the call
        // as over.
        LiveStreamManager.getInstance().logoutRoom();
        handler.removeCallbacksAndMessages(null);
        ImClient.getInstance().removeListener(mediaCallListener);
        ImClient.getInstance().removeListener(liveVideoListener);
        ImClient.getInstance().removeListener(giftListener);
        LiveStreamManager.getInstance().setFaceTrackingListener(null);
        MediaCallManager.getInstance().stopPermissionTimer();
        MediaCallManager.getInstance().stopCallingTimer();
        MediaCallManager.getInstance().stopLiveHeartbeat();
        MediaCallManager.getInstance().setPendingMessage(null);
        MediaCallManager.getInstance().setInCall(false);
        com.faceunity.fulive.a.a_2.a().d();
        EventBus.getDefault().post("EVENT_UPDATE_AUDIO_ROOM_STATUS");
        EventBus.getDefault().post("SHOW_ANCHOR_DIALOG");
        super.onDestroy();
        isActive = false;
        isCallConnected = false;
        if (ringtonePlayer != null) ringtonePlayer.release();
        if (vibrator != null) vibrator.cancel();
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This activity is going away, so the summary dialog is shown on whatever
        // AppCompatActivity the tracker reports as current, using the callee's fields.
        if (shouldShowRating) {
            if (ActivityTracker.getInstance().getCurrentActivity() instanceof AppCompatActivity) {
                CallSummaryDialog.show(((AppCompatActivity) ActivityTracker.getInstance().getCurrentActivity()).getSupportFragmentManager(),
                        String.valueOf(callee.getUid()),
                        callee.getAvatar(),
                        callee.getNickname(),
                        callee.getCountryIcon(),
                        timeFormat.format(currentDate));
            }
        }
        // An active floating audio room is restored: the float view is hidden when an
        // AudioRoomActivity is in front and shown over the app otherwise.
        if (ActivityTracker.getInstance().getCurrentActivity() instanceof AudioRoomActivity) {
            if (FloatViewState.getInstance().isRoomActive()) {
                FloatViewManager.getInstance().hide();
                if (FloatViewState.getInstance()
                        .getRoom() != null) {
                    AudioRoomHelper.restoreRoom(
                            String.valueOf(FloatViewState.getInstance().getRoom().getRoomId()),
                            FloatViewState.getInstance().getRoom());
                }
            }
        } else {
            if (FloatViewState.getInstance().isRoomActive()) {
                FloatViewManager.getInstance().show(getApplicationContext());
                if (FloatViewState.getInstance().getRoom() != null) {
                    AudioRoomHelper.restoreRoom(
                            String.valueOf(FloatViewState.getInstance().getRoom().getRoomId()),
                            FloatViewState.getInstance().getRoom());
                }
            }
        }
        IMLogger.info("media call", "=============video end\n\n"
                + FloatViewState.getInstance().getRoomName() + " room id " +
                FloatViewState.getInstance().isRoomActive());
        if (noFaceTimer != null) {
            noFaceTimer.cancel();
        }
        ZegoSdkHelper.getInstance().release();
    }

    protected PlayContract.PlayCallback newPresenter() {
        return new PlayPresenter();
    }

    @Override
    public void onRefresh() {
        hideControls();
    }



    @Override
    public void onNetworkError() {
        exitWithCode(1000);
        IMSTracker.getInstance().setFinishReason(IMSTracker.FinishReason.NetFail);
    }

    @Override
    public void onInsufficientBalance() {
        exitWithCode(1002);
        IMSTracker.getInstance().setFinishReason(IMSTracker.FinishReason.Error_INSUFFICIENT_BALANCE);
    }

    @Override
    public void onLoaded(ApiResponse<StreamPrepareResult> response) {
        onAccountLoaded(response.getData());
    }

    @Override
    public void onClose() {
        finish();
        IMSTracker.getInstance().setFinishReason(IMSTracker.FinishReason.ExitLive);
    }


    /**
     * Ignores null. It stores the video URL and account, draws a new random delay and copies the
     * stream and room ids for the current mode. It then prepares the preview player, logs into the
     * room, completes a deferred accept and updates the price labels.
     */
    private void onAccountLoaded(StreamPrepareResult stream) {
        if (stream == null) return;
        videoUrl = stream.getVideoUrl();
        accountData = stream;
        joinDelay = RandomDelay.get();
        if (!isPassive) {
            callSessionId = stream.getStreamId();
        }
        if (isLiveMode) {
            imStreamId = parseIntSafe(stream.getStreamId());
            liveRoomId = stream.getRoomId();
        }

        // For an outgoing video call that tryAutoAnswer holds back, the connecting hint appears
        // after joinDelay.
        if (!isPassive && !isLiveMode && tryAutoAnswer(stream)) {
            handler.postDelayed(this::showConnectingHint, joinDelay);
        }
        if (!TextUtils.isEmpty(videoUrl)) {

            if (TextUtils.isEmpty(callSessionId)) {
                callSessionId = String.valueOf(AppPrefs.getInstance().getUserInfo().getUid());
            }
            initMediaPlayer();
            // A cached local file for the callee is preferred over the proxy URL; data-source
            // errors are only printed.
            String baseUrl = SocialApplication.getProxyServer().getProxyUrl(videoUrl);
            String realUrl = "";
            try {
                realUrl = resolveVideoUrl();
                if (TextUtils.isEmpty(realUrl)) {
                    realUrl = baseUrl;
                }
                mediaPlayer.setDataSource(realUrl);
                mediaPlayer.setVideoScalingMode(
                        MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                if (isPassive) {
                    ((ActivityLiveBinding) mBinding).incomingLayout.tvVideoHint.setVisibility(View.VISIBLE);
                    ((ActivityLiveBinding) mBinding).incomingLayout.ivVideoHint.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Outside the room channel, the login waits until the session id from the account is
        // known.
        loginZegoRoom();
        if (isAcceptingPassive) {
            acceptCall();
        }
        updatePriceLabel(stream);
    }

    private void showConnectingHint() {
        isConnecting = true;
        showUiState(10004);
    }
    /**
     * User type 5 sees the coin price per minute, and accounts with pay type 1 see the gem price;
     * otherwise the price labels are left unchanged.
     */
    private void updatePriceLabel(StreamPrepareResult stream) {
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            String text = stream.getCoinsPrice() + " " + ResourceUtils.getString(R.string.tv_coins_min);
            ((ActivityLiveBinding) mBinding).incomingLayout.tvPrice.setText(text);
            ((ActivityLiveBinding) mBinding).incomingLayout.tvPrice.setVisibility(View.VISIBLE);
            ((ActivityLiveBinding) mBinding).callingLayout.tvPrice.setText(text);
            ((ActivityLiveBinding) mBinding).callingLayout.tvPrice.setVisibility(View.VISIBLE);
        } else if (stream.getPayType() == 1) {
            String text = stream.getGemsPrice() + " " + ResourceUtils.getString(R.string.tv_gems_min);
            ((ActivityLiveBinding) mBinding).incomingLayout.tvPrice.setText(text);
            ((ActivityLiveBinding) mBinding).incomingLayout.tvPrice.setVisibility(View.VISIBLE);
            ((ActivityLiveBinding) mBinding).callingLayout.tvPrice.setText(text);
            ((ActivityLiveBinding) mBinding).callingLayout.tvPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the cached video path for the callee's uid, or an empty string when there is no
     * callee or no cache.
     */
    private String resolveVideoUrl() {
        String realUrl = "";
        if (callee == null) return realUrl;
        long userId = callee.getUid();
        if (VideoCacheUtils.hasCache(String.valueOf(userId))) {
            realUrl = VideoCacheUtils.getCachePath(String.valueOf(userId));
        }
        return realUrl;
    }
    /**
     * Plays the end sound, shows the error toast for the given code and finishes after the delay.
     */
    private void exitWithCode(int type) {
        IMLogger.info("media call", "exit type = " + type);
        ringtonePlayer.play(1);
        InAppToastHelper.showErrorToast(type);
        finishCallDefault(this::finishAfterError);
    }
    private void finishAfterError() {
        finish();
    }

    private boolean tryAutoAnswer(StreamPrepareResult stream) {
        return handleAnswer(stream, true);
    }

    /**
     * Kept as fields so that the delayed posts from handleAnswer can be removed by the pay-page
     * methods they run.
     */
    private Runnable acceptRunnable = this::openGemsAnswer2;

    private Runnable rejectRunnable = this::openGemsAnswer;

    /**
     * Returns false when the call may go ahead: live mode with isLiveAvailable, or a VIP 1 user
     * with isCallAvailable. Otherwise it returns true, after opening a pay page when there is no
     * preview video, or, for an outgoing video prompt, after scheduling one for joinDelay plus
     * 2000 ms.
     */
    private boolean handleAnswer(StreamPrepareResult stream, boolean prompt) {
        boolean isGemsUser = AppPrefs.getInstance().getUserInfo().getVip() == 1;
        boolean hasVideo = !TextUtils.isEmpty(videoUrl);

        if (isLiveMode && stream != null && stream.isLiveAvailable()) {
            return false;
        }

        // Example: a non-VIP outgoing video call with prompt true posts rejectRunnable for
        // joinDelay plus 2000 ms and returns true; an incoming call with a preview returns true
        // and opens nothing.
        if (!isGemsUser) {
            if (prompt) {
                if (isPassive || isLiveMode) {
                    if (!hasVideo) openGemsAnswer();
                    else return true;
                } else {
                    handler.postDelayed(rejectRunnable, joinDelay + 2000L);
                }
            } else {
                if (!hasVideo) openGemsAnswer();
                else return true;
            }
            return true;
        } else {
            if (stream != null && stream.isCallAvailable()) {
                return false;
            }
            if (prompt) {
                if (isPassive || isLiveMode ) {
                    if (!hasVideo) openGemsAnswer2();
                    else return true;
                } else {
                    handler.postDelayed(acceptRunnable, joinDelay + 2000L);
                }
            } else {
                if (!hasVideo) openGemsAnswer2();
                else return true;
            }
            return true;
        }
    }

    /**
     * An incoming call uses a fixed VIP source label, and an outgoing one keeps the current label.
     * It cancels any pending reject post and silences ringing before opening the subscription
     * page.
     */
    private void openGemsAnswer() {
        String button;
        if (isPassive) {
            button = "vip_answer_video";
        } else {
            button = PaySourceTracker.getInstance().getVipSource();
        }
        handler.removeCallbacks(rejectRunnable);
        stopRingingAndVibration();
        InAppToastHelper.showErrorToast(1001);

        PaySourceTracker.getInstance().setVipSource(button);
        SubscriptionActivity.launchAtPosition(this, 6);
    }

    /**
     * Cancels any pending accept post, silences ringing, sets the gem source label the same way
     * and opens the pay page.
     */
    private void openGemsAnswer2() {
        handler.removeCallbacks(acceptRunnable);
        stopRingingAndVibration();
        InAppToastHelper.showErrorToast(1002);
        String button;
        if (isPassive) {
            button = "gems_answer_video";
        } else {
            button = PaySourceTracker.getInstance().getGemsSource();
        }
        PaySourceTracker.getInstance().setGemsSource(button);
        PayActivity.start(this);
    }
    /**
     * The display is attached in surfaceCreated, which fires once playerSurfaceView has a surface;
     * openVipAnswer makes that view visible.
     */
    private void initMediaPlayer() {
        SurfaceHolder surfaceHolder = ((ActivityLiveBinding) mBinding).playerSurfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
        surfaceHolder.setKeepScreenOn(true);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    /**
     * Events meaning no VIP or no gems cancel the call, with the gem flag taken from the matching
     * close-window preference being 1.
     */
    @Subscribe
    @Override
    public void onMessageEvent(String type) {
        if (TextUtils.equals("EVENT_FINISH_CALLING_NO_VIP", type)) {
            cancelCall(false, AppPrefs.getInstance().getBuyVipCloseWindowsSwitch() == 1);
            IMSTracker.getInstance().setFinishReason(IMSTracker.FinishReason.Error_INSUFFICIENT_BALANCE);
        } else if (TextUtils.equals("EVENT_FINISH_CALLING_NO_GEM", type)) {
            cancelCall(false, AppPrefs.getInstance().getBuyGemsCloseWindowsSwitch() == 1);
            IMSTracker.getInstance().setFinishReason(IMSTracker.FinishReason.Error_INSUFFICIENT_BALANCE);
        }
    }

    /**
     * Does nothing until setupPlayers has built the stream views.
     */
    private void swapStreams() {
        if (remoteStream != null) {
            remoteStream.swapStreams(localStream);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected void initData() {

    }

    /**
     * Left empty; readCallExtras calls super.initView itself.
     */
    @Override
    protected void initView() {

    }

    @Override
    public Context getActivityContext() {
        return mContext;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return false;
    }

    /**
     * After finishing, a VIP 1 user of type 1 has gem spending logged per started minute; for
     * example, 61000 ms is 61 s, which counts as 2 minutes times the call price.
     */
    @Override
    public void finish() {
        super.finish();
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        if (callSeconds > 0 && userInfo != null && userInfo.getVip() == 1 && userInfo.getUserType() == 1) {
            long seconds = callSeconds / 1000;
            long m = seconds % 60;
            long min = seconds / 60;
            if (m != 0) min = min + 1;
            Map<String, Object> map = new HashMap<>();
            // rounded up to whole minutes
            map.put("item_name", "video_call");
            map.put("virtual_currency_name", "gem");
            map.put("value", String.valueOf(min * AppPrefs.getInstance().getCallVideoPrice()));
            AnalyticsTracker.getInstance().logEvent("spend_virtual_currency", map);
        }
    }

    /**
     * Stores the feedback value and reschedules the face check.
     */
    @Override
    public void a(int score, int feedback) {
        faceState = feedback;
        updateFaceCheck();

    }
    /**
     * Debounces the checks: a pending run is removed before a new one is posted. Only the first
     * waits faceCheckDelayMs (2 s); the rest run on the next handler turn.
     */
    private void updateFaceCheck() {
        if (beautyControl == null)return;
        handler.removeCallbacks(faceCheckRunnable);
        handler.postDelayed(faceCheckRunnable, faceCheckDelayMs);
        faceCheckDelayMs = 0;
    }
    /**
     * While connected, the face tip shows for state 0 and no countdown runs. While waiting, state
     * 0 shows the tip and starts the countdown, and any other state shows the waiting view.
     */
    private Runnable faceCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (isCallConnected) {
                if (faceState == 0) {
                    ((ActivityLiveBinding) mBinding).connectedLayout.faceTipLayout.setVisibility(View.VISIBLE);
                    ((ActivityLiveBinding) mBinding).connectedLayout.noFaceIcon.setVisibility(View.INVISIBLE);
                    ((ActivityLiveBinding) mBinding).connectedLayout.tvNoFaceCountdown.setVisibility(View.INVISIBLE);
                } else {
                    ((ActivityLiveBinding) mBinding).connectedLayout.faceTipLayout.setVisibility(View.GONE);
                    ((ActivityLiveBinding) mBinding).connectedLayout.noFaceIcon.setVisibility(View.INVISIBLE);
                    ((ActivityLiveBinding) mBinding).connectedLayout.tvNoFaceCountdown.setVisibility(View.INVISIBLE);
                }
                ((ActivityLiveBinding) mBinding).connectedLayout.waitingView.setVisibility(View.GONE);
                cancelNoFaceCountdown();
            } else {
                if (faceState == 0) {
                    ((ActivityLiveBinding) mBinding).connectedLayout.faceTipLayout.setVisibility(View.VISIBLE);
                    ((ActivityLiveBinding) mBinding).connectedLayout.noFaceIcon.setVisibility(View.VISIBLE);
                    ((ActivityLiveBinding) mBinding).connectedLayout.tvNoFaceCountdown.setVisibility(View.VISIBLE);
                    ((ActivityLiveBinding) mBinding).connectedLayout.waitingView.setVisibility(View.GONE);
                    startNoFaceCountdown();
                }else {
                    ((ActivityLiveBinding) mBinding).connectedLayout.faceTipLayout.setVisibility(View.GONE);
                    ((ActivityLiveBinding) mBinding).connectedLayout.noFaceIcon.setVisibility(View.INVISIBLE);
                    ((ActivityLiveBinding) mBinding).connectedLayout.tvNoFaceCountdown.setVisibility(View.INVISIBLE);
                    ((ActivityLiveBinding) mBinding).connectedLayout.waitingView.setVisibility(View.VISIBLE);
                    cancelNoFaceCountdown();
                }
            }
        }
    };
    /**
     * Only user type 5 gets the countdown, and only one runs at a time.
     */
    private void startNoFaceCountdown() {
        if (AppPrefs.getInstance().getUserInfo().getUserType() != 5) return;
        if (noFaceTimer != null) return;
        noFaceTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds rounded up; for example, 4999 ms remaining shows 5.
                int seconds = (int) (millisUntilFinished / 1000) + 1;

                ((ActivityLiveBinding) mBinding).connectedLayout.tvNoFaceCountdown
                        .setText(getString(R.string.live_beauty_no_face_detected, seconds));
            }

            @Override
            public void onFinish() {
                // After 5 s, a room-channel host still without a peer leaves through the presenter
                // and the activity finishes.
                if (!isCallConnected && isZegoChannel) {
                    ((PlayContract.PlayCallback) mPresenter).exitLive(intentStreamId);
                    finishCallDefault(this::finishNoFace);
                    IMSTracker.getInstance().setFinishReason(IMSTracker.FinishReason.NoFace);
                }
            }

            private void finishNoFace() {
                finish();
            }
        };
        noFaceTimer.start();
    }

    /**
     * Cancels the countdown and sets the field to null so that the next no-face state can start a
     * fresh one.
     */
    private void cancelNoFaceCountdown() {
        if (noFaceTimer != null) {
            noFaceTimer.cancel();
            noFaceTimer = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch hides the beauty tip before normal dispatch.
        if (((ActivityLiveBinding) mBinding).connectedLayout.beautyTipView.getVisibility() == View.VISIBLE) {
            ((ActivityLiveBinding) mBinding).connectedLayout.beautyTipView.setVisibility(View.GONE);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 101 is the one setupCall checks before starting the preview, so the preview
        // starts here.
        if (requestCode == 101) {
            LivePublisher.getInstance().startPreview(((ActivityLiveBinding) mBinding).localVideoView);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A finger lift on an area no view consumed collapses the beauty panel.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            hideControls();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Acts only while the beauty panel is hidden: it hides the beauty and message buttons, and
     * kick-out on a connected room channel, then shows the panel.
     */
    private void showControls() {
        if (!((ActivityLiveBinding) mBinding).connectedLayout.beautyPanel.isShown()) {
            ((ActivityLiveBinding) mBinding).connectedLayout.btnBeauty.setVisibility(View.GONE);
            ((ActivityLiveBinding) mBinding).connectedLayout.btnMessage.setVisibility(View.GONE);
            if (isZegoChannel && isCallConnected) {
                ((ActivityLiveBinding) mBinding).connectedLayout.btnKickOut.setVisibility(View.GONE);
            }
            ((ActivityLiveBinding) mBinding).connectedLayout.beautyPanel.showPanel();
        }
    }

    /**
     * Mirror of showControls: it acts only while the panel is shown, hiding it and restoring the
     * same buttons.
     */
    private void hideControls() {
        if (((ActivityLiveBinding) mBinding).connectedLayout.beautyPanel.isShown()) {
            ((ActivityLiveBinding) mBinding).connectedLayout.beautyPanel.hidePanel();
            ((ActivityLiveBinding) mBinding).connectedLayout.btnBeauty.setVisibility(View.VISIBLE);
            ((ActivityLiveBinding) mBinding).connectedLayout.btnMessage.setVisibility(View.VISIBLE);
            if (isZegoChannel && isCallConnected) {
                ((ActivityLiveBinding) mBinding).connectedLayout.btnKickOut.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The message depends on user type. The OK listener only dismisses, while the cancel listener
     * performs the exit; any dismissal enables the close button again.
     */
    private void showExitConfirm() {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_property", VipEventTracker.getInstance().getUserRole());
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "liveroom_close_click ", map);
        String message;
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            message = ResourceUtils.getString(R.string.dialog_exit_live_5);
        } else {
            message = ResourceUtils.getString(R.string.dialog_exit_live_1);
        }
        MessageDialog dialog = MessageDialog.newInstance(
                getSupportFragmentManager(),
                true,
                true,
                message,
                "",
                getString(R.string.tv_cancel),
                getString(R.string.tv_confirm),
                false,
                true
        );
        dialog.setOkListener(v -> dismissConfirmDialog(dialog, v));
        dialog.setCancelListener(v -> onExitConfirmed(dialog, v));
        dialog.setOnDismissListener(dialog123 -> onExitDialogDismissed(dialog123));
        dialog.show();
    }
    private static void dismissConfirmDialog(MessageDialog dialog, View v) {
        dialog.dismiss();
    }
    /**
     * Ends the live video if connected. The room channel then leaves through the presenter's
     * exitLive without finishing here, while other users finish after the delay.
     */
    private void onExitConfirmed(MessageDialog dialog, View v) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_property", VipEventTracker.getInstance().getUserRole());
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "liveroom_close_click_success ", map);

        if (isCallConnected) {
            IMLogger.error("live video", "close: click close");
            MediaCallManager.getInstance()
                    .endLiveVideo(peerUin, liveRoomId, imStreamId);
        }
        if (isZegoChannel) {
            ((PlayContract.PlayCallback) mPresenter).exitLive(intentStreamId);
        } else {
            IMLogger.info("live video", "finish: click close");
            finishCallDefault(this::finishAfterClose);
            IMSTracker.getInstance().setFinishReason(IMSTracker.FinishReason.Close);
        }
        dialog.dismiss();
    }

    private void finishAfterClose() {
        finish();
    }
    private void onExitDialogDismissed(DialogInterface dialog) {
        ((ActivityLiveBinding) mBinding).connectedLayout.btnClose.setEnabled(true);
    }

    /**
     * Applies only to user type 1 and ignores zero or negative values. A value under the stored
     * recharge time shows the banner once; a value at or above it hides the banner and stops its
     * countdown.
     */
    private void showLeftTime(long leftTime) {
        if (AppPrefs.getInstance().getUserInfo().getUserType() != 1) return;
        if (leftTime > 0) {
            // Example: with a recharge time of 60000, a leftTime of 30000 shows "30" and starts
            // the one-second countdown.
            if (leftTime < AppPrefs.getInstance().getRechargeTime()) {
                if (isShowingLeftTime) {
                    return;
                }
                this.leftTime = leftTime;
                isShowingLeftTime = true;
                currentDate.setTime(this.leftTime);
                ((ActivityLiveBinding) mBinding).connectedLayout.tvLeftTime
                        .setText(ResourceUtils.getString(R.string.tv_left_time,
                                new Object[]{secondFormat.format(currentDate)}));
                SvgaLoader
                        .load("reciprocal.svga", ((ActivityLiveBinding) mBinding).connectedLayout.leftTimeSvga);
                ((ActivityLiveBinding) mBinding).connectedLayout.leftTimeLayout.setVisibility(View.VISIBLE);
                handler.postDelayed(leftTimeRunnable, 1000);
            } else {
                ((ActivityLiveBinding) mBinding).connectedLayout.leftTimeLayout.setVisibility(View.INVISIBLE);
                isShowingLeftTime = false;
                handler.removeCallbacks(leftTimeRunnable);
            }
        }
    }

    private Runnable leftTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick takes off 1000 ms; starting at 3000 the banner shows 02, 01 and 00, and
            // the next tick hides it.
            if (leftTime < 1000) {
                ((ActivityLiveBinding) mBinding).connectedLayout.leftTimeLayout.setVisibility(View.INVISIBLE);
                isShowingLeftTime = false;
                handler.removeCallbacks(leftTimeRunnable);
                return;
            }
            leftTime = leftTime - 1000;
            currentDate.setTime(leftTime);
            ((ActivityLiveBinding) mBinding).connectedLayout.tvLeftTime
                    .setText(ResourceUtils.getString(R.string.tv_left_time,
                            new Object[]{secondFormat.format(currentDate)}));
            handler.postDelayed(leftTimeRunnable, 1000);
        }
    };
    /**
     * GiftSender.create may return null, in which case nothing is sent.
     */
    private void showGiftPanel(IMGiftBean gift) {
        GiftSender sender = GiftSender.create(this, null, ((ActivityLiveBinding) mBinding).giftLayout, peerUin,
                peerInfo, gift, isLiveMode ? GiftScene.LIVE : GiftScene.MEDIA_CALL);
        if (sender != null) {
            sender.sendGift();
        }
    }

    private void showGiftAnimation(IMGiftBean gift) {
        GiftSender.playGiftEffect(this, ((ActivityLiveBinding) mBinding).giftLayout, gift);

    }

    private void showQuickReplyDialog() {
        QuickMessageDialog quickReplyDialog = QuickMessageDialog.newInstance(getSupportFragmentManager());
        quickReplyDialog.show();
        quickReplyDialog.setOnItemClickListener((model, position) -> sendQuickReply(quickReplyDialog, model, position));
    }

    /**
     * Uses the same rules as the text input: sent to the peer only while connected, with stream id
     * 1 standing in for an unset one, otherwise addressed to uid 0.
     */
    private void sendQuickReply(QuickMessageDialog dialog, QuickReplyItem model, int position) {
        if (RspHeadUtil.isNotEmpty(model.getContent()) && peerInfo != null && isCallConnected) {
            MediaCallManager.getInstance()
                    .sendStreamMessage(peerInfo.getUin(), peerInfo, imStreamId > 0 ? imStreamId : 1, model.getContent());
        } else {
            MediaCallManager.getInstance().sendStreamMessage(0L, new IMMessage(), 1, model.getContent());
        }

        dialog.dismiss();
        Map<String, String> map = new HashMap<>();
        map.put("content", model.getContent());
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_quick_reply_message_click", map);
    }

    @Override
    public void showLoading() {

    }
    @Override
    public void hideLoading() {

    }
}
