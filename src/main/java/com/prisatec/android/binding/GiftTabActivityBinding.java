/*
 * Binds a screen layout with a back ImageView, a MultiStateView and a RecyclerView under a root
 * FrameLayout, and exposes the three as public fields. No data expressions exist, so rebinding
 * only clears the dirty flag.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.prisatec.android.base.recyclerview.view.MultiStateView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class GiftTabActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, which lets mapBindings find these views
        // by id; slot 0 stays the root.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.state_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final MultiStateView stateLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public GiftTabActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 4 is the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GiftTabActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.ivBack = (ImageView) bindings[1];
        this.stateLayout = (MultiStateView) bindings[2];
        // A view with recycler_view's id lands in slot 3 and is cast here, so a layout that puts a
        // different widget type under that id fails with ClassCastException.
        this.recyclerView = (RecyclerView) bindings[3];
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
            // No bound expressions exist, so executing bindings only marks the state clean.
            mDirtyFlags = 0;
        }
    }
}
