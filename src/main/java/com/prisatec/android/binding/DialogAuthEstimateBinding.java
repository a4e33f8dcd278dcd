/*
 * Binding for a rating dialog that resolves an avatar, nickname and duration texts, a RatingBar
 * and a submit text, and stores them in its own public fields instead of in a superclass.
 * mapBindings fills a six-slot array using the id table. The constructor assigns slots 1 to 5 to
 * the public fields and slot 0 to the private LinearLayout root. The dirty-flag methods carry no
 * bound expressions, so a rebind only clears the flag.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prisatec.android.R;

public class DialogAuthEstimateBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow alphabetical id order, starting at 1 because slot 0 belongs to the root.
        // The five ids plus the root make the count of 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_submit, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.rating_bar, 3);
        sViewsWithIds.put(R.id.tv_duration, 4);
        sViewsWithIds.put(R.id.tv_nickname, 5);
    }

    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DialogAuthEstimateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogAuthEstimateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the slot chosen in the static table. For example, slot 3 is
        // rating_bar, so it is cast to RatingBar, while btn_submit in slot 1 is treated as a
        // TextView.
        this.btnSubmit = (TextView) bindings[1];
        this.ivAvatar = (ImageView) bindings[2];
        this.ratingBar = (RatingBar) bindings[3];
        this.tvDuration = (TextView) bindings[4];
        this.tvNickname = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's marker tag is cleared here; the five id-resolved views are used as they
        // are.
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
