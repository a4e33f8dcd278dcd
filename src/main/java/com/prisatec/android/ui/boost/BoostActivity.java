/*
 * A screen with a back button and a boost button; a tap on boost sends boostValue to the server
 * with a fresh nonce and time. On code 200 it posts the user-update event and closes. On any other
 * code it shows the error toast for that code, and on a failed call it shows the toast for code
 * 1000. Subclasses can override boostValue to ask for another state.
 */
package com.prisatec.android.ui.boost;

import android.content.Context;
import android.content.Intent;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.RxUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns the boost on: the user's card is put forward in other users' decks.
 */
public class BoostActivity extends BaseActivity {

    private Disposable boostDisposable;

    public static void start(Context context) {
        // NEW_TASK lets the screen start from a context that is not an activity, such as the
        // application.
        context.startActivity(new Intent(context, BoostActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boost;
    }

    /**
     * The boost state this screen asks the server for.
     */
    protected int boostValue() {
        return 1;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_boost).setOnClickListener(v -> updateBoost());
    }

    private void updateBoost() {
        boostDisposable = ApiClient.getApi().supportBoost(UUID.randomUUID().toString(), System.currentTimeMillis(), boostValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only 200 counts as success; for example, a 500 reply keeps the screen open
                    // and shows the toast for 500.
                    if (response.getCode() == 200) {
                        // The Me tab reloads the user, whose boost state the deck's rocket shows.
                        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
                        finish();
                    } else {
                        InAppToastHelper.showErrorToast(response.getCode());
                    }
                }, e -> InAppToastHelper.showErrorToast(1000));
    }

    @Override
    protected void onDestroy() {
        // Disposing on destroy keeps a late answer from calling finish or showing a toast for a
        // screen that has closed.
        RxUtils.dispose(boostDisposable);
        super.onDestroy();
    }
}
