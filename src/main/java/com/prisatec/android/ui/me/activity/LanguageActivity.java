/*
 * Shows the app's language names as a selectable list, preselects the stored language index, and
 * on Done saves the chosen index and switches the app locale to it. Tapping a row only records the
 * choice. applyLanguage does the work and, when the locale changed, starts HomeActivity with a
 * fade and closes this screen. getLocaleByIndex turns a list index into the Locale passed to the
 * updater.
 */
package com.prisatec.android.ui.me.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.binding.ActivityLanguageBinding;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.home.activity.HomeActivity;
import com.prisatec.android.ui.me.adapter.StringListAdapter;
import com.prisatec.android.util.LanguageManager;
import com.prisatec.android.util.LocaleSaver;
import com.prisatec.android.widget.CustomLinearLayoutManager;

import java.util.HashMap;
import java.util.Locale;

public class LanguageActivity extends BaseActivity<ActivityLanguageBinding> {

    /**
     * Index into AppPrefs.languageNames; seeded from LanguageManager and changed by row taps.
     */
    private int selectedIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.language_click_activity;
    }

    @Override
    protected void initView() {
        binding.tvDone.setOnClickListener(this::onClick);
        binding.imgBack.setOnClickListener(this::onClick);

        initTitleBar();
        setupLanguageList();
    }

    @Override
    protected void initData() {

    }

    /**
     * view的通用点击回调
     *
     * @param view view
     */
    private void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_done:
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "language_done");
                applyLanguage(selectedIndex);
                break;
        }
    }

    /**
     * 设置语言列表
     */
    private void setupLanguageList() {
        StringListAdapter adapter = new StringListAdapter();
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getApplicationContext());
        binding.rvLanguage.setLayoutManager(layoutManager);
        binding.rvLanguage.setAdapter(adapter);
        adapter.a(AppPrefs.languageNames);

        // The stored language code is used directly as a list position, so both must share the
        // same ordering.
        selectedIndex = LanguageManager.getInstance(this).getLanguageCode();
        adapter.setSelectedPosition(selectedIndex);
        adapter.a((com.d.a.a.a.b_2.b_3) (quickAdapter, view, i) -> {
            // The lambda forwards the tapped position, together with this adapter, to
            // onLanguageItemSelected.
            onLanguageItemSelected(adapter, quickAdapter, view, i);
        });
    }

    /**
     * 语言列表条目点击事件回调
     *
     * @param adapter      adapter
     * @param quickAdapter quick adapter
     * @param view         view
     * @param position     position
     */
    private void onLanguageItemSelected(StringListAdapter adapter, com.d.a.a.a.b_2 quickAdapter, View view, int position) {
        // Nothing is saved here; the choice takes effect only when Done is tapped.
        this.selectedIndex = position;
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * 应用语言变化
     *
     * @param languageIndex languageIndex
     */
    private void applyLanguage(int languageIndex) {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Index 10 is not reported to analytics; any other index is looked up in
        // AppPrefs.languageNames for the event.
        if (languageIndex != 10) {
            paramsMap.put("select_language", AppPrefs.languageNames.get(languageIndex));
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "language_item_select", paramsMap);
        }

        // The index is saved before the locale update, whether or not the update reports a change.
        LocaleSaver.saveLanguageIndex(this, languageIndex);
        boolean localeHasUpdate;
        // A selection outside the name list falls back to the updater's overload that takes no
        // locale.
        if (!(selectedIndex < 0) && !(selectedIndex >= AppPrefs.languageNames.size())) {
            localeHasUpdate = com.prisatec.android.util.locale.LocaleUpdater.updateLocale(this, getLocaleByIndex(selectedIndex));
        } else {
            localeHasUpdate = com.prisatec.android.util.locale.LocaleUpdater.updateLocale(this);
        }

        // If the updater reports no change, the screen stays open and HomeActivity is not started.
        if (localeHasUpdate) {
            HomeActivity.start(this);
            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
            finish();
        }
    }

    /**
     * Indexes 0 to 9 map to the locales of AppPrefs.languageCodes, and any other index returns the
     * current configuration locale. Java's Locale uses the legacy "in" code for Indonesian.
     */
    public Locale getLocaleByIndex(int index) {
        switch (index) {
            case 0:
                return Locale.ENGLISH;
            case 1:
                return new Locale("hi", "IN");
            case 2:
                return new Locale("en", "IN");
            case 3:
                return new Locale("ar");
            case 4:
                return new Locale("in", "ID");
            case 5:
                return new Locale("tr", "TR");
            case 6:
                return new Locale("vi", "VN");
            case 7:
                return Locale.TAIWAN;
            case 8:
                return new Locale("pt", "PT");
            case 9:
                return new Locale("es", "ES");
            default:
                return SocialApplication.getAppContext().getResources().getConfiguration().locale;
        }
    }

}
