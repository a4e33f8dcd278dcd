/*
 * Binding for a dialog with content text, a check icon with its label, a don't-show-again text and
 * an OK text, all kept in public fields of this class. The static table assigns the ids to slots 1
 * to 5, and mapBindings returns a six-entry array with the FrameLayout root at slot 0. The
 * constructor assigns each slot to its field, clears the root tag and registers the binding. The
 * dirty-flag methods then only toggle one flag word.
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

public class DialogCommonBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots here are not in alphabetical id order (content_text is 1 and check_text is 2,
        // for example). The constructor's casts have to be read against this table, not inferred
        // from the names.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_text, 1);
        sViewsWithIds.put(R.id.check_text, 2);
        sViewsWithIds.put(R.id.ok_button, 3);
        sViewsWithIds.put(R.id.check_view, 4);
        sViewsWithIds.put(R.id.dont_show_text, 5);
    }

    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView checkText;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final ImageView checkView;
    @NonNull
    public final TextView dontShowText;
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DialogCommonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCommonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is assigned first here, but its setTag(null) waits until all five id-resolved
        // fields are set. Only the root's tag is cleared.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.contentText = (TextView) bindings[1];
        this.checkText = (TextView) bindings[2];
        this.okButton = (TextView) bindings[3];
        // Slot 4, check_view, is the only ImageView. The other four id slots are cast to TextView.
        this.checkView = (ImageView) bindings[4];
        this.dontShowText = (TextView) bindings[5];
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
