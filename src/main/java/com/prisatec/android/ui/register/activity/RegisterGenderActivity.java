/*
 * Registers the account from the gender screen. A tap on male or female stores 1 or 2 in the
 * shared RegisterInfo, then sends one register request built from RegisterInfo, the AppPrefs
 * attribution values and the device channel. The request runs on an io thread and its result
 * returns on the main thread. Success saves the login state in AppPrefs and restarts into
 * HomeActivity; an error, or a non-200 or empty response, only hides the loading dialog and shows
 * a toast.
 */
package com.prisatec.android.ui.register.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prisatec.android.R;
import com.prisatec.android.binding.RegisterGenderActivityBinding;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.home.activity.HomeActivity;
import com.prisatec.android.ui.register.bean.RegisterData;
import com.prisatec.android.ui.register.bean.RegisterInfo;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.widget.LoadingDialog;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Last register step: the gender; then the account is registered with what the steps collected,
 * and the token and user land in AppPrefs as after a sign-in.
 */
public class RegisterGenderActivity extends AppCompatActivity {
    private LoadingDialog loadingDialog;
    /**
     * Latest register subscription, kept so that onDestroy can dispose it and no callback reaches
     * a destroyed activity.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RegisterGenderActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.register_gender_activity);
        loadingDialog = LoadingDialog.newInstance(getSupportFragmentManager());
        binding.getRoot().findViewById(R.id.register_male).setOnClickListener(v -> register(1));
        binding.getRoot().findViewById(R.id.register_female).setOnClickListener(v -> register(2));
    }

    private void register(int gender) {
        RegisterInfo info = RegisterInfo.getInstance();
        // The gender goes into the shared RegisterInfo before the request, so it stays there even
        // if the request fails.
        info.gender = gender;
        AppPrefs prefs = AppPrefs.getInstance();
        loadingDialog.showDialog();
        // Age and gender are sent as strings, so age 25 becomes "25". Each call adds a fresh
        // random UUID and the current time in milliseconds.
        disposable = ApiClient.getApi().requestRegister(info.openId, info.loginType, info.email, prefs.getStatusValue(),
                        prefs.getMediaSource(), prefs.getCampaign(), info.userName, String.valueOf(info.age),
                        String.valueOf(gender), null, DeviceUtils.getChannelName(this), UUID.randomUUID().toString(),
                        System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRegistered, e -> onFailed());
    }

    private void onRegistered(ApiResponse<RegisterData> response) {
        loadingDialog.dismissAllowingStateLoss();
        // A response that arrives with a code other than 200, or with no data, is handled the same
        // as a network error.
        if (response.getCode() != 200 || response.getData() == null) {
            onFailed();
            return;
        }
        // Login state is written before HomeActivity starts, so the new screen already finds the
        // token and user.
        AppPrefs.getInstance().setNeedLogin(false);
        AppPrefs.getInstance().setToken(response.getData().getToken());
        AppPrefs.getInstance().setUserInfo(response.getData().getUser());
        // NEW_TASK with CLEAR_TASK empties the task, which removes the register screens from the
        // back stack.
        startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    private void onFailed() {
        loadingDialog.dismissAllowingStateLoss();
        InAppToastHelper.showToast(false, getString(R.string.service_error), R.drawable.icon_new_fault);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
