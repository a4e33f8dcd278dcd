/*
 * Binds one announcement list row. The static inflate method inflates the announcement_item layout
 * through DataBindingUtil, and the constructor collects the root plus four ID'd views into a
 * five-slot array that it casts into public fields. No variables are bound, so invalidateAll,
 * hasPendingBindings and executeBindings only manage one dirty-flag word under this object's lock.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class AnnouncementItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view ID to its array slot; these slot numbers must match the indices read in
        // the private constructor.
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public AnnouncementItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AnnouncementItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivImage = (ImageView) bindings[1];
        this.tvContent = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag the library uses to locate the root; setRootTag then records this
        // binding on the root view so it can be looked up later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks everything dirty. With flag 1 set, hasPendingBindings answers true until the
            // scheduled rebind runs executeBindings and resets it to 0.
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

    /**
     * Always uses the default component, so this entry point cannot take a custom
     * DataBindingComponent.
     */
    @NonNull
    public static AnnouncementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<AnnouncementItemBinding>inflate(inflater, R.layout.announcement_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
