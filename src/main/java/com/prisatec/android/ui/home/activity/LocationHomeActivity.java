/*
 * BaseActivity whose layout hosts a single FollowFragment in its fragment container; start adds
 * FLAG_ACTIVITY_NEW_TASK so any Context can open it.
 */
package com.prisatec.android.ui.home.activity;

import android.content.Context;
import android.content.Intent;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.ui.home.fragment.FollowFragment;

/**
 * The nearby users on a screen of their own, opened from the hot deck.
 */
public class LocationHomeActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LocationHomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_new_location;
    }

    @Override
    protected void initView() {
        // Uses replace rather than add, so a repeated initView call leaves one fragment in the
        // container instead of stacking them.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new FollowFragment()).commit();
    }
}
