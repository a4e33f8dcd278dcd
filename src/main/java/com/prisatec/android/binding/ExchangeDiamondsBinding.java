/*
 * Holds typed references to the views of one exchange layout: three ConstraintLayouts, four
 * ImageViews, a RecyclerView, six TextViews and a plain View. It carries no binding logic of its
 * own. A concrete subclass locates the views and passes them to the protected constructor, and the
 * base ViewDataBinding runs the rebind cycle. Each field is final and set exactly once, so a
 * reference never changes for the binding's lifetime.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExchangeDiamondsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ConstraintLayout clExchange;

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final ImageView imgDiamond;

    @NonNull
    public final ImageView imgExchange;

    @NonNull
    public final ImageView imgTitle;

    @NonNull
    public final RecyclerView rvExchange;

    @NonNull
    public final TextView tvDiamondCount;

    @NonNull
    public final TextView llTabDiamonds;

    @NonNull
    public final TextView btnExchange;

    @NonNull
    public final TextView tvForm;

    @NonNull
    public final TextView llTabGems;

    @NonNull
    public final TextView tvTo;

    @NonNull
    public final View vLine;

    /**
     * Arguments are matched only by position, so a subclass must pass the views in exactly this
     * order. Swapping two ConstraintLayouts or two of the six TextViews would still compile but
     * would point fields at the wrong views.
     */
    protected ExchangeDiamondsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clHeader
        , ConstraintLayout clExchange
        , ConstraintLayout clParent
        , ImageView imgArrow
        , ImageView imgDiamond
        , ImageView imgExchange
        , ImageView imgTitle
        , RecyclerView rvExchange
        , TextView tvDiamondCount
        , TextView llTabDiamonds
        , TextView btnExchange
        , TextView tvForm
        , TextView llTabGems
        , TextView tvTo
        , View vLine
        ) {
        // _localFieldCount is forwarded unchanged and tells the base class how many observable
        // fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.clExchange = clExchange;
        this.clParent = clParent;
        this.imgArrow = imgArrow;
        this.imgDiamond = imgDiamond;
        this.imgExchange = imgExchange;
        this.imgTitle = imgTitle;
        this.rvExchange = rvExchange;
        this.tvDiamondCount = tvDiamondCount;
        this.llTabDiamonds = llTabDiamonds;
        this.btnExchange = btnExchange;
        this.tvForm = tvForm;
        this.llTabGems = llTabGems;
        this.tvTo = tvTo;
        this.vLine = vLine;
    }
}
