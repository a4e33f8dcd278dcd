/*
 * Builds the nine view fields of AudioItemBinding for an item with a LinearLayout root. One of
 * these fields is an SVGAImageView from the svgaplayer library. mapBindings collects views into a
 * ten-slot array according to the id table. The private constructor forwards slots 1 to 9 in
 * superclass order and keeps slot 0 as the root. Binding work is limited to a dirty flag, because
 * no variables or expressions are declared.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.prisatec.android.R;

public class ItemAudioAdapterLayoutBinding extends AudioItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here drive the casts below. For example, playing_svga is slot 8 and
        // must really be an SVGAImageView, or construction throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.background_image, 2);
        sViewsWithIds.put(R.id.count_text, 3);
        sViewsWithIds.put(R.id.cover_image, 4);
        sViewsWithIds.put(R.id.game_icon, 5);
        sViewsWithIds.put(R.id.game_name_text, 6);
        sViewsWithIds.put(R.id.playing_badge, 7);
        sViewsWithIds.put(R.id.playing_svga, 8);
        sViewsWithIds.put(R.id.title_text, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemAudioAdapterLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root and nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemAudioAdapterLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow AudioItemBinding's constructor. Reordering the casts hands
        // views to the wrong fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (SVGAImageView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Strips the root's lookup tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind once every field has been assigned.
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
            // No views change here. Clearing the flag only lets hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
