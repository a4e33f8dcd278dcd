/*
 * Screen shown after the splash that requests a native ad, renders it into the ad container when
 * it arrives, and counts down to HomeActivity. jumped ensures HomeActivity is started once,
 * whether the countdown ends or skip is tapped. finished, set in finish(), stops an ad that loads
 * late from being shown on a closing screen. Back presses are ignored.
 */
package com.prisatec.android.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.ads.AdLog;
import com.prisatec.android.ads.AdManager2;
import com.prisatec.android.ads.NativeEventListener;
import com.prisatec.android.ads.NativeNetworkListener;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.ui.home.activity.HomeActivity;

public class SplashAdActivity extends BaseActivity {

    private int countdown = 5;

    private TextView countdownText;
    private ViewGroup adContainer;
    private boolean jumped;
    private boolean finished;

    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick runs 1200 ms after the previous one. From 5, the label reads "4s" through
            // "0s" over five ticks, so home opens about 6 seconds after initView unless skip is
            // tapped.
            countdown--;

            countdownText.setText(countdown + "s");

            if (countdown > 0) {
                countdownHandler.sendEmptyMessageDelayed(0, 1200);
            } else {
                jumpToHome();
            }
        }
    };

    @Override
    protected void initView() {
        initStatusBar();

        countdownText = findViewById(R.id.time);
        adContainer = findViewById(R.id.adLayout);
        findViewById(R.id.skipLayout).setOnClickListener(this::onSkipClick);

        AdManager2.requestNativeAd(new NativeNetworkListener() {

            @Override
            public void onNativeLoad(NativeAd ad) {
                MobclickAgent.onEvent(SplashAdActivity.this, "splash_ad_load_success");

                // A load that arrives after finish is still counted as a success event but is not
                // shown.
                if (!finished) {
                    showNativeAd(ad);

                    AdManager2.setPaused(true);

                    MobclickAgent.onEvent(SplashAdActivity.this, "splash_ad_show_success");
                }
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                MobclickAgent.onEvent(SplashAdActivity.this, "splash_ad_load_failed");
            }
        });

        countdownText.setText(countdown + "s");
        countdownHandler.sendEmptyMessageDelayed(0, 1200);
    }

    private void onSkipClick(View view) {
        jumpToHome();
    }

    private void showNativeAd(NativeAd ad) {
        AdapterHelper adapterHelper = new AdapterHelper(this, 0, 3);
        View adView = adapterHelper.getAdView(null, adContainer,
                ad, new ViewBinder.Builder(0).build());
        adContainer.addView(adView);
        adContainer.setVisibility(View.VISIBLE);

        ad.prepare(adContainer);
        ad.renderAdView(adContainer);
        // The listener only logs impressions and clicks after running the base behaviour.
        ad.setMoPubNativeEventListener(new NativeEventListener() {

            @Override
            public void onImpression(View view) {
                super.onImpression(view);

                AdLog.logEvent("MoPub native splash onImpression");
            }

            @Override
            public void onClick(View view) {
                super.onClick(view);

                AdLog.logEvent("MoPub native splash onClick");
            }
        });
    }

    private void jumpToHome() {
        // Both the skip tap and the countdown call this; the flag stops a second HomeActivity
        // launch if they coincide.
        if (!jumped) {
            jumped = true;

            startActivity(new Intent(this, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("content",getIntent().getStringExtra("content")));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing all messages breaks the countdown chain, which would otherwise keep
        // rescheduling itself.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void finish() {
        // Set before super.finish so the ad callback sees it as soon as finishing starts.
        finished = true;

        super.finish();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.splash_ad_activity;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    /**
     * Does nothing, so back presses routed through onBack cannot leave the countdown.
     */
    @Override
    public void onBack() {
    }
}
