/*
 * Binds a tabbed pager layout with a ConstraintLayout root. The public constructor asks
 * mapBindings for a seven-slot array, with the root at 0 and v_bg, tv_title, view, tabLayout,
 * viewpager and send at 1 to 6. The private constructor casts each slot and forwards it to
 * TabPagerBaseBinding. mDirtyFlags, guarded by the instance lock, is set by invalidateAll and
 * cleared by executeBindings.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.prisatec.android.R;

public class TabPagerBinding2 extends TabPagerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        // send takes the last slot, 6, which together with the root slot gives the size 7 used
        // below.
        sViewsWithIds.put(R.id.send, 6);
    }
    // views
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public TabPagerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TabPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base parameter order (sendButton, tabLayout, titleText, bgView, view,
        // viewPager), giving 6, 4, 2, 1, 3, 5. bgView and view are both plain Views, so swapping 1
        // and 3 would compile unnoticed.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (CommonTabLayout) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[1]
            , (View) bindings[3]
            , (ViewPager) bindings[5]
            );
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);

        setRootTag(root);
        // Runs last, so the first rebind is requested only after mRoot is set and the root tag is
        // stored.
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
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
