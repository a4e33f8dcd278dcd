/*
 * Concrete binding for a coin date screen that resolves fourteen views by id and passes them to
 * its ActivityCoinDateBinding superclass. The static table assigns each id a slot, and mapBindings
 * fills an array of fifteen entries from it. The private constructor casts slots 1 to 14 into the
 * superclass constructor and keeps slot 0 as the LinearLayout root. The dirty-flag methods work as
 * in the other bindings here: set on invalidate and cleared on execute, with no expressions
 * evaluated.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.prisatec.android.R;

public class CoinDateActivityBinding extends ActivityCoinDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, so the fourteen ids take slots 1 through 14. That is why
        // the public constructor asks mapBindings for 15 entries; adding an id here without
        // raising that count would make the array too short.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_layout, 1);
        sViewsWithIds.put(R.id.header_bar, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.img_level_icon, 4);
        sViewsWithIds.put(R.id.img_rule, 5);
        sViewsWithIds.put(R.id.rv_timeline, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.top_bar, 9);
        sViewsWithIds.put(R.id.tv_level_rule, 10);
        sViewsWithIds.put(R.id.tv_point, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.vp_banner, 13);
        sViewsWithIds.put(R.id.vp_wallet, 14);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CoinDateActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CoinDateActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow both the slot numbers in the static table and the superclass
        // parameter order. For example, slot 6 is rv_timeline and goes in as the RecyclerView
        // argument. If an id moves to another slot without this list changing, the result is a
        // ClassCastException or a view placed in the wrong field.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[6]
            , (NestedScrollView) bindings[7]
            , (SlidingTabLayout) bindings[8]
            , (FrameLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (ViewPager) bindings[13]
            , (ViewPager) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after every field, including the root
        // reference, has been assigned.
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
