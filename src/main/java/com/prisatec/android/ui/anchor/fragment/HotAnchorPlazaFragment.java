/*
 * Shows a two-column grid of anchors under a swipeable banner header, with pull-to-refresh,
 * paging, a back-to-top button and say-hi notices. initView builds the grid and header, then calls
 * loadAnchors. loadAnchors resets or advances pageIndex, reloads the banners on a reset, and asks
 * the presenter for a page. The presenter answers through the AnchorSquareView callbacks, which
 * fill the list and set the status view. The banner list, the pager position and one auto-scroll
 * timer together drive the indicator dots and the timed paging.
 */
package com.prisatec.android.ui.anchor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cloud.im.model.IMMessage;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.base.BaseFragment2;
import com.prisatec.android.base.common.utils.NetworkUtils;
import com.prisatec.android.base.common.utils.ResponseUtils;
import com.prisatec.android.base.recyclerview.view.EmptyView;
import com.prisatec.android.base.recyclerview.view.ErrorView;
import com.prisatec.android.binding.FragmentHotAnchorPlazaBinding;
import com.prisatec.android.binding.VoiceHeadBaseBinding;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.Banner;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.anchor.adapter.AnchorListAdapter;
import com.prisatec.android.ui.anchor.contract.AnchorSquareContract;
import com.prisatec.android.ui.anchor.model.AnchorUser;
import com.prisatec.android.ui.anchor.presenter.AnchorPlazaPresenter;
import com.prisatec.android.ui.audio.adapter.BannerPagerAdapter;
import com.prisatec.android.ui.details.DetailsActivity;
import com.prisatec.android.ui.event.ChatEvent;
import com.prisatec.android.ui.home.IMEventWithTarget;
import com.prisatec.android.ui.message.IMChatActivity;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.RxUtils;
import com.prisatec.android.widget.BannerActionHelper;
import com.prisatec.android.widget.CustomGridLayoutManager;
import com.prisatec.android.widget.DefaultEmptyView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * Keeps the anchor paging state and the banner header; list data arrives only through the
 * presenter's view callbacks.
 */
public class HotAnchorPlazaFragment extends BaseFragment2
        implements AnchorSquareContract.AnchorSquareView {

    AnchorListAdapter anchorAdapter;
    /**
     * One-based page counter: set to 1 on a reset, raised by loadMore, and lowered again by
     * showErrorState when a later page fails.
     */
    private int pageIndex=1;

    private BannerPagerAdapter bannerAdapter;
    /**
     * Swapped for the server list on each successful banner response; the indicators, page
     * selection and auto-scroll all read its size.
     */
    private List<Banner> bannerList = new ArrayList<>();
    private VoiceHeadBaseBinding headerBinding;

    /**
     * Held so that a newer banner request can dispose an older one still in flight.
     */
    private io.reactivex.disposables.Disposable bannerRequest;
    /**
     * Holds at most one running timer, because startAutoScroll stops the previous one before
     * creating a new one.
     */
    private io.reactivex.disposables.Disposable autoScrollTimer;

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        // Delegates to newPresenter, which is protected, so a subclass can supply another
        // presenter.
        return newPresenter();
    }

    public static HotAnchorPlazaFragment newInstance() {
        Bundle args = new Bundle();
        HotAnchorPlazaFragment fragment = new HotAnchorPlazaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        initRecyclerView();
        // The first load passes refresh=true, so it starts at page 1 and also fetches the banners.
        this.loadAnchors(true);
        initEmptyView();
    }

    private void initRecyclerView() {
        anchorAdapter = new AnchorListAdapter();
        anchorAdapter.setShowBonus(true);
        // Two columns per row.
        CustomGridLayoutManager cglm = new CustomGridLayoutManager(getFragmentContext(), 2);
        anchorAdapter.a(new DefaultEmptyView());
        anchorAdapter.a(((FragmentHotAnchorPlazaBinding) binding).recyclerView);

        ((FragmentHotAnchorPlazaBinding) binding).recyclerView.setLayoutManager(cglm);
        ((FragmentHotAnchorPlazaBinding) binding).recyclerView.setAdapter(anchorAdapter);
        ((FragmentHotAnchorPlazaBinding) binding).recyclerView.getItemAnimator().setChangeDuration(0);

        ((androidx.recyclerview.widget.SimpleItemAnimator) ((FragmentHotAnchorPlazaBinding) binding).recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        anchorAdapter.a(this::loadMore, ((FragmentHotAnchorPlazaBinding) binding).recyclerView);
        ((FragmentHotAnchorPlazaBinding) binding).refreshLayout.setOnRefreshListener(this::refresh);
        // Click positions from the adapter are used as-is in onItemClick to index the anchor data.
        anchorAdapter.a((com.d.a.a.a.b_2.b_3) this::onItemClick);
        ((FragmentHotAnchorPlazaBinding) binding).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Nothing is done while no layout manager is attached.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager == null) {
                    return;
                }
                // This can be -1 when no item is fully visible, which still counts as "not at the
                // top" and shows the button.
                int firstPos = manager.findFirstCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The button is only updated once scrolling settles, not on every frame, and
                    // its click listener is set again on each idle.
                    if (firstPos == 0) {
                        ((FragmentHotAnchorPlazaBinding) binding).backTopView.setVisibility(View.GONE);
                    } else {
                        ((FragmentHotAnchorPlazaBinding) binding).backTopView.setVisibility(View.VISIBLE);
                        ((FragmentHotAnchorPlazaBinding) binding).backTopView.setOnClickListener(view1 -> scrollToTop(recyclerView, view1));
                    }
                }
            }

            private void scrollToTop(RecyclerView recyclerView, View view1) {
                ((FragmentHotAnchorPlazaBinding) binding).backTopView.setVisibility(View.GONE);
                // Jumps straight to the top without animating, and the button is already hidden
                // before the jump.
                recyclerView.scrollToPosition(0);
            }
        });

        // The header must be built after anchorAdapter exists, because its root view is handed to
        // the adapter.
        initHeader();

    }

    private void loadMore() {
        this.loadAnchors(false);
    }


    private void refresh() {
        this.loadAnchors(true);
    }


    private void onItemClick(com.d.a.a.a.b_2 quickAdapter, View view, int position) {
        ArrayList<AnchorUser> listData = (ArrayList<AnchorUser>) anchorAdapter.h();
        // An empty list ends here before get() could throw for position 0.
        if (listData.size() == 0) {
            return;
        }

        // The click position indexes listData directly.
        AnchorUser data = listData.get(position);
        if (data == null) {
            return;
        }
        // In RTL layouts the details screen also gets the anchor's head picture as a one-item
        // array; 1003 is the request code matched later in onEvent(IMEventWithTarget).
        if (DeviceUtils.isRtlLayout()) {
            DetailsActivity.startWithAlbum(SocialApplication.getAppContext(), data.getUserId(), position, new String[] {data.getHeadPic()}, 1003);
        } else {
            DetailsActivity.start(SocialApplication.getAppContext(), data.getUserId(), position, 1003);
        }
    }

    private void initHeader() {
        // Inflated with no parent, since the view is handed to the adapter instead of being
        // attached here.
        headerBinding = VoiceHeadBaseBinding.inflate(getLayoutInflater(), null, false);

        initBannerPager();
        anchorAdapter.b(headerBinding.getRoot());
    }

    private void requestBanners() {
        // Cancels an unfinished earlier request, so a stale reply cannot overwrite a newer list.
        if (bannerRequest != null) {
            bannerRequest.dispose();
        }
        // The request runs on the io scheduler and its reply is handled on the main thread,
        // because the handlers change header views; each call sends a fresh random UUID and the
        // current time.
        bannerRequest = ApiClient.getApi().bannerList(5, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onBannersSuccess, this::onBannersError);
    }

    private void onBannersSuccess(ApiResponse response) throws Exception {
        // A response that is not a success leaves the current banners and header as they were.
        if (ResponseUtils.isSuccess(response)) {
            this.bannerList.clear();
            List<Banner> data = (List<Banner>) response.getData();
            // A null data field becomes an empty list, which makes updateBannerView hide the
            // pager.
            this.bannerList = data != null ? data : new ArrayList<>();
            updateBannerView();
        }
        // The request is finished, so its handle is disposed on both the success and the error
        // path.
        RxUtils.dispose(bannerRequest);
    }

    private void onBannersError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        RxUtils.dispose(bannerRequest);
    }

    private void initBannerPager() {
        bannerAdapter = new BannerPagerAdapter();
        headerBinding.bannerPager.setAdapter(bannerAdapter);
        // Starts the pager at a very large index rather than 0. With 3 banners, 1073741823 % 3 =
        // 0, so the first dot is selected.
        headerBinding.bannerPager.setCurrentItem(1073741823);
        headerBinding.bannerPager.setClipChildren(false);
        bannerAdapter.setOnBannerClickListener(this::onBannerClick);

        headerBinding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Guards the modulo against an empty banner list. With 3 banners, pager position 7
                // selects dot 7 % 3 = 1.
                if (bannerList.size() > 0) {
                    updateIndicator(position % bannerList.size());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onBannerClick(View view, Banner data, int position) {
        // The click is logged before the network check, so it is counted even when offline.
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_banner_click");

        // Offline clicks only show an error toast and open nothing.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            InAppToastHelper.showErrorToast(1000);
            return;
        }

        BannerActionHelper.open(context, data.getLink());
    }

    private void updateBannerView() {
        // Returning here also means refreshIndicators never runs with zero banners, so its modulo
        // is safe.
        if (this.bannerList.size() <= 0) {
            headerBinding.bannerPager.setVisibility(View.GONE);
            return;
        }
        headerBinding.bannerPager.setVisibility(View.VISIBLE);

        bannerAdapter.setItems(getActivity(), this.bannerList);
        refreshIndicators();

        // A single banner gets no dots and cannot be swiped; two or more get dots and swiping.
        if (bannerList == null || bannerList.size() < 2) {
            headerBinding.indicatorLayout.setVisibility(View.GONE);
            headerBinding.bannerPager.setScroll(false);
        } else {
            headerBinding.indicatorLayout.setVisibility(View.VISIBLE);
            headerBinding.bannerPager.setScroll(true);
        }
        // Runs even for one banner, but scrollToNextBanner then returns without moving the pager.
        startAutoScroll();
    }

    private void refreshIndicators() {
        headerBinding.indicatorLayout.removeAllViews();
        // Rebuilds one dot per banner from scratch each time, so the dot count always matches the
        // new list.
        int count = this.bannerList.size();
        int currentItem = headerBinding.bannerPager.getCurrentItem();

        for (int i = 0; i < count; i++) {
            ImageView indicator = new ImageView(getActivity());
            int size = DeviceUtils.dpToPx(4);
            indicator.setBackgroundResource(R.drawable.banner_tab);
            LinearLayout.LayoutParams lp;
            // Picks the selected dot from the pager's current item modulo the banner count, the
            // same rule onPageSelected uses.
            int current = currentItem % count;
            boolean isSelected = (current == i);
            if (isSelected) {
                // The selected dot is sized by its drawable; the others are fixed squares of 4dp.
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            } else {
                lp = new LinearLayout.LayoutParams(size, size);
            }
            // Each dot, including the last, gets a 4dp gap on its right.
            lp.rightMargin = size;
            headerBinding.indicatorLayout.addView(indicator, lp);
            indicator.setSelected(isSelected);
        }
    }

    private void updateIndicator(int index) {
        int size = headerBinding.indicatorLayout.getChildCount();
        // Nothing happens until refreshIndicators has added dots.
        if (size <= 0) {
            return;
        }

        for (int i = 0; i < size; i++) {
            View v = headerBinding.indicatorLayout.getChildAt(i);
            int wh = DeviceUtils.dpToPx(4);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
            // Resizes the existing dots in place with the same sizing rule as refreshIndicators,
            // instead of rebuilding them.
            if (index == i) {
                lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                lp.width = wh;
                lp.height = wh;
            }
            v.setLayoutParams(lp);
            v.setSelected(index == i);

        }
    }

    private void loadAnchors(boolean refresh) {
        // An empty list is always loaded from page 1, even for a load-more call. The presenter
        // gets !refresh, so that case still reaches it as a non-refresh load.
        boolean b = refresh || anchorAdapter.h().size() == 0;

        if (b) {
            // Only a reset reloads the banners; load-more leaves the header alone.
            this.pageIndex = 1;
            // refresh banners
            requestBanners();
        } else {
            // Example: after page 2 has loaded, loadMore asks for page 3; if that fails,
            // showErrorState moves the counter back to 2.
            this.pageIndex++;
        }
        ((AnchorSquareContract.AnchorSquarePresenter) presenter).loadSquare(pageIndex, 20, 4, AppPrefs.getInstance().getNationCode(), !refresh);
    }

    /**
     * Protected factory used by createPresenter.
     */
    protected AnchorSquareContract.AnchorSquarePresenter newPresenter() {
        return new AnchorPlazaPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.hot_anchor_plaza_layout;
    }

    @Override
    public void showEmptyState() {
        // State 3 is chosen only when no pull-to-refresh is running and the adapter has no items;
        // otherwise state 0 is shown.
        if (!((FragmentHotAnchorPlazaBinding) binding).refreshLayout.isRefreshing() && anchorAdapter.getItemCount() <= 0) {
            ((FragmentHotAnchorPlazaBinding) binding).statusView.setViewState(3);
        } else {
            ((FragmentHotAnchorPlazaBinding) binding).statusView.setViewState(0);
        }
    }


    @Override
    public void finishRefresh() {
        ((FragmentHotAnchorPlazaBinding) binding).refreshLayout.setRefreshing(false);
        // The null check covers a call that arrives before initRecyclerView has created the
        // adapter.
        if (anchorAdapter != null) {
            anchorAdapter.g();
            // An empty adapter after a refresh switches to state 2, the EmptyView that
            // initEmptyView wires to onEmptyRetry.
            if (anchorAdapter.getItemCount() > 0) {
                ((FragmentHotAnchorPlazaBinding) binding).statusView.setViewState(0);
            } else {
                ((FragmentHotAnchorPlazaBinding) binding).statusView.setViewState(2);
            }
        }
    }


    @Override
    public void showErrorState() {
        // The failed page is asked for again by the next load.
        if (pageIndex > 1) {
            // The guard keeps the counter at 1 or more, so a failed first page stays at 1.
            pageIndex--;
        }
        InAppToastHelper.showErrorToast(1000);
        // Rows already on screen stay visible with only a toast; an empty list shows state 1, the
        // ErrorView set up in initEmptyView.
        if (anchorAdapter.getItemCount() > 0) {
            ((FragmentHotAnchorPlazaBinding) binding).statusView.setViewState(0);
        } else {
            ((FragmentHotAnchorPlazaBinding) binding).statusView.setViewState(1);
        }
    }

    @Override
    public void showLoadingState() {
        // A load over rows already on screen keeps them visible instead of switching state.
        if (anchorAdapter.getItemCount() > 0) {
            ((FragmentHotAnchorPlazaBinding) binding).statusView.setViewState(0);
        } else {
            ((FragmentHotAnchorPlazaBinding) binding).statusView.setViewState(3);
        }
    }


    @Override
    public void showAnchors(ApiResponse<ArrayList<AnchorUser>> anchorList) {
        ArrayList<AnchorUser> newData = anchorList.getData();
        // After the data is replaced, the grid jumps back to its first row.
        anchorAdapter.a(newData);
        ((FragmentHotAnchorPlazaBinding) binding).recyclerView.scrollToPosition(0);
    }


    @Override
    public void appendAnchors(ApiResponse<ArrayList<AnchorUser>> anchorList) {
        ArrayList<AnchorUser> newData = anchorList.getData();
        // A null page and an empty page both take the second branch, the same as a page with no
        // more results.
        if (newData != null && newData.size() > 0) {
            anchorAdapter.a((Collection) newData);
        } else {
            anchorAdapter.f();
        }
    }

    @Override
    public Context getViewContext() {
        return context;
    }

    @Override
    public void onMessageEvent(String event) {
        switch (event) {
            // A nation code change reloads from page 1, because loadAnchors reads the code from
            // AppPrefs on each call.
            case "EVENT_NATION_CODE":
                loadAnchors(true);
                break;

            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(ChatEvent event) {
        // Only the fragment the user can see reacts, so a hidden sibling list does not mark a row
        // or show a second toast.
        if (!getUserVisibleHint()) {
            return;
        }

        if(event == null) return;

        // Here the index comes directly from the ChatEvent's position field.
        int adapterPosition = event.getPosition();
        //显示toast
        long fromUserId = event.getUserId();
        IMMessage msg = event.getMessage();
        if(anchorAdapter != null) {
            // Marks the anchor as greeted before the row is refreshed.
            AnchorUser exposurItem = anchorAdapter.h().get(adapterPosition);
            exposurItem.setIsSayHi(1);
            // The index moves down one for the header row, so item 0 is refreshed at adapter
            // position 1. The payload asks for a partial rebind, and change animations are turned
            // off in initRecyclerView, so the row updates without a cross-fade.
            anchorAdapter.notifyItemChanged(adapterPosition + 1, "payload");
        }

        InAppToastHelper.showToastWithAction(true,
                ResourceUtils.getResources().getString(R.string.toast_say_hi1),
                ResourceUtils.getResources().getString(R.string.toast_say_hi2),
                R.drawable.icon_new_hi,
                view -> startChatFromEvent(fromUserId, msg, view));
    }

    /**
     * The clicked view is ignored; the chat opens on the application context with the sender's id
     * and message.
     */
    private static void startChatFromEvent(long userId, IMMessage msg, View v) {
        IMChatActivity.start(SocialApplication.getAppContext(), userId, msg);
    }

    @Subscribe
    public void onEvent(IMEventWithTarget event) {
        if(event == null) return;
        // 1003 is the request code passed to DetailsActivity in onItemClick by every anchor list;
        // only the visible list's row was opened.
        if(event.getMode() != 1003 || !getUserVisibleHint()) {
            return;
        }

        // The event's type field carries the clicked item's index in the list, whose row sits
        // under the banner header.
        int adapterPosition = event.getType();
        long fromUserId = event.getUserId();
        IMMessage msg = event.getTargetUser();

        if(anchorAdapter != null) {
            AnchorUser exposurItem = anchorAdapter.h().get(adapterPosition);
            exposurItem.setIsSayHi(1);
            // Same header offset and partial rebind as the ChatEvent handler.
            anchorAdapter.notifyItemChanged(adapterPosition + 1, "payload");
        }

        InAppToastHelper.showToastWithAction(true,
                ResourceUtils.getResources().getString(R.string.toast_say_hi1),
                ResourceUtils.getResources().getString(R.string.toast_say_hi2),
                R.drawable.icon_new_hi,
                view -> startChatFromHomeEvent(fromUserId, msg, view));
    }

    private static void startChatFromHomeEvent(long userId, IMMessage msg, View v) {
        IMChatActivity.start(SocialApplication.getAppContext(), userId, msg);
    }

    private void initEmptyView() {
        // State 2 holds the EmptyView and state 1 holds the ErrorView. If the empty view is
        // missing, the retry listener is not set on the error view either.
        EmptyView emptyView = (EmptyView) ((FragmentHotAnchorPlazaBinding) binding).statusView.getStateView(2);
        if (emptyView == null) {
            return;
        }
        emptyView.setEmptyType(0);
        emptyView.setOnEmptyListener(this::onEmptyRetry);
        ErrorView errorView = (ErrorView) ((FragmentHotAnchorPlazaBinding) binding).statusView.getStateView(1);
        errorView.setOnRetryListener(this::onErrorRetry);
    }

    private void onErrorRetry() {
        // Offline retries do nothing; when online the list reloads from page 1.
        if (NetworkUtils.isNetworkAvailable(getFragmentContext())) {
            loadAnchors(true);
        }
    }


    private void onEmptyRetry() {
        // Same online-only reload from page 1 as the error retry.
        if (NetworkUtils.isNetworkAvailable(getFragmentContext())) {
            loadAnchors(true);
        }
    }

    private void startAutoScroll() {
        stopAutoScroll();
        // The first tick comes 4 seconds after start and later ticks every 4 seconds, each
        // delivered on the main thread because it moves the pager.
        autoScrollTimer = Observable.interval(4L, 4L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onAutoScrollTick, HotAnchorPlazaFragment::onTimerError);
    }

    private void onAutoScrollTick(Long aLong) throws Exception {
        scrollToNextBanner();
    }

    private static void onTimerError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    /**
     * Safe to call more than once, since the field is cleared after disposing.
     */
    protected void stopAutoScroll() {
        if (this.autoScrollTimer != null) {
            autoScrollTimer.dispose();
            autoScrollTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        // The timer is stopped before the view is torn down, so no tick touches the pager after
        // the view is destroyed.
        stopAutoScroll();
        super.onDestroyView();
    }

    public void scrollToNextBanner() {
        if (this.bannerAdapter == null) {
            return;
        }

        // Zero or one banner stops the auto-advance.
        if (this.bannerList.size() <= 0 || this.bannerList.size() <= 1) {
            return;
        }
        // Moves forward one page from wherever the user left it.
        int position = headerBinding.bannerPager.getCurrentItem() + 1;
        int count = this.bannerAdapter.getCount();
        // Past the adapter's last page the pager wraps to 0, so the position stays within 0 to
        // count-1.
        if (position >= count) {
            position = 0;
        }
        headerBinding.bannerPager.setCurrentItem(position);
    }
}
