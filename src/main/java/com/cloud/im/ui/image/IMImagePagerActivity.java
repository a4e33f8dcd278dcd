/*
 * Shows a list of images in a swipeable pager built in code, starting at a chosen index. start
 * packs the list and index into the intent. onCreate reads them back and creates one ImageView per
 * page when the pager asks for it, loading each through Glide from the local file or the server
 * copy.
 */
package com.cloud.im.ui.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cloud.im.model.message.ImageData;
import com.cloud.im.ui.IMBaseActivity;
import com.cloud.im.ui.upload.MediaUploader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The photos of a conversation full screen, opened at the one tapped; a tap closes.
 */
public class IMImagePagerActivity extends IMBaseActivity {

    /**
     * The size of the thumbnail the pager opens from.
     */
    public static class ThumbSize implements Serializable {
        public final int width;
        public final int height;

        public ThumbSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static void start(Context context, List<ImageData> images, int index, ThumbSize thumbSize) {
        Intent intent = new Intent(context, IMImagePagerActivity.class);
        // Starting from a context that is not an activity, such as the application, needs a new
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Copied into an ArrayList, which is Serializable, so any List can be put in the extra.
        intent.putExtra("images", new ArrayList<>(images));
        intent.putExtra("index", index);
        intent.putExtra("thumbSize", thumbSize);
        context.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ImageData> images = (List<ImageData>) getIntent().getSerializableExtra("images");
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own key, because instantiateItem returns the same view it adds.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView view = new ImageView(container.getContext());
                ImageData image = images.get(position);
                Glide.with(view).load(MediaUploader.sourceOf(image.localPath, image.fileId)).into(view);
                // A tap on any page closes the whole pager, not just that image.
                view.setOnClickListener(v -> finish());
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Views are removed when the pager discards a page, so only the pages the pager
                // keeps stay attached.
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the index can be matched to a page. A missing extra gives 0,
        // and ViewPager clamps an index past the end to the last page.
        pager.setCurrentItem(getIntent().getIntExtra("index", 0));
        setContentView(pager);
    }
}
