/*
 * Callback reporting a selected view together with its position.
 */
package com.prisatec.android.ui.me.view;

import android.view.View;

public interface OnItemSelectedListener {

    void onItemSelected(View view, int position);

}
