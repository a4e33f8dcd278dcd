/*
 * Shows the signed-in user's own profile page and lets them reach their account, wallet, VIP,
 * recording and settings screens. Each resume asks the presenter for user info, at most once per
 * two seconds, and onUserInfoLoaded then fills the views, updates the shared MeInfo singleton and
 * saved preferences, and posts EventBus strings for other screens. A banner list is fetched over
 * RxJava and shown in a looping ViewPager with dot indicators and a four-second auto-scroll timer.
 * Voice playback of the user's clip is toggled through VoiceRecordManager, and the isRecording
 * flag decides whether the next toggle starts or stops it.
 */
package com.prisatec.android.ui.home.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.ImClient;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.analytics.EventTracker;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.base.BaseFragment2;
import com.prisatec.android.base.common.utils.NetworkUtils;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.base.common.web.WebViewActivity;
import com.prisatec.android.binding.MeBinding;
import com.prisatec.android.gift.VipChecker;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.Banner;
import com.prisatec.android.network.model.ConfigInfo;
import com.prisatec.android.network.model.MessageStatus;
import com.prisatec.android.network.model.RecordedVideo;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.adsgetcoin.ADGetCoinActivity;
import com.prisatec.android.ui.adsgetcoin.NineLuckyPanelActivity;
import com.prisatec.android.ui.announcement.AnnouncementActivity;
import com.prisatec.android.ui.details.DetailsActivity;
import com.prisatec.android.ui.home.tab.HomeTabHelper;
import com.prisatec.android.ui.me.adapter.BannerAdapter;
import com.prisatec.android.ui.me.activity.CoinDateActivity;
import com.prisatec.android.ui.me.activity.LivePricingActivity;
import com.prisatec.android.ui.me.activity.MeEditorActivity;
import com.prisatec.android.ui.me.activity.SettingActivity;
import com.prisatec.android.ui.me.contract.MeContract;
import com.prisatec.android.ui.me.bean.MeInfo;
import com.prisatec.android.ui.me.bean.UserInfo;
import com.prisatec.android.ui.me.presenter.MePresenterImpl;
import com.prisatec.android.ui.me.record.RecordActivity;
import com.prisatec.android.ui.me.record.player.VoiceRecordManager;
import com.prisatec.android.ui.message.MessageModelConverter;
import com.prisatec.android.ui.order.OrderRecordsActivity;
import com.prisatec.android.ui.register.activity.RegisterEmailActivity;
import com.prisatec.android.ui.register.activity.RegisterPhotosActivity;
import com.prisatec.android.ui.signin.DailySignInActivity;
import com.prisatec.android.ui.subscription.SubscriptionActivity;
import com.prisatec.android.ui.wallets.WalletsActivity;
import com.prisatec.android.firebase.AnalyticsTracker;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.ExpandAnimator;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.Logger;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.RxUtils;
import com.prisatec.android.util.SvgaLoader;
import com.prisatec.android.util.AppUtils;
import com.prisatec.android.video.VideoPreviewActivity;
import com.prisatec.android.video.VideoRecordActivity;
import com.prisatec.android.widget.BannerActionHelper;
import com.prisatec.android.widget.ToastHelper;
import com.prisatec.android.zego.FaceUnityBundleDownloader;
import com.prisatec.android.zego.LiveStatusUtil;
import com.prisatec.android.zego.ui.FUBeautyActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CustomAdapt;

public class MeFragment extends BaseFragment2 implements MeContract.MeView, CustomAdapt {
    private int defaultPageCount = 3;
    private ExpandAnimator voiceAnimator;
    /**
     * Shared profile singleton: onUserInfoLoaded rewrites it, and the click handlers and voice
     * playback read the user id, VIP state, voice id and contact from it.
     */
    private MeInfo meInfo;
    /**
     * Length in milliseconds of the voice clip last prepared, used only to build the duration
     * label.
     */
    private int recordDuration;
    /**
     * True while the voice clip is loading or playing; toggleVoicePlay reads it to choose between
     * starting and stopping playback.
     */
    private boolean isRecording = false;
    /**
     * When set with a non-zero duration, openVideoPage previews this video instead of opening the
     * recorder.
     */
    private RecordedVideo pendingVideo;
    private String logTag = "MeFragment";

    /**
     * Replaced by the list from each valid banner response; every pager, indicator and timer
     * method reads its size.
     */
    private List<Banner> banners = new ArrayList<>();
    private BannerAdapter bannerAdapter;
    private com.app.hubert.guide.core.Controller guideController;
    /**
     * Interval subscription that drives banner auto-scroll; startBannerTimer and stopBannerTimer
     * keep at most one alive.
     */
    private io.reactivex.disposables.Disposable bannerTimer;
    private io.reactivex.disposables.Disposable bannerRequest;
    private io.reactivex.disposables.Disposable messageStatusRequest;
    @SuppressLint("HandlerLeak")
    private Handler autoScrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ((MeBinding) binding).vpBanner.setCurrentItem(((MeBinding) binding).vpBanner.getCurrentItem() + 1);
            autoScrollHandler.sendEmptyMessageDelayed(0, 2000);
        }
    };

    /**
     * Kept across user-info loads, so a reward type other than 2 or 3 shows whatever icon an
     * earlier load set, or none at first.
     */
    private Drawable rewardIcon;

    /**
     * 返回本页面 Presenter 的具体创建对象
     */
    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.logInfo(logTag, "Me-onStart");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks for fresh user info, but refreshUserInfo drops calls that come too
        // close together.
        refreshUserInfo();
    }

    /**
     * Uptime in milliseconds of the last accepted refresh; it starts at 0, so the first call
     * passes whenever the device has been up more than two seconds.
     */
    private long lastRefreshTime;

    @Override
    protected void refreshUserInfo() {
        super.refreshUserInfo();

        // Uptime does not jump with wall-clock changes. Example: refreshes at 10000 and 11500 ms
        // are 1500 apart, so the second is skipped; one at 12100 ms loads again.
        long time = SystemClock.uptimeMillis();
        if (time - lastRefreshTime > 2000) {
            lastRefreshTime = time;
            ((MeContract.MePresenter) presenter).loadUserInfo();
            ((MeContract.MePresenter) presenter).checkAuthDialog();
        }
    }

    /**
     * 视图初始化
     */
    @Override
    protected void initView(View rootView) {
        ((MeBinding) binding).imgEdt.setOnClickListener(v -> onViewClick(v));
        ((MeBinding) binding).rlSetting.setOnClickListener(v -> onViewClick(v));
        ((MeBinding) binding).imgPhotoIcon.setOnClickListener(v -> onViewClick(v));
        ((MeBinding) binding).layoutVipItem.setOnClickListener(v -> onViewClick(v));
        ((MeBinding) binding).imgHeaderIcon.setOnClickListener(v -> onViewClick(v));
        ((MeBinding) binding).imgRecordIcon.setOnClickListener(v -> onViewClick(v));
        ((MeBinding) binding).rlVip.setOnClickListener(v -> onViewClick(v));
        ((MeBinding) binding).llVoice.setOnClickListener(v -> onViewClick(v));
        ((MeBinding) binding).rlDiamond.setOnClickListener(v -> onViewClick(v));
        ((MeBinding) binding).rlCoin.setOnClickListener(v -> onViewClick(v));
        ((MeBinding) binding).tvHelp.setOnClickListener(v -> onViewClick(v));
        ((MeBinding) binding).rlBeautySetting.setOnClickListener(v -> onViewClick(v));
        ((MeBinding) binding).rlOrder.setOnClickListener(v -> onViewClick(v));
        ((MeBinding) binding).rlNotify.setOnClickListener(v -> onViewClick(v));
        ((MeBinding) binding).rlLucky.setOnClickListener(v -> onViewClick(v));
        ((MeBinding) binding).rlAddEmail.setOnClickListener(v -> onViewClick(v));
        ((MeBinding) binding).rlFree.setOnClickListener(v -> onViewClick(v));
        // The sign-in row appears only when the daily-task switch is 1 and the saved user has VIP
        // type 1 and active status 1; in every other case it is hidden and gets no click listener.
        long dailyTaskSwitch = AppPrefs.getInstance().getDailyTaskSwitch();
        if (dailyTaskSwitch == 1) {
            UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
            if (userInfo.getVipType() == 1
                    && userInfo.getActiveStatus() == 1) {
                ((MeBinding) binding).rlSignin.setVisibility(View.VISIBLE);
                ((MeBinding) binding).rlSignin.setOnClickListener(v -> onViewClick(v));
            } else {
                ((MeBinding) binding).rlSignin.setVisibility(View.GONE);
            }
        } else {
            ((MeBinding) binding).rlSignin.setVisibility(View.GONE);
        }
        // The lucky-panel and announcement rows that follow are hidden when the config banner type
        // is 1 and shown for any other value.
        meInfo = MeInfo.getInstance();
        voiceAnimator = new ExpandAnimator(((MeBinding) binding).tvVoiceDuration, ((MeBinding) binding).imgVoice);
        ((MeBinding) binding).rlLucky.setVisibility(AppPrefs.getInstance().getConfigInfo().getBannerType() == 1 ? View.GONE : View.VISIBLE);
        ((MeBinding) binding).rlNotify.setVisibility(AppPrefs.getInstance().getConfigInfo().getBannerType() == 1 ? View.GONE : View.VISIBLE);
        ((MeContract.MePresenter) presenter).checkAuthDialog();
        // First banner fetch; EVENT_ME_UPDATE_USER_INFO fetches again later.
        loadBanners();
    }


    private void loadBanners() {
        // Requests banner position 6 with a fresh UUID and the current time. It works on the io
        // scheduler and delivers on the main thread, so both handlers may touch views.
        bannerRequest = ApiClient.getInstance().bannerList(6, UUID.randomUUID().toString(), System.currentTimeMillis()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(t -> onBannersLoaded(t), e -> onBannersFailed(e));
    }

    private void onBannersLoaded(ApiResponse response) throws Exception {
        // Only a response that ObjectUtils accepts replaces the list and rebuilds the pager.
        // Otherwise the old banners stay on screen.
        if (ObjectUtils.isValid(response)) {
            banners.clear();
            // The response data is cast without a check, so the server must send a banner list
            // here.
            banners = (List<Banner>) response.getData();
            refreshBanners();
        }

        // Released once a result arrives, on success or failure, so the field never holds a
        // finished request.
        RxUtils.dispose(bannerRequest);
    }

    private void onBannersFailed(Throwable e) throws Exception {
        e.printStackTrace();
        RxUtils.dispose(bannerRequest);
    }

    @Override
    protected void initData() {
        super.initData();
        Logger.logInfo("initData", "Me-initData");
    }

    @Override
    public void onMessageEvent(String event) {
        // Events arrive as plain strings. A user-info update reloads both the profile and the
        // banners, while the others re-check the auth dialog, drop the guide overlay, or send the
        // add-email request.
        if ("EVENT_ME_UPDATE_USER_INFO".equals(event)) {
            ((MeContract.MePresenter) presenter).loadUserInfo();
            loadBanners();
        } else if ("EVENT_SHOW_AUTH_DIALOG".equals(event)) {
            ((MeContract.MePresenter) presenter).checkAuthDialog();
        } else if ("EVENT_GUIDE_VIDEO_ME_REMOVE_GUIDE".equals(event)) {
            // The guide controller is only set once a guide has been shown, so the remove event
            // can arrive before any guide exists.
            if (null != guideController) {
                guideController.remove();
            }
        } else if ("EVENT_ME_USERNAME_ADD_EAMIL".equals(event)) {
            requestAddEmail();
        }

    }

    private void onViewClick(View v) {
        // One shared handler for every row registered in initView, chosen by view id; ids with no
        // case do nothing.
        switch (v.getId()) {
            case R.id.rl_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_lucky:
                startActivity(new Intent(getActivity(), NineLuckyPanelActivity.class));
                break;
            case R.id.img_edt:
                startActivity(new Intent(getActivity(), MeEditorActivity.class));
                MobclickAgent.onEvent(context, "");
                break;
            case R.id.rl_diamond://充钻石
                MobclickAgent.onEvent(context, "me_item_gem");
                // Users without VIP state 1 and whose saved VIP type is not 5 are sent to the
                // subscription page. VIP members and type-5 users go to the wallet.
                if (meInfo.getVipState() != 1 && AppPrefs.getInstance().getUserInfo().getVipType() != 5) {
                    AnalyticsTracker.getInstance().logEvent("vip_me_wallet");
                    SubscriptionActivity.launch(context);
                } else {
                    WalletsActivity.start(context);
                }
                break;
            case R.id.rl_vip://充vip
                MobclickAgent.onEvent(context, "me_item_vip");
                // Users who are already VIP only get a confirmation toast; all others open the
                // subscription page.
                if (meInfo.getVipState() == 1) {
                    InAppToastHelper.showToast(false, getString(R.string.toast_membership_me_vip), R.drawable.icon_new_correct);
                } else {
                    AnalyticsTracker.getInstance().logEvent("vip_me_banner");
                    SubscriptionActivity.launch(context);
                }
                break;


            case R.id.tv_help:

                // Opens a fixed external help page through the system.
                AppUtils.openUrl(context, "https://m.me/000000000000000");
                break;

            case R.id.rl_signin:
                DailySignInActivity.start(getActivity());
                break;
            case R.id.img_photo_icon:
                MobclickAgent.onEvent(context, "me_photo_edit");
                RegisterPhotosActivity.start(getActivity(), 1);
                break;
            case R.id.img_header_icon:
                MobclickAgent.onEvent(context, "me_preview");
                DetailsActivity.startFromType(getActivity(), meInfo.getUserId(), 1);

                break;
            case R.id.ll_voice:
                MobclickAgent.onEvent(context, "me_voice_play");
                // Taps are ignored while the clip is still loading, so a second prepare cannot
                // start on top of the first.
                if (((MeBinding) binding).loadingVoice.getVisibility() != View.VISIBLE) {
                    toggleVoicePlay();
                }
                break;
            case R.id.img_record_icon:
                MobclickAgent.onEvent(context, "me_voice_record");
                startActivity(new Intent(getActivity(), RecordActivity.class));
                // Setting the flag first makes toggleVoicePlay take its stopping branch, so any
                // playing clip halts before the record screen opens.
                isRecording = true;
                toggleVoicePlay();
                break;
            case R.id.img_video:
                // Camera and storage permissions are asked for at runtime; only a grant leads to
                // openVideoPage, and a denial does nothing.
                com.yanzhenjie.permission.AndPermission.with(this).runtime()
                        .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .onGranted(this::openVideoPage)
                        .onDenied(MeFragment::onPermissionsDenied)
                        .start();

                break;
            case R.id.rl_notify:
                AnnouncementActivity.start(getActivity());
                break;
            case R.id.rl_order:
                OrderRecordsActivity.start(context);
                break;

            case R.id.layout_vip_item:
                MobclickAgent.onEvent(context, "free_gem");
                ADGetCoinActivity.start(context);
                break;

            case R.id.rl_coin:
                CoinDateActivity.start(getContext());
                break;


            case R.id.rl_free:
                MobclickAgent.onEvent(context, "free_gem");
                ADGetCoinActivity.start(context);
                break;

            case R.id.rl_add_email:
                RegisterEmailActivity.start(getActivity(), 2);
                break;

            case R.id.rl_beauty_setting:
                // 2：美颜资源已下载完成；0：正在下载；其他：开始下载
                int status = FaceUnityBundleDownloader.getInstance().getStatus();
                // Status 2 means the beauty bundle is ready, so the settings screen opens. At 0 a
                // download is in progress and only a toast shows. Any other status shows the same
                // toast and starts the download.
                if (status == 2) {
                    startActivity(new Intent(getActivity(), FUBeautyActivity.class));
                } else if (status == 0) {
                    ToastHelper.show(getString(R.string.live_keep_face_downloading));
                } else {
                    ToastHelper.show(getString(R.string.live_keep_face_downloading));
                    FaceUnityBundleDownloader.getInstance().downloadBundle();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A denial is ignored, so the video flow simply does not start.
     */
    private static void onPermissionsDenied(List data) {
    }

    private void openVideoPage(List data) {
        // With no pending video, or one whose duration is 0, the recorder opens and a tracking
        // event is logged; otherwise the pending file is previewed with its path and duration.
        if (null == pendingVideo || pendingVideo.getDuration() == 0) {
            VideoRecordActivity.start(context);
            EventTracker.getInstance()
                    .trackEvent("host_record_video");
        } else {
            VideoPreviewActivity.start(context, pendingVideo.getPath(), pendingVideo.getDuration());
        }
    }


    /**
     * 播放或停止录音
     */
    private void toggleVoicePlay() {
        // False means nothing is playing, so this branch shows the spinner and prepares the clip.
        // The else branch tears playback down.
        if (isRecording == false) {
            ((MeBinding) binding).svgaVoicePlay.setVisibility(View.INVISIBLE);
            ((MeBinding) binding).imgVoice.setVisibility(View.INVISIBLE);
            ((MeBinding) binding).loadingVoice.setVisibility(View.VISIBLE);
            // The duration is in milliseconds and integer division gives whole seconds. From 29
            // seconds up the label adds one: 29500 ms shows 30'' and 28900 ms shows 28''.
            recordDuration = VoiceRecordManager.getDuration(meInfo.getVoiceId());
            if (recordDuration / 1000 >= 29) {
                ((MeBinding) binding).tvVoiceDuration.setText(String.format("%s''", (recordDuration / 1000 + 1)));
            } else {
                ((MeBinding) binding).tvVoiceDuration.setText(String.format("%s''", (recordDuration / 1000)));
            }
            // The flag is raised before prepare returns, so a tap during loading is blocked by the
            // spinner check and a later tap stops playback.
            isRecording = true;
            VoiceRecordManager.getInstance().prepare(meInfo.getVoiceId(), new VoiceRecordManager.VoiceRecordCallback() {
                @Override
                public void onRecordStart() {
                    Logger.logInfo("onStart ", "onStart");
                }

                // When the clip ends, the label collapses and the flag is forced to true, so the
                // recursive toggle runs the stop branch and resets the views.
                @Override
                public void onRecordStop() {
                    voiceAnimator.startCollapse();
                    isRecording = true;
                    toggleVoicePlay();
                }

                @Override
                public void onRecordCancel() {

                }
            }, new VoiceRecordManager.VoicePlayCallback() {
                @Override
                public void onLoadSuc() {
                    Logger.logInfo("onStart ", "PreparedPlay");
                    // Runs once the clip is loaded. The spinner is swapped for the animated wave,
                    // and the duration label expands into view.
                    voiceAnimator.startExpand();
                    ((MeBinding) binding).loadingVoice.setVisibility(View.GONE);
                    ((MeBinding) binding).svgaVoicePlay.setVisibility(View.VISIBLE);
                    ((MeBinding) binding).imgVoice.setVisibility(View.INVISIBLE);
                    ((MeBinding) binding).tvVoiceDuration.setVisibility(View.VISIBLE);
                    SvgaLoader.load("record_play.svga", ((MeBinding) binding).svgaVoicePlay);
                }
            });
        } else {
            // The stop branch restores the static voice icon, hides the label and wave, clears the
            // flag, and stops the manager.
            voiceAnimator.startCollapse();
            ((MeBinding) binding).tvVoiceDuration.setVisibility(View.GONE);
            ((MeBinding) binding).svgaVoicePlay.b();
            ((MeBinding) binding).svgaVoicePlay.setVisibility(View.GONE);
            ((MeBinding) binding).imgVoice.setVisibility(View.VISIBLE);
            isRecording = false;
            VoiceRecordManager.getInstance().stop();
        }
    }

    private void refreshBanners() {
        setupBannerPager();

        // With no banners, the whole banner block is hidden and no timer starts. The pager still
        // gets a fresh, empty adapter above.
        if (banners.size() <= 0) {
            ((MeBinding) binding).layoutVipItem.setVisibility(View.GONE);
            return;
        } else {
            ((MeBinding) binding).layoutVipItem.setVisibility(View.VISIBLE);

            // Indicators are built after the data is set, so their count matches the new list.
            bannerAdapter.setData(getActivity(), banners);
            buildBannerIndicators();
            // A single banner cannot be swiped and shows no dots; two or more enable both swiping
            // and dots.
            if (banners != null && banners.size() >= 2) {
                ((MeBinding) binding).llIndicator.setVisibility(View.VISIBLE);
                ((MeBinding) binding).vpBanner.setScroll(true);
            } else {
                ((MeBinding) binding).vpBanner.setScroll(false);
                ((MeBinding) binding).llIndicator.setVisibility(View.GONE);
            }

            // Restarts the timer, which first cancels any earlier one.
            startBannerTimer();
        }
    }

    private void setupBannerPager() {
        // Each refresh builds a new adapter and listener, so items and click handling always match
        // the current list.
        bannerAdapter = new BannerAdapter();
        ((MeBinding) binding).vpBanner.setAdapter(bannerAdapter);
        // 从中间位置开始，便于左右循环滑动
        ((MeBinding) binding).vpBanner.setCurrentItem(Integer.MAX_VALUE / 2);
        ((MeBinding) binding).vpBanner.setClipChildren(false);
        // A banner tap is routed to onBannerClick with the tapped model.
        bannerAdapter.setOnItemClickListener((v, model, position) -> onBannerClick(v, model, position));
        ((MeBinding) binding).vpBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The guard prevents a modulo by zero when the pager reports a page while the list
                // is empty.
                if (banners.size() > 0) {
                    updateIndicator(  position % banners.size() );
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onBannerClick(View view, Banner banner, int position) {
        // Offline taps only show an error toast and never open the banner's action URL.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            InAppToastHelper.showErrorToast(1000);
        } else {
            BannerActionHelper.open(context, banner.getActionUrl());
        }
    }

    private void buildBannerIndicators() {
        ((MeBinding) binding).llIndicator.removeAllViews();

        // There is one dot per banner, and the selected dot is the pager position modulo the
        // count. Example: current item 7 with 3 banners selects dot 1.
        int count = banners.size();
        int currentItem = ((MeBinding) binding).vpBanner.getCurrentItem();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getActivity());
            int px = DeviceUtils.dpToPx(4);
            imageView.setBackgroundResource(R.drawable.banner_tab);
            int selectedIndex = currentItem % count;
            LinearLayout.LayoutParams layoutParams;
            if (selectedIndex == i) {
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams = new LinearLayout.LayoutParams(px,
                        px);
            }

            // Every dot gets a 4 dp right margin. The selected dot takes its drawable's natural
            // size and the others are 4 by 4 dp.
            layoutParams.rightMargin = px;
            ((MeBinding) binding).llIndicator.addView(imageView, layoutParams);

            imageView.setSelected(selectedIndex == i);
        }
    }

    private void updateIndicator(int selectedIndex) {
        // Uses the dots that exist, not the banner list, so a page change before the indicators
        // are built changes nothing.
        int count = ((MeBinding) binding).llIndicator.getChildCount();
        if (count <= 0) {
            return;
        }

        for (int i = 0; i < count; i++) {
            View view = ((MeBinding) binding).llIndicator.getChildAt(i);

            int px = DeviceUtils.dpToPx(4);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Resizes the chosen dot to wrap its drawable and shrinks the rest to 4 dp. The
            // selected state also switches the drawable's look.
            if (selectedIndex == i) {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.width = px;
                layoutParams.height = px;
            }

            view.setLayoutParams(layoutParams);

            view.setSelected(selectedIndex == i);
        }
    }

    /**
     * Kept separate from createPresenter so a subclass can supply another presenter.
     */
    protected MeContract.MePresenter buildPresenter() {
        return new MePresenterImpl();
    }

    @Override
    public void refreshMessageStatus() {
        // The presenter calls this to ask for a new unread-announcement check.
        loadMessageStatus();
    }

    @Override
    public void onEmptyResult(ApiResponse<Object> result) {

    }

    @Override
    public void onServiceError() {
        InAppToastHelper.showToast(false, getString(R.string.service_error), R.drawable.icon_new_fault);
    }

    @Override
    public void onFragmentHidden() {
    }


    @Override
    public void onUserInfoLoaded(ApiResponse<UserInfo> baseModel) {
        // Only code 200 updates the screen and saved state; any other code shows an error toast.
        if (baseModel.getCode() == 200) {
            // The IM client receives the same profile in its own model format so chat shows the
            // current name and avatar.
            ImClient.getInstance().updateUser(MessageModelConverter.toImModel(baseModel.getData()));
            ((MeBinding) binding).tvCoins.setText(String.valueOf(baseModel.getData().getCoins()));


            ((MeBinding) binding).tvNickname.setText(baseModel.getData().getNickname());

            ((MeBinding) binding).tvAge.setText(String.valueOf(baseModel.getData().getAge()));

            // Gender 1 gets the female icon and every other value gets the male one.
            if (baseModel.getData().getGender() == 1) {
                ResourceUtils.setDrawableLeft(((MeBinding) binding).tvAge, R.drawable.icon_gender_female);
            } else {
                ResourceUtils.setDrawableLeft(((MeBinding) binding).tvAge, R.drawable.icon_gender_male);
            }
            // Keeps the current avatar as the placeholder so the old image stays up until the new
            // one loads; an empty URL leaves it unchanged.
            if (!TextUtils.isEmpty(baseModel.getData().getAvatarUrl())) {
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(((MeBinding) binding).imgHeaderIcon.getDrawable())
                        .skipMemoryCache(false);
                Glide.with(this)
                        .load(baseModel.getData().getAvatarUrl())
                        .apply(requestOptions)
                        .into(((MeBinding) binding).imgHeaderIcon);
            }

            // Users who are not VIP type 3 or 5 and whose status is active are flagged to see the
            // VIP rating prompt.
            if (baseModel.getData().getVipType() != 3 && baseModel.getData().getVipType() != 5) {
                if (baseModel.getData().getActiveStatus() == 1) {
                    AppPrefs.getInstance().setShowRateVip(1);
                }
            }
            // Saved before the event is posted, so listeners read the new profile; the VIP type 5
            // checks below also read this saved copy.
            AppPrefs.getInstance().setUserInfo(baseModel.getData());
            EventBus.getDefault().post("EVENT_USER_INFO_UPDATED");

            // Clears the singleton before refilling it, so fields this response lacks do not keep
            // values from an earlier user.
            meInfo.reset();
            meInfo.setLocation(baseModel.getData().getCountry());
            meInfo.setActiveStatus(baseModel.getData().getActiveStatus());
            if (TextUtils.isEmpty(baseModel.getData().getLocation())) {
                meInfo.setLocation("");
            } else {
                meInfo.setLocation(baseModel.getData().getLocation());
            }

            // Active status 0 shows inactive, 1 shows actived with a badge, and any other value
            // shows expired. Under each of the last two, VIP type 5 alone keeps the coin row, and
            // live price is shown only when active.
            if (baseModel.getData().getActiveStatus() == 0) {
                ((MeBinding) binding).tvVipStatus.setText(getString(R.string.inactive));
                ((MeBinding) binding).imgVipBadge.setVisibility(View.GONE);
            } else if (baseModel.getData().getActiveStatus() == 1) {
                ((MeBinding) binding).tvVipStatus.setText(getString(R.string.actived));
                ((MeBinding) binding).imgVipBadge.setVisibility(View.VISIBLE);
                ((MeBinding) binding).tvVipStatus.setTextColor(getResources().getColor(R.color.colorRegisterEdtTextColor));
                if (AppPrefs.getInstance().getUserInfo().getVipType() == 5) {
                    ((MeBinding) binding).rlVip.setVisibility(View.GONE);
                    ((MeBinding) binding).rlLivePrice.setVisibility(View.VISIBLE);
                    ((MeBinding) binding).rlCoin.setVisibility(View.VISIBLE);
                    ((MeBinding) binding).tvPrice.setText(String.valueOf(baseModel.getData().getLivePrice()));
                    ((MeBinding) binding).rlLivePrice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LivePricingActivity.start(getActivity());
                        }
                    });
                } else {
                    ((MeBinding) binding).rlVip.setVisibility(View.GONE);
                    ((MeBinding) binding).rlLivePrice.setVisibility(View.GONE);
                    ((MeBinding) binding).rlCoin.setVisibility(View.GONE);
                }
            } else {
                ((MeBinding) binding).tvVipStatus.setText(getString(R.string.expired));
                ((MeBinding) binding).imgVipBadge.setVisibility(View.GONE);
                ((MeBinding) binding).tvVipStatus.setTextColor(getResources().getColor(R.color.colorMeVIP));
                if (AppPrefs.getInstance().getUserInfo().getVipType() == 5) {
                    ((MeBinding) binding).rlVip.setVisibility(View.GONE);
                    ((MeBinding) binding).rlCoin.setVisibility(View.VISIBLE);
                } else {
                    ((MeBinding) binding).rlVip.setVisibility(View.GONE);
                    ((MeBinding) binding).rlCoin.setVisibility(View.GONE);
                }
            }

            ((MeBinding) binding).rlBeautySetting.setVisibility(LiveStatusUtil.isLive() ? View.VISIBLE : View.GONE);

            // Level 0 gets the start colour and every higher level gets the title colour.
            if (baseModel.getData().getLevel() == 0) {
                ((MeBinding) binding).tvLevel.setTextColor(getResources().getColor(R.color.colorProgressStart));
            } else {
                ((MeBinding) binding).tvLevel.setTextColor(getResources().getColor(R.color.colorRegisterTitle));
            }
            ((MeBinding) binding).tvLevel.setText(String.valueOf(baseModel.getData().getLevel()));

            // The numeric voice id is stored as text because VoiceRecordManager looks clips up by
            // this string.
            meInfo.setVoiceId(String.valueOf(baseModel.getData().getVoiceId()));

            meInfo.setGender(baseModel.getData().getGender());
            meInfo.setNickname(baseModel.getData().getNickname());

            // The photo list is cleared in place, since MeInfo hands out its own list.
            meInfo.getPhotoList().clear();
            meInfo.setContact(baseModel.getData().getPhone());
            meInfo.setLocation(baseModel.getData().getCity());
            meInfo.setIntroduction(baseModel.getData().getIntroduction());
            // The voice row is shown only when the profile has an introduction.
            if (TextUtils.isEmpty(baseModel.getData().getIntroduction())) {
                ((MeBinding) binding).llVoice.setVisibility(View.GONE);
            } else {
                ((MeBinding) binding).llVoice.setVisibility(View.VISIBLE);
            }
            // Rebuilds the pager from the banners already held, because the layout may have
            // changed visibility above.
            refreshBanners();
            EventBus.getDefault().post("EVENT_UPDATE_HOME_BOTTOM_BTN");
            EventBus.getDefault().post("EVENT_ME_UPDATE_TAGS");


            // The diamond count is read back from the preferences saved earlier in this method.
            refreshCoinCount();

        } else {
            InAppToastHelper.showToast(false, getString(R.string.get_userinfo_error), R.drawable.icon_new_error);
        }

        // The add-email row appears only when the preference flag is 1 and the profile has no
        // location. This check runs for failed responses too.
        if (AppPrefs.getInstance().getMeAddEmailShow() == 1) {
            if (TextUtils.isEmpty(baseModel.getData().getLocation())) {
                ((MeBinding) binding).rlAddEmail.setVisibility(View.VISIBLE);
            } else {
                ((MeBinding) binding).rlAddEmail.setVisibility(View.GONE);
            }
        } else {
            ((MeBinding) binding).rlAddEmail.setVisibility(View.GONE);
        }

        ((MeBinding) binding).tvReward.setText(String.format(getString(R.string.reward_s), String.valueOf(AppPrefs.getInstance().getConfigInfo().getRewardAmount())));
        // Reward type 2 picks the diamond icon and 3 the other reward icon.
        if (AppPrefs.getInstance().getConfigInfo().getRewardType() == 2) {
            rewardIcon = ResourceUtils.getDrawable(R.drawable.icon_dia);
        } else if (AppPrefs.getInstance().getConfigInfo().getRewardType() == 3) {
            rewardIcon = ResourceUtils.getDrawable(R.drawable.icon_zhuan_me);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // natural size first or the icon would not appear.
        if (rewardIcon != null) {
            rewardIcon.setBounds(0, 0, rewardIcon.getMinimumWidth(), rewardIcon.getMinimumHeight());
        }
        ((MeBinding) binding).tvReward.setCompoundDrawables(null, null, rewardIcon, null);
        ((MeBinding) binding).tvReward.setCompoundDrawablePadding(10);

    }

    @Override
    protected void onTabShown() {
        super.onTabShown();

        // Uses the application context so the analytics call does not depend on the fragment being
        // attached.
        Context context = SocialApplication.getAppContext();
        MobclickAgent.onEvent(context, "tab_me");
        // Every time the tab shows, the help view is bound, the diamond count is refreshed and the
        // game banner is re-evaluated.
        HomeTabHelper.bindView(((MeBinding) binding).tvHelp);
        refreshCoinCount();
        refreshGameBanner();
    }


    private void loadMessageStatus() {
        messageStatusRequest = ApiClient.getInstance().messageStatus(
                AppPrefs.getInstance().getUserInfo().getVipType(),
                UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(t -> onMessageStatusLoaded(t), e -> onMessageStatusFailed(e));
    }

    private void onMessageStatusLoaded(ApiResponse response) throws Exception {
        // Compares the server's announcement count with the last id stored locally. Example: count
        // 5 against stored 3 shows the dot and posts EVENT_YES_ME_DOT, while count 3 hides it.
        if (((MessageStatus) response.getData()).getCount() > AppPrefs.getInstance().getAnnouncementId()) {
            ((MeBinding) binding).imgNotifyDot.setVisibility(View.VISIBLE);
            EventBus.getDefault().post("EVENT_YES_ME_DOT");
        } else {
            ((MeBinding) binding).imgNotifyDot.setVisibility(View.GONE);
            EventBus.getDefault().post("EVENT_NO_ME_DOT");
        }
    }

    private void onMessageStatusFailed(Throwable e) throws Exception {
        e.printStackTrace();
        RxUtils.dispose(messageStatusRequest);
    }

    private void refreshGameBanner() {
        // When VIP is enabled and banner type is 2, the game row shows and the free row hides.
        // With VIP off and type 2, only the free row shows, and any other type hides both.
        if (VipChecker.isVipEnabled()) {
            Context context = SocialApplication.getAppContext();
            MobclickAgent.onEvent(context, "game_banner_show");
            if( AppPrefs.getInstance().getConfigInfo().getBannerType() == 2){
                ((MeBinding) binding).rlFree.setVisibility(View.GONE);
                ((MeBinding) binding).rlGame.setVisibility(View.VISIBLE);
            }else {
                ((MeBinding) binding).rlFree.setVisibility(View.GONE);
                ((MeBinding) binding).rlGame.setVisibility(View.GONE);
            }

            // The config is read once here, so the click listener opens the game URL that was set
            // when the tab was shown.
            ConfigInfo gameConfig = AppPrefs.getInstance().getConfigInfo();
            ((MeBinding) binding).rlGame.setOnClickListener((View v) -> {
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "game_banner_click");
                WebViewActivity.start(SocialApplication.getAppContext(), gameConfig.getGameUrl(), ResourceUtils.getString(R.string.title_h5_game));
            });
        } else {
            if(AppPrefs.getInstance().getConfigInfo().getBannerType() == 2){
                ((MeBinding) binding).rlFree.setVisibility(View.VISIBLE);
                ((MeBinding) binding).rlGame.setVisibility(View.GONE);
            }else {
                ((MeBinding) binding).rlFree.setVisibility(View.GONE);
                ((MeBinding) binding).rlGame.setVisibility(View.GONE);
            }
        }
    }

    private void refreshCoinCount() {
        // Shows the diamond count from the saved user, not from a new network call.
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        ((MeBinding) binding).tvDiamonds.setText(String.valueOf(userInfo.getDiamonds()));
    }

    @Override
    public Context getHostContext() {
        return context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops playback when the view goes, so voice callbacks do not update views that are gone.
        VoiceRecordManager.getInstance().stop();
    }

    /**
     * 适配基准值
     * isBaseOnWidth和getSizeInDp两个方法需同时实现
     */
    @Override
    public float getSizeInDp() {
        // AndroidAutoSize scales layouts so that the screen's height equals this many dp.
        return 667f;
    }

    /**
     * 以高度作为基准
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    private io.reactivex.disposables.Disposable emailRequest;

    private void requestAddEmail() {
        // Sends the contact stored in MeInfo with a fresh UUID and timestamp. Success reloads the
        // profile so the add-email row can hide.
        emailRequest = ApiClient.getInstance().addEmail(
                meInfo.getContact(),
                UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(t -> onAddEmailResult(t), e -> onAddEmailFailed(e));
    }

    private void onAddEmailResult(ApiResponse response) throws Exception {
        // Only code 200 counts as added; any other code shows the failure toast.
        if (response.getCode() == 200) {
            ((MeContract.MePresenter) presenter).loadUserInfo();
            InAppToastHelper.showToast(false, getString(R.string.me_add_email_suc), R.drawable.icon_new_correct);
        } else {
            InAppToastHelper.showToast(false, getString(R.string.me_add_email_error), R.drawable.icon_new_error);
        }
        RxUtils.dispose(emailRequest);
    }

    private void onAddEmailFailed(Throwable e) throws Exception {
        e.printStackTrace();
        RxUtils.dispose(emailRequest);
    }

    private void startBannerTimer() {
        // Cancels any running timer first, so repeated banner refreshes never stack several
        // intervals.
        stopBannerTimer();
        // The first tick comes four seconds after start and then every four seconds, delivered on
        // the main thread because the pager is moved.
        bannerTimer = io.reactivex.Observable.interval(4L, 4L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tick -> onBannerTick(tick), err -> onBannerTimerError(err));
    }

    private void onBannerTick(Long tick) throws Exception {
        // Each tick moves the pager one page forward.
        scrollToNextBanner();
    }

    private static void onBannerTimerError(Throwable err) throws Exception {
        err.printStackTrace();
    }

    /**
     * Nulling the field after disposing makes repeated calls harmless.
     */
    protected void stopBannerTimer() {
        if (null != bannerTimer) {
            bannerTimer.dispose();
            bannerTimer = null;
        }
    }

    public void scrollToNextBanner() {
        // A tick may arrive before the first banner response has created an adapter.
        if (null == bannerAdapter) {
            return;
        }

        // With zero or one banner there is nothing to scroll to.
        if (banners.size() <= 0 || banners.size() <= 1) {
            return;
        }

        int nextIndex = ((MeBinding) binding).vpBanner.getCurrentItem() + 1;
        // Past the adapter's last item, the pager wraps back to position 0.
        if (nextIndex >= bannerAdapter.getCount()) {
            nextIndex = 0;
        }
        ((MeBinding) binding).vpBanner.setCurrentItem(nextIndex);
    }
}
