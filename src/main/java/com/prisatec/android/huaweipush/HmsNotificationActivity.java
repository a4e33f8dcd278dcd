/*
 * Logs every extra in the launching intent, then restarts the app at SplashActivity in a fresh
 * task, carrying over only the "content" string, and closes itself.
 */
package com.prisatec.android.huaweipush;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cloud.im.util.IMLogger;
import com.prisatec.android.ui.SplashActivity;

public class HmsNotificationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle data = getIntent().getExtras();
        if (data != null) {
            IMLogger.debug("notify", "hms bundle");
            for (String key : data.keySet()) {
                // Bundle.getString yields null for non-string values, so such keys log as null.
                IMLogger.debug("notify", "hms data from push, "+ key + " = "+ data.getString(key));
            }
        }

        // Together, these flags empty the existing task, leaving SplashActivity as its only
        // activity.
        startActivity(new Intent(this, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("content", getIntent().getStringExtra("content")));
        finish();
    }
}
