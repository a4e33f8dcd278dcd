/*
 * Binds a banner header layout. The constructor walks the inflated view tree once, picks out the
 * pager and the dot container by id, and hands them to VoiceHeadBaseBinding. A single dirty bit in
 * mDirtyFlags, guarded by the instance lock, records that a rebind is due. invalidateAll sets that
 * bit and schedules a rebind, and executeBindings clears it.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;
import com.prisatec.android.widget.NoScrollViewPager;

public class BannerHeadBinding extends VoiceHeadBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // mapBindings fills slots 1 and 2 with these views and keeps slot 0 for the root, which is
        // why the public constructor asks for a size of 3.
        sViewsWithIds.put(R.id.viewpager_banner, 1);
        sViewsWithIds.put(R.id.dot_Layout, 2);
    }
    // views
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public BannerHeadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BannerHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the dot layout first and the pager second, so slots 2 and 1
        // are passed in that order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (NoScrollViewPager) bindings[1]
            );
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // mDirtyFlags starts at -1, so the binding already reports pending work. This narrows
            // it to the single bit 0x1.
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
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
