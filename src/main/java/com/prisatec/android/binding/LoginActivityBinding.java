/*
 * Binds an inflated layout to the six views declared by the parent binding. mapBindings fills a
 * seven-slot array; slot 0 is the LinearLayout root, and slots 1 to 6 are cast and passed up in
 * the parent constructor's order. A dirty flag makes the runtime run one pass, which clears the
 * flag and sets no views.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class LoginActivityBinding extends LoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow this registration, from btn_facebook at 1 to tv_agreement at 6, which is
        // why mapBindings is asked for 7 entries. A new id needs the next slot, a larger count and
        // a cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_facebook, 1);
        sViewsWithIds.put(R.id.btn_google, 2);
        sViewsWithIds.put(R.id.btn_more_options, 3);
        sViewsWithIds.put(R.id.btn_quick_login, 4);
        sViewsWithIds.put(R.id.surface_view, 5);
        sViewsWithIds.put(R.id.tv_agreement, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LoginActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoginActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four TextView slots sit side by side, so swapping two compiles but hands a field the
        // wrong view. Slot 5 must be a SurfaceView or the cast throws.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (SurfaceView) bindings[5]
            , (TextView) bindings[6]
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

    /**
     * Clears the flag without touching any view, since the layout has no binding expressions.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
