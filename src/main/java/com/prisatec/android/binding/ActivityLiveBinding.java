/*
 * Binds a video layout whose root FrameLayout holds three included sub-layouts and four views
 * found by id, all passed to the superclass constructor. Each lifecycle call fans out to the
 * included bindings: invalidateAll invalidates them too, hasPendingBindings returns true if this
 * binding or any include is dirty, and executeBindings runs each include's pass after clearing its
 * own flag. The superclass is given 3 as its local field count.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class ActivityLiveBinding extends com.prisatec.android.databinding.ActivityLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 8 to match the array from mapBindings; setIncludes(0, ...) says the three includes
        // sit under the root at slot 0 and fill slots 1 to 3, pairing each name with its layout
        // resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"include_video_calling", "include_video_connected", "include_video_passive_calling"},
            new int[] {1, 2, 3},
            new int[] {R.layout.include_video_calling, R.layout.include_video_connected, R.layout.include_video_passive_calling});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_layout, 4);
        sViewsWithIds.put(R.id.local_video_view, 5);
        sViewsWithIds.put(R.id.player_surface_view, 6);
        sViewsWithIds.put(R.id.video_loading_view, 7);
    }

    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityLiveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, three includes at 1 to 3, and the four ids at 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in its own order, so slot 4 (gift_layout, cast to
        // ImageView) is passed before slot 3 (the passive-calling include).
        super(bindingComponent, root, 3
            , (IncludeVideoCallingBinding) bindings[1]
            , (IncludeVideoConnectedBinding) bindings[2]
            , (ImageView) bindings[4]
            , (IncludeVideoPassiveCallingBinding) bindings[3]
            , (TextureView) bindings[5]
            , (SurfaceView) bindings[6]
            , (View) bindings[7]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 3 (0x8); no code in this class sets the three bits below it, matching
            // the local field count of 3.
            mDirtyFlags = 0x8L;
        }
        callingLayout.invalidateAll();
        connectedLayout.invalidateAll();
        incomingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked in order after this binding's own flag; the first dirty include ends the search.
        if (callingLayout.hasPendingBindings()) {
            return true;
        }
        if (connectedLayout.hasPendingBindings()) {
            return true;
        }
        if (incomingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings within this pass, so one rebind of the root also
        // brings the three sub-layouts up to date.
        executeBindingsOn(callingLayout);
        executeBindingsOn(connectedLayout);
        executeBindingsOn(incomingLayout);
    }
}
