/*
 * Binds a dialog layout made of a FrameLayout root plus an image, a text and two text buttons, all
 * reached through public fields. The static id map gives each view a slot from 1 to 4. mapBindings
 * fills a five-slot array with the root at 0, and the constructor casts each slot to its field.
 * With no bound expressions, the binding's state is just the dirty flag that invalidateAll sets
 * and executeBindings clears.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class ImGiftDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of these put calls, not the alphabetical order of the ids. A slot
        // number changed here must also change in the matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_image, 1);
        sViewsWithIds.put(R.id.diamond_text, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
        sViewsWithIds.put(R.id.cancel_button, 4);
    }

    @NonNull
    public final ImageView giftImage;
    @NonNull
    public final TextView diamondText;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ImGiftDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImGiftDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.giftImage = (ImageView) bindings[1];
        this.diamondText = (TextView) bindings[2];
        this.confirmButton = (TextView) bindings[3];
        this.cancelButton = (TextView) bindings[4];
        this.mboundView0.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
