package com.prisatec.android.ui.audio.helper;

import android.app.Activity;

import com.prisatec.android.network.model.RoomInfo;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.audio.floatview.FloatViewState;
import com.prisatec.android.zego.manager.LivePublisher;
import com.prisatec.android.zego.stream.LiveStreamManager;
import com.prisatec.android.zego.ui.LiveActivity;
import com.prisatec.android.zego.ui.VoiceCallActivity;

/**
 * Entering a voice room, and getting back its voice after a call took the SDK.
 */
public class AudioRoomHelper {

    /** No room during a call. */
    public static boolean canEnter(Activity activity) {
        return !LiveActivity.isActive && !VoiceCallActivity.isActive;
    }

    /** Logs back into the room and, when the user holds a seat, publishes the user's voice again. */
    public static void restoreRoom(String roomId, RoomInfo room) {
        LiveStreamManager.getInstance().loginRoom(roomId, 1, (errorCode, streams) -> {
            if (errorCode == 0 && FloatViewState.getInstance().isSeated()) {
                LivePublisher.getInstance().publishStream(String.valueOf(AppPrefs.getInstance().getUin()), "", 0);
            }
        });
    }
}
