/*
 * Wires the views of a list-row layout into the fields of GetCoinListItemBinding. A static id
 * table tells mapBindings which array slot each view goes into. The private constructor then casts
 * those slots into the superclass fields and marks the binding dirty. The dirty-flag methods only
 * track and clear that single pending flag; executeBindings writes nothing to the views.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class CoinListItemBindingImpl extends GetCoinListItemBinding {

    /**
     * A null table means this layout has no include entries for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The six ids get slots 1 to 6. Slot 0 is left for the root, which is why the array size
        // passed to mapBindings is 7.
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(R.id.tv_coin_item, 5);
        sViewsWithIds.put(R.id.img_coin_icon, 6);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;
    // runtime functions
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only dirty flag this binding uses, so setting it is enough to make
            // hasPendingBindings report true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public CoinListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views in the slots set by
        // sViewsWithIds, before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CoinListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings ) {
        // The casts follow the superclass parameter order, not slot order. For example, slot 4
        // holds the view with id ll; it is the third argument and becomes linearLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marking the binding dirty as the last step ensures a pass is scheduled for the newly
        // built binding.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the same lock as invalidateAll keeps the reset
            // atomic with respect to a concurrent invalidate.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): {}
        flag mapping end*/
}
