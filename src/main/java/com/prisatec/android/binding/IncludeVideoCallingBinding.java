/*
 * Binds a layout with a LinearLayout root and eleven id-mapped views, all exposed as public
 * fields. Among them are an SVGA animation view, a RippleView, an avatar and a flag image, several
 * texts and a cancel button. The static map assigns slots 1 to 11, mapBindings fills a twelve-slot
 * array, and the constructor casts each slot to its field before retagging the root and
 * invalidating. No expression is bound, so the only state is the dirty flag.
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
import com.prisatec.android.widget.RippleView;

public class IncludeVideoCallingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 11 in the alphabetical order of the ids. Adding a view means adding
        // an entry with the next slot, raising the count passed to mapBindings, and adding a
        // matching field and cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.calling_background, 2);
        sViewsWithIds.put(R.id.connecting_svga, 3);
        sViewsWithIds.put(R.id.info_layout, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.iv_country_flag, 6);
        sViewsWithIds.put(R.id.ripple_view, 7);
        sViewsWithIds.put(R.id.tv_calling_status, 8);
        sViewsWithIds.put(R.id.tv_nickname, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_user_info, 11);
    }

    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final View callingBackground;
    @NonNull
    public final SVGAImageView connectingSvga;
    @NonNull
    public final View infoLayout;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivCountryFlag;
    @NonNull
    public final RippleView rippleView;
    @NonNull
    public final TextView tvCallingStatus;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvUserInfo;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public IncludeVideoCallingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: slot 0 for the root plus the eleven mapped ids, the highest being
        // tv_user_info at 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IncludeVideoCallingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnCancel = (TextView) bindings[1];
        // callingBackground and infoLayout are typed as plain View, so any view class in the
        // layout fits these two slots.
        this.callingBackground = (View) bindings[2];
        this.connectingSvga = (SVGAImageView) bindings[3];
        this.infoLayout = (View) bindings[4];
        this.ivAvatar = (ImageView) bindings[5];
        this.ivCountryFlag = (ImageView) bindings[6];
        this.rippleView = (RippleView) bindings[7];
        this.tvCallingStatus = (TextView) bindings[8];
        this.tvNickname = (TextView) bindings[9];
        this.tvPrice = (TextView) bindings[10];
        this.tvUserInfo = (TextView) bindings[11];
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
