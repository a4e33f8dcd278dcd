/*
 * Gives callers typed, final references to fourteen views inside a ConstraintLayout root. The
 * public constructor calls mapBindings, which walks the root's view tree and fills a 15-slot
 * array: slot 0 holds the root, and slots 1 to 14 hold the views whose ids appear in the static
 * table. The private constructor then casts each slot into its field. No variables are bound, so
 * the remaining methods only manage one dirty flag: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;
import com.prisatec.android.widget.RippleView;

public class IncludeVideoPassiveCallingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to the array slot that the private constructor reads. For
        // example, tv_price goes to slot 12, which becomes tvPrice. Changing a slot here means
        // changing the matching bindings index below, and every slot must stay under the size of
        // 15 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_accept, 1);
        sViewsWithIds.put(R.id.btn_decline, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.iv_country_flag, 4);
        sViewsWithIds.put(R.id.iv_video_hint, 5);
        sViewsWithIds.put(R.id.passive_ripple_view, 6);
        sViewsWithIds.put(R.id.ripple_view, 7);
        sViewsWithIds.put(R.id.tv_accept, 8);
        sViewsWithIds.put(R.id.tv_decline, 9);
        sViewsWithIds.put(R.id.tv_loading, 10);
        sViewsWithIds.put(R.id.tv_nickname, 11);
        sViewsWithIds.put(R.id.tv_price, 12);
        sViewsWithIds.put(R.id.tv_user_info, 13);
        sViewsWithIds.put(R.id.tv_video_hint, 14);
    }

    @NonNull
    public final TextView btnAccept;
    @NonNull
    public final TextView btnDecline;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivCountryFlag;
    @NonNull
    public final ImageView ivVideoHint;
    @NonNull
    public final RippleView passiveRippleView;
    @NonNull
    public final RippleView rippleView;
    @NonNull
    public final TextView tvAccept;
    @NonNull
    public final TextView tvDecline;
    @NonNull
    public final TextView tvLoading;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvUserInfo;
    @NonNull
    public final TextView tvVideoHint;
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1L, with every bit set, so hasPendingBindings already answers true before the
     * constructor's invalidateAll narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public IncludeVideoPassiveCallingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 15 is one root slot plus the fourteen mapped ids. mapBindings stores each
        // found view at its slot, and this array is handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private IncludeVideoPassiveCallingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnAccept = (TextView) bindings[1];
        this.btnDecline = (TextView) bindings[2];
        this.ivAvatar = (ImageView) bindings[3];
        this.ivCountryFlag = (ImageView) bindings[4];
        this.ivVideoHint = (ImageView) bindings[5];
        this.passiveRippleView = (RippleView) bindings[6];
        this.rippleView = (RippleView) bindings[7];
        this.tvAccept = (TextView) bindings[8];
        this.tvDecline = (TextView) bindings[9];
        this.tvLoading = (TextView) bindings[10];
        this.tvNickname = (TextView) bindings[11];
        this.tvPrice = (TextView) bindings[12];
        this.tvUserInfo = (TextView) bindings[13];
        this.tvVideoHint = (TextView) bindings[14];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root view. setRootTag then stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after every final field is assigned. It marks the binding dirty and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock keeps this write consistent with the read in hasPendingBindings and the
            // reset in executeBindings, which can run on a different thread.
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
            // No bound variables or expressions exist, so no view is updated here. Resetting the
            // flag to 0 is what makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
