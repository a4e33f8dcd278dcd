/*
 * Shows a two-column, paged list of anchors under a swiping banner header, with pull-to-refresh,
 * load-more, a back-to-top button and a say-hi follow-up. initView builds the list and the header,
 * then calls loadList(true). That call asks the presenter for page 1 and fetches banners over
 * ApiClient. The presenter answers through showAnchors, appendAnchors and the show/finish state
 * methods. The page counter is shared by loadList and showErrorState. The banners list is read by
 * the pager listener, the indicator code and the auto-scroll timer. EventBus say-hi events mark
 * one row and offer a toast that opens a chat.
 */
package com.prisatec.android.ui.anchor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.base.BaseFragment2;
import com.prisatec.android.base.common.utils.NetworkUtils;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.base.recyclerview.view.EmptyView;
import com.prisatec.android.base.recyclerview.view.ErrorView;
import com.prisatec.android.binding.FragmentHotAnchorPlazaBinding;
import com.prisatec.android.binding.VoiceHeadBaseBinding;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.Banner;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.anchor.adapter.AnchorListAdapter;
import com.prisatec.android.ui.anchor.contract.AnchorSquareContract;
import com.prisatec.android.ui.anchor.presenter.AnchorPlazaPresenter;
import com.prisatec.android.ui.anchor.model.AnchorUser;
import com.prisatec.android.ui.audio.adapter.BannerPagerAdapter;
import com.prisatec.android.ui.details.DetailsActivity;
import com.prisatec.android.ui.message.IMChatActivity;
import com.prisatec.android.widget.BannerActionHelper;
import com.prisatec.android.widget.CustomGridLayoutManager;
import com.prisatec.android.widget.DefaultEmptyView;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.RxUtils;
import com.prisatec.android.analytics.EventTracker;
import com.prisatec.android.firebase.AnalyticsTracker;
import com.prisatec.android.ui.event.ChatEvent;
import com.prisatec.android.ui.home.IMEventWithTarget;
import com.cloud.im.model.IMMessage;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class HotAnchorPlazaFragment2 extends BaseFragment2 implements AnchorSquareContract.AnchorSquareView {
    /**
     * Page number last requested from the presenter; loadList resets it to 1 or advances it, and
     * showErrorState steps it back.
     */
    private int page = 1;

    AnchorListAdapter adapter;

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        // Delegates to the protected newPresenter so a subclass can supply a different presenter.
        return newPresenter();
    }

    public static HotAnchorPlazaFragment2 newInstance() {

        // The fragment takes no arguments, so the bundle stays empty.
        Bundle args = new Bundle();

        HotAnchorPlazaFragment2 fragment = new HotAnchorPlazaFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hot_anchor_plaza_layout;
    }

    @Override
    protected void initView(View rootView) {
        // The list and its header must exist before loadList runs, because loadList reads the
        // adapter's item list and the banner callback writes into the header binding.
        initRecyclerView();

        // request banner and list.
        loadList(true);

        initEmptyView();
    }

    private void initRecyclerView() {
        adapter = new AnchorListAdapter();
        adapter.b(true);
        // Two columns per row.
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getFragmentContext(), 2);
        adapter.a(new DefaultEmptyView());
        adapter.a(((FragmentHotAnchorPlazaBinding) viewBinding).recyclerView);
        ((FragmentHotAnchorPlazaBinding) viewBinding).recyclerView.setLayoutManager(layoutManager);
        ((FragmentHotAnchorPlazaBinding) viewBinding).recyclerView.setAdapter(adapter);
        ((FragmentHotAnchorPlazaBinding) viewBinding).recyclerView.getItemAnimator().setChangeDuration(0L);
        ((androidx.recyclerview.widget.SimpleItemAnimator) ((FragmentHotAnchorPlazaBinding) viewBinding).recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // add event
        adapter.a(()-> loadMore(), ((FragmentHotAnchorPlazaBinding) viewBinding).recyclerView);
        ((FragmentHotAnchorPlazaBinding) viewBinding).refreshLayout.setOnRefreshListener(()-> refreshData());
        adapter.a((com.d.a.a.a.b_2.b_3) (quickAdapter, view, position) -> {
            onItemClick(quickAdapter, view, position);
        });

        ((FragmentHotAnchorPlazaBinding) viewBinding).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // If the layout manager is gone, the back-top state is left as it is.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int firstPos = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Visibility is decided only once scrolling stops, from the first fully visible
                // position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //回到主界面（recyclerview）滚动到最顶部了
                    if (firstPos == 0) {
                        ((FragmentHotAnchorPlazaBinding) viewBinding).backTopView.setVisibility(View.GONE);
                    } else {
                        ((FragmentHotAnchorPlazaBinding) viewBinding).backTopView.setVisibility(View.VISIBLE);
                        ((FragmentHotAnchorPlazaBinding) viewBinding).backTopView.setOnClickListener(view -> scrollToTop(recyclerView, view));
                    }
                }
            }

            private void scrollToTop(RecyclerView recyclerView, View view) {
                ((FragmentHotAnchorPlazaBinding) viewBinding).backTopView.setVisibility(View.GONE);
                // Hides the button first, then jumps to position 0 without animation.
                recyclerView.scrollToPosition(0);
            }
        });
        initHeader();
    }

    private void loadMore() {
        loadList(false);
    }

    private void refreshData() {
        loadList(true);
    }

    private void onItemClick(com.d.a.a.a.b_2 quickAdapter, View view, int position) {
        // The adapter's list is cast to ArrayList<AnchorUser>, and the clicked position indexes it
        // directly.
        ArrayList<AnchorUser> users = (ArrayList<AnchorUser>) adapter.h();
        if (users.size() == 0) {
            return;
        }

        AnchorUser user = users.get(position);
        if (user == null) {
            return;
        }

        // In right-to-left layouts the details screen also gets a one-element cover array holding
        // the head picture. Both branches pass 1003, the same mode that onEvent(IMEventWithTarget)
        // requires.
        if (DeviceUtils.isRtlLayout()) {
            String[] covers = new String[]{user.getHeadPic()};
            DetailsActivity.startWithAlbum(SocialApplication.getInstance(), user.getUserId(), position, covers, 1003);
        } else {
            DetailsActivity.start(SocialApplication.getInstance(), user.getUserId(), position, 1003);
        }
    }

    /**
     * Binding of the banner header, created in initHeader and used by every banner and indicator
     * method.
     */
    private VoiceHeadBaseBinding binding;

    private BannerPagerAdapter bannerAdapter;

    /**
     * Pending banner request, disposed before each new request and after each result.
     */
    private io.reactivex.disposables.Disposable bannerDisposable;

    /**
     * Auto-scroll ticker, replaced by startAutoScroll and cleared by stopAutoScroll.
     */
    private io.reactivex.disposables.Disposable timerDisposable;

    private void initHeader() {
        // The header view is inflated with no parent, so it takes no layout params from a
        // container.
        binding = VoiceHeadBaseBinding.inflate(getLayoutInflater(),null,false);
        setupViewPager();
        adapter.b(binding.getRoot());
    }

    private void requestBanners() {
        // Cancels any earlier request so only the newest response updates the banners. The call
        // sends 3, a fresh random UUID string and the current time in milliseconds. The result is
        // delivered on the main thread because it updates views.
        RxUtils.dispose(bannerDisposable);
        bannerDisposable = ApiClient.getInstance().bannerList(3, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onBannersLoaded,this::onBannersError);
    }

    private void onBannersLoaded(ApiResponse response) throws Exception {
        if (ObjectUtils.isNotEmpty(response)) {
            // This replaces the whole list with the response data, so the banners field then
            // refers to that new list, or to an empty list when the response has no data.
            banners.clear();
            banners = response.getData() != null ? (List) response.getData() : new ArrayList<>();
            // The pager, the dots and the timer are then rebuilt from the new list.
            updateBanners();
        }

        RxUtils.dispose(bannerDisposable);
    }

    private void onBannersError(Throwable throwable) throws Exception {
        // A failed banner request only logs; the banners already shown stay as they are.
        throwable.printStackTrace();
        RxUtils.dispose(bannerDisposable);
    }

    private void setupViewPager() {
        bannerAdapter = new BannerPagerAdapter();
        binding.bannerPager.setAdapter(bannerAdapter);
        // The pager starts at a middle index. The page listener maps pages to banners by modulo:
        // page 1073741823 with 3 banners gives 1073741823 % 3 = 0, the first dot.
        binding.bannerPager.setCurrentItem(Integer.MAX_VALUE / 2);
        binding.bannerPager.setClipChildren(false);
        bannerAdapter.setOnBannerClickListener(this::onBannerClick);
        binding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // The size check avoids a modulo by zero before any banners have arrived.
                if (banners.size() > 0) {
                    selectIndicator(i % banners.size());
                }

            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void onBannerClick(View view, Banner banner, int position) {
        // The click is counted before the connectivity check, so offline clicks are counted too.
        // Offline, a toast shows and the link is not opened.
        MobclickAgent.onEvent(SocialApplication.getInstance(), "live_banner_click");
        if (!NetworkUtils.isConnected(context)) {
            InAppToastHelper.showErrorToast(1000);
            return;
        }
        BannerActionHelper.open(context, banner.getLink());
    }

    /**
     * Starts empty so size checks return 0 until the first response.
     */
    private List<Banner> banners = new ArrayList<>();

    private void updateBanners() {
        // With no banners the pager is hidden and the indicators and timer are left untouched.
        if (banners.size() <= 0) {
            binding.bannerPager.setVisibility(View.GONE);
            return;
        }
        binding.bannerPager.setVisibility(View.VISIBLE);

        // The adapter gets its items before the dots are built, because the dots are counted from
        // the same list.
        bannerAdapter.setItems(getActivity(), banners);
        updateIndicators();

        // A single banner gets no dots and no swiping. The timer still starts, but scrollToNext
        // returns early for fewer than two banners.
        if (banners == null || banners.size() < 2) {
            binding.dotLayout.setVisibility(View.GONE);
            binding.bannerPager.setScroll(false);
        } else {
            // 有多个广告时，可用手滑动，滑动到一定程度后，自动滑动
            binding.dotLayout.setVisibility(View.VISIBLE);
            binding.bannerPager.setScroll(true);
        }

        startAutoScroll();
    }

    /**
     * Update indicator layout
     */
    private void updateIndicators() {
        // Dots are rebuilt from scratch, one per banner.
        binding.dotLayout.removeAllViews();
        int count = banners.size();
        int indicator = binding.bannerPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getActivity());
            int size = DeviceUtils.dpToPx(4);
            imageView.setBackgroundResource(R.drawable.banner_tab);
            LinearLayout.LayoutParams params;
            // The dot for the current page is sized by its drawable through WRAP_CONTENT and
            // marked selected. The rest are 4 dp squares, and every dot has a 4 dp right margin.
            if (indicator % count == i) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params = new LinearLayout.LayoutParams(size, size);
            }
            params.rightMargin = size;
            binding.dotLayout.addView(imageView, params);
            imageView.setSelected(indicator % count == i);
        }
    }

    private void selectIndicator(int index) {
        // Dots are resized in place rather than rebuilt. Nothing happens before updateIndicators
        // has added any.
        int count = binding.dotLayout.getChildCount();
        if (count <= 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View view = binding.dotLayout.getChildAt(i);
            int dotSize = DeviceUtils.dpToPx(4);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (index == i) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = dotSize;
                params.height = dotSize;
            }
            view.setLayoutParams(params);

            view.setSelected(index == i);
        }
    }

    /**
     * 轮询
     */
    private void startAutoScroll() {
        // Stopping the old ticker first keeps repeated banner updates from stacking timers. The
        // first tick comes after 4 seconds, then one every 4 seconds, each handled on the main
        // thread.
        stopAutoScroll();
        timerDisposable = Observable.interval(SPLASH_SECONDS, SPLASH_SECONDS, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onAutoScrollTick, HotAnchorPlazaFragment2::onTimerError);
    }

    private void onAutoScrollTick(Long aLong) throws Exception {
        scrollToNext();
    }

    private static final long SPLASH_SECONDS = 4L;

    private static void onTimerError(Throwable throwable) throws Exception {
        // Timer errors are only logged, and the timer does not restart by itself.
        throwable.printStackTrace();
    }

    protected void stopAutoScroll() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    @Override
    public void onDestroyView() {
        // The timer is stopped before the view goes away, so no tick moves the pager afterwards.
        stopAutoScroll();
        super.onDestroyView();
    }

    public void scrollToNext() {
        if (bannerAdapter == null) {
            return;
        }

        // Auto-scrolling needs at least two banners.
        if (!(banners.size() > 0)
                || !(banners.size() > 1)) {
            // 无数据或只有1条数据时，不进行轮询滚动操作
            return;
        }

        int itemIndex = binding.bannerPager.getCurrentItem() + 1;
        // Wraps to the first page at the adapter's end: with a count of 5 and current page 4, the
        // next index 5 is not below 5, so it becomes 0.
        if (itemIndex >= bannerAdapter.getCount()) {
            itemIndex = 0;
        }
        binding.bannerPager.setCurrentItem(itemIndex);
    }

    private void loadList(boolean isFirstPage) {
        // A first-page load, or load-more on an empty list, restarts at page 1 and also refetches
        // banners. Otherwise the page advances: after page 3, load-more asks for 4, and if that
        // fails showErrorState returns the counter to 3.
        if(isFirstPage || adapter.h().size()==0) {
            page = 1;
            requestBanners();
        } else{
            page++;
        }
        ((AnchorSquareContract.AnchorSquarePresenter) presenter).loadSquare(page,20, 3, AppPrefs.getInstance().getNationCode(), !isFirstPage);
    }

    protected AnchorSquareContract.AnchorSquarePresenter newPresenter() {
        return new AnchorPlazaPresenter();
    }

    @Override
    public void showEmptyState() {
        // State 3 is used only when the list is empty and no pull-to-refresh is running; otherwise
        // state 0 shows the list.
        if (!((FragmentHotAnchorPlazaBinding) viewBinding).refreshLayout.isRefreshing() && adapter.getItemCount() <= 0) {
            ((FragmentHotAnchorPlazaBinding) viewBinding).stateLayout.setViewState(3);
        } else {
            ((FragmentHotAnchorPlazaBinding) viewBinding).stateLayout.setViewState(0);
        }
    }

    @Override
    public void finishRefresh() {
        ((FragmentHotAnchorPlazaBinding) viewBinding).refreshLayout.setRefreshing(false);
        if (adapter != null) {
            adapter.g();
        }
        if (adapter.getItemCount() > 0) {
            ((FragmentHotAnchorPlazaBinding) viewBinding).stateLayout.setViewState(0);
        } else {
            ((FragmentHotAnchorPlazaBinding) viewBinding).stateLayout.setViewState(2);
        }
    }

    @Override
    public void showErrorState() {
        // The failed page is asked for again by the next load.
        if (page > 1) {
            page--;
        }
        InAppToastHelper.showErrorToast(1000);
        // Already loaded rows stay visible; state 1, the ErrorView from initEmptyView, appears
        // only with an empty list.
        if (adapter.getItemCount() > 0) {
            ((FragmentHotAnchorPlazaBinding) viewBinding).stateLayout.setViewState(0);
        } else {
            ((FragmentHotAnchorPlazaBinding) viewBinding).stateLayout.setViewState(1);
        }
    }

    @Override
    public void showLoadingState() {
        if (adapter.getItemCount() > 0) {
            ((FragmentHotAnchorPlazaBinding) viewBinding).stateLayout.setViewState(0);
        } else {
            ((FragmentHotAnchorPlazaBinding) viewBinding).stateLayout.setViewState(3);
        }
    }

    @Override
    public void showAnchors(ApiResponse<ArrayList<AnchorUser>> response) {
        ArrayList<AnchorUser> data = response.getData();
        // The first page's data goes to the adapter as received.
        adapter.a(data);
    }

    @Override
    public void appendAnchors(ApiResponse<ArrayList<AnchorUser>> response) {
        ArrayList<AnchorUser> data = response.getData();
        // A non-empty page is added to the list. A null or empty page goes to f() instead.
        if (data != null && data.size() > 0) {
            adapter.a((Collection) data);
        } else {
            adapter.f();
        }
    }

    @Override
    public Context getViewContext() {
        return context;
    }

    @Override
    public void onMessageEvent(String event) {
        // Only a nation-code change is handled; it reloads from page 1 because the nation code is
        // part of each list request.
        switch (event) {
            case "EVENT_NATION_CODE":
                loadList(true);
                break;
        }
    }

    @Subscribe
    public void onEvent(ChatEvent chatEvent) {
        // Only a fragment the user can see reacts, and a null event is ignored.
        if (!getUserVisibleHint()) {
            return;
        }
        if (chatEvent == null) {
            return;
        }

        int pro = chatEvent.getPosition();
        // The user id and message are read now so the toast action can open the chat later.
        long userId = chatEvent.getUserId();
        IMMessage message = chatEvent.getMessage();
        if (adapter != null) {
            // The event's position has to match a row in the current list; its row sits under the
            // banner header. The payload form of notifyItemChanged rebinds only that row.
            AnchorUser user = adapter.h().get(pro);
            user.setIsSayHi(1);
            adapter.notifyItemChanged(pro + 1, "payload");
        }
        // The say-hi is logged to both analytics trackers.
        EventTracker.getInstance().trackEvent("sayhi");
        AnalyticsTracker.getInstance().logEvent("sayhi");

        InAppToastHelper.showToastWithAction(true, ResourceUtils.getResources().getString(R.string.toast_say_hi1),
                ResourceUtils.getResources().getString(R.string.toast_say_hi2), R.drawable.icon_new_hi, view -> {
                    openChatFromEvent(userId, message, view);
                });
    }

    private static void openChatFromEvent(long userId, IMMessage message, View view) {
        // The chat opens on the application context with the event's user and message; the clicked
        // view is not used.
        IMChatActivity.start(SocialApplication.getInstance(), userId, message);
    }

    @Subscribe
    public void onEvent(IMEventWithTarget event) {
        if (event == null) {
            return;
        }
        // Only events with mode 1003, the code onItemClick passes to the details screen, are
        // handled. The event's type is used as the row position, and that row is shifted by one as
        // in the ChatEvent handler.
        if (event.getMode() != 1003 || !getUserVisibleHint()) {
            return;
        }
        int pro = event.getType();
        long userId = event.getUserId();
        IMMessage message = event.getTargetUser();
        if (adapter != null) {
            AnchorUser user = adapter.h().get(pro);
            user.setIsSayHi(1);
            adapter.notifyItemChanged(pro + 1, "payload");
        }
        // Same say-hi toast as for ChatEvent, without the analytics calls.
        InAppToastHelper.showToastWithAction(true, ResourceUtils.getResources().getString(R.string.toast_say_hi1),
                ResourceUtils.getResources().getString(R.string.toast_say_hi2), R.drawable.icon_new_hi, view -> {
                    openChatFromHome(userId, message, view);
                });
    }

    private static void openChatFromHome(long userId, IMMessage message, View view) {
        IMChatActivity.start(SocialApplication.getInstance(), userId, message);
    }

    private void initEmptyView() {
        EmptyView emptyView = (EmptyView) ((FragmentHotAnchorPlazaBinding) viewBinding).stateLayout.getStateView(2);
        // If state 2 has no view, the method returns before the error view's retry listener is set
        // as well.
        if (emptyView == null) {
            return;
        }
        // Both retry actions reload from page 1.
        emptyView.setEmptyType(0);
        emptyView.setOnEmptyListener(() -> onEmptyRetry());
        ErrorView errorView = (ErrorView) ((FragmentHotAnchorPlazaBinding) viewBinding).stateLayout.getStateView(1);
        errorView.setOnRetryListener(() -> onErrorRetry());
    }

    private void onEmptyRetry() {
        // Offline, a tap on the empty view does nothing.
        if (NetworkUtils.isConnected(getFragmentContext())) {
            loadList(true);
        }
    }

    private void onErrorRetry() {
        // Offline, a retry tap on the error view does nothing.
        if (NetworkUtils.isConnected(getFragmentContext())) {
            loadList(true);
        }
    }
}
