/*
 * Binds NearbyUser rows: a bordered round avatar, name, age, distance, gender and online icons,
 * and a say-hi button. Tapping the row opens the user's details, with a shared-element transition
 * from the avatar frame when an activity is tracked. Tapping say-hi opens the chat if the user was
 * already greeted. Otherwise, when VipLimitChecker allows it, it sends a greeting, logs it, posts
 * an IMTargetEvent and plays a shrink-and-grow animation that swaps in the sent icon.
 */
package com.prisatec.android.ui.home.cards;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.call.MediaCallManager;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.NearbyItemBinding;
import com.prisatec.android.gift.VipLimitChecker;
import com.prisatec.android.network.model.NearbyUser;
import com.prisatec.android.ui.details.DetailsActivity;
import com.prisatec.android.ui.home.IMTargetEvent;
import com.prisatec.android.ui.message.IMChatActivity;
import com.prisatec.android.ui.message.MessageModelConverter;
import com.prisatec.android.util.EventTracker;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.transform.ImageBorderTransformation;
import com.prisatec.android.util.lifecycle.ActivityTracker;

public class NearbyAdapter extends com.d.a.a.a.b_2<NearbyUser, NearbyAdapter.NearbyViewHolder> {

    @Override
    protected void a(NearbyViewHolder holder, NearbyUser item) {
        holder.bindItem(item);
    }

    public NearbyAdapter() {
        super(null);
    }

    @Override
    protected NearbyViewHolder a(ViewGroup parent, int viewType) {
        NearbyItemBinding binding = NearbyItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new NearbyViewHolder(binding);
    }

    class NearbyViewHolder extends BaseViewHolder {

        public NearbyViewHolder(NearbyItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(Object data) {
            bindItem((NearbyUser) data);
        }

        public void bindItem(NearbyUser item) {
            super.bindData(item);
            // Marks the holder as not recyclable, so RecyclerView won't reuse it for other rows
            // while this flag is set.
            setIsRecyclable(false);

            // MultiTransformation applies the border first and the circle crop after it; pla_hp
            // shows until the bitmap loads.
            Glide.with(((NearbyItemBinding) binding).avatar)
                    .asBitmap()
                    .load(item.getImageUrl())
                    .apply(new RequestOptions()
                            .transform(new MultiTransformation<>(
                                    new ImageBorderTransformation(),
                                    new CircleCrop()))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.pla_hp))
                    .into(((NearbyItemBinding) binding).avatar);

            // Built from the position at bind time and set on the avatar frame, so the scene
            // transition in onProfileClick finds that view by this name.
            String transitionName = "image_" + getAdapterPosition();
            ((NearbyItemBinding) binding).avatarFrame.setTransitionName(transitionName);

            ((NearbyItemBinding) binding).name.setText(item.getName());
            ((NearbyItemBinding) binding).age.setText(String.valueOf(item.getAge()));
            ((NearbyItemBinding) binding).distance
                    .setText(ResourceUtils.getString(R.string.common_distance, item.getDistance()));
            // Only gender 1 gets the female icon; every other value, 0 included, shows the male
            // icon.
            if (item.getGender() == 1) {
                ((NearbyItemBinding) binding).gender.setImageResource(R.drawable.icon_gender_female);
            } else {
                ((NearbyItemBinding) binding).gender.setImageResource(R.drawable.icon_gender_male);
            }

            // The online state chooses which state drawable the icon shows.
            if (item.isOnline()) {
                ((NearbyItemBinding) binding).onlineState.setImageResource(R.drawable.line_state_bg);
            } else {
                ((NearbyItemBinding) binding).onlineState.setImageResource(R.drawable.unline_state_bg);
            }

            // The lambda captures this item and transition name, so a reused row opens the user it
            // currently shows.
            itemView.setOnClickListener(v -> onProfileClick(transitionName, item, v));
            // Worked out once at bind time and captured by the say-hi listener.
            boolean boosted = item.isBoosted() == 1;
            // State 1 means already greeted and shows the sent icon; otherwise boosted users get
            // the boost variant of the unsent icon.
            if (item.getSayHiState() == 1) {
                ((NearbyItemBinding) binding).sayHi.setImageResource(R.drawable.icon_side_hi_s);
            } else {
                ((NearbyItemBinding) binding).sayHi.setImageResource(
                    boosted ? R.drawable.icon_boost_side_hi_s :  R.drawable.icon_side_hi_n);
            }
            ((NearbyItemBinding) binding).sayHi.setOnClickListener(v -> onSayHiClick(item, boosted, v));
        }

        private void onProfileClick(String transitionName, NearbyUser item, View v) {
            // With no tracked activity, falls back to a plain start from the application context,
            // without the transition or the analytics event.
            Activity cur = ActivityTracker.getInstance().getCurrentActivity();
            if (cur != null) {
                MobclickAgent.onEvent(SocialApplication.getAppContext(), "nearby_profile");
                androidx.core.app.ActivityOptionsCompat options =
                    androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(cur,
                    ((NearbyItemBinding) binding).avatarFrame, transitionName);
                String[] albumUrls = item.getPhotos();
                // Only null falls back to the single image URL.
                if (albumUrls == null) {
                    albumUrls = new String[]{ item.getImageUrl() };
                }
                DetailsActivity.startWithDistanceAlbumTransition(cur, item.getUserId(),
                    getAdapterPosition(), item.getDistance(), options, albumUrls, 1001);
            } else {
                DetailsActivity.startWithDistance(SocialApplication.getAppContext(),
                    item.getUserId(), getAdapterPosition(), item.getDistance(), 1001);
            }
        }

        private void onSayHiClick(NearbyUser item, boolean boosted, View v) {
            // An already greeted user gets the chat screen rather than a second greeting.
            if (item.getSayHiState() == 1) {
                IMChatActivity.start(SocialApplication.getAppContext(),
                    item.getUserId(),
                    MessageModelConverter.toImModel(item));
            } else {
                // When checkUpperLimit returns false, the tap does nothing more here.
                if (VipLimitChecker.checkUpperLimit()) {
                    MobclickAgent.onEvent(SocialApplication.getAppContext(), "nearby_sayhi");

                    EventTracker.getInstance().trackPageView("t_user_behavior", "e_say_hi", 1001, item.getUserId());

                    // Say Hi
                    MediaCallManager.getInstance().sendMessageToUser(item.getUserId(), MessageModelConverter.toImModel(item));
                    // The event carries the adapter position, user id and IM model for subscribers
                    // on the default bus.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new IMTargetEvent(getAdapterPosition(), item.getUserId(), MessageModelConverter.toImModel(item)));

                    playSayHiAnimation(boosted);
                }
            }
        }

        /**
         * Scales the button on both axes from 1 down to 0 and back to 1 over 600 ms;
         * onAnimationUpdate swaps the icon on the way.
         */
        private void playSayHiAnimation(boolean boosted) {
            ValueAnimator valueAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    ((NearbyItemBinding) binding).sayHi,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1, 0f, 1),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1, 0f, 1));
            valueAnimator.addUpdateListener(this::onAnimationUpdate);
            valueAnimator.setDuration(600);
            valueAnimator.start();
        }

        private void onAnimationUpdate(ValueAnimator anim) {
            // Swaps to the sent icon from the midpoint on, where scale reaches zero, so the change
            // happens while the icon is at its smallest.
            if (anim.getAnimatedFraction() >= 0.5f) {
                ((NearbyItemBinding) binding).sayHi.setImageResource(R.drawable.icon_side_hi_s);
            }
        }

    }
}
