/*
 * ViewPager adapter that makes one center-cropped ImageView per URL, loaded by Glide with a
 * placeholder, and removes that view when the pager destroys the page. The page view is its own
 * key object, which isViewFromObject checks by identity.
 */
package com.prisatec.android.ui.details.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prisatec.android.R;

import java.util.List;

/**
 * The profile's photos, one page each; a tap reports the page.
 */
public class PhotoAdapter extends PagerAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Kept as given, not copied, so the list must not change while the pager shows it.
     */
    private final List<String> urls;
    private OnItemClickListener listener;

    public PhotoAdapter(List<String> urls) {
        this.urls = urls;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(imageView).load(urls.get(position)).apply(new RequestOptions().placeholder(R.drawable.pla_hp)).into(imageView);
        // The click reports the position this page was built for; with no listener set, a tap does
        // nothing.
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem returned.
        container.removeView((View) object);
    }
}
