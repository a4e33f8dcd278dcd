/*
 * Holds sixteen views of a layout as public final fields, mixing platform widgets with a
 * CircleImageView, a MultiStateView, a RecyclerView and a SwipeRefreshLayout. A concrete subclass
 * finds the views in the inflated hierarchy and passes them to the protected constructor. That
 * constructor forwards the binding component, root and local field count to ViewDataBinding before
 * storing each view. The class defines no inflate helper, variables or bind logic, so callers only
 * read these fields.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisatec.android.base.recyclerview.view.MultiStateView;
import com.prisatec.android.widget.CircleImageView;

public abstract class ProfileBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final CircleImageView head;

    @NonNull
    public final ImageView imgFill;

    @NonNull
    public final ImageView imgGiftCont;

    @NonNull
    public final ImageView imgLevelIcon;

    @NonNull
    public final ImageView imgTitleBg;

    /**
     * MultiStateView comes from the project's recyclerview view package; this binding only stores
     * the reference and sets no state on it.
     */
    @NonNull
    public final MultiStateView multiView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final View titleView;

    @NonNull
    public final TextView tvClick;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvCont;

    @NonNull
    public final TextView tvLevelText;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow the field declaration order. Six of them are TextView and four are
     * ImageView, so a swap within either group compiles and silently stores the wrong view.
     */
    protected ProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentView
        , CircleImageView head
        , ImageView imgFill
        , ImageView imgGiftCont
        , ImageView imgLevelIcon
        , ImageView imgTitleBg
        , MultiStateView multiView
        , RecyclerView recycler
        , SwipeRefreshLayout refresh
        , View titleView
        , TextView tvClick
        , TextView tvCoin
        , TextView tvCont
        , TextView tvLevelText
        , TextView tvName
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.head = head;
        this.imgFill = imgFill;
        this.imgGiftCont = imgGiftCont;
        this.imgLevelIcon = imgLevelIcon;
        this.imgTitleBg = imgTitleBg;
        this.multiView = multiView;
        this.recycler = recycler;
        this.refresh = refresh;
        this.titleView = titleView;
        this.tvClick = tvClick;
        this.tvCoin = tvCoin;
        this.tvCont = tvCont;
        this.tvLevelText = tvLevelText;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }
}
