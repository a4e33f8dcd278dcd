package com.prisatec.android.ui.audio;

import com.prisatec.android.R;

/**
 * Icons of the slot machine rules: section titles and odds-table lines, in order.
 */
public class GameAssets {
    public static final int[] titleIcons = {R.drawable.z1, R.drawable.z2, R.drawable.z3, R.drawable.z4};
    public static final int[] contentIcons = {R.drawable.z3, R.drawable.z4, R.drawable.z5, R.drawable.z6};
}
