/*
 * Edits the signed-in user's nickname and about text, prefilled from the stored user. Save sends
 * two requests in sequence: the nickname update first, then the about text only if that update
 * returns 200. Any other code aborts the chain as an error. When both succeed, it posts the
 * user-info refresh event and closes. A non-200 second answer shows a toast with its code, and any
 * error shows a toast with a fixed code.
 */
package com.prisatec.android.ui.me.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.me.bean.UserInfo;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.RxUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Edits the user's name and about text; the Me tab reloads the profile after a save.
 */
public class MeEditorActivity extends BaseActivity {

    private EditText nameEdit;
    private EditText aboutEdit;
    private Disposable saveDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.me_editor_activity;
    }

    @Override
    protected void initView() {
        // Reads the stored user directly, so this screen expects a signed-in user to be stored.
        UserInfo user = AppPrefs.getInstance().getUserInfo();
        nameEdit = findViewById(R.id.et_name);
        aboutEdit = findViewById(R.id.et_about);
        nameEdit.setText(user.getNickname());
        aboutEdit.setText(user.getIntroduction());
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        String name = nameEdit.getText().toString().trim();
        // The name is trimmed first, so a blank or whitespace-only name makes the save do nothing.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // The about text is sent untrimmed and may be empty.
        String about = aboutEdit.getText().toString();
        // Only the name slot of updateInfo is filled here; the other slots are passed as null.
        saveDisposable = ApiClient.getApi().updateInfo(null, null, name, null, null, UUID.randomUUID().toString(), System.currentTimeMillis())
                .flatMap(response -> {
                    if (response.getCode() != 200) {
                        // Throwing inside flatMap turns the first failure into an error, so the
                        // about request is skipped and the error toast shows.
                        throw new Exception("updateInfo failed: " + response.getCode());
                    }
                    return ApiClient.getApi().profileMeAbout(UUID.randomUUID().toString(), System.currentTimeMillis(), about);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
                        finish();
                    } else {
                        InAppToastHelper.showErrorToast(response.getCode());
                    }
                }, e -> InAppToastHelper.showErrorToast(1000));
    }

    @Override
    protected void onDestroy() {
        RxUtils.dispose(saveDisposable);
        super.onDestroy();
    }
}
