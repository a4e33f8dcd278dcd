/*
 * Binds the home layout: mapBindings walks the root LinearLayout and fills a 22-slot array, slot 0
 * for the root and slots 1 to 21 for the views in the id table, and the private constructor casts
 * those slots into the superclass constructor. No variables are bound, so invalidateAll only sets
 * one dirty bit and requests a rebind, and executeBindings just clears it. Construction ends with
 * invalidateAll, so the object reports pending bindings until the first pass.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.prisatec.android.R;

public class ActivityHomeBinding extends HomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the numbers must stay in step with
        // the casts in the private constructor, so adding a view means a new index here, a larger
        // count passed to mapBindings and a new argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor_icon, 1);
        sViewsWithIds.put(R.id.anchor_tab, 2);
        sViewsWithIds.put(R.id.gems_banner, 3);
        sViewsWithIds.put(R.id.hot_tab, 4);
        sViewsWithIds.put(R.id.location_tab, 5);
        sViewsWithIds.put(R.id.me_dot, 6);
        sViewsWithIds.put(R.id.me_icon, 7);
        sViewsWithIds.put(R.id.me_tab, 8);
        sViewsWithIds.put(R.id.message_dot, 9);
        sViewsWithIds.put(R.id.message_icon, 10);
        sViewsWithIds.put(R.id.message_tab, 11);
        sViewsWithIds.put(R.id.party_icon, 12);
        sViewsWithIds.put(R.id.party_tab, 13);
        sViewsWithIds.put(R.id.plaza_tab, 14);
        sViewsWithIds.put(R.id.quick_tab, 15);
        sViewsWithIds.put(R.id.shadow_bottom, 16);
        sViewsWithIds.put(R.id.shadow_top, 17);
        sViewsWithIds.put(R.id.square_tab, 18);
        sViewsWithIds.put(R.id.tab_bar, 19);
        sViewsWithIds.put(R.id.touch_layer, 20);
        sViewsWithIds.put(R.id.view_pager, 21);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers the root at slot 0 plus the 21 ids at slots 1 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in slot order: anchor_icon, slot 1, arrives first cast to ImageView, while
        // tab_bar, slot 19, is cast to LinearLayout. A cast that does not match the inflated
        // view's type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (ImageView) bindings[5]
            , (View) bindings[6]
            , (ImageView) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
            , (ImageView) bindings[10]
            , (View) bindings[11]
            , (ImageView) bindings[12]
            , (View) bindings[13]
            , (ImageView) bindings[14]
            , (View) bindings[15]
            , (View) bindings[16]
            , (View) bindings[17]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[19]
            , (View) bindings[20]
            , (ViewPager) bindings[21]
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
            mDirtyFlags = 0;
        }
    }
}
