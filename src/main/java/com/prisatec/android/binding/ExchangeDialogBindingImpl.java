/*
 * Wires the nineteen id-bearing views of a dialog layout into the fields of ExchangeDialogBinding,
 * and keeps the root ConstraintLayout privately. mapBindings places each view in the slot given by
 * the static id table. The private constructor casts the slots in the superclass's parameter
 * order, tags the root and requests a first pass. A single dirty bit, guarded by the instance
 * lock, is set by invalidateAll and cleared by executeBindings; no view value is written in that
 * pass.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisatec.android.R;

public class ExchangeDialogBindingImpl extends ExchangeDialogBinding {

    /**
     * With no included layouts, mapBindings only resolves the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids take slots 1 to 19 in the order listed. Slot 0 is the root, so the array must
        // have 20 entries, the number passed to mapBindings.
        sViewsWithIds.put(R.id.cl_click, 1);
        sViewsWithIds.put(R.id.v_bg, 2);
        sViewsWithIds.put(R.id.img_close, 3);
        sViewsWithIds.put(R.id.tv_exchange, 4);
        sViewsWithIds.put(R.id.cl_parent, 5);
        sViewsWithIds.put(R.id.v_line, 6);
        sViewsWithIds.put(R.id.cl_exchange, 7);
        sViewsWithIds.put(R.id.img_exchange, 8);
        sViewsWithIds.put(R.id.img_arrow, 9);
        sViewsWithIds.put(R.id.tv_form, 10);
        sViewsWithIds.put(R.id.tv_to, 11);
        sViewsWithIds.put(R.id.tv_gems, 12);
        sViewsWithIds.put(R.id.tv_diamonds, 13);
        sViewsWithIds.put(R.id.recycler, 14);
        sViewsWithIds.put(R.id.ll_left, 15);
        sViewsWithIds.put(R.id.tv_balance, 16);
        sViewsWithIds.put(R.id.tv_gems_value, 17);
        sViewsWithIds.put(R.id.tv_diamonds_value, 18);
        sViewsWithIds.put(R.id.tv_buy_gems, 19);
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
        // requestRebind schedules a pass that ends in executeBindings, so the flag set above is
        // consumed there.
        requestRebind();
    }

    public ExchangeDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Each slot must be filled by a view of the type the private constructor casts it to;
        // otherwise construction throws a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ExchangeDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings ) {
        // The arguments follow the superclass parameter list, not slot numbers. For example,
        // cl_click in slot 1 is the first argument, and recycler in slot 14, cast to RecyclerView,
        // is the eighth.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[3]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[15]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[13]
            , (TextView) bindings[18]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[17]
            , (TextView) bindings[11]
            , (View) bindings[2]
            , (View) bindings[6]
            );
        // Slot 0 is the root view itself, read as a ConstraintLayout. The superclass is given only
        // the mapped children.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view, so the
        // binding can later be found from that view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending. Once executeBindings has zeroed the flags, this
            // returns false until the next invalidateAll.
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
            // Zeroing inside the lock pairs with invalidateAll's locked write.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): {}
        flag mapping end*/
}
