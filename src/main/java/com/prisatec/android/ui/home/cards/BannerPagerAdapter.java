/*
 * Supplies a ViewPager with one image page per URL from a list it holds by reference, reusing page
 * views instead of inflating new ones each time. instantiateItem takes a holder from the recycled
 * queue or inflates one, loads the URL with Glide and sends clicks to the listener. destroyItem
 * detaches the view and puts its holder back in the queue, found through the view's tag. Because
 * getItemPosition always answers POSITION_NONE, a notifyDataSetChanged after the list changes
 * makes the pager destroy and rebuild every page.
 */
package com.prisatec.android.ui.home.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.BannerItemBinding;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

public class BannerPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    private BannerClickListener clickListener;
    private List<String> imageUrls;
    /**
     * Holders of pages the pager has destroyed; instantiateItem reuses these before inflating new
     * ones.
     */
    private Queue<BannerViewHolder> recycledViews;

    public void setClickListener(BannerClickListener listener) {
        clickListener = listener;
    }

    public BannerPagerAdapter(List<String> urls) {
        imageUrls = urls;
        recycledViews = new ArrayDeque<>();
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerViewHolder holder = recycledViews.poll();
        if (holder == null) {
            BannerItemBinding binding = BannerItemBinding.inflate(
                LayoutInflater.from(container.getContext()), container, false);
            holder = new BannerViewHolder(binding);
        }
        // The tag lets destroyItem get the holder back from the bare view the pager hands it.
        holder.itemView.setTag(holder);

        // With getCount equal to the list size, position stays below it, so index normally equals
        // position, e.g. page 2 of 3 gives 2 % 3 = 2, which is also what the click reports.
        int index = position % imageUrls.size();
        holder.bindItem(imageUrls.get(index));
        holder.itemView.setOnClickListener(v -> onItemClick(index, v));
        container.addView(holder.itemView);
        // Returning the view itself is what lets isViewFromObject match pages by identity.
        return holder.itemView;
    }

    private void onItemClick(int position, View v) {
        // Clicks that arrive before a listener is set are dropped.
        if (clickListener != null) {
            clickListener.onClick(position);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            View view = (View) object;
            container.removeView(view);

            BannerViewHolder holder = (BannerViewHolder) view.getTag();
            recycledViews.add(holder);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public class BannerViewHolder extends BaseViewHolder {

        public BannerViewHolder(BannerItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(Object data) {
            bindItem((String) data);
        }

        public void bindItem(String item) {
            super.bindData(item);

            // ALL keeps both the source and the decoded image on disk; pla_home2 shows until the
            // bitmap arrives.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.pla_home2);

            Glide.with(((BannerItemBinding) binding).image)
                .asBitmap()
                .load(item)
                .apply(options)
                .into(((BannerItemBinding) binding).image);
        }
    }

    public interface BannerClickListener {

        void onClick(int position);
    }
}
