/*
 * Shows a list of profile cards, each a paged photo carousel with indicator bars, prev and next
 * buttons, online and gender marks, a boost badge and a one-time guide overlay. The adapter only
 * holds the card list and hands cards to HomeCardViewHolder.bindItem. Each holder owns a
 * BannerPagerAdapter that shares the holder's imageUrls list, so a rebind refills that list and
 * notifies the pager rather than building a new adapter. Page changes reach the holder through
 * OnPageChangeListener and move the indicator selection. The guide shows on the first card while a
 * preference flag is set; hideGuide clears the flag and posts an EventBus event.
 */
package com.prisatec.android.ui.home.cards;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.HomeCardBinding;
import com.prisatec.android.network.model.HomeCard;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.boost.BoostGuide;
import com.prisatec.android.ui.details.DetailsActivity;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.lifecycle.ActivityTracker;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

public class HomeCardAdapter extends RecyclerView.Adapter<HomeCardAdapter.HomeCardViewHolder> {

    /**
     * Held by reference; setItems and addItems change what getItemCount and bindCard read.
     */
    private ArrayList<HomeCard> items;
    private RecyclerView recyclerView;

    @Override
    public void onBindViewHolder(HomeCardViewHolder holder, int position) {
        bindCard(holder, position);
    }

    @Override
    public HomeCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public HomeCardAdapter(ArrayList<HomeCard> items) {
        super();
        this.items = items;
    }

    public HomeCardViewHolder newViewHolder(ViewGroup parent, int viewType) {
        HomeCardBinding binding = HomeCardBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new HomeCardViewHolder(binding);
    }

    public void bindCard(HomeCardViewHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void setRecyclerView(RecyclerView rv) {
        recyclerView = rv;
    }

    /**
     * Attaches once; a second call throws even for the same RecyclerView, since the stored field
     * is set only here and never cleared.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (getRecyclerView() != null) {
            throw new RuntimeException("Don't bind twice");
        }

        setRecyclerView(recyclerView);
        getRecyclerView().setAdapter(this);
    }

    public void setItems(ArrayList<HomeCard> items) {
        this.items = items;
    }

    /**
     * Appends in place, so the list handed to the constructor or setItems changes too; nothing
     * happens while items is null.
     */
    public void addItems(ArrayList<HomeCard> others) {
        if (items != null) {
            items.addAll(others);
        }
    }

    public ArrayList<HomeCard> getItems() {
        return items;
    }

    static class HomeCardViewHolder extends BaseViewHolder implements ViewPager.OnPageChangeListener {

        /**
         * Created on the first bind of this holder and reused on every later bind.
         */
        private BannerPagerAdapter bannerAdapter;
        /**
         * Shared by reference with bannerAdapter, so it is cleared and refilled in place, never
         * replaced.
         */
        private List<String> imageUrls;
        /**
         * Indicator bars taken off the layout, which updateIndicators reuses before making new
         * ones.
         */
        private Queue<ImageView> recycledImages;

        /**
         * True while the guide overlay is up; prev, next and card taps then only dismiss it.
         */
        private boolean guideShown;

        public HomeCardViewHolder(HomeCardBinding binding) {
            super(binding);

            imageUrls = new ArrayList<>();
            recycledImages = new ArrayDeque<>();

            // Field initializers run before the constructor body, so both listeners already exist
            // here.
            binding.prevButton.setOnClickListener(prevClickListener);
            binding.nextButton.setOnClickListener(nextClickListener);
        }

        private View.OnClickListener prevClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guideShown) {
                    // dismiss guide when prev btn clicked
                    hideGuide();
                } else {
                    // Moves one page back with a smooth scroll; on page 0 this asks for -1, which
                    // ViewPager clamps to 0.
                    int current = ((HomeCardBinding) binding)
                            .pager.getCurrentItem() - 1;
                    ((HomeCardBinding) binding)
                            .pager.setCurrentItem(current, true);
                }
            }
        };

        private View.OnClickListener nextClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guideShown) {
                    // dismiss guide when next btn clicked
                    hideGuide();
                } else {
                    // Moves one page forward; ViewPager clamps the request at the last page.
                    int current = ((HomeCardBinding) binding)
                            .pager.getCurrentItem() + 1;
                    ((HomeCardBinding) binding)
                            .pager.setCurrentItem(current, true);
                }
            }
        };

        @Override
        public void bindData(Object data) {
            bindItem((HomeCard) data);
        }

        public void bindItem(HomeCard item) {
            super.bindData(item);

            // Always leaves at least one URL: the photos when there are any, else the single image
            // URL even if it is null. This keeps the division in updateIndicators and the modulo
            // in onPageSelected away from zero.
            imageUrls.clear();
            String[] photos = item.getPhotos();
            if (photos != null && photos.length > 0) {
                imageUrls.addAll(Arrays.asList(photos));
            } else {
                imageUrls.add(item.getImageUrl());
            }

            if (bannerAdapter == null) {
                bannerAdapter = new BannerPagerAdapter(imageUrls);
                ((HomeCardBinding) binding).pager.setAdapter(bannerAdapter);
                ((HomeCardBinding) binding).pager.addOnPageChangeListener(this);
            } else {
                // The pager rebuilds all pages because BannerPagerAdapter reports POSITION_NONE
                // for each.
                bannerAdapter.notifyDataSetChanged();
            }
            ((HomeCardBinding) binding).pager.setCurrentItem(0);
            // Runs after the reset to page 0, so the first bar comes out selected.
            updateIndicators();

            ((HomeCardBinding) binding).title.setText(item.getTitle());
            // The title's background marks online or offline.
            if (item.isOnline()) {
                ResourceUtils.setBackground(((HomeCardBinding) binding).title,
                        R.drawable.line_state_bg);
            } else {
                ResourceUtils.setBackground(((HomeCardBinding) binding).title,
                        R.drawable.unline_state_bg);
            }

            ((HomeCardBinding) binding).likeCount.setText(String.valueOf(item.getLikeCount()));
            // 1 shows the female icon and 2 the male icon; other values clear the background.
            if (item.getGender() == 1) {
                ResourceUtils.setBackground(((HomeCardBinding) binding).likeCount,
                        R.drawable.icon_gender_female);
            } else if (item.getGender() == 2){
                ResourceUtils.setBackground(((HomeCardBinding) binding).likeCount,
                        R.drawable.icon_gender_male);
            } else {
                ((HomeCardBinding) binding).likeCount.setBackgroundResource(0);
            }

            // Built from the position at bind time and captured by the card click, so it stays the
            // same if the row later moves.
            String transitionName = "image_" + getAdapterPosition();
            // Only flag 1 shows the badge; INVISIBLE keeps its space otherwise.
            if (item.getBadgeFlag() == 1) {
                ((HomeCardBinding) binding).boostBadge.setVisibility(View.VISIBLE);
            } else {
                ((HomeCardBinding) binding).boostBadge.setVisibility(View.INVISIBLE);
            }
            ((HomeCardBinding) binding).boostBadge.setOnClickListener(HomeCardViewHolder::showBoostGuide);

            // Only the card at adapter position 0 shows the guide, and only while the preference
            // flag is set; other cards force alpha 0 so a reused view doesn't keep a faded-in
            // guide.
            guideShown = AppPrefs.getInstance().isHomeCardGuide() && getAdapterPosition() == 0;
            if (guideShown) {
                ((HomeCardBinding) binding).guide.animate()
                        .alpha(1.0f)
                        .setDuration(300)
                        .setStartDelay(200)
                        .start();
            } else {
                ((HomeCardBinding) binding).guide.setAlpha(0.0f);
            }
            ((HomeCardBinding) binding).cardContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On a guided card the first tap dismisses the guide instead of opening
                    // details.
                    if (guideShown) {
                        // dismiss guide when layout clicked
                        hideGuide();
                    } else {
                        openDetails(item, transitionName);
                    }
                }
            });
        }

        private static void showBoostGuide(View v) {
            BoostGuide.show();
        }

        /**
         * Fades the guide out, clears the preference so no later bind shows it again, and posts
         * the string event on the default EventBus.
         */
        private void hideGuide() {
            ((HomeCardBinding) binding).guide.animate()
                    .alpha(0.0f)
                    .setDuration(300)
                    .start();
            AppPrefs.getInstance().setHomeCardGuide(false);
            guideShown = false;

            org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_HOME_GUIDE_FINISHED");
        }

        /**
         * Rebuilds the bars for the current list: existing children go to the recycled queue, the
         * layout is emptied, then one bar per URL is added, sharing 66% of the default screen
         * width. For example a 1080 px screen gives 712 px, and three photos give 237 px bars,
         * each 3dp high with a 4dp right margin.
         */
        private void updateIndicators() {
            int count = ((HomeCardBinding) binding).indicators.getChildCount();
            for (int i = 0; i < count; i++) {
                recycledImages.add((ImageView)
                        ((HomeCardBinding) binding).indicators.getChildAt(i));
            }
            ((HomeCardBinding) binding).indicators.removeAllViews();

            int childCount = imageUrls.size();
            int currentItem = ((HomeCardBinding) binding).pager.getCurrentItem();
            int allWidth = (int) (DeviceUtils.getScreenWidthDefault() * 0.66);
            int margin = DeviceUtils.dpToPx(4);
            int width = (allWidth) / childCount;
            int height = DeviceUtils.dpToPx(3);
            for (int i = 0; i < childCount; i++) {
                ImageView img = recycledImages.poll();
                if (img == null) {
                    img = new ImageView(context);
                    // Only new views get the background; reused ones kept it from when they were
                    // made.
                    img.setBackgroundResource(R.drawable.banner_tab);
                }

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        width, height);
                param.rightMargin = margin;

                ((HomeCardBinding) binding).indicators.addView(img, param);
                // Selects the bar for the pager's page, e.g. page 4 with 3 bars selects bar 1.
                boolean selected = (currentItem % childCount == i);
                img.setSelected(selected);
            }

            // A single photo needs no bars, so they hide but keep their space.
            if (childCount <= 1) {
                ((HomeCardBinding) binding).indicators.setVisibility(View.INVISIBLE);
            } else {
                ((HomeCardBinding) binding).indicators.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Returns early with no bars; otherwise only the bar at selectedPos ends up selected.
         */
        private void updateIndicatorSelection(int selectedPos) {
            int childCount = ((HomeCardBinding) binding).indicators.getChildCount();
            if (childCount <= 0) {
                return;
            }

            for (int i = 0; i < childCount; i++) {
                View indicator = ((HomeCardBinding) binding).indicators.getChildAt(i);
                indicator.setSelected(selectedPos == i);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Maps the page to a bar index; after any bind imageUrls holds at least one URL.
            int selectedPos = position % imageUrls.size();
            updateIndicatorSelection(selectedPos);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        /**
         * Uses a shared-element transition from the pager when an activity is tracked, else a
         * plain start from the application context; the analytics event is logged in both cases.
         */
        private void openDetails(HomeCard item, String transitionName) {
            Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
            if (currentActivity != null) {
                String[] albumUrls = item.getPhotos();
                // Only null falls back to the single image URL; an empty array is passed on as it
                // is.
                if (albumUrls == null) {
                    albumUrls = new String[]{ item.getImageUrl() };
                }
                // The pager gets the same name the transition options use, so the two match.
                androidx.core.view.ViewCompat.setTransitionName(((HomeCardBinding) binding).pager,
                        transitionName);
                androidx.core.app.ActivityOptionsCompat options =
                        androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(currentActivity,
                        ((HomeCardBinding) binding).pager, transitionName);
                // Passes the album together with the pager's current page index; 1000 is passed
                // unchanged.
                DetailsActivity.startWithAlbumTransition(currentActivity, item.getUserId(),
                        getAdapterPosition(), options, albumUrls, 1000,
                        ((HomeCardBinding) binding).pager.getCurrentItem());
            } else {
                DetailsActivity.start(SocialApplication.getAppContext(), item.getUserId(),
                        getAdapterPosition(), 1000);
            }

            MobclickAgent.onEvent(SocialApplication.getAppContext(), "hot_list_profile");
        }
    }
}
