/*
 * Defines the abstract binding for an exchange dialog that holds nineteen views: three
 * ConstraintLayouts, three ImageViews, a LinearLayout, a RecyclerView, nine TextViews and two
 * plain Views. It has no inflate methods. A concrete subclass maps the views and passes them to
 * the protected constructor, which stores each one in a public final field. The fields never
 * change after construction, so callers can hold references to them for the binding's lifetime.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExchangeDialogBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clClick;

    @NonNull
    public final ConstraintLayout clExchange;

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgExchange;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvBuyGems;

    @NonNull
    public final TextView tvDiamonds;

    @NonNull
    public final TextView tvDiamondsValue;

    @NonNull
    public final TextView tvExchange;

    @NonNull
    public final TextView tvForm;

    @NonNull
    public final TextView tvGems;

    @NonNull
    public final TextView tvGemsValue;

    @NonNull
    public final TextView tvTo;

    @NonNull
    public final View vBg;

    @NonNull
    public final View vLine;

    /**
     * Arguments arrive in alphabetical field order, so a subclass must pass them in exactly this
     * sequence. Swapping two views of the same type compiles but puts the wrong view in a field.
     */
    protected ExchangeDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clClick
        , ConstraintLayout clExchange
        , ConstraintLayout clParent
        , ImageView imgArrow
        , ImageView imgClose
        , ImageView imgExchange
        , LinearLayout llLeft
        , RecyclerView recycler
        , TextView tvBalance
        , TextView tvBuyGems
        , TextView tvDiamonds
        , TextView tvDiamondsValue
        , TextView tvExchange
        , TextView tvForm
        , TextView tvGems
        , TextView tvGemsValue
        , TextView tvTo
        , View vBg
        , View vLine
        ) {
        // _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking from
        // it. The rest of the constructor only assigns fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.clClick = clClick;
        this.clExchange = clExchange;
        this.clParent = clParent;
        this.imgArrow = imgArrow;
        this.imgClose = imgClose;
        this.imgExchange = imgExchange;
        this.llLeft = llLeft;
        this.recycler = recycler;
        this.tvBalance = tvBalance;
        this.tvBuyGems = tvBuyGems;
        this.tvDiamonds = tvDiamonds;
        this.tvDiamondsValue = tvDiamondsValue;
        this.tvExchange = tvExchange;
        this.tvForm = tvForm;
        this.tvGems = tvGems;
        this.tvGemsValue = tvGemsValue;
        this.tvTo = tvTo;
        this.vBg = vBg;
        this.vLine = vLine;
    }
}
