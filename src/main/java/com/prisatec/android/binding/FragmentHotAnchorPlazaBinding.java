/*
 * Holds typed references to a list screen's views: a RecyclerView, a SwipeRefreshLayout, two
 * ImageViews and three MultiStateView instances. It carries no binding logic. A concrete subclass
 * finds the views and hands them to the protected constructor, which stores each one in a final
 * field.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisatec.android.base.recyclerview.view.MultiStateView;

public abstract class FragmentHotAnchorPlazaBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backToTop;

    @NonNull
    public final ImageView backTopView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MultiStateView stateLayout;

    @NonNull
    public final MultiStateView statefulLayout;

    @NonNull
    public final MultiStateView statusView;

    /**
     * Three parameters share the MultiStateView type and two share the ImageView type, so only
     * argument order ties each view to its field. A swap would compile but would wire the wrong
     * view.
     */
    protected FragmentHotAnchorPlazaBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView backToTop
        , ImageView backTopView
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , MultiStateView stateLayout
        , MultiStateView statefulLayout
        , MultiStateView statusView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backToTop = backToTop;
        this.backTopView = backTopView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.statefulLayout = statefulLayout;
        this.statusView = statusView;
    }
}
