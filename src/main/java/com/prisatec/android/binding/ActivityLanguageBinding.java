/*
 * Holds public final references to an ImageView, a RecyclerView and a TextView of one layout; a
 * concrete subclass passes them in through the protected constructor and implements the binding
 * methods left abstract here.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLanguageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final RecyclerView rvLanguage;

    @NonNull
    public final TextView tvDone;

    protected ActivityLanguageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imgBack
        , RecyclerView rvLanguage
        , TextView tvDone
        ) {
        // The fields are assigned once, after the superclass is set up, with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.rvLanguage = rvLanguage;
        this.tvDone = tvDone;
    }
}
