/*
 * Implements c_2 on top of a support Fragment, so the context, activity starts and rationale
 * checks all go through that fragment. Results of activities started for a result come back to the
 * fragment's onActivityResult.
 */
package com.yanzhenjie.permission.f;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

/**
 * <p>支持Fragment.</p>
 */
public class d_2 extends c_2 {

    private Fragment a;

    public d_2(Fragment fragment) {
        this.a = fragment;
    }

    /**
     * getContext returns null while the fragment is not attached, so callers get null then.
     */
    @Override
    public Context a() {
        return a.getContext();
    }

    @Override
    public void a(Intent intent) {
        a.startActivity(intent);
    }

    @Override
    public void a(Intent intent, int requestCode) {
        a.startActivityForResult(intent, requestCode);
    }


    @Override
    public boolean a(String permission) {
        // If SDK and version < 23, return false, because no rational.
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        return a.shouldShowRequestPermissionRationale(permission);
    }
}
