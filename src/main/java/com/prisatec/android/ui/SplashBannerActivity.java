/*
 * Shows the stored splash banner image, plus its title when both a title and a link exist, then
 * opens HomeActivity after the banner's duration. Tapping the image or the title opens the banner
 * link through BannerActionHelper and finishes instead, but only when a link is stored. The timer
 * is cancelled in onPause and restarted with the full delay in onResume, so leaving and returning
 * restarts the whole wait.
 */
package com.prisatec.android.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prisatec.android.R;
import com.prisatec.android.binding.ImageTextBaseBinding;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.home.activity.HomeActivity;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.widget.BannerActionHelper;

public class SplashBannerActivity extends BaseActivity<ImageTextBaseBinding> {

    /**
     * Wait used when no banner is stored.
     */
    private long delayMillis = 3000;
    Handler handler = new Handler();


    @Override
    protected void initView() {
        initStatusBar();


        if (null != AppPrefs.getInstance().getSplashBannerInfo()) {
            // Duration is in seconds, e.g. 5 gives 5000 ms.
            delayMillis = AppPrefs.getInstance().getSplashBannerInfo().getDuration() * 1000;

            if (!TextUtils.isEmpty(AppPrefs.getInstance().getSplashBannerInfo().getTitle()) &&
                    !TextUtils.isEmpty(AppPrefs.getInstance().getSplashBannerInfo().getLink())
            ) {
                binding.text.setVisibility(View.VISIBLE);
                binding.text.setText(AppPrefs.getInstance().getSplashBannerInfo().getTitle());
            } else {
                binding.text.setVisibility(View.GONE);
            }
            Glide.with(binding.icon)
                    .load(AppPrefs.getInstance().getSplashBannerInfo().getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DeviceUtils.dpToPx(1))).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(binding.icon);

        }
        // onResume clears pending callbacks before posting its own, so at most one timer stays
        // queued after a resume.
        handler.postDelayed(() -> {
            onDelayFinished();
        }, delayMillis);

        binding.icon.setOnClickListener(this::onAdClick);
        // Tapping the title runs the same link action as the image, not a plain skip to home.
        binding.text.setOnClickListener(this::onSkipClick);


    }

    private void onDelayFinished() {
        goHome();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.splash_banner_activity;
    }

    private void onAdClick(View view) {
        openAdAndFinish();
    }

    private void onSkipClick(View view) {
        openAdAndFinish();
    }

    private void openAdAndFinish() {
        // Without a stored link a tap does nothing and the home timer keeps running.
        if (null != AppPrefs.getInstance().getSplashBannerInfo() &&
                !TextUtils.isEmpty(AppPrefs.getInstance().getSplashBannerInfo().getLink())) {

            if (handler != null) {
                // Cancels the timer first so that goHome does not also start HomeActivity after
                // the link opens.
                handler.removeCallbacksAndMessages(null);
            }
            BannerActionHelper.open(this, AppPrefs.getInstance().getSplashBannerInfo().getLink());
            finish();
        }
    }

    private void goHome() {
        startActivity(new Intent(this, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("content",getIntent().getStringExtra("content")));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the timer from navigating while the screen is hidden.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // Restarts with the full delay, not the time that was left.
            handler.postDelayed(this::onDelayFinished, delayMillis);
        }
    }
}
