/*
 * Renders a mixed list of LikeItem entries. An entry with user id 0 is drawn as a summary row with
 * an icon, title and capped count; every other entry is drawn as a user row with a transformed
 * avatar, nickname and new-item dot. Both kinds of click first log an analytics event and then
 * check SubscriptionPrefs.isSubscribed(). Subscribers go on to FollowMeActivity or
 * DetailsActivity. For others, the string "EVENT_SHOW_SUBSCRIPTION_LIKE_ME" is posted on the
 * default EventBus. The avatar transform depends on the sex value of the user stored in AppPrefs.
 */
package com.prisatec.android.ui.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.ItemLikeMeBinding;
import com.prisatec.android.network.model.LikeListData;
import com.prisatec.android.network.model.LikeListData.LikeItem;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.details.DetailsActivity;
import com.prisatec.android.ui.message.FollowMeActivity;
import com.prisatec.android.ui.pay.SubscriptionPrefs;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.transform.BlurTransformation;
import com.prisatec.android.util.transform.ImageBorderTransformation;

import org.greenrobot.eventbus.EventBus;

public class LikeMeAdapter extends com.d.a.a.a.b_2<LikeItem, LikeMeAdapter.LikeMeViewHolder> {
    public LikeMeAdapter() {
        super(null);
    }

    @Override
    public LikeMeViewHolder a(ViewGroup parent, int viewType) {
        return new LikeMeViewHolder(ItemLikeMeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void a(LikeMeViewHolder holder, LikeItem item) {
        holder.bindLikeMe(item);
    }

    public class LikeMeViewHolder extends BaseViewHolder {

        public LikeMeViewHolder(ItemLikeMeBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Object item) {
            // Casts to LikeItem; another item type throws ClassCastException.
            bindLikeMe((LikeItem) item);
        }

        public void bindLikeMe(LikeListData.LikeItem item) {
            super.bind(item);
            // Keeps this holder out of the RecyclerView's recycle pool, so a holder bound as the
            // summary row is not handed to a user row. The user branch never resets iconView,
            // unreadBadge or countText, and the summary branch never touches newDot.
            setIsRecyclable(false);
            // A user id of 0 marks the summary entry that opens the full list
            if (item.getUserId() == 0) {
                ((ItemLikeMeBinding) binding).iconView.setVisibility(View.VISIBLE);
                ((ItemLikeMeBinding) binding).iconView.setImageResource(item.getIconRes());
                ((ItemLikeMeBinding) binding).avatar.setVisibility(View.INVISIBLE);
                ((ItemLikeMeBinding) binding).titleText.setText(item.getTitle());
                ((ItemLikeMeBinding) binding).unreadBadge.setVisibility(View.INVISIBLE);
                // Counts of 99 and above are capped: 99 and 150 both show "99+", while 42 shows
                // "42".
                String text = item.getCount() >= 99 ? "99+" : String.valueOf(item.getCount());
                ((ItemLikeMeBinding) binding).countText.setText(text);
                // A method reference is enough because the summary row needs no item data, only
                // the subscription check in onLikesClick.
                itemView.setOnClickListener(this::onLikesClick);
            } else {
                ((ItemLikeMeBinding) binding).avatar.setBackgroundResource(R.drawable.ring_like_bg);
                // Chosen on every bind from AppPrefs, so a change to the stored user's sex value
                // affects rows bound after it.
                RequestOptions requestOptions;
                if (AppPrefs.getInstance().getUserInfo()
                        .getSex() == 1) {
                    // A sex value of 1 gets ImageBorderTransformation; any other value gets
                    // BlurTransformation with 25 passed in. Both keep the same disk caching and
                    // placeholder.
                    requestOptions = RequestOptions.bitmapTransform(new ImageBorderTransformation())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.drawable.pla_hp);
                } else {
                    requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(SocialApplication.getAppContext(), 25))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.drawable.pla_hp);
                }
                Glide.with(((ItemLikeMeBinding) binding).avatar)
                        .load(item.getAvatarUrl())
                        .apply(requestOptions)
                        .into(((ItemLikeMeBinding) binding).avatar);

                ((ItemLikeMeBinding) binding).titleText.setText(item.getNickname());

                // Both branches set newDot, so a rebound user row never keeps the previous item's
                // dot state.
                if (item.isNew()) {
                    ((ItemLikeMeBinding) binding).newDot.setVisibility(View.VISIBLE);
                } else {
                    ((ItemLikeMeBinding) binding).newDot.setVisibility(View.INVISIBLE);
                }
                // Captures this bind's item so the click opens the user shown now.
                itemView.setOnClickListener(v -> onLikeUserClick(item, v));
            }
        }

        private void onLikesClick(View v) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "likeme_likes");
            // For non-subscribers, the analytics event and the posted string are the only effects
            // of this click.
            if (SubscriptionPrefs.isSubscribed()) {
                FollowMeActivity.start(SocialApplication.getAppContext());
            } else {
                EventBus.getDefault().post("EVENT_SHOW_SUBSCRIPTION_LIKE_ME");
            }
        }

        private void onLikeUserClick(LikeItem item, View v) {
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "likeme_user");
            // The subscription check wraps the right-to-left choice, so non-subscribers post the
            // same event string as the summary row and get no details view; subscribers pass -1
            // and 1007.
            if (SubscriptionPrefs.isSubscribed()) {
                if (DeviceUtils.isRtlLayout()) {
                    DetailsActivity.startWithAlbum(SocialApplication.getAppContext(), item.getUserId(), -1, new String[]{item.getAvatarUrl()}, 1007);
                } else {
                    DetailsActivity.start(SocialApplication.getAppContext(), item.getUserId(), -1, 1007);
                }
            } else {
                EventBus.getDefault().post("EVENT_SHOW_SUBSCRIPTION_LIKE_ME");
            }
        }
    }
}
