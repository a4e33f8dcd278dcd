/*
 * Keeps at most one bubble view in the window manager. show builds it from the room and name in
 * FloatViewState and adds it; hide removes it and clears the field so a later show can build a new
 * one. The bubble uses the application context so it outlives the activity that asked for it, and
 * it sits as an overlay at the screen's end edge, centred vertically.
 */
package com.prisatec.android.ui.audio.floatview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.prisatec.android.R;
import com.prisatec.android.network.model.RoomInfo;
import com.prisatec.android.ui.audio.AudioRoomActivity;

/**
 * The floating bubble over other screens that shows the room the user left without exiting; a
 * tap goes back into the room.
 */
public class FloatWindow {
    private static final FloatWindow INSTANCE = new FloatWindow();
    private TextView view;

    public static FloatWindow getInstance() {
        return INSTANCE;
    }

    public void show(Context context) {
        RoomInfo room = FloatViewState.getInstance().getRoom();
        // Does nothing when a bubble is already up or no room is active, so repeated shows never
        // stack views.
        if (view != null || room == null) return;
        Context app = context.getApplicationContext();
        view = new TextView(app);
        view.setId(R.id.float_room);
        view.setText(FloatViewState.getInstance().getRoomName());
        view.setTextColor(app.getResources().getColor(R.color.float_room_text));
        view.setBackgroundResource(R.drawable.float_room_bg);
        view.setPadding(24, 16, 24, 16);
        // The room id is taken when the bubble is built, but the name is read from the state when
        // it is tapped.
        view.setOnClickListener(v -> AudioRoomActivity.start(app, room.getRoomId(), FloatViewState.getInstance().getRoomName()));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).addView(view, params);
    }

    public void hide() {
        if (view == null) return;
        ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).removeViewImmediate(view);
        view = null;
    }
}
