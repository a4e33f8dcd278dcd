/*
 * Binds a nearby-user row, a LinearLayout root with eight identified children, to
 * NearbyItemBinding. mapBindings places the root in slot 0 and the children in slots 1 to 8 by
 * alphabetical id order. The private constructor casts each slot to the type the superclass
 * constructor expects, in that same order. The dirty flag then tracks whether a binding pass is
 * still due.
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

public class ItemLocationBinding extends NearbyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.age, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        // avatar_frame, in slot 3, is the only FrameLayout; online_state and say_hi, in slots 7
        // and 8, are cast to ImageView.
        sViewsWithIds.put(R.id.avatar_frame, 3);
        sViewsWithIds.put(R.id.distance, 4);
        sViewsWithIds.put(R.id.gender, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.online_state, 7);
        sViewsWithIds.put(R.id.say_hi, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is held so a concurrent executeBindings cannot interleave with this write.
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
            // Nothing is written to the views here; clearing the flag ends the pass.
            mDirtyFlags = 0;
        }
    }
}
