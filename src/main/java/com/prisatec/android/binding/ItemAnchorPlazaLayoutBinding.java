/*
 * Supplies the ten view fields of AnchorItemBinding for a LinearLayout-rooted item. The public
 * constructor gathers views into an eleven-slot array through mapBindings, using the static id
 * table. The private constructor forwards slots 1 to 10, cast to the types the superclass expects,
 * and keeps slot 0 as the root. The dirty flag is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class ItemAnchorPlazaLayoutBinding extends AnchorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets the slot read by the super call. For example, hi_button at 6 is cast to
        // ImageView, while video_call_button at 9 is cast to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.bonus_view, 2);
        sViewsWithIds.put(R.id.country_text, 3);
        sViewsWithIds.put(R.id.flag_image, 4);
        sViewsWithIds.put(R.id.hi_bonus_view, 5);
        sViewsWithIds.put(R.id.hi_button, 6);
        sViewsWithIds.put(R.id.name_age_text, 7);
        sViewsWithIds.put(R.id.online_state_text, 8);
        sViewsWithIds.put(R.id.video_call_button, 9);
        sViewsWithIds.put(R.id.voice_call_button, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemAnchorPlazaLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the root slot plus ten ids, so the highest usable slot is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemAnchorPlazaLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in superclass parameter order. A view whose real class differs from its
        // cast throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (View) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the lookup tag on the root so that only the binding stored by setRootTag remains
        // attached to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called only after the fields and root tag are set. It schedules a rebind, which simply
        // clears the flag.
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
            // With nothing bound, resetting the flag is all that executing bindings involves.
            mDirtyFlags = 0;
        }
    }
}
