/*
 * Binds LikeUser records into ItemChatBinding rows that show an avatar, a label joining nickname
 * and location, and an online or offline status icon. Each row has two click targets. The chat
 * button starts IMChatActivity with the user converted by MessageModelConverter.toImModel. The
 * rest of the row opens DetailsActivity, in album form with the avatar URL under a right-to-left
 * layout. Holders are inflated in the adapter's a(ViewGroup, int) and filled through bindChat from
 * its a(holder, item).
 */
package com.prisatec.android.ui.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.ItemChatBinding;
import com.prisatec.android.network.model.LikeUser;
import com.prisatec.android.ui.details.DetailsActivity;
import com.prisatec.android.ui.message.IMChatActivity;
import com.prisatec.android.ui.message.MessageModelConverter;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.ResourceUtils;

public class ChatListAdapter extends com.d.a.a.a.b_2<LikeUser, ChatListAdapter.ChatListViewHolder> {
    public ChatListAdapter() {
        super(null);
    }

    @Override
    public ChatListViewHolder a(ViewGroup parent, int viewType) {
        return new ChatListViewHolder(ItemChatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void a(ChatListViewHolder holder, LikeUser item) {
        holder.bindChat(item);
    }

    public class ChatListViewHolder extends BaseViewHolder {

        public ChatListViewHolder(ItemChatBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Object item) {
            // Casts to LikeUser; any other item type throws ClassCastException.
            bindChat((LikeUser) item);
        }

        public void bindChat(LikeUser user) {
            super.bind(user);
            Glide.with(((ItemChatBinding) binding).avatar)
                    .load(user.getAvatarUrl())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.drawable.pla_hp))
                    .into(((ItemChatBinding) binding).avatar);
            // The separator comes from the common_separate string resource, so nickname "nick",
            // location "city" and a separator ", " give "nick, city"; a null location is
            // concatenated as the text "null".
            String text = user.getNickname() + ResourceUtils.getResources().getString(R.string.common_separate) + user.getLocation();
            ((ItemChatBinding) binding).nameText.setText(text);
            // Both branches set the icon, so a holder reused for another user does not keep the
            // previous status.
            if (user.isOnline()) {
                ((ItemChatBinding) binding).statusIcon.setImageResource(R.drawable.bg_status_online);
            } else {
                ((ItemChatBinding) binding).statusIcon.setImageResource(R.drawable.unline_state_bg);
            }
            ((ItemChatBinding) binding).chatButton.setOnClickListener(v -> onChatClick(user, v));
            // The chat button has its own listener, and a clickable child consumes its own taps,
            // so the button opens chat while the rest of the row opens details.
            itemView.setOnClickListener(v -> onDetailsClick(user, v));
        }

        private void onChatClick(LikeUser user, View v) {
            IMChatActivity.start(SocialApplication.getAppContext(), user.getUserId(),
                    MessageModelConverter.toImModel(user));
        }

        private void onDetailsClick(LikeUser user, View v) {
            if (DeviceUtils.isRtlLayout()) {
                // Passes 1006, the same value ActiveUserAdapter uses, while ChatUserAdapter passes
                // 1008 for the same call.
                DetailsActivity.startWithAlbum(SocialApplication.getAppContext(), user.getUserId(), -1, new String[]{user.getAvatarUrl()}, 1006);
            } else {
                DetailsActivity.start(SocialApplication.getAppContext(), user.getUserId(), -1, 1006);
            }
        }
    }
}
