/*
 * Binds the sign-in list layout. mapBindings places the ConstraintLayout root in slot 0 and six
 * id-tagged views in slots 1 to 6, and the constructor casts them into SigninListBaseBinding. The
 * flag guarded by this object's lock only marks a pending rebind, since no variables are bound.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.view.MultiStateView;

public class SigninListBinding extends SigninListBaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // refresh takes slot 1 and multi_view slot 2; the constructor below reorders them into the
        // base class's alphabetical parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.multi_view, 2);
        sViewsWithIds.put(R.id.recycleView, 3);
        sViewsWithIds.put(R.id.signin_switch_ll, 4);
        sViewsWithIds.put(R.id.notification_signin_switch, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
    }
    // views
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public SigninListBinding(DataBindingComponent bindingComponent, View root) {
        // The size must cover the highest slot, 6, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SigninListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MultiStateView) bindings[2]
            , (AppCompatCheckBox) bindings[5]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings; setRootTag then attaches this
        // binding to it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the only flag bit used here; requestRebind then schedules executeBindings, which
        // clears it.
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
            // Clearing here is what lets hasPendingBindings return false once a pass has run.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
