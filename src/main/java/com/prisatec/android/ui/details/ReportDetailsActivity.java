/*
 * Report screen: the reason radio group maps to a report type, and that type goes to the addReport
 * call with the trimmed description, the user id from the launch intent, a random request id and
 * the current time. The request runs on the IO scheduler and its answer is handled on the main
 * thread. On success the screen shows a toast and closes; an unsuccessful answer or an error shows
 * a service error toast and keeps the form open.
 */
package com.prisatec.android.ui.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.prisatec.android.R;
import com.prisatec.android.base.common.utils.ResponseUtils;
import com.prisatec.android.network.ApiClient;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The report form: a reason (reportType 1 to 4) and a description, sent for the reported user.
 */
public class ReportDetailsActivity extends AppCompatActivity {

    private static final String USER_ID = "USER_ID";

    public static void start(Context context, long userId) {
        Intent intent = new Intent(context, ReportDetailsActivity.class);
        // A context that is not an Activity has no task to start into, so NEW_TASK is needed
        // there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_details);
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        findViewById(R.id.submitButton).setOnClickListener(v -> submit());
    }

    /**
     * Maps the checked button to a type: spam 1, fake 2, abuse 3. Any other id, including -1 when
     * nothing is checked, falls through to 4.
     */
    private int getReportType() {
        int checked = ((RadioGroup) findViewById(R.id.reasonGroup)).getCheckedRadioButtonId();
        if (checked == R.id.reasonSpam) {
            return 1;
        } else if (checked == R.id.reasonFake) {
            return 2;
        } else if (checked == R.id.reasonAbuse) {
            return 3;
        }
        return 4;
    }

    private void submit() {
        String description = ((EditText) findViewById(R.id.descriptionEdit)).getText().toString().trim();
        // A missing user id extra is sent as 0.
        ApiClient.getApi().addReport(getIntent().getLongExtra(USER_ID, 0), description, getReportType(),
                UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (ResponseUtils.isSuccess(response)) {
                        Toast.makeText(this, R.string.report_sent, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(this, R.string.service_error, Toast.LENGTH_SHORT).show();
                    }
                }, error -> Toast.makeText(this, R.string.service_error, Toast.LENGTH_SHORT).show());
    }
}
