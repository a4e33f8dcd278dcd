/*
 * Drives the home screen's swipeable card stack of user profiles, with native ads optionally mixed
 * in between the cards. initView builds the card layout manager and card adapter, and wraps them
 * in an ad adapter when ads are allowed. It then asks the presenter for page 1, and the presenter
 * calls back into the HotView methods to fill or extend the list. Like and say-hi actions are
 * posted on the EventBus and handled again here. That round trip lets one handler update both the
 * side buttons and the card, converting between ad-inclusive adapter positions and plain card
 * indexes. Swiping near or onto the last card requests the next page, and the stack is locked on
 * the last card until new cards are appended.
 */
package com.prisatec.android.ui.home.me;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.call.MediaCallManager;
import com.cloud.im.model.IMMessage;
import com.gaga.stats.analytics.tracker.StatsTracker;
import com.mopub.nativeads.MediaViewBinder;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.MyFacebookAdRenderer;
import com.mopub.nativeads.PangleAdRenderer;
import com.mopub.nativeads.PangleAdViewBinder;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.ads.AdEligibility;
import com.prisatec.android.ads.AdIds;
import com.prisatec.android.ads.AdManager2;
import com.prisatec.android.ads.AdRandom;
import com.prisatec.android.ads.adapter.AdAdapter;
import com.prisatec.android.base.BaseFragment2;
import com.prisatec.android.base.common.utils.NetworkUtils;
import com.prisatec.android.base.BaseContract.BasePresenter;
import com.prisatec.android.base.recyclerview.view.EmptyView;
import com.prisatec.android.base.recyclerview.view.ErrorView;
import com.prisatec.android.binding.HomeBaseBinding;
import com.prisatec.android.gift.AudioPlayer;
import com.prisatec.android.gift.NewUserVipGuide;
import com.prisatec.android.gift.VipLimitChecker;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.ChoiceItem;
import com.prisatec.android.network.model.HomeCard;
import com.prisatec.android.network.model.HomeListData;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.boost.BoostActivity;
import com.prisatec.android.ui.boost.BoostCancelActivity;
import com.prisatec.android.ui.home.IMCallEvent;
import com.prisatec.android.ui.home.IMEventWithTarget;
import com.prisatec.android.ui.home.LikeEvent;
import com.prisatec.android.ui.home.MediaEvent;
import com.prisatec.android.ui.home.activity.LocationHomeActivity;
import com.prisatec.android.ui.home.cards.HomeCardAdapter;
import com.prisatec.android.ui.home.contract.HotContract;
import com.prisatec.android.ui.home.filter.FilterDialog;
import com.prisatec.android.ui.home.presenter.HotPresenterImpl;
import com.prisatec.android.ui.message.IMChatActivity;
import com.prisatec.android.ui.message.MessageModelConverter;
import com.prisatec.android.ui.subscription.SubscriptionActivity;
import com.prisatec.android.ui.wallets.WalletsActivity;
import com.prisatec.android.firebase.AnalyticsTracker;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.EventTracker;
import com.prisatec.android.util.ExpandAnimator;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.PaySourceTracker;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.TouchAreaUtils;
import com.prisatec.android.widget.cardstackview.CardStackLayoutManager;
import com.prisatec.android.widget.cardstackview.CardStackListener;
import com.prisatec.android.widget.cardstackview.SwipeAnimation;
import com.prisatec.android.widget.cardstackview.SwipeDirection;
import com.prisatec.android.widget.cardstackview.SwipeDirectionEnum;
import com.prisatec.android.widget.cardstackview.SwipeMode;
import com.prisatec.android.widget.cardstackview.SwipeSettings;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页热门卡片
 */
public class HotFragment extends BaseFragment2 implements HotContract.HotView {
    /**
     * Owns the profile list; every card index used by the side buttons (currentPosition) points
     * into its items, which never include ad slots.
     */
    private HomeCardAdapter cardAdapter;
    private CardStackLayoutManager cardLayoutManager;
    /**
     * Choice item from the most recent list response; bindAvatar uses it to set the filter avatar
     * and to overwrite selectedFilter with the server's value.
     */
    private ChoiceItem nextCursor;
    /**
     * Page number sent to the presenter, starting at 1; loadPage resets it on refresh, increments
     * it on load-more, and onLoadFailed rolls it back.
     */
    private int page = 1;
    /**
     * Direction of the last swipe, reused by onUndoClick to swipe the top card the same way.
     */
    private SwipeDirection swipeDirection = SwipeDirection.Right;

    /**
     * Filter index sent with every list request; changed by the filter dialog or by bindAvatar.
     */
    private int selectedFilter = 0;
    /**
     * Whether the current card can still be liked; it picks the like button icon and is the value
     * onLikeClick posts in its LikeEvent.
     */
    private boolean liked;
    /**
     * Index into cardAdapter's items, not into the ad adapter, for the card currently on top.
     */
    private int currentPosition;

    /**
     * Built once in loadAds and reused for every later ad load or refresh; stays null when loadAds
     * returns early.
     */
    private RequestParameters adRequestParameters;
    /**
     * Wraps cardAdapter and inserts ad items, so its positions differ from card indexes once ads
     * are placed; null when ads are off.
     */
    private AdAdapter adAdapter;
    /**
     * Read once in initView, before setupRecyclerView, because loadAds depends on it.
     */
    private boolean adsEnabled;
    /**
     * Single pulse animator for the VIP button, kept so it can be cancelled before a new one
     * starts and when the view is destroyed.
     */
    private ValueAnimator pulseAnimator;

    /**
     * Presenter factory that subclasses can override; initPresenter hands its result to the base
     * class, which exposes it as presenter.
     */
    protected HotContract.HotPresenter createPresenter() {
        return new HotPresenterImpl();
    }

    @Override
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public Context getViewContext() {
        // Returns the context held by the base fragment.
        return context;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onVisible() {
        // Refreshes the rocket and VIP button state on every show, because boost and VIP status
        // can change while the fragment is hidden.
        super.onVisible();
        updateRocketIcon();
        updateVipButton();
        NewUserVipGuide.getInstance().showNewUserVipPopup();
        // Reloads ads only when the ad adapter reports exactly as many items as the card adapter,
        // meaning no ad slot is currently in the list, and only if there are cards to place ads
        // among.
        if (adsEnabled && adAdapter != null && cardAdapter != null && cardAdapter.getItemCount() > 0 && adAdapter.getItemCount() == cardAdapter.getItemCount()) {
            adAdapter.loadAds(AdIds.HOME_NATIVE_UNIT_ID, adRequestParameters);
        }
    }

    @Override
    protected void initView(View view) {
        // Must run before setupRecyclerView, since loadAds inside it returns early when this is
        // false.
        adsEnabled = AdEligibility.shouldShowAds();

        // Sets up the layout manager, adapters and ads first, so that loadPage(true) finds
        // cardAdapter and adAdapter already built.
        setupRecyclerView();
        loadPage(true);

        ((HomeBaseBinding) binding).filterAvatar.setOnClickListener(this::onFilterClick);
        ((HomeBaseBinding) binding).filterButton.setOnClickListener(this::onFilterClick);
        ((HomeBaseBinding) binding).boostButton.setOnClickListener(this::onBoostClick);
        ((HomeBaseBinding) binding).nearbyButton.setOnClickListener(this::onNearbyClick);

        // 非 VIP 显示开通 VIP 按钮，VIP 显示获取金币按钮
        if (AppPrefs.getInstance().getUserInfo().getVipStatus() != 1) {
            ((HomeBaseBinding) binding).vipButton.setImageResource(R.drawable.vip_button);
            // VIP status 1 selects the gems button and its analytics events; any other value
            // selects the VIP button.
            StatsTracker.getInstance().track("Hot_vip_button_show");
        } else {
            ((HomeBaseBinding) binding).vipButton.setImageResource(R.drawable.home_get_gems);
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "hot_gems_show");
            AnalyticsTracker.getInstance().logEvent("hot_gems_show");
        }
        ((HomeBaseBinding) binding).vipButton.setOnClickListener(HotFragment::onVipClick);

        // updateVipButton runs right after the icon choice above and sets the icon again from VIP
        // status and gender, so its result is the one that stays.
        setupEmptyView();
        updateVipButton();

        setupButtons();

        // Enlarges the tap area of the small filter avatar.
        TouchAreaUtils.expandTouchArea(((HomeBaseBinding) binding).filterAvatar);
    }

    private static void onVipClick(View view) {
        // Same VIP status test as initView, so the click target matches the icon shown:
        // subscription screen for non-VIP, wallet for VIP.
        if (AppPrefs.getInstance().getUserInfo().getVipStatus() != 1) {
            // Records entrance 6 as the source of the subscription screen before launching it.
            AppPrefs.getInstance().setVipEntrance(6);
            SubscriptionActivity.launch(SocialApplication.getAppContext());
            MobclickAgent.onEvent(SocialApplication.getAppContext(),  "vip_popup_show");
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "vip_discovery_enter");

        } else {
            WalletsActivity.start(SocialApplication.getAppContext(), true);
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "hot_gems_click");
            AnalyticsTracker.getInstance().logEvent("hot_gems_click");
        }
    }

    @Override
    public void showLoading() {
        // When the list is empty the state view shows state 3; otherwise it shows state 0 so
        // existing cards stay visible while loading.
        if (cardAdapter.getItemCount() <= 0) {
            ((HomeBaseBinding) binding).stateView.showViewState(3, false);
        } else {
            ((HomeBaseBinding) binding).stateView.setViewState(0);
        }
        
    }

    @Override
    public void onLoadFinished() {
        // Binds the avatar first, because it also updates selectedFilter from nextCursor before
        // the next request.
        bindAvatar();
        ((HomeBaseBinding) binding).loadingView.setVisibility(View.GONE);
        // State 0 keeps the cards visible; state 2 is the empty view set up in setupEmptyView.
        if (cardAdapter.getItemCount() > 0) {
            ((HomeBaseBinding) binding).stateView.setViewState(0);
        } else {
            ((HomeBaseBinding) binding).stateView.setViewState(2);
        }
                            
    }

    @Override
    public void onLoadFailed() {
        InAppToastHelper.showErrorToast(1000);
        // Undoes the increment from loadPage so the next attempt asks for the same page again; for
        // example, if page 3 fails, page returns to 2 and the next load-more requests 3 again.
        // Page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        // With cards already shown the failure only shows a toast; with none, state 1 (the error
        // view with retry) is shown.
        if (cardAdapter.getItemCount() > 0) {
            ((HomeBaseBinding) binding).stateView.setViewState(0);
        } else {
            ((HomeBaseBinding) binding).stateView.setViewState(1);
        }
    }

    @Override
    public void onLoadEmpty() {
        if (cardAdapter.getItemCount() > 0) {
            ((HomeBaseBinding) binding).stateView.setViewState(0);
        } else {
            ((HomeBaseBinding) binding).stateView.setViewState(2);
        }
    }

    @Override
    public void onRefreshSuccess(ApiResponse<HomeListData> response) {
        List<HomeCard> list = response.getData().getList();
        // An empty refresh returns early, keeping the old cards, the top position and the old
        // nextCursor.
        if (list == null || list.size() == 0) {
            return;
        }
        // Resets the stack to the first card before replacing the items, so the top position does
        // not point past the new list.
        cardLayoutManager.setTopPosition(0);
        // The cast assumes the response list is an ArrayList, which is what setItems takes.
        cardAdapter.setItems((ArrayList<HomeCard>) list);
        cardAdapter.notifyDataSetChanged();
        nextCursor = response.getData().getChoice();
    }

    @Override
    public void onLoadMoreSuccess(ApiResponse<HomeListData> response) {
        ArrayList<HomeCard> list = response.getData().getList();
        // An empty page adds nothing, but the cursor below is still updated.
        if (list != null && list.size() > 0) {
            appendItems(list);
        }
        nextCursor = response.getData().getChoice();
    }

    @Override
    public void congratsPlusDialog(ApiResponse<String> response) {
        
    }

    @Subscribe
    public void onLikeEvent(LikeEvent event) {
        if (event == null) {
            return;
        }

        // A LikeEvent position is an ad-adjusted adapter position; it is mapped back to a card
        // index below when the ad adapter exists.
        long userId = event.getUserId();
        int position = event.getPosition();
        boolean like = event.isLike();
        // Events with the flag set come from onLikeClick and are sent to the server here; like
        // true calls like, false calls unlike.
        if (event.isFlag()) {
            if (like) {
                ((HotContract.HotPresenter) presenter).like(userId);
            } else {
                ((HotContract.HotPresenter) presenter).unlike(userId);
            }
        } else {
            // Events without the flag only sync the side button: like true means the card is now
            // liked, so liked becomes false and the unlike icon is shown.
            liked = !like;
            ((HomeBaseBinding) binding).likeButton.setImageResource(like ? R.drawable.icon_side_unlike_s : R.drawable.icon_side_like_s);
        }
        if (adAdapter != null && cardAdapter != null) {
            // Converts the adapter position back to a card index, because cardAdapter's items
            // never contain ads, while the notification uses the adapter position the RecyclerView
            // knows.
            HomeCard card = cardAdapter.getItems().get(adAdapter.getOriginalPosition(position));
            card.setLiked(like);
            // The "payload" argument lets the adapter rebind only the changed parts; change
            // animations are turned off in setupRecyclerView.
            adAdapter.notifyItemChanged(position, "payload");
        } else if (cardAdapter != null) {
            HomeCard card = cardAdapter.getItems().get(position);
            card.setLiked(like);
            cardAdapter.notifyItemChanged(position, "payload");
        }
    }

    @Subscribe
    public void onEvent(IMEventWithTarget event) {
        if (event == null) {
            return;
        }
        // Mode 1000 is the value onSayHiClick posts, so only its say-hi events are handled here.
        if (event.getMode() == 1000) {
            // For these events the type field carries the ad-adjusted adapter position posted by
            // onSayHiClick.
            int position = event.getType();
            long userId = event.getUserId();
            IMMessage imMessageList = event.getTargetUser();
            ((HomeBaseBinding) binding).sayHiButton.setImageResource(R.drawable.icon_side_hi_s);

            // Marks the card as greeted (say-hi status 1) in the same position-mapping way as
            // onLikeEvent.
            if (adAdapter != null && cardAdapter != null) {
                HomeCard card = cardAdapter.getItems().get(adAdapter.getOriginalPosition(position));
                card.setSayHiStatus(1);
                adAdapter.notifyItemChanged(position, "payload");
            } else if (cardAdapter != null) {
                HomeCard card = cardAdapter.getItems().get(position);
                card.setSayHiStatus(1);
                cardAdapter.notifyItemChanged(position, "payload");
            }

            // The toast's action opens the chat with the greeted user, using the message model
            // captured from the event.
            InAppToastHelper.showToastWithAction(true, ResourceUtils.getResources().getString(R.string.toast_say_hi1),
                    ResourceUtils.getResources().getString(R.string.toast_say_hi2), R.drawable.icon_new_hi, v -> {
                        IMChatActivity.start(SocialApplication.getAppContext(), userId, imMessageList);
                    });
        }

    }

    @Subscribe
    public void onMediaEvent(MediaEvent mediaEvent) {
        if (mediaEvent != null && cardAdapter != null) {
            // Rebinds the card at the event's position so its media view updates.
            cardAdapter.notifyItemChanged(mediaEvent.getPosition());
        }
    }

    @Override
    public void onMessageEvent(String event) {
        super.onMessageEvent(event);
        // Reapplies the VIP button state only once the view binding exists.
        if ("EVENT_HOME_GUIDE_FINISHED".equals(event)) {
            if (binding != null) {
                updateVipButton();
            }
        }
    }

    private void updateVipButton() {
        // Nearby button and gems icon only for VIP status 1 with a gender value other than 3 or 5;
        // every other user gets the VIP icon and no nearby button. Both branches start the pulse
        // animation.
        if (AppPrefs.getInstance().getUserInfo().getGender() != 3 &&
                AppPrefs.getInstance().getUserInfo().getGender() != 5 &&
                AppPrefs.getInstance().getUserInfo().getVipStatus() == 1) {
            ((HomeBaseBinding) binding).nearbyButton.setVisibility(View.VISIBLE);
            ((HomeBaseBinding) binding).vipButton.setVisibility(View.VISIBLE);
            ((HomeBaseBinding) binding).vipButton.setImageResource(R.drawable.home_get_gems);
            startPulseAnimation();
        } else {
            ((HomeBaseBinding) binding).nearbyButton.setVisibility(View.GONE);
            ((HomeBaseBinding) binding).vipButton.setVisibility(View.VISIBLE);
            ((HomeBaseBinding) binding).vipButton.setImageResource(R.drawable.vip_button);
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "Hot_vip_button_show");
            startPulseAnimation();
        }
        // This must run after the branches above, which always make the button visible.
        if (AppPrefs.getInstance().isVipButtonHidden()) {
            ((HomeBaseBinding) binding).vipButton.setVisibility(View.INVISIBLE);
        }
    }

    private void startPulseAnimation() {
        // Cancels the running pulse first so that two animators never scale the same button.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        // Scales 1 to 1.2 and back to 1 in each 500 ms cycle, restarting forever until cancelled.
        pulseAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f);
        pulseAnimator.addUpdateListener(this::onPulseUpdate);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
        pulseAnimator.setDuration(500);
        pulseAnimator.start();
    }

    private void onPulseUpdate(ValueAnimator animation) {
        // The animated float is applied to both axes so the button grows evenly.
        float value = (float) animation.getAnimatedValue();
        ((HomeBaseBinding) binding).vipButton.setScaleX(value);
        ((HomeBaseBinding) binding).vipButton.setScaleY(value);
    }

    private void onNearbyClick(View view) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "hot_nearby_click");
        LocationHomeActivity.start(context);
    }

    private void onBoostClick(View view) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "boost_menu");
        // Boost status 1 opens the cancel screen; any other value opens the boost purchase screen.
        if (AppPrefs.getInstance().getUserInfo().getBoostStatus() == 1) {
            BoostCancelActivity.start(SocialApplication.getAppContext());
        } else {
            BoostActivity.start(SocialApplication.getAppContext());
        }
    }

    private void onFilterClick(View view) {
        // An AtomicBoolean is used as a mutable holder the lambdas below can capture; the lists
        // are reloaded only on dismiss and only if a different filter was picked.
        AtomicBoolean needReset = new AtomicBoolean(false);
        FilterDialog dialog = FilterDialog.newInstance(getChildFragmentManager(), selectedFilter);
        dialog.setOnFilterSelectedListener((index) -> {
            // Picking the filter that is already active leaves needReset false, so dismissing does
            // not reload.
            if (selectedFilter != index) {
                needReset.set(true);
            }
            selectedFilter = index;
        });
        dialog.setOnDismissListener((dialogInterface) -> {
            if (needReset.get()) {
                // A full reload resets to page 1 with the new selectedFilter and shows a
                // confirmation toast.
                loadPage(true);
                InAppToastHelper.showToast(false, ResourceUtils.getResources().getString(R.string.toast_switch_completed),
                        R.drawable.icon_new_correct);
            }
        });
        dialog.show();
    }

    private void setupCardStack() {
        cardLayoutManager = new CardStackLayoutManager(getHostContext(), new CardStackListener() {
            @Override
            public void onCardSwiped(SwipeDirection direction) {
                swipeDirection = direction;
                // Prefetches the next page when the top card is four before the last item; for
                // example, with 20 items and no ads the last index is 19, so swiping onto position
                // 15 triggers loadPage(false).
                if (cardLayoutManager.getTopPosition() == getLastIndex() - 4) {
                    loadPage(false);
                }
            }

            @Override
            public void onCardRewound() {

            }

            @Override
            public void onCardCanceled() {

            }

            @Override
            public void onCardAppeared(View view, int position) {
                // The layout manager reports adapter positions, which include ad slots; this maps
                // them to a card index, and an ad slot fails the range check below so the side
                // buttons keep the last real card.
                if (adAdapter != null) {
                    position = adAdapter.getOriginalPosition(position);
                }
                if (cardAdapter.getItems().size() > 0 && position >= 0 && position < cardAdapter.getItems().size()) {
                    currentPosition = position;
                    HomeCard card = cardAdapter.getItems().get(position);
                    // Syncs the side buttons to the new top card: like icon from canLike, say-hi
                    // icon from the say-hi and boost status.
                    liked = card.canLike();
                    if (liked) {
                        ((HomeBaseBinding) binding).likeButton.setImageResource(R.drawable.icon_side_like_s);
                    } else {
                        ((HomeBaseBinding) binding).likeButton.setImageResource(R.drawable.icon_side_unlike_s);
                    }
                    ((HomeBaseBinding) binding).likeButton.setVisibility(View.VISIBLE);

                    boolean boost = card.getBoostStatus() == 1;
                    if (card.getSayHiStatus() == 1) {
                        ((HomeBaseBinding) binding).sayHiButton.setImageResource(R.drawable.icon_side_hi_s);
                    } else {
                        ((HomeBaseBinding) binding).sayHiButton.setImageResource(boost ? R.drawable.icon_boost_side_hi_s : R.drawable.icon_side_hi_n);
                        // The say-hi button show event is logged only for a non-boosted card that
                        // has not been greeted.
                        if (!boost) {
                            MobclickAgent.onEvent(SocialApplication.getAppContext(), "Hot_Say_Hi_button_show");
                        }
                    }

                    // 最后一张卡片：禁止滑动，按下时加载下一页
                    if (cardLayoutManager.getTopPosition() == getLastIndex()) {
                        // Locks swiping on the last card so the user cannot swipe past the end;
                        // appendItems unlocks it when the next page arrives.
                        cardLayoutManager.setCanScrollHorizontal(false);
                        cardLayoutManager.setCanScrollVertical(false);
                        if (view != null) {
                            View blocker = view.findViewById(R.id.blocker);
                            if (blocker != null) {
                                // A touch on the card's blocker view requests the next page while
                                // the card is still last; once it is no longer last, the listener
                                // removes itself.
                                blocker.setOnTouchListener(new View.OnTouchListener() {
                                    @SuppressLint("ClickableViewAccessibility")
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                            if (cardLayoutManager.getTopPosition() == getLastIndex()) {
                                                loadPage(false);
                                                ((HomeBaseBinding) binding).loadingView.setVisibility(View.VISIBLE);
                                            } else {
                                                blocker.setOnTouchListener(null);
                                            }
                                        }
                                        // Returns false so the touch still reaches the card stack
                                        // and its own handlers.
                                        return false;
                                    }
                                });
                            }
                        }
                    }
                }
            }

            @Override
            public void onCardDragging(SwipeDirection direction, float ratio) {

            }

            @Override
            public void onCardDisappeared(View view, int position) {

            }


        });
        cardLayoutManager.setStackFrom(SwipeDirectionEnum.Bottom);
        // Three cards are drawn in the stack, each 8 units lower and at 0.95 scale of the one
        // above; a drag past 0.05 of the threshold distance counts as a swipe.
        cardLayoutManager.setVisibleCount(3);
        cardLayoutManager.setTranslationInterval(8f);
        cardLayoutManager.setScaleInterval(0.95f);
        cardLayoutManager.setSwipeThreshold(0.05f);
        cardLayoutManager.setMaxDegree(30f);
        cardLayoutManager.setDirections(SwipeDirection.ALL);
        cardLayoutManager.setCanScrollHorizontal(true);
        cardLayoutManager.setCanScrollVertical(true);
        // Allows swipes both by finger and by code, which onUndoClick needs to swipe through the
        // layout manager.
        cardLayoutManager.setSwipeMode(SwipeMode.AutomaticAndManual);
        cardLayoutManager.setInterpolator(new LinearInterpolator());
    }

    private void setupButtons() {
        ((HomeBaseBinding) binding).swipeButton.setOnClickListener(this::onUndoClick);
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "Hot_video_button_show");
        ((HomeBaseBinding) binding).videoCallButton.setOnClickListener(this::onVideoCallClick);
        ((HomeBaseBinding) binding).sayHiButton.setOnClickListener(this::onSayHiClick);
        ((HomeBaseBinding) binding).likeButton.setOnClickListener(this::onLikeClick);
    }

    private void onUndoClick(View view) {
        // Re-enables scrolling first, because the last-card lock in onCardAppeared would otherwise
        // block the programmatic swipe.
        cardLayoutManager.setCanScrollVertical(true);
        cardLayoutManager.setCanScrollHorizontal(true);
        // Swipes in the same direction as the last manual swipe, with the normal animation
        // duration and deceleration.
        SwipeSettings settings = new SwipeSettings.Builder()
                .setDirection(this.swipeDirection)
                .setDuration(SwipeAnimation.Normal.duration)
                .setInterpolator(new DecelerateInterpolator())
                .build();
        cardLayoutManager.setSwipeSettings(settings);
        ((HomeBaseBinding) binding).cardStackLayout.cardStackView.swipe();
    }

    private void onVideoCallClick(View view) {
        // Guards against a stale index after a refresh shrinks the list; currentPosition is never
        // negative because onCardAppeared range-checks it.
        if (currentPosition < cardAdapter.getItems().size()) {
            HomeCard card = cardAdapter.getItems().get(currentPosition);
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "Hot_video_button_click");
            PaySourceTracker.getInstance().setVipSource("vip_hot_video");
            PaySourceTracker.getInstance().setCallSource("hot");
            EventTracker.getInstance().trackPageView("t_user_behavior", "e_call_video", 1000, card.getUserId());
            // Posts the call request with type 2 and the card's user converted to the IM model;
            // the call itself is handled by whoever subscribes to IMCallEvent.
            EventBus.getDefault().post(new IMCallEvent(card.getUserId(), 2,
                    MessageModelConverter.toImModel(card)));
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "hot_list_video_call");
        }
    }

    private void onSayHiClick(View view) {
        if (currentPosition < cardAdapter.getItems().size()) {
            ExpandAnimator.animateScaleBounce(((HomeBaseBinding) binding).sayHiButton, null);
            HomeCard card = cardAdapter.getItems().get(currentPosition);
            // An already greeted card (status 1) just opens the chat; otherwise a greeting is sent
            // only when VipLimitChecker allows it.
            if (card.getSayHiStatus() == 1) {
                IMChatActivity.start(SocialApplication.getAppContext(), card.getUserId(), MessageModelConverter.toImModel(card));
            } else {
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "Hot_Say_Hi_button_click");
                if (VipLimitChecker.checkUpperLimit()) {
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "hot_list_sayhi");
                    EventTracker.getInstance().trackPageView("t_user_behavior", "e_say_hi", 1000, card.getUserId());
                    MediaCallManager.getInstance().sendMessageToScene(card.getUserId(), MessageModelConverter.toImModel(card), 1);

                    // The event needs the adapter position, so the card index is converted to the
                    // ad-inclusive position; onEvent maps it back again.
                    int targetPosition = currentPosition;
                    if (adAdapter != null) {
                        targetPosition = adAdapter.getAdjustedPosition(currentPosition);
                    }
                    EventBus.getDefault().post(new IMEventWithTarget(targetPosition, card.getUserId(),
                            MessageModelConverter.toImModel(card), 1000));
                    ((HomeBaseBinding) binding).sayHiButton.setImageResource(R.drawable.icon_side_hi_s);
                }
            }
        }
    }

    private void onLikeClick(View view) {
        if (currentPosition < cardAdapter.getItems().size()) {
            ExpandAnimator.animateScaleBounce(((HomeBaseBinding) binding).likeButton, null);
            HomeCard card = cardAdapter.getItems().get(currentPosition);
            // Converts the card index to the ad-inclusive adapter position, as onLikeEvent
            // expects.
            int targetPosition = currentPosition;
            if (adAdapter != null) {
                targetPosition = adAdapter.getAdjustedPosition(currentPosition);
            }
            // Posts the value of liked from before the toggle below: true asks onLikeEvent to
            // like, false to unlike.
            EventBus.getDefault().post(new LikeEvent(targetPosition, liked, card.getUserId(), true));

            if (liked) {
                ((HomeBaseBinding) binding).likeButton.setImageResource(R.drawable.icon_side_unlike_s);
                liked = false;
            } else {
                ((HomeBaseBinding) binding).likeButton.setImageResource(R.drawable.icon_side_like_s);
                liked = true;
            }

            // After the toggle, liked is false exactly when a like was just sent, so only likes
            // are tracked, not unlikes.
            if (!liked) {
                EventTracker.getInstance().trackPageView("t_user_behavior", "e_like", 1000, card.getUserId());
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "hot_list_like");
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupRecyclerView() {
        // The layout manager must exist before it is set on the view below, and the card adapter
        // before loadAds wraps it.
        setupCardStack();
        cardAdapter = new HomeCardAdapter(new ArrayList<>());
        // cardAdapter is attached first; if loadAds builds an ad adapter, it replaces this adapter
        // on the view.
        cardAdapter.attachToRecyclerView(((HomeBaseBinding) binding).cardStackLayout.cardStackView);
        ((HomeBaseBinding) binding).cardStackLayout.cardStackView.setLayoutManager(cardLayoutManager);
        ((HomeBaseBinding) binding).cardStackLayout.cardStackView.getItemAnimator().setChangeDuration(0L);
        ((SimpleItemAnimator) ((HomeBaseBinding) binding).cardStackLayout.cardStackView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Runs after the card adapter is attached, because the ad adapter wraps it.
        loadAds();

        ((HomeBaseBinding) binding).cardStackLayout.cardStackView.setOnTouchListener((v, event) -> {
            // Same end-of-list trigger as the blocker in onCardAppeared: any press while the last
            // item is on top requests the next page and shows the loading view.
            if (event.getAction()== MotionEvent.ACTION_DOWN && cardLayoutManager.getTopPosition() == getLastIndex()){
                loadPage(false);
                ((HomeBaseBinding) binding).loadingView.setVisibility(View.VISIBLE);
            }
            // Returns false so the press still reaches the card stack.
            return false;
        });
    }

    private void loadAds() {
        // Both the global ad switch and the per-user eligibility must allow ads; otherwise
        // adAdapter stays null and every position is a plain card index.
        if (AdManager2.isAdDisabled()) {
            return;
        }
        if (!adsEnabled) {
            return;
        }

        // Ad positions come from the server positioning, so where ads appear among the cards is
        // decided by the ad service.
        adAdapter = new AdAdapter(context, cardAdapter,
                new MoPubNativeAdPositioning.MoPubServerPositioning());

        ViewBinder viewBinder = new ViewBinder.Builder(R.layout.native_ad_def_list_item_mopub)
                .mainImageId(R.id.native_main_image)
                .iconImageId(R.id.native_icon_image)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .build();

        MoPubStaticNativeAdRenderer adRenderer = new MoPubStaticNativeAdRenderer(viewBinder);

        MediaViewBinder mediaViewBinder = new MediaViewBinder.Builder(R.layout.native_ad_def_list_item_mopub_video)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .mediaLayoutId(R.id.native_media_layout)
                .iconImageId(R.id.native_icon_image)
                .callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .build();

        MoPubVideoNativeAdRenderer videoNativeAdRenderer = new MoPubVideoNativeAdRenderer(mediaViewBinder);

        // Draws a random number and compares it with the stored ratio to decide whether the
        // Facebook renderer is marked as selected.
        boolean fbSelected = AdRandom.randomInRange(0, 100) < AppPrefs.getInstance().getFacebookAdRatio();

        MyFacebookAdRenderer facebookAdRenderer = new MyFacebookAdRenderer(new MyFacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_def_list_item_facebook)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .mediaViewId(R.id.native_main_image)
                .adIconViewId(R.id.native_icon_image)
                .adChoicesRelativeLayoutId(R.id.native_ad_choices_relative_layout)
                .advertiserNameId(R.id.native_title)
                .callToActionId(R.id.native_cta)
                .build(), fbSelected, this::onAdClick);

        PangleAdViewBinder pangleAdViewBinder = new PangleAdViewBinder.Builder(R.layout.native_ad_def_list_item_pangle)
                .callToActionId(R.id.native_cta)
                .decriptionTextId(R.id.native_text)
                .iconImageId(R.id.native_icon_image)
                .titleId(R.id.native_title)
                .mediaViewIdId(R.id.native_main_image)
                .build();

        PangleAdRenderer pangleAdRenderer = new PangleAdRenderer(pangleAdViewBinder);

        adAdapter.setFacebookRenderer(facebookAdRenderer);
        // The Facebook renderer is both kept as the special renderer and registered like the
        // others, so four renderers are registered in all.
        adAdapter.registerAdRenderer((MoPubAdRenderer) facebookAdRenderer);
        adAdapter.registerAdRenderer(adRenderer);
        adAdapter.registerAdRenderer(videoNativeAdRenderer);
        adAdapter.registerAdRenderer(pangleAdRenderer);
        ((HomeBaseBinding) binding).cardStackLayout.cardStackView.setAdapter(adAdapter);

        final EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT);

        // No location and an empty user keyword string; keywords come from AdManager2.
        adRequestParameters = new RequestParameters.Builder()
                .location(null)
                .keywords(AdManager2.keywords)
                .userDataKeywords("")
                .desiredAssets(desiredAssets)
                .build();

        adAdapter.loadAds(AdIds.HOME_NATIVE_UNIT_ID, adRequestParameters);
    }

    private void onAdClick(View view) {
        // Clears the listener so the handler runs once per bound view.
        view.setOnClickListener(null);
        // The tag must hold the item's position as an Integer; any other tag is ignored.
        if (!(view.getTag() instanceof Integer)) {
            return;
        }
        int position = (int) view.getTag();
        // Rebinds the clicked ad item only if the stored position is still inside the adapter's
        // current range.
        if (position >= 0 && position < adAdapter.getItemCount()) {
            adAdapter.notifyItemChanged(position);
        }
    }

    private int getLastIndex() {
        int lastIndex;
        // Counts from the adapter that is actually on the view, because the layout manager's top
        // position includes ad slots when ads are on.
        if (adAdapter != null) {
            lastIndex = adAdapter.getItemCount() - 1;
        } else {
            lastIndex = cardAdapter.getItemCount() - 1;
        }
        return lastIndex;
    }

    private void loadPage(boolean refresh) {
        // An empty list always forces a first-page load, even for a load-more call, so page goes
        // back to 1.
        if (refresh || cardAdapter.getItems().size() == 0) {
            // Resets the audio player and rebinds the current cards before the new first page is
            // requested.
            refreshAdapter();
            page = 1;
            if (adsEnabled && adAdapter != null) {
                // A first-page load refreshes ads; a later page only loads more ads into the
                // existing placements.
                adAdapter.refreshAds(AdIds.HOME_NATIVE_UNIT_ID, adRequestParameters);
            }
        } else {
            if (adsEnabled && adAdapter != null) {
                adAdapter.loadAds(AdIds.HOME_NATIVE_UNIT_ID, adRequestParameters);
            }
            page += 1;
        } 

        ((HotContract.HotPresenter) presenter).loadHotList(page, 20, selectedFilter, refresh);
    }

    private void appendItems(ArrayList<HomeCard> list) {
        cardAdapter.addItems(list);
        if (adsEnabled && adAdapter != null) {
            // The new cards sit at the end, so the range start is the new count minus the batch
            // size; for example, if the ad adapter now counts 45 items after 20 cards were added,
            // the insertion starts at 25.
            adAdapter.notifyItemRangeInserted(adAdapter.getItemCount() - list.size(), list.size());
        } else {
            cardAdapter.notifyItemRangeInserted(cardAdapter.getItems().size() - list.size(), list.size());
        }
        // Lifts the last-card swipe lock set in onCardAppeared, now that more cards follow.
        cardLayoutManager.setCanScrollVertical(true);
        cardLayoutManager.setCanScrollHorizontal(true);
    }

    private void bindAvatar() {
        if (nextCursor != null) {
            // Loads the choice item's icon into the filter avatar with 4 dp rounded corners.
            Glide.with(((HomeBaseBinding) binding).filterAvatar)
                    .load(nextCursor.getIconUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DeviceUtils.dpToPx(4)))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(((HomeBaseBinding) binding).filterAvatar);
            // Takes the server's current filter value, so the filter dialog opens on the filter
            // that was actually applied.
            selectedFilter = nextCursor.getValue();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Boost status may change in the boost screens, so the icon is refreshed on return.
        updateRocketIcon();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared audio player when the fragment is destroyed, unlike refreshAdapter,
        // which only resets it.
        stopStats();
    }

    @Override
    public void onDestroyView() {
        // Frees the ad adapter and stops the endless pulse before the base class tears down the
        // view, since both hold the view.
        if (adsEnabled && adAdapter != null) {
            adAdapter.destroy();
        }
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        super.onDestroyView();
    }

    private void refreshAdapter() {
        AudioPlayer.getInstance().resetPlayer();
        if (cardAdapter != null) {
            // Rebinds all cards after the reset so no card still shows a playing state.
            cardAdapter.notifyDataSetChanged();
        }
    }

    private void stopStats() {
        AudioPlayer.getInstance().releasePlayer();
        if (cardAdapter != null) {
            cardAdapter.notifyDataSetChanged();
        }
    }


    private void setupEmptyView() {
        // State 2 is the empty view; if the state view has none, the error view is not wired
        // either.
        EmptyView emptyView = (EmptyView) ((HomeBaseBinding) binding).stateView.getStateView(2);
        if (emptyView == null) {
            return;
        }

        emptyView.setEmptyType(0);
        emptyView.setOnEmptyListener(this::onEmptyAction);

        // State 1 is the error view; its retry button reloads from page 1.
        ErrorView errorView = (ErrorView) ((HomeBaseBinding) binding).stateView.getStateView(1);
        errorView.setOnRetryListener(this::onErrorRetry);
    }

    private void onEmptyAction() {
        // Reloads only when the network is connected; otherwise the tap does nothing.
        if (NetworkUtils.isConnected(getHostContext())) {
            loadPage(true);
        }
    }

    private void onErrorRetry() {
        // Same connection check as the empty action, then a full reload.
        if (NetworkUtils.isConnected(getHostContext())) {
            loadPage(true);
        }
    }

    private void updateRocketIcon() {
        // Boost status 1 selects the active rocket icon; any other value selects the normal one.
        if (AppPrefs.getInstance().getUserInfo().getBoostStatus() == 1) {
            ((HomeBaseBinding) binding).boostButton.setImageResource(R.drawable.icon_nav_rocket_s);
        } else {
            ((HomeBaseBinding) binding).boostButton.setImageResource(R.drawable.icon_nav_rocket_n);
        }
    }

}
