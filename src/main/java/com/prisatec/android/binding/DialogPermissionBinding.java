/*
 * Binds a permission dialog layout with a LinearLayout root and passes six views to the
 * PermissionDialogBinding superclass constructor. Four of them (camera, microphone, notice and
 * storage items) are passed as plain Views, and the close and request-all buttons as TextViews.
 * mapBindings fills a seven-slot array from the static ID table, and the constructor casts slots 1
 * to 6 in table order. The dirty flag is set, checked and cleared exactly as in the other bindings
 * of this package.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class DialogPermissionBinding extends PermissionDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot order fixes the superclass argument order: camera_item at slot 1 becomes the
        // first view argument, and storage_item at slot 6 the last.
        sViewsWithIds.put(R.id.camera_item, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.microphone_item, 3);
        sViewsWithIds.put(R.id.notice_view, 4);
        sViewsWithIds.put(R.id.request_all_button, 5);
        sViewsWithIds.put(R.id.storage_item, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DialogPermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: one for the root plus one per mapped ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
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
