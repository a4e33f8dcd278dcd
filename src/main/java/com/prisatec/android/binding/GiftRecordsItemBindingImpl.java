/*
 * Binds a two-view row layout: mapBindings fills a three-slot array, and the private constructor
 * hands slots 1 and 2 to GiftRecordsItemBinding while keeping slot 0 as the root. Construction
 * tags the root with this binding and raises the single dirty bit. executeBindings clears that bit
 * under the instance lock without touching the views.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class GiftRecordsItemBindingImpl extends GiftRecordsItemBinding {

    /**
     * There are no includes, so only the two ids below are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // img_gift_icon takes slot 1 and tv_gift_cont takes slot 2; slot 0 stays for the root.
        sViewsWithIds.put(R.id.img_gift_icon, 1);
        sViewsWithIds.put(R.id.tv_gift_cont, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;
    // runtime functions
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set before the rebind is requested, so the scheduled pass sees it as
        // pending.
        requestRebind();
    }

    public GiftRecordsItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 counts the two mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GiftRecordsItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings ) {
        // bindings[1] must be an ImageView and bindings[2] a TextView, or the casts throw during
        // construction.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // The only bit in use is 0x1, so any nonzero value means invalidateAll ran since
                // the last pass.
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
            // Zeroing here is the only way the pending state ends.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): {}
        flag mapping end*/
}
