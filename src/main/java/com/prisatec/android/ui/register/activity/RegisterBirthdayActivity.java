/*
 * Shows a date picker capped at today and preset to the same day 18 years ago. On Next it turns
 * the chosen date into whole years of age, stores that in the shared RegisterInfo and opens the
 * gender step.
 */
package com.prisatec.android.ui.register.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prisatec.android.R;
import com.prisatec.android.binding.RegisterBirthdayActivityBinding;
import com.prisatec.android.ui.register.bean.RegisterInfo;

import java.util.Calendar;

/**
 * Second register step: the birthday, sent as the age in years.
 */
public class RegisterBirthdayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RegisterBirthdayActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.register_birthday_activiy);
        DatePicker picker = binding.getRoot().findViewById(R.id.register_birthday);
        Calendar today = Calendar.getInstance();
        picker.setMaxDate(today.getTimeInMillis());
        // Keeps today's month and day and moves back 18 years.
        picker.updateDate(today.get(Calendar.YEAR) - 18, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        binding.getRoot().findViewById(R.id.register_next).setOnClickListener(v -> {
            // Both months are zero-based, as Calendar and DatePicker both use them, so they
            // compare directly.
            int age = today.get(Calendar.YEAR) - picker.getYear();
            if (today.get(Calendar.MONTH) < picker.getMonth()
                    || today.get(Calendar.MONTH) == picker.getMonth() && today.get(Calendar.DAY_OF_MONTH) < picker.getDayOfMonth()) {
                // If the birthday has not come yet this year, one year comes off: a year gap of 24
                // with the picked month after the current one gives 23.
                age--;
            }
            RegisterInfo.getInstance().age = age;
            startActivity(new Intent(this, RegisterGenderActivity.class));
        });
    }
}
