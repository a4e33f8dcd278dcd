package com.prisatec.android.zego.ui;

/**
 * The video call screen under the name the home and details screens check; LiveActivity is the
 * screen, and its isActive flag is the one read through this name.
 */
public class VideoCallActivity extends LiveActivity {
}
