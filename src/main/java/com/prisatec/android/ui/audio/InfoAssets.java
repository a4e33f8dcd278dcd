package com.prisatec.android.ui.audio;

import com.prisatec.android.R;

/**
 * Icons of the guessing game rules, by item id 1 to 4.
 */
public class InfoAssets {
    public static final int[] icons = {R.drawable.z1, R.drawable.z2, R.drawable.z3, R.drawable.z4};
}
