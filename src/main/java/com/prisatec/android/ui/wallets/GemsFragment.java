/*
 * Builds the gem purchase screen, with one pay page and one tab for each payment channel that is
 * allowed. initViews asks the presenter for the product list and, when a cached list exists,
 * builds the tabs from it right away. onTabsLoaded always saves fresh products to the cache, but
 * it builds tabs only when nothing was built from the cache. setupTabs checks each channel against
 * the pay SDKs stored in preferences and skips pay type 10; for each item it keeps, it creates a
 * PayFragment and a TabBean at the same index. The gem count comes from stored user info and is
 * refreshed on the wallet-changed message.
 */
package com.prisatec.android.ui.wallets;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.base.BaseFragment2;
import com.prisatec.android.binding.GemsBinding;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.GemListResponse;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.prefs.GemPackageCache;
import com.prisatec.android.ui.adsgetcoin.ADGetCoinActivity;
import com.prisatec.android.ui.pay.PayTabViews;
import com.prisatec.android.ui.pay.contract.PayContract;
import com.prisatec.android.ui.pay.fragment.PayFragment;
import com.prisatec.android.ui.pay.presenter.PayPresenter;
import com.prisatec.android.util.AppUtils;
import com.prisatec.android.widget.tab.TabBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GemsFragment extends BaseFragment2 implements PayContract.PayView {


    /**
     * Set when tabs were built from the cache, so a later network result only updates the cache.
     */
    private boolean tabsLoaded;
    /**
     * Kept at the same indices as the fragment list in setupTabs; TabPagerAdapter takes its page
     * titles from it.
     */
    private List<TabBean> tabItems;

    @Override
    protected BaseContract.BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreateLayout() {
        super.onCreateLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallets_gem;
    }

    @Override
    protected void initViews(View view) {
        ((GemsBinding) binding).tvCustomer.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((GemsBinding) binding).tvCustomer.getPaint().setAntiAlias(true);
        ((GemsBinding) binding).tvCustomer.setOnClickListener(GemsFragment::onContactClick);

        ((PayContract.Presenter) presenter).loadGems(1);

        // The cached products give tabs at once. The loadGems call above still refreshes the list
        // through onTabsLoaded.
        ArrayList<GemListResponse.ProductItem> itemArrayList = GemPackageCache.getInstance().getProducts();
        if (itemArrayList != null && itemArrayList.size() > 0) {
            tabsLoaded = true;
            setupTabs(itemArrayList);
        }

        ((GemsBinding) binding).tvEarnGems.setOnClickListener(this::onEarnGemsClick);
        updateGemCount();
    }

    private static void onContactClick(View view) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "online_cs");
        // Logs the customer-service event, then passes a fixed URL to AppUtils.openUrl.
        AppUtils.openUrl(SocialApplication.getAppContext(), "https://m.me/100000000000000");
    }

    private void onEarnGemsClick(View view) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "wallet_gems_earn_gems");
        ADGetCoinActivity.start(getActivity());
    }

    @Override
    public void onMessageEvent(String message) {
        // Posted by WalletsActivity after it has stored refreshed user info. Other messages go to
        // the base class.
        if ("EVENT_UPDATE_WALLET_CHANGED".equals(message)) {
            updateGemCount();
        } else {
            super.onMessageEvent(message);
        }
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    protected PayContract.Presenter createPresenter() {
        return new PayPresenter();
    }

    /**
     * The presenter's load-state callbacks have empty bodies, so this fragment shows no progress,
     * empty or error UI.
     */
    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onTabsLoaded(ApiResponse<GemListResponse> response) {
        // Every null level is checked. An empty product list is still saved to the cache, and
        // setupTabs then returns early.
        if (response != null && response.getData() != null && response.getData().getProducts() != null) {
            GemPackageCache.getInstance().saveProducts(response.getData().getProducts());
            if (tabsLoaded)
                return;
            setupTabs(response.getData().getProducts());
        }
    }

    private void setupTabs(ArrayList<GemListResponse.ProductItem> itemArrayList) {
        // An empty list leaves any tabs that already exist unchanged.
        if (itemArrayList.size() == 0) return;
        tabItems = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();

        // Pay types are compared as strings against this set.
        Set<String> paySdkSet = AppPrefs.getInstance().getPaySdkSet();

        for (int i = 0; i < itemArrayList.size(); i++) {
            GemListResponse.ProductItem item = itemArrayList.get(i);
            // channels of type 1 are shown only when their pay SDK is available
            if (item.getChannelType() == 1) {
                // For example, an item with channel type 1 and pay type 3 is kept only if the set
                // contains "3". Items of other channel types skip this check.
                if (!paySdkSet.contains(String.valueOf(item.getPayType())))
                    continue;
            }
            // Pay type 10 is always skipped, whatever its channel type.
            if(item.getPayType() == 10) continue;

            String channel = item.getName();
            // The fragment and its TabBean are added in the same pass, so index i means the same
            // channel in both lists.
            fragments.add(PayFragment.newInstance(item.getPayType(), channel, "gems_me_wallet"));

            TabBean tabBean = new TabBean();
            tabBean.setChannelName(channel);
            tabBean.setIconUrl(item.getIcon());
            tabItems.add(tabBean);
        }

        // If every item was filtered out, the fragment list is empty and the pager has no pages.
        // The offscreen limit below equals the page count, so every pay page stays alive.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        ((GemsBinding) binding).payViewPager.setOffscreenPageLimit(fragments.size());
        ((GemsBinding) binding).payViewPager.setAdapter(adapter);
        ((GemsBinding) binding).payViewPager.setCurrentItem(0);

        //设置tab
        PayTabViews.setupPayTabs(((GemsBinding) binding).tabLayout, tabItems);
        ((GemsBinding) binding).tabLayout.setViewPager(((GemsBinding) binding).payViewPager);
    }

    @Override
    public void onEmptyState() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadFailed() {

    }

    private void updateGemCount() {
        ((GemsBinding) binding).tvCoin.setText(String.valueOf(AppPrefs.getInstance().getUserInfo().getGems()));
    }

    @Override
    public Context getActivityContext() {
        return activity;
    }

    /**
     * setFragments must be called before the adapter is attached, because getCount reads
     * fragments.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;

        public void setFragments(ArrayList<Fragment> fragments) {
            this.fragments = fragments;
        }

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Depends on tabItems holding one entry per fragment, in the same order.
            return tabItems.get(position).getChannelName();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
