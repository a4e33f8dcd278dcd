/*
 * Shows the user's level and points, a horizontal level timeline with a matching banner pager, and
 * a tabbed set of wallet fragments, all filled from two independent network requests started in
 * initView. The level response lands in bindUpgradeTask, which builds the timeline adapter, the
 * banner pager and the scroll listeners. After that the pager steers the timeline through
 * syncTimeline, and both share currentPosition as the highlighted index. The wallet response fills
 * tabTitles and fragments in step, then setupViewPager links the wallet pager to the tab strip.
 * Each request keeps its Disposable in a field so a repeat load or onDestroy can cancel it.
 */
package com.prisatec.android.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.base.common.web.WebViewActivity;
import com.prisatec.android.binding.ActivityCoinDateBinding;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.TaskLevelData;
import com.prisatec.android.network.model.TaskLevelItem;
import com.prisatec.android.network.model.WalletCriteria;
import com.prisatec.android.ui.me.adapter.TaskBannerAdapter;
import com.prisatec.android.ui.me.adapter.TaskLevelAdapter;
import com.prisatec.android.ui.me.fragment.CoinWalletFragment;
import com.prisatec.android.ui.me.view.AlphaPageTransformer;
import com.prisatec.android.ui.me.view.SmoothScrollLayoutManager;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

public class CoinDateActivity extends BaseActivity<ActivityCoinDateBinding> {

    /**
     * Stays false until the banner pager first reports a scroll-state change, so page selections
     * reported before that do not move the timeline.
     */
    private boolean pageSelected;
    /**
     * Screen width in pixels, assigned in initData; bindUpgradeTask passes it to the timeline
     * adapter and scrollTo derives its step size from it.
     */
    private int screenWidth;
    /**
     * Wallet tab titles, kept in the same order as fragments so title i labels fragment i.
     */
    private List<String> tabTitles = new ArrayList<>();
    private ArrayList<CoinWalletFragment> fragments = new ArrayList<>();

    /**
     * Timeline index treated as highlighted; scrollTo and syncTimeline update it, and syncTimeline
     * measures its scroll distance from this item's dot.
     */
    private int currentPosition = 0;

    /**
     * Scroll distance clamped to the fade range, from which the top bar's alpha is derived.
     */
    private int scrollOffset = 0;
    /**
     * Measured height of headerBar; it stays 0 until the post at the end of bindUpgradeTask runs.
     */
    private int headerHeight = 0;

    /**
     * Each request keeps its own subscription so it can be cancelled on a reload and in onDestroy.
     */
    private Disposable upgradeDisposable;
    private Disposable walletDisposable;

    public static void start(Context context) {
        Intent starter = new Intent(context, CoinDateActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.coin_date_activity;
    }

    @Override
    protected void initView() {
        setTranslucentStatusBar(true);
        binding.tvLevelRule.setOnClickListener(this::onLevelRuleClick);
        binding.imgRule.setOnClickListener(this::onRuleIconClick);
        binding.backLayout.setOnClickListener(this::onBackClick);
        binding.imgBack.setOnClickListener(this::onCloseClick);

        // The two requests run side by side and fill separate parts of the screen, so their
        // completion order does not matter.
        loadUpgradeTaskInfo();
        loadWalletCriteria();
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "livereport_view");
    }

    /**
     * 等级规则点击事件
     *
     * @param view view
     */
    private void onLevelRuleClick(View view) {
        WebViewActivity.start(this, "https://docs.example/leveldescription/english");
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "livereport_level_click");
    }

    /**
     * 等级规则点击事件
     *
     * @param view view
     */
    private void onRuleIconClick(View view) {
        // Opens the same page and logs the same event as onLevelRuleClick, so the text link and
        // the icon behave alike.
        WebViewActivity.start(this, "https://docs.example/leveldescription/english");
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "livereport_level_click");
    }

    /**
     * 返回点击事件
     *
     * @param view view
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 关闭点击事件
     *
     * @param view view
     */
    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void initData() {
        screenWidth = DeviceUtils.getScreenWidthDefault();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both requests so their callbacks are no longer delivered to this activity's
        // views once it is destroyed.
        RxUtils.dispose(upgradeDisposable);
        RxUtils.dispose(walletDisposable);
    }

    // <editor-fold desc="load data and bind view">
    public void loadUpgradeTaskInfo() {
        // A repeat call cancels the request still in flight, so only the latest response binds the
        // header and timeline.
        if (ObjectUtils.isNotNull(upgradeDisposable)) {
            RxUtils.dispose(upgradeDisposable);
        }

        // Each request gets a fresh random id and the current time in milliseconds as its first
        // two API arguments.
        String uuid = UUID.randomUUID().toString();
        long timestamp = System.currentTimeMillis();
        upgradeDisposable = ApiClient.getApi().getUpgradeTaskInfo(uuid, timestamp)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onUpgradeTaskLoaded, this::onUpgradeTaskError);
    }

    /**
     * A null response is skipped; otherwise its data is cast to TaskLevelData and bound. The
     * subscription is disposed afterwards because the request has completed.
     */
    private void onUpgradeTaskLoaded(ApiResponse response) throws Exception {
        if (ObjectUtils.isNotNull(response)) {
            bindUpgradeTask((TaskLevelData) response.getData());
        }

        RxUtils.dispose(upgradeDisposable);
    }

    /**
     * Failures are only printed; the screen keeps whatever it already showed.
     */
    private void onUpgradeTaskError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        RxUtils.dispose(upgradeDisposable);
    }

    /**
     * Binds one level response to the header, the timeline and the banner pager, then wires the
     * scroll effects. The timeline and banner both start at defaultPosition, and the anonymous
     * listeners capture layoutManager and timelineAdapter so later page selections steer this same
     * timeline.
     */
    private void bindUpgradeTask(final TaskLevelData data) {
        int userPoint = data.getUserPoint();
        List<TaskLevelItem> dataList = data.getLevelList();
        final int defaultPosition = getDefaultPosition(data);

        // header bind
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .dontAnimate()
                .skipMemoryCache(false);
        Glide.with(this)
                .load(data.getIconUrl())
                .apply(options)
                .into(binding.imgLevelIcon);

        binding.tvPoint.setText(String.valueOf(userPoint));

        // timeline bind
        final TaskLevelAdapter timelineAdapter = new TaskLevelAdapter(data, defaultPosition, screenWidth);
        final SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(this, RecyclerView.HORIZONTAL,
                false);
        binding.rvTimeline.setHasFixedSize(true);
        binding.rvTimeline.setLayoutManager(layoutManager);
        binding.rvTimeline.setAdapter(timelineAdapter);
        timelineAdapter.a((Collection) dataList);

        // banner bind
        binding.vpBanner.setOffscreenPageLimit(1);
        // The banner adapter gets the same data and default position as the timeline, so a page
        // index and a timeline index refer to the same level.
        binding.vpBanner.setAdapter(new TaskBannerAdapter(data, defaultPosition, this));
        binding.vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                if (pageSelected) {
                    syncTimeline(binding.rvTimeline, layoutManager, timelineAdapter, position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // Any state change, idle included, arms the sync for every later selection;
                // nothing in this class sets the flag back to false.
                pageSelected = true;
            }
        });
        binding.vpBanner.setPageMargin(DeviceUtils.dpToPx(5));
        binding.vpBanner.setPageTransformer(true, new AlphaPageTransformer());
        // Opens the pager on the default level; the timeline is positioned separately below.
        binding.vpBanner.setCurrentItem(defaultPosition);

        // timeline move
        binding.rvTimeline.post(() -> scrollTimeline(defaultPosition));
        // Marks the default item at once, while the scroll above is deferred by post to a later
        // pass of the main thread, after this method returns.
        timelineAdapter.setSelectedPosition(defaultPosition);

        // header scroll effect
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            private int lastScrollY = 0;
            // Fade range: the top bar reaches full opacity after 170 dp of scrolling.
            private int maxScroll = DeviceUtils.dpToPx(170);
            // The color resource with its alpha byte cleared, so a computed alpha can be OR-ed
            // into the top byte.
            private int baseColor = ContextCompat.getColor(getApplicationContext(), R.color.colorWhite) & 0x00FFFFFF;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int toolbarPosition[] = new int[2];
                binding.headerBar.getLocationOnScreen(toolbarPosition);
                // The top bar shows once headerBar's top edge on screen rises above headerBar's
                // own measured height.
                if (toolbarPosition[1] < headerHeight) {
                    binding.topBar.setVisibility(View.VISIBLE);
                } else {
                    binding.topBar.setVisibility(View.INVISIBLE);
                }
                if (lastScrollY < maxScroll) {
                    scrollY = Math.min(maxScroll, scrollY);
                    scrollOffset = scrollY > maxScroll ? maxScroll : scrollY;
                    // Example: with maxScroll at 510 px, scrollY 255 gives 255 * 255 / 510 = 127,
                    // a half-transparent bar, and any scrollY of 510 or more gives 255.
                    int alpha = scrollOffset * 255 / maxScroll;
                    // Shifting alpha into bits 24 to 31 and OR-ing it with the alpha-free base
                    // forms an ARGB color.
                    binding.topBar.setBackgroundColor((alpha << 24) | baseColor);
                }

                // Only an offset of exactly 0 shows headerBar with a white title and the light
                // icons; any other offset hides it and switches the title and icons to their dark
                // variants.
                if (scrollY == 0) {
                    binding.headerBar.setVisibility(View.VISIBLE);
                    binding.tvTitle.setTextColor(Color.WHITE);
                    binding.imgBack.setImageResource(R.drawable.img_back);
                    binding.imgRule.setImageResource(R.drawable.icon_wallet_rule);
                } else {
                    binding.headerBar.setVisibility(View.INVISIBLE);
                    binding.tvTitle.setTextColor(Color.BLACK);
                    binding.imgBack.setImageResource(R.drawable.img_back_black);
                    binding.imgRule.setImageResource(R.drawable.icon_wallet_rule_black);
                }
            }
        });

        // 导航栏
        binding.headerBar.post(new Runnable() {
            @Override
            public void run() {
                // Read inside post so the value comes from a later pass of the main thread, after
                // this method has returned.
                headerHeight = binding.headerBar.getHeight();
            }
        });
    }

    private void scrollTimeline(int position) {
        scrollTo(binding.rvTimeline, position);
    }

    /**
     * Scrolls the timeline so the target item's dot lands where the current item's dot was, then
     * highlights the target. If either the target or the current item is outside the visible
     * range, nothing happens, not even the highlight, and currentPosition keeps its old value.
     */
    private void syncTimeline(final RecyclerView recyclerView, final SmoothScrollLayoutManager layoutManager, final TaskLevelAdapter adapter, int position) {
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        boolean morePosition = position < firstVisible | position > lastVisible;
        boolean currentMorePosition = currentPosition < firstVisible | currentPosition > lastVisible;

        if (morePosition | currentMorePosition) {
            return;
        }

        // Both views exist here because the checks above confirmed both positions are visible.
        View targetItem = layoutManager.findViewByPosition(position);
        View currentItem = layoutManager.findViewByPosition(currentPosition);

        ImageView targetDot = targetItem.findViewById(R.id.time_line_dot_center);
        ImageView currentDot = currentItem.findViewById(R.id.time_line_dot_center);

        // Scrolling by targetDotX - currentDotX moves the target dot onto the current dot's place;
        // example: current dot at 300 px and target at 650 px gives a 350 px scroll.
        int targetDotX = getViewScreenX(targetDot);
        int currentDotX = getViewScreenX(currentDot);

        if (currentPosition >= position) { // to prev
            recyclerView.smoothScrollBy(-(currentDotX - targetDotX), 0);
        } else { // next
            recyclerView.smoothScrollBy(targetDotX - currentDotX, 0);
        }
        adapter.setSelectedPosition(position);
        currentPosition = position;
    }

    private int getViewScreenX(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        return location[0];
    }

    /**
     * Jumps the timeline without animation by steps of half the screen minus a tenth of it,
     * negated for right-to-left layouts. Example: width 1080 gives 540 - 108 = 432 px per step, so
     * position 3 scrolls 1296 px, or -1296 in RTL. scrollBy adds to the current offset, so the
     * result is only right from an unscrolled list.
     */
    private void scrollTo(RecyclerView recyclerView, int position) {
        int baseDis = screenWidth / 2;
        int itemWidth = (int) (screenWidth * 0.1);
        int dis = baseDis - itemWidth;
        int target = (DeviceUtils.isRtlLayout()) ? -dis * position : dis * position;

        recyclerView.scrollBy(target, 0);
        currentPosition = position;
    }

    /**
     * Picks the level after the current one unless the current is already the last. Example: index
     * 2 of 5 levels gives 3, while index 4 of 5 stays 4.
     */
    private int getDefaultPosition(TaskLevelData data) {
        int position = data.getCurrentLevelIndex();
        if (position < data.getLevelList().size() - 1) {
            position++;
        }
        return position;
    }

    /**
     * Same cancel-then-request pattern as loadUpgradeTaskInfo, here for the wallet tab list.
     */
    public void loadWalletCriteria() {
        if (ObjectUtils.isNotNull(walletDisposable)) {
            RxUtils.dispose(walletDisposable);
        }

        String uuid = UUID.randomUUID().toString();
        long timestamp = System.currentTimeMillis();
        walletDisposable = ApiClient.getApi().getWalletCriteriaList(uuid, timestamp)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onWalletCriteriaLoaded, this::onWalletCriteriaError);
    }

    /**
     * A null or empty list leaves the tabs untouched; otherwise titles and fragments are appended
     * in step and the pager is set up after the loop.
     */
    private void onWalletCriteriaLoaded(ApiResponse response) throws Exception {
        ArrayList dataList = (ArrayList) response.getData();
        if (ObjectUtils.isNotNull((Object) dataList) && dataList.size() > 0) {
            tabTitles.clear();
            for (WalletCriteria data : (ArrayList<WalletCriteria>) dataList) {
                // Code "100" is titled with the localized total-balance string, compared without
                // case; every other entry uses its server-provided name.
                if ("100".equalsIgnoreCase(data.getCode())) {
                    tabTitles.add(getResources().getString(R.string.live_total_balance));
                } else {
                    tabTitles.add(data.getName());
                }
                // Each fragment is created with the same code as its title, keeping both lists
                // aligned by index.
                fragments.add(CoinWalletFragment.newInstance(data.getCode()));
            }

            setupViewPager();
        }
        RxUtils.dispose(walletDisposable);
    }

    /**
     * On failure the titles are cleared and no pager is set up.
     */
    private void onWalletCriteriaError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        tabTitles.clear();
        RxUtils.dispose(walletDisposable);
    }

    /**
     * 设置viewpager显示的内容
     */
    private void setupViewPager() {
        // Links the wallet pager and the tab strip both ways: a swipe selects the tab, and a tab
        // tap selects the page.
        binding.vpWallet.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        binding.vpWallet.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Logged on every page selection, whether it came from a swipe or a tab tap.
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "live_list_slide");
                binding.tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.vpWallet.setCurrentItem(0);

        // The tab strip is bound to this pager with these titles, so there must be one title per
        // fragment.
        String[] titles = tabTitles.toArray(new String[tabTitles.size()]);
        binding.tabLayout.setViewPager(binding.vpWallet, titles);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                binding.vpWallet.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
        binding.tabLayout.c(0).getPaint().setFakeBoldText(true);
    }

    /**
     * Serves the activity's fragments list by index; its page count follows the list size.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
    // </editor-fold>
}
