/*
 * Keeps a single shared text trace of the current call: start clears it and writes a header, each
 * step or result adds a key=value pair with a time or code, and setFinishReason adds the reason
 * and logs the whole trace. The trace is not cleared at finish, only by the next start or restart,
 * so steps added after a finish join the old trace.
 */
package com.cloud.im.socket;

import com.cloud.im.model.mediacall.CallResultCode;
import com.cloud.im.util.IMLogger;

/**
 * Follows one call or live video through its steps (UI, IM signalling, live-video SDK) and logs
 * its course when it finishes.
 */
public class IMSTracker {

    public enum Step {
        Live_From_UI_Start, Live_From_ZEGO_Login, Live_From_ZEGO_Push, Live_From_IM_Start, Live_From_ZEGO_Pull, Live_From_UI_Connected,
        Live_To_UI_Start, Live_To_ZEGO_Login, Live_To_ZEGO_Push, Live_To_IM_Accept, Live_To_ZEGO_Pull, Live_To_UI_Connected,
        Video_From_UI_Start, Video_From_ZEGO_Login, Video_From_ZEGO_Push, Video_From_IM_Start, Video_From_ZEGO_Pull, Video_From_UI_Connected,
        Video_To_UI_Start, Video_To_UI_Accept, Video_To_ZEGO_Login, Video_To_ZEGO_Push, Video_To_IM_Accept, Video_To_ZEGO_Pull, Video_To_UI_Connected
    }

    public enum FinishReason {
        Error_INSUFFICIENT_BALANCE, Error_OTHER_BUSY, Error_CANCEL, Error_END, Error_OTHER,
        Decline, DeclineBy, Cancel, CancelBy, Close, CloseBy, NetFail, ExitLive, KickOut, PullFail, NoFace
    }

    private static final IMSTracker INSTANCE = new IMSTracker();

    private final StringBuilder course = new StringBuilder();

    public static IMSTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Example: start(false, true, 42) writes "video from 42", dropping whatever was there.
     */
    public synchronized void start(boolean live, boolean passive, long peer) {
        course.setLength(0);
        course.append(live ? "live" : "video").append(passive ? " from " : " to ").append(peer);
    }

    /**
     * Starts over for a new peer; keepRoom keeps the steps so far.
     */
    public synchronized void restart(boolean live, boolean passive, long peer, boolean keepRoom) {
        // Read before start clears the builder, e.g. keepRoom turns "live to 7, room=r1" into
        // "live to 9 after [live to 7, room=r1]".
        String before = course.toString();
        start(live, passive, peer);
        if (keepRoom) {
            course.append(" after [").append(before).append(']');
        }
    }

    public void trackStep(Step step) {
        // Appends the step name with the current wall-clock ms, e.g. ", Video_To_UI_Start=<ms>".
        add(step.name(), System.currentTimeMillis());
    }

    public void setRoomId(String roomId) {
        add("room", roomId);
    }

    public void setStreamId(String streamId) {
        add("stream", streamId);
    }

    public void setStartTime(long time) {
        add("start", time);
    }

    public void setLoginResult(int code) {
        add("login", code);
    }

    public void setPublishResult(int code) {
        add("publish", code);
    }

    public void setPlayResult(int code) {
        add("play", code);
    }

    public void setConnectedTime(long time) {
        add("connected", time);
    }

    public synchronized void setFinishReason(FinishReason reason) {
        add("finish", reason);
        // Logged while the lock is held, so no other step can slip in between the reason and the
        // log line.
        IMLogger.info("call track", course.toString());
    }

    /**
     * Maps the four listed codes to their Error_ reasons; null and any other code give
     * Error_OTHER.
     */
    public FinishReason toFinishReason(CallResultCode error) {
        if (error == null) {
            return FinishReason.Error_OTHER;
        }
        switch (error) {
            case INSUFFICIENT_BALANCE:
                return FinishReason.Error_INSUFFICIENT_BALANCE;
            case OTHER_BUSY:
                return FinishReason.Error_OTHER_BUSY;
            case MEDIA_CALL_CANCEL:
                return FinishReason.Error_CANCEL;
            case MEDIA_CALL_END:
                return FinishReason.Error_END;
            default:
                return FinishReason.Error_OTHER;
        }
    }

    /**
     * Every write goes through here under the instance lock, so appends from different threads do
     * not interleave mid-pair.
     */
    private synchronized void add(String key, Object value) {
        course.append(", ").append(key).append('=').append(value);
    }
}
