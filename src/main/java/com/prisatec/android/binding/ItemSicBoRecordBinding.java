/*
 * Binds a dice record row whose LinearLayout root holds three dice images, a latest label and
 * mark, a result text and a sum text to the seven fields of ItemSicBoBinding. The view tree is
 * mapped into eight slots, and each slot from 1 to 7 is cast and passed up in the superclass's
 * parameter order. A single dirty flag, guarded by the instance lock, is set by invalidateAll at
 * construction and cleared by executeBindings, which binds no data.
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

public class ItemSicBoRecordBinding extends ItemSicBoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_dice_one, 1);
        // iv_dice_three gets slot 2 and iv_dice_two slot 3, which matches the one, three, two
        // parameter order of the superclass.
        sViewsWithIds.put(R.id.iv_dice_three, 2);
        sViewsWithIds.put(R.id.iv_dice_two, 3);
        sViewsWithIds.put(R.id.latest_label, 4);
        sViewsWithIds.put(R.id.latest_mark, 5);
        sViewsWithIds.put(R.id.tv_result, 6);
        sViewsWithIds.put(R.id.tv_sum, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemSicBoRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSicBoRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[2] is the iv_dice_three view and arrives as the ivDiceThree
        // argument, while bindings[3] becomes ivDiceTwo.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the binding starts dirty with every field in place.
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
            // Clearing the flag is the whole rebind, since the layout has no binding expressions.
            mDirtyFlags = 0;
        }
    }
}
