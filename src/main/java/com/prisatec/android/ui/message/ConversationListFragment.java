/*
 * Shows the message tab: a conversation list with per-item pin, delete and video actions, a grid
 * of active users, rank, quick call and fast match buttons, a notification prompt, a native ad
 * slot and a rewarded video entry. initViews wires the listeners and starts both ad flows, or
 * registers a callback with AdManager2 that starts them once it is initialized. The presenter
 * delivers active users through showActiveUserList and showMoreActiveUsers. The rewarded video
 * runs as a chain: requestVideoStatus, onVideoStatusResult, loadVideoAd, the ad listener,
 * requestVideoReward, then onVideoRewardResult, which may call loadVideoAd again. The fields
 * videoAdAvailable, videoAdRetryPending and nativeAdRetryPending carry state between those
 * callbacks and onShow, which retries a failed or closed ad each time the tab is shown.
 */
package com.prisatec.android.ui.message;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.cloud.im.ImClient;
import com.cloud.im.db.dao.MessageDbManager;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.conversation.ConversationItem;
import com.cloud.im.util.IMLogger;
import com.cloud.im.util.RspHeadUtil;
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
import com.prisatec.android.ads.NativeNetworkListener;
import com.prisatec.android.analytics.EventTracker;
import com.prisatec.android.base.BaseFragment2;
import com.prisatec.android.binding.ImConvListFragmentBinding;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ActiveUser;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.VideoRewardResponse;
import com.prisatec.android.network.model.VideoStatusResponse;
import com.prisatec.android.ui.MessageDialog;
import com.prisatec.android.ui.factmatch.FactMatchActivity;
import com.prisatec.android.ui.home.activity.HomeActivity;
import com.prisatec.android.ui.message.adapter.ActiveUserAdapter;
import com.prisatec.android.ui.message.contract.ActiveUserContract;
import com.prisatec.android.ui.message.dialog.VideoRewardDialog;
import com.prisatec.android.ui.message.presenter.ActiveUserPresenterImpl;
import com.prisatec.android.ui.rank.RankActivity;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.NotificationUtils;
import com.prisatec.android.util.ToastUtils;
import com.prisatec.android.util.lifecycle.ActivityTracker;
import com.prisatec.android.widget.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;

public class ConversationListFragment extends BaseFragment2<ImConvListFragmentBinding, ActiveUserContract.ActiveUserPresenter>
        implements ActiveUserContract.ActiveUserView {

    /**
     * Both dialogs are kept in fields so later callbacks can dismiss them: the notify listeners
     * close notifyDialog, and the quick call guide closes quickCallDialog if it is still on screen
     * when the guide appears.
     */
    private MessageDialog notifyDialog, quickCallDialog;
    private ActiveUserAdapter conversationAdapter;
    /**
     * Spins the refresh icon while active users reload; it is null whenever no spin is running,
     * and cancelRefreshAnimation restores that.
     */
    private ValueAnimator refreshAnimator;
    /**
     * Pulse on fastMatchPulse; it is replaced on every start and only cancelled on stop, so it may
     * hold a finished animator.
     */
    private ValueAnimator fastMatchAnimator;
    /**
     * True when the last status response allowed another video (status 1 and watched below max);
     * set false when a reward response has a status other than 1, and read by the ad listener
     * before it shows the video toast.
     */
    private boolean videoAdAvailable;
    /**
     * Set when a rewarded video is closed; while it is true, onShow asks the server for video
     * status again.
     */
    private boolean videoAdRetryPending;
    /**
     * Set when a native ad request fails and cleared when one loads, so onShow retries only after
     * a failure.
     */
    private boolean nativeAdRetryPending;

    @Override
    protected ActiveUserContract.ActiveUserPresenter createPresenter() {
        return createActiveUserPresenter();
    }

    /**
     * Protected and separate from createPresenter so a subclass can supply a different presenter
     * without touching the base class hook.
     */
    protected ActiveUserContract.ActiveUserPresenter createActiveUserPresenter() {
        return new ActiveUserPresenterImpl();
    }

    public static ConversationListFragment newInstance() {
        // The arguments bundle is empty; it is attached only so getArguments() is non-null for
        // later code.
        Bundle args = new Bundle();
        ConversationListFragment fragment = new ConversationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.im_conv_list_fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews(View rootView) {
        // The pulse starts here whether or not the fast match button is visible; onShow later
        // keeps or stops it through setFastMatchVisible.
        startButtonPulse();
        binding.quickCallButton.setOnClickListener(this::onQuickCallClicked);
        binding.conversationListView.setItemClickCallback(this::onConversationAction);
        binding.listLayout.setOnTouchListener(this::onListTouch);
        binding.topLayout.setOnTouchListener(this::onTopTouch);
        if (getActivity() != null) {
            // If the ad manager is not ready yet, the two ad loads are deferred: the callback
            // registered under this class's simple name runs refreshConversations, which starts
            // both of them.
            if (AdManager2.getInstance(getActivity()).isInitialized()) {
                loadNativeAd();
                requestVideoStatus();
            } else {
                AdManager2.getInstance(getActivity()).registerAdCallback(ConversationListFragment.class.getSimpleName(), this::refreshConversations);
            }
        }
        loadData();
        binding.activeUserLayout.refreshButton.setOnClickListener(this::onRefreshClicked);
        // Because && binds tighter than ||, this reads as (eligible and chatMode 2 and userType 1)
        // or userType 3, so a type 3 user gets the rank button regardless of eligibility or chat
        // mode.
        if (isEligibleForMatch() && AppPrefs.getInstance().getConfigInfo().getChatMode() == 2 && AppPrefs.getInstance().getUserInfo().getUserType() == 1 || AppPrefs.getInstance().getUserInfo().getUserType() == 3) {
            binding.rankButton.setVisibility(View.VISIBLE);
            binding.rankButton.setOnClickListener(this::onRankClicked);
        } else {
            binding.rankButton.setVisibility(View.GONE);
        }
        binding.chatCountText.setText(String.format(Locale.ENGLISH, String.valueOf(AppPrefs.getInstance().getConfigInfo().getChatCount())));
        binding.fastMatchButton.setOnClickListener(this::onFastMatchClicked);
    }

    private void onQuickCallClicked(View view) {
        // The explanation dialog is shown only the first time; the preference is set right after
        // showing it, so every later tap opens FactMatchActivity directly, even if this dialog was
        // cancelled.
        if (!AppPrefs.getInstance().isShowQuickCall()) {
            // Stored in quickCallDialog too, so showQuickCallGuide can dismiss it if the guide
            // appears on top.
            MessageDialog dialog = quickCallDialog = MessageDialog.newInstance(getChildFragmentManager(), true, true, getString(R.string.quick_call), getString(R.string.the_system_will_text), getString(R.string.common_ok), getString(R.string.cancel));
            dialog.show();
            MobclickAgent.onEvent(context, "match_popup_show");
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, "match_popup_cancel");
                    dialog.dismiss();
                }
            });
            dialog.setOkListener(v -> onQuickCallContinue(dialog, v));
            AppPrefs.getInstance().setShowQuickCall(true);
        } else {
            FactMatchActivity.start(context, false);
        }
    }

    private void onQuickCallContinue(MessageDialog dialog, View v) {
        FactMatchActivity.start(context, false);
        MobclickAgent.onEvent(context, "match_popup_continue");
        dialog.dismiss();
    }

    /**
     * Handles the actions raised by the conversation list; action strings not listed here are
     * ignored.
     */
    private void onConversationAction(View view, String action, ConversationItem item, int position) {
        switch (action) {
            case "ACTION_CLICK_ITEM":
                // When a swipe panel was open, the tap only closes it; a chat opens only on a tap
                // made while no panel is open.
                if (!closeChatPanelIfOpen()) {
                    // The chat screen needs the latest stored message for the user; without one
                    // nothing opens and only a warning is logged.
                    IMMessage conversation = MessageDbManager.getInstance().getLatestMessage(item.userId);
                    if (conversation != null) {
                        IMChatActivity.start(getActivity(), item.userId, conversation);
                    } else {
                        IMLogger.warn("chat", "invalid user(user is null)");
                    }
                }
                break;

            case "ACTION_CLICK_TOP":
                closeChatPanelIfOpen();
                // The item's flag is flipped before the list is told, so the list sees the new
                // pinned state; after pinning, the outer scroll view jumps back to its top.
                if (item.pinned) {
                    item.pinned = false;
                    binding.conversationListView.unpinItem(item);
                } else {
                    item.pinned = true;
                    binding.conversationListView.pinItem(item);
                    binding.scrollView.scrollTo(0, 0);
                }
                break;

            case "ACTION_CLICK_DELETE":
                binding.conversationListView.deleteItem(item);
                break;

            case "ACTION_CLICK_VIDEO":
                showVideoAd();
                break;
            default:
                break;
        }

    }

    /**
     * Returning true consumes the touch, so a touch that closes an open panel does nothing else;
     * with no panel open the event passes on.
     */
    private boolean onListTouch(View v, MotionEvent event) {
        return closeChatPanelIfOpen();
    }

    private boolean onTopTouch(View v, MotionEvent event) {
        return closeChatPanelIfOpen();
    }

    /**
     * Runs as the AdManager2 initialization callback and restarts both ad flows; each one still
     * checks its own guards.
     */
    private void refreshConversations() {
        loadNativeAd();
        requestVideoStatus();
    }

    private void onRefreshClicked(View v) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "active_user_refresh");
        // The spin started here is stopped only when the presenter calls showMoreActiveUsers.
        startRefreshAnimation();
        presenter.loadPage();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showLoading() {

    }

    private void onRankClicked(View v) {
        // Analytics only: type 5 logs one event, type 3 logs nothing, and any other type logs the
        // VIP event only when eligible; every type then opens the rank screen.
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_im_vj");
        } else if (AppPrefs.getInstance().getUserInfo().getUserType() != 5 && AppPrefs.getInstance().getUserInfo().getUserType() != 3) {
            if (isEligibleForMatch()) {
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_im_vip");
            }
        }
        RankActivity.start(getActivity());
    }

    private void onFastMatchClicked(View v) {
        MobclickAgent.onEvent(context, "chat_usermatch_click");
        // Same first-time-only pattern as quick call: the dialog appears once and the preference
        // makes later taps go straight to fast matching (FactMatchActivity with true).
        if (!AppPrefs.getInstance().isShowFastCall()) {
            MobclickAgent.onEvent(context, "chat_usermatch_popup_show");
            MobclickAgent.onEvent(context, "user_match_fast_match_click");
            EventTracker.getInstance().trackEvent("user_match_fast_match_click");
            MessageDialog dialog = MessageDialog.newInstance(getChildFragmentManager(), true, true, getString(R.string.fast_match), getString(R.string.fast_math_content), getString(R.string.tv_continue_def), getString(R.string.cancel));
            dialog.show();
            dialog.setCancelListener(v1 -> onFastMatchCancel(dialog, v1));
            dialog.setOkListener(v12 -> onFastMatchContinue(dialog, v12));
            AppPrefs.getInstance().setShowFastCall(true);
        } else {
            FactMatchActivity.start(context, true);
        }
    }

    private void onFastMatchCancel(MessageDialog dialog, View v) {
        MobclickAgent.onEvent(context, "chat_usermatch_popup_cancel");
        dialog.dismiss();
    }

    private void onFastMatchContinue(MessageDialog dialog, View v) {
        FactMatchActivity.start(context, true);
        MobclickAgent.onEvent(context, "chat_usermatch_popup_continue");
        dialog.dismiss();
    }

    @Override
    public void onMessageEvent(String event) {
        // Only the quick call guide event is handled here; every other event goes to the base
        // fragment.
        switch (event) {
            case "EVENT_GUIDE_QUICK_CALL":
                showQuickCallGuide();
                break;

            default:
                super.onMessageEvent(event);
                break;

        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Fast match is shown only for an eligible user who is not type 5, in chat mode 2, and
        // with the showFactMatchBtn preference equal to 1; every other case hides it and stops the
        // pulse.
        if (isEligibleForMatch() && AppPrefs.getInstance().getUserInfo().getUserType() != 5 && AppPrefs.getInstance().getConfigInfo().getChatMode() == 2) {
            if (AppPrefs.getInstance().getShowFactMatchBtn() == 1) {
                setFastMatchVisible(true);
            } else {
                setFastMatchVisible(false);
            }
        } else {
            setFastMatchVisible(false);
        }
        // Quick call is the type 5 counterpart: visible only for userType 5 in chat mode 2.
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5 && AppPrefs.getInstance().getConfigInfo().getChatMode() == 2) {
            binding.quickCallButton.setVisibility(View.VISIBLE);
        } else {
            binding.quickCallButton.setVisibility(View.GONE);
        }
        // Retries run on every show while the flags are set, so a failed native ad or a closed
        // video is retried on each return to this tab.
        if (nativeAdRetryPending) {
            loadNativeAd();
        }
        if (videoAdRetryPending) {
            requestVideoStatus();
        }
    }

    /**
     * Public entry point that reapplies the button visibility and ad retries without waiting for
     * the tab to be shown again.
     */
    public void refreshButtons() {
        onShow();
    }

    @Override
    protected void onHide() {
        super.onHide();
        stopButtonPulse();
    }

    /**
     * The pulse view and the button are toggled together; each call with true restarts the pulse
     * and logs the show event again, so the event is counted on every onShow that keeps the button
     * visible.
     */
    private void setFastMatchVisible(boolean visible) {
        binding.fastMatchPulse.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.fastMatchButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            startButtonPulse();
            MobclickAgent.onEvent(context, "user_chat_fastmatch_show");
            EventTracker.getInstance().trackEvent("user_chat_fastmatch_show");
        } else {
            stopButtonPulse();
        }
    }

    private void startButtonPulse() {
        // Cancelling first ensures only one pulse animator runs on the view before a new one
        // replaces the field.
        stopButtonPulse();
        // Each 1000 ms cycle grows the pulse to 110% width and 130% height while it fades from
        // half opacity to invisible, then RESTART snaps it back to the start for the next cycle.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f);
        PropertyValuesHolder pvhZ = PropertyValuesHolder.ofFloat("alpha", 0.5f, 0f);
        fastMatchAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.fastMatchPulse, pvhX, pvhY, pvhZ).setDuration(1000);
        fastMatchAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        fastMatchAnimator.setRepeatMode(ObjectAnimator.RESTART);
        fastMatchAnimator.setDuration(1000);
        fastMatchAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        fastMatchAnimator.start();
    }

    private void stopButtonPulse() {
        if (fastMatchAnimator != null) {
            fastMatchAnimator.cancel();
        }
    }

    /**
     * Safe to call before views exist or after they are gone: it does nothing while the binding or
     * list is null.
     */
    public void stopListAnimation() {
        if (binding == null || binding.conversationListView == null) {
            return;
        }
        binding.conversationListView.stopAnimation();
    }

    private void startRefreshAnimation() {
        cancelRefreshAnimation();
        refreshAnimator = ValueAnimator.ofFloat(0, 360);
        refreshAnimator.addUpdateListener(this::onRefreshAnimationUpdate);
        refreshAnimator.setDuration(1000);
        refreshAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE with a 0 to 360 range turns the icon one full turn forward and then one full
        // turn back on each alternate cycle, at a constant rate from the linear interpolator.
        refreshAnimator.setRepeatMode(ValueAnimator.REVERSE);
        refreshAnimator.setInterpolator(new LinearInterpolator());
        refreshAnimator.start();
    }

    private void onRefreshAnimationUpdate(ValueAnimator animation) {
        float val = (float) animation.getAnimatedValue();
        binding.activeUserLayout.refreshIcon.setRotation(val);
    }

    public void checkNotifyPrompt() {
        // When notifications are enabled, only the bar is hidden; neither the dialog nor the bar
        // is offered.
        boolean isEnable = NotificationUtils.isNotificationEnabled((Context) getActivity());
        if (!isEnable) {
            // The dialog needs both the preference still allowing it and more unread messages than
            // the stored threshold; for example, with a threshold of 5, six unread shows it and
            // five does not.
            if (AppPrefs.getInstance().isShowNotifyDialog() && ImClient.getInstance().getTotalUnread() > AppPrefs.getInstance().getShowNotifyDialogUnreadCount()) {
                notifyDialog = MessageDialog.newInstance(getChildFragmentManager(), true, false, getString(R.string.notify_title), getString(R.string.notify_content), getString(R.string.common_ok), getString(R.string.tv_cancel));
                notifyDialog.show();
                notifyDialog.setCancelListener(this::onNotifyCancel);
                notifyDialog.setOkListener(this::onNotifyConfirm);
            }
            // The notification bar comes back three days after it was dismissed
            if (System.currentTimeMillis() - AppPrefs.getInstance().getNotifyTime() > 259200000L) {
                binding.notifyBar.setVisibility(View.VISIBLE);
                binding.notifyBar.setOnClickListener(this::onNotifyOpenSettings);
                binding.notifyCloseButton.setOnClickListener(this::onNotifyDismissed);
            }
        } else {
            binding.notifyBar.setVisibility(View.GONE);
        }
    }

    private void onNotifyCancel(View v) {
        // Either dialog button turns the dialog preference off, so after one answer the dialog is
        // never offered again by checkNotifyPrompt.
        AppPrefs.getInstance().setShowNotifyDialog(false);
        notifyDialog.dismiss();
    }

    private void onNotifyConfirm(View v) {
        binding.notifyBar.setVisibility(View.GONE);
        AppPrefs.getInstance().setShowNotifyDialog(false);
        notifyDialog.dismiss();
        NotificationUtils.openNotificationSettings(getActivity());
    }

    /**
     * Opening settings from the bar hides it but records no time, so the bar can come back on the
     * next check if notifications are still off.
     */
    private void onNotifyOpenSettings(View v) {
        NotificationUtils.openNotificationSettings(getActivity());
        binding.notifyBar.setVisibility(View.GONE);
    }

    private void onNotifyDismissed(View v) {
        binding.notifyBar.setVisibility(View.GONE);
        AppPrefs.getInstance().setNotifyTime(System.currentTimeMillis());
    }

    public void resumeList() {
        if (binding == null || binding.conversationListView == null) {
            return;
        }
        binding.conversationListView.resume();
    }

    /**
     * Returns true only when a panel was open and has just been closed; callers use that to
     * swallow a tap or touch. It returns false when the views are not bound.
     */
    public boolean closeChatPanelIfOpen() {
        if (binding == null || binding.conversationListView == null) {
            return false;
        }
        boolean open = binding.conversationListView.isPanelOpen();
        if (open) {
            binding.conversationListView.closePanel();
            return true;
        }
        return false;
    }

    @Override
    protected void onBackground() {
        super.onBackground();
    }

    /**
     * EventBus subscriber; timestamps of zero or below are ignored, and a positive one is passed
     * to the list.
     */
    @Subscribe
    public void onIMConversationEvent(MessageTimestamp messageTimestamp) {
        if (binding.conversationListView == null || messageTimestamp.timestamp <= 0) {
            return;
        }
        binding.conversationListView.updateTimestamp(messageTimestamp.timestamp);
    }

    public void loadData() {
        // Active users are requested only for users with VIP status 1 and userType 1; for anyone
        // else the section is never loaded.
        if (AppPrefs.getInstance().getUserInfo().getVipStatus() == 1 && AppPrefs.getInstance().getUserInfo().getUserType() == 1) {
            presenter.loadPage();
        }

    }

    @Override
    public void showActiveUserList(ApiResponse<ArrayList<ActiveUser>> data) {
        if (data == null) {
            return;
        }
        ArrayList<ActiveUser> userList = data.getData();
        // A null or empty result returns early and leaves the active user section as it was, so an
        // earlier list stays visible.
        if (userList == null || userList.size() <= 0) {
            return;
        }
        binding.activeUserLayout.getRoot().setVisibility(View.VISIBLE);
        // The adapter and its 5-column grid layout manager are set up only on the first non-empty
        // result; later results reuse them.
        if (conversationAdapter == null) {
            conversationAdapter = new ActiveUserAdapter();
            binding.activeUserLayout.activeUserList.setLayoutManager(new CustomGridLayoutManager(SocialApplication.getAppContext(), 5));
            conversationAdapter.a(binding.activeUserLayout.activeUserList);
        }
        conversationAdapter.a(userList);
    }

    @Override
    public Context getHostContext() {
        return context;
    }

    @Override
    public void showMoreActiveUsers() {
        // The spin is stopped 1000 ms after the presenter reports, so even a fast response leaves
        // the icon turning for another second.
        binding.activeUserLayout.refreshButton.postDelayed(this::cancelRefreshAnimation, 1000);
    }

    private void cancelRefreshAnimation() {
        if (refreshAnimator != null) {
            // Listeners are removed before cancel so no last update rotates the icon after
            // stopping; clearing the field lets the next start create a fresh animator.
            refreshAnimator.removeAllUpdateListeners();
            refreshAnimator.cancel();
            refreshAnimator = null;
        }
    }

    private void requestVideoStatus() {
        // Each guard skips the status request: ads disabled or not in anchor mode, no context, an
        // eligible (non-blocked VIP) user, any user with VIP status 1 even if blocked, or a video
        // for UNIT_ID_VIDEO_2 already loaded and ready.
        if (AdManager2.isAdDisabled() || !HomeActivity.anchorMode) {
            return;
        }
        if (context == null || isEligibleForMatch()) {
            return;
        }
        if (AppPrefs.getInstance().getUserInfo().getVipStatus() == 1) {
            return;
        }
        if (AdManager2.getInstance(context).isRewardedVideoReady("UNIT_ID_VIDEO_2")) {
            return;
        }
        // Each request carries a new random UUID and the current time; a failed request only
        // prints its stack trace and changes no state.
        ApiClient.getService().videoStatus(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVideoStatusResult, Throwable::printStackTrace);
    }

    private void onVideoStatusResult(ApiResponse<VideoStatusResponse> response) throws Exception {
        if (response == null || response.getData() == null) {
            return;
        }
        VideoStatusResponse data = response.getData();
        // For example, status 1 with 2 of 3 watched allows another video and starts loading it,
        // while 3 of 3 or any other status leaves it unavailable and loads nothing.
        videoAdAvailable = data.getStatus() == 1 && data.getWatchedCount() < data.getMaxCount();
        if (videoAdAvailable) {
            loadVideoAd();
        }
    }

    /**
     * Registers the listener for UNIT_ID_VIDEO_2 before starting the load so the ad manager can
     * report this load to it.
     */
    private void loadVideoAd() {
        AdManager2.AdListener listener = new AdManager2.AdListener() {
            @Override
            public void onAdClosedChanged(boolean loaded) {
                // A toast appears only when the load succeeded, the views still exist and the
                // server still allows a video; the list's video entry is hidden while the toast
                // offers the ad instead.
                if (loaded && binding != null && videoAdAvailable) {
                    binding.conversationListView.setVideoEntryVisible(false);
                    // The toast stays for 4000 ms, and tapping it goes through showVideoAd, which
                    // shows the ad if it is ready.
                    View view = InAppToastHelper.showToastWithActionDuration(true, getString(R.string.ad_video_title), getString(R.string.ad_video_desc), R.drawable.im_conversation_ad_video, 4000L, this::onToastClick);
                    if (view != null) {
                        TextView tvTitle = view.findViewById(R.id.tv_single_title);
                        ImageView imgIcon = view.findViewById(R.id.img_icon);
                        ImageView imgGo = view.findViewById(R.id.img_go);
                        // Each styled child view is looked up by id and changed only when found,
                        // so a toast layout without one of them is still shown.
                        if (tvTitle != null) {
                            tvTitle.setTextColor(Color.parseColor("#2476FF"));
                        }
                        if (imgIcon != null) {
                            int padding10 = DeviceUtils.dpToPx(10);
                            imgIcon.setPadding(padding10, padding10, padding10, padding10);
                        }
                        if (imgGo != null) {
                            imgGo.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            private void onToastClick(View v) {
                showVideoAd();
            }

            @Override
            public void onAdStateChanged(boolean rewarded) {
                requestVideoReward();
            }

            @Override
            public void onAdClosed() {
                // Sets the retry flag so the next onShow requests the video status again.
                videoAdRetryPending = true;
            }
        };
        AdManager2.getInstance(context).registerAdCallback("UNIT_ID_VIDEO_2", listener);
        AdManager2.getInstance(context).loadRewardedVideo("UNIT_ID_VIDEO_2");
    }

    private void showVideoAd() {
        if (context == null || binding == null) {
            return;
        }
        // In both branches the list's video entry becomes visible again; when no video is ready it
        // also restarts the status request and tells the user to wait.
        if (AdManager2.getInstance(context).isRewardedVideoReady("UNIT_ID_VIDEO_2")) {
            AdManager2.getInstance(context).showRewardedVideo("UNIT_ID_VIDEO_2");
            binding.conversationListView.setVideoEntryVisible(true);
        } else {
            binding.conversationListView.setVideoEntryVisible(true);
            requestVideoStatus();
            ToastUtils.createToastFromResource(SocialApplication.getInstance(), R.string.loading_wait, Toast.LENGTH_SHORT).show();
        }
    }

    private void requestVideoReward() {
        ApiClient.getService().videoReward(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVideoRewardResult, Throwable::printStackTrace);
    }

    private void onVideoRewardResult(ApiResponse<VideoRewardResponse> response) throws Exception {
        if (response == null || response.getData() == null) {
            return;
        }
        VideoRewardResponse data = response.getData();
        // The reward dialog is shown for every non-empty response, before the status decides
        // whether another video may be loaded.
        showRewardDialog(data.getRewardCount(), data.getRewardLimit());
        if (data.getStatus() == 1) {
            loadVideoAd();
        } else {
            // Clearing the flag stops any later load callback from showing the video toast.
            videoAdAvailable = false;
        }
    }

    private void showRewardDialog(int rewardCount, int rewardLimit) {
        // Hosts the dialog on the foreground activity when it is an AppCompatActivity, otherwise
        // on this fragment's own manager.
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        VideoRewardDialog dialog = VideoRewardDialog.newInstance(activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportFragmentManager() :
                getFragmentManager(), rewardCount, rewardLimit);
        dialog.show();
        dialog.setOkListener(v -> dismissRewardDialog(dialog, v));
    }

    private static void dismissRewardDialog(VideoRewardDialog dialog, View v) {
        dialog.dismiss();
    }

    private void loadNativeAd() {
        // Same first guards as the video request, but it does not check VIP status or whether an
        // ad is already loaded, so each call makes a new request.
        if (AdManager2.isAdDisabled() || !HomeActivity.anchorMode) {
            return;
        }
        if (context == null || isEligibleForMatch()) {
            return;
        }
        MoPubNative moPubNative = new MoPubNative(context, AdIds.unitIdH, new NativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                super.onNativeLoad(nativeAd);
                AdLog.logInfo("MoPub native conv onNativeLoad");
                bindNativeAd(nativeAd);
                // A successful load clears the retry flag only after binding, and a failure sets
                // it so onShow tries again.
                nativeAdRetryPending = false;
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                super.onNativeFail(errorCode);
                AdLog.logInfo("MoPub Native conv onNativeFail error: " + errorCode.toString());
                nativeAdRetryPending = true;
            }
        });

        MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(R.layout.native_ad_conv_mopub)
                        .mainImageId(R.id.native_main_image)
                        .iconImageId(R.id.native_icon_image)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .build()
        );

        // Both values come from preferences and go into the Facebook renderer: wholeClickable when
        // the stored value is 1, and rateHit when AdRandom's draw between 0 and 100 is below the
        // configured rate.
        boolean wholeClickable = AppPrefs.getInstance().getAdNativeImWholeClickable() == 1;
        boolean rateHit = AdRandom.randomInRange(0, 100) < AppPrefs.getInstance().getAdNativeImRate();
        MyFacebookAdRenderer adRenderer = new MyFacebookAdRenderer(
                new MyFacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_conv_facebook)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mediaViewId(R.id.native_main_image)
                        .adIconViewId(R.id.native_icon_image)
                        .adChoicesRelativeLayoutId(R.id.native_ad_choices_relative_layout)
                        .advertiserNameId(R.id.native_title)
                        .callToActionId(R.id.native_cta)
                        .build(), wholeClickable, rateHit, this::onNativeAdCloseClicked);

        PangleAdRenderer pangleAdRenderer = new PangleAdRenderer(
                new PangleAdViewBinder.Builder(R.layout.native_ad_conv_pangle)
                        .callToActionId(R.id.native_cta)
                        .decriptionTextId(R.id.native_text)
                        .iconImageId(R.id.native_icon_image)
                        .titleId(R.id.native_title)
                        .mediaViewIdId(R.id.native_main_image)
                        .build());

        // All three renderers are registered on the same request, one for each layout above, so
        // the response can be drawn with whichever renderer fits it.
        moPubNative.registerAdRenderer(moPubStaticNativeAdRenderer);
        moPubNative.registerAdRenderer(adRenderer);
        moPubNative.registerAdRenderer(pangleAdRenderer);
        EnumSet<RequestParameters.NativeAdAsset> assets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT);
        final RequestParameters requestParameters = new RequestParameters.Builder()
                .location(null)
                .keywords(AdManager2.keywords)
                .userDataKeywords("")
                .desiredAssets(assets)
                .build();
        Map<String, Object> localExtras = new HashMap<>();
        // Local extras are set before makeRequest so the request carries the native_banner flag.
        localExtras.put("native_banner", true);
        moPubNative.setLocalExtras(localExtras);
        moPubNative.makeRequest(requestParameters);
    }

    /**
     * The listener is removed from the tapped view first, so repeated taps do not start more
     * reloads; then a new ad is requested.
     */
    private void onNativeAdCloseClicked(View v) {
        v.setOnClickListener(null);
        loadNativeAd();
    }

    private void bindNativeAd(NativeAd nativeAd) {
        // The ad is dropped when the views are gone or the list exposes no ad container.
        if (context == null || binding == null || binding.conversationListView.getAdLayout() == null) {
            return;
        }
        // The view is built into the list's ad container and handed to the list, then the ad is
        // prepared and rendered into that same container.
        AdapterHelper mAdapterHelper = new AdapterHelper(context, 0, 3);
        ViewBinder viewBinder = new ViewBinder.Builder(0).build();
        View adView = mAdapterHelper.getAdView(null, binding.conversationListView.getAdLayout(), nativeAd, viewBinder);
        binding.conversationListView.setAdView(adView);
        nativeAd.prepare(binding.conversationListView.getAdLayout());
        nativeAd.renderAdView(binding.conversationListView.getAdLayout());
        nativeAd.setMoPubNativeEventListener(new NativeEventListener() {
            @Override
            public void onImpression(View view) {
                super.onImpression(view);
                AdLog.logEvent("MoPub native conv onImpression");
            }

            @Override
            public void onClick(View view) {
                super.onClick(view);
                AdLog.logEvent("MoPub native conv onClick");
                // Each ad click starts a new request, so a fresh ad replaces the clicked one.
                loadNativeAd();
            }
        });
    }

    private boolean isEligibleForMatch() {
        // A blocked user is never eligible; otherwise eligibility is exactly VIP status 1.
        if (RspHeadUtil.isBlocked(AppPrefs.getInstance().getUserInfo())) {
            return false;
        }
        return AppPrefs.getInstance().getUserInfo().getVipStatus() == 1;
    }

    // Highlights the quick call button once; when the guide is removed the next guide is requested
    private void showQuickCallGuide() {
        // The guide is skipped while the fragment is hidden, before views exist, or when the quick
        // call button is not visible, since it highlights that button.
        if (isHidden() || binding == null || binding.quickCallButton.getVisibility() != View.VISIBLE) {
            return;
        }
        NewbieGuide.with(this).setLabel("quick_call").setShowCounts(1).alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(binding.quickCallButton, HighLight.Shape.ROUND_RECTANGLE, 5, DeviceUtils.dpToPx(10), null)
                        .setLayoutRes(R.layout.view_guide_quick_call))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        // Closes the quick call explanation dialog so it does not sit beside the
                        // guide.
                        if (quickCallDialog != null && quickCallDialog.isShowing()) {
                            quickCallDialog.dismiss();
                        }
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Forwards the next guide event only when hosted by HomeActivity; other
                        // hosts end the guide sequence here.
                        FragmentActivity activity = getActivity();
                        if (activity instanceof HomeActivity) {
                            ((HomeActivity) activity).onGuideEvent("EVENT_GUIDE_LIVE_REPORT");
                        }
                    }
                }).show();
    }
}
