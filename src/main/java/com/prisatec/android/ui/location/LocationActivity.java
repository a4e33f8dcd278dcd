/*
 * Asks the user to allow location before entering the home screen. It shows the saved avatar
 * cropped to a circle and an SVGA animation. Cancel logs an analytics event and opens
 * HomeActivity, while Allow logs an event and requests the runtime location permission group. Only
 * when the permission is granted does it open HomeActivity and finish this screen.
 */
package com.prisatec.android.ui.location;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.runtime.Permission;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.binding.LocationBinding;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.home.activity.HomeActivity;
import com.prisatec.android.util.SvgaLoader;

import java.util.List;

public class LocationActivity extends BaseActivity<LocationBinding> {
    @Override
    protected void initView() {
        setupWindow();
        String icon = AppPrefs.getInstance().getUserInfo().getAvatar();
        // AUTOMATIC lets Glide pick the disk-cache strategy for the remote avatar, and circleCrop
        // shapes it as a round image.
        Glide.with(mBinding.ivAvatar).load(icon).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).circleCrop()).into(mBinding.ivAvatar);
        SvgaLoader.load("location.svga", mBinding.svgaLocation);
        mBinding.btnCancel.setOnClickListener(this::onCancelClick);
        mBinding.btnAllow.setOnClickListener(this::onAllowClick);
    }

    private void onCancelClick(View view) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "location_cancel");
        // Unlike the granted path, cancel does not call finish here.
        HomeActivity.start(LocationActivity.this);
    }

    private void onAllowClick(View view) {
        MobclickAgent.onEvent(SocialApplication.getAppContext(), "location_allow");
        requestPermission();
    }

    /**
     * AndPermission asks for the whole LOCATION group at once; the outcome arrives on
     * onPermissionGranted or onPermissionDenied with the affected permission names.
     */
    private void requestPermission() {
        com.yanzhenjie.permission.AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(this::onPermissionGranted)
                .onDenied(LocationActivity::onPermissionDenied)
                .start();
    }

    /**
     * A denial leaves the user on this screen, where either button can be pressed again.
     */
    private static void onPermissionDenied(List<String> list) {

    }

    private void onPermissionGranted(List<String> list) {
        goHomeAndFinish();
    }

    private void goHomeAndFinish() {
        HomeActivity.start(this);
        finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
