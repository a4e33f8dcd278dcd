/*
 * Holds nineteen public, final view references for a screen made of a top bar, a MultiStateView
 * wrapping a swipe-to-refresh RecyclerView, and several clickable rows and balance labels.
 * TitleRecyclerBindingImpl looks these views up and passes them in through the protected
 * constructor. Each field is assigned exactly once there.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisatec.android.base.recyclerview.view.MultiStateView;

public abstract class MultiStateRefreshBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout clTop;
    /**
     * TitleRecyclerBindingImpl fills this from the view with id content_view.
     */
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgFyberIcon;
    @NonNull
    public final ImageView imgGoBg;
    @NonNull
    public final ImageView imgVideoIcon;
    @NonNull
    public final LinearLayout llBalance;
    /**
     * This comes from the view whose id is loading, not loading_bar.
     */
    @NonNull
    public final ProgressBar loadingBar;
    /**
     * MultiStateView is the app's own view class from the base.recyclerview package.
     */
    @NonNull
    public final MultiStateView multiStateView;

    /**
     * This is filled from the view with id recycleView.
     */
    @NonNull
    public final RecyclerView recycleView;
    /**
     * This is filled from the view with id refresh.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlFyberItem;
    @NonNull
    public final RelativeLayout rlGoBtn;
    @NonNull
    public final RelativeLayout rlVideoItem;
    /**
     * title and tvTitle are different views, with ids title and tv_title.
     */
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvBtnVip;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * The parameter order is fixed. TitleRecyclerBindingImpl casts its slots in this exact
     * sequence, for example slot 7 as the ProgressBar eighth argument, so any reordering must be
     * mirrored there.
     */
    protected MultiStateRefreshBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTop
        , FrameLayout contentView
        , ImageView imgBack
        , ImageView imgFyberIcon
        , ImageView imgGoBg
        , ImageView imgVideoIcon
        , LinearLayout llBalance
        , ProgressBar loadingBar
        , MultiStateView multiStateView
        , RecyclerView recycleView
        , SwipeRefreshLayout refreshLayout
        , RelativeLayout rlFyberItem
        , RelativeLayout rlGoBtn
        , RelativeLayout rlVideoItem
        , TextView title
        , TextView tvBalance
        , TextView tvBtnVip
        , TextView tvTime
        , TextView tvTitle
) {
        // _localFieldCount is forwarded unchanged to ViewDataBinding; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTop = clTop;
        this.contentView = contentView;
        this.imgBack = imgBack;
        this.imgFyberIcon = imgFyberIcon;
        this.imgGoBg = imgGoBg;
        this.imgVideoIcon = imgVideoIcon;
        this.llBalance = llBalance;
        this.loadingBar = loadingBar;
        this.multiStateView = multiStateView;
        this.recycleView = recycleView;
        this.refreshLayout = refreshLayout;
        this.rlFyberItem = rlFyberItem;
        this.rlGoBtn = rlGoBtn;
        this.rlVideoItem = rlVideoItem;
        this.title = title;

        this.tvBalance = tvBalance;
        this.tvBtnVip = tvBtnVip;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
}
