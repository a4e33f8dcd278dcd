/*
 * Shows a paged list of anchors, with bonus display switched on, under an auto-scrolling banner
 * header, and lets the user open a profile or greet an anchor. Every load goes through
 * loadAnchors, which keeps the page counter and asks an AnchorPlazaPresenterImpl for 20 items in
 * the saved nation. The presenter answers through the AnchorPlazaView callbacks, which fill or
 * extend the adapter and switch the stateful layout. Banners are fetched again on each first-page
 * load, and a 4-second Rx interval advances the pager until the view is destroyed. EventBus
 * greeting events mark the row as greeted and show a toast that opens the chat.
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
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.analytics.EventTracker;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.base.BaseFragment2;
import com.prisatec.android.base.common.utils.NetworkUtils;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.base.recyclerview.view.EmptyView;
import com.prisatec.android.base.recyclerview.view.ErrorView;
import com.prisatec.android.binding.FragmentHotAnchorPlazaBinding;
import com.prisatec.android.binding.VoiceHeadBaseBinding;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.Banner;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.TipsDialog;
import com.prisatec.android.ui.anchor.adapter.AnchorListAdapter;
import com.prisatec.android.ui.anchor.contract.AnchorPlazaContract;
import com.prisatec.android.ui.anchor.model.AnchorUser;
import com.prisatec.android.ui.anchor.presenter.AnchorPlazaPresenterImpl;
import com.prisatec.android.ui.audio.adapter.BannerPagerAdapter;
import com.prisatec.android.ui.details.DetailsActivity;
import com.prisatec.android.ui.event.ChatEvent;
import com.prisatec.android.ui.home.IMEventWithTarget;
import com.prisatec.android.ui.message.IMChatActivity;
import com.prisatec.android.ui.message.MessageModelConverter;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.RxUtils;
import com.prisatec.android.widget.BannerActionHelper;
import com.prisatec.android.widget.CustomGridLayoutManager;
import com.prisatec.android.widget.DefaultEmptyView;

import com.cloud.im.model.IMMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class BonusAnchorPlazaFragment extends BaseFragment2 implements AnchorPlazaContract.AnchorPlazaView {

	/**
	 * 1-based number of the last page requested. loadAnchors resets or advances it, and
	 * showErrorState steps it back after a failure.
	 */
	private int page = 1;
	AnchorListAdapter adapter;
	/**
	 * Banners behind the header pager. Each successful banner load replaces the list, and pager
	 * positions are taken modulo its size to place the indicator dots.
	 */
	private List<Banner> banners = new ArrayList<>();
	private BannerPagerAdapter bannerAdapter;
	/**
	 * In-flight banner request. It is disposed before a new one starts, when it completes or
	 * fails, and in onDestroyView.
	 */
	private io.reactivex.disposables.Disposable bannerDisposable;
	/**
	 * Auto-scroll interval subscription. cancelTimer disposes and clears it, so startTimer never
	 * leaves two running.
	 */
	private io.reactivex.disposables.Disposable timerDisposable;
	/**
	 * Header view inflated in initBanner. Every banner, pager and dot operation goes through it,
	 * so initBanner must run before any banner load.
	 */
	private VoiceHeadBaseBinding bannerBinding;

	public static BonusAnchorPlazaFragment newInstance() {
		Bundle args = new Bundle();
		BonusAnchorPlazaFragment fragment = new BonusAnchorPlazaFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.hot_anchor_plaza_layout;
	}

	/**
	 * initAdapter must run first, because loadAnchors reads the adapter and, on a first-page load,
	 * fetches banners into the header that initAdapter builds through initBanner.
	 */
	@Override
	protected void initView(View root) {
		initAdapter();
		loadAnchors(true);
		initEmptyView();
	}

	@Override
	protected BaseContract.BasePresenter getPresenter() {
		return createPresenter();
	}

	/**
	 * Each time the tab becomes visible, the list restarts from page 1, which also refetches the
	 * banners.
	 */
	@Override
	protected void onFragmentVisible() {
		super.onFragmentVisible();
		MobclickAgent.onEvent(context, "bonus_tasks_tab_switch");
		loadAnchors(true);
	}

	private void initAdapter() {
		adapter = new AnchorListAdapter();
		adapter.b(true);
		adapter.setShowBonus(true);
		CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getActivityContext(), 2);
		adapter.a(new DefaultEmptyView());
		// The recycler's change animation is switched off just below, so notifyItemChanged with a
		// payload, as in the greeting handlers, redraws a row without a cross-fade.
		adapter.a(((FragmentHotAnchorPlazaBinding) binding).recyclerView);
		((FragmentHotAnchorPlazaBinding) binding).recyclerView.setLayoutManager(layoutManager);
		((FragmentHotAnchorPlazaBinding) binding).recyclerView.setAdapter(adapter);
		((FragmentHotAnchorPlazaBinding) binding).recyclerView.getItemAnimator().setChangeDuration(0L);
		((SimpleItemAnimator) ((FragmentHotAnchorPlazaBinding) binding).recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		adapter.a(this::loadMore, ((FragmentHotAnchorPlazaBinding) binding).recyclerView);
		((FragmentHotAnchorPlazaBinding) binding).refreshLayout.setOnRefreshListener(this::refresh);

		adapter.a((com.d.a.a.a.b_2.b_3) (baseQuickAdapter, view1, position) -> onItemClick(baseQuickAdapter, view1, position));
		adapter.setListener((view1, sayHi, position) -> onSayHiClick(view1, sayHi, position));

		((FragmentHotAnchorPlazaBinding) binding).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

			// The back-to-top button is updated only when scrolling stops. It is hidden when item
			// 0 is fully visible and shown otherwise, including when no item is fully visible and
			// the position is -1.
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();

				if (lm != null) {
					int firstPos = lm.findFirstCompletelyVisibleItemPosition();
					if (newState == RecyclerView.SCROLL_STATE_IDLE) {
						if (firstPos == 0) {
							((FragmentHotAnchorPlazaBinding) binding).backToTop.setVisibility(View.GONE);
						} else {
							((FragmentHotAnchorPlazaBinding) binding).backToTop.setVisibility(View.VISIBLE);
							((FragmentHotAnchorPlazaBinding) binding).backToTop.setOnClickListener(v -> hideAndScrollToTop(recyclerView, v));
						}
					}
				}
			}

			// Hides the button at once instead of waiting for the next idle event, then jumps to
			// the top without animation.
			private void hideAndScrollToTop(RecyclerView recyclerView, View v) {
				((FragmentHotAnchorPlazaBinding) binding).backToTop.setVisibility(View.GONE);
				recyclerView.scrollToPosition(0);
			}
		});

		initBanner();
	}

	/**
	 * Pull-to-refresh restarts at page 1, while loadMore, registered with the adapter in
	 * initAdapter, asks for the next page.
	 */
	private void refresh() {
		loadAnchors(true);
	}

	private void loadMore() {
		loadAnchors(false);
	}

	/**
	 * Returns quietly on an empty list or a null row. Otherwise it opens the details screen with
	 * the row position and 1003, the same value the IMEventWithTarget handler matches. In
	 * right-to-left layouts the head picture is passed as a one-item album.
	 */
	private void onItemClick(com.d.a.a.a.b_2 baseQuickAdapter, View view, int position) {
		ArrayList<AnchorUser> users = (ArrayList<AnchorUser>) adapter.h();
		if (users.size() == 0) {
			return;
		}
		AnchorUser item = users.get(position);
		if (item == null) {
			return;
		}
		MobclickAgent.onEvent(context, "bonus_tasks_detail");
		if (DeviceUtils.isRtlLayout()) {
			DetailsActivity.startWithAlbum(SocialApplication.getAppContext(), item.getUserId(),
					position, new String[]{item.getHeadPic()}, 1003);
		} else {
			DetailsActivity.start(SocialApplication.getAppContext(), item.getUserId(),
					position, 1003);
		}
	}

	/**
	 * The event is logged on every tap. The rules dialog opens only when sayHi is false and the
	 * opt-out flag in AppPrefs is not set; in every other case the method does nothing more.
	 */
	private void onSayHiClick(View view, boolean sayHi, int position) {
		MobclickAgent.onEvent(context, "bonus_tasks_hi");
		if (!sayHi && !AppPrefs.getInstance().isBonusTaskDialog()) {
			MobclickAgent.onEvent(context, "bonus_tasks_rules_popup_show");
			TipsDialog dialog = TipsDialog.create(getChildFragmentManager(),
					String.format(Locale.ENGLISH, getString(R.string.bonus_anchor_dialog_content), String.valueOf(AppPrefs.getInstance().getBonusTaskRewardRate())),
					String.format(Locale.ENGLISH, getString(R.string.bonus_anchor_check), String.valueOf(AppPrefs.getInstance().getBonusTaskAnchorReceive())),
					getString(R.string.chat_now),
					getString(R.string.dont_show_popup_text),
					false);
			dialog.show();
			// The listener is attached after show, and it captures position so the chat opens for
			// the row that was tapped.
			dialog.setOnConfirmClickListener(view1 -> onSayHiConfirm(dialog, position, view1));

		}
	}

	/**
	 * Saves the dialog checkbox state as the opt-out flag, so a ticked box makes onSayHiClick skip
	 * the dialog from then on. It then opens the chat with the anchor at position and closes the
	 * dialog with dismissAllowingStateLoss, which does not throw once state has been saved.
	 */
	private void onSayHiConfirm(TipsDialog dialog, int position, View view) {
		MobclickAgent.onEvent(context, "bonus_tasks_rules_popup_confirm");
		ImageView ivCheckBox = dialog.getCheckView();
		AppPrefs.getInstance().setBonusTaskDialog(ivCheckBox.isSelected());
		List<AnchorUser> users = adapter.h();
		IMChatActivity.start(SocialApplication.getAppContext(),
				users.get(position).getUserId(), MessageModelConverter.toImModel(users.get(position)));
		dialog.dismissAllowingStateLoss();
	}


	/**
	 * Inflated with no parent. setupBannerPager needs bannerBinding, so the order of these lines
	 * is fixed.
	 */
	private void initBanner() {
		bannerBinding = VoiceHeadBaseBinding.inflate(getLayoutInflater(), null, false);
		setupBannerPager();
		adapter.b(bannerBinding.getRoot());
	}

	/**
	 * Disposing the previous request first stops an older, slower response from overwriting a
	 * newer one. The call runs on the io scheduler and delivers its result on the main thread,
	 * where the views are touched.
	 */
	private void loadBanners() {
		RxUtils.dispose(bannerDisposable);
		bannerDisposable = ApiClient.getApi().bannerList(4, UUID.randomUUID().toString(), System.currentTimeMillis())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(this::onBannersLoaded, this::onBannersError);
	}

	/**
	 * When ObjectUtils judges the response empty, the current banners stay as they are. Null data
	 * becomes an empty list, which refreshBanners turns into a hidden pager.
	 */
	private void onBannersLoaded(ApiResponse response) throws Exception {
		if (ObjectUtils.isNotEmpty(response)) {
			banners.clear();
			banners = response.getData() != null ? (List<Banner>) response.getData() : new ArrayList<>();
			refreshBanners();
		}
		RxUtils.dispose(bannerDisposable);
	}

	private void onBannersError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
		RxUtils.dispose(bannerDisposable);
	}

	private void setupBannerPager() {
		bannerAdapter = new BannerPagerAdapter();
		bannerBinding.bannerPager.setAdapter(bannerAdapter);
		// 让ViewPager初始滑动到中间,这样左右两边都可以循环
		bannerBinding.bannerPager.setCurrentItem(1073741823);
		bannerBinding.bannerPager.setClipChildren(false);
		bannerAdapter.setOnBannerClickListener((view, banner, position) -> onBannerClick(view, banner, position));
		bannerBinding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// The size check avoids a modulo by zero. For example, with 3 banners the start
				// position 1073741823 gives 1073741823 % 3 = 0, the first dot.
				if (banners.size() > 0) {
					updateIndicator(position % banners.size());
				}
			}

			@Override
			public void onPageScrolled(int position, float v, int i1) {
			}

			@Override
			public void onPageScrollStateChanged(int position) {
			}
		});
	}

	/**
	 * With no connection a tap only shows an error toast; the banner link opens only when online.
	 */
	private void onBannerClick(View view, Banner banner, int position) {
		MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_banner_click");
		if (!NetworkUtils.isConnected(context)) {
			InAppToastHelper.showErrorToast(1000);
			return;
		}
		BannerActionHelper.open(context, banner.getLink());
	}

	/**
	 * With no banners the pager is hidden and no timer is started here. With one banner the pager
	 * shows, but dots and swiping are off, and the timer started below leaves scrollBanner with
	 * nothing to do.
	 */
	private void refreshBanners() {
		if (banners.size() <= 0) {
			bannerBinding.bannerPager.setVisibility(View.GONE);
			return;
		}
		bannerBinding.bannerPager.setVisibility(View.VISIBLE);
		bannerAdapter.setItems(getActivity(), banners);
		rebuildIndicators();
		if (banners == null || banners.size() < 2) {
			bannerBinding.dotLayout.setVisibility(View.GONE);
			bannerBinding.bannerPager.setScroll(false);
		} else {
			bannerBinding.dotLayout.setVisibility(View.VISIBLE);
			bannerBinding.bannerPager.setScroll(true);
		}
		startTimer();
	}

	/**
	 * Builds one dot per banner: a 4dp square with a 4dp right margin, except the dot at
	 * currentIndex % count, which is selected and laid out WRAP_CONTENT. refreshBanners, the only
	 * caller, returns early on an empty list, so count is never 0 here.
	 */
	private void rebuildIndicators() {
		bannerBinding.dotLayout.removeAllViews();
		final int count = banners.size();
		int currentIndex = bannerBinding.bannerPager.getCurrentItem();

		for (int i = 0; i < count; i++) {
			ImageView indicator = new ImageView(getActivity());
			int width = DeviceUtils.dpToPx(4);
			indicator.setBackgroundResource(R.drawable.banner_tab);
			int selectedIndex = currentIndex % count;
			LinearLayout.LayoutParams params;
			if (selectedIndex == i) {
				params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			} else {
				params = new LinearLayout.LayoutParams(width, width);
			}
			params.rightMargin = width;
			bannerBinding.dotLayout.addView(indicator, params);
			indicator.setSelected(selectedIndex == i);
		}
	}

	/**
	 * Resizes the dots from rebuildIndicators in place instead of rebuilding them. index must
	 * already be reduced modulo the banner count.
	 */
	private void updateIndicator(int index) {
		int layoutChildCount = bannerBinding.dotLayout.getChildCount();
		if (layoutChildCount <= 0) {
			return;
		}

		for (int i = 0; i < layoutChildCount; i++) {
			View child = bannerBinding.dotLayout.getChildAt(i);
			int width = DeviceUtils.dpToPx(4);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
			if (index == i) {
				params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
				params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			} else {
				params.width = width;
				params.height = width;
			}
			child.setLayoutParams(params);
			child.setSelected(index == i);
		}
	}

	/**
	 * For example, after pages 1 and 2, a loadMore sets page to 3. A refresh, or any load while
	 * h() returns an empty list, goes back to 1 and reloads the banners, and isRefresh is still
	 * passed through unchanged. The nation code is read from AppPrefs on every call.
	 */
	private void loadAnchors(boolean isRefresh) {
		if (isRefresh || adapter.h().size() == 0) {
			page = 1;
			loadBanners();
		} else {
			page++;
		}
		((AnchorPlazaContract.AnchorPlazaPresenter) presenter).loadAnchors(page, 20, AppPrefs.getInstance().getNationCode(), isRefresh);
	}

	/**
	 * Makes a new AnchorPlazaPresenterImpl on every call; getPresenter goes through it, and being
	 * protected it can be overridden.
	 */
	protected AnchorPlazaContract.AnchorPlazaPresenter createPresenter() {
		return new AnchorPlazaPresenterImpl();
	}

	/**
	 * Uses state 3 only when no pull-to-refresh is running and the adapter has no items; otherwise
	 * it uses state 0. The EmptyView itself is state 2, which finishRefresh sets.
	 */
	@Override
	public void showEmptyState() {
		if (!((FragmentHotAnchorPlazaBinding) binding).refreshLayout.isRefreshing() && adapter.getItemCount() <= 0) {
			((FragmentHotAnchorPlazaBinding) binding).statefulLayout.setViewState(3);
		} else {
			((FragmentHotAnchorPlazaBinding) binding).statefulLayout.setViewState(0);
		}
	}

	/**
	 * Stops the refresh spinner and picks the final state: 0 when rows exist, otherwise 2, the
	 * EmptyView whose retry initEmptyView wires up.
	 */
	@Override
	public void finishRefresh() {
		((FragmentHotAnchorPlazaBinding) binding).refreshLayout.setRefreshing(false);
		if (adapter != null) {
			adapter.g();
		}
		if (adapter.getItemCount() > 0) {
			((FragmentHotAnchorPlazaBinding) binding).statefulLayout.setViewState(0);
		} else {
			((FragmentHotAnchorPlazaBinding) binding).statefulLayout.setViewState(2);
		}
	}

	@Override
	public void showErrorState() {
		// The failed page is asked for again by the next load.
		if (page > 1) {
			page--;
		}
		// The toast appears on every failure, but the ErrorView, state 1, replaces the list only
		// when nothing is loaded, so a failed load-more keeps its rows on screen.
		InAppToastHelper.showErrorToast(1000);
		if (adapter.getItemCount() > 0) {
			((FragmentHotAnchorPlazaBinding) binding).statefulLayout.setViewState(0);
		} else {
			((FragmentHotAnchorPlazaBinding) binding).statefulLayout.setViewState(1);
		}
	}

	@Override
	public void showLoadingState() {
		// Rows already shown stay visible with state 0; only an empty adapter switches to state 3.
		if (adapter.getItemCount() > 0) {
			((FragmentHotAnchorPlazaBinding) binding).statefulLayout.setViewState(0);
		} else {
			((FragmentHotAnchorPlazaBinding) binding).statefulLayout.setViewState(3);
		}
	}

	@Override
	public void showAnchors(ApiResponse<ArrayList<AnchorUser>> response) {
		ArrayList<AnchorUser> list = response.getData();
		adapter.a(list);
	}

	@Override
	public void appendAnchors(ApiResponse<ArrayList<AnchorUser>> response) {
		ArrayList<AnchorUser> list = response.getData();
		// A null or empty page adds no rows and takes the adapter's f() path instead.
		if (list != null && list.size() > 0) {
			adapter.a((Collection) list);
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
		// The list restarts from page 1, and loadAnchors picks up whatever nation code AppPrefs
		// then holds.
		if ("EVENT_NATION_CODE".equals(event)) {
			loadAnchors(true);
		}
	}

	@Subscribe
	public void onEvent(ChatEvent event) {
		// Events that arrive while the fragment is not user-visible are dropped, so only an
		// on-screen list is changed and shows the toast.
		if (!getUserVisibleHint()) {
			return;
		}
		if (null != event) {
			int position = event.getPosition();
			long id = event.getUserId();
			IMMessage imModel = event.getImModel();
			if (adapter != null) {
				// position is used directly as an index into the adapter data. The row, under the
				// banner header, is marked greeted and then redrawn with a "payload" partial update.
				adapter.h().get(position).setIsSayHi(1);
				adapter.notifyItemChanged(position + 1, "payload");
			}
			EventTracker.getInstance().trackEvent("sayhi");
			// The toast's action opens the chat for the user id and IM message captured from the
			// event.
			InAppToastHelper.showToastWithAction(true,
					ResourceUtils.getResources().getString(R.string.toast_say_hi1),
					ResourceUtils.getResources().getString(R.string.toast_say_hi2), R.drawable.icon_new_hi, view1 -> openImChatDirect(id, imModel, view1));
		}
	}

	private static void openImChatDirect(long userId, IMMessage imModel, View view1) {
		IMChatActivity.start(SocialApplication.getAppContext(), userId, imModel);
	}

	@Subscribe
	public void onEvent(IMEventWithTarget event) {
		// Handled like ChatEvent, but only for mode 1003, the value onItemClick passes to
		// DetailsActivity. Here the row index comes from the event's type.
		if (null != event && event.getMode() == 1003 && getUserVisibleHint()) {
			int position = event.getType();
			long id = event.getUserId();
			IMMessage imModel = event.getTargetUser();
			if (adapter != null) {
				adapter.h().get(position).setIsSayHi(1);
				// As in the ChatEvent handler, the notified position is one more than the index
				// used with h().
				adapter.notifyItemChanged(position + 1, "payload");
			}
			EventTracker.getInstance().trackEvent("sayhi");
			InAppToastHelper.showToastWithAction(true, ResourceUtils.getResources().getString(R.string.toast_say_hi1),
					ResourceUtils.getResources().getString(R.string.toast_say_hi2), R.drawable.icon_new_hi, view1 -> openImChat(id, imModel, view1));
		}
	}

	private static void openImChat(long userId, IMMessage imModel, View view1) {
		IMChatActivity.start(SocialApplication.getAppContext(), userId, imModel);
	}

	/**
	 * Wires retry taps on the EmptyView, state 2, and the ErrorView, state 1. When the layout has
	 * no state-2 view, the method returns before the error view is wired.
	 */
	private void initEmptyView() {
		EmptyView empty = (EmptyView) ((FragmentHotAnchorPlazaBinding) binding).statefulLayout.getStateView(2);
		if (empty == null) {
			return;
		}
		empty.setEmptyType(0);
		empty.setOnEmptyListener(this::retryOnEmpty);
		ErrorView error = (ErrorView) ((FragmentHotAnchorPlazaBinding) binding).statefulLayout.getStateView(1);
		error.setOnRetryListener(this::retryOnError);
	}

	/**
	 * Both retry paths reload from page 1 only when a connection is present; taps made offline are
	 * ignored.
	 */
	private void retryOnEmpty() {
		if (NetworkUtils.isConnected(getActivityContext())) {
			loadAnchors(true);
		}
	}

	private void retryOnError() {
		if (NetworkUtils.isConnected(getActivityContext())) {
			loadAnchors(true);
		}
	}

	private void startTimer() {
		// refreshBanners calls this on every banner load, so any running timer is cancelled first.
		// The first tick comes after 4 seconds, not at once.
		cancelTimer();
		// 每隔4秒钟滚动banner一次
		timerDisposable = io.reactivex.Observable.interval(4L, 4L, TimeUnit.SECONDS)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(this::onTimerTick, BonusAnchorPlazaFragment::onTimerError);
	}

	@Override
	public void onDestroyView() {
		// Stops the banner request and the timer first, so no response or tick reaches
		// bannerBinding after the view is destroyed.
		RxUtils.dispose(bannerDisposable);
		cancelTimer();
		super.onDestroyView();
	}

	private void onTimerTick(Long param) throws Exception {
		scrollBanner();
	}

	/**
	 * An error ends the interval. It is only printed, and no timer runs again until the next
	 * refreshBanners.
	 */
	private static void onTimerError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
	}

	protected void cancelTimer() {
		// A second call finds the field null and does nothing.
		if (null != timerDisposable) {
			timerDisposable.dispose();
			timerDisposable = null;
		}
	}

	public void scrollBanner() {
		if (bannerAdapter == null) {
			return;
		}
		// Does nothing with fewer than two banners. Otherwise it advances one page and wraps to 0
		// once the next index reaches the adapter's count.
		if (banners.size() > 0 && banners.size() > 1) {
			// 让banner向左循环滑动
			int curIndex = bannerBinding.bannerPager.getCurrentItem() + 1;
			if (curIndex >= bannerAdapter.getCount()) {
				curIndex = 0;
			}
			bannerBinding.bannerPager.setCurrentItem(curIndex);
		}
	}
}
