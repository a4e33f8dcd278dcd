/*
 * Abstract binding that holds three TextView fields, btnAccept, btnDecline and tvCaller, which a
 * concrete subclass supplies through the constructor after locating them in the inflated layout.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PopupRoomCallBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnAccept;
    @NonNull
    public final TextView btnDecline;
    @NonNull
    public final TextView tvCaller;

    /**
     * The three views follow the local field count in a fixed order; they all share the TextView
     * type, so a swapped argument still compiles.
     */
    protected PopupRoomCallBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView btnAccept
        , TextView btnDecline
        , TextView tvCaller
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccept = btnAccept;
        this.btnDecline = btnDecline;
        this.tvCaller = tvCaller;
    }
}
