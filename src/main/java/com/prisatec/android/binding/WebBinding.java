/*
 * Binds a web page layout whose root is a RelativeLayout. mapBindings returns a five-slot array
 * with the root at 0 and back, title, progress and webView at 1 to 4. The private constructor
 * casts each slot into WebBaseBinding's fields. The lock-guarded mDirtyFlags records a pending
 * rebind until executeBindings clears it.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;
import com.prisatec.android.widget.LollipopFixedWebView;

public class WebBinding extends WebBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.progress, 3);
        // webView has the highest slot, 4, so together with the root slot mapBindings is asked for
        // 5.
        sViewsWithIds.put(R.id.webView, 4);
    }
    // views
    private final RelativeLayout mRoot;
    private long mDirtyFlags = -1L;

    public WebBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view with id back (slot 1) is cast to RelativeLayout and becomes the base field
        // root, which is distinct from the outer root in mRoot. A view of another type under that
        // id would throw ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[2]
            , (LollipopFixedWebView) bindings[4]
            );
        mRoot = (RelativeLayout) bindings[0];
        mRoot.setTag(null);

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
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to zero makes hasPendingBindings return false until invalidateAll sets the
            // bit again.
            mDirtyFlags = 0;
        }
    }
}
