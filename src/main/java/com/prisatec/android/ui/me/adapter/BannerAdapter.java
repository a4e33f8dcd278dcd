/*
 * Feeds a ViewPager with banner images that loop without end. Whenever there is data the page
 * count is made huge, and each page position is folded back onto the banner list with a modulo.
 * Each page inflates a layout, loads the banner image through Glide, and wires a click that
 * reports the banner and its folded index to the registered listener. setData must be called
 * before pages are built, since it supplies the Context used for inflation.
 */
package com.prisatec.android.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.prisatec.android.R;
import com.prisatec.android.network.model.Banner;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.image.CornerTransform;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {
    /**
     * setData copies the given banners into this list, so later changes to the caller's list do
     * not reach the adapter.
     */
    private List<Banner> banners = new ArrayList<>();

    private Context context;
    OnBannerClickListener listener;

    public void setData(Context context,List<Banner> banners) {
        this.context = context;
        this.banners.clear();
        this.banners.addAll(banners);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no banners the pager shows no pages, so instantiateItem's modulo by the list size
        // is not reached. With three banners the count is Integer.MAX_VALUE.
        return banners.size() == 0 ? 0 : Integer.MAX_VALUE;
    }


    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Folds the huge pager index onto the list: with 3 banners, position 7 maps to banner 1.
        int realPosition = position % banners.size();

        View view = LayoutInflater.from(context).inflate(R.layout.banner_me_item_layout, null);
        Banner bannerInfo = banners.get(realPosition);
        ImageView iv = view.findViewById(R.id.picture);
        if (view.getParent() == container) {
            container.removeView(view);
        }
        if (banners.size() > 0) {
            int pos = position % banners.size();
            CornerTransform transform = new CornerTransform(context, DeviceUtils.dpToPx(4));
            transform.setCorners(false, false, false, false);

            // Images skip Glide's memory cache, so each page that is recreated loads its image
            // again.
            Glide.with(iv).asDrawable().load(bannerInfo.getImageUrl())
                    .apply(new RequestOptions().transform(transform).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(iv);
            // The listener gets the folded index, not the raw pager position.
            iv.setOnClickListener(new BannerClickListener(context,banners.get(pos),pos));
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private class BannerClickListener implements View.OnClickListener {

        private int position;
        private Banner banner;
        private Context context;

        BannerClickListener(Context context,Banner banner, int position) {
            this.position = position;
            this.context = context;
            this.banner = banner;
        }

        @Override
        public void onClick(View v) {
            // listener is read at click time, so setOnItemClickListener may be called after pages
            // exist.
            listener.onItemClick(v, banner, position);
        }
    }
    public void setOnItemClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public interface OnBannerClickListener{
         void onItemClick(View view, Banner banner, int pos);
    }
}
