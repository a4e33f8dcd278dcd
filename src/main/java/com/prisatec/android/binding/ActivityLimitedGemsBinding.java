/*
 * Binds a layout with a root LinearLayout and twelve views found by id, exposing those twelve as
 * public final fields. mapBindings fills a 13-slot array and the private constructor copies slots
 * 1 to 12 into the fields with casts, slot 0 being the root. With no bound variables, a binding
 * pass only clears the dirty flag that construction sets through invalidateAll, and
 * hasPendingBindings reports that flag.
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

public class ActivityLimitedGemsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is the array slot the constructor reads; for example btn_confirm is 1
        // and lands in btnConfirm, cast to TextView, and tv_save is 12 and lands in tvSave.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_confirm, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.iv_payment, 3);
        sViewsWithIds.put(R.id.layout_countdown, 4);
        sViewsWithIds.put(R.id.layout_save, 5);
        sViewsWithIds.put(R.id.layout_switch_payment, 6);
        sViewsWithIds.put(R.id.svga_image, 7);
        sViewsWithIds.put(R.id.tv_countdown, 8);
        sViewsWithIds.put(R.id.tv_gem_count, 9);
        sViewsWithIds.put(R.id.tv_payment, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.tv_save, 12);
    }

    /**
     * Declared as TextView, matching the cast of slot 1; only TextView and View methods are
     * available on it without a further cast.
     */
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivPayment;
    /**
     * This and the next two layout fields are held as plain View, so callers get only View methods
     * on them without their own cast.
     */
    @NonNull
    public final View layoutCountdown;
    @NonNull
    public final View layoutSave;
    @NonNull
    public final View layoutSwitchPayment;
    @NonNull
    public final SVGAImageView svgaImage;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final TextView tvGemCount;
    @NonNull
    public final TextView tvPayment;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSave;
    /**
     * The root stays private; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityLimitedGemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLimitedGemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnConfirm = (TextView) bindings[1];
        this.ivClose = (ImageView) bindings[2];
        this.ivPayment = (ImageView) bindings[3];
        this.layoutCountdown = (View) bindings[4];
        this.layoutSave = (View) bindings[5];
        this.layoutSwitchPayment = (View) bindings[6];
        this.svgaImage = (SVGAImageView) bindings[7];
        this.tvCountdown = (TextView) bindings[8];
        this.tvGemCount = (TextView) bindings[9];
        this.tvPayment = (TextView) bindings[10];
        this.tvPrice = (TextView) bindings[11];
        this.tvSave = (TextView) bindings[12];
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
