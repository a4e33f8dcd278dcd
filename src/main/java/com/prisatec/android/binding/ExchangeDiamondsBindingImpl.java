/*
 * Wires fifteen id-bearing views of a layout into ExchangeDiamondsBinding and keeps its root
 * ConstraintLayout. The flow matches the other bindings here. mapBindings fills an array by the
 * static id table, the private constructor casts the slots into the superclass's parameters, and
 * the root is tagged with this binding. A single locked dirty bit is raised by invalidateAll and
 * cleared by executeBindings, which updates no views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.prisatec.android.R;

public class ExchangeDiamondsBindingImpl extends ExchangeDiamondsBinding {

    /**
     * There are no included layouts to resolve, so mapping relies only on the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids fill slots 1 to 15. Adding a view means adding an entry here and raising the
        // size passed to mapBindings from 16.
        sViewsWithIds.put(R.id.img_title, 1);
        sViewsWithIds.put(R.id.cl_diamonds, 2);
        sViewsWithIds.put(R.id.img_diamond, 3);
        sViewsWithIds.put(R.id.tv_diamond, 4);
        sViewsWithIds.put(R.id.tv_exchange, 5);
        sViewsWithIds.put(R.id.cl_parent, 6);
        sViewsWithIds.put(R.id.v_line, 7);
        sViewsWithIds.put(R.id.cl_exchange, 8);
        sViewsWithIds.put(R.id.img_exchange, 9);
        sViewsWithIds.put(R.id.img_arrow, 10);
        sViewsWithIds.put(R.id.tv_form, 11);
        sViewsWithIds.put(R.id.tv_to, 12);
        sViewsWithIds.put(R.id.tv_gems, 13);
        sViewsWithIds.put(R.id.tv_diamonds, 14);
        sViewsWithIds.put(R.id.recycler, 15);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;
    // runtime functions
    @Override
    public void invalidateAll() {
        // Taking the lock keeps this write ordered with the read-and-clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public ExchangeDiamondsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 16 is the fifteen mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ExchangeDiamondsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings ) {
        // The casts are ordered by the superclass constructor. For example, img_title in slot 1 is
        // the seventh argument, an ImageView, and v_line in slot 7 is the last one, passed as a
        // plain View.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (View) bindings[7]
            );
        // The root sits in slot 0 and is kept here rather than in the superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // setRootTag links this binding to the root view, replacing the tag cleared just above.
        setRootTag(root);
        // This marks the fresh binding dirty so the scheduled pass runs once.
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
            // After this, hasPendingBindings returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): {}
        flag mapping end*/
}
