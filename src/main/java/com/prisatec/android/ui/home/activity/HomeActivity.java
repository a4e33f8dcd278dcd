/*
 * Runs the app's main screen. It is a ViewPager of tab fragments whose set and order depend on the
 * stored user type, VIP flag and config. It also routes IM events, push payloads and server
 * replies into dialogs, toasts, sounds and call screens. onCreate does one-shot launch work: ads,
 * the rating and balance prompts, the open-app ban check, cache cleanup and invite polling.
 * initView builds the tabs, logs into ImClient, registers the IM listeners and receivers, and
 * chains the version request into the config load that rebuilds the tabs. EventBus events later
 * drive tab rebuilds, call starts and purchase reports, and onDestroy removes what setup
 * registered.
 */
package com.prisatec.android.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.appsflyer.AppsFlyerLib;
import com.cloud.im.ChatEventListener;
import com.cloud.im.ImClient;
import com.cloud.im.ImConfig;
import com.cloud.im.ImEventListener;
import com.cloud.im.LiveMsgListener;
import com.cloud.im.IMLiveVideoListener;
import com.cloud.im.IMMediaCallListener;
import com.cloud.im.MessageCallback;
import com.cloud.im.adapter.IMMediaCallAdapter;
import com.cloud.im.adapter.IMLiveVideoAdapter;
import com.cloud.im.callback.MessageCallbackAdapter;
import com.cloud.im.db.unread.UnreadCounter;
import com.cloud.im.call.MediaCallManager;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.live.LiveMessageType;
import com.cloud.im.model.live.RoomJoinExtra;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.IMMediaCallPreparedInfo;
import com.cloud.im.model.mediacall.MediaCallType;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoInviteNotify;
import com.cloud.im.model.message.GiftData;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.message.RecallData;
import com.cloud.im.model.notify.NotifyBatch;
import com.cloud.im.model.notify.NotifyContent;
import com.cloud.im.model.notify.NotifyItem;
import com.cloud.im.model.notify.PurchaseInfo;
import com.cloud.im.model.type.MessageDirection;
import com.cloud.im.model.type.EventType;
import com.cloud.im.model.type.MessageStatus;
import com.cloud.im.model.type.MessageType;
import com.cloud.im.parser.NotifyParser;
import com.cloud.im.receiver.NetStatusReceiver;
import com.cloud.im.util.IMLogger;
import com.cloud.im.util.LanguageUtils;
import com.cloud.im.util.RspHeadUtil;
import com.gaga.stats.StatsAgent;
import com.gaga.stats.analytics.tracker.LaunchTracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.ads.AdManager2;
import com.prisatec.android.analytics.EventTracker;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.base.FragmentsAdapter;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.binding.HomeBinding;
import com.prisatec.android.firebase.AnalyticsTracker;
import com.prisatec.android.firebase.PushMessageManager;
import com.prisatec.android.gift.AnchorInviteHelper;
import com.prisatec.android.manager.GiftUtils;
import com.prisatec.android.manager.LaunchManager;
import com.prisatec.android.gift.LogUploader;
import com.prisatec.android.manager.PreloadHelper;
import com.prisatec.android.gift.PushHelper;
import com.prisatec.android.gift.VipEventTracker;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.ui.anchor.model.AnchorUser;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.OpenAppResponse;
import com.prisatec.android.network.model.ConfigInfo;
import com.prisatec.android.network.model.HomeCard;
import com.prisatec.android.network.model.InviteRecommend;
import com.prisatec.android.network.model.StreamPrepareResult;
import com.prisatec.android.network.model.checkin.CheckInStatus;
import com.prisatec.android.network.util.RandomDelay;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.AccountBlockDialog;
import com.prisatec.android.ui.AuditDialog;
import com.prisatec.android.ui.MessageDialog;
import com.prisatec.android.ui.SplashBannerActivity;
import com.prisatec.android.ui.anchor.AnchorDialog;
import com.prisatec.android.ui.anchor.AnchorPlazaFragment;
import com.prisatec.android.ui.audio.AudioCallEvent;
import com.prisatec.android.ui.audio.AudioRoomActivity;
import com.prisatec.android.ui.audio.dialog.AudioInviteDialog;
import com.prisatec.android.ui.audio.floatview.FloatViewManager;
import com.prisatec.android.ui.audio.fragment.AudioFragment;
import com.prisatec.android.ui.audio.helper.AudioHelper;
import com.prisatec.android.ui.audio.helper.AudioRoomHelper;
import com.prisatec.android.ui.square.fragment.SquareVipFragment;
import com.prisatec.android.ui.home.ConfigManager;
import com.prisatec.android.ui.home.IMCallEvent;
import com.prisatec.android.ui.home.LikeEvent;
import com.prisatec.android.ui.home.dialog.FeedbackDialog;
import com.prisatec.android.ui.home.dialog.HomeBannerDialog;
import com.prisatec.android.ui.home.fragment.FollowFragment;
import com.prisatec.android.ui.home.me.HotFragment;
import com.prisatec.android.ui.home.me.MeFragment;
import com.prisatec.android.ui.home.fragment.MessageFragment;
import com.prisatec.android.ui.limited.LimitedGemsActivity;
import com.prisatec.android.ui.limited.helper.LimitedGemsHelper;
import com.prisatec.android.ui.anchor.fragment.HotAnchorPlazaFragment;
import com.prisatec.android.ui.anchor.fragment.HotAnchorPlazaFragment2;
import com.prisatec.android.ui.login.activity.LoginActivity;
import com.prisatec.android.ui.me.bean.MeBeans;
import com.prisatec.android.ui.me.bean.UserInfo;
import com.prisatec.android.ui.message.IMChatActivity;
import com.prisatec.android.ui.message.MessageModelConverter;
import com.prisatec.android.ui.message.PushRegistrar;
import com.prisatec.android.ui.message.dialog.InviteDialog;
import com.prisatec.android.ui.message.gift.GlobalGiftView;
import com.prisatec.android.ui.notification.NotificationHelper;
import com.prisatec.android.ui.pay.PayActivity;
import com.prisatec.android.ui.pay.PurchaseEvent;
import com.prisatec.android.ui.pay.PurchaseReporter;
import com.prisatec.android.ui.dialog.PermissionDialog;
import com.prisatec.android.ui.register.activity.RegisterPhotosActivity;
import com.prisatec.android.ui.signin.DailySignInActivity;
import com.prisatec.android.ui.subscription.SubscriptionActivity;
import com.prisatec.android.ui.subscription.SubscriptionEvent;
import com.prisatec.android.ui.wallets.WalletsActivity;
import com.prisatec.android.util.AppUtils;
import com.prisatec.android.util.CallSession;
import com.prisatec.android.util.DateUtils;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.Logger;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.RxUtils;
import com.prisatec.android.util.ToastUtils;
import com.prisatec.android.util.VideoCacheUtils;
import com.prisatec.android.util.lifecycle.ActivityTracker;
import com.prisatec.android.util.activity.ForegroundChecker;
import com.prisatec.android.util.video.LocationVideoFile;
import com.prisatec.android.widget.BannerActionHelper;
import com.prisatec.android.widget.FlipAnimator;
import com.prisatec.android.widget.ToastHelper;
import com.prisatec.android.zego.FaceUnityBundleDownloader;
import com.prisatec.android.zego.LiveStatusUtil;
import com.prisatec.android.zego.stream.LiveStreamManager;
import com.prisatec.android.zego.stream.StreamManager;
import com.prisatec.android.zego.ui.LiveActivity;
import com.prisatec.android.zego.ui.VideoCallActivity;
import com.prisatec.android.zego.ui.VoiceCallActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 主Activity - 底部Tab导航、消息路由、版本检测、IM事件监听
 */
public class HomeActivity extends BaseActivity<HomeBinding> {

    /**
     * Holds the blocked argument of the latest setupTabs call. It is true after a successful
     * config load or a bottom-button update, and false on the first build or after a config error.
     * Being public and static, the value outlives this activity instance.
     */
    public static boolean anchorMode;
    /**
     * Set true when showInviteDialog puts an invite on screen and reset by the dialog's dismiss
     * listener. While it is true, pollHandler keeps rescheduling itself but sends no new
     * recommendation request.
     */
    public static boolean inviteShowing;

    // 双击返回退出的时间间隔（毫秒）
    private static final long DOUBLE_BACK_INTERVAL = 2000;

    /**
     * These role flags are recomputed by updateUserRoleFlags from stored user info and config each
     * time setupTabs runs. setupTabs, updateTabIcons, isInChatPage, switchTab and the guide code
     * read them, so their values are only meaningful after the first tab build.
     */
    private boolean isLiveMode;     // 是否为直播模式
    private boolean isPromoter;     // 是否为推广员
    private boolean isCreator;      // 是否为创作者
    private boolean isHost;         // 是否为主播
    private boolean hasEventEntry;  // 是否显示派对入口
    private AuditDialog auditDialog;  // 审核中弹窗
    /**
     * Keeps the last audit text chosen in EVENT_UPDATE_HOME_BOTTOM_BTN. An audit status other than
     * 10, 11 or 12 leaves the previous value in place. It starts empty, so showAuditDialog returns
     * early until one of those statuses has been seen.
     */
    private String auditMessage = ""; // 审核消息内容
    /**
     * Uptime stamp of the latest one-line event. It is written before the 30-second check, so it
     * updates even when the dialog is suppressed.
     */
    long lastOneLineTime;           // 上次一行弹窗时间
    /**
     * Shared uptime throttle for the logout, blocked and audit dialogs, which write it. The
     * version dialog only reads it. Example: a blocked dialog shown at uptime 100000 ms makes a
     * one-line event at 120000 ms fail the check, because 20000 <= 30000, and no logout dialog
     * appears.
     */
    private long lastDialogTime = 0; // 上次弹窗时间(防重复)

    // 双击返回退出相关
    private long lastBackTime = 0;
    /**
     * Set only when onCreate shows the rating dialog. handleFeedbackRating is reached only through
     * that dialog's star listener, so the field is non-null there.
     */
    private FeedbackDialog feedbackDialog; // 反馈弹窗

    /**
     * Index of the selected page in fragments and the ViewPager. Each visible tab view's tag is
     * compared against it in refreshTabSelection. Every setupTabs branch assigns it to that
     * layout's starting page.
     */
    private int currentTab = 0;  // 当前选中Tab索引

    /**
     * Role index last returned by updateUserRoleFlags: 0, 1, 2 or 3. A later setupTabs(false, ...)
     * call compares against it and skips the rebuild when the role has not changed.
     */
    private int tabMode;  // Tab模式标识

    private FragmentsAdapter pagerAdapter;

    /**
     * Registered in registerDynamicReceiver and unregistered in onDestroy.
     */
    DynamicBroadcastReceiver dynamicReceiver;

    /**
     * When either action string arrives, shows the "key" extra as a toast, then shows and
     * refreshes the floating window on this activity. registerDynamicReceiver adds only the first
     * action to its filter.
     */
    public class DynamicBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // TextUtils.equals tolerates a null action, which simply matches neither string.
            if(TextUtils.equals(intent.getAction(), "com.tencent.testand.DynamicBroadcast") || TextUtils.equals(intent.getAction(), "com.tencent.testand.StaticBroadcast")){
                ToastUtils.createToastWithText(context, intent.getStringExtra("key"), 1).show();
                Log.i(getClass().getSimpleName(), "onReceive: ");

                FloatViewManager floatWindowManager = FloatViewManager.getInstance();
                floatWindowManager.show(HomeActivity.this);
                floatWindowManager.refresh(HomeActivity.this);
            }
        }
    }

    // 邀请轮询处理器
    @SuppressLint("HandlerLeak")
    private Handler pollHandler = new Handler() {
        // Each message re-checks canPollInvite. If polling is still allowed, it asks for a
        // recommendation unless an invite is already showing, and then posts the next message
        // after a random delay. The chain therefore stops at the first message where canPollInvite
        // is false. onCreate posts the first message, and onDestroy drops pending ones with
        // removeCallbacksAndMessages(null).
        @Override
        public void handleMessage(Message msg) {
            if (canPollInvite()) {
                if (!inviteShowing) {
                    requestInviteRecommend();
                }
                // The interval bounds are stored in seconds as longs and narrowed to int. If
                // RandomDelay.randomInterval returns 90 for bounds 60 and 120, the next poll runs
                // 90 * 1000 = 90000 ms later. The product is an int, so a returned value above
                // 2147483 would overflow.
                int minInvite = (int) AppPrefs.getInstance().getLiveVideoInviteIntervalMin();
                int maxInvite = (int) AppPrefs.getInstance().getLiveVideoInviteIntervalMax();
                int delay = RandomDelay.randomInterval(minInvite, maxInvite) * 1000;
                this.sendEmptyMessageDelayed(0, delay);
            }
        }
    };

    // IM相关监听器
    private IMMediaCallListener mediaCallListener;
    /**
     * Each IM listener is created in initImListeners and kept here so onDestroy can hand the same
     * instance back to ImClient.removeListener. netStatusReceiver stays null below Android 7.0,
     * which is why onDestroy null-checks each receiver.
     */
    private IMLiveVideoListener liveVideoListener;
    private ImEventListener imEventListener;
    private ChatEventListener messageListener;
    private MessageCallback cmdListener;
    private LiveMsgListener statusListener;
    private UnreadCounter.Listener unreadListener;
    private BroadcastReceiver notificationReceiver;
    private BroadcastReceiver netStatusReceiver;

    // HTTP请求Disposable
    private io.reactivex.disposables.Disposable countryDisposable;
    /**
     * Handles of in-flight requests. Error paths and onDestroy pass them to RxUtils.dispose. A new
     * request overwrites its field, for example countryDisposable on every onResume, so only the
     * latest request is disposed.
     */
    private io.reactivex.disposables.Disposable openAppDisposable;
    private io.reactivex.disposables.Disposable checkInDisposable;
    private io.reactivex.disposables.Disposable versionDisposable;

    /**
     * Loaded in initSoundPlayer with three raw sounds. play(0), play(1) and play(2) pick the send,
     * receive and like sounds by that load order.
     */
    private FlipAnimator soundPlayer;

    // Fragment列表
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Kept so showAnchorRecommendDialog can skip fetching while an earlier dialog still reports
     * isReady.
     */
    private AnchorDialog anchorDialog; // 主播推荐弹窗

    /**
     * Rebuilt by each onIMCallEvent. The stream-prepare callback reads the field when it fires, so
     * a newer event arriving before the callback changes which card the call screen gets.
     */
    HomeCard callInfo;

    /**
     * Lets showVersionUpdateDialog act only once per activity instance, even when the response is
     * handled again.
     */
    private boolean isFirstLaunch = true;

    // 各种引导弹窗
    private com.app.hubert.guide.core.Controller partyGuide; // 派对引导
    private com.app.hubert.guide.core.Controller liveGuide;  // 直播引导
    private com.app.hubert.guide.core.Controller girlGuide;  // 女生引导
    /**
     * Last position reported by onPageSelected. EVENT_UPDATE_CONFIG reads it to decide the gems
     * banner visibility without waiting for a page change.
     */
    private int currentPage;             // 当前页码
    private io.reactivex.disposables.Disposable inviteDisposable; // 邀请Disposable

    /**
     * 启动Home并清空任务栈
     */
    public static void start(Context context) {
        // NEW_TASK with CLEAR_TASK discards every activity in the task, so this screen becomes the
        // only one. It is used after flows that must not be able to return with back.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 创建带类型的Intent
     */
    public static Intent createIntentWithType(Context context, String type) {
        // CLEAR_TOP with SINGLE_TOP lets a running HomeActivity at the top receive the "type"
        // extra through onNewIntent instead of being recreated. onNewIntent acts on "like" and
        // "chat". NEW_TASK is added only when the caller is not an Activity, since a non-activity
        // context cannot start an activity without it.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * 创建带启动类型的Intent
     */
    public static Intent createIntentWithStartType(Context context, int startType) {
        // Carries "startType"; initView compares it with 1 before building the tabs.
        Intent intent = new Intent(context, HomeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("startType", startType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化广告
        AdManager2.getInstance(this).setContext(this);

        // 订阅推送主题
        PushMessageManager.getInstance().subscribeTopics();

        // 检查每日数据是否需要重置
        AppPrefs.getInstance().checkDailyReset();

        // 非VIP且非去广告用户：插屏广告
        if (AppPrefs.getInstance().getUserInfo().getVip() != 1 && !AdManager2.isAdDisabled()) {
            AdManager2.getInstance(this).showInterstitial("PLACEMENT_INTER_VIP");

            if (AppPrefs.getInstance().getUserDetailAdSwitch() == 1) {
                AdManager2.getInstance(this).showInterstitial("PLACEMENT_INTER_USER_DETAIL");
            }
        }

        // 检查是否有启动轮播需要展示
        if(getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("splashBanner"))){
            startActivity(new Intent(this, SplashBannerActivity.class));
        }

        Logger.logInfo("show star :", "rate : " + AppPrefs.getInstance().getShowRate() + "--- rate vip --- " + AppPrefs.getInstance().getShowRateVip() + "--Boolean --" + AppPrefs.getInstance().isShowRateVipFlag());
        // 三引导全部完成后才检查余额
        if (AppPrefs.getInstance().isGuideHorizontal()
                && AppPrefs.getInstance().isGuideVertical()
                && AppPrefs.getInstance().isGuideClick()) {
            showInsufficientBalanceDialog();
        }

        // 评分弹窗逻辑
        if (AppPrefs.getInstance().getShowRate() == 1 || AppPrefs.getInstance().getShowRateVip() == 1) {
            //可以显示
            if (!AppPrefs.getInstance().isShowRateVipFlag()) {
                feedbackDialog = FeedbackDialog.newInstance(getSupportFragmentManager());
                feedbackDialog.show();
                feedbackDialog.setStarClickListener(v -> onFeedbackClick(v));

                // A prompt triggered by the VIP pref sets the flag, so any later VIP trigger skips
                // the dialog, although the prefs are still reset to 2.
                if (AppPrefs.getInstance().getShowRateVip() == 1) {
                    AppPrefs.getInstance().setShowRateVipFlag(true);
                }
            }
            // 重置状态
            AppPrefs.getInstance().setShowRate(2);
            AppPrefs.getInstance().setShowRateVip(2);

        } else {
            //打开app次数加1
            int showRate = AppPrefs.getInstance().getShowRate();
            AppPrefs.getInstance().setShowRate(showRate + 1);
        }

        // Fires the open-app report. Its handler may show the account-block dialog, and it sets
        // the AppsFlyer customer id on any successful response.
        requestOpenApp();

        // 检查通知权限
        boolean isEnabled = androidx.core.app.NotificationManagerCompat.from(this).areNotificationsEnabled();
        Logger.logInfoObject("notification is true", isEnabled);
        String event = isEnabled ? "notification_on" : "notification_off";
        MobclickAgent.onEvent(this, event);

        // 清除过期缓存
        clearExpiredCache();

        // initState 1 hides the floating window once and moves the state to 2, so later
        // HomeActivity instances in the same process skip this.
        if (SocialApplication.initState == 1) {
            FloatViewManager.getInstance().hide();
            SocialApplication.initState = 2;
        }

        AudioHelper.getInstance().init();

        // 启动邀请轮询
        int first = (int) AppPrefs.getInstance().getLiveVideoInviteFirstMin();
        int interval = (int) AppPrefs.getInstance().getLiveVideoInviteFirstMax();
        // The gate is checked once here. If it fails, no message is posted and invite polling does
        // not start for this activity instance.
        if (canPollInvite()) {
            pollHandler.sendEmptyMessageDelayed(0, RandomDelay.randomInterval(first, interval) * 1000);
        }

        // 上报用户统计数据
        reportUserStats();

        // 追踪VIP状态
        trackVipStatus();

        // 缺少权限时弹出权限弹窗
        if (AppPrefs.getInstance().isShowPermissionDialog()
                && (!com.yanzhenjie.permission.AndPermission.hasPermissions(this, new String[]{android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
                || !FloatViewManager.getInstance().checkOverlayPermission(this))) {
            PermissionDialog.show(getSupportFragmentManager()).show();
        }


        //根据条件显示主播的弹窗
        if ((AppPrefs.getInstance().getUserInfo().getUserType() != 5
                && AppPrefs.getInstance().getUserInfo().getVip() == 1
                && AppPrefs.getInstance().isShowGuidHomeLive()
                || AppPrefs.getInstance().isShowGuidHomeGirl())
                && (AppPrefs.getInstance().isStartAppOnlyOneHome()
                    && AppPrefs.getInstance().getUserInfo().getUserType() == 1
                    || AppPrefs.getInstance().getUserInfo().getUserType() == 3)){
            showAnchorRecommendDialog();
        }
    }

    /**
     * 评分反馈点击处理
     */
    private void onFeedbackClick(View view) {
        // Invoked by the rating dialog's star listener; the chosen star count is read inside
        // handleFeedbackRating.
        handleFeedbackRating();
    }

    /**
     * 追踪VIP用户状态:根据用户信息设置Firebase用户属性
     */
    private void trackVipStatus() {
        // Only user type 1 gets properties. A vip value of 1 sends "user_vip" = "1" plus a gems
        // bucket: gems 100 or more send "1", and 99 sends "0". Other vip values send "user_vip" =
        // "0". Each key and value goes to the FirebaseAnalytics instance's a call.
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        if (userInfo == null) return;

        if (userInfo.getUserType() == 1) {
            // 判断VIP状态并设置user_vip属性
            if (userInfo.getVip() == 1) {
                FirebaseAnalytics.getInstance(SocialApplication.getAppContext()).a("user_vip", "1");

                // VIP用户根据钻石数量进一步区分：>=100 为 "1", <100 为 "0"
                if (userInfo.getGems() >= 100) {
                    FirebaseAnalytics.getInstance(SocialApplication.getAppContext()).a("user_vip_gems_100", "1");
                } else {
                    FirebaseAnalytics.getInstance(SocialApplication.getAppContext()).a("user_vip_gems_100", "0");
                }
            } else {
                // 非VIP用户，user_vip为"0"
                FirebaseAnalytics.getInstance(SocialApplication.getAppContext()).a("user_vip", "0");
            }
        }
    }

    /**
     * 上报用户统计数据:设置统计SDK的用户信息并上报启动信息
     */
    private void reportUserStats() {
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        if (userInfo != null) {
            // The account id and the uid go through the same setUser call, in that order.
            StatsAgent.getInstance().setUser(userInfo.getAccountId());
            StatsAgent.getInstance().setUser(userInfo.getUid());
        }
        // 追踪应用启动事件，包含AppsFlyer ID、语言、版本、包名等
        LaunchTracker.getInstance().trackLaunch(
                AppPrefs.getInstance().getAppsFlyerId(),
                AppsFlyerLib.getInstance().getAppsFlyerUID(SocialApplication.getAppContext()),
                LanguageUtils.getLanguage().isEmpty() ? "en" : LanguageUtils.getLanguage(),
                "Yiyo",
                DeviceUtils.getAppVersionName(SocialApplication.getAppContext()),
                "29.0.2",
                "com.prisatec.android",
                "official",
                AppPrefs.getInstance().getStatusValue(),
                AppPrefs.getInstance().getMediaSource());

    }

    /**
     * 显示余额不足弹窗
     */
    private void showInsufficientBalanceDialog() {
        // GiftUtils.load runs on every call, even when no dialog follows. Only type 1 VIP users
        // continue. Gems 0 leads to the check-in request, and gems from 1 up to one below the
        // config threshold show the buy dialog. Example with threshold 50: gems 30 shows it, gems
        // 50 shows nothing, and negative gems show nothing.
        GiftUtils.getInstance().load();

        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        if (userInfo.getUserType() == 1 && userInfo.getVip() == 1) {
            if (userInfo.getGems() == 0) {
                // 余额为0，检查签到状态
                requestCheckIn();
            } else if (userInfo.getGems() >= 1 && userInfo.getGems() < AppPrefs.getInstance().getConfigInfo().getLowBalanceThreshold()) {
                // 余额不足，显示余额不足弹窗
                MessageDialog insufficientDialog = MessageDialog.newInstance(getSupportFragmentManager(),
                        true, true, ResourceUtils.getString(R.string.toast_Insufficient_balance), ResourceUtils.getString(R.string.title_gaga_vip_content), this.getString(R.string.tv_buy_now), this.getString(R.string.tv_no_thanks), true);
                // Buy logs action "buy", then opens PayActivity. The cancel and close buttons both
                // log action "close" and only dismiss.
                insufficientDialog.setOkListener(v -> onBuyNowClick(insufficientDialog, v));
                insufficientDialog.setCancelListener(v -> onCloseInsufficientClick(insufficientDialog, v));
                insufficientDialog.setCloseListener(v -> onNoThanksClick(insufficientDialog, v));
                insufficientDialog.show();
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "insufficient_popup_show");
            }
        }
    }

    private void onBuyNowClick(MessageDialog insufficientDialog, View v) {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "buy");
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "insufficient_popup_action", map);
        insufficientDialog.dismiss();
        PayActivity.start(HomeActivity.this);
    }

    private static void onCloseInsufficientClick(MessageDialog insufficientDialog, View v) {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "close");
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "insufficient_popup_action", map);
        insufficientDialog.dismiss();
    }

    private static void onNoThanksClick(MessageDialog insufficientDialog, View v) {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "close");
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "insufficient_popup_action", map);
        insufficientDialog.dismiss();
    }

    /**
     * 清除过期视频缓存:遍历本地缓存视频列表，删除超过30分钟的缓存
     */
    private void clearExpiredCache() {
        // Entries with a non-empty path saved more than 30 * 60 * 1000 = 1800000 ms ago have their
        // cache deleted. An entry saved 1000000 ms ago (about 16.7 minutes) is kept. Each deletion
        // is wrapped on its own, so one failing entry does not stop the rest. The loop itself does
        // not change the list.
        ArrayList<LocationVideoFile> locationVideoFiles = AppPrefs.getInstance().getLocationVideoFiles();
        if (locationVideoFiles == null || locationVideoFiles.size() == 0) return;
        for (int i = 0; i < locationVideoFiles.size(); i++) {
            LocationVideoFile file = locationVideoFiles.get(i);
            String url = file.getPath();
            long time = file.getTime();
            if (!TextUtils.isEmpty(url) && System.currentTimeMillis() - time > 30 * 60 * 1000) {
                // 超过30分钟，清除缓存
                try {
                    VideoCacheUtils.deleteCache(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 请求应用启动统计:向服务端上报应用打开事件，处理封禁码
     */
    private void requestOpenApp() {
        // Sends the uid, a fresh random UUID and the current time. The call runs on the io
        // scheduler, and its result is handled on the main thread because the handler opens
        // dialogs.
        openAppDisposable = ApiClient.getInstance().openApp(AppPrefs.getInstance().getUserInfo().getUid(), UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleOpenAppResult(rsp), error -> onOpenAppError(error));
    }

    private void handleOpenAppResult(ApiResponse response) throws Exception {
        // Only code 10007 opens a dialog. Days of 10000 or more take the first branch, with the
        // account_blocked title and the fourth flag false. Fewer days use the unblock title with
        // that flag true. Both texts format the day count into the message.
        if (response.getCode() == 10007) {
            if (((OpenAppResponse) response.getData()).getDays() >= 10000) {
                AccountBlockDialog accountBlockDialog = AccountBlockDialog.newInstance(getSupportFragmentManager(), true, true, false, ((OpenAppResponse) response.getData()).getReason(), HomeActivity.this.getString(R.string.account_blocked), String.format(HomeActivity.this.getString(R.string.gaga_banned_dialog_content), String.valueOf(((OpenAppResponse) response.getData()).getDays())) + String.format(HomeActivity.this.getString(R.string.disable_dialog_content), HomeActivity.this.getString(R.string.gaga_home_web)), HomeActivity.this.getString(R.string.common_ok), "", true);
                // In both variants the ok and cancel buttons do the same thing: open LoginActivity
                // with NEW_TASK, then dismiss.
                accountBlockDialog.setOkListener(v -> onBannedDialogLoginClick(accountBlockDialog, v));
                accountBlockDialog.setCancelListener(v -> onBannedDialogRetryLogin(accountBlockDialog, v));
                accountBlockDialog.show();

            } else {
                AccountBlockDialog accountBlockDialog = AccountBlockDialog.newInstance(getSupportFragmentManager(), true, true, true, ((OpenAppResponse) response.getData()).getReason(), HomeActivity.this.getString(R.string.banned_unblock_account), String.format(HomeActivity.this.getString(R.string.gaga_banned_dialog_content), String.valueOf(((OpenAppResponse) response.getData()).getDays())) + String.format(HomeActivity.this.getString(R.string.disable_dialog_content), HomeActivity.this.getString(R.string.gaga_home_web)), HomeActivity.this.getString(R.string.common_ok), "", true);
                accountBlockDialog.setOkListener(v -> onUnblockDialogLoginClick(accountBlockDialog, v));
                accountBlockDialog.setCancelListener(v -> onUnblockDialogRetryLogin(accountBlockDialog, v));
                accountBlockDialog.show();
            }
        }
        // Runs for every response, not only 10007, so the attribution customer id always follows
        // the stored uid.
        AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(AppPrefs.getInstance().getUserInfo().getUid()));
    }

    private void onBannedDialogLoginClick(AccountBlockDialog accountBlockDialog, View v) {
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        accountBlockDialog.dismiss();
    }

    private void onBannedDialogRetryLogin(AccountBlockDialog accountBlockDialog, View v) {
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        accountBlockDialog.dismiss();
    }

    private void onUnblockDialogLoginClick(AccountBlockDialog accountBlockDialog, View v) {
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        accountBlockDialog.dismiss();
    }

    private void onUnblockDialogRetryLogin(AccountBlockDialog accountBlockDialog, View v) {
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        accountBlockDialog.dismiss();
    }

    /**
     * Errors are only printed and the handle disposed; no dialog or retry follows.
     */
    private void onOpenAppError(Throwable error) throws Exception {
        error.printStackTrace();
        RxUtils.dispose(openAppDisposable);
    }

    /**
     * 处理用户反馈评分结果:根据星级评分决定是否跳转应用商店评价
     */
    private void handleFeedbackRating() {
        // The pref is set before the branch, so any star count counts as having rated. Five stars
        // (or more) replace the feedback dialog with the store prompt; four stars show a thank-you
        // toast and dismiss.
        AppPrefs.getInstance().setShowRateDialog(true);
        int stars = feedbackDialog.getSelectedStars();
        if (stars >= 5) {
            // 满分：关闭反馈弹框，显示商店评价引导
            feedbackDialog.dismiss();
            MessageDialog marketDialog = MessageDialog.newInstance(getSupportFragmentManager(), true, true, this.getString(R.string.thanks_for_the_feedback), this.getString(R.string.how_google_play), this.getString(R.string.common_ok), this.getString(R.string.cancel));
            marketDialog.show();
            marketDialog.setCancelListener(v -> onFeedbackDismissClick(marketDialog, v));
            marketDialog.setOkListener(v -> onMarketRateClick(marketDialog, v));
        } else {
            //弹出提醒消息
            InAppToastHelper.showToast(false, this.getString(R.string.thanks_for_the_feedback), R.drawable.icon_new_correct);
            feedbackDialog.dismiss();
        }
    }

    private static void onFeedbackDismissClick(MessageDialog marketDialog, View v) {
        marketDialog.dismiss();
    }

    /**
     * First tries the store app through an intent pinned to the Play Store package. If nothing
     * resolves, it tries the web page for the same package. If neither resolves, nothing opens.
     * The dialog is dismissed in every case, including after an ActivityNotFoundException.
     */
    private void onMarketRateClick(MessageDialog marketDialog, View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
            intent.setPackage("com.android.vending");
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Intent intentWeb = new Intent(Intent.ACTION_VIEW);
                intentWeb.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                if (intentWeb.resolveActivity(getPackageManager()) != null) {
                    startActivity(intentWeb);
                }
            }
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            Logger.logDebug("GoogleMarket Intent not found");
        }
        marketDialog.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    /**
     * 初始化视图:注册广播接收器、构建底部Tab、初始化IM监听并发起启动请求
     */
    @Override
    protected void initView() {
        // Resets the "later" choice on every build of this screen, so a non-forced update prompt
        // declined earlier can appear again on the next launch.
        AppPrefs.getInstance().setShowUpdateDialog(true);
        if (getIntent().getIntExtra("startType", 0) == 1) {
            currentTab = 1;
        }

        // The touch layer's result is the message fragment's handleTouch answer when the message
        // page is current. A true result consumes the touch.
        binding.touchLayer.setOnTouchListener((v, event) -> shouldInterceptTouch(v, event));

        registerDynamicReceiver();
        // Builds a first tab set with blocked false. requestVersionInfo later leads to
        // requestBlockConfig, whose callbacks call setupTabs(true, ...) again, and that rebuild
        // ignores tabMode.
        setupTabs(true, false);
        // 初始化IM监听器
        initImListeners();
        // Subscribes this activity for the @Subscribe handlers below, which include
        // onMessageEvent, onIMCallEvent, onLikeEvent and the purchase events.
        registerEventBus();
        logUserToken();
        // Reads the launch intent's "content" extra, so a notification tap that started this
        // activity opens the chat, call or link it carries.
        handleNotificationContent();
        initSoundPlayer();
        LaunchManager.getInstance().start();
        Map<String, Object> properties = new HashMap<>();
        properties.put("af_user_type", AppPrefs.getInstance().getStatusValue());
        EventTracker.getInstance().trackEvent("launch_home_page",properties);
        // 请求版本更新信息
        requestVersionInfo();
        // 绑定推送Token
        PushHelper.getInstance().bindPushToken();
        // 补报未上报的支付通知
        requestPayNotify();
    }

    private boolean shouldInterceptTouch(View view, MotionEvent event) {
        return shouldInterceptTouchInternal();
    }

    /**
     * 请求阻断配置信息:加载配置，完成后重建Tab栏
     */
    private void requestBlockConfig() {
        // Success rebuilds the tabs with blocked true and, when the config's upload flag is 1,
        // starts a log upload. Error rebuilds with blocked false and logs "block_config_failed".
        // Both pass firstLaunch true, so the rebuild always runs.
        ConfigManager.getInstance().loadConfig(new ConfigManager.ConfigCallback() {
            @Override
            public void onSuccess(ConfigInfo config) {
                setupTabs(true, true);
                // 检查是否需要上传日志
                if (config.getUploadLog() == 1) {
                    IMLogger.info("log", "\u5f00\u59cb\u4e0a\u4f20\u65e5\u5fd7...");
                    LogUploader.getInstance().uploadLogs();
                }
            }

            @Override
            public void onError() {
                setupTabs(true, false);
                MobclickAgent.onEvent(HomeActivity.this, "block_config_failed");
            }
        });
    }

    /**
     * 请求应用版本更新信息:检查版本是否需要更新，完成后请求阻断配置
     */
    private void requestVersionInfo() {
        // Sends the uid and the app version name with a random UUID and a timestamp. The result is
        // handled on the main thread because it can show a dialog.
        versionDisposable = ApiClient.getInstance().versionInfo(AppPrefs.getInstance().getUserInfo().getUid(), String.valueOf(DeviceUtils.getAppVersionName(this)), UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleVersionResponse(rsp), error -> onVersionError(error));
    }

    private void handleVersionResponse(ApiResponse response) throws Exception {
        // Code 200 stores the tag list and, when a server version is present, opens the update
        // dialog if AppUtils.compareVersion(server version, local version code) is positive. Codes
        // 200 and 10002 are the only ones checked; the 10002 branch has no effect.
        if (response.getCode() == 200) {
            List<MeBeans.TagInfo> tagsList = ((MeBeans) response.getData()).getTags();
            AppPrefs.getInstance().setTagsList(tagsList);
            if (((MeBeans) response.getData()).getVersionInfo().getVersion() != null) {
                int compare = AppUtils.compareVersion(((MeBeans) response.getData()).getVersionInfo().getVersion(), AppUtils.getVersionCode(this));
                if (compare > 0) {
                    // 有新版本，显示更新弹窗
                    showVersionUpdateDialog(((MeBeans) response.getData()).getVersionInfo());
                }
            }
        } else if (response.getCode() == 10002) {
            response.getCode();
        }
        requestBlockConfig();
    }

    private void onVersionError(Throwable error) throws Exception {
        // 版本请求失败，仍然继续请求阻断配置
        requestBlockConfig();
        error.printStackTrace();
        RxUtils.dispose(versionDisposable);
    }

    /**
     * 注册动态广播接收器
     */
    private void registerDynamicReceiver() {
        // Only the dynamic action is added; the receiver is stored so onDestroy can unregister it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tencent.testand.DynamicBroadcast");
        dynamicReceiver = new DynamicBroadcastReceiver();
        registerAppReceiver(dynamicReceiver, intentFilter);
    }

    /**
     * 注册仅接收本应用发出广播的接收器（Android 13+ 使用 Context.RECEIVER_NOT_EXPORTED）
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From Android 13 the receiver is registered as not exported. Below that, registration
        // requires senders to hold the package-scoped permission named here. The
        // notification-click receiver goes through this method too, while netStatusReceiver is
        // registered directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Before Android 13 only holders of this app's signature permission may send to it.
            registerReceiver(receiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    /**
     * 更新用户角色标志位并返回Tab模式
     */
    private int updateUserRoleFlags() {
        // Precedence: user type 3 returns 1 with isPromoter, type 5 returns 2 with isHost, and any
        // other type with vip 1 and home mode 2 returns 3 with isCreator. Everything else returns
        // 0. The type tests exclude each other, so at most one role flag is true. Example: type 1,
        // vip 1, home mode 2 gives 3. hasEventEntry and isLiveMode come from config and prefs
        // regardless of role.
        int showTabIndex = 0;
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 3) {
            // 推广员
            showTabIndex = 1;
            isPromoter = true;
        } else {
            isPromoter = false;
        }
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            // 主播
            showTabIndex = 2;
            isHost = true;
        } else {
            isHost = false;
        }

        if (AppPrefs.getInstance().getUserInfo().getUserType() != 5 && AppPrefs.getInstance().getUserInfo().getUserType() != 3 && AppPrefs.getInstance().getUserInfo().getVip() == 1 && AppPrefs.getInstance().getConfigInfo().getHomeMode() == 2) {
            // 创作者
            showTabIndex = 3;
            isCreator = true;
        } else {
            isCreator = false;
        }

        if (AppPrefs.getInstance().getConfigInfo().getPartyEntry() == 1) {
            hasEventEntry = true;
        } else {
            hasEventEntry = false;
        }
        isLiveMode = AppPrefs.getInstance().getIsShowLive() == 1;
        return showTabIndex;
    }

    private void logUserToken() {
        // Logs the stored user info together with the session token.
        Logger.logInfo("keyUserInfo : ", AppPrefs.getInstance().getUserInfo().toString() + ": Token " + AppPrefs.getInstance().getToken());
    }

    private void initImListeners() {
        // 构建IM配置并设置设备信息
        ImConfig.Builder configBuilder = ImConfig.builder();
        configBuilder.setDeviceId(DeviceUtils.getAndroidIdHash(this));
        configBuilder.setPushToken(PushRegistrar.getPushToken());

        // 将当前用户信息转换为IM用户并设置Token
        IMMessage imUser = MessageModelConverter.toImModel(AppPrefs.getInstance().getUserInfo());

        imUser.setToken(AppPrefs.getInstance().getToken());
        // 登录IMClient
        ImClient.getInstance().login(imUser, null, null);

        // Android 7.0+注册网络状态变化广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            IntentFilter filter1 = new IntentFilter();
            filter1.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            netStatusReceiver = new NetStatusReceiver();
            registerReceiver(netStatusReceiver, filter1);
        }

        // 媒体通话监听器
        mediaCallListener = new IMMediaCallAdapter() {
            // Foreground incoming calls go straight to handleCallConnect. In the background a
            // system call notification is shown instead, and tapping it comes back through
            // notificationReceiver's "media_call" case.
            @Override
            public void onComingIn(IMMediaCallConnectInfo data) {
                IMLogger.debug("media home", "onComingIn");
                if (ForegroundChecker.isForeground()) {
                    // App在前台直接处理
                    handleCallConnect(data);
                } else {
                    // App在后台弹系统来电通知
                    NotificationHelper.showIncomingCall(HomeActivity.this, data);
                }
            }

            @Override
            public void onPrepared(IMMediaCallPreparedInfo info) {
                IMLogger.debug("media home", "onPrepared");
            }

            @Override
            public void onError(IMMediaCallErrorInfo errorInfo) {
                IMLogger.debug("media home", "onPrepared");
            }
        };

        // 视频直播邀请监听器
        liveVideoListener = new IMLiveVideoAdapter() {
            @Override
            public void onInvited(IMLiveVideoInviteNotify notify) {
                IMLogger.debug("live video", "onInvited");
            }
        };

        // IM通知事件监听器
        imEventListener = new ImEventListener() {
            // Notifications for pushed messages are shown only when the app is in the background.
            // In the foreground this callback does nothing, and messageListener's onMessagesLoaded
            // handles sound and toasts.
            @Override
            public void onNotifyMessages(NotifyBatch batch, List<MessageRecord> messages) {
                if (!ForegroundChecker.isForeground()) {
                    NotificationHelper.showMessages(HomeActivity.this, messages);
                }
            }

            @Override
            public void onNotifyCalls(NotifyBatch batch, List<IMMediaCallConnectInfo> calls) {
                // 后台来电处理
                if (!ForegroundChecker.isForeground() && RspHeadUtil.isNotEmpty(calls) && !VideoCallActivity.isActive && !VoiceCallActivity.isActive && !LiveActivity.isActive) {
                    IMMediaCallConnectInfo latestCall = calls.get(calls.size() - 1);
                    NotificationHelper.showIncomingCall(HomeActivity.this, latestCall);
                }
            }

            @Override
            public void onNotifySystem(NotifyBatch batch, List<NotifyItem> notifyItems) {
                // 系统通知，确认推送送达
                if (RspHeadUtil.isNotEmpty(notifyItems)) {
                    PushHelper.getInstance().reportPush(batch.batchId, false);

                    for (NotifyItem item : notifyItems) {
                        item.notifyId = batch.batchId;
                        NotificationHelper.showNotifyItem(HomeActivity.this, item);
                    }
                }
            }

            @Override
            public void onNotifyPay(NotifyBatch batch, List<PurchaseInfo> purchaseList) {
                // 处理购买通知，用于AppsFlyer归因
                if (RspHeadUtil.isNotEmpty(purchaseList)) {
                    org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
                    PurchaseInfo lastPurchase = purchaseList.get(purchaseList.size() - 1);
                    HashMap<String, Object> eventMap = new HashMap<>();
                    eventMap.put("af_type", lastPurchase.getType());
                    eventMap.put("af_channel", lastPurchase.getChannel());
                    eventMap.put("af_revenue", lastPurchase.amount);
                    eventMap.put("af_currency", lastPurchase.productCurrency);
                    eventMap.put("af_content_id", lastPurchase.productId);
                    eventMap.put("af_order_id", lastPurchase.orderId);

                    if (AppPrefs.getInstance().getAfEventClientControl() == 1) {
                        EventTracker.getInstance().trackEvent("af_purchase", eventMap);
                    }

                    // VIP购买事件追踪
                    if (lastPurchase.getType().equals("VIP")) {
                        VipEventTracker.getInstance().trackVipPurchase();
                    }
                    // 钻石购买事件追踪
                    if (lastPurchase.getType().equals("GEM")) {
                        VipEventTracker.getInstance().trackGemsPurchase();
                    }
                    reportPurchase(lastPurchase);

                    IMLogger.debug("af", "pay info = " + lastPurchase.toString());
                    IMLogger.debug("af", "pay info = " + eventMap.toString());
                }
            }

            @Override
            public void onNotifyOthers(NotifyBatch batch, List<NotifyItem> orderItems) {
            }
        };

        // 消息监听器
        messageListener = new ChatEventListener() {
            // Background: every loaded message becomes a notification. Foreground, working from
            // the last message: offline messages stop, gift types stop when the filter allows,
            // global gifts stop, and the receive sound plays if any message is an incoming
            // non-call-end one. The toast follows only if there is such a message and the chat
            // page is not open.
            @Override
            public void onMessagesLoaded(List<MessageRecord> list) {
                if (!ForegroundChecker.isForeground()) {
                    NotificationHelper.showMessages(HomeActivity.this, list);
                } else {
                    if (RspHeadUtil.isNotEmpty(list)) {
                        MessageRecord lastMsg = list.get(list.size() - 1);
                        if (lastMsg.offline) return;
                        // 礼物消息在过滤开启时不提示
                        if ((lastMsg.msgType == MessageType.GIFT || lastMsg.msgType == MessageType.GIFT_GLOBAL || lastMsg.msgType == MessageType.GIFT_REQUEST) && ImConfig.messageFilter.isAllowed(false)) {
                            return;
                        }
                        // 检查消息列表中是否有接收方向的有效消息
                        boolean hasIncomingMsg = false;
                        for (MessageRecord msg : list) {
                            // A message counts as incoming only if it is non-null, has direction
                            // RECV and is not a call cancel, decline or end record, so call-end
                            // traffic neither plays the sound nor shows a toast.
                            if (RspHeadUtil.isNotNull(msg) && msg.direction == MessageDirection.RECV && msg.msgType != MessageType.MEDIA_CALL_CANCEL && msg.msgType != MessageType.MEDIA_CALL_DECLINE && msg.msgType != MessageType.MEDIA_CALL_END) {
                                hasIncomingMsg = true;
                                break;
                            }
                        }

                        // 全服礼物不提示
                        if ((lastMsg.msgType == MessageType.GIFT || lastMsg.msgType == MessageType.GIFT_GLOBAL)
                                && lastMsg.extensionData instanceof GiftData
                                && ((GiftData) lastMsg.extensionData).isGlobal) {
                            return;
                        }

                        if (hasIncomingMsg) {
                            soundPlayer.play(1);
                        }

                        // App在前台且有接收消息，不在聊天页时显示带头像的Toast通知
                        if (!hasIncomingMsg || isInChatPage()) {
                            return;
                        }

                        MessageRecord toastMsg = list.get(list.size() - 1);
                        String toastTitle;
                        // Unread count 0 or 1 shows the bare content. Count 3 with content "hi"
                        // gives the title "[3] hi". Locale.ENGLISH keeps the digits ASCII in every
                        // UI language.
                        int unreadCount = UnreadCounter.getInstance().getUnreadCount(toastMsg.convId);
                        if (unreadCount <= 1) {
                            toastTitle = String.format(Locale.ENGLISH, "%s", toastMsg.content);
                        } else {
                            toastTitle = String.format(Locale.ENGLISH, "[%d] %s", unreadCount, toastMsg.content);
                        }

                        InAppToastHelper.showToastWithButton(true, toastMsg.fromNick, toastTitle, toastMsg.avater, v -> onNotifyClick(toastMsg, v));
                    }
                }
            }

            // Tapping the toast opens the chat for that message's conversation with the record
            // converted to an IM message.
            private void onNotifyClick(MessageRecord messages, View v) {
                // Toast点击事件，跳转到聊天页面
                IMChatActivity.start(HomeActivity.this, messages.convId, IMMessage.fromRecord(messages));
            }

            @Override
            public void onStatusChanged(String msgId, MessageStatus status, boolean isUpdateUI) {
                // Only the RECV_UNREADED status acts. The record is looked up by id from
                // MediaCallManager. A sent, non-call-end record plays the send sound, and a sent
                // SAY_HI record also adds one to today's say-hi count.
                if (status == MessageStatus.RECV_UNREADED) {
                    MessageRecord record = MediaCallManager.getInstance().getMessage(msgId);
                    // 发出的消息被读取时播放提示音
                    if (RspHeadUtil.isNotNull(record) && record.direction == MessageDirection.SEND && record.msgType != MessageType.MEDIA_CALL_CANCEL && record.msgType != MessageType.MEDIA_CALL_DECLINE && record.msgType != MessageType.MEDIA_CALL_END) {
                        soundPlayer.play(0);
                    }
                    // 记录打招呼消息的发送频次
                    if (RspHeadUtil.isNotNull(record) && record.direction == MessageDirection.SEND && record.msgType == MessageType.SAY_HI) {
                        AppPrefs.getInstance().incrementSayHiFrequencyToday();
                    }
                }
            }
        };

        // CMD命令监听器 - 处理视频预加载和全球礼物消息
        cmdListener = new MessageCallbackAdapter() {
            // Preloads a user's video once per cache entry. Both analytics events are logged
            // before the cache check, so they count even when the video is already cached.
            // String.valueOf never yields an empty string, so the emptiness test rejects only a
            // missing or empty videoUrl.
            @Override
            public void onRecall(RecallData preload) {
                // 视频预加载
                if (preload != null) {
                    IMLogger.debug("cmd", "video preload:" + preload.videoUrl);

                    String userId = String.valueOf(preload.userId);
                    String videoUrl = preload.videoUrl;
                    if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(videoUrl))
                        return;
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "call_video_msg");
                    AnalyticsTracker.getInstance().logEvent("call_video_msg");
                    // 已有缓存则跳过
                    if (VideoCacheUtils.hasCache(userId)) return;

                    String cachePath = VideoCacheUtils.getCachePath(userId);

                    // The cache record is saved with the current time before the download starts,
                    // so clearExpiredCache on a later launch can delete it once 1800000 ms have
                    // passed.
                    LocationVideoFile locationVideoFile = new LocationVideoFile();
                    locationVideoFile.setPath(cachePath);
                    locationVideoFile.setTime(System.currentTimeMillis());
                    AppPrefs.getInstance().addLocationVideoFile(locationVideoFile);
                    PreloadHelper.getInstance().startDownload(videoUrl, cachePath);
                }
            }

            @Override
            public void onMessageReceived(MessageRecord messages, GiftData globalGiftExt) {
                // Global gift messages show an overlay only when live (not offline) and while the
                // app is in the foreground.
                if (!messages.offline && ForegroundChecker.isForeground()) {
                    // App在前台，显示全球礼物通知
                    GlobalGiftView.show(messages);
                }
            }

            @Override
            public void onMessageSent(EventType stage, Object bizData) {
            }
        };

        // 直播消息监听器
        statusListener = liveMessage -> handleLiveInviteEnterRoom(liveMessage);

        // 注册监听器
        ImClient.getInstance().addListener(mediaCallListener);
        // All six listeners use the same addListener call; onDestroy removes these same six
        // instances.
        ImClient.getInstance().addListener(liveVideoListener);
        ImClient.getInstance().addListener(imEventListener);
        ImClient.getInstance().addListener(messageListener);
        ImClient.getInstance().addListener(cmdListener);
        ImClient.getInstance().addListener(statusListener);

        // 更新未读角标
        if (ImClient.getInstance().getTotalUnread() > 0) {
            // Sets the initial badge from the current total; later changes arrive through
            // unreadListener and updateUnreadBadge.
            binding.messageDot.setVisibility(View.VISIBLE);
        } else {
            binding.messageDot.setVisibility(View.INVISIBLE);
        }

        // 注册未读数变化监听
        ImClient.getInstance().addUnreadListener(unreadListener = total -> updateUnreadBadge(total));

        // 注册通知点击广播接收器
        IntentFilter filter = new IntentFilter("com.cherry.android.CLICK_NOTIFICATION");
        // Handles taps on notifications built by NotificationHelper. "message" opens the chat and
        // clears that conversation's notification. "media_call" goes through handleCallConnect and
        // clears by caller id. "sys_message" opens the item's jump link and reports the tap with
        // true. The instanceof checks ignore payloads of the wrong type.
        notificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                String action = intent.getStringExtra("action");
                Serializable data = intent.getSerializableExtra("data");
                Logger.logInfo("BroadcastReceiver", action + " ==== " + data.toString());

                switch (action) {
                    case "message":
                        // 跳转到聊天页面
                        if (data instanceof MessageRecord) {
                            MessageRecord record = (MessageRecord) data;
                            IMChatActivity.start(HomeActivity.this, record.convId, IMMessage.fromRecord(record));
                            // 清除该会话的通知
                            NotificationHelper.clearNotification(record.convId);
                        }
                        break;
                    case "media_call":
                        // 跳转到通话页面
                        if (data instanceof IMMediaCallConnectInfo) {
                            IMMediaCallConnectInfo connectInfo = (IMMediaCallConnectInfo) data;
                            handleCallConnect(connectInfo);
                            // 清除通话通知
                            NotificationHelper.clearNotification(connectInfo.fromUin);
                        }
                        break;
                    case "sys_message":
                        if (data instanceof NotifyItem) {
                            NotifyItem item = (NotifyItem) data;
                            BannerActionHelper.open(HomeActivity.this, item.jumpLink);
                            PushHelper.getInstance().reportPush(item.notifyId, true);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // Registered as an app-only receiver through registerAppReceiver, and unregistered in
        // onDestroy.
        registerAppReceiver(notificationReceiver, filter);
    }

    /**
     * 处理直播邀请进入房间消息:根据当前页面和房间信息弹出邀请弹窗
     *
     * @param liveMessage 直播消息对象
     */
    private static void handleLiveInviteEnterRoom(LiveMessage liveMessage) {
        // Works on the tracked current activity, not this one, so it can be static. Inside an
        // audio room showing a different room, the dialog's confirm enters the new room and
        // finishes the old room activity. The same room shows nothing. Any other non-null activity
        // except the voice and video call screens gets the dialog without the finish. No current
        // activity or no room info means no dialog.
        if (liveMessage.msgType == LiveMessageType.LIVE_INVITE_ENTER_ROOM) {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (liveMessage.extData instanceof RoomJoinExtra) {
                RoomJoinExtra data = (RoomJoinExtra) liveMessage.extData;
                if (data.roomInfo == null) return;
                if (activity instanceof AudioRoomActivity) {
                    if (data.roomInfo.roomId != AudioRoomActivity.currentRoomId) {
                        // The cast assumes every tracked activity that reaches this point is an
                        // AppCompatActivity, since the dialog needs its fragment manager.
                        AudioInviteDialog dialog = AudioInviteDialog.newInstance(((androidx.appcompat.app.AppCompatActivity) activity).getSupportFragmentManager(), liveMessage);
                        dialog.show();
                        dialog.setConfirmListener(v -> enterRoomConfirm(dialog, activity, data, v));
                    }
                } else if (activity != null && !(activity instanceof VoiceCallActivity) && !(activity instanceof VideoCallActivity)) {
                    AudioInviteDialog dialog = AudioInviteDialog.newInstance(((androidx.appcompat.app.AppCompatActivity) activity).getSupportFragmentManager(), liveMessage);
                    dialog.show();
                    dialog.setConfirmListener(v -> enterRoomDismiss(dialog, activity, data, v));
                }
            }
        }
    }

    /**
     * finish runs even when AudioRoomHelper.canEnter refuses, so the old room is left either way.
     */
    private static void enterRoomConfirm(AudioInviteDialog dialog, Activity activity, RoomJoinExtra data, View v) {
        dialog.dismiss();
        if (AudioRoomHelper.canEnter(activity)) {
            AudioRoomActivity.start(activity, data.roomInfo.roomId, data.roomInfo.roomName);
        }
        activity.finish();
    }

    /**
     * Enters the invited room only if AudioRoomHelper.canEnter allows it; the current activity
     * stays open.
     */
    private static void enterRoomDismiss(AudioInviteDialog dialog, Activity activity, RoomJoinExtra data, View v) {
        dialog.dismiss();
        if (AudioRoomHelper.canEnter(activity)) {
            AudioRoomActivity.start(activity, data.roomInfo.roomId, data.roomInfo.roomName);
        }
    }

    /**
     * Any total above 0 shows the dot; INVISIBLE rather than GONE keeps the tab layout unchanged
     * when it hides.
     */
    private void updateUnreadBadge(int total) {
        // 总未读数>0显示角标
        if (total > 0) {
            binding.messageDot.setVisibility(View.VISIBLE);
        } else {
            binding.messageDot.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 处理通话连接:把IMMediaCallConnectInfo转换为HomeCard，根据当前Activity状态决定跳转方式
     *
     * @param call IM通话连接信息
     */
    private void handleCallConnect(IMMediaCallConnectInfo call) {
        // 如果已经在通话页面则忽略
        if (VideoCallActivity.isActive || VoiceCallActivity.isActive) return;

        // Builds the call card from the IM call data. Age "25" becomes 25, and a null or empty age
        // becomes 0. A non-numeric age would make Integer.valueOf throw NumberFormatException.
        HomeCard cardInfo = new HomeCard();
        cardInfo.setRoomId(call.roomId);
        cardInfo.setUid(call.fromUin);
        cardInfo.setNickname(call.fromNickname);
        cardInfo.setAvatar(call.avatar);
        cardInfo.setAge(!TextUtils.isEmpty(call.age) ? Integer.valueOf(call.age) : 0);
        cardInfo.setCountry(call.country);
        cardInfo.setCountryIcon(call.countryIcon);

        // Inside an audio room the call is handed over as an AudioCallEvent on EventBus for that
        // screen to handle. Any other activity, or none, opens the call screen directly.
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            // 当前在语音房页面，交给语音房处理
            if (activity instanceof AudioRoomActivity) {
                Log.e(TAG, "onCallEvent: ");
                AudioCallEvent event = new AudioCallEvent(call, cardInfo);
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
            } else {
                startCallScreen(call, cardInfo);
            }
        } else {
            startCallScreen(call, cardInfo);
        }
    }

    /**
     * Streams are stopped only when the floating window is hidden, so a floating stream keeps
     * running. Video calls open LiveActivity, voice calls open VoiceCallActivity with the call
     * duration. Any other media type only logs the "match_received" event.
     */
    private void startCallScreen(IMMediaCallConnectInfo call, HomeCard cardInfo) {
        // 未显示浮窗时停止之前的推流
        if (!FloatViewManager.getInstance().isShowing()) {
            LiveStreamManager.getInstance().stopAll();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("user_property", VipEventTracker.getInstance().getUserRole());
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "match_received", map);

        if (call.mediaType == MediaCallType.VIDEO) {
            LiveActivity.startLiveCall(HomeActivity.this, cardInfo, false, true, call.duration);
        }
        if (call.mediaType == MediaCallType.VOICE) {
            VoiceCallActivity.start(HomeActivity.this, cardInfo, true, call.duration);
        }
    }

    /**
     * 处理通知内容:解析推送通知内容,根据消息类型跳转到对应页面
     */
    private void handleNotificationContent() {
        // Parses the launch intent's "content" extra and acts on the last entry of each list. A
        // payload with both messages and calls opens the chat and then the call. An empty or
        // unparsable payload does nothing.
        String content = getIntent().getStringExtra("content");
        if (RspHeadUtil.isNotEmpty(content)) {
            IMLogger.debug("notify", "content: " + content);
            NotifyContent notifyData = NotifyParser.parse(content);

            if (RspHeadUtil.isNotNull(notifyData)) {
                // 如果有消息，跳转到最后一条消息的聊天页面
                if (RspHeadUtil.isNotEmpty(notifyData.msgList)) {
                    MessageRecord lastMsg = notifyData.msgList.get(notifyData.msgList.size() - 1);
                    IMChatActivity.start(this, lastMsg.convId, IMMessage.fromRecord(lastMsg));
                }

                // 如果有通话，跳转到最后一条通话的页面
                if (RspHeadUtil.isNotEmpty(notifyData.callList)) {
                    IMMediaCallConnectInfo lastCall = notifyData.callList.get(notifyData.callList.size() - 1);
                    handleCallConnect(lastCall);
                }

                // 如果有系统通知，处理最后一条通知
                if (RspHeadUtil.isNotEmpty(notifyData.notifyList)) {
                    NotifyItem lastItem = notifyData.notifyList.get(notifyData.notifyList.size() - 1);
                    BannerActionHelper.open(this, lastItem.jumpLink);
                    PushHelper.getInstance().reportPush(lastItem.notifyId, true);
                }
                RspHeadUtil.isNotEmpty(notifyData.extraList);
            }
        }
    }


    /**
     * 初始化消息提示音效播放器，资源：发送消息，接收消息，点赞
     */
    private void initSoundPlayer() {
        // The array order fixes the indexes used by play and stop: 0 send, 1 receive, 2 like.
        soundPlayer = new FlipAnimator();
        soundPlayer.load(this, new int[]{R.raw.message_send, R.raw.message_receive, R.raw.like});
    }

    /**
     * 设置底部Tab导航
     *
     */
    private void setupTabs(boolean firstLaunch, boolean blocked) {
        // Records the blocked flag before any early return, so anchorMode changes even when the
        // tab set is left as is.
        anchorMode = blocked;
        // 根据用户角色构建不同Tab
        if (firstLaunch) {
            tabMode = updateUserRoleFlags();
        } else {
            if (AppPrefs.getInstance().getUserInfo().getUserType() != 5 && AppPrefs.getInstance().getUserInfo().getVip() == 1) {
                maybeShowPartyGuide();
            }
            int tabIndex = updateUserRoleFlags();
            if (tabMode == tabIndex) return;
            tabMode = tabIndex;
        }

        // Every rebuild creates fresh fragment instances and a new adapter.
        fragments.clear();

        // In each branch the limit equals that layout's page count: 7, 4, 3, 5, 4, 4, 5 or 4.
        // Every page therefore stays created while the user switches tabs.
        int offscreenLimit = 4;

        // Layout for role index 1. Tags 0 to 6 map each tab view to its page. The fourth page is
        // the live or the non-live plaza fragment depending on isLiveMode.
        if (isPromoter) {
            // 推广员Tab配置：7个Tab
            binding.plazaTab.setVisibility(View.GONE);
            currentTab = 0;
            fragments.add(new HotFragment());
            fragments.add(new FollowFragment());
            fragments.add(new SquareVipFragment());
            if (isLiveMode) {
                fragments.add(HotAnchorPlazaFragment.newInstance());
            } else {
                fragments.add(HotAnchorPlazaFragment2.newInstance());
            }
            fragments.add(new AudioFragment());
            fragments.add(new MessageFragment());
            fragments.add(new MeFragment());
            offscreenLimit = 7;
            binding.hotTab.setVisibility(View.VISIBLE);
            binding.locationTab.setVisibility(View.VISIBLE);
            binding.squareTab.setVisibility(View.VISIBLE);
            binding.messageTab.setVisibility(View.VISIBLE);
            binding.anchorTab.setVisibility(View.VISIBLE);
            binding.meTab.setVisibility(View.VISIBLE);
            binding.partyTab.setVisibility(View.VISIBLE);
            binding.hotTab.setTag(0);
            binding.locationTab.setTag(1);
            binding.squareTab.setTag(2);
            binding.anchorTab.setTag(3);
            binding.partyTab.setTag(4);
            binding.messageTab.setTag(5);
            binding.meTab.setTag(6);
        } else if (isHost) {
            // The host layouts differ only by the party tab. With it, plaza, party, message and me
            // take tags 0 to 3; without it, plaza, message and me take 0 to 2. AnchorPlazaFragment
            // receives the blocked flag.
            if (hasEventEntry) {
                // 主播Tab配置：广场、派对、消息、我
                binding.hotTab.setVisibility(View.GONE);
                binding.locationTab.setVisibility(View.GONE);
                binding.squareTab.setVisibility(View.GONE);
                binding.anchorTab.setVisibility(View.GONE);
                currentTab = 0;
                fragments.add(new AnchorPlazaFragment(blocked));
                fragments.add(new AudioFragment());
                fragments.add(new MessageFragment());
                fragments.add(new MeFragment());
                binding.plazaTab.setVisibility(View.VISIBLE);
                binding.messageTab.setVisibility(View.VISIBLE);
                binding.meTab.setVisibility(View.VISIBLE);
                binding.partyTab.setVisibility(View.VISIBLE);
                binding.partyIcon.setVisibility(View.VISIBLE);
                binding.plazaTab.setTag(0);
                binding.partyTab.setTag(1);
                binding.messageTab.setTag(2);
                binding.meTab.setTag(3);
                offscreenLimit = 4;
            } else {
                // 主播Tab配置：广场、消息、我
                binding.hotTab.setVisibility(View.GONE);
                binding.locationTab.setVisibility(View.GONE);
                binding.squareTab.setVisibility(View.GONE);
                binding.anchorTab.setVisibility(View.GONE);
                binding.partyIcon.setVisibility(View.GONE);
                binding.partyTab.setVisibility(View.GONE);
                currentTab = 0;
                fragments.add(new AnchorPlazaFragment(blocked));
                fragments.add(new MessageFragment());
                fragments.add(new MeFragment());
                binding.plazaTab.setVisibility(View.VISIBLE);
                binding.messageTab.setVisibility(View.VISIBLE);
                binding.meTab.setVisibility(View.VISIBLE);
                binding.plazaTab.setTag(0);
                binding.messageTab.setTag(1);
                binding.meTab.setTag(2);
                offscreenLimit = 3;
            }

        } else if (isCreator) {
            // 创作者Tab配置
            if (hasEventEntry) {
                // 热门、派对、直播、消息、我
                binding.squareTab.setVisibility(View.GONE);
                binding.plazaTab.setVisibility(View.GONE);
                binding.locationTab.setVisibility(View.GONE);

                currentTab = 2;
                fragments.add(new HotFragment());
                fragments.add(new AudioFragment());
                if (isLiveMode) {
                    fragments.add(HotAnchorPlazaFragment.newInstance());
                } else {
                    fragments.add(HotAnchorPlazaFragment2.newInstance());
                }
                fragments.add(new MessageFragment());
                fragments.add(new MeFragment());
                offscreenLimit = 5;
                binding.hotTab.setVisibility(View.VISIBLE);
                binding.anchorTab.setVisibility(View.VISIBLE);
                binding.messageTab.setVisibility(View.VISIBLE);
                binding.meTab.setVisibility(View.VISIBLE);
                binding.partyTab.setVisibility(View.VISIBLE);
                binding.hotTab.setTag(0);
                binding.partyTab.setTag(1);
                binding.anchorTab.setTag(2);
                binding.messageTab.setTag(3);
                binding.meTab.setTag(4);
            } else {
                // 热门、直播、消息、我
                binding.squareTab.setVisibility(View.GONE);
                binding.plazaTab.setVisibility(View.GONE);
                binding.locationTab.setVisibility(View.GONE);
                binding.partyTab.setVisibility(View.GONE);

                currentTab = 1;
                fragments.add(new HotFragment());
                if (isLiveMode) {
                    fragments.add(HotAnchorPlazaFragment.newInstance());
                } else {
                    fragments.add(HotAnchorPlazaFragment2.newInstance());
                }
                fragments.add(new MessageFragment());
                fragments.add(new MeFragment());
                offscreenLimit = 4;
                binding.hotTab.setVisibility(View.VISIBLE);
                binding.anchorTab.setVisibility(View.VISIBLE);
                binding.messageTab.setVisibility(View.VISIBLE);
                binding.meTab.setVisibility(View.VISIBLE);
                binding.hotTab.setTag(0);
                binding.anchorTab.setTag(1);
                binding.messageTab.setTag(2);
                binding.meTab.setTag(3);
            }

        } else if (AppPrefs.getInstance().getConfigInfo().getHomeMode() == 1) {
            // 热门、关注、消息、我
            binding.squareTab.setVisibility(View.GONE);
            binding.plazaTab.setVisibility(View.GONE);
            binding.anchorTab.setVisibility(View.GONE);
            binding.partyTab.setVisibility(View.GONE);

            currentTab = 0;
            fragments.add(new HotFragment());
            fragments.add(new FollowFragment());
            fragments.add(new MessageFragment());
            fragments.add(new MeFragment());
            offscreenLimit = 4;
            binding.hotTab.setVisibility(View.VISIBLE);
            binding.locationTab.setVisibility(View.VISIBLE);
            binding.messageTab.setVisibility(View.VISIBLE);
            binding.meTab.setVisibility(View.VISIBLE);
            binding.hotTab.setTag(0);
            binding.locationTab.setTag(1);
            binding.messageTab.setTag(2);
            binding.meTab.setTag(3);
        } else if (hasEventEntry) {
            // 派对普通用户：热门、关注、派对、消息、我
            binding.squareTab.setVisibility(View.GONE);
            binding.plazaTab.setVisibility(View.GONE);
            binding.anchorTab.setVisibility(View.GONE);

            currentTab = 0;
            fragments.add(new HotFragment());
            fragments.add(new FollowFragment());
            fragments.add(new AudioFragment());
            fragments.add(new MessageFragment());
            fragments.add(new MeFragment());
            offscreenLimit = 5;
            binding.hotTab.setVisibility(View.VISIBLE);
            binding.locationTab.setVisibility(View.VISIBLE);
            binding.messageTab.setVisibility(View.VISIBLE);
            binding.meTab.setVisibility(View.VISIBLE);
            binding.partyTab.setVisibility(View.VISIBLE);
            binding.hotTab.setTag(0);
            binding.locationTab.setTag(1);
            binding.partyTab.setTag(2);
            binding.messageTab.setTag(3);
            binding.meTab.setTag(4);
        } else {
            // 普通用户：热门、关注、消息、我
            binding.squareTab.setVisibility(View.GONE);
            binding.plazaTab.setVisibility(View.GONE);
            binding.anchorTab.setVisibility(View.GONE);
            binding.partyTab.setVisibility(View.GONE);

            currentTab = 0;
            fragments.add(new HotFragment());
            fragments.add(new FollowFragment());
            fragments.add(new MessageFragment());
            fragments.add(new MeFragment());
            offscreenLimit = 4;
            binding.hotTab.setVisibility(View.VISIBLE);
            binding.locationTab.setVisibility(View.VISIBLE);
            binding.messageTab.setVisibility(View.VISIBLE);
            binding.meTab.setVisibility(View.VISIBLE);
            binding.hotTab.setTag(0);
            binding.locationTab.setTag(1);
            binding.messageTab.setTag(2);
            binding.meTab.setTag(3);
        }

        // 设置ViewPager适配器
        pagerAdapter = new FragmentsAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(offscreenLimit);
        // setOnPageChangeListener replaces the previous listener, so repeated rebuilds do not
        // stack callbacks.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int state, float offset, int offsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Fragment fragment = fragments.get(position);
                boolean isMessage = fragment instanceof MessageFragment;
                if (isMessage) {
                    MessageFragment messageFragment = (MessageFragment) fragment;
                    messageFragment.onSelected();
                }
                // When the limited gems offer can show, the banner is hidden on the message page
                // and on one edge page. That page is the first one in left-to-right layouts and
                // the last one in right-to-left layouts. Example, left-to-right [Hot, Follow,
                // Message, Me]: 0 hidden, 1 shown, 2 hidden, 3 shown. The show event is logged on
                // every page change while the offer can show.
                if (LimitedGemsHelper.getInstance().canShow()) {
                    if (DeviceUtils.isRtlLayout()) {
                        if (position < fragments.size() - 1 && !isMessage) {
                            binding.gemsBanner.setVisibility(View.VISIBLE);
                        } else {
                            binding.gemsBanner.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (position > 0 && !isMessage) {
                            binding.gemsBanner.setVisibility(View.VISIBLE);
                        } else {
                            binding.gemsBanner.setVisibility(View.INVISIBLE);
                        }
                    }
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "gems_offer_banner_bottom_show");
                } else {
                    binding.gemsBanner.setVisibility(View.INVISIBLE);
                }

                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 绑定Tab点击事件
        for (int i = 0; i < binding.tabBar.getChildCount(); i++) {
            View tabView = binding.tabBar.getChildAt(i);
            tabView.setOnClickListener(v -> onTabClick(v));
        }

        // The quick tab is tagged with the layout's starting page at build time, so it jumps back
        // to that page.
        binding.quickTab.setOnClickListener(v -> onTabClick(v));
        binding.quickTab.setTag(currentTab);

        refreshTabSelection();
    }

    /**
     * True when the chat activity is on top, or when the message page is current and its fragment
     * says a chat is open. The non-host path also requires at least four fragments. Every non-host
     * layout has four or more, while host layouts may have three.
     */
    public boolean isInChatPage() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity instanceof IMChatActivity) {
            return true;
        }

        if (!isHost) {
            // 当前不在消息tab直接返回false
            if (currentTab != messageTabIndex()) {
                return false;
            }
            // Fragment列表存在且数量足够
            if (fragments != null && fragments.size() >= 4) {
                Fragment currentFragment = fragments.get(messageTabIndex());
                if (currentFragment instanceof MessageFragment) {
                    // 委托MessageFragment判断当前是否在聊天页
                    return ((MessageFragment) currentFragment).isChatOpen();
                }
            }
        } else {
            if (currentTab != messageTabIndex()) {
                return false;
            }
            //主播
            Fragment currentFragment;
            currentFragment = fragments.get(messageTabIndex());
            if (currentFragment instanceof MessageFragment) {
                // 委托MessageFragment判断当前是否在聊天页
                return ((MessageFragment) currentFragment).isChatOpen();
            }
        }
        return false;
    }

    /**
     * Linear search for the message page. It gives 5 in the 7-page layout and 1 in the 3-page host
     * layout, and -1 if no MessageFragment is present.
     */
    private int messageTabIndex() {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof MessageFragment) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Uses the same gating as isInChatPage, but hands the decision to MessageFragment.handleTouch,
     * so only the message page can consume touches on the overlay layer.
     */
    private boolean shouldInterceptTouchInternal() {
        if (!isHost) {
            // 当前不在消息tab直接返回false
            if (currentTab != messageTabIndex()) {
                return false;
            }
            // Fragment列表存在且数量足够
            if (fragments != null && fragments.size() >= 4) {
                Fragment currentFragment = fragments.get(messageTabIndex());
                if (currentFragment instanceof MessageFragment) {
                    // 交给MessageFragment处理触摸
                    return ((MessageFragment) currentFragment).handleTouch();
                }
            }
        } else {
            if (currentTab != messageTabIndex()) {
                return false;
            }
            //主播
            Fragment currentFragment;
            currentFragment = fragments.get(messageTabIndex());
            if (currentFragment instanceof MessageFragment) {
                // 交给MessageFragment处理触摸
                return ((MessageFragment) currentFragment).handleTouch();
            }
        }
        return false;
    }

    /**
     * Tab点击切换:更新当前Tab状态并刷新选中和图标
     *
     */
    private void onTabClick(View v) {
        // Reads the page index stored on the tab view by setupTabs. A child with no tag would fail
        // when the null tag is unboxed.
        int tabIndex = (int) v.getTag();
        currentTab = tabIndex;
        refreshTabSelection();
    }

    /**
     * 刷新Tab选中状态:遍历Tab子视图更新选中状态,刷新Tab图标,设置ViewPager当前页
     */
    private void refreshTabSelection() {
        // Children without a tag count as -1 and are never selected. setCurrentItem jumps without
        // smooth scrolling. Called from onResume as well, so a returning user sees the pager
        // synced with currentTab.
        if (binding != null) {
            // 更新Tab选中状态
            for (int i = 0; i < binding.tabBar.getChildCount(); i++) {
                View tabView = binding.tabBar.getChildAt(i);
                Object tag = tabView.getTag();
                int tabIndex = tag != null ? (int) tag : -1;
                tabView.setSelected(tabIndex == currentTab);
            }
            // 更新Tab图标（黑色图标）
            updateTabIcons(false);

            // 设置ViewPager当前页
            binding.viewPager.setCurrentItem(currentTab, false);
        }
        // 更新Tab图标
        updateTabIcons(false);
    }

    /**
     * 更新Tab图标:根据深色/浅色模式切换Tab图标
     *
     */
    private void updateTabIcons(boolean isDarkMode) {
        // Dark mode switches to white icons and also restyles the status bar; light mode changes
        // the icons only. The square icon changes only for promoters and the plaza icon only for
        // hosts. The anchor icon depends on isLiveMode.
        if (isDarkMode) {
            // 深色背景使用白色图标
            binding.messageIcon.setImageResource(R.drawable.icon_white_message);
            binding.locationTab.setImageResource(R.drawable.icon_white_location);
            if (isLiveMode) {
                binding.anchorIcon.setImageResource(R.drawable.live_icon_n);
            } else {
                binding.anchorIcon.setImageResource(R.drawable.icon_star_n);
            }
            if (isPromoter) {
                binding.squareTab.setImageResource(R.drawable.icon_white_square);
            } else if (isHost) {
                binding.plazaTab.setImageResource(R.drawable.icon_white_square);
            }
            binding.partyIcon.setImageResource(R.drawable.icon_white_audio_anchor_bg);
            binding.meIcon.setImageResource(R.drawable.icon_white_me);

            setStatusBarStyle(true);
            refreshStatusBar();
        } else {
            // 浅色背景使用黑色图标
            binding.messageIcon.setImageResource(R.drawable.icon_black_message);
            binding.locationTab.setImageResource(R.drawable.icon_black_location);
            if (isLiveMode) {
                binding.anchorIcon.setImageResource(R.drawable.icon_black_live);
            } else {
                binding.anchorIcon.setImageResource(R.drawable.icon_black_anchor);
            }
            if (isPromoter) {
                binding.squareTab.setImageResource(R.drawable.icon_black_square);
            } else if (isHost) {
                binding.plazaTab.setImageResource(R.drawable.icon_black_square);
            }
            binding.partyIcon.setImageResource(R.drawable.icon_black_audio_anchor);
            binding.meIcon.setImageResource(R.drawable.icon_black_me);
        }
    }

    @Override
    @org.greenrobot.eventbus.Subscribe
    public void onMessageEvent(String event) {
        // Without a threadMode these handlers run on the posting thread, so posts that reach UI
        // code are expected from the main thread. EVENT_DEFAULT_HOME hides the shadows and gives
        // the bar a dark background; EVENT_FULL_HOME shows them over a transparent bar.
        switch (event) {
            case "EVENT_DEFAULT_HOME":
                setBottomBarVisible(false);
                // 浅色模式下Tab背景使用半透明黑色
                binding.tabBar.setBackgroundColor(ResourceUtils.getColor(R.color.black_80p_color));
                break;
            case "EVENT_FULL_HOME":
                setBottomBarVisible(true);
                // 深色模式下Tab背景透明
                binding.tabBar.setBackgroundColor(Color.TRANSPARENT);
                break;
            case "EVENT_HIDE_NAVIGATION":
                animateNavigation(false);
                break;
            case "EVENT_SHOW_NAVIGATION":
                animateNavigation(true);
                break;
            case "EVENT_SHOW_ONE_LINE_DIALOG":
                lastOneLineTime = SystemClock.uptimeMillis();
                // 防止30秒内重复弹窗
                if (lastOneLineTime - lastDialogTime <= 30 * 1000) return;
                lastDialogTime = lastOneLineTime;
                showLogoutDialog();
                break;

            case "EVENT_SHOW_FORBIDDEN_DIALOG":
                long time = SystemClock.uptimeMillis();
                // 防止30秒内重复弹窗
                if (time - lastDialogTime <= 30 * 1000) return;
                lastDialogTime = time;
                showAccountBlockedDialog();

                break;
            case "EVENT_UPDATE_HOME_BOTTOM_BTN":
                // User type 6 gets the audit dialog for statuses 10, 11 and 12, limited to once
                // per 4000 ms. Other types mark the bottom buttons as updated and rebuild the tabs
                // with blocked true, which returns early if the role has not changed. The live
                // resume step runs for every type.
                if (AppPrefs.getInstance().getUserInfo().getUserType() == 6) {
                    switch (AppPrefs.getInstance().getUserInfo().getAuditStatus()) {
                        case 10:
                            auditMessage = this.getString(R.string.audit_dialog_content_10);
                            break;
                        case 11:
                            auditMessage = this.getString(R.string.audit_dialog_content_11);
                            break;
                        case 12:
                            auditMessage = this.getString(R.string.audit_dialog_content_12);
                            break;
                        default:
                            break;
                    }
                    long flag = SystemClock.uptimeMillis();
                    if (flag - lastDialogTime > 4000L) {
                        lastDialogTime = flag;
                        showAuditDialog(auditMessage);
                    }
                } else {
                    AppPrefs.getInstance().setBottomBtnUpdated(true);
                    setupTabs(false, true);
                }

                if (LiveStatusUtil.isLive()) {
                    FaceUnityBundleDownloader.getInstance().resumeAfterLive();
                }

                break;
            case "EVENT_UPDATE_CONFIG":
                // While the offer can show, a page other than 0 updates the banner at once, hidden
                // on the message page. The timer is then started, and if it runs the offer screen
                // opens from the application context.
                if(LimitedGemsHelper.getInstance().canShow()){
                    if(currentPage > 0){
                        Fragment fragment = fragments.get(currentPage);
                        if(fragment instanceof MessageFragment){
                            binding.gemsBanner.setVisibility(View.GONE);
                        } else{
                            binding.gemsBanner.setVisibility(View.VISIBLE);
                        }
                    }
                    LimitedGemsHelper.getInstance().startTimer();
                    if(LimitedGemsHelper.getInstance().isTimerRunning()){
                        LimitedGemsActivity.start(SocialApplication.getAppContext());
                    }
                }

                // User type 5 sees the level banner when the config's level change is 1 or -1 and
                // the stored show time passes DateUtils.isWithinDays with 7.
                if(AppPrefs.getInstance().getUserInfo().getUserType() == 5){
                    ConfigInfo config = AppPrefs.getInstance().getConfigInfo();
                    if(config.getLevelChange() == 1 || config.getLevelChange() == -1){
                        if(DateUtils.isWithinDays(AppPrefs.getInstance().getShowLevelDialogTime(),7)){
                            HomeBannerDialog dialog = HomeBannerDialog.newInstance(getSupportFragmentManager(),config.getLevelChange(),config.getLevel());
                            dialog.show();
                        }

                    }
                }

                break;
            case "EVENT_NO_ME_DOT":
                binding.meDot.setVisibility(View.GONE);
                break;
            case "EVENT_YES_ME_DOT":
                binding.meDot.setVisibility(View.VISIBLE);
                break;

            case "HOT_GUIDE_FINISH":
                showInsufficientBalanceDialog();
                break;
            // Only user types 1 and 3 request the anchor recommendation here.
            case "SHOW_ANCHOR_DIALOG":
                if(AppPrefs.getInstance().getUserInfo().getUserType()==1 || AppPrefs.getInstance().getUserInfo().getUserType()==3){
                    showAnchorRecommendDialog();
                }
                break;
            default:
                break;
        }
    }

    private void showAnchorRecommendDialog() {
        // Skips the fetch while an earlier dialog still reports isReady. With two or more anchors,
        // the first two are copied into a new ArrayList, since newInstance takes that type. Fewer
        // than two, or an error, shows nothing.
        if (anchorDialog != null && anchorDialog.isReady()) return;
        AnchorInviteHelper.getInstance().fetchAnchorInvite(new AnchorInviteHelper.AnchorInviteListener() {
            @Override
            public void onInvitesLoaded(ArrayList<AnchorUser> data) {
                if(data.size() >= 2){
                    List<AnchorUser> cards = data.subList(0, 2);
                    ArrayList<AnchorUser> displayCards = new ArrayList<>();
                    displayCards.addAll(cards);
                    anchorDialog = AnchorDialog.newInstance(getSupportFragmentManager(), displayCards);
                    anchorDialog.show();

                    MobclickAgent.onEvent(HomeActivity.this, "host_recommened_window_show");
                    EventTracker.getInstance().trackEvent("host_recommened_window_show");
                }
            }
            @Override
            public void onError(int code) {
            }
        });
    }

    /**
     * Only an ok listener is attached; that button logs the user out.
     */
    private void showLogoutDialog() {
        MessageDialog dialog = MessageDialog.newInstance(getSupportFragmentManager(), false, true, getString(R.string.logout_tips), getString(R.string.account_login_error), getString(R.string.logout_now), getString(R.string.tv_cancel));
        dialog.show();
        dialog.setOkListener(v -> onLogoutConfirm(dialog, v));
    }

    /**
     * The ok button opens LoginActivity and dismisses; no other listener is attached.
     */
    private void showAccountBlockedDialog() {
        MessageDialog dialog = MessageDialog.newInstance(getSupportFragmentManager(), false, true,
                getString(R.string.account_blocked),
                String.format(getString(R.string.disable_dialog_content), getString(R.string.gaga_home_web)),
                getString(R.string.common_ok), getString(R.string.cancel));
        dialog.show();
        dialog.setOkListener(v -> onBlockedDialogOkClick(dialog, v));
    }

    private void onBlockedDialogOkClick(MessageDialog dialog, View v) {
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        dialog.dismiss();
    }

    /**
     * Disconnects IM, clears the stored token and user, then starts the login screen with NEW_TASK
     * and CLEAR_TASK, so back cannot return to this screen.
     */
    private void onLogoutConfirm(MessageDialog dialog, View v) {
        // 退登
        ImClient.getInstance().disconnect();
        AppPrefs.getInstance().setToken(null);
        AppPrefs.getInstance().setUserInfo((UserInfo) null);
        // 跳转到登录页
        Intent intent = new Intent(HomeActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        dialog.dismiss();
    }

    private void setBottomBarVisible(boolean visible) {
        // INVISIBLE keeps the shadow views' space, so showing and hiding does not shift the
        // layout.
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        binding.shadowTop.setVisibility(visibility);
        binding.shadowBottom.setVisibility(visibility);
    }

    private void animateNavigation(boolean show) {
        // Hiding slides the tab bar down by its own height and the quick tab by one and a half
        // times its own height; a 40 px quick tab moves 40 + 20 = 60 px. Showing returns both to
        // 0.
        int translationY = show ? 0 : binding.tabBar.getHeight();
        int translationX = show ? 0 : (binding.quickTab.getHeight() + binding.quickTab.getHeight() / 2);
        binding.tabBar.animate().translationY(translationY).setInterpolator(new LinearInterpolator());
        binding.quickTab.animate().translationY(translationX).setInterpolator(new LinearInterpolator());
    }

    @org.greenrobot.eventbus.Subscribe
    public void onIMCallEvent(IMCallEvent event) {
        if (event != null) {
            callInfo = new HomeCard();
            callInfo.setUid(event.getTargetUser().getUin());
            callInfo.setNickname(event.getTargetUser().getNickname());
            callInfo.setAvatar(event.getTargetUser().getAvatar());
            callInfo.setAge(!TextUtils.isEmpty(event.getTargetUser().getAge()) ? Integer.valueOf(event.getTargetUser().getAge()) : 0);
            callInfo.setCountry(event.getTargetUser().getCountry());
            callInfo.setCountryIcon(event.getTargetUser().getCountryIcon());
            callInfo.setAvatar(event.getTargetUser().getAvatar());

            // 停止之前的推流
            LiveStreamManager.getInstance().stopAll();

            HashMap<String, String> map = new HashMap<>();
            map.put("user_property", VipEventTracker.getInstance().getUserRole());
            map.put("source", VipEventTracker.getInstance().getSourceLabel(event.getMode()));
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "match_request", map);

            MediaCallManager.getInstance().setTrueAnchorId(0L);
            MediaCallManager.getInstance().setPendingMessage((IMMessage) null);

            if (event.getType() == 2) {
                StreamManager.getInstance().prepareStream(new StreamManager.PrepareCallback() {
                    @Override
                    public void onSuccess(StreamPrepareResult result) {
                        // Chargeable and paid starts the call marked paid. Chargeable and unpaid
                        // shows error toast 1002 and opens PayActivity. Not chargeable starts the
                        // call unpaid. "call_video" is logged in all three success cases,
                        // including the unpaid one.
                        if (result.isChargeable()) {
                            if (result.isPaid()) {
                                LiveActivity.startWithAccount(HomeActivity.this, HomeActivity.this.callInfo, result.isPaid(), result, event.getMode());
                            } else {
                                InAppToastHelper.showErrorToast(1002);
                                PayActivity.start(HomeActivity.this);
                            }
                        } else {
                            LiveActivity.startWithAccount(HomeActivity.this, HomeActivity.this.callInfo, false, result, event.getMode());
                        }
                        EventTracker.getInstance().trackEvent("call_video");
                        AnalyticsTracker.getInstance().logEvent("call_video");
                        // The join event is added only when the mode's source label is "live",
                        // with the target's country attached.
                        if ("live".equals(VipEventTracker.getInstance().getSourceLabel(event.getMode()))) {
                            Map<String, String> linvemap = new HashMap<>();
                            linvemap.put("country", event.getTargetUser().getCountry());
                            MobclickAgent.onEvent(HomeActivity.this, "live_feed_join_success", linvemap);
                        }

                    }

                    @Override
                    public void onError(int errorCode) {
                        InAppToastHelper.showToast(false, HomeActivity.this.getString(R.string.service_error),
                                R.drawable.icon_new_fault);

                    }
                }, event.getTargetUser().getUin(), DeviceUtils.getAndroidIdHash(this), event.getTargetUser().getExtra(), CallSession.getInstance().getSessionId());
            }

            // Voice calls start with a duration of 0 and are skipped while a voice call screen is
            // active; the video path has no such guard here.
            if (event.getType() == 1 && !VoiceCallActivity.isActive) {
                VoiceCallActivity.start(this, HomeActivity.this.callInfo, false, 0L);
                EventTracker.getInstance().trackEvent("call_voice");
                AnalyticsTracker.getInstance().logEvent("call_voice");
            }


        }
    }

    @Override
    public void onResume() {
        // Refreshes the cached country list on every resume, and re-syncs the tab selection in
        // case the pager was moved while away.
        super.onResume();
        requestCountryList();
        refreshTabSelection();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String type = intent.getStringExtra("type");
            // Both types open the message page; "like" passes 1 and "chat" passes 0 to its
            // showTab. Other values are ignored.
            if (TextUtils.equals("like", type)) {
                switchTab(1);
            }
            if (TextUtils.equals("chat", type)) {
                switchTab(0);
            }
        }
    }

    /**
     * Moves to the message page and asks its fragment to show the given inner tab. Non-host users
     * pass the four-fragment guard in every layout setupTabs builds.
     */
    public void switchTab(int type) {
        if (!isHost) {
            // Fragment列表存在且数量足够
            if (fragments != null && fragments.size() >= 4) {
                currentTab = messageTabIndex();
                refreshTabSelection();
                Fragment currentFragment = fragments.get(currentTab);
                if (currentFragment instanceof MessageFragment) {
                    ((MessageFragment) currentFragment).showTab(type);
                }
            }
        } else {
            currentTab = messageTabIndex();
            refreshTabSelection();
            Fragment currentFragment;
            currentFragment = fragments.get(currentTab);
            if (currentFragment instanceof MessageFragment) {
                ((MessageFragment) currentFragment).showTab(type);
            }
        }

    }

    //show version update dialog.
    private void showVersionUpdateDialog(MeBeans.VersionInfo data) {
        // Runs once per instance: the flag is cleared even when the throttle below suppresses the
        // dialog, so a later response cannot show it.
        if (!isFirstLaunch) return;
        isFirstLaunch = false;

        // Update type 1 shows a dialog with no cancel listener, and its ok button opens the
        // download URL without dismissing. Any other type needs the update pref to be true;
        // "later" turns that pref off until initView resets it. Both paths skip when
        // lastDialogTime is within 3000 ms.
        if (data.getUpdateType() == 1) {
            //强制更新升级
            if (SystemClock.uptimeMillis() - lastDialogTime > 3000) {
                MessageDialog forceDialog = MessageDialog.newInstance(getSupportFragmentManager(), false, true, this.getString(R.string.version_title), data.getContent(), this.getString(R.string.update_now), this.getString(R.string.cancel));
                forceDialog.show();
                forceDialog.setOkListener(v -> onUpdateNowClick(data, v));
            }
        } else {
            //非强制升级
            if (SystemClock.uptimeMillis() - lastDialogTime > 3000) {
                if (AppPrefs.getInstance().isShowUpdateDialog()) {
                    MessageDialog normalDialog = MessageDialog.newInstance(getSupportFragmentManager(), true, false, this.getString(R.string.version_title), data.getContent(), this.getString(R.string.update_now), this.getString(R.string.cancel));
                    normalDialog.show();
                    normalDialog.setOkListener(v -> onUpdateNowClickWithDismiss(data, normalDialog, v));
                    normalDialog.setCancelListener(v -> onUpdateLaterClick(normalDialog, v));
                }
            }
        }
    }

    private void onUpdateNowClick(MeBeans.VersionInfo data, View v) {
        AppUtils.openUrl(this, data.getUrl());
    }

    private void onUpdateNowClickWithDismiss(MeBeans.VersionInfo data, MessageDialog normalDialog, View v) {
        AppUtils.openUrl(this, data.getUrl());
        normalDialog.dismiss();
    }

    private static void onUpdateLaterClick(MessageDialog normalDialog, View v) {
        normalDialog.dismiss();
        AppPrefs.getInstance().setShowUpdateDialog(false);
    }

    @Override
    protected void initData() {
    }

    /**
     * Disposes the four stored request handles, removes the six IM listeners and the unread
     * listener, drops pending poll messages, unregisters the receivers that were created, and
     * stops and releases all three sounds before the base teardown.
     */
    @Override
    protected void onDestroy() {
        // 释放所有Disposable
        RxUtils.dispose(countryDisposable);
        RxUtils.dispose(openAppDisposable);
        RxUtils.dispose(checkInDisposable);
        RxUtils.dispose(versionDisposable);
        // 移除IM监听器
        ImClient.getInstance().removeListener(mediaCallListener);
        ImClient.getInstance().removeListener(liveVideoListener);
        ImClient.getInstance().removeListener(imEventListener);
        ImClient.getInstance().removeListener(messageListener);
        ImClient.getInstance().removeListener(cmdListener);
        ImClient.getInstance().removeListener(statusListener);
        UnreadCounter.getInstance().removeListener(unreadListener);
        pollHandler.removeCallbacksAndMessages(null);

        // 注销BroadcastReceiver
        if (notificationReceiver != null) unregisterReceiver(notificationReceiver);
        if (netStatusReceiver != null) unregisterReceiver(netStatusReceiver);
        if (dynamicReceiver != null) unregisterReceiver(dynamicReceiver);
        if (soundPlayer != null) {
            soundPlayer.stop(0);
            soundPlayer.stop(1);
            soundPlayer.stop(2);
            soundPlayer.release();
        }
        super.onDestroy();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscriptionEvent event) {
        // A successful subscription is reported here only when the subscription screen is not on
        // top. The country list is refreshed either way.
        if (event.getSuccess()) {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            boolean isSubPage = activity instanceof SubscriptionActivity;
            if (!isSubPage) {
                // 仅当不在订阅页时上报
                PurchaseReporter.reportPurchase(event.getPurchase());
            }
            requestCountryList();
        }
    }

    /**
     * 处理购买事件：不在付费页和钱包页时上报购买
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseEvent event) {
        // Purchases are not reported here while PayActivity or WalletsActivity is on top;
        // otherwise any non-null purchase goes to PurchaseReporter.
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity instanceof PayActivity || activity instanceof WalletsActivity)
            return;
        com.android.billingclient.api.k data = event.getPurchase();

        if (data != null) {
            PurchaseReporter.reportPurchase(data);
        }
    }

    private void requestCountryList() {
        countryDisposable = ApiClient.getInstance().getCountryList(UUID.randomUUID().toString(), System.currentTimeMillis()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(rsp -> handleCountryList(rsp), error -> onCountryListError(error));
    }

    /**
     * A null or empty list leaves the cached country list as it was. Only the error path disposes
     * the handle.
     */
    private static void handleCountryList(ApiResponse response) throws Exception {
        ArrayList countryList = (ArrayList) response.getData();
        // 有数据则缓存到本地
        if (countryList != null && countryList.size() > 0) {
            AppPrefs.getInstance().setCountryList(countryList);
        }
    }

    private void onCountryListError(Throwable error) throws Exception {
        RxUtils.dispose(countryDisposable);
    }

    /**
     * Reached only from showInsufficientBalanceDialog when gems are 0.
     */
    private void requestCheckIn() {
        checkInDisposable = ApiClient.getInstance().requestCheckInStatus(UUID.randomUUID().toString(), System.currentTimeMillis()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(rsp -> handleCheckInResult(rsp), error -> onCheckInError(error));
    }

    /**
     * Opens the daily sign-in screen only when a status is present and not yet checked; null data
     * or status does nothing.
     */
    private void handleCheckInResult(ApiResponse response) throws Exception {
        CheckInStatus data = (CheckInStatus) response.getData();
        if (data != null && data.getStatus() != null) {
            // 未签到时打开签到页
            if (!data.getStatus().isChecked()) {
                DailySignInActivity.start(this);
            }
        }
        RxUtils.dispose(checkInDisposable);
    }

    private void onCheckInError(Throwable error) throws Exception {
        RxUtils.dispose(checkInDisposable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press shows a toast and stamps the time. A second press within 2000 ms opens
        // the home screen and finishes. Example: presses at 0 and 1500 ms leave; presses at 0 and
        // 2500 ms show the toast again. The press is consumed either way, so the base class never
        // handles back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 两次点击返回间隔小于2秒则回到桌面
            if (System.currentTimeMillis() - lastBackTime > DOUBLE_BACK_INTERVAL) {
                ToastHelper.show(getString(R.string.home_back_two_toast));
                lastBackTime = System.currentTimeMillis();
            } else {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onLikeEvent(LikeEvent event) {
        if (event != null) {
            if (event.isLike()) {
                EventTracker.getInstance().trackEvent("like");
                AnalyticsTracker.getInstance().logEvent("like");
                InAppToastHelper.showToastWithSubtitle(true, ResourceUtils.getResources().getString(R.string.toast_like_1), ResourceUtils.getResources().getString(R.string.toast_like_2), R.drawable.img_like_toast);
                soundPlayer.play(2);
            }
        }
    }

    /**
     * 处理浮窗权限请求结果
     *
     * @param requestCode 请求码，99 标识浮窗权限请求
     * @param resultCode  结果码
     * @param data        返回的Intent数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 处理浮窗权限请求结果
        if (requestCode == 99) {
            if (FloatViewManager.getInstance().checkOverlayPermission(this)) {
                Logger.logInfo("float -->", "\u6210\u529f");
                // 用户已授予浮窗权限，直接显示浮窗
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "room_close_keep_right_succ");
                FloatViewManager.getInstance().show((Context) this);
            } else {
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "room_close_keep_right_fail");
                Logger.logInfo("float -->", "\u5931\u8d25");
                // 用户未授予浮窗权限，隐藏浮窗
                FloatViewManager.getInstance().hide();
            }
        }
    }

    //region invite poll
    private boolean canPollInvite() {
        // Polling needs all four conditions: user type not 5, the invite switch pref exactly 1,
        // today's count below the limit, and home mode 2. Example: limit 3 with 3 invites today
        // returns false, which ends the poll chain.
        long regTime = AppPrefs.getInstance().getLiveVideoInviteSwitch();
        long recommendCount = AppPrefs.getInstance().getLiveVideoInviteToday();
        long inviteLimit = AppPrefs.getInstance().getLiveVideoInviteLimit();
        return AppPrefs.getInstance().getUserInfo().getUserType() != 5 && regTime == 1 && recommendCount < inviteLimit && AppPrefs.getInstance().getConfigInfo().getHomeMode() == 2;
    }

    private void requestInviteRecommend() {
        inviteDisposable = ApiClient.getInstance().inviteRecommend(UUID.randomUUID().toString(), System.currentTimeMillis(), "").subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(rsp -> handleInviteRecommend(rsp), error -> onInviteError(error));
    }

    /**
     * A null response or data is ignored, and the handle is disposed after either outcome.
     */
    private void handleInviteRecommend(ApiResponse response) throws Exception {
        if (ObjectUtils.isNotNull(response) && ObjectUtils.isNotNull(response.getData())) {
            InviteRecommend inviteInfo = (InviteRecommend) response.getData();
            showInviteDialog(inviteInfo);
        }
        RxUtils.dispose(inviteDisposable);
    }

    private void onInviteError(Throwable error) throws Exception {
        error.printStackTrace();
        RxUtils.dispose(inviteDisposable);
    }

    /**
     * No invite is shown when there is no current activity, or when it is an audio room, voice,
     * video or live screen. Only a shown invite raises today's count toward the limit and sets
     * inviteShowing. Polling goes on regardless.
     */
    private void showInviteDialog(InviteRecommend inviteInfo) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        // 在语音房和通话页面不弹邀请
        if (activity != null && !(activity instanceof AudioRoomActivity) && !(activity instanceof VoiceCallActivity) && !(activity instanceof VideoCallActivity) && !(activity instanceof LiveActivity)) {
            androidx.appcompat.app.AppCompatActivity currentActivity = (androidx.appcompat.app.AppCompatActivity) activity;
            InviteDialog dialog = InviteDialog.newInstance(currentActivity.getSupportFragmentManager(), inviteInfo);
            dialog.show();
            dialog.setOnConfirmClickListener(v -> onInviteAcceptClick(dialog, inviteInfo, v));
            dialog.setOnDismissListener(di -> onInviteDialogDismiss(di));

            inviteShowing = true;

            AppPrefs.getInstance().incrementLiveVideoInviteToday();
            MobclickAgent.onEvent(HomeActivity.this, "invite_view");
            EventTracker.getInstance().trackEvent("invite_view");
        }
    }

    /**
     * Posts an IMCallEvent with type 2, so onIMCallEvent takes the video stream path for the
     * recommended user.
     */
    private void onInviteAcceptClick(InviteDialog dialog, InviteRecommend inviteInfo, View v) {
        dialog.dismiss();
        // 由onIMCallEvent处理
        org.greenrobot.eventbus.EventBus.getDefault().post(new IMCallEvent(inviteInfo.getSource(), 2, MessageModelConverter.toImModel(inviteInfo), 10005));

        MobclickAgent.onEvent(HomeActivity.this, "invite_accept_click");
    }

    private static void onInviteDialogDismiss(DialogInterface di) {
        inviteShowing = false;
    }
    //endregion

    private void maybeShowPartyGuide() {
        // Acts only when the party tab is visible. Live mode checks the live guide pref and other
        // modes the girl guide pref; in both cases showPartyGuide runs, and it chains into the
        // matching second guide.
        if (binding.partyTab.getVisibility() == View.VISIBLE) {
            if (isLiveMode) {
                if (!AppPrefs.getInstance().isShowGuidHomeLive()) {
                    showPartyGuide();
                }
            } else {
                if (!AppPrefs.getInstance().isShowGuidHomeGirl()) {
                    showPartyGuide();
                }
            }
        }
    }

    /**
     * 显示女生引导蒙层
     */
    private void showGirlGuide() {
        // Highlights the anchor icon and removes itself 4000 ms after showing. On removal it
        // stores the girl guide flag and, for one-home type 1 users or type 3 users, requests the
        // anchor recommendation.
        girlGuide = com.app.hubert.guide.NewbieGuide.with(this).setLabel("god_girl_guide").setShowCounts(1).alwaysShow(true).addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance().addHighLight(binding.anchorIcon, com.app.hubert.guide.model.HighLight.Shape.CIRCLE, 33).setLayoutRes(R.layout.view_guide_girl_layout)).setOnGuideChangedListener(new com.app.hubert.guide.listener.OnGuideChangedListener() {
            @Override
            public void onShowed(com.app.hubert.guide.core.Controller controller) {
                new Handler().postDelayed(() -> dismissGuide(), 4000L);
            }

            private void dismissGuide() {
                girlGuide.remove();
            }

            @Override
            public void onRemoved(com.app.hubert.guide.core.Controller controller) {
                AppPrefs.getInstance().setShowGuidHomeGirl(true);
                if(AppPrefs.getInstance().isStartAppOnlyOneHome() && AppPrefs.getInstance().getUserInfo().getUserType() == 1
                        || AppPrefs.getInstance().getUserInfo().getUserType() == 3){
                    showAnchorRecommendDialog();
                }
            }
        }).show();
    }

    /**
     * 显示直播引导蒙层
     */
    private void showLiveGuide() {
        // Same flow as the girl guide: the overlay on the anchor icon removes itself after 4000
        // ms, then the live guide flag is stored and the anchor recommendation may follow.
        liveGuide = com.app.hubert.guide.NewbieGuide.with(this).setLabel("live_guide").setShowCounts(1).alwaysShow(true).addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance().addHighLight(binding.anchorIcon, com.app.hubert.guide.model.HighLight.Shape.CIRCLE, 33).setLayoutRes(R.layout.view_guide_live_layout)).setOnGuideChangedListener(new com.app.hubert.guide.listener.OnGuideChangedListener() {

            @Override
            public void onShowed(com.app.hubert.guide.core.Controller controller) {
                new Handler().postDelayed(() -> dismissGuide(), 4000L);
            }

            private void dismissGuide() {
                liveGuide.remove();
            }

            @Override
            public void onRemoved(com.app.hubert.guide.core.Controller controller) {
                AppPrefs.getInstance().setShowGuidHomeLive(true);
                if(AppPrefs.getInstance().isStartAppOnlyOneHome() && AppPrefs.getInstance().getUserInfo().getUserType() == 1
                        || AppPrefs.getInstance().getUserInfo().getUserType() == 3){
                    showAnchorRecommendDialog();
                }
            }
        }).show();
    }

    /**
     * 显示派对底部导航引导
     */
    private void showPartyGuide() {
        // Highlights the party icon and removes itself 4000 ms after showing. Its removal starts
        // the live guide in live mode and the girl guide otherwise, so the guides appear one after
        // another.
        if (partyGuide != null && partyGuide.isShowing()) return;//多个引导不同时显示
        partyGuide = com.app.hubert.guide.NewbieGuide.with(this).setLabel("party_guide").setShowCounts(1).alwaysShow(true).addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance().addHighLight(binding.partyIcon, com.app.hubert.guide.model.HighLight.Shape.CIRCLE, 33).setLayoutRes(R.layout.view_guide_party_layout)).setOnGuideChangedListener(new com.app.hubert.guide.listener.OnGuideChangedListener() {
            @Override
            public void onShowed(com.app.hubert.guide.core.Controller controller) {
                new Handler().postDelayed(() -> dismissGuide(), 4000L);
            }

            private void dismissGuide() {
                partyGuide.remove();
            }

            @Override
            public void onRemoved(com.app.hubert.guide.core.Controller controller) {
                if (isLiveMode) {
                    showLiveGuide();
                } else {
                    showGirlGuide();
                }

            }
        }).show();
    }


    private void showAuditDialog(String message) {
        // An empty message shows nothing. For user type 6 with audit status 11, the ok button is
        // created disabled.
        if (TextUtils.isEmpty(message)) return;
        boolean okEnable = true;
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 6 && AppPrefs.getInstance().getUserInfo().getAuditStatus() == 11) {
            okEnable = false;
        }
        auditDialog = AuditDialog.newInstance(getSupportFragmentManager(), false, true, "", message, this.getString(R.string.audit_dialog_ok_text), "", false, false, okEnable);
        auditDialog.show();
        auditDialog.setOkListener(v -> onAuditOkClick(v));
    }

    private void onAuditOkClick(View v) {
        // 根据审核状态跳转上传照片页面
        switch (AppPrefs.getInstance().getUserInfo().getAuditStatus()) {
            case 10:
                RegisterPhotosActivity.start(this, 2);
                break;
            case 12:
                RegisterPhotosActivity.start(this, 2);
                break;
            default:
                break;
        }
        auditDialog.dismiss();
    }

    public void onGuideEvent(String event) {
        switch (event) {
            case "EVENT_GUIDE_QUICK_CALL":
                if (binding.messageTab.getVisibility() == View.VISIBLE) {
                    onTabClick(binding.messageTab);
                    org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_GUIDE_QUICK_CALL");
                }
                break;
            case "EVENT_GUIDE_LIVE_REPORT":

                if (binding.meTab.getVisibility() == View.VISIBLE) {
                    onTabClick(binding.meTab);
                    org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_GUIDE_LIVE_REPORT");
                }
                break;
            default:
                break;
        }
    }

    private void requestPayNotify() {
        // The subscription is not kept in a field, so onDestroy cannot dispose it; errors are only
        // printed.
        ApiClient.getInstance().getPayNotify(UUID.randomUUID().toString(), System.currentTimeMillis()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(rsp -> handlePayNotifyList(rsp), error -> error.printStackTrace());
    }

    private void handlePayNotifyList(ApiResponse response) throws Exception {
        // A null response, null data or an empty list returns at once; each remaining purchase
        // goes through reportPurchase's order-id check.
        if (response == null || response.getData() == null || ((ArrayList) response.getData()).size() <= 0) {
            // 为空直接返回
            return;
        }

        ArrayList<PurchaseInfo> purchaseList = (ArrayList<PurchaseInfo>) response.getData();
        for (PurchaseInfo purchase : purchaseList) {
            reportPurchase(purchase);
        }
    }

    /**
     * The stored order id list ensures each order is reported once, whether it arrives through
     * onNotifyPay or the pay-notify list. Example: order A reported from a push returns at
     * hasPayNotify when it appears again in the list. A timeLimit of 1 adds a "GEM_ACTIVITY"
     * event. The id is stored before the delete request, so a failed delete does not cause a
     * repeat report.
     */
    private void reportPurchase(PurchaseInfo purchase) {
        if (purchase == null) return;
        // 如果该orderId上报过了，则什么都不做
        if (AppPrefs.getInstance().hasPayNotify(purchase.orderId)) return;
        // Firebase打点
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("type", purchase.getType());
        eventValues.put("channel", purchase.getChannel());
        eventValues.put("value", purchase.amount);
        eventValues.put("currency", purchase.productCurrency);
        eventValues.put("content_id", purchase.productId);
        eventValues.put("order_id", purchase.orderId);

        AnalyticsTracker.getInstance().logEvent("purchase", eventValues);
        if (purchase.getType().equals("VIP")) {
            AnalyticsTracker.getInstance().logEvent("purchase_success_type_vip", eventValues);
        }
        if (purchase.getType().equals("GEM")) {
            AnalyticsTracker.getInstance().logEvent("purchase_success_type_gems", eventValues);
        }

        if (purchase.timeLimit == 1) {
            Map<String, Object> limitValues = new HashMap<>();
            limitValues.put("type", "GEM_ACTIVITY");
            limitValues.put("channel", purchase.getChannel());
            limitValues.put("value", purchase.amount);
            limitValues.put("currency", purchase.productCurrency);
            limitValues.put("content_id", purchase.productId);
            limitValues.put("order_id", purchase.orderId);

            AnalyticsTracker.getInstance().logEvent("purchase_success_type_activity", limitValues);
        }

        // 记录已上报的orderId
        AppPrefs.getInstance().addPayNotify(purchase.orderId);
        // 向后台发起删除申请
        ApiClient.getInstance().deletePayNotify(purchase.orderId, UUID.randomUUID().toString(), System.currentTimeMillis()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(rsp -> handleDeletePayNotify(rsp), error -> error.printStackTrace());
    }

    private static void handleDeletePayNotify(ApiResponse response) throws Exception {
    }
}
