/*
 * Builds a TaskLevelBinding from an inflated RelativeLayout root. mapBindings fills nine slots
 * (root at 0, eight id'd views at 1 to 8), the private constructor casts them into the parent's
 * parameters, and invalidateAll marks the binding dirty. The single dirty word is read and written
 * only under the instance lock.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class TaskLevelBindingImpl extends TaskLevelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_text, 1);
        sViewsWithIds.put(R.id.task_level_title_tv, 2);
        sViewsWithIds.put(R.id.task_level_des_tv, 3);
        sViewsWithIds.put(R.id.ll_image, 4);
        sViewsWithIds.put(R.id.task_level_bg_iv, 5);
        sViewsWithIds.put(R.id.task_level_logo_iv, 6);
        sViewsWithIds.put(R.id.anchor_level_tv, 7);
        sViewsWithIds.put(R.id.level_close_iv, 8);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mRoot;

    public TaskLevelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TaskLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes anchorLevelTv first, so slot 7 leads and slot 1 (ll_text) goes fourth.
        // This list must stay in step with the parent's parameters whenever either changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // A layout root of any class other than RelativeLayout throws ClassCastException here,
        // after the parent fields are set.
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set before requestRebind, so both the scheduled pass and hasPendingBindings see
                // pending work.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The local copy is taken under the lock, so a concurrent invalidateAll either lands
            // before and is cleared with this pass, or lands after and requests its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
