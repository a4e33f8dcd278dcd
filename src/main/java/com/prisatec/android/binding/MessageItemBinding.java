/*
 * Binds a message row layout with a ConstraintLayout root. mapBindings scans the inflated tree
 * once and returns a twelve-slot array: slot 0 is the root, and slots 1 to 11 hold the views whose
 * ids are listed in sViewsWithIds. The private constructor casts each slot and forwards it to
 * MessageItemBaseBinding. The lock-guarded mDirtyFlags then records whether a rebind is still
 * pending.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class MessageItemBinding extends MessageItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_parent, 1);
        sViewsWithIds.put(R.id.timer, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.image_done, 4);
        sViewsWithIds.put(R.id.image_progress, 5);
        sViewsWithIds.put(R.id.voice, 6);
        sViewsWithIds.put(R.id.voice_done, 7);
        sViewsWithIds.put(R.id.voice_progress, 8);
        sViewsWithIds.put(R.id.response, 9);
        sViewsWithIds.put(R.id.response_done, 10);
        // Eleven ids fill slots 1 to 11, so the array built by mapBindings needs 12 entries
        // including the root.
        sViewsWithIds.put(R.id.response_progress, 11);
    }
    // views
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base parameters. For example, timer sits in slot 2 but
        // is the eighth view argument. Several ImageView and TextView arguments share a type, so a
        // wrong index would still compile and bind the wrong view.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            );
        mRoot = (ConstraintLayout) bindings[0];
        // Removes the layout tag that marked this view as the root for mapBindings. setRootTag
        // then puts this binding on the root view.
        mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x1. Any nonzero value makes hasPendingBindings return true until
            // executeBindings resets it.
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
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
