/*
 * Renders the microphone seats of an audio room and runs a countdown on the current user's seat.
 * onBindViewHolder chooses between a light update, which only starts the talking animation, and a
 * full rebind. A full rebind resets every view and then draws the seat by its status code: 0, 1 or
 * 2. A full bind of an occupied seat also plays its emoji animation, tracked in the shared
 * SeatEmojiCache. For the current user's seat it drives a timer through the CountdownManager
 * singleton, whose remaining time outlives view holders and rebinds.
 */
package com.prisatec.android.ui.audio.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.cache.SeatEmojiCache;
import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.ItemMicSeatBinding;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.network.model.MicSeat;
import com.prisatec.android.network.model.MicUser;
import com.prisatec.android.ui.audio.SeatCountdownEvent;
import com.prisatec.android.ui.audio.countdown.CountdownManager;
import com.prisatec.android.util.Logger;
import com.prisatec.android.util.SvgaLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class MicSeatAdapter extends com.d.a.a.a.b_2<MicSeat, MicSeatAdapter.MicSeatViewHolder> {

    public MicSeatAdapter() {
        super(null);
    }

    @Override
    protected MicSeatViewHolder a(ViewGroup viewGroup, int viewType) {
        return new MicSeatViewHolder(
                ItemMicSeatBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MicSeatViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if(payloads.size()>0){
            Object payload = payloads.get(0);
            if(payload instanceof  String){
                if(TextUtils.equals( "payload", (String)payload)){
                    holder.updatePayload(c(position), payloads);
                }else {
                    holder.bindData(c(position));
                }
            }else {
                holder.bindData(c(position));
            }
        }else {
            holder.bindData(c(position));
        }

    }

    /**
     * Left empty, because the views are set in onBindViewHolder instead.
     */
    protected void a(MicSeatViewHolder holder, MicSeat item) {
    }

    static class MicSeatViewHolder extends BaseViewHolder<ItemMicSeatBinding, MicSeat> {
        /**
         * The remaining time in milliseconds that this holder displays. It is written back to
         * CountdownManager after each tick, so the two stay equal.
         */
        private long countdownMillis;
        /**
         * Formats milliseconds as minutes and seconds. The UTC zone keeps any local offset out of
         * the result, so 59000 gives "00:59".
         */
        private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        private Date displayDate = new Date();

        MicSeatViewHolder(ItemMicSeatBinding binding) {
            super(binding);
            timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        /**
         * A null payload list falls back to the base class bind only. A speaking seat plays the
         * talking animation once. A silent seat leaves the animation as it was, since only a full
         * bind hides it.
         */
        public void updatePayload(MicSeat item, List<Object> payloads){
            if(payloads==null){
                super.bindData(item);
                return;
            }

            if(item.isSpeaking()){
                binding.svgaTalking.setVisibility(View.VISIBLE);
                SvgaLoader.load("talking.svga", binding.svgaTalking);
                binding.svgaTalking.setLoops(1);

            }
        }

        @Override
        public void bindData(MicSeat item) {
            super.bindData(item);
            Logger.logErrorTag(MicSeatAdapter.a, "leftTime : convert: " + item.toString());

            // Every view is reset first, because holders are reused and a seat that was occupied
            // before must not keep its avatar, mic icon, countdown or animations.
            binding.ivMicState.setVisibility(View.INVISIBLE);
            binding.tvCountdown.setVisibility(View.INVISIBLE);
            binding.svgaEmoji.setVisibility(View.INVISIBLE);

            binding.ivAvatar.setImageResource(R.drawable.bg_room_seat);
            binding.ivSeatIcon.setVisibility(View.VISIBLE);
            binding.svgaTalking.setVisibility(View.INVISIBLE);
            binding.svgaTalking.b();
            switch (item.getStatus()) {
                // Statuses 0 and 1 differ only in their icon. Both show the seat index in place of
                // a name.
                case 0:
                    binding.ivSeatIcon.setImageResource(R.drawable.icon_jia);
                    binding.tvName.setText(String.valueOf(item.getSeatIndex()));

                    break;
                case 1:
                    binding.ivSeatIcon.setImageResource(R.drawable.icon_suo);
                    binding.tvName.setText(String.valueOf(item.getSeatIndex()));

                    break;
                // Status 2 hides the seat icon. The name, avatar and countdown are set only when a
                // user is present.
                case 2:
                    binding.ivSeatIcon.setVisibility(View.INVISIBLE);
                    MicUser micUserModel = item.getUser();
                    if (micUserModel != null) {
                        startCountdown(item);

                        binding.tvName.setText(micUserModel.getNickname());
                            Glide.with(binding.ivAvatar).load(micUserModel.getAvatar())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .placeholder(R.drawable.pla_hp)).into(binding.ivAvatar);


                        // Mic state 0 shows the mic state icon. Any other value leaves it hidden
                        // from the reset above.
                        if (item.getMicState() == 0) {
                            binding.ivMicState.setVisibility(View.VISIBLE);
                        }
                    }

                    // Play the seat's emoji animation once; the cache keeps it from restarting on rebind.
                    if (!TextUtils.isEmpty(item.getEmojiUrl()) && !SeatEmojiCache.getInstance().isPlaying(item.getSeatIndex())) {
                        SeatEmojiCache.getInstance().setPlaying(item.getSeatIndex(), true);
                        binding.svgaEmoji.setVisibility(View.VISIBLE);
                        SvgaLoader.load(item.getEmojiUrl(), binding.svgaEmoji);
                        binding.svgaEmoji.setLoops(3);
                        binding.svgaEmoji.setCallback(new com.opensource.svgaplayer.c_2() {
                            @Override
                            public void a() {
                                // This callback clears the URL on the item itself and drops the
                                // cache entry. A later bind of the same seat then finds no emoji
                                // and does not replay it.
                                item.setEmojiUrl((String) null);
                                binding.svgaEmoji.setVisibility(View.INVISIBLE);
                                SeatEmojiCache.getInstance().setPlaying(item.getSeatIndex(), false);
                                SeatEmojiCache.getInstance().remove(item.getSeatIndex());
                            }

                            @Override
                            public void a(int i, double v) {

                            }

                            @Override
                            public void b() {

                            }
                        });
                    } else if (!TextUtils.isEmpty(item.getEmojiUrl())) {
                        // Still playing from an earlier bind: keep the animation view shown.
                        binding.svgaEmoji.setVisibility(View.VISIBLE);
                    }
                    break;

                default:
                    break;
            }
            c(binding.ivAvatar.getId());
        }


        // Only the seat of the current user shows the countdown.
        private void startCountdown(MicSeat item) {
            // When the manager is disabled nothing is touched, so the countdown view stays hidden
            // from the reset in bindData.
            if(CountdownManager.getInstance().isDisabled()){
                return;
            }
            if (item.getUserId() != AppPrefs.getInstance().getUserInfo().getUserId()) {
                binding.tvCountdown.setVisibility(View.INVISIBLE);
            } else {
                // Time already held by the manager wins over the item's leftTime. Rebinding the
                // seat therefore continues a running countdown instead of restarting it from the
                // item's value.
                CountdownManager.getInstance().resetTimer();
                if(CountdownManager.getInstance().getLeftTime()>0){
                    countdownMillis= CountdownManager.getInstance().getLeftTime();
                }else {
                    countdownMillis= item.getLeftTime();
                }

                CountdownManager.getInstance().setLeftTime(countdownMillis);
                if (CountdownManager.getInstance().getLeftTime() > 0) {
                    scheduleTick(item);
                }
            }
        }

        /**
         * Each timer callback runs tickCountdown for this holder and item. The tick's argument
         * plays no part in the arithmetic.
         */
        private void scheduleTick(MicSeat item) {
            CountdownManager.getInstance().startTimer(second -> tickCountdown(second, item));
        }


        /**
         * Each tick counts down 1000 ms. Traced from 61000: that tick keeps the view hidden and
         * stores 60000. The next tick posts a SeatCountdownEvent once, since the warned flag stops
         * repeats, and shows "01:00". Ticks continue down to "00:02". At 1000 the view hides, the
         * item itself is posted on EventBus and the timer stops, so "00:01" is never shown.
         */
        private void tickCountdown(Long second, MicSeat item) throws Exception {
            Logger.logInfoObject("leftTime : ", CountdownManager.getInstance().getLeftTime());
            if ( CountdownManager.getInstance().getLeftTime() <= 1000) {
                binding.tvCountdown.setVisibility(View.INVISIBLE);
                EventBus.getDefault().post(item);
                CountdownManager.getInstance().stopTimer();
                return;
            }
            if (CountdownManager.getInstance().getLeftTime() > 60 * 1000) {
                binding.tvCountdown.setVisibility(View.INVISIBLE);
            } else {
                if(!CountdownManager.getInstance().isWarned()){
                    EventBus.getDefault().post(new SeatCountdownEvent(item.getSeatId(), item.getSeatIndex()));
                    CountdownManager.getInstance().setWarned(true);
                }
                binding.tvCountdown.setVisibility(View.VISIBLE);
            }
            displayDate.setTime(countdownMillis);
            binding.tvCountdown.setText(timeFormat.format(displayDate));
            countdownMillis -= 1000;
            CountdownManager.getInstance().setLeftTime(countdownMillis);
        }
    }
}
