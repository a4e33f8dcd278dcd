/*
 * Binds a seat item whose LinearLayout root holds an avatar, a mic-state image, a seat icon, two
 * SVGAImageView animations, a countdown text and a name text. These go to the seven view fields of
 * ItemMicSeatBinding. The view tree is mapped into eight slots, and slots 1 to 7 are cast and
 * passed up in the order their ids are numbered. A dirty flag guarded by the instance lock is set
 * by invalidateAll at the end of construction and cleared by executeBindings, which binds no data.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.prisatec.android.R;

public class ItemSeatBinding extends ItemMicSeatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are the three ImageViews, 4 and 5 the SVGA views, and 6 and 7 the texts.
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.iv_mic_state, 2);
        sViewsWithIds.put(R.id.iv_seat_icon, 3);
        sViewsWithIds.put(R.id.svga_emoji, 4);
        sViewsWithIds.put(R.id.svga_talking, 5);
        sViewsWithIds.put(R.id.tv_countdown, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemSeatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSeatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Several arguments share a type, so swapping two slot numbers would still compile but
        // would wire the wrong view into a field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (SVGAImageView) bindings[4]
            , (SVGAImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the rebind it requests sees a fully built binding.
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
                // Holds the instance lock while reading the flag, so a concurrent invalidateAll or
                // executeBindings is seen consistently.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
