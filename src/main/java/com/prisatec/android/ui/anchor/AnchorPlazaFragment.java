/*
 * Hosts the anchor plaza screen: a three-tab pager of anchor lists kept in step with a tab bar, a
 * horizontal row of nations, a rank button and a live-start button. initView wires all of these,
 * and the nation row reads its entries from the bundled nation_heard_bean asset. Choosing a nation
 * saves the code to AppPrefs and posts an EventBus string so other screens can react. A one-time
 * guide can point at the live-start button.
 */
package com.prisatec.android.ui.anchor;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseFragment;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.binding.AnchorPlazaBinding;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.anchor.adapter.GlobalAdapter;
import com.prisatec.android.ui.anchor.fragment.BonusAnchorPlazaFragment;
import com.prisatec.android.ui.anchor.fragment.HotAnchorPlazaFragment;
import com.prisatec.android.ui.anchor.fragment.HotAnchorPlazaFragment2;
import com.prisatec.android.ui.anchor.model.AnchorListResponse;
import com.prisatec.android.ui.home.activity.HomeActivity;
import com.prisatec.android.ui.message.TabEntity;
import com.prisatec.android.ui.rank.RankActivity;
import com.prisatec.android.util.AppInfoUtils;
import com.prisatec.android.util.DateUtils;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.JsonUtils;
import com.prisatec.android.util.Logger;
import com.prisatec.android.util.RxUtils;
import com.prisatec.android.widget.CustomLinearLayoutManager;
import com.prisatec.android.zego.ui.LiveActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AnchorPlazaFragment extends BaseFragment<AnchorPlazaBinding> {
    /**
     * Device countries in this list map to "ARABIC" before any other check in initNationList.
     * Example: "TR", "MY" and "PK" are listed here, so devices in those countries get "ARABIC",
     * not their own codes.
     */
    public static final List<String> ARABIC_COUNTRY_CODES = Arrays.asList("DZ", "BH", "TD", "KM", "DJ", "EG", "ER",
            "IQ", "PK", "MY", "JO", "KW", "LB", "LY", "MR", "MA", "OM", "PS", "QA", "SA", "SO", "SD", "SY", "TZ", "TN", "AE", "YE","TR");
    /**
     * These English titles are placeholders that initView replaces with localized strings. Index i
     * titles fragments.get(i) in the pager, so both lists must keep the same length and order.
     */
    private String[] tabTitles = new String[]{"Online", "Bonus", "Active"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Starts as "GLOBAL". initNationList overwrites it from the device country, each nation tap
     * changes it again, and every change is saved to AppPrefs.
     */
    private String nationCode = "GLOBAL";


    private io.reactivex.disposables.Disposable liveStartDisposable;
    /**
     * Set only by the one-argument constructor. The no-argument constructor leaves it false, so
     * the guide check in initView does not pass.
     */
    private boolean showGuide;

    public AnchorPlazaFragment() {
    }

    public AnchorPlazaFragment(boolean showGuide) {
        this.showGuide = showGuide;
    }

    @Override
    protected void initView(View view) {
        binding.rankButton.setOnClickListener(this::onRankClick);
        binding.liveStartButton.setOnClickListener(this::onLiveStartClick);

        // A stored value of 0 hides the live-start button; any other value shows it.
        if (AppPrefs.getInstance().getLiveVideoAnchorStart() == 0) {
            binding.liveStartButton.setVisibility(View.GONE);
        } else {
            binding.liveStartButton.setVisibility(View.VISIBLE);
        }

        tabTitles[0] = getString(R.string.home_online);
        tabTitles[1] = getString(R.string.bonus);
        tabTitles[2] = getString(R.string.tag_46);

        // Both lists are cleared before they are filled, so calling initView again does not add
        // duplicate tabs or pages.
        tabEntities.clear();
        for (String s : tabTitles) {
            tabEntities.add(new TabEntity(s));
        }

         /*加载底下的列表*/

        fragments.clear();
        // This order pairs with tabTitles: HotAnchorPlazaFragment2 under the online title,
        // BonusAnchorPlazaFragment under the bonus title, and HotAnchorPlazaFragment under the
        // third title.
        fragments.add(HotAnchorPlazaFragment2.newInstance());
        fragments.add(BonusAnchorPlazaFragment.newInstance());
        fragments.add(HotAnchorPlazaFragment.newInstance());

        // Uses the child fragment manager because the pages are nested inside this fragment.
        binding.viewPager.setAdapter(new AnchorPagerAdapter(getChildFragmentManager()));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pager swipes move the tab bar here, and onTabSelect below moves the pager on
                // taps, so the two stay in step.
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.viewPager.setCurrentItem(0);

        initNationList();
        // The pager's adapter must already be set, as it is above, so the tab bar has pages to
        // show.
        binding.tabLayout.setViewPager(binding.viewPager);

        binding.tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        binding.tabLayout.a(1, R.drawable.icon_title_bouns, 20, 16,
                -2, 10);

        // The guide shows only when showGuide is true, the home-guide flag is set and the other
        // guide flag is not. The home flag is cleared either way, so this block runs once until
        // something sets the flag again.
        if (showGuide && AppPrefs.getInstance().isShowGuidHome()) {
            if (!AppPrefs.getInstance().isShowGuid()) {
                showLiveStartGuide();
            }
            AppPrefs.getInstance().setShowGuidHome(false);
        }

    }

    private void onRankClick(View view) {
        // Logs an analytics event before opening the ranking screen.
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "rank_online_vj");
        RankActivity.start(context);
    }

    private void onLiveStartClick(View view) {
        Map<String, String> map = new HashMap<>();
        map.put("country", AppPrefs.getInstance().getUserInfo().getCountry());
        MobclickAgent.onEvent(context, "live_start_click", map);
        requestLiveStart();
    }

    private void requestLiveStart() {
        // A non-null response opens LiveActivity with the returned callId. An error is only
        // printed, and the user sees nothing. Both outcomes dispose the stored subscription.
        liveStartDisposable = ApiClient.getInstance()
                .requestLiveStart(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (ObjectUtils.isNotNull(response)) {
                                LiveActivity.startCall(SocialApplication.getAppContext(),
                                        null, true, response.getData().getCallId());
                            }
                            RxUtils.dispose(liveStartDisposable);
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            RxUtils.dispose(liveStartDisposable);
                        });
    }

    /**
     * Builds the horizontal nation row, picks the starting nation from the device country and
     * installs the tap handler.
     */
    private void initNationList() {

        final GlobalAdapter globalAdapter = new GlobalAdapter();
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getHostContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.nationRecyclerView.setLayoutManager(linearLayoutManager);
        binding.nationRecyclerView.setAdapter(globalAdapter);
        globalAdapter.a(getNationList());

        // Upper-casing lets a lower-case code such as "in" match "IN". The Arabic list is checked
        // first, then the single-country codes, and any other code becomes "GLOBAL".
        String code = AppInfoUtils.getCountryCode(SocialApplication.getAppContext()).toUpperCase();
        if (ARABIC_COUNTRY_CODES.contains(code)) {
            nationCode = "ARABIC";
        } else if ("IN".equals(code)){
            nationCode = "IN";
        } else if ("ID".equals(code)) {
            nationCode = "ID";
        } else if ("US".equals(code)) {
            nationCode = "US";
        }else if ("TR".equals(code)) {
            nationCode = "TR";
        }else if ("MY".equals(code)) {
            nationCode = "MY";
        } else if ("PK".equals(code)) {
            nationCode = "PK";
        }else {
            nationCode = "GLOBAL";
        }
        Logger.logInfo("nation", "nation-old-" + code+"-nation-name-"+nationCode);
        // The chosen code is stored and highlighted before any tap, so the row and the saved
        // preference agree from the start.
        AppPrefs.getInstance().setNationCode(nationCode);
        globalAdapter.setSelected(nationCode);
        globalAdapter.notifyDataSetChanged();
        globalAdapter.a((com.d.a.a.a.b_2.b_3) (adapter, view, position) -> {
            // getNationList rereads the asset on every tap, and position indexes that new list. It
            // matches the row only while the asset returns the same entries in the same order.
            nationCode = getNationList().get(position).getNationName();
            // The code is saved before the event is posted, so subscribers that read AppPrefs on
            // "EVENT_NATION_CODE" see the new value.
            AppPrefs.getInstance().setNationCode(nationCode);
            org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_NATION_CODE");
            globalAdapter.setSelected(nationCode);
            globalAdapter.notifyDataSetChanged();
        });

    }

    /**
     * Parses the nation_heard_bean asset as AnchorListResponse JSON. Any exception while opening,
     * reading or parsing is printed, and an empty list is returned instead.
     */
    private List<AnchorListResponse.NationInfo> getNationList() {
        List<AnchorListResponse.NationInfo> nationInfos = new ArrayList<>();
        try {
            AnchorListResponse nations = JsonUtils.fromJson(DateUtils.readStream(context.getAssets().open("nation_heard_bean")), AnchorListResponse.class);
            nationInfos = nations.getResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nationInfos;
    }

    private void showLiveStartGuide() {
        // Skips the guide when the button is hidden, so the guide never highlights a control the
        // user cannot see.
        if (binding.liveStartButton == null || binding.liveStartButton.getVisibility() == View.GONE) {
            return;
        }
        com.app.hubert.guide.NewbieGuide.with(this)
                .setLabel("start_live")
                .setShowCounts(1)
                .alwaysShow(true)
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                        .addHighLight(binding.liveStartButton, com.app.hubert.guide.model.HighLight.Shape.ROUND_RECTANGLE,
                                5,
                                DeviceUtils.dpToPx(10), null)
                        .setLayoutRes(R.layout.view_guide_start_live))
                .setOnGuideChangedListener(new com.app.hubert.guide.listener.OnGuideChangedListener() {
                    @Override
                    public void onRemoved(com.app.hubert.guide.core.Controller controller) {
                        // When the guide is dismissed, it posts "EVENT_SHOW_LIVE_START". If the
                        // host is HomeActivity, it also passes on "EVENT_GUIDE_QUICK_CALL" so the
                        // next guide step can follow.
                        org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_SHOW_LIVE_START");
                        FragmentActivity mActivity = getActivity();
                        if (mActivity instanceof HomeActivity) {
                            ((HomeActivity) mActivity).onGuideEvent("EVENT_GUIDE_QUICK_CALL");
                        }
                    }

                    @Override
                    public void onShowed(com.app.hubert.guide.core.Controller controller) {
                    }
                })
                .show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.anchor_plaza_fragment;
    }

    /**
     * Serves pages and titles straight from the outer fragments and tabTitles lists. Its count
     * follows fragments, while titles index the three-slot tabTitles array.
     */
    private class AnchorPagerAdapter extends FragmentPagerAdapter {
        public AnchorPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }


}
