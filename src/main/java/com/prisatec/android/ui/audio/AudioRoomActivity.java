/*
 * Runs one voice room: it joins the room's stream and message channel, loads the room info, seats
 * and gift list, and draws them. Seat taps take or leave a seat through the server, and a taken
 * seat publishes the user's microphone stream. Each seat list from the server resets mySeatId and
 * starts playback of the other seated users. Text, emoji and gifts go out through the live client
 * and the API, and incoming room messages update the chat and the seats. Exiting logs out and
 * tells the server. Back finishes the screen but keeps the room alive behind a floating bubble.
 */
package com.prisatec.android.ui.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.cloud.im.ImClient;
import com.cloud.im.LiveMsgListener;
import com.cloud.im.MessageBuilder;
import com.cloud.im.call.LiveMessageDispatcher;
import com.cloud.im.call.LiveRoomClient;
import com.cloud.im.call.MediaCallManager;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.model.live.LiveEmojiData;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.live.LiveMessageType;
import com.cloud.im.model.mediacall.MediaCallType;
import com.d.a.a.a.b_2;
import com.prisatec.android.R;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.binding.RoomBinding;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.MicSeat;
import com.prisatec.android.network.model.OnlineUsersResponse;
import com.prisatec.android.network.model.RoomInfo;
import com.prisatec.android.network.model.SeatOperationResponse;
import com.prisatec.android.network.model.UserInfoResponse;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.audio.adapter.MicSeatAdapter;
import com.prisatec.android.ui.audio.adapter.RankAdapter;
import com.prisatec.android.ui.audio.countdown.CountdownManager;
import com.prisatec.android.ui.audio.dialog.RoomContributionDialog;
import com.prisatec.android.ui.audio.dialog.RoomTimeConfirmDialog;
import com.prisatec.android.ui.audio.dialog.RoomTimeDialog;
import com.prisatec.android.ui.audio.floatview.FloatViewManager;
import com.prisatec.android.ui.audio.floatview.FloatViewState;
import com.prisatec.android.ui.message.MessageModelConverter;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.widget.ToastHelper;
import com.prisatec.android.zego.manager.LivePlayer;
import com.prisatec.android.zego.manager.LivePublisher;
import com.prisatec.android.zego.manager.StreamControlManager;
import com.prisatec.android.zego.stream.LiveStreamManager;
import com.prisatec.android.zego.ui.LiveActivity;
import com.prisatec.android.zego.ui.VoiceCallActivity;

import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The voice room: its seats, online users, messages and emoji, gifts, ranks and time. Back leaves
 * the room floating over the app (the user stays in it); the close button exits it.
 */
public class AudioRoomActivity extends BaseActivity<RoomBinding> implements LiveMsgListener {
    /**
     * Shared across the app: set in initView, and reset to -1 in onDestroy only if it still holds
     * this screen's room, so a newer room screen keeps its id.
     */
    public static long currentRoomId = -1;
    /**
     * The action codes sent to seatOperation; onSeatOperated also uses them to choose between
     * publishing and stopping.
     */
    private static final int TAKE_SEAT = 1, LEAVE_SEAT = 2;
    /**
     * Holds every request tied to this screen so onDestroy can cancel them together.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    private final MicSeatAdapter seatAdapter = new MicSeatAdapter();
    private final RankAdapter onlineAdapter = new RankAdapter();
    /**
     * Formats the room's remaining time. It is set to UTC in initView, so 3,725,000 ms shows as
     * "01:02:05" in any time zone.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    private long roomId;
    private String roomName;
    private RoomInfo room;
    /**
     * -1 means the user holds no seat. Only showSeats sets it, from the latest server seat list.
     */
    private int mySeatId = -1;

    public static void start(Context context, long roomId, String roomName) {
        Intent intent = new Intent(context, AudioRoomActivity.class);
        // With SINGLE_TOP, an instance already on top is reused instead of stacking a second room
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Starting an activity from a non-Activity context needs NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("roomId", roomId);
        intent.putExtra("roomName", roomName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_room;
    }

    @Override
    protected void readIntentExtras() {
        // A missing extra gives room id 0.
        roomId = getIntent().getLongExtra("roomId", 0);
        roomName = getIntent().getStringExtra("roomName");
    }

    @Override
    protected void initView() {
        // Set before any request, so other screens see this room as the current one while it
        // loads.
        currentRoomId = roomId;
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The room is on screen again, so its floating bubble is hidden.
        FloatViewManager.getInstance().hide();
        // Turned back on here because exitRoom turns it off.
        CountdownManager.getInstance().setDisabled(false);
        binding.tvName.setText(roomName);
        binding.rvSeat.setLayoutManager(new GridLayoutManager(this, 4));
        seatAdapter.a(binding.rvSeat);
        seatAdapter.a((b_2.a_2) (adapter, view, position) -> onSeatClick(seatAdapter.c(position)));
        binding.rvOnline.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        onlineAdapter.a(binding.rvOnline);
        binding.imgClose.setOnClickListener(v -> exitRoom());
        binding.tvContributions.setOnClickListener(v -> RoomContributionDialog.newInstance(getSupportFragmentManager(), roomId).show());
        binding.imgAddTime.setOnClickListener(v -> showRoomTime());
        binding.inputView.setOnSendListener(this::sendText);
        binding.inputView.setOnEmojiClickListener(v -> binding.emojiPanel.setVisibility(binding.emojiPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        binding.inputView.setOnGiftClickListener(v -> binding.giftPanel.setVisibility(binding.giftPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        binding.emojiPanel.setOnEmojiClickListener(this::sendEmoji);
        binding.giftPanel.setOnGiftClickListener(this::sendGift);
        // Tells the message dispatcher which room's live messages to route.
        LiveMessageDispatcher.getInstance(null).setRoomId(roomId);
        // The listener is app-wide and is removed in onDestroy; onLiveMsgReceived drops messages
        // for other rooms.
        ImClient.getInstance().addListener(this);
        // Joins the stream room with the room id as a string; the login result is ignored.
        LiveStreamManager.getInstance().loginRoom(String.valueOf(roomId), 1, (errorCode, streams) -> {
        });
    }

    @Override
    protected void initData() {
        // The three requests run on their own. The online list waits for the room info, because
        // showRoomInfo starts it.
        load(ApiClient.getService().roomInfo(nonce(), now(), roomId), this::showRoomInfo);
        load(ApiClient.getService().seatInfo(nonce(), now(), roomId), response -> showSeats(response.getData().getSeats()));
        load(ApiClient.getService().requestLiveGiftList(nonce(), now()), response -> binding.giftPanel.setGifts(response.getData().getGiftList()));
    }

    /**
     * Runs the call on an IO thread and delivers it on the main thread. onLoaded runs only for a
     * valid response. An invalid one toasts the server's code, and a network or parse error toasts
     * the fixed code 1000.
     */
    private <T> void load(Observable<ApiResponse<T>> call, Consumer<ApiResponse<T>> onLoaded) {
        requests.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (ObjectUtils.isValid(response)) onLoaded.accept(response);
                    else InAppToastHelper.showErrorToast(response.getCode());
                }, throwable -> InAppToastHelper.showErrorToast(1000)));
    }

    private void loadOnline() {
        // Only page 1, with up to 20 users, is fetched; the total count comes from the response.
        load(ApiClient.getService().onlineUsers(nonce(), now(), roomId, 1, 20), this::showOnline);
    }

    private void showRoomInfo(ApiResponse<RoomInfo> response) {
        // Stored for later: sendGift and onBackPressed do nothing room-specific until this is set.
        room = response.getData();
        roomName = room.getRoomName();
        // Gives the floating bubble the room it should return to.
        FloatViewState.getInstance().setRoom(room, roomName);
        binding.tvName.setText(roomName);
        binding.tvTopic.setText(room.getTopic());
        binding.tvTime.setText(timeFormat.format(new Date(room.getLeftTime())));
        Glide.with(this).load(room.getOwnerAvatar()).placeholder(R.drawable.pla_hp).into(binding.imgMaster);
        // Run after each room-info load, including the reload after a time renewal.
        loadOnline();
    }

    private void showOnline(ApiResponse<OnlineUsersResponse> response) {
        binding.tvTotalCount.setText(String.valueOf(response.getData().getTotal()));
        onlineAdapter.a(response.getData().getList());
    }

    private void showSeats(List<MicSeat> seats) {
        // Reset first, so a list without the user's seat leaves them unseated.
        mySeatId = -1;
        for (MicSeat seat : seats) {
            // Only seats with status 2 are handled here. The user's own seat is recorded, and
            // every other one starts playback of a stream named by that seat's user id.
            if (seat.getStatus() != 2) continue;
            if (seat.getUserId() == AppPrefs.getInstance().getUin()) mySeatId = seat.getSeatId();
            else LivePlayer.getInstance().startPlaying(String.valueOf(seat.getUserId()), null);
        }
        // The bubble state learns whether the user is seated, using the just-recomputed mySeatId.
        FloatViewState.getInstance().setSeated(mySeatId >= 0);
        seatAdapter.a(seats);
    }

    /** A free seat is taken, the user's own seat is left; the user holds one seat at most. */
    private void onSeatClick(MicSeat seat) {
        // Example: seated on seat 3, tapping seat 3 leaves it, and tapping a status-0 seat 5 does
        // nothing. Unseated, tapping seat 5 takes it.
        if (seat.getSeatId() == mySeatId) {
            operateSeat(seat.getSeatId(), LEAVE_SEAT);
        } else if (seat.getStatus() == 0 && mySeatId < 0) {
            operateSeat(seat.getSeatId(), TAKE_SEAT);
        }
    }

    private void operateSeat(int seatId, int action) {
        requests.add(ApiClient.getService().seatOperation(nonce(), now(), roomId, seatId, action)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onSeatOperated(response, action), throwable -> InAppToastHelper.showErrorToast(1000)));
    }

    /**
     * On success, the returned seat list is drawn first so mySeatId is current. Taking a seat then
     * turns the mic on and publishes a stream named by the user's uin; leaving stops publishing.
     */
    private void onSeatOperated(ApiResponse<SeatOperationResponse> response, int action) {
        if (ObjectUtils.isValid(response)) {
            showSeats(response.getData().getSeats());
            if (action == TAKE_SEAT) {
                StreamControlManager.getInstance().enableMicrophone(true);
                LivePublisher.getInstance().publishStream(String.valueOf(AppPrefs.getInstance().getUin()), "", 0);
            } else {
                LivePublisher.getInstance().stopPublishing();
            }
        } else {
            // Any rejected operation, taking or leaving, shows the seat-taken toast, then reloads
            // the seats so the grid matches the server.
            ToastHelper.show(getString(R.string.tv_seat_taken));
            load(ApiClient.getService().seatInfo(nonce(), now(), roomId), seats -> showSeats(seats.getData().getSeats()));
        }
    }

    private void sendText(String text) {
        LiveRoomClient.getInstance().send(MessageBuilder.newBuilder(roomId).text(text, null).build());
    }

    private void sendEmoji(String emojiUrl) {
        // Emoji are only sent while seated, because each emoji message carries the sender's seat
        // id.
        if (mySeatId < 0) {
            ToastHelper.show(getString(R.string.tv_emoji_on_seat));
            return;
        }
        LiveRoomClient.getInstance().send(MessageBuilder.newBuilder(roomId).liveEmoji(emojiUrl, mySeatId).build());
    }

    /** A gift goes to the room's owner; it counts in the ranks and the online list. */
    private void sendGift(IMGiftBean gift) {
        // Before the room info loads there is no owner to send to, so the tap is ignored.
        if (room == null) return;
        // One gift of the chosen id goes to the room owner's id as a string.
        requests.add(ApiClient.getService().sendLiveGift(nonce(), now(), roomId, gift.getId(), String.valueOf(room.getOwnerId()), 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (ObjectUtils.isValid(response)) {
                        // Closing the panel and reloading the online list shows the updated
                        // totals.
                        binding.giftPanel.setVisibility(View.GONE);
                        loadOnline();
                    } else {
                        // A rejected gift shows the fixed code 1002 rather than the server's code.
                        InAppToastHelper.showErrorToast(1002);
                    }
                }, throwable -> InAppToastHelper.showErrorToast(1000)));
    }

    @Override
    public void onLiveMsgReceived(LiveMessage message) {
        // The listener receives messages for all rooms, so those for other rooms are dropped.
        if (message.roomId != roomId) return;
        if (message.msgType == LiveMessageType.TEXT) {
            binding.msgList.addMessage(message.fromNick, message.content);
        } else if (message.msgType == LiveMessageType.LIVE_EMOJI) {
            // For LIVE_EMOJI messages, extData is expected to hold the emoji data with a seat id
            // and a local image path.
            LiveEmojiData emoji = (LiveEmojiData) message.extData;
            // Every seat whose id matches gets the emoji, and only that row is redrawn.
            for (int i = 0; i < seatAdapter.getItemCount(); i++) {
                if (seatAdapter.c(i).getSeatId() == emoji.seatId) {
                    seatAdapter.c(i).setEmojiUrl(emoji.localPath);
                    seatAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Two steps: choosing a price closes the first dialog and opens a confirmation. Confirming
     * renews the room with that price's id, then reloads the room info to refresh the time shown.
     */
    private void showRoomTime() {
        RoomTimeDialog dialog = RoomTimeDialog.newInstance(getSupportFragmentManager()).showDialog();
        dialog.setOnPriceSelectedListener(price -> {
            dialog.dismiss();
            RoomTimeConfirmDialog.newInstance(getSupportFragmentManager(), price).showDialog()
                    .setOnPriceSelectedListener(confirmed -> load(ApiClient.getService().renew(nonce(), now(), roomId, confirmed.getId()),
                            renewed -> load(ApiClient.getService().roomInfo(nonce(), now(), roomId), this::showRoomInfo)));
        });
    }

    /** The last minute of the user's seat time. */
    @Subscribe
    public void onSeatCountdown(SeatCountdownEvent event) {
        // Only a toast; the seat is left by onSeatTimeOver.
        ToastHelper.show(getString(R.string.tv_seat_time_ending));
    }

    /** The user's seat time is over: the seat is left. */
    @Subscribe
    public void onSeatTimeOver(MicSeat seat) {
        // The event may be for any seat; only the user's own seat triggers leaving.
        if (seat.getSeatId() == mySeatId) operateSeat(mySeatId, LEAVE_SEAT);
    }

    /** A call that came in while in the room. */
    @Subscribe
    public void onCallEvent(AudioCallEvent event) {
        // Shows an in-room panel instead of leaving the room, and rebinds both buttons to this
        // call on each event.
        binding.includeRoomCall.getRoot().setVisibility(View.VISIBLE);
        binding.includeRoomCall.tvCaller.setText(event.caller.getNickname());
        binding.includeRoomCall.btnAccept.setOnClickListener(v -> {
            binding.includeRoomCall.getRoot().setVisibility(View.GONE);
            // Video calls open the live call screen and other types open the voice call screen,
            // each passed the caller and the call's duration.
            if (event.call.mediaType == MediaCallType.VIDEO) {
                LiveActivity.startLiveCall(this, event.caller, false, true, event.call.duration);
            } else {
                VoiceCallActivity.start(this, event.caller, true, event.call.duration);
            }
        });
        binding.includeRoomCall.btnDecline.setOnClickListener(v -> {
            binding.includeRoomCall.getRoot().setVisibility(View.GONE);
            // Declining sends the caller's id, the caller converted to the IM model, and the
            // call's media type and room id.
            MediaCallManager.getInstance().declineMediaCall(event.caller.getUid(), MessageModelConverter.toImModel(event.caller),
                    event.call.mediaType, event.call.roomId);
        });
    }

    /** The server frees the user's seat when the user exits. */
    private void exitRoom() {
        // The order is: stop the user's own stream, tell the server, leave the stream room, then
        // clear the bubble state and the countdown so nothing brings the user back.
        LivePublisher.getInstance().stopPublishing();
        // Fire-and-forget and not added to requests, so the clear in onDestroy does not cancel it
        // once finish runs.
        ApiClient.getService().exitRoom(nonce(), now(), roomId).subscribeOn(Schedulers.io())
                .subscribe(response -> { }, Throwable::printStackTrace);
        LiveStreamManager.getInstance().logoutRoom();
        FloatViewState.getInstance().setRoom(null, null);
        FloatViewState.getInstance().setSeated(false);
        CountdownManager.getInstance().setDisabled(true);
        finish();
    }

    /** Back leaves the room floating: the user stays in it, and the bubble leads back. */
    @Override
    public void onBackPressed() {
        // The bubble appears only once room info has loaded. Unlike exitRoom, this sends no exit
        // request and does not log out of the stream room.
        if (room != null) FloatViewManager.getInstance().show(getApplicationContext());
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending loads and seat or gift requests so none of them touches views after
        // destruction.
        requests.clear();
        ImClient.getInstance().removeListener(this);
        // Checked first, so a newer room screen that already replaced the id keeps it.
        if (currentRoomId == roomId) currentRoomId = -1;
        super.onDestroy();
    }

    private static String nonce() {
        // A fresh random value is sent with every request, along with now().
        return UUID.randomUUID().toString();
    }

    private static long now() {
        return System.currentTimeMillis();
    }
}
