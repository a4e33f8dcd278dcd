/*
 * Wires nineteen id-bearing views of a screen into MultiStateRefreshBinding. These include a top
 * bar, a MultiStateView around a SwipeRefreshLayout and RecyclerView, two item rows, a loading
 * ProgressBar, a button row and balance labels. mapBindings places each view by the static id
 * table, and the private constructor casts the slots into the superclass's parameter order and
 * keeps the root ConstraintLayout. A locked dirty bit is raised at construction and by
 * invalidateAll and cleared by executeBindings, which changes no view.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

public class TitleRecyclerBindingImpl extends MultiStateRefreshBinding {

    /**
     * No included layouts take part.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids fill slots 1 to 19 in listing order, and slot 0 is the root, so mapBindings is
        // asked for 20 slots.
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.rl_fyber_item, 4);
        sViewsWithIds.put(R.id.img_fyber_icon, 5);
        sViewsWithIds.put(R.id.rl_video_item, 6);
        // The view with id loading becomes loadingBar in the superclass.
        sViewsWithIds.put(R.id.loading, 7);
        sViewsWithIds.put(R.id.img_video_icon, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.multi_view, 11);
        sViewsWithIds.put(R.id.content_view, 12);
        sViewsWithIds.put(R.id.refresh, 13);
        sViewsWithIds.put(R.id.recycleView, 14);
        sViewsWithIds.put(R.id.img_go_bg, 15);
        sViewsWithIds.put(R.id.rl_go_btn, 16);
        sViewsWithIds.put(R.id.ll_balance, 17);
        sViewsWithIds.put(R.id.tv_balance, 18);
        sViewsWithIds.put(R.id.tv_btn_vip, 19);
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
        // This queues a pass that will call executeBindings and clear the flag.
        requestRebind();
    }

    public TitleRecyclerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // If a view is added to the table, this size and the casts below must grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private TitleRecyclerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings ) {
        // Casts match MultiStateRefreshBinding's parameter list. For example, loading in slot 7 is
        // cast to ProgressBar as the eighth argument, and recycleView in slot 14, cast to
        // RecyclerView, is the tenth. A view of the wrong type in any slot throws during
        // construction.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[12]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[15]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[17]
            , (ProgressBar) bindings[7]
            , (MultiStateView) bindings[11]
            , (RecyclerView) bindings[14]
            , (SwipeRefreshLayout) bindings[13]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        // The root is slot 0 and is held privately.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared first, then setRootTag records this binding on the root view so it
        // can be looked up from that view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // This runs last so every superclass field is in place before a pass is scheduled.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // The only flag is 0x1, so any nonzero value means a pass is owed.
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
            // After this reset under the lock, no pass is pending until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): {}
        flag mapping end*/
}
