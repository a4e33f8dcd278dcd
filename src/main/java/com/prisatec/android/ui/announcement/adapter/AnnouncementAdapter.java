/*
 * Turns each AnnouncementMessage into a row: the base class's two abstract a methods are routed to
 * createHolder and bindItem, and the holder fills title, content, time and an optional image from
 * the message.
 */
package com.prisatec.android.ui.announcement.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.d.a.a.a.b_2;
import com.d.a.a.a.c_2;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.AnnouncementItemBinding;
import com.prisatec.android.network.model.AnnouncementMessage;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 公告item adapter
 */

public class AnnouncementAdapter extends b_2 {


    public AnnouncementAdapter() {
        super(null);
    }

    @Override
    protected c_2 a(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void a(c_2 holder, Object item) {
        // The casts are unchecked, so every item given to this adapter must be an
        // AnnouncementMessage or binding throws ClassCastException.
        bindItem((AnnouncementViewHolder) holder, (AnnouncementMessage) item);
    }

    protected AnnouncementViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToParent false, since RecyclerView attaches the row itself.
        return new AnnouncementViewHolder(AnnouncementItemBinding.inflate(inflater, parent, false));
    }

    protected void bindItem(AnnouncementViewHolder holder, AnnouncementMessage item) {
        holder.bindMessage(item);
    }

    class AnnouncementViewHolder extends BaseViewHolder {

        public AnnouncementViewHolder(AnnouncementItemBinding view) {
            super(view);
        }

        @Override
        public void bindData(Object data) {
            bindMessage((AnnouncementMessage) data);
        }

        public void bindMessage(AnnouncementMessage message) {
            super.bindData(message);
            // The image is shown and loaded only for a non-empty URL and hidden with GONE
            // otherwise; both branches set visibility because a recycled holder may still carry
            // the previous row's setting.
            if (!TextUtils.isEmpty(message.getImageUrl())) {
                ((AnnouncementItemBinding) binding).ivImage.setVisibility(View.VISIBLE);
                // The Glide request is tied to the ImageView, and AUTOMATIC lets Glide choose what
                // it writes to its disk cache.
                Glide.with(((AnnouncementItemBinding) binding).ivImage).load(message.getImageUrl()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).
                        into(((AnnouncementItemBinding) binding).ivImage);
            } else {
                ((AnnouncementItemBinding) binding).ivImage.setVisibility(View.GONE);
            }
            ((AnnouncementItemBinding) binding).tvTitle.setText(message.getTitle());
            ((AnnouncementItemBinding) binding).tvContent.setText(message.getContent());
            // The pattern gives 24-hour time, then the English month abbreviation, the day, a
            // comma and the year with no space; Locale.ENGLISH keeps the month name English
            // whatever the device language.
            String time = new SimpleDateFormat("HH:mm MMM dd,yyyy", Locale.ENGLISH).format(message.getTime());
            ((AnnouncementItemBinding) binding).tvTime.setText(time);
        }
    }

}
