/*
 * Shows the given photo URLs in a ViewPager opened at the given index, and finishes on a photo tap
 * or on the back image. The position field holds the last selected page, so each page change posts
 * its distance from that page as the step and then moves the field forward. start hands the
 * caller's transition options to startActivity.
 */
package com.prisatec.android.ui.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.ViewPager;

import com.prisatec.android.R;
import com.prisatec.android.ui.details.adapter.PhotoAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;

/**
 * A profile's photos full screen. Each page change is posted as a PhotoSelectEvent, so the
 * profile behind shows the same photo on return.
 */
public class DetailsPhotosActivity extends AppCompatActivity {

    private static final String URLS = "URLS";
    private static final String POSITION = "POSITION";

    /**
     * Page shown before the current change; it starts as the launch index, or 0 when the extra is
     * missing.
     */
    private int position;

    public static void start(Activity activity, String[] urls, int position, ActivityOptionsCompat options) {
        Intent intent = new Intent(activity, DetailsPhotosActivity.class);
        intent.putExtra(URLS, urls);
        intent.putExtra(POSITION, position);
        activity.startActivity(intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_photos);
        position = getIntent().getIntExtra(POSITION, 0);
        ViewPager viewPager = findViewById(R.id.viewPager);
        PhotoAdapter adapter = new PhotoAdapter(Arrays.asList(getIntent().getStringArrayExtra(URLS)));
        adapter.setOnItemClickListener(page -> finish());
        viewPager.setAdapter(adapter);
        // Set before the listener is added, so opening at the launch index posts no event.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                // Signed distance: from page 2 to 5 the step is 3, then back to 4 it is -1. The
                // post must come before position is updated, or every step would be 0.
                EventBus.getDefault().post(new PhotoSelectEvent(page - position));
                position = page;
            }
        });
        findViewById(R.id.backImage).setOnClickListener(v -> finish());
    }
}
