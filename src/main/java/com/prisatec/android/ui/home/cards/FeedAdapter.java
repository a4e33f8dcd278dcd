/*
 * Binds FeedItem rows that show a photo and a nickname, with two buttons that open the user's
 * details or a chat. bindItem loads the photo, sets the name and rebinds both click handlers to
 * the current item, so a reused row always acts on the item it shows. Each handler logs an
 * analytics event through MobclickAgent and then starts the activity with the application context.
 */
package com.prisatec.android.ui.home.cards;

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
import com.prisatec.android.binding.FeedItemBinding;
import com.prisatec.android.network.model.FeedData.FeedItem;
import com.prisatec.android.ui.details.DetailsActivity;
import com.prisatec.android.ui.message.IMChatActivity;
import com.prisatec.android.ui.message.MessageModelConverter;
import com.prisatec.android.util.DeviceUtils;

public class FeedAdapter extends com.d.a.a.a.b_2<FeedItem, FeedAdapter.FeedViewHolder> {

    @Override
    protected void a(FeedViewHolder holder, FeedItem item) {
        holder.bindItem(item);
    }

    @Override
    protected FeedViewHolder a(ViewGroup parent, int viewType) {
        FeedItemBinding binding = FeedItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new FeedViewHolder(binding);
    }

    public FeedAdapter() {
        super(null);
    }

    class FeedViewHolder extends BaseViewHolder {

        public FeedViewHolder(FeedItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(Object data) {
            bindItem((FeedItem) data);
        }

        public void bindItem(FeedItem item) {
            super.bindData(item);

            // The layout's placeholder shows while the new photo loads.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.b_placeholder)
                    .skipMemoryCache(false);

            // ALL caches source and decoded data on disk, and memory caching stays on, so rows
            // scrolled back into view reload quickly.
            Glide.with(((FeedItemBinding) binding).photo)
                    .load(item.getImageUrl())
                    .apply(options)
                    .into(((FeedItemBinding) binding).photo);

            ((FeedItemBinding) binding).nickname.setText(item.getNickname());

            ((FeedItemBinding) binding).detailButton.setOnClickListener(v -> onDetailsClick(item, v));
            ((FeedItemBinding) binding).chatButton.setOnClickListener(v -> onChatClick(item, v));
        }

        private void onDetailsClick(FeedItem item, View v) {
            // The event is logged before either start path is taken.
            MobclickAgent.onEvent(context, "bonus_tasks_close_chat_view_detail");

            // In right-to-left layouts the details screen gets a one-image album made of this
            // photo; otherwise only the user id. Both paths pass -1 and 1006 unchanged.
            if (DeviceUtils.isRtlLayout()) {
                DetailsActivity.startWithAlbum(SocialApplication.getAppContext(),
                    item.getUserId(), -1, new String[]{ item.getImageUrl() }, 1006);
            } else {
                DetailsActivity.start(SocialApplication.getAppContext(), item.getUserId(), -1, 1006);
            }
        }

        private void onChatClick(FeedItem item, View v) {
            MobclickAgent.onEvent(context, "bonus_tasks_close_chat_chat");
            // The chat opens with the user id and the item converted to the IM model.
            IMChatActivity.start(SocialApplication.getAppContext(), item.getUserId(),
                MessageModelConverter.toImModel(item) );
        }

    }
}
