/*
 * Connects an inflated profile detail tree to ProfileDetailBinding. The static table gives each of
 * 49 view ids a slot from 1 to 49. mapBindings then walks the tree once into a 50-slot array, with
 * the root in slot 0, and the private constructor casts the slots, in the base constructor's
 * parameter order, into the final fields. After construction, the only mutable state is
 * mDirtyFlags, guarded by this object's monitor.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class ProfileDetailBindingImpl extends ProfileDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        // Null because there are no included layouts, so mapBindings resolves only this tree's own
        // views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this listed order, not the field order. Each number must be unique and
        // below the 50 passed to mapBindings.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.view_place_bottom, 3);
        sViewsWithIds.put(R.id.top_card, 4);
        sViewsWithIds.put(R.id.ll_voice, 5);
        sViewsWithIds.put(R.id.tv_voice_time, 6);
        sViewsWithIds.put(R.id.img_svg_voice, 7);
        sViewsWithIds.put(R.id.svg_voice, 8);
        sViewsWithIds.put(R.id.img_like, 9);
        sViewsWithIds.put(R.id.like_count, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.tv_age, 12);
        sViewsWithIds.put(R.id.cl_vip, 13);
        sViewsWithIds.put(R.id.img_vip, 14);
        sViewsWithIds.put(R.id.tv_vip, 15);
        sViewsWithIds.put(R.id.img_country, 16);
        sViewsWithIds.put(R.id.tv_location, 17);
        sViewsWithIds.put(R.id.cl_content_view, 18);
        sViewsWithIds.put(R.id.cons_gift, 19);
        sViewsWithIds.put(R.id.tv_gift, 20);
        sViewsWithIds.put(R.id.tv_gift_click, 21);
        sViewsWithIds.put(R.id.gift_recycler, 22);
        sViewsWithIds.put(R.id.cl_score, 23);
        sViewsWithIds.put(R.id.tv_score, 24);
        sViewsWithIds.put(R.id.score_recycler, 25);
        sViewsWithIds.put(R.id.cl_i_want, 26);
        sViewsWithIds.put(R.id.tv_i_want, 27);
        sViewsWithIds.put(R.id.tv_i_want_title, 28);
        sViewsWithIds.put(R.id.cl_about_me, 29);
        sViewsWithIds.put(R.id.tv_about_me, 30);
        sViewsWithIds.put(R.id.tv_about_me_title, 31);
        sViewsWithIds.put(R.id.recycler_layout, 32);
        sViewsWithIds.put(R.id.recycler, 33);
        sViewsWithIds.put(R.id.view_line, 34);
        sViewsWithIds.put(R.id.ad_layout, 35);
        sViewsWithIds.put(R.id.title_menu, 36);
        sViewsWithIds.put(R.id.img_back, 37);
        sViewsWithIds.put(R.id.dot_container, 38);
        sViewsWithIds.put(R.id.img_setting, 39);
        sViewsWithIds.put(R.id.video_layout, 40);
        sViewsWithIds.put(R.id.videoView, 41);
        sViewsWithIds.put(R.id.progress_bar, 42);
        sViewsWithIds.put(R.id.video_call, 43);
        sViewsWithIds.put(R.id.ll_bottom_table, 44);
        sViewsWithIds.put(R.id.img_gift, 45);
        sViewsWithIds.put(R.id.img_voice, 46);
        sViewsWithIds.put(R.id.img_video, 47);
        sViewsWithIds.put(R.id.cl_hi, 48);
        sViewsWithIds.put(R.id.img_hi, 49);
    }

    // views
    private final ConstraintLayout root;

    /**
     * Starts at -1, with all 64 bits set, so the binding already counts as pending before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ProfileDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 50 is the root's slot 0 plus the 49 ids above. A view missing from the tree
        // leaves its slot null, so its field is null, and a view of the wrong type makes the
        // private constructor's cast throw ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }

    private ProfileDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional. The first argument, bindings[35] from ad_layout, lands in
        // adContainer, and the sixth, bindings[23] from cl_score, lands in anchorLayout.
        // Reordering one line hands its view to a different field.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[38]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[45]
                , (android.widget.ImageView) bindings[49]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[39]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[47]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[44]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ProgressBar) bindings[42]
                , (androidx.recyclerview.widget.RecyclerView) bindings[33]
                , (android.widget.RelativeLayout) bindings[32]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[43]
                , (com.prisatec.android.widget.AttachConstraintlayout) bindings[40]
                , (android.widget.VideoView) bindings[41]
                , (android.view.View) bindings[34]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
                , (android.view.View) bindings[3]
        );
        // Slot 0 holds the root, so the layout's root must be a ConstraintLayout for this cast to
        // succeed.
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root view,
        // where DataBindingUtil.getBinding can return it.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written and read only under this object's lock, and requestRebind is called
        // after the lock is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whether it is the initial -1 or the 0x1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes the flags in one locked step, so hasPendingBindings returns false
            // afterwards until invalidateAll runs again. There are no bound variables, so nothing
            // is applied from the snapshot.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
