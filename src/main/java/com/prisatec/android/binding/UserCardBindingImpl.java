/*
 * Builds a UserCardBinding from an inflated ConstraintLayout root holding 24 id'd views.
 * mapBindings collects the root and views into 25 slots, the private constructor casts each into
 * the parent's parameters, and invalidateAll marks the binding dirty. Slot numbers follow the id
 * table and argument order follows the parent constructor, and the two are unrelated, so edits
 * must keep both in step. All three state methods guard the dirty word with the instance lock.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class UserCardBindingImpl extends UserCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 24 ids at slots 1 to 24 plus root slot 0 give the 25 passed to mapBindings. A new id
        // needs the next free slot and a matching rise in that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_line_1, 1);
        sViewsWithIds.put(R.id.v_line_2, 2);
        sViewsWithIds.put(R.id.v_bg, 3);
        sViewsWithIds.put(R.id.img_header, 4);
        sViewsWithIds.put(R.id.img_like, 5);
        sViewsWithIds.put(R.id.svg_like, 6);
        sViewsWithIds.put(R.id.tv_report, 7);
        sViewsWithIds.put(R.id.tv_grab_seat, 8);
        sViewsWithIds.put(R.id.cl_name, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.img_location, 11);
        sViewsWithIds.put(R.id.ll_value, 12);
        sViewsWithIds.put(R.id.img_master_icon, 13);
        sViewsWithIds.put(R.id.tv_count_value, 14);
        sViewsWithIds.put(R.id.img_state_icon, 15);
        sViewsWithIds.put(R.id.v_line_3, 16);
        sViewsWithIds.put(R.id.ll_bottom, 17);
        sViewsWithIds.put(R.id.img_a, 18);
        sViewsWithIds.put(R.id.img_gift, 19);
        sViewsWithIds.put(R.id.img_details, 20);
        sViewsWithIds.put(R.id.img_hi, 21);
        sViewsWithIds.put(R.id.ll_me, 22);
        sViewsWithIds.put(R.id.tv_add_time, 23);
        sViewsWithIds.put(R.id.tv_stand_up, 24);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mRoot;

    public UserCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private UserCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cl_name (slot 9) goes first, and the four plain View arguments come last as v_bg (3),
        // v_line_1 (1), v_line_2 (2) and v_line_3 (16). All four are View, so swapping them still
        // compiles. ll_value (slot 12) is cast to ConstraintLayout, so that view must be one or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (com.prisatec.android.widget.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[16]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Called last, after every field and the root tag are set, so the first requested rebind
        // sees a fully built binding.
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
        // Reached only when the word is zero, that is, after executeBindings has cleared it and
        // before any new invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing happens inside the lock, so hasPendingBindings never sees a half-updated
            // word.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
