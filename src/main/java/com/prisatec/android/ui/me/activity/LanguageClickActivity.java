/*
 * Same language list screen as LanguageActivity, but Done maps the chosen index to a language code
 * string and hands it to LanguageManager instead of building a Locale. The index is still saved
 * through LocaleSaver first. HomeActivity is started on every Done, whatever the choice, and this
 * screen is not finished.
 */
package com.prisatec.android.ui.me.activity;

import android.content.Context;
import android.content.Intent;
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

public class LanguageClickActivity extends BaseActivity<ActivityLanguageBinding> {

    /**
     * Index into AppPrefs.languageNames; seeded from LanguageManager and changed by row taps.
     */
    private int selectedIndex = 0;

    public static void start(Context context) {
        Intent starter = new Intent(context, LanguageClickActivity.class);
        context.startActivity(starter);
    }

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

        // The stored language code doubles as the list position to highlight, so both must share
        // the same ordering.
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
        // Only records the choice; applyLanguage runs when Done is tapped.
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
        // Index 10 skips the analytics event; any other index is looked up in
        // AppPrefs.languageNames for it.
        if (languageIndex != 10) {
            paramsMap.put("select_language", AppPrefs.languageNames.get(languageIndex));
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "language_item_select", paramsMap);
        }

        LocaleSaver.saveLanguageIndex(this, languageIndex);

        // Starts as "en", so 0, 10 and any index outside 0 to 10 all end up with "en" through the
        // default branch; example: index 7 gives "tw".
        String language = "en";
        switch (languageIndex) {
            case 0:
                language = "en";
                break;
            case 1:
                language = "hi";
                break;
            // Index 2 has its own language code.
            case 2:
                language = "in";
                break;
            case 3:
                language = "ar";
                break;
            case 4:
                language = "id";
                break;
            case 5:
                language = "tr";
                break;
            case 6:
                language = "vi";
                break;
            case 7:
                language = "tw";
                break;
            case 8:
                language = "pt";
                break;
            case 9:
                language = "es";
                break;
            case 10:
                language = "en";
                break;
            default:
                break;
        }

        LanguageManager.getInstance(LanguageClickActivity.this).setLanguage(language);
        // Started right after setLanguage, with no check of its outcome, and this activity stays
        // on the back stack.
        HomeActivity.start(LanguageClickActivity.this);
    }

}
