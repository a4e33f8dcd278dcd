/*
 * Declares four TextView references that a concrete subclass passes in, so callers can set text
 * and listeners without lookups. Two are named as buttons, and two as tvBalance and tvPrice.
 * Because all four share a type, a wrong argument order would compile yet swap the views.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RoomTimeConfirmBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvPrice;

    protected RoomTimeConfirmBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView btnCancel
        , TextView btnConfirm
        , TextView tvBalance
        , TextView tvPrice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvBalance = tvBalance;
        this.tvPrice = tvPrice;
    }
}
