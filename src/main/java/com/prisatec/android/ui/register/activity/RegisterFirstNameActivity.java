/*
 * Takes a trimmed, non-blank name, stores it in the shared RegisterInfo and moves on to the
 * birthday step. This activity is not finished, so Back returns here.
 */
package com.prisatec.android.ui.register.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.prisatec.android.R;
import com.prisatec.android.ui.register.bean.RegisterInfo;

/**
 * First register step, after the server answered that it does not know the account: the name.
 */
public class RegisterFirstNameActivity extends AppCompatActivity {

    public static void start(Context context, int from) {
        context.startActivity(new Intent(context, RegisterFirstNameActivity.class).putExtra("from", from));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_first_name_activity);
        EditText name = findViewById(R.id.register_name);
        findViewById(R.id.register_next).setOnClickListener(v -> {
            String text = name.getText().toString().trim();
            // Blank or all-space input does nothing on tap, and no message is shown.
            if (!TextUtils.isEmpty(text)) {
                // Stored before navigating, so later steps read it from the same singleton.
                RegisterInfo.getInstance().userName = text;
                startActivity(new Intent(this, RegisterBirthdayActivity.class));
            }
        });
    }
}
