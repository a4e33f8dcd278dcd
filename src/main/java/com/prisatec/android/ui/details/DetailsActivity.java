/*
 * Shows one user's profile page (photos, video, voice intro, interests, gifts, tags, and like,
 * greet, call and contact actions) along with native and interstitial ads. Static launchers pack
 * the user id and an optional position, distance, album, source type, avatar and photo index into
 * the intent. readIntentExtras unpacks them, initView shows any passed album at once and asks the
 * presenter for the profile, and onUserInfoLoaded hands a good response to bindUserInfo, which
 * wires every control from it. The profile is reloaded after the action dialog closes, after
 * action results and after a greeting, so bindUserInfo runs many times and each step overwrites
 * what the last run set. A static cached native ad survives from page to page; profileLoaded and
 * activityFinishing decide when it is placed, and finish may launch an interstitial before the
 * page closes.
 */
package com.prisatec.android.ui.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.call.MediaCallManager;
import com.cloud.im.db.dao.MessageDbManager;
import com.cloud.im.model.IMMessage;
import com.cloud.im.util.IMLogger;
import com.cloud.im.util.RspHeadUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MyFacebookAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.PangleAdRenderer;
import com.mopub.nativeads.PangleAdViewBinder;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.ads.AdIds;
import com.prisatec.android.ads.AdLog;
import com.prisatec.android.ads.AdManager2;
import com.prisatec.android.ads.AdRandom;
import com.prisatec.android.ads.NativeEventListener;
import com.prisatec.android.ads.NativeInterActivity;
import com.prisatec.android.ads.NativeNetworkListener;
import com.prisatec.android.base.BaseActivity2;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.base.common.utils.NetworkUtils;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.binding.ProfileDetailBinding;
import com.prisatec.android.firebase.AnalyticsTracker;
import com.prisatec.android.gift.AudioPlayer;
import com.prisatec.android.gift.ResourceTextHelper;
import com.prisatec.android.gift.VipLimitChecker;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.HomeCard;
import com.prisatec.android.network.model.InviteRecommend;
import com.prisatec.android.network.model.UserProfile;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.audio.AudioRoomActivity;
import com.prisatec.android.ui.details.adapter.GiftAdapter;
import com.prisatec.android.ui.details.adapter.InterestAdapter;
import com.prisatec.android.ui.details.adapter.LabelAdapter;
import com.prisatec.android.ui.details.adapter.PhotoAdapter;
import com.prisatec.android.ui.details.contract.DetailsContract;
import com.prisatec.android.ui.details.dialog.ActionDialog;
import com.prisatec.android.ui.details.dialog.ContactDialog;
import com.prisatec.android.ui.details.dialog.ReportDialog;
import com.prisatec.android.ui.details.presenter.DetailsPresenterImpl;
import com.prisatec.android.ui.giftfeed.GiftTabActivity;
import com.prisatec.android.ui.home.IMCallEvent;
import com.prisatec.android.ui.home.IMEventWithTarget;
import com.prisatec.android.ui.home.LikeEvent;
import com.prisatec.android.ui.home.activity.HomeActivity;
import com.prisatec.android.ui.message.IMChatActivity;
import com.prisatec.android.ui.message.MessageModelConverter;
import com.prisatec.android.ui.message.dialog.InviteDialog;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.EventTracker;
import com.prisatec.android.util.ExpandAnimator;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.RxUtils;
import com.prisatec.android.util.PaySourceTracker;
import com.prisatec.android.util.SvgaLoader;
import com.prisatec.android.util.lifecycle.ActivityTracker;
import com.prisatec.android.widget.CustomGridLayoutManager;
import com.prisatec.android.widget.CustomLinearLayoutManager;
import com.prisatec.android.zego.ui.LiveActivity;
import com.prisatec.android.zego.ui.VideoCallActivity;
import com.prisatec.android.zego.ui.VoiceCallActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the photo pager's page-change listener and as the view that the presenter calls back
 * with profile and action results.
 */
public class DetailsActivity extends BaseActivity2<ProfileDetailBinding, DetailsContract.DetailsPresenter>
        implements ViewPager.OnPageChangeListener, DetailsContract.DetailsView {
    /**
     * Extra keys shared by the static launchers and readIntentExtras; a key changed on one side
     * only would make that extra read back as its default.
     */
    private static final String USER_ID = "USER_ID";
    private static final String USER_POSITION = "USER_POSITION";
    private static final String USER_DISTANCE = "USER_DISTANCE";
    private static final String USER_ALBUM = "USER_ALBUM";
    private static final String USER_FROM_TYPE = "USER_FROM_TYPE";
    private static final String AVATAR = "AVATAR";
    private static final String USER_FROM_PIC_INDEX = "USER_FROM_PIC_INDEX";

    /**
     * Whose profile is shown; read once from the intent and reused for every reload, report and
     * log line.
     */
    private long userId;
    /**
     * Index supplied by the caller. It is echoed in like and greet events and builds the
     * shared-element name "image_" plus the index.
     */
    private int position;
    private String transitionName;
    private static final int FROM_TYPE_RANK_HOST_GIFT_BOARD = 1001;
    private static final int FROM_TYPE_RANK_STAR_HOST = 1000;
    /**
     * Raw source type from the caller. The value 1 hides the action controls in bindUserInfo, and
     * only 1000 and 1001 map onto fromSource.
     */
    private int fromType = 0;
    private int fromSource = 0;//1：来源于 star host（1000），2：来源于 gift board（1001）
    /**
     * Kilometres shown after the location; the default of -1, used when no extra was passed, keeps
     * the distance off the line because bindUserInfo only appends values above -1.
     */
    private double distance;

    /**
     * Reused by showActionDialog; bindUserInfo replaces it with an instance built for the loaded
     * user and their block state.
     */
    private ActionDialog actionDialog;

    /**
     * Photos passed by the caller and shown before the network answer; when present they take
     * priority over the profile's own photos on every later bind.
     */
    private String[] album;
    private String avatar;
    /**
     * Set by setPhotos so that setPhotosFromProfile keeps the caller's album instead of replacing
     * it on each reload.
     */
    private boolean albumLoaded;

    /**
     * Backing list for the photo pager and the indicator dots; null until one of the two photo
     * setters runs.
     */
    private List<String> imageUrls;
    private int picIndex = 0;//来源页面点击的照片位置

    /**
     * Stops the same ad from being placed again on a reload, and tells finish whether the static
     * cache may be cleared.
     */
    private boolean nativeAdShown;
    /**
     * Set once bindLists has run. Until then showNativeAd refuses to place anything, and a freshly
     * loaded ad goes into the static cache instead.
     */
    private boolean profileLoaded;

    private PhotoAdapter photoAdapter;

    /**
     * Static, so an ad that arrives too late for one profile page can be shown by the next one;
     * finish clears it only after this page has shown it.
     */
    private static NativeAd cachedNativeAd;

    /**
     * Expands and collapses the voice duration text beside the voice icon while the intro plays.
     */
    private ExpandAnimator recordPlayHelper;

    /**
     * Set at the end of finish, so a native ad that loads afterward is cached rather than placed
     * in a closing page.
     */
    private boolean activityFinishing;

    /**
     * True while the like (and, on the next field, greet) animation runs; the click handlers
     * return early, so a second tap cannot send a second request mid-animation.
     */
    private boolean likeAnimating;
    private boolean sayHiAnimating;
    /**
     * Endless pulse on the video call button; kept so that a rebind can cancel the old pulse and
     * onDestroy can tear it down.
     */
    private ValueAnimator heartAnimator;
    /**
     * Video playback position in milliseconds, saved in onPause and restored in onResume; stays 0
     * until the first pause.
     */
    private int videoPosition = 0;
    /**
     * Created during construction on the main thread and holding the delayed invite check;
     * onDestroy removes all its callbacks so the check cannot run after the page is gone.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler();
    /**
     * Subscription for the invite recommendation request, disposed as soon as it succeeds or
     * fails.
     */
    private Disposable inviteDisposable;
    /**
     * Ensures the delayed invite is posted at most once per page, even though loadVideo runs on
     * every profile reload.
     */
    private boolean inviteScheduled;

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        // Delegates to newPresenter, so the presenter type can be changed by overriding that
        // single method.
        return newPresenter();
    }

    /**
     * Minimal launch with id, position and source type; distance then defaults to -1 and no album
     * is shown up front.
     */
    public static void start(Context context, long userId, int position, int fromType) {
        Intent intent = new Intent(context, DetailsActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context; every launcher here repeats this
        // check.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_POSITION, position);
        intent.putExtra(USER_FROM_TYPE, fromType);
        context.startActivity(intent);
    }

    /**
     * Same as start, plus a distance that bindUserInfo appends to the location line.
     */
    public static void startWithDistance(Context context, long userId, int position, double distance, int fromType) {
        Intent intent = new Intent(context, DetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_POSITION, position);
        intent.putExtra(USER_DISTANCE, distance);
        intent.putExtra(USER_FROM_TYPE, fromType);
        context.startActivity(intent);
    }

    /**
     * Passes an album so that initView can fill the pager before the profile request returns.
     */
    public static void startWithAlbum(Context context, long userId, int position, String[] album, int fromType) {
        Intent intent = new Intent(context, DetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_POSITION, position);
        intent.putExtra(USER_ALBUM, album);
        intent.putExtra(USER_FROM_TYPE, fromType);
        context.startActivity(intent);
    }

    /**
     * Album launch with a shared-element transition. picIndex selects the first photo shown, and
     * null options fall back to a plain start.
     */
    public static void startWithAlbumTransition(Context context, long userId, int position,
                                                ActivityOptionsCompat options, String[] album, int fromType, int picIndex) {
        Intent intent = new Intent(context, DetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_POSITION, position);
        intent.putExtra(USER_ALBUM, album);
        intent.putExtra(USER_FROM_TYPE, fromType);
        intent.putExtra(USER_FROM_PIC_INDEX, picIndex);
        context.startActivity(intent, options != null ? options.toBundle() : null);
    }

    /**
     * Combines distance, album and transition. No photo index is passed, so the pager opens at the
     * first photo.
     */
    public static void startWithDistanceAlbumTransition(Context context, long userId, int position, double distance,
                                                        ActivityOptionsCompat options, String[] album, int fromType) {
        Intent intent = new Intent(context, DetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_POSITION, position);
        intent.putExtra(USER_DISTANCE, distance);
        intent.putExtra(USER_ALBUM, album);
        intent.putExtra(USER_FROM_TYPE, fromType);
        context.startActivity(intent, options != null ? options.toBundle() : null);
    }

    public static void startFromType(Context context, long userId, int fromType) {
        context.startActivity(buildIntent(context, userId, fromType));
    }

    /**
     * Builds the intent without starting it, so callers can start or wrap it themselves. Position
     * is absent, so readIntentExtras falls back to 0 and the transition name "image_0".
     */
    public static Intent buildIntent(Context context, long userId, int fromType) {
        Intent intent = new Intent(context, DetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_FROM_TYPE, fromType);
        return intent;
    }

    /**
     * Launch with a known avatar URL. onUserInfoLoaded compares it with the server's avatar and
     * broadcasts the user model when they differ; no source type is passed, so fromType stays 0.
     */
    public static void startWithAvatar(Context context, long userId, String avatar) {
        Intent intent = new Intent(context, DetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(USER_ID, userId);
        intent.putExtra(AVATAR, avatar);
        context.startActivity(intent);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Any exception while reading is printed and swallowed, leaving the fields already read in
        // place and the rest at their initial values.
        try {
            Intent intent = getIntent();
            userId = intent.getLongExtra(USER_ID, 0);
            position = intent.getIntExtra(USER_POSITION, 0);
            distance = intent.getDoubleExtra(USER_DISTANCE, -1.0d);
            // Must equal the transition name the caller gave its shared element for the animation
            // to connect; for example, position 3 gives "image_3".
            transitionName = "image_" + position;
            album = intent.getStringArrayExtra(USER_ALBUM);
            fromType = intent.getIntExtra(USER_FROM_TYPE, 0);
            avatar = intent.getStringExtra(AVATAR);
            picIndex = intent.getIntExtra(USER_FROM_PIC_INDEX, 0);

            // Only 1000 and 1001 set fromSource, to 1 and 2; any other type leaves it at 0, and
            // like and greet requests carry that value.
            if (fromType == FROM_TYPE_RANK_STAR_HOST) {
                this.fromSource = 1;
            } else if (fromType == FROM_TYPE_RANK_HOST_GIFT_BOARD) {
                this.fromSource = 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Protected factory for the presenter handed to the base class through createPresenter.
     */
    protected DetailsContract.DetailsPresenter newPresenter() {
        return new DetailsPresenterImpl();
    }

    @Override
    protected void initView() {
        // A passed album fills the pager immediately and jumps to the photo the caller tapped;
        // without one, the pager stays empty until bindUserInfo supplies photos.
        if (album != null && album.length > 0) {
            setPhotos(album);
            binding.photoPager.setCurrentItem(picIndex);
        }

        binding.photoPager.setTransitionName(transitionName);
        // Shows the loading state and requests the profile; the presenter's answer comes back
        // through the DetailsView callbacks below.
        showLoading(true);
        presenter.loadUserInfo(userId);
        binding.backButton.setOnClickListener(this::onMenuClick);
        binding.moreButton.setOnClickListener(this::onReportClick);
        recordPlayHelper = new ExpandAnimator(binding.voiceDurationText,
                binding.voiceIcon);
        // Starts the ad request alongside the profile request. An ad that wins the race is cached
        // until bindLists sets profileLoaded and places it.
        loadNativeAd();
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades the header as the photo pager scrolls out of view. With a pager 1000 px
                // tall, scrollY 250 gives alpha 0.75, and scrollY 1000 gives 0.
                float alpha = 1 - scrollY * 1f / binding.photoPager.getHeight();
                binding.headerLayout.setAlpha(alpha);
            }
        });
    }

    private void onMenuClick(View view) {
        onBackClick();
    }

    private void onReportClick(View view) {
        showActionDialog();
    }

    private void showActionDialog() {
        // Reuses an existing dialog but reattaches both listeners on every show, since
        // bindUserInfo may have swapped in a new instance.
        if (actionDialog == null) {
            actionDialog = ActionDialog.newInstance(getSupportFragmentManager());
        }
        actionDialog.setOnConfirmClickListener(this::onActionDialogClick);
        // Any dismissal reloads the profile, so the page and the rebuilt dialog reflect whatever
        // changed while it was open.
        actionDialog.setOnDismissListener(this::onActionDialogDismiss);
        actionDialog.show();
    }

    private void onActionDialogClick(View view) {
        actionDialog.dismiss();
        // Confirming the action dialog closes it and opens the report dialog for the same user.
        showReportDialog();
    }

    private void onActionDialogDismiss(DialogInterface dialogInterface) {
        presenter.loadUserInfo(userId);
    }

    private void showReportDialog() {
        ReportDialog reportDialog = ReportDialog.newInstance(getSupportFragmentManager(), userId);
        reportDialog.setOnConfirmClickListener(view -> onReportOptionClick(reportDialog, view));
        reportDialog.show();
    }

    private void onReportOptionClick(ReportDialog reportDialog, View v) {
        // Choosing a report option opens the report form for this user, then closes the dialog.
        ReportDetailsActivity.start(this, userId);
        reportDialog.dismiss();
    }

    @Override
    public void onUserInfoFailed() {
        // Both failure callbacks only show the generic service error toast; the page stays open
        // with whatever it already shows.
        InAppToastHelper.showToast(false, getString(R.string.service_error), R.drawable.icon_new_fault);
    }

    @Override
    public void onRequestFailed() {
        InAppToastHelper.showToast(false, getString(R.string.service_error), R.drawable.icon_new_fault);
    }

    @Override
    public void onUserInfoLoaded(ApiResponse<UserProfile> apiResponse) {
        // Code 200 binds the profile and saves its converted model to the local message database.
        // The model is broadcast only when the launcher passed an avatar that differs from the
        // server's; with no avatar extra, nothing is posted.
        if (apiResponse.getCode() == 200) {
            bindUserInfo(apiResponse.getData());
            // 同步信息到数据库
            IMMessage model = MessageModelConverter.toImModel(apiResponse.getData());
            MessageDbManager.getInstance().saveUser(model);
            // 头像有变化时发送更新事件
            if (avatar != null && !avatar.equals(model.getAvatar())) {
                EventBus.getDefault().post(model);
            }
        } else if (apiResponse.getCode() == 2000) {
            InAppToastHelper.showToast(false, getString(R.string.the_user_has_toast), R.drawable.icon_new_fault);
            finish();
        }
    }

    @Override
    public void onActionResult(ApiResponse<String> apiResponse) {
        // Every action result, whether it succeeded or not, reloads the profile, so like and greet
        // state are rebound from the server.
        presenter.loadUserInfo(userId);
    }

    /**
     * Builds the interest, gift and label lists and marks the profile as loaded; this is where a
     * waiting native ad gets placed.
     */
    private void bindLists(UserProfile userProfile) {
        ArrayList<UserProfile.Interest> interests = userProfile.getInterests();
        // Missing or empty interests leave the interest list untouched.
        if (interests != null && interests.size() > 0) {
            InterestAdapter interestAdapter = new InterestAdapter();
            interestAdapter.bindToRecyclerView(binding.interestList);
            CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
            binding.interestList.setLayoutManager(layoutManager);
            interestAdapter.setNewData(interests);
        }
        ArrayList<UserProfile.Gift> gifts = userProfile.getGifts();
        if (gifts != null && gifts.size() > 0) {
            GiftAdapter giftAdapter = new GiftAdapter();
            giftAdapter.bindToRecyclerView(binding.giftList);
            // 五列，一行平均分配
            CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getApplicationContext(), 5);
            binding.giftList.setLayoutManager(layoutManager);
            giftAdapter.setNewData(gifts);
        } else {
            // With no gifts, the list is hidden and the text invites the viewer to give one; in
            // both cases the text opens the gift screen.
            binding.giftList.setVisibility(View.GONE);
            binding.giftText.setText(getString(R.string.go_and_give_one));
        }
        binding.giftText.setOnClickListener(view -> onGiftClick(userProfile, view));
        // profileLoaded must be set before showNativeAd, which returns early without it. For
        // example, if the ad loads during the profile request, onNativeLoad caches it; it is found
        // and shown here, and nativeAdShown then stops a second placement on the next reload.
        profileLoaded = true;
        NativeAd nativeAd = cachedNativeAd;
        if (nativeAd != null && !nativeAdShown && !activityFinishing) {
            showNativeAd(nativeAd);
            nativeAdShown = true;
        }

        //Anchor
        if (userProfile.getUserType() == 5) {
            binding.scoreText.setText(String.format(getString(R.string.tag_score), userProfile.getScore()));
            binding.anchorLayout.setVisibility(View.VISIBLE);
            if (userProfile.getLabels() != null && userProfile.getLabels().size() > 0) {
                LabelAdapter labeltAdapter = new LabelAdapter();
                labeltAdapter.bindToRecyclerView(binding.labelList);
                // 从左到右
                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(SocialApplication.getAppContext(),
                        FlexDirection.ROW, FlexWrap.WRAP) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                binding.labelList.setLayoutManager(layoutManager);
                labeltAdapter.setNewData(userProfile.getLabels());
            } else {
                binding.anchorLayout.setVisibility(View.GONE);
            }

        } else {
            binding.anchorLayout.setVisibility(View.GONE);
        }

    }

    private void onGiftClick(UserProfile userProfile, View v) {
        // Blocks the gift screen when offline, passing 1000 to showErrorToast.
        if (!NetworkUtils.isConnected(getContext())) {
            InAppToastHelper.showErrorToast(1000);
            return;
        }
        GiftTabActivity.start(this, userProfile);
    }

    private void bindUserInfo(UserProfile userProfile) {
        // Order matters here: bindLists sets profileLoaded, and setPhotosFromProfile guarantees
        // photoAdapter exists before its click listener is set further down.
        bindLists(userProfile);
        setPhotosFromProfile(userProfile);
        loadVideo(userProfile);
        // Rebuilt on every bind, so the dialog always carries the latest block state.
        actionDialog = ActionDialog.newInstanceForUser(getSupportFragmentManager(), userProfile.getUid(),
                userProfile.getBlockState());

        // Source type 1 hides all actions, the like views and the more button, and skips the
        // profile-view analytics. User type 2 hides only the actions and the more button, leaving
        // the like views as they were.
        if (fromType == 1) {
            binding.operateLayout.setVisibility(View.GONE);
            binding.moreButton.setVisibility(View.GONE);
            binding.likeImage.setVisibility(View.GONE);
            binding.likeCountText.setVisibility(View.GONE);
        } else {
            if (userProfile.getUserType() == 2) {
                binding.operateLayout.setVisibility(View.GONE);
                binding.moreButton.setVisibility(View.GONE);
            } else {
                binding.operateLayout.setVisibility(View.VISIBLE);
                binding.moreButton.setVisibility(View.VISIBLE);
                binding.likeImage.setVisibility(View.VISIBLE);
                binding.likeCountText.setVisibility(View.VISIBLE);
            }

            com.prisatec.android.analytics.EventTracker.getInstance().trackEvent("view_profile");
            AnalyticsTracker.getInstance().logEvent("view_profile");
        }
        binding.ageText.setText(String.valueOf(userProfile.getAge()));
        binding.nameText.setText(userProfile.getNickname());
        // 性别
        if (userProfile.getGender() == 1) {
            ResourceUtils.setDrawableLeft(binding.ageText, R.drawable.icon_gender_female);
        } else {
            ResourceUtils.setDrawableLeft(binding.ageText, R.drawable.icon_gender_male);
        }

        if (userProfile.isOnline()) {
            ResourceUtils.setDrawableLeft(binding.nameText, R.drawable.line_state_bg);
        } else {
            ResourceUtils.setDrawableLeft(binding.nameText, R.drawable.unline_state_bg);
        }

        // 头像
        Glide.with(binding.avatarImage)
                .load(userProfile.getAvatar())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DeviceUtils.dpToPx(4)))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                )
                .into(binding.avatarImage);
        // Prefers the localized country name over the raw location, then appends the distance when
        // one was passed. For example, a country code that resolves to "Spain" with distance 3.5
        // gives "Spain", then the common_separate string, then "3.5km".
        String userName = userProfile.getLocation();
        String currentCountry = ResourceTextHelper.localizeRegion(userProfile.getCountryCode());
        if (!TextUtils.isEmpty(currentCountry)) {
            userName = currentCountry;
        }
        if (distance > -1.0) {
            userName = userName + ResourceUtils.getResources().getString(R.string.common_separate) + distance + "km";
        }
        binding.locationText.setText(userName);
        // Card copy of the profile; it supplies like and greet state below and the user model for
        // the contact dialog.
        HomeCard homeCard = new HomeCard();
        homeCard.setAge(userProfile.getAge());
        homeCard.setPhotoUrl(userProfile.getPhotoUrl());
        homeCard.setNickname(userProfile.getNickname());
        homeCard.setUid(userProfile.getUid());
        homeCard.setAvatar(userProfile.getAvatar());
        homeCard.setLocation(userProfile.getLocation());
        homeCard.setLikeState(userProfile.getLikeState());
        homeCard.setOnline(userProfile.isOnline());
        homeCard.setGreetState(userProfile.getGreetState());


        // Logs on every bind, reloads included, with the raw source type.
        EventTracker.getInstance().trackPageView("t_user_behavior", "e_view_profile",
                fromType, userProfile.getUid());

        binding.videoCallButton.setOnClickListener(view -> onVideoCallClick(userProfile, view));

        binding.voiceCallButton.setOnClickListener(view -> onVoiceCallClick(userProfile, view));

        // Captured once per bind; the like and greet click handlers act on this snapshot until the
        // next reload rebinds them.
        boolean liked = homeCard.isLiked();

        if (liked) {
            binding.likeImage.setImageResource(R.drawable.img_details_like);
        } else {
            binding.likeImage.setImageResource(R.drawable.img_details_unlike);
        }

        binding.likeCountText.setText(String.valueOf(userProfile.getLikeCount()));

        binding.likeImage.setOnClickListener(view -> onLikeClick(liked, userProfile, view));
        // Greet state 1 means the user was already greeted: the icon shows it, and the click opens
        // chat instead of sending another greeting.
        boolean sayHiStatus = homeCard.getGreetState() == 1;
        if (sayHiStatus) {
            binding.sayHiImage.setImageResource(R.drawable.icon_side_hi_s);
        } else {
            binding.sayHiImage.setImageResource(R.drawable.img_hi_s);
        }

        binding.sayHiLayout.setOnClickListener(view -> onSayHiClick(sayHiStatus, userProfile, view));

        // photoAdapter is non-null here because either initView's album or setPhotosFromProfile
        // has already created it.
        photoAdapter.setOnItemClickListener(this::onPhotoClick);
        // 语音介绍
        if (TextUtils.isEmpty(userProfile.getVoiceUrl())) {
            // Without a voice URL the block becomes INVISIBLE and keeps its space; with one, the
            // duration text stays hidden until playback starts.
            binding.voiceIntroLayout.setVisibility(View.INVISIBLE);
        } else {
            binding.voiceIntroLayout.setVisibility(View.VISIBLE);
            binding.voiceDurationText.setVisibility(View.GONE);
            binding.voiceIntroLayout.setOnClickListener(view -> onVoiceIntroClick(userProfile, view));
        }

        // 自我描述
        String aboutMe = userProfile.getAboutMe();
        // Type 5 never shows the about-me text; other types show it only when it is not empty.
        if (userProfile.getUserType() == 5) {
            binding.aboutMeLayout.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(aboutMe)) {
            binding.aboutMeLayout.setVisibility(View.VISIBLE);
            binding.aboutMeText.setText(aboutMe);
        } else {
            binding.aboutMeLayout.setVisibility(View.GONE);
        }

        // 标签
        UserProfile.Label label = userProfile.getTag();
        if (label != null) {
            binding.tagLayout.setVisibility(View.VISIBLE);
            // A local string resource named after the tag id takes priority over the server's
            // name. For example, tag id 7 looks up "tag_7" and falls back to label.getName() when
            // that lookup comes back empty.
            String tag = "tag_" + label.getId();
            String dynamicTagText =
                    DeviceUtils.getStringResourceByName(tag);
            String tagText = label.getName();
            if (!TextUtils.isEmpty(dynamicTagText)) {
                tagText = dynamicTagText;
            }
            binding.tagText.setText(tagText);
        } else {
            binding.tagLayout.setVisibility(View.GONE);
        }

        // The contact button is made visible only for a VIP viewer; otherwise it keeps its layout
        // visibility, though its click handler is set either way.
        if (AppPrefs.getInstance().getUserInfo().getVipStatus() == 1) {
            binding.contactButton.setVisibility(View.VISIBLE);
        }

        binding.contactButton.setOnClickListener(view -> onContactClick(homeCard, view));

        // 视频通话按钮的缩放动画
        startHeartAnimation();
    }

    /**
     * Records the payment and call sources for any screen reached from here, then posts a call
     * event with 2 and 10002 for the call handler. Only types 4 and 5 log an extra analytics
     * event.
     */
    private static void onVideoCallClick(UserProfile userProfile, View view) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "profile_video_call");
        EventTracker.getInstance().trackPageView("t_user_behavior", "e_call_video",
                1011, userProfile.getUid());
        PaySourceTracker.getInstance().setVipSource("vip_details_video");
        PaySourceTracker.getInstance().setGemsSource("gems_details_video");
        PaySourceTracker.getInstance().setCallSource("profile");
        EventBus.getDefault().post(new IMCallEvent(userProfile.getUid(), 2, MessageModelConverter.toImModel(userProfile)
                , 10002));
        if (userProfile.getUserType() == 4) {
            AnalyticsTracker.getInstance().logEvent("AI_Video_Call_click");
        } else if (userProfile.getUserType() == 5) {
            AnalyticsTracker.getInstance().logEvent("Anchor_Video_Call_click");
        }
    }

    /**
     * Voice counterpart of the call flow; it posts the call event with 1 and no extra code and
     * sets only the call source.
     */
    private static void onVoiceCallClick(UserProfile userProfile, View view) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "profile_voice_call");
        PaySourceTracker.getInstance().setCallSource("profile");
        EventTracker.getInstance().trackPageView("t_user_behavior", "e_call_audio",
                1011, userProfile.getUid());
        EventBus.getDefault().post(new IMCallEvent(userProfile.getUid(), 1,
                MessageModelConverter.toImModel(userProfile)));
    }

    private void onLikeClick(boolean liked, UserProfile userProfile, View view) {
        // Ignored while the like animation runs. Unliking sends the request, posts a LikeEvent
        // with this page's position and swaps the icon at once. Liking also logs analytics, passes
        // fromSource, and plays the pop animation that sets likeAnimating.
        if (likeAnimating) {
            return;
        }
        if (liked) {
            presenter.unlike(userProfile.getUid());
            EventBus.getDefault().post(new LikeEvent(position, false, userProfile.getUid()));
        } else {
            EventTracker.getInstance().trackPageView("t_user_behavior", "e_like",
                    1011, userProfile.getUid());
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "profile_like");
            presenter.like(userProfile.getUid(), fromSource);
            EventBus.getDefault().post(new LikeEvent(position, true, userProfile.getUid()));
        }
        startLikeAnimation(liked);
    }

    private void onSayHiClick(boolean sayHiStatus, UserProfile userProfile, View view) {
        if (sayHiAnimating) {
            return;
        }
        // An already greeted user opens chat. Otherwise VipLimitChecker may stop the greeting; if
        // it passes, the greeting is sent with fromSource, an IMEventWithTarget is posted, the
        // icon animates and the profile reloads so the new greet state is bound.
        if (sayHiStatus) {
            IMChatActivity.start(SocialApplication.getAppContext(),
                    userProfile.getUid(), MessageModelConverter.toImModel(userProfile));
        } else {
            if (!VipLimitChecker.checkUpperLimit()) {
                return;
            }
            com.prisatec.android.analytics.EventTracker.getInstance().trackEvent("sayhi");
            AnalyticsTracker.getInstance().logEvent("sayhi");
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "profile_sayhi");
            EventTracker.getInstance().trackPageView("t_user_behavior", "e_say_hi",
                    1011, userProfile.getUid());
            MediaCallManager.getInstance().sendMessageToScene(userProfile.getUid(), MessageModelConverter.toImModel(userProfile), fromSource);
            EventBus.getDefault().post(new IMEventWithTarget(position,
                    userProfile.getUid(), MessageModelConverter.toImModel(userProfile), fromType));
            startSayHiAnimation();
            presenter.loadUserInfo(userProfile.getUid());
        }
    }

    private void onPhotoClick(int position) {
        // Does nothing before any photo list exists. Otherwise it copies the URLs to an array for
        // the full-screen viewer and renames the pager "image" to match the shared-element name
        // passed to the transition; the pager keeps that name afterward.
        if (imageUrls != null) {
            String[] urls = new String[imageUrls.size()];
            for (int i = 0; i < imageUrls.size(); i++) {
                urls[i] = imageUrls.get(i);
            }
            binding.photoPager.setTransitionName("image");
            DetailsPhotosActivity.start(this, urls, position, ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                    binding.photoPager, "image"));
        }
    }

    private void onVoiceIntroClick(UserProfile userProfile, View view) {
        playVoiceIntro(userProfile.getVoiceUrl());
    }

    private void onContactClick(HomeCard homeCard, View view) {
        showContactDialog(homeCard);
    }

    private void startHeartAnimation() {
        // Cancels any earlier pulse first, since bindUserInfo restarts it on every reload. Then it
        // scales the button from 1 to 1.3 and back every 500 ms, repeating until onDestroy cancels
        // it.
        if (heartAnimator != null) {
            heartAnimator.cancel();
        }
        heartAnimator = ValueAnimator.ofFloat(1f, 1.3f, 1f);
        heartAnimator.addUpdateListener(this::onHeartAnimationUpdate);
        heartAnimator.setRepeatCount(ValueAnimator.INFINITE);
        heartAnimator.setRepeatMode(ValueAnimator.RESTART);
        heartAnimator.setDuration(500L);
        heartAnimator.start();
    }

    private void onHeartAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        binding.videoCallButton.setScaleX(value);
        binding.videoCallButton.setScaleY(value);
    }

    private void showContactDialog(HomeCard homeCard) {
        // The dialog receives the card converted to an IM model; a null card shows nothing.
        if (homeCard != null) {
            ContactDialog contactDialog = ContactDialog.newInstance(getSupportFragmentManager(),
                    MessageModelConverter.toImModel(homeCard));
            contactDialog.show();
        }
    }

    private void startSayHiAnimation() {
        // Plays a 700 ms pop, scaling 1, then 0, then 1.3, then 1. sayHiAnimating stays true from
        // start to end, which blocks repeat taps.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f, 1.3f, 1f);
        valueAnimator.addUpdateListener(this::onSayHiAnimationUpdate);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                sayHiAnimating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                sayHiAnimating = true;
            }
        });
        valueAnimator.setDuration(700L);
        valueAnimator.start();
    }

    private void onSayHiAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        binding.sayHiImage.setScaleX(value);
        binding.sayHiImage.setScaleY(value);
        // Swaps to the greeted icon near the zero point, while the image is at its smallest, so
        // the change happens out of sight.
        if (value < 0.1f) {
            binding.sayHiImage.setImageResource(R.drawable.icon_side_hi_s);
        }
    }

    private void startLikeAnimation(boolean liked) {

        // Unliking swaps the icon with no animation and leaves likeAnimating false; liking runs
        // the same 700 ms pop as the greeting.
        if (liked) {
            binding.likeImage.setImageResource(R.drawable.img_details_unlike);
        } else {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f, 1.3f, 1f);
            valueAnimator.addUpdateListener(this::onLikeAnimationUpdate);
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    likeAnimating = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    likeAnimating = true;
                }
            });
            valueAnimator.setDuration(700L);
            valueAnimator.start();
        }
    }

    private void onLikeAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        binding.likeImage.setScaleX(value);
        binding.likeImage.setScaleY(value);
        // Swaps to the liked icon when the scale reaches 0, at the point where the image is
        // invisible.
        if (value == 0) {
            binding.likeImage.setImageResource(R.drawable.img_details_like);
        }
    }


    private void playVoiceIntro(String url) {
        // Toggles playback on the shared AudioPlayer. A tap while playing resets the player and
        // restores the idle UI; otherwise it loads the URL and prepares asynchronously, and
        // onVoicePrepared starts playback. A null player does nothing, and any exception is
        // printed.
        try {
            MediaPlayer player = AudioPlayer.getInstance().getPlayer();
            if (player == null) {
                return;
            }
            if (player.isPlaying()) {
                player.reset();
                stopVoiceIntro();
            } else {
                player.reset();
                player.setDataSource(url);
                player.prepareAsync();
                player.setOnPreparedListener(this::onVoicePrepared);
                player.setOnCompletionListener(this::onVoiceCompletion);
                player.setOnErrorListener(this::onVoiceError);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onVoicePrepared(MediaPlayer mediaPlayer) {
        int duration = mediaPlayer.getDuration();
        // A zero duration skips playback. Otherwise only the seconds part is shown: 75,000 ms
        // gives 75 s, and 75 % 60 = 15, shown as 15''.
        if (duration != 0) {
            int second = duration / 1000 % 60;
            String durationText = second + "''";
            recordPlayHelper.startExpand();
            binding.voiceDurationText.setText(durationText);
            binding.voicePlayingAnim.setVisibility(View.VISIBLE);
            SvgaLoader.load("record_play.svga", binding.voicePlayingAnim);
            binding.voiceIcon.setVisibility(View.INVISIBLE);
            mediaPlayer.start();
        }
    }

    private void onVoiceCompletion(MediaPlayer mediaPlayer) {
        stopVoiceIntro();
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so it also calls the completion
     * listener, which runs stopVoiceIntro a second time.
     */
    private boolean onVoiceError(MediaPlayer mediaPlayer, int i, int i1) {
        stopVoiceIntro();
        return false;
    }

    private void stopVoiceIntro() {
        // Restores the idle voice UI. It is also called from onPause, whether or not anything was
        // playing.
        binding.voiceDurationText.setVisibility(View.GONE);
        binding.voicePlayingAnim.b();
        binding.voicePlayingAnim.setVisibility(View.INVISIBLE);
        binding.voiceIcon.setVisibility(View.VISIBLE);

        recordPlayHelper.startCollapse();
    }

    private void setPhotos(String[] photos) {
        // Marks the album as loaded so later profile binds keep it, then builds the adapter and
        // the dots from it.
        albumLoaded = true;
        imageUrls = new ArrayList<>();
        imageUrls.addAll(Arrays.asList(photos));
        photoAdapter = new PhotoAdapter(imageUrls);
        binding.photoPager.setAdapter(photoAdapter);
        binding.photoPager.addOnPageChangeListener(this);
        updatePageIndicators();
    }

    private void setPhotosFromProfile(UserProfile userProfile) {
        // Skipped when the caller supplied an album. Otherwise it uses the profile's photos, or a
        // one-item list holding its main photo when there are none.
        if (albumLoaded) {
            return;
        }
        String[] photos = userProfile.getPhotos();
        imageUrls = new ArrayList<>();
        if (photos != null && photos.length > 0) {
            imageUrls.addAll(Arrays.asList(photos));
        } else {
            imageUrls.add(userProfile.getPhotoUrl());
        }

        photoAdapter = new PhotoAdapter(imageUrls);
        binding.photoPager.setAdapter(photoAdapter);
        binding.photoPager.addOnPageChangeListener(this);
        updatePageIndicators();
    }

    @Override
    public void onPageSelected(int i) {
        // Reduces the page to a photo index with a modulo; for example, 5 photos and page 7 give
        // dot 2.
        i = i % imageUrls.size();
        updateIndicatorSelection(i);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void updatePageIndicators() {
        // Rebuilds the dots from scratch. There are none for zero or one photo; otherwise there is
        // one dot per photo, 4 dp wide with a 4 dp gap, the current one 8 dp tall and the rest 4
        // dp. For example, 3 photos with item 1 current give heights 4, 8, 4.
        binding.indicatorLayout.removeAllViews();
        int count = imageUrls.size();
        if (count <= 1) {
            return;
        }
        int currentItem = binding.photoPager.getCurrentItem();

        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(context);
            int radius = DeviceUtils.dpToPx(4);
            imageView.setBackgroundResource(R.drawable.banner_tab);
            LinearLayout.LayoutParams layoutParams;
            currentItem = currentItem % count;
            if (currentItem == i) {
                layoutParams = new LinearLayout.LayoutParams(radius, radius * 2);
            } else {
                layoutParams = new LinearLayout.LayoutParams(radius, radius);
            }
            layoutParams.rightMargin = radius;
            binding.indicatorLayout.addView(imageView, layoutParams);
            imageView.setSelected(currentItem == i);
        }
    }

    private void updateIndicatorSelection(int currentItem) {
        // Resizes the existing dots in place rather than rebuilding them; an index past the dot
        // count selects none.
        int count = binding.indicatorLayout.getChildCount();
        if (count <= 0) {
            return;
        }

        for (int i = 0; i < count; i++) {
            View imageView = binding.indicatorLayout.getChildAt(i);
            int radius = DeviceUtils.dpToPx(4);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            if (currentItem == i) {
                layoutParams.width = radius;
                layoutParams.height = radius * 2;
            } else {
                layoutParams.width = radius;
                layoutParams.height = radius;
            }
            imageView.setLayoutParams(layoutParams);
            imageView.setSelected(currentItem == i);
        }
    }

    @Subscribe
    public void onEvent(PhotoSelectEvent photoSelectEvent) {
        // Moves the pager by the step carried in a PhotoSelectEvent delivered through EventBus.
        scrollToPhoto(photoSelectEvent.getStep());
    }

    public void scrollToPhoto(int aBanner) {
        if (photoAdapter == null) {
            return;
        }
        if (imageUrls.size() <= 0) {
            return;
        }
        // Adds the step to the current item and wraps to 0 once it reaches the adapter count; for
        // example, count 4, item 3 and step 1 give 0. Only the upper bound wraps.
        int index = binding.photoPager.getCurrentItem() + aBanner;
        int count = photoAdapter.getCount();
        if (index >= count) {
            index = 0;
        }
        binding.photoPager.setCurrentItem(index);
    }

    @Override
    public Context getContext() {
        // Returns the context kept by the base activity; onGiftClick uses it for the network
        // check.
        return context;
    }

    @Override
    public void finish() {
        // Runs the ad logic before the real finish. Disabled ads close at once and skip the cache
        // clean-up as well.
        if (AdManager2.isAdDisabled()) {
            super.finish();
            return;
        }
        // A VIP viewer skips the ad roll but still reaches the cache clean-up below.
        if (!shouldSkipAds()) {
            MobclickAgent.onEvent(this, "inter_profile_finish");
            boolean isToShowAd = false;
            // user detail,多少概率弹出广告，多少次广告后不弹
            int random = AdRandom.randomInRange(0, 100);
            long adInterUserDetailRate = AppPrefs.getInstance().getAdInterUserDetailRate();
            long adInterUserDetailToday = AppPrefs.getInstance().getAdInterUserDetailToday();
            long adInterUserDetailLimit = AppPrefs.getInstance().getAdInterUserDetailLimit();

            // The ad shows only while today's count is below the limit and the random roll falls
            // below the rate. For example, with rate 30 and limit 5, a roll of 12 with today's
            // count at 4 shows the ad, while a roll of 45 never does. A rate of 0 never shows it.
            isToShowAd = adInterUserDetailToday < adInterUserDetailLimit && random < adInterUserDetailRate;

            IMLogger.debug("ad user detail", "adInterUserDetailRate = " + adInterUserDetailRate);
            IMLogger.debug("ad user detail", "adInterUserDetailToday = " + adInterUserDetailToday);
            IMLogger.debug("ad user detail", "adInterUserDetailLimit = " + adInterUserDetailLimit);
            IMLogger.debug("ad user detail", "random = " + random);
            IMLogger.debug("ad user detail", "isToShowAd = " + isToShowAd);

            if (isToShowAd) {
                MobclickAgent.onEvent(this, "inter_profile_show");

                // Switch value 1 picks the interstitial placement; any other value starts
                // NativeInterActivity, which counts as shown without any readiness check.
                if (AppPrefs.getInstance().getAdProfileOutTypeSwitch() == 1) {
                    if (AdManager2.getInstance(this).isInterstitialReady("PLACEMENT_INTER_USER_DETAIL")) {
                        AdManager2.getInstance(this).registerAdCallback("PLACEMENT_INTER_USER_DETAIL", new AdManager2.AdListener() {
                            @Override
                            public void onAdStateChanged(boolean isForward) {
                                // On a state change the placement loads its next ad, so one is
                                // ready for a later page.
                                AdManager2.getInstance(DetailsActivity.this).loadInterstitial("PLACEMENT_INTER_USER_DETAIL");
                            }

                            public void onOpened(boolean isForward) {

                            }
                        });
                        AdManager2.getInstance(this).showInterstitial("PLACEMENT_INTER_USER_DETAIL");
                        // Only a shown ad raises today's count; an unready placement starts a load
                        // and logs a failure without counting it.
                        AppPrefs.getInstance().incrementAdInterUserDetailToday();
                        MobclickAgent.onEvent(this, "inter_profile_show_success");
                    } else {
                        AdManager2.getInstance(this).loadInterstitial("PLACEMENT_INTER_USER_DETAIL");
                        MobclickAgent.onEvent(this, "inter_profile_show_failed");
                    }
                } else {
                    NativeInterActivity.start(this);
                    AppPrefs.getInstance().incrementAdInterUserDetailToday();
                    MobclickAgent.onEvent(this, "inter_profile_show_success");
                }
            }
        }
        // activityFinishing is set after super.finish, so native ads that load later go to the
        // cache. The cache is cleared only when this page showed that ad, so an unused one carries
        // over to the next profile.
        super.finish();
        activityFinishing = true;
        if (nativeAdShown) {
            cachedNativeAd = null;
        }
    }

    private void loadVideo(UserProfile userProfile) {
        // Skips the viewer's own profile. Otherwise it plays the profile video, if there is one,
        // and schedules the invite check for type 5.
        if (AppPrefs.getInstance().getUserInfo().getUserId() == userProfile.getUid()) {
            return;
        }
        if (ObjectUtils.isNotNull(userProfile.getVideoUrl())) {
            IMLogger.info("video record", "uid: " + userId + " url: " + userProfile.getVideoUrl());
            binding.videoLayout.setVisibility(View.VISIBLE);
            // The video URL is routed through the app's proxy server before it reaches the
            // VideoView.
            String url = SocialApplication.getProxyServer().getProxyUrl(userProfile.getVideoUrl());
            binding.videoView.setVideoURI(Uri.parse(url));
            binding.videoView.start();
            binding.videoView.setOnPreparedListener(this::onVideoPrepared);
            // Tapping the video area starts a video call with this user.
            binding.videoLayout.setOnClickListener(v -> onVideoCallPopClick(userProfile, v));
            // 用户档案视频加载次数统计
            com.prisatec.android.analytics.EventTracker.getInstance().trackEvent("host_detail_video_load");
        } else {
            IMLogger.info("video record", "uid: " + userId + " url is null");
        }

        // 只对主播延迟发起视频主动邀请
        if (userProfile.getUserType() == 5 && !inviteScheduled) {
            inviteScheduled = true;
            // Only anchor profiles trigger an invite, 5 seconds after the first binding. onDestroy removes
            // this callback if the page closes first.
            handler.postDelayed(() ->
                    inviteRecommendIfEligible(userProfile), 5000);
        }
    }

    /**
     * Hides the cover only once the video is prepared, and turns on looping so the preview
     * replays.
     */
    private void onVideoPrepared(MediaPlayer mediaPlayer) {
        IMLogger.info("video record", "detail prepared");
        com.prisatec.android.analytics.EventTracker.getInstance().trackEvent("host_detail_video_load_succ");
        binding.videoCover.setVisibility(View.GONE);
        mediaPlayer.setLooping(true);
    }

    /**
     * Posts the same call event as the video button, but without the extra code and without
     * setting payment sources.
     */
    private static void onVideoCallPopClick(UserProfile userProfile, View view) {
        com.prisatec.android.analytics.EventTracker.getInstance().trackEvent("host_detail_video_pop_call");
        EventTracker.getInstance().trackPageView("t_user_behavior", "e_call_video",
                1011, userProfile.getUid());

        EventBus.getDefault().post(new IMCallEvent(userProfile.getUid(), 2, MessageModelConverter.toImModel(userProfile)));
    }

    private void inviteRecommendIfEligible(UserProfile userProfile) {
        // Runs five seconds after the first bind; the viewer's own settings decide whether the
        // server is asked.
        if (shouldRecommendInvite()) {
            requestInviteRecommend(String.valueOf(userProfile.getUid()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the video at the saved position, which is 0 before the first pause.
        binding.videoView.seekTo(videoPosition);
        binding.videoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice intro and pauses the video, saving its position for onResume.
        AudioPlayer.getInstance().resetPlayer();
        stopVoiceIntro();
        videoPosition = binding.videoView.getCurrentPosition();
        binding.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending invite check, releases the shared audio player, tears down the heart
        // pulse and posts the "SHOW_ANCHOR_DIALOG" string on EventBus for any subscriber.
        handler.removeCallbacksAndMessages(null);
        AudioPlayer.getInstance().releasePlayer();
        if (heartAnimator != null) {
            heartAnimator.removeAllListeners();
            heartAnimator.removeAllUpdateListeners();
            heartAnimator.cancel();
            heartAnimator = null;
        }
        EventBus.getDefault().post("SHOW_ANCHOR_DIALOG");
    }

    private void loadNativeAd() {
        // Skips when ads are disabled or the viewer is VIP. A cached ad is reused instead of
        // making a new request; showNativeAd places it only once the profile is bound, and
        // otherwise bindLists places it later.
        if (AdManager2.isAdDisabled()) {
            return;
        }
        if (shouldSkipAds()) {
            return;
        }
        NativeAd nativeAd = cachedNativeAd;
        if (nativeAd != null) {
            showNativeAd(nativeAd);
            return;
        }
        MoPubNative moPubNative = new MoPubNative(this, AdIds.detailNativeUnitId, new NativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                super.onNativeLoad(nativeAd);
                AdLog.logInfo("MoPub native detail onNativeLoad");
                // When this profile is closing or not yet bound, the ad is kept in the cache rather
                // than placed now.
                if (activityFinishing || !profileLoaded) {
                    cachedNativeAd = nativeAd;
                } else {
                    showNativeAd(nativeAd);
                }
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                super.onNativeFail(errorCode);
                AdLog.logInfo("MoPub Native detail onNativeFail error: " + errorCode.toString());
            }
        });
        // Three renderers bind the same view ids across three layouts; MoPub uses the renderer
        // that supports the ad returned for the request.
        MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(R.layout.native_ad_detail_mopub)
                        .mainImageId(R.id.native_main_image)
                        .iconImageId(R.id.native_icon_image)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .build());

        boolean fullBottom = AppPrefs.getInstance().getAdNativeProfileBottomWholeClickable() == 1;//bottom部分显示样式
        boolean showRefreshButton = AdRandom.randomInRange(0, 100) < AppPrefs.getInstance().getAdNativeProfileBottomRate();//是否显示刷新按钮

        MyFacebookAdRenderer facebookAdRenderer =
                new MyFacebookAdRenderer(new MyFacebookAdRenderer.FacebookViewBinder
                        .Builder(R.layout.native_ad_detail_facebook).titleId(R.id.native_title).textId(R.id.native_text)
                        .mediaViewId(R.id.native_main_image).adIconViewId(R.id.native_icon_image)
                        .adChoicesRelativeLayoutId(R.id.native_ad_choices_relative_layout)
                        .advertiserNameId(R.id.native_title).callToActionId(R.id.native_cta).build(),
                        fullBottom, showRefreshButton, this::onAdRefreshClick);
        PangleAdRenderer pangleAdRenderer = new PangleAdRenderer(new PangleAdViewBinder.Builder(R.layout.native_ad_detail_pangle)
                .callToActionId(R.id.native_cta)
                .decriptionTextId(R.id.native_text)
                .iconImageId(R.id.native_icon_image)
                .titleId(R.id.native_title)
                .mediaViewIdId(R.id.native_main_image)
                .build());
        moPubNative.registerAdRenderer(moPubStaticNativeAdRenderer);
        moPubNative.registerAdRenderer(facebookAdRenderer);
        moPubNative.registerAdRenderer(pangleAdRenderer);
        // Asks for the title, text, icon, main image and call-to-action text, which are the fields
        // the layouts bind.
        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT);
        moPubNative.makeRequest(new RequestParameters.Builder()
                .location(null)
                .keywords(AdManager2.keywords)
                .userDataKeywords("")
                .desiredAssets(desiredAssets)
                .build());
    }

    private void onAdRefreshClick(View v) {
        // Clears the refresh listener first, so repeated taps cannot start several requests while
        // one is loading.
        v.setOnClickListener(null);
        loadNativeAd();
    }

    private void showNativeAd(NativeAd nativeAd) {
        // Does nothing until the profile is bound. Otherwise it replaces the container's contents
        // with a fresh ad view, binds the ad and listens for impressions and clicks; a click
        // requests a new ad.
        if (!profileLoaded) {
            return;
        }
        View adView = new AdapterHelper(this, 0, 3).getAdView(null, binding.adContainer, nativeAd,
                new ViewBinder.Builder(0).build());
        binding.adContainer.removeAllViews();
        binding.adContainer.addView(adView);
        binding.adContainer.setVisibility(View.VISIBLE);
        nativeAd.prepare(binding.adContainer);
        nativeAd.renderAdView(binding.adContainer);
        nativeAd.setMoPubNativeEventListener(new NativeEventListener() {
            @Override
            public void onImpression(View view) {
                super.onImpression(view);
                AdLog.logEvent("MoPub native detail onImpression");
            }

            @Override
            public void onClick(View view) {
                super.onClick(view);
                AdLog.logEvent("MoPub native detail onClick");
                loadNativeAd();
            }
        });
        nativeAdShown = true;
    }

    private boolean shouldSkipAds() {
        // Ads are skipped only for VIP status 1; when RspHeadUtil.isNull reports no stored user
        // info, ads are not skipped.
        if (RspHeadUtil.isNull(AppPrefs.getInstance().getUserInfo())) {
            return false;
        }
        boolean shouldSkipAds = AppPrefs.getInstance().getUserInfo().getVipStatus() == 1 ? true : false;
        return shouldSkipAds;
    }

    private boolean shouldRecommendInvite() {
        // True only when the viewer's own type is not 5, the live video invite switch is 1 and the
        // configured invite type is 2.
        long inviteSwitch = AppPrefs.getInstance().getLiveVideoInviteSwitch();
        if (AppPrefs.getInstance().getUserInfo().getUserType() != 5
                && inviteSwitch == 1
                && AppPrefs.getInstance().getConfigInfo().getInviteType() == 2) {
            return true;
        }
        return false;
    }

    private void requestInviteRecommend(String uid) {
        // Sends a random request id and the current time along with the uid; the call runs on the
        // io scheduler and reports back on the main thread.
        inviteDisposable = ApiClient.getService().inviteRecommend(UUID.randomUUID().toString(),
                System.currentTimeMillis(), uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInviteSuccess, this::onInviteError);
    }

    private void onInviteSuccess(ApiResponse apiResponse) throws Exception {
        // Shows the recommendation only when both the response and its data are present, then
        // disposes the subscription either way.
        if (ObjectUtils.isNotNull(apiResponse) && ObjectUtils.isNotNull(apiResponse.getData())) {
            showInviteDialog((InviteRecommend) apiResponse.getData());
        }
        RxUtils.dispose(inviteDisposable);
    }

    private void onInviteError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        RxUtils.dispose(inviteDisposable);
    }

    // 弹出影片主动邀请
    private void showInviteDialog(InviteRecommend item) {
        // Shows the dialog on whichever activity is in front, which need not be this page, and
        // skips it while an audio room, call or live screen is in front. Once shown, it also stops
        // and hides this page's profile video.
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            if (activity instanceof AudioRoomActivity ||
                    activity instanceof VoiceCallActivity ||
                    activity instanceof VideoCallActivity ||
                    activity instanceof LiveActivity) {
                return;
            }
            InviteDialog dialog = InviteDialog.newInstance(((AppCompatActivity) activity).getSupportFragmentManager(), item);
            dialog.showDialog();
            dialog.setOnConfirmClickListener((View.OnClickListener) view -> onInviteConfirmClick(dialog, item, view));
            dialog.setOnDismissListener(DetailsActivity::onInviteDismiss);

            // Static flag on HomeActivity, set while the dialog is open and cleared again by
            // onInviteDismiss.
            HomeActivity.inviteShowing = true;
            MobclickAgent.onEvent(this, "invite_view");
            EventTracker.getInstance().trackSimpleEvent("invite_view");
            if (binding.videoLayout.getVisibility() == View.VISIBLE) {
                binding.videoView.pause();
                binding.videoLayout.setVisibility(View.GONE);
            }
        }
    }

    private static void onInviteConfirmClick(InviteDialog dialog, InviteRecommend item, View view) {
        // Confirming closes the dialog and posts a video call event for the recommended user with
        // code 10005.
        dialog.dismiss();
        EventBus.getDefault().post(new IMCallEvent(item.getUserId(), 2,
                MessageModelConverter.toImModel(item),
                10005));
    }

    private static void onInviteDismiss(DialogInterface dialogInterface) {
        HomeActivity.inviteShowing = false;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected boolean useEventBus() {
        // Opts into the base activity's EventBus handling, which the PhotoSelectEvent subscriber
        // relies on.
        return true;
    }

}
