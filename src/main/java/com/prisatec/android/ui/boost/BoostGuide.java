package com.prisatec.android.ui.boost;

import com.prisatec.android.SocialApplication;

/**
 * Explains the boost badge of a card: the boost screen tells what it does and offers it.
 */
public class BoostGuide {
    public static void show() {
        BoostActivity.start(SocialApplication.getAppContext());
    }
}
