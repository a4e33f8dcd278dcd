/*
 * Binds a home card row, a LinearLayout root with nine identified children, and passes those
 * children to HomeCardBinding. The public constructor has mapBindings walk the inflated tree into
 * an array. The private constructor casts each slot, tags the root and marks the binding dirty.
 * mDirtyFlags is the only mutable state, and invalidateAll, hasPendingBindings and executeBindings
 * all touch it under the instance lock.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.prisatec.android.R;

public class ItemHomeDefaultBinding extends HomeCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the alphabetical order of the id names, and slot 0 is kept for the root.
        // For example, R.id.pager goes to slot 7, which the private constructor casts to
        // ViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.boost_badge, 1);
        sViewsWithIds.put(R.id.card_content, 2);
        sViewsWithIds.put(R.id.guide, 3);
        sViewsWithIds.put(R.id.indicators, 4);
        sViewsWithIds.put(R.id.like_count, 5);
        sViewsWithIds.put(R.id.next_button, 6);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.prev_button, 8);
        sViewsWithIds.put(R.id.title, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemHomeDefaultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemHomeDefaultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose class does not match its cast, such as a non-TextView under R.id.title,
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[2]
            , (View) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ViewPager) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pass and makes hasPendingBindings return false; nothing
            // is written to the views.
            mDirtyFlags = 0;
        }
    }
}
