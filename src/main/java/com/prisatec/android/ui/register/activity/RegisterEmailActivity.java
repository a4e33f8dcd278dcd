/*
 * Sends the trimmed text of one field to the server as the user's e-mail and closes on a 200
 * response. A blank field sends nothing. Any other response, or a network error, shows the error
 * toast and keeps the screen open.
 */
package com.prisatec.android.ui.register.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.prisatec.android.R;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.util.InAppToastHelper;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Saves an e-mail address to the user's account.
 */
public class RegisterEmailActivity extends AppCompatActivity {
    private Disposable disposable;

    public static void start(Context context, int from) {
        context.startActivity(new Intent(context, RegisterEmailActivity.class).putExtra("from", from));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_email_activity);
        EditText email = findViewById(R.id.register_email);
        findViewById(R.id.register_save).setOnClickListener(v -> {
            // Trimmed first, so a field of only spaces counts as empty.
            String text = email.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                // The e-mail comes before the request id and timestamp here. Errors are routed
                // into onSaved with null so they share the toast path.
                disposable = ApiClient.getApi().addEmail(text, UUID.randomUUID().toString(), System.currentTimeMillis())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSaved, e -> onSaved(null));
            }
        });
    }

    private void onSaved(ApiResponse<String> response) {
        // null, as passed on error, and any code other than 200 both lead to the toast.
        if (response != null && response.getCode() == 200) {
            finish();
        } else {
            InAppToastHelper.showToast(false, getString(R.string.service_error), R.drawable.icon_new_fault);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops a pending response so onSaved cannot run after destroy.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
