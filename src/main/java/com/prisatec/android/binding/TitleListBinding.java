/*
 * Binds the title list layout. mapBindings places the ConstraintLayout root in slot 0 and the four
 * id-tagged views in slots 1 to 4 of a 5-slot array, and the constructor casts them into
 * TitleListBaseBinding. The dirty flag, guarded by this object's lock, only marks that a rebind is
 * pending, since no variables are bound.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisatec.android.R;

public class TitleListBinding extends TitleListBaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.img_boost, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TitleListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TitleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the base parameters: 2 (img_boost) first, then 4,
        // then 3, and finally 1 (tv_title).
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here is what lets hasPendingBindings return false after a pass; no values
            // are pushed to the four views.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
