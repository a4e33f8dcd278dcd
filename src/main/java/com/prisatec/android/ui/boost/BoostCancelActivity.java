/*
 * A BoostActivity variant with its own layout and a boost value of 0; start adds
 * FLAG_ACTIVITY_NEW_TASK so a Context that is not an Activity can launch it.
 */
package com.prisatec.android.ui.boost;

import android.content.Context;
import android.content.Intent;

import com.prisatec.android.R;

/**
 * Turns a running boost off.
 */
public class BoostCancelActivity extends BoostActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, BoostCancelActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boost_cancel;
    }

    @Override
    protected int boostValue() {
        return 0;
    }
}
