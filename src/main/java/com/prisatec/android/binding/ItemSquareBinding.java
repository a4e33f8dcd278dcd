/*
 * Binds a square item whose FrameLayout root holds a background view, a photo image, a name text
 * and a hi button. Unlike the other bindings, it extends ViewDataBinding directly and keeps its
 * own public view fields, filling them from the mapped slots in its own constructor. A static
 * inflate method loads R.layout.item_square through DataBindingUtil with the default component.
 * The dirty flag follows the same cycle as elsewhere: invalidateAll sets it at construction, and
 * executeBindings clears it without touching any view.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class ItemSquareBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // v_bg is slot 1, photo_image slot 2, name_text slot 3 and hi_button slot 4, which matches
        // the assignments in the constructor.
        sViewsWithIds.put(R.id.v_bg, 1);
        sViewsWithIds.put(R.id.photo_image, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.hi_button, 4);
    }

    @NonNull
    public final View vBg;
    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView hiButton;
    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemSquareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSquareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No view arguments go to the base class, because this class assigns the fields itself.
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The background is kept as a plain View. The photo and the hi button must be ImageViews,
        // and the name must be a TextView, or the casts throw.
        this.vBg = (View) bindings[1];
        this.photoImage = (ImageView) bindings[2];
        this.nameText = (TextView) bindings[3];
        this.hiButton = (ImageView) bindings[4];
        // Clears the root view's tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Casts the result to ItemSquareBinding, so if DataBindingUtil returns another binding
        // class for this layout, a ClassCastException is thrown here.
        return (ItemSquareBinding) DataBindingUtil.inflate(inflater, R.layout.item_square, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, because the binding has no observable fields to track
            // separately.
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
