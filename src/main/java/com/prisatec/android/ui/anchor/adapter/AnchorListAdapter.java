/*
 * Binds AnchorUser entries into list rows that show an avatar, name and age, online state, country
 * flag and name, and three action buttons. getIsSayHi decides whether a row shows the greeting
 * icon or the message icon, and the showBonus flag, shared by all rows, turns on the bonus badges
 * and the extra analytics events. A greeting tap sends a message through MediaCallManager, posts a
 * ChatEvent on EventBus and plays a shrink-and-grow animation that swaps the icon partway through.
 * Call taps post an IMCallEvent for a subscriber to act on, and an optional OnHiClickListener is
 * told of every hi tap first.
 */
package com.prisatec.android.ui.anchor.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.call.MediaCallManager;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.AnchorItemBinding;
import com.prisatec.android.firebase.AnalyticsTracker;
import com.prisatec.android.ui.anchor.model.AnchorUser;
import com.prisatec.android.ui.event.ChatEvent;
import com.prisatec.android.ui.home.IMCallEvent;
import com.prisatec.android.ui.message.IMChatActivity;
import com.prisatec.android.ui.message.MessageModelConverter;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.transform.ImageBorderTransformation;

import org.greenrobot.eventbus.EventBus;

public class AnchorListAdapter extends com.d.a.a.a.b_2<AnchorUser, com.d.a.a.a.c_2> {
    /**
     * Shared by every row; it controls bonusView and hiBonusView visibility and whether the
     * bonus_tasks events are logged.
     */
    private boolean showBonus = false;

    @Override
    public com.d.a.a.a.c_2 a(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void a(com.d.a.a.a.c_2 helper, AnchorUser item) {
        bindHolder((AnchorItemViewHolder) helper, item);
    }

    public AnchorListAdapter() {
        super(null);
    }

    /**
     * Does not refresh any rows; rows already on screen keep their old bonus state until they are
     * bound again.
     */
    public void setShowBonus(boolean show) {
        showBonus = show;
    }


    public AnchorItemViewHolder createHolder(ViewGroup parent, int viewType) {
        return new AnchorItemViewHolder(AnchorItemBinding.inflate(LayoutInflater.from(
                parent.getContext()), parent, false));
    }


    protected void bindHolder(AnchorItemViewHolder holder, AnchorUser item) {
        holder.bindAnchor(item);
    }


    public class AnchorItemViewHolder extends BaseViewHolder<AnchorItemBinding, AnchorUser> {

        @Override
        public void bind(AnchorUser model) {
            bindAnchor(model);
        }

        public AnchorItemViewHolder(AnchorItemBinding b) {
            super(b);
        }

        public void bindAnchor(AnchorUser model) {
            super.bind(model);
            Glide.with(binding.avatarImage).asBitmap().load(model.getHeadPic())
                    .apply(new RequestOptions().transform(new ImageBorderTransformation())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.pla_home1))
                    .into(binding.avatarImage);
            // For example, a user name "Sam" with age 24 gives the text "Sam,24".
            String info = model.getUserName() + "," + model.getAge();
            binding.nameAgeText.setText(info);
            if (model.isOnLine()) {
                ResourceUtils.setBackground(binding.onlineStateText, R.drawable.line_state_bg);
                binding.onlineStateText.setText(R.string.home_online);
            } else {
                ResourceUtils.setBackground(binding.onlineStateText, R.drawable.unline_state_bg);
                binding.onlineStateText.setText(R.string.home_offline);
            }
            Glide.with(binding.flagImage).load(model.getNationalFlag())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(binding.flagImage);
            binding.countryText.setText(model.getCountry());
            // An IsSayHi value of exactly 1 counts as already greeted; any other value shows the
            // greeting button.
            boolean hasChat = model.getIsSayHi() == 1;
            if (hasChat) {
                binding.hiButton.setImageResource(R.drawable.img_square_message);
                binding.hiBonusView.setVisibility(View.INVISIBLE);
            } else {
                binding.hiButton.setImageResource(R.drawable.icon_anchor_hi);
                // The hi bonus badge shows only for rows not yet greeted, and only while showBonus
                // is on.
                if (showBonus) {
                    binding.hiBonusView.setVisibility(View.VISIBLE);
                } else {
                    binding.hiBonusView.setVisibility(View.INVISIBLE);
                }
            }
            if (showBonus) {
                binding.bonusView.setVisibility(View.VISIBLE);
            } else {
                binding.bonusView.setVisibility(View.INVISIBLE);
            }
            // The listeners capture model and hasChat as they were at bind time, so a row's click
            // behaviour changes only when the row is bound again.
            binding.hiButton.setOnClickListener((v) -> onHiClick(hasChat, model, v));
            binding.videoCallButton.setOnClickListener((v) -> onVideoCallClick(model, v));
            binding.voiceCallButton.setOnClickListener((v) -> onVoiceCallClick(model, v));
        }

        private void onHiClick(boolean hasChat, AnchorUser model, View v) {
            // Taps during the 700 ms hi animation are ignored, which keeps a double tap from
            // sending two greetings.
            if (isAnimating) {
                return;
            }

            if (listener != null) {
                // Runs for both greeting and chat, with the row's index in the data list (a header
                // row does not count).
                listener.hiClick(v, hasChat, h().indexOf(model));
            }

            if (hasChat) {
                if (showBonus) {
                    // The bonus chat event is logged only while showBonus is on; the chat opens
                    // either way.
                    MobclickAgent.onEvent(context, "bonus_tasks_chat");
                }
                IMChatActivity.start(SocialApplication.getAppContext(), model.getUserId(), MessageModelConverter.toImModel(model));
            } else {
                AnalyticsTracker.getInstance().logEvent("sayhi");
                MediaCallManager.getInstance().sendMessageToUser(model.getUserId(), MessageModelConverter.toImModel(model));
                // Carries the row's index in the data list so a subscriber can mark that row as greeted.
                EventBus.getDefault().post(new ChatEvent(h().indexOf(model), model.getUserId(), MessageModelConverter.toImModel(model)));
                playHiAnimation();
            }
        }

        private void onVideoCallClick(AnchorUser model, View v) {
            //打视频电话
            if (showBonus) {
                MobclickAgent.onEvent(context, "bonus_tasks_videocall");
            }
            AnalyticsTracker.getInstance().logEvent("call_video");
            // Type 2 is sent for video calls and type 1 for voice calls; the receiver of
            // IMCallEvent starts the actual call.
            EventBus.getDefault().post(new IMCallEvent(model.getUserId(), 2, MessageModelConverter.toImModel(model)));
        }

        private void onVoiceCallClick(AnchorUser model, View v) {
            //打语音电话
            if (showBonus) {
                MobclickAgent.onEvent(context, "bonus_tasks_voicecall");
            }
            AnalyticsTracker.getInstance().logEvent("call_voice");
            EventBus.getDefault().post(new IMCallEvent(model.getUserId(), 1, MessageModelConverter.toImModel(model)));
        }

        /**
         * Belongs to the holder, not to the row's data, so it carries over if the holder is
         * rebound while an animation is still running.
         */
        private boolean isAnimating;

        private void playHiAnimation() {
            // Over 700 ms the scale passes three equal segments of about 233 ms each: it shrinks
            // from 1.0 to 0, grows to 1.3, then settles back to 1.0.
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f, 1.3f, 1.0f);
            animator.addUpdateListener(this::onAnimationUpdate);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isAnimating = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    isAnimating = true;
                }
            });
            animator.setDuration(700);
            animator.start();

        }

        private void onAnimationUpdate(ValueAnimator animation) {
            float scale = (float) animation.getAnimatedValue();
            binding.hiButton.setScaleX(scale);
            binding.hiButton.setScaleY(scale);
            // The icon and hi bonus switch to the greeted state once the animation has passed the
            // point where scale reaches 0 (the second of four evenly spaced keyframes).
            if (animation.getAnimatedFraction() >= 1f / 3) {
                binding.hiButton.setImageResource(R.drawable.img_square_message);
                binding.hiBonusView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * position is the row's index in the data list. isHi receives the row's hasChat value.
     */
    public interface OnHiClickListener {
        void hiClick(View view, boolean isHi, int position);

    }

    /**
     * Optional; onHiClick checks it for null before calling it.
     */
    private OnHiClickListener listener;

    public void setListener(OnHiClickListener listener) {
        this.listener = listener;
    }
}
