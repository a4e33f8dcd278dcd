/*
 * Shows LikeListData.LikeItem entries in the same ItemChatBinding row layout that ChatListAdapter
 * uses, with the same two click targets. The chat button opens IMChatActivity with the item
 * converted by MessageModelConverter.toImModel, and the row opens DetailsActivity. It differs from
 * ChatListAdapter in four ways: the item type, loading the avatar without a placeholder, joining
 * nickname and location with a literal comma, and passing 1008 where the chat list passes 1006.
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
import com.prisatec.android.network.model.LikeListData;
import com.prisatec.android.network.model.LikeListData.LikeItem;
import com.prisatec.android.ui.details.DetailsActivity;
import com.prisatec.android.ui.message.IMChatActivity;
import com.prisatec.android.ui.message.MessageModelConverter;
import com.prisatec.android.util.DeviceUtils;

public class ChatUserAdapter extends com.d.a.a.a.b_2<LikeItem, ChatUserAdapter.ChatUserViewHolder> {
    public ChatUserAdapter() {
        super(null);
    }

    @Override
    public ChatUserViewHolder a(ViewGroup parent, int viewType) {
        return new ChatUserViewHolder(ItemChatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void a(ChatUserViewHolder holder, LikeItem item) {
        holder.bindUser(item);
    }

    public class ChatUserViewHolder extends BaseViewHolder {

        public ChatUserViewHolder(ItemChatBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Object item) {
            // Casts to LikeItem; another item type throws ClassCastException.
            bindUser((LikeItem) item);
        }

        public void bindUser(LikeListData.LikeItem user) {
            super.bind(user);
            // No placeholder is set, so the avatar view shows no placeholder drawable until the
            // image arrives.
            Glide.with(((ItemChatBinding) binding).avatar)
                    .load(user.getAvatarUrl())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(((ItemChatBinding) binding).avatar);
            // Nickname "nick" and location "city" give "nick,city", with no space after the comma,
            // unlike the resource separator used by ChatListAdapter.
            String text = user.getNickname() + "," + user.getLocation();
            ((ItemChatBinding) binding).nameText.setText(text);
            // Both branches set the icon, so a reused holder never keeps the previous user's
            // status.
            if (user.isOnline()) {
                ((ItemChatBinding) binding).statusIcon.setImageResource(R.drawable.bg_status_online);
            } else {
                ((ItemChatBinding) binding).statusIcon.setImageResource(R.drawable.unline_state_bg);
            }
            ((ItemChatBinding) binding).chatButton.setOnClickListener(v -> onChatClick(user, v));
            // Reset on every bind so the lambda holds the current item and not one from an earlier
            // binding of this holder.
            itemView.setOnClickListener(v -> onDetailsClick(user, v));
        }

        private void onChatClick(LikeItem user, View v) {
            IMChatActivity.start(SocialApplication.getAppContext(), user.getUserId(),
                    MessageModelConverter.toImModel(user));
        }

        private void onDetailsClick(LikeItem user, View v) {
            if (DeviceUtils.isRtlLayout()) {
                // Right-to-left layouts use the album variant with the avatar URL as its only
                // entry; both calls pass -1 and 1008.
                DetailsActivity.startWithAlbum(SocialApplication.getAppContext(), user.getUserId(), -1, new String[]{user.getAvatarUrl()}, 1008);
            } else {
                DetailsActivity.start(SocialApplication.getAppContext(), user.getUserId(), -1, 1008);
            }
        }
    }
}
