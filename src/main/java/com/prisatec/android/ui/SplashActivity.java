/*
 * Launch screen that routes the user on after a fixed delay. onCreate either closes a copy brought
 * back to the front without content, or clears other tracked activities except HomeActivity when a
 * "content" extra is present. It then registers an ad callback and starts the splash sequence.
 * startSplash fetches remote config, schedules navigateNext after 2000 ms and fires two background
 * requests whose results are only stored in AppPrefs: the splash banner and the upload file info.
 * navigateNext routes by the stored token and user type and forwards the "content" extra.
 */
package com.prisatec.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.ads.AdManager2;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.SplashBannerInfo;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.remoteconfig.RemoteConfigManager;
import com.prisatec.android.ui.home.UploadConfig;
import com.prisatec.android.ui.home.activity.HomeActivity;
import com.prisatec.android.ui.login.activity.LoginActivity;
import com.prisatec.android.ui.me.bean.MeBeans;
import com.prisatec.android.util.RxUtils;
import com.prisatec.android.util.lifecycle.ActivityTracker;

import java.util.UUID;

public class SplashActivity extends BaseActivity {

    private io.reactivex.disposables.Disposable fileInfoDisposable;
    private io.reactivex.disposables.Disposable splashDisposable;

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.splash_activity;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A relaunch that only brings the task forward and carries no "content" extra closes this
        // copy without routing anywhere.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 && TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
            finish();
            return;
        }

        if(!TextUtils.isEmpty(getIntent().getStringExtra("content"))){
            ActivityTracker.getInstance().finishAllExcept(HomeActivity.class);
        }

        setupAds();
        startSplash();
    }

    protected void startSplash() {
        initStatusBar();
        RemoteConfigManager.getInstance().fetchConfig();
        // The timer does not wait for the requests below; if the banner reply arrives later,
        // navigateNext reads whatever banner was stored before.
        new Handler().postDelayed(() -> navigateNext(), 2000);
        requestSplashAd();
        requestFileInfo();

        AppPrefs.getInstance().setSplashHome(true);
        AppPrefs.getInstance().setVersionInfo((MeBeans.UserProfile)null);
    }

    private void navigateNext() {
        // Guards the delayed call: if requestSplashAd already routed and finished this screen
        // while offline, the timer does nothing.
        if (isFinishing()) {
            return;
        }
        // No token goes to login. A token with a user type other than 1 goes to SplashAdActivity.
        // User type 1 goes straight to HomeActivity with the stored banner image URL, or "" when
        // none is stored.
        if (!TextUtils.isEmpty(AppPrefs.getInstance().getToken())) {

            if (AppPrefs.getInstance().getUserInfo().getUserType() != 1) {
                startActivity(new Intent(this, SplashAdActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("content",getIntent().getStringExtra("content")));
                finish();
            } else {
                String splashBannerImage = "";
                if (null != AppPrefs.getInstance().getSplashBannerInfo()) {
                    splashBannerImage = AppPrefs.getInstance().getSplashBannerInfo().getImageUrl();
                }
                startActivity(new Intent(this, HomeActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("splashBanner", splashBannerImage)
                        .putExtra("content", getIntent().getStringExtra("content")));
                finish();
            }
        } else {
            LoginActivity.start(this);
            finish();
        }
    }

    private void requestSplashAd() {
        // Offline, it routes at once by token and finishes, skipping SplashAdActivity whatever the
        // user type; startSplash still calls requestFileInfo afterwards.
        if (!ApiClient.isNetworkAvailable(this)) {
            if (TextUtils.isEmpty(AppPrefs.getInstance().getToken())) {
                LoginActivity.start(this);
            } else {
                startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("content",getIntent().getStringExtra("content")));
            }
            finish();
            return;
        }

        // Runs on the IO scheduler and delivers results on the main thread.
        splashDisposable = ApiClient.getInstance().requestSplash(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onSplashResponse, SplashActivity::logError);
    }

    private void onSplashResponse(ApiResponse response) throws Exception {
        // Only code 200 stores the banner; any other code leaves the previously stored banner in
        // place.
        if (response.getCode() == 200) {
            AppPrefs.getInstance().setSplashBannerInfo((SplashBannerInfo) response.getData());
        }

        RxUtils.dispose(splashDisposable);
    }

    /**
     * Errors are only printed; routing still happens on the timer.
     */
    private static void logError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    private void requestFileInfo() {

        fileInfoDisposable = ApiClient.getInstance().fileInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The raw Consumer receives Object, so it is cast. File info is stored
                        // whatever the response code, unlike the banner.
                        handleFileInfo((ApiResponse) o);
                    }

                    public void handleFileInfo(ApiResponse<UploadConfig> response) throws Exception {
                        AppPrefs.getInstance().setFileInfo(response.getData());
                    }
                }, this::onFileInfoError);
    }

    private void onFileInfoError(Throwable t) throws Exception {
        t.printStackTrace();
        RxUtils.dispose(fileInfoDisposable);
    }

    protected void setupAds() {
        AdManager2.getInstance(getApplicationContext()).initSdk();
        // The callback is keyed by this class's simple name, and onDestroy unregisters the same
        // key.
        AdManager2.getInstance(getApplicationContext()).registerAdCallback(SplashActivity.class.getSimpleName(), () -> {
            this.loadSplashAd();
        });
    }

    private void loadSplashAd() {
        // Ads load only for users with a token and a user type other than 1, the same users
        // navigateNext sends to SplashAdActivity.
        if (!TextUtils.isEmpty(AppPrefs.getInstance().getToken()) && AppPrefs.getInstance().getUserInfo().getUserType() != 1) {
            AdManager2.loadSplashAd(getApplicationContext());
            MobclickAgent.onEvent(this, "splash_ad_load_request");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager2.getInstance(getApplicationContext()).unregisterSdkCallback(SplashActivity.class.getSimpleName());
    }
}
