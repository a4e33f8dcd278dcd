/*
 * Binds the home fragment layout, whose root is a ConstraintLayout, and nests the binding of the
 * included include_home_default layout inside it as cardStackLayout. mapBindings fills a 15-slot
 * array from the include table and the id table, and the constructor casts each slot into
 * HomeBaseBinding's fields. Every rebind step is forwarded to the nested binding: invalidateAll
 * marks both bindings, hasPendingBindings asks both, and executeBindings runs the child's pending
 * work after clearing its own flag.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.view.MultiStateView;
import com.prisatec.android.ui.home.view.HomeLoadingView;

public class FragmentHomeBinding extends HomeBaseBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 15 slots. The root is slot 0, stateView slot 1 and the include slot 2,
        // and the twelve ids below fill slots 3 to 14.
        sIncludes = new IncludedLayouts(15);
        // Index 1 is the parent slot, stateView; the tag name, binding slot 2 and layout resource
        // tell mapBindings to create the include's own binding and store it in slot 2.
        sIncludes.setIncludes(1
            , new String[] {"include_home_default"}
            , new int[] {2}
            , new int[] {R.layout.include_home_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 3);
        sViewsWithIds.put(R.id.img_location_icon, 4);
        sViewsWithIds.put(R.id.img_boost, 5);
        sViewsWithIds.put(R.id.img_location, 6);
        sViewsWithIds.put(R.id.img_indicator, 7);
        sViewsWithIds.put(R.id.loadingView, 8);
        sViewsWithIds.put(R.id.ll_card_action, 9);
        sViewsWithIds.put(R.id.img_back, 10);
        sViewsWithIds.put(R.id.img_video, 11);
        sViewsWithIds.put(R.id.img_like, 12);
        sViewsWithIds.put(R.id.img_hi, 13);
        sViewsWithIds.put(R.id.img_vip, 14);
    }
    // views
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field slot, where the other layouts in this package pass 0. The
        // names do not follow the ids: swipeButton takes img_back (slot 10) and filterButton takes
        // img_location (slot 6).
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[10]
            , (ImageView) bindings[5]
            , (ImageView) bindings[13]
            , (ImageButton) bindings[7]
            , (ImageView) bindings[12]
            , (ImageButton) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[11]
            , (ImageView) bindings[14]
            , (IncludeHomeDefaultBinding) bindings[2]
            , (LinearLayout) bindings[9]
            , (HomeLoadingView) bindings[8]
            , (MultiStateView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // As the include's parent, stateView carries a mapping tag, which is cleared like the
        // root's.
        this.stateView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 rather than 0x1, though any nonzero value reads as pending. The child
                // is invalidated too, so a full invalidation also rebinds the included card stack.
                mDirtyFlags = 0x2L;
        }
        this.cardStackLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's own pending state counts, so this returns true when only the included layout
        // needs a rebind.
        if (cardStackLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass, since the contained child
        // is rebound through its parent.
        executeBindingsOn(cardStackLayout);
    }
}
