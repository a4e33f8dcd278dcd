/*
 * Pages through a list of Banner images in a ViewPager that has no end while any banner exists.
 * setItems copies the banners and a Context into the adapter, and getCount then reports
 * Integer.MAX_VALUE. instantiateItem maps each pager position back onto the list by modulo,
 * inflates a fresh page, loads its image with Glide and attaches a click listener. Taps are
 * forwarded, with the banner and its list index, to the listener registered through
 * setOnBannerClickListener.
 */
package com.prisatec.android.ui.audio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prisatec.android.R;
import com.prisatec.android.network.model.Banner;
import com.prisatec.android.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private List<Banner> items = new ArrayList<>();
    private Context context;
    public interface OnItemClickListener {
        void onItemClick(View view, Banner item, int position);
    }
    /**
     * Replaces the contents of the adapter's own list instead of keeping the caller's list, so
     * later changes to the passed list do not reach the pager. The items argument must not be
     * null.
     */
    public void setItems(Context context, List<Banner> items) {
        this.context=context;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Pager positions run far past the list, so they wrap. With 3 banners, position 7 shows
        // banner 7 % 3 = 1. getCount returns 0 for an empty list, so the divisor here is at least
        // 1.
        int index = position % items.size();
        View itemView = LayoutInflater.from(context).inflate(R.layout.home_banner_item3_layout, null);
        Banner item = items.get(index);

        ImageView imageView = itemView.findViewById(R.id.picture);
        if (itemView.getParent() == container) {
            container.removeView(itemView);
        }
        if(items.size()>0){
            int pos = position % items.size();
            Glide.with(imageView)
                    .load(item.getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DeviceUtils.dpToPx(4)))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.drawable.audio_banner))
                    .into(imageView);
            // The listener receives the wrapped list index, not the raw pager position.
            imageView.setOnClickListener(new BannerClickListener(context, items.get(pos), pos));
        }

        container.addView(itemView);
        return itemView;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the whole test.
        return view == object;
    }

    // Endless paging while there is at least one banner.
    @Override
    public int getCount() {
        return items.size()==0?0:Integer.MAX_VALUE;
    }

    private class BannerClickListener implements View.OnClickListener {
        private int position;
        private Context context;
        private Banner item;
        BannerClickListener(Context context, Banner item, int position) {
            this.position = position;
            this.context = context;
            this.item = item;
        }
        @Override
        public void onClick(View v) {
            listener.onItemClick(v, item, position);
        }
    }
    /**
     * onClick calls this without a null check, so it must be set before any banner is tapped.
     */
    OnItemClickListener listener;
    public void setOnBannerClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
