/*
 * Binds a layout rooted at a LinearLayout by handing thirteen views to the ItemSubscriptionBinding
 * constructor. The static table maps thirteen view ids to slots 1 to 13, mapBindings fills a
 * fourteen-slot array, slot 0 becomes mboundView0 and the rest are cast and passed in slot order.
 * With no variables or expressions, the dirty flag only tracks whether a rebind is pending, and
 * executeBindings resets it without touching any view.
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

import com.prisatec.android.R;

public class ItemDialogSubscriptionBinding extends ItemSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the put order, which is alphabetical by id name here; a new id needs
        // its own slot and a cast at that same index in the constructor call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.best_tag, 1);
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.free_day_text, 3);
        sViewsWithIds.put(R.id.month_suffix, 4);
        sViewsWithIds.put(R.id.months_text, 5);
        sViewsWithIds.put(R.id.original_price_text, 6);
        sViewsWithIds.put(R.id.popular_badge, 7);
        sViewsWithIds.put(R.id.popular_tag, 8);
        sViewsWithIds.put(R.id.price_text, 9);
        sViewsWithIds.put(R.id.save_text, 10);
        sViewsWithIds.put(R.id.selected_icon, 11);
        sViewsWithIds.put(R.id.selected_mark, 12);
        sViewsWithIds.put(R.id.title_text, 13);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemDialogSubscriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemDialogSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast has to match the view's type in the layout; slot 12 is taken as a plain View,
        // and the others as TextView, FrameLayout or ImageView.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[11]
            , (View) bindings[12]
            , (TextView) bindings[13]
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
