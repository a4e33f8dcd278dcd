/*
 * Shows account details and a list of settings rows, each wired to another screen or action. The
 * header shows the stored user's id and the app version. The language label comes from the
 * language code, falling back to the system-language text when the code is past the end of the
 * name list. Logout asks for confirmation, then disconnects the IM client, clears the stored token
 * and user, and restarts at login in a fresh task.
 */
package com.prisatec.android.ui.me.activity;

import android.content.Intent;
import android.view.View;

import com.cloud.im.ImClient;
import com.prisatec.android.R;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.binding.SettingBaseBinding;
import com.prisatec.android.config.WebUrls;
import com.prisatec.android.gift.LogUploader;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.MessageDialog;
import com.prisatec.android.ui.login.activity.LoginActivity;
import com.prisatec.android.ui.me.bean.UserInfo;
import com.prisatec.android.base.common.web.WebViewActivity;
import com.prisatec.android.util.AppUtils;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.LanguageManager;

/**
 * Settings opened from the Me tab: the user id and version, language, quick replies, help,
 * terms, privacy, log upload and logout.
 */
public class SettingActivity extends BaseActivity<SettingBaseBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    protected void initView() {
        binding.tvUserId.setText(String.valueOf(AppPrefs.getInstance().getUserInfo().getUserId()));
        binding.tvVersion.setText(DeviceUtils.getAppVersionName(this));
        int language = LanguageManager.getInstance(this).getLanguageCode();
        // Only an upper bound is checked: code 2 with three names shows the third name, while a
        // code equal to or beyond the list size shows the system-language label.
        binding.tvLanguage.setText(language < AppPrefs.languageNames.size() ? AppPrefs.languageNames.get(language) : getString(R.string.setting_language_system));
        binding.imgBack.setOnClickListener(v -> finish());
        binding.costLanguage.setOnClickListener(v -> startActivity(new Intent(this, LanguageActivity.class)));
        binding.costQucilkReply.setOnClickListener(v -> AddQuickReplyActivity.start(this));
        binding.costKefu.setOnClickListener(v -> AppUtils.openUrl(this, "https://m.me/000000000000000"));
        binding.costService.setOnClickListener(v -> WebViewActivity.start(this, WebUrls.TERMS_URL, getString(R.string.web_service)));
        binding.costPrivacyPolicy.setOnClickListener(v -> WebViewActivity.start(this, WebUrls.PRIVACY_URL, getString(R.string.web_private)));
        binding.costLog.setOnClickListener(this::onLogClick);
        binding.tvLogOutBtn.setOnClickListener(v -> showLogoutDialog());
    }

    private void onLogClick(View v) {
        LogUploader.getInstance().uploadLogs();
        // The toast follows the upload call directly, with no check of its outcome.
        InAppToastHelper.showToast(false, getString(R.string.setting_log_sent), R.drawable.icon_new_correct);
    }

    private void showLogoutDialog() {
        MessageDialog dialog = MessageDialog.newInstance(getSupportFragmentManager(), true, false,
                getString(R.string.logout_tips), getString(R.string.setting_logout_content), getString(R.string.logout_now), getString(R.string.tv_cancel));
        dialog.setOkListener(v -> logout(dialog));
        dialog.setCancelListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void logout(MessageDialog dialog) {
        // Dismissed first, so the dialog is gone before the activity stack is cleared below.
        dialog.dismiss();
        ImClient.getInstance().disconnect();
        AppPrefs.getInstance().setToken(null);
        AppPrefs.getInstance().setUserInfo((UserInfo) null);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back cannot return to
        // signed-in screens once the token is cleared.
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
