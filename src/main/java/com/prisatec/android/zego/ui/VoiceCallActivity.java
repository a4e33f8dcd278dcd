/*
 * Carries a voice call over two channels: IM call signals through MediaCallManager and
 * callListener, and audio through the live-room SDK. An outgoing call joins the room at once; once
 * its own stream is published it rings the peer, and on onConnected it plays the callee's stream
 * and starts the clock. An incoming call joins on accept; when publishing succeeds it plays the
 * caller's stream, and when playing succeeds it sends the accept, after which onConnected starts
 * the clock. onDestroy removes the listener, logs out of the room, clears the in-call flag and
 * resets isActive.
 */
package com.prisatec.android.zego.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.ImClient;
import com.cloud.im.adapter.IMMediaCallAdapter;
import com.cloud.im.call.MediaCallManager;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.MediaCallState;
import com.cloud.im.model.mediacall.MediaCallType;
import com.prisatec.android.R;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.binding.ActivityAudioCallBinding;
import com.prisatec.android.network.model.HomeCard;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.message.MessageModelConverter;
import com.prisatec.android.widget.ToastHelper;
import com.prisatec.android.zego.manager.LivePlayer;
import com.prisatec.android.zego.manager.LivePublisher;
import com.prisatec.android.zego.manager.StreamControlManager;
import com.prisatec.android.zego.stream.LiveStreamManager;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The one-to-one voice call: an outgoing call rings the peer over IM, an incoming one offers
 * accept and decline. Each side publishes its own uid's stream in the call's room and plays the
 * peer's; the clock runs from the connect until either side hangs up or the allowed time is over.
 */
public class VoiceCallActivity extends BaseActivity<ActivityAudioCallBinding> {
    /**
     * Static and volatile so that other classes can read whether a voice call screen exists; it is
     * true from initView until onDestroy.
     */
    public static volatile boolean isActive;
    private final Handler handler = new Handler();
    /**
     * Formats elapsed milliseconds as minutes and seconds once initView sets UTC: 65000 gives
     * "01:05". Past an hour the minutes wrap, so 3605000 gives "00:05".
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
    private HomeCard callee;
    private IMMessage peer;
    /**
     * True when the call came in from the peer, false when the user placed it.
     */
    private boolean isPassive;
    /**
     * Allowed call length in milliseconds, taken from the intent and replaced by info.duration on
     * connect; 0 or less means the clock never hangs up by itself.
     */
    private long duration;
    /**
     * The room both sides log into; it goes out with every call signal.
     */
    private String roomId;
    /**
     * Elapsed call time shown by the clock; hangUp sends it to endMediaCall cast to int.
     */
    private long callMillis;
    /**
     * Set once in showConnected; it blocks a repeated onConnected and picks end, decline or cancel
     * in hangUp.
     */
    private boolean connected;
    private boolean micOn = true;
    private final IMMediaCallAdapter callListener = new IMMediaCallAdapter() {
        @Override
        public void onConnected(IMMediaCallConnectInfo info) {
            // Ignores connect info for other media types and any connect after the first.
            if (info.mediaType != MediaCallType.VOICE || connected) return;
            duration = info.duration;
            // Only the caller starts playing here. The callee's play already succeeded before it
            // accepted, and each side's stream id is its own uid.
            if (!isPassive) LivePlayer.getInstance().startPlaying(String.valueOf(callee.getUid()), null);
            showConnected();
        }

        @Override
        public void onFinished(IMMediaCallFinishInfo info) {
            // Finish signals from any uin other than the callee are ignored. DECLINE_BY maps to
            // the declined toast, END to the ended toast, and any other finish type to the
            // canceled toast.
            if (info.fromUin != callee.getUid()) return;
            end(info.finishType == MediaCallState.DECLINE_BY ? R.string.toast_call_declined
                    : info.finishType == MediaCallState.END ? R.string.toast_call_ended : R.string.toast_call_canceled);
        }

        @Override
        public void onError(IMMediaCallErrorInfo info) {
            // Any IM call error closes the screen without sending a call signal of its own.
            end(R.string.toast_call_ended);
        }
    };
    private final Runnable clock = new Runnable() {
        @Override
        public void run() {
            // The check comes before the display. With duration 3000 the ticks show 00:00 to
            // 00:03, since 3000 is not greater than 3000, and the tick at callMillis 4000 hangs
            // up.
            if (duration > 0 && callMillis > duration) {
                hangUp();
                return;
            }
            binding.tvCallTime.setText(timeFormat.format(new Date(callMillis)));
            callMillis += 1000;
            // Reposts itself every second on the handler's thread until end or onDestroy removes
            // it.
            handler.postDelayed(this, 1000);
        }
    };

    public static void start(Context context, HomeCard callee, boolean isPassive, long duration) {
        Intent intent = new Intent(context, VoiceCallActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on
        // Android.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The keys USER, IS_PASSIVE and DURATION are read back in readIntentExtras, and the callee
        // travels as a Serializable.
        intent.putExtra("USER", callee);
        intent.putExtra("IS_PASSIVE", isPassive);
        intent.putExtra("DURATION", duration);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_call;
    }

    @Override
    protected void readIntentExtras() {
        callee = (HomeCard) getIntent().getSerializableExtra("USER");
        isPassive = getIntent().getBooleanExtra("IS_PASSIVE", false);
        // A missing DURATION extra becomes 0, which means no time limit.
        duration = getIntent().getLongExtra("DURATION", 0);
        // The IM model of the callee that goes with every call signal.
        peer = MessageModelConverter.toImModel(callee);
        // An incoming call uses the room the caller made. An outgoing call makes its own room from
        // its uin and the time: uin 42 at millis 5000 gives "42_5000".
        roomId = isPassive ? callee.getRoomId() : AppPrefs.getInstance().getUin() + "_" + System.currentTimeMillis();
    }

    @Override
    protected void initView() {
        isActive = true;
        // UTC keeps a millisecond count formatted as a Date from gaining a local time-zone offset.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Glide.with(this).load(callee.getAvatar()).apply(new RequestOptions().circleCrop().placeholder(R.drawable.pla_hp)).into(binding.ivAvatar);
        binding.tvNickname.setText(callee.getNickname());
        binding.tvStatus.setText(isPassive ? R.string.tv_incoming_voice_call : R.string.tv_voice_calling);
        binding.btnAccept.setVisibility(isPassive ? View.VISIBLE : View.GONE);
        binding.btnDecline.setVisibility(isPassive ? View.VISIBLE : View.GONE);
        binding.btnHangUp.setVisibility(isPassive ? View.GONE : View.VISIBLE);
        binding.btnMute.setVisibility(View.GONE);
        binding.btnAccept.setOnClickListener(v -> accept());
        binding.btnDecline.setOnClickListener(v -> hangUp());
        binding.btnHangUp.setOnClickListener(v -> hangUp());
        // Flips micOn and applies it; the button shows selected while the microphone is off.
        binding.btnMute.setOnClickListener(v -> { StreamControlManager.getInstance().setAudioEnabled(micOn = !micOn); v.setSelected(!micOn); });
        // The listener is added before joinRoom, so it is in place before any call signal can be
        // sent; onDestroy removes it.
        ImClient.getInstance().addListener(callListener);
        // The caller joins at once, while the callee waits for accept.
        if (!isPassive) joinRoom();
    }

    private void accept() {
        binding.btnAccept.setVisibility(View.GONE);
        joinRoom();
    }

    /** Logs into the call's room and publishes the user's own voice; the rest follows the SDK's answers. */
    private void joinRoom() {
        // Voice only: the camera goes off, and the microphone and speaker go on.
        StreamControlManager.getInstance().enableCamera(false);
        StreamControlManager.getInstance().enableMicrophone(true);
        StreamControlManager.getInstance().enableSpeaker(true);
        // The callbacks are set before login, so the publish and play state updates of this call
        // reach this screen.
        LivePublisher.getInstance().setPublisherCallback(new PublishCallback());
        LivePlayer.getInstance().setPlayerCallback(new PlayCallback());
        LiveStreamManager.getInstance().loginRoom(roomId, 1, (errorCode, streams) -> {
            // Error code 0 means the login succeeded, and then the user publishes under their own
            // uin. Any other code closes the screen without an IM signal.
            if (errorCode == 0) LivePublisher.getInstance().publishStream(String.valueOf(AppPrefs.getInstance().getUin()), "", 0);
            else end(R.string.toast_call_ended);
        });
    }

    private void showConnected() {
        connected = true;
        binding.tvStatus.setText(R.string.tv_voice_connected);
        binding.btnAccept.setVisibility(View.GONE);
        binding.btnDecline.setVisibility(View.GONE);
        binding.btnHangUp.setVisibility(View.VISIBLE);
        binding.btnMute.setVisibility(View.VISIBLE);
        // post runs the first tick at once, so 00:00 shows right at connect.
        handler.post(clock);
    }

    private void hangUp() {
        // Connected calls are ended with their elapsed time. An unanswered incoming call is
        // declined, and an unanswered outgoing call is canceled.
        if (connected) {
            MediaCallManager.getInstance().endMediaCall(callee.getUid(), peer, MediaCallType.VOICE, (int) callMillis, roomId);
        } else if (isPassive) {
            MediaCallManager.getInstance().declineMediaCall(callee.getUid(), peer, MediaCallType.VOICE, roomId);
        } else {
            MediaCallManager.getInstance().cancelMediaCall(callee.getUid(), peer, MediaCallType.VOICE, roomId, true);
        }
        // All three branches show the same ended toast and finish.
        end(R.string.toast_call_ended);
    }

    private void end(int message) {
        // Stops the clock so that no tick, and so no second hangUp, runs after finish.
        handler.removeCallbacks(clock);
        ToastHelper.show(getString(message));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears every pending post on this handler, the clock included.
        handler.removeCallbacksAndMessages(null);
        ImClient.getInstance().removeListener(callListener);
        LiveStreamManager.getInstance().logoutRoom();
        MediaCallManager.getInstance().setInCall(false);
        isActive = false;
        super.onDestroy();
    }

    /**
     * Of its callbacks, only onPublishStateUpdate acts.
     */
    private class PublishCallback implements IZegoLivePublisherCallback {
        @Override
        public void onPublishStateUpdate(int errorCode, String streamId, HashMap<String, Object> info) {
            // A failed publish does nothing here; the call then ends only through a hang-up or an
            // IM signal.
            if (errorCode != 0) return;
            // The callee starts playing the caller's stream, and its accept waits for that play to
            // succeed. The caller rings the peer only once its own audio is published.
            if (isPassive) {
                LivePlayer.getInstance().startPlaying(String.valueOf(callee.getUid()), null);
            } else {
                MediaCallManager.getInstance().startMediaCall(callee.getUid(), peer, roomId, MediaCallType.VOICE);
            }
        }

        @Override
        public void onJoinLiveRequest(int requestId, String fromUserId, String fromUserName, String room) {
        }

        @Override
        public void onPublishQualityUpdate(String streamId, ZegoPublishStreamQuality quality) {
        }

        @Override
        public void onCaptureVideoSizeChangedTo(int width, int height) {
        }

        @Override
        public void onMixStreamConfigUpdate(int errorCode, String mixStreamId, HashMap<String, Object> info) {
        }

        @Override
        public AuxData onAuxCallback(int dataLen) {
            return null;
        }

        @Override
        public void onCaptureVideoFirstFrame() {
        }

        @Override
        public void onCaptureAudioFirstFrame() {
        }
    }

    /**
     * Of its callbacks, only onPlayStateUpdate acts.
     */
    private class PlayCallback implements IZegoLivePlayerCallback {
        @Override
        public void onPlayStateUpdate(int errorCode, String streamId) {
            // Only an incoming call that is not yet connected accepts. The connect signal then
            // comes back through onConnected, which does not start playing again for the callee.
            if (errorCode == 0 && isPassive && !connected) {
                MediaCallManager.getInstance().acceptMediaCall(callee.getUid(), roomId, MediaCallType.VOICE);
            }
        }

        @Override
        public void onInviteJoinLiveRequest(int seq, String fromUserId, String fromUserName, String room) {
        }

        @Override
        public void onRecvEndJoinLiveCommand(String fromUserId, String fromUserName, String room) {
        }

        @Override
        public void onVideoSizeChangedTo(String streamId, int width, int height) {
        }

        @Override
        public void onPlayQualityUpdate(String streamId, ZegoPlayStreamQuality quality) {
        }
    }
}
