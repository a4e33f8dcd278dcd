/*
 * Abstract base for a dice-game record row. It holds three dice images, a latest label, a latest
 * mark, a result text and a sum text as public final fields. The constructor stores views supplied
 * by a subclass such as ItemSicBoRecordBinding. The static inflate methods load
 * R.layout.item_sic_bo_record through DataBindingUtil, and the shorter overload supplies the
 * default component.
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

public abstract class ItemSicBoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDiceOne;

    /**
     * Declared before ivDiceTwo, and the constructor takes its parameters in this same order.
     */
    @NonNull
    public final ImageView ivDiceThree;

    @NonNull
    public final ImageView ivDiceTwo;

    /**
     * latestLabel and latestMark are typed as plain View, so any view class in the layout fits
     * them.
     */
    @NonNull
    public final View latestLabel;

    @NonNull
    public final View latestMark;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvSum;

    /**
     * The dice parameters run one, three, two. A caller that passes dice views in numeric order
     * would put the second and third dice in the wrong fields.
     */
    protected ItemSicBoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivDiceOne
        , ImageView ivDiceThree
        , ImageView ivDiceTwo
        , View latestLabel
        , View latestMark
        , TextView tvResult
        , TextView tvSum
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDiceOne = ivDiceOne;
        this.ivDiceThree = ivDiceThree;
        this.ivDiceTwo = ivDiceTwo;
        this.latestLabel = latestLabel;
        this.latestMark = latestMark;
        this.tvResult = tvResult;
        this.tvSum = tvSum;
    }
    @NonNull
    public static ItemSicBoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSicBoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The generic result is cast to ItemSicBoBinding on return, and a layout bound to another
        // class would throw here.
        return DataBindingUtil.<ItemSicBoBinding>inflate(inflater, R.layout.item_sic_bo_record, root, attachToRoot, component);
    }
}
