/*
 * Turns a list of ActiveUser records into rows. The adapter's a(ViewGroup, int) inflates one
 * ItemActiveUserBinding per holder, and its a(holder, item) hands each item to bindActiveUser.
 * That method loads two images with Glide, shows the nickname and sets a click listener. A click
 * logs an analytics event carrying the row position. It then opens DetailsActivity for that user,
 * using the album form with the avatar URL when the layout is right-to-left.
 */
package com.prisatec.android.ui.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.ItemActiveUserBinding;
import com.prisatec.android.network.model.ActiveUser;
import com.prisatec.android.ui.details.DetailsActivity;
import com.prisatec.android.util.DeviceUtils;

import java.util.HashMap;

public class ActiveUserAdapter extends com.d.a.a.a.b_2<ActiveUser, ActiveUserAdapter.ActiveUserViewHolder> {
    public ActiveUserAdapter() {
        super(null);
    }

    @Override
    public ActiveUserViewHolder a(ViewGroup parent, int viewType) {
        // Inflates with attachToParent false because the RecyclerView attaches item views itself;
        // passing parent still lets the root's layout params be resolved.
        return new ActiveUserViewHolder(ItemActiveUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void a(ActiveUserViewHolder holder, ActiveUser item) {
        holder.bindActiveUser(item);
    }

    public class ActiveUserViewHolder extends BaseViewHolder {

        public ActiveUserViewHolder(ItemActiveUserBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Object item) {
            // Casts, so an item that is not an ActiveUser throws ClassCastException here.
            bindActiveUser((ActiveUser) item);
        }


        public void bindActiveUser(ActiveUser user) {
            super.bind(user);
            // Glide.with(view) ties the request to that view's lifecycle, and into() on the same
            // view cancels its earlier load, so a rebound row does not end up with the previous
            // user's image.
            Glide.with(((ItemActiveUserBinding) binding).backgroundImage)
                    .load(user.getAvatarUrl())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp))
                    .into(((ItemActiveUserBinding) binding).backgroundImage);

            ((ItemActiveUserBinding) binding).nameText.setText(user.getNickname());
            Glide.with(((ItemActiveUserBinding) binding).avatar)
                    .load(user.getThumbnailUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DeviceUtils.dpToPx(2))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(((ItemActiveUserBinding) binding).avatar);
            // Set on every bind so the lambda captures the current user; a holder reused for
            // another row gets its listener replaced instead of opening the old user.
            itemView.setOnClickListener(v -> onItemClick(user, v));
        }

        private void onItemClick(ActiveUser user, View v) {
            HashMap<String, String> map = new HashMap<>();
            // getAdapterPosition() returns -1 (RecyclerView.NO_POSITION) if the holder has left
            // the adapter by the time the click arrives, so the event can record "-1".
            map.put("position", String.valueOf(getAdapterPosition()));
            MobclickAgent.onEvent(SocialApplication.getAppContext(), "active_user_item", map);
            if (DeviceUtils.isRtlLayout()) {
                // Right-to-left layouts open the album variant with a one-element array holding
                // the avatar URL; both branches pass -1 and 1006 as they stand.
                DetailsActivity.startWithAlbum(SocialApplication.getAppContext(), user.getUserId(), -1, new String[]{user.getAvatarUrl()}, 1006);
            } else {
                DetailsActivity.start(SocialApplication.getAppContext(), user.getUserId(), -1, 1006);
            }
        }
    }
}
