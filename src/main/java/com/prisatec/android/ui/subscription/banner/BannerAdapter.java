/*
 * Runs an endless ViewPager of banner pages: it reports Integer.MAX_VALUE pages and maps each
 * pager position onto the item list with a modulo. Page views are reused, because destroyItem
 * queues the holder kept in the view's tag and instantiateItem takes one from that queue before
 * inflating a new one. Each item value is an index into the PayConfig arrays for image, centre
 * title and bottom title. Touching a page posts stop and start timer strings on the default
 * EventBus and flips the autoPlay flag that isAutoPlay exposes.
 */
package com.prisatec.android.ui.subscription.banner;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.prisatec.android.binding.BannerItemBinding;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.ui.pay.PayConfig;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;

public class BannerAdapter extends PagerAdapter implements View.OnTouchListener {

    private List<Integer> items;
    /**
     * Holders of pages removed by destroyItem, handed out again in FIFO order.
     */
    private Queue<BannerHolder> recycledHolders;
    /**
     * False while a finger is down on a page, true again after up or cancel.
     */
    private boolean autoPlay = true;

    public BannerAdapter(List<Integer> items) {
        this.items = items;
        this.recycledHolders = new ArrayDeque<>();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BannerHolder holder = recycledHolders.poll();
        if (holder == null) {
            BannerItemBinding binding = BannerItemBinding.inflate(
                    LayoutInflater.from(container.getContext()), container, false);
            holder = new BannerHolder(binding);
        }
        // The tag is how destroyItem gets the holder back from the view it is given.
        holder.itemView.setTag(holder);
        // Folds the unbounded pager position onto the list: with 3 items, page 7 shows item 7 % 3
        // = 1, so the list must not be empty.
        position = Integer.valueOf(position % items.size());
        holder.bind(items.get(position));
        container.addView(holder.itemView);
        holder.itemView.setOnTouchListener(this);
        // The view itself is the key object, which isViewFromObject compares by identity.
        return holder.itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            View view = (View) object;
            container.removeView((View) object);
            BannerHolder holder = (BannerHolder) view.getTag();
            recycledHolders.add(holder);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    // 页数无上限，实现循环轮播
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: //用户触摸ViewPager时，停止轮播定时
                autoPlay = false;
                EventBus.getDefault().post("STOP_ONLINE_BANNER_TIMER");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                EventBus.getDefault().post("START_ONLINE_BANNER_TIMER");
                autoPlay = true;
                break;
        }
        // Consuming ACTION_DOWN keeps the rest of the gesture coming to this listener, so the up
        // or cancel that restarts the timer is seen.
        return true;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public class BannerHolder extends BaseViewHolder {

        public BannerHolder(BannerItemBinding binding) {
            super(binding);
        }

        /**
         * The value is used as an index into all three PayConfig arrays, so it must be within each
         * array's length.
         */
        public void bind(@NonNull Integer position) {
            super.bindData(position);

            BannerItemBinding binding = (BannerItemBinding) this.binding;

            binding.image.setImageResource(PayConfig.bannerImages[position]);
            binding.centerTitle.setText(PayConfig.centerTitles[position]);
            binding.bottomTitle.setText(PayConfig.bottomTitles[position]);
        }

        /**
         * Routes the base holder's generic bindData to bind; data must be an Integer.
         */
        @Override
        public void bindData(Object data) {
            bind((Integer) data);
        }
    }
}
