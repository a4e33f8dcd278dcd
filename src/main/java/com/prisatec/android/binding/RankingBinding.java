/*
 * Abstract binding for the item_ranking_list layout, exposing avatarImage plus three TextViews,
 * nameText, rankText and scoreText, as public final fields. The shorter inflate overload supplies
 * DataBindingUtil's default component and delegates to the longer one. The longer one inflates
 * item_ranking_list and returns the concrete binding the library builds for it.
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

public abstract class RankingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final TextView scoreText;

    /**
     * The three TextView parameters arrive in the order nameText, rankText, scoreText. A subclass
     * that swaps two of them still compiles but stores each field against the wrong view.
     */
    protected RankingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage
        , TextView nameText
        , TextView rankText
        , TextView scoreText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.rankText = rankText;
        this.scoreText = scoreText;
    }
    @NonNull
    public static RankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<RankingBinding>inflate(inflater, R.layout.item_ranking_list, root, attachToRoot, component);
    }
}
