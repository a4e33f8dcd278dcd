/*
 * Wires sixteen id-bearing views of a profile layout into ProfileBinding, including a
 * CircleImageView, a MultiStateView and a SwipeRefreshLayout around a RecyclerView. mapBindings
 * places the views in slots by the static id table. The private constructor casts the slots in the
 * superclass's parameter order and keeps the root ConstraintLayout. A locked dirty bit, raised by
 * invalidateAll and cleared by executeBindings, is the only state the binding updates.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.view.MultiStateView;
import com.prisatec.android.widget.CircleImageView;

public class ProfileBindingImpl extends ProfileBinding {

    /**
     * This layout has no includes, so mapping uses only the table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The sixteen ids take slots 1 to 16. Slot 0 is the root, hence 17 in the constructor.
        sViewsWithIds.put(R.id.img_title_bg, 1);
        sViewsWithIds.put(R.id.img_fill, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.head, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.img_level_icon, 7);
        sViewsWithIds.put(R.id.tv_level_text, 8);
        sViewsWithIds.put(R.id.tv_coin, 9);
        sViewsWithIds.put(R.id.tv_cont, 10);
        sViewsWithIds.put(R.id.img_gift_cont, 11);
        sViewsWithIds.put(R.id.multi_view, 12);
        sViewsWithIds.put(R.id.content_view, 13);
        sViewsWithIds.put(R.id.refresh, 14);
        sViewsWithIds.put(R.id.recycler, 15);
        sViewsWithIds.put(R.id.tv_click, 16);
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
        // requestRebind schedules the pass that calls executeBindings and clears this flag.
        requestRebind();
    }

    public ProfileBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings is built before any field exists, then handed to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings ) {
        // Casts follow ProfileBinding's parameter order. For example, head in slot 5 is cast to
        // CircleImageView as the second argument, and title_view in slot 4 is passed as a plain
        // View in tenth place.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[13]
            , (CircleImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[11]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (MultiStateView) bindings[12]
            , (RecyclerView) bindings[15]
            , (SwipeRefreshLayout) bindings[14]
            , (View) bindings[4]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        // The root is slot 0 and stays private to this class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared here so setRootTag can store this binding on the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // The binding starts dirty, so one pass is queued right after construction.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // This reports true from construction until the first executeBindings, and again
                // after each invalidateAll.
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
            // The swap is done under the lock to stay consistent with invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): {}
        flag mapping end*/
}
