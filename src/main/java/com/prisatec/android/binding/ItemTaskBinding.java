/*
 * Abstract base for a daily task row. It holds an action text, a completed indicator, a content
 * text and an icon as public final fields, stored by the constructor from views a subclass passes
 * in. The two static inflate methods load R.layout.item_daily_task through DataBindingUtil, and
 * the shorter one supplies the default component.
 */
package com.prisatec.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public abstract class ItemTaskBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionTv;

    /**
     * Typed as a plain View, so the completed indicator may be any view class in the layout.
     */
    @NonNull
    public final View completedIv;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final ImageView iconIv;

    /**
     * actionTv and contentTv are both TextViews, so swapping those two arguments would compile but
     * would show each text in the other's place.
     */
    protected ItemTaskBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView actionTv
        , View completedIv
        , TextView contentTv
        , ImageView iconIv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionTv = actionTv;
        this.completedIv = completedIv;
        this.contentTv = contentTv;
        this.iconIv = iconIv;
    }
    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The generic result is cast to ItemTaskBinding on return, and a layout bound to another
        // class would throw here.
        return DataBindingUtil.<ItemTaskBinding>inflate(inflater, R.layout.item_daily_task, root, attachToRoot, component);
    }
}
