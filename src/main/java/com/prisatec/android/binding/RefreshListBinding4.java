/*
 * Holds a top ConstraintLayout, a back image, a RecyclerView and a SwipeRefreshLayout of a
 * refreshable list screen as final fields. RefreshListBindingImpl3 fills them once through the
 * protected constructor, and the base ViewDataBinding supplies the rest of the binding behaviour.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding4 extends ViewDataBinding {
  public final ConstraintLayout topLayout;

  public final ImageView backImage;

  public final RecyclerView recycleView;

  /**
   * Filled from the view with id refresh (slot 1).
   */
  public final SwipeRefreshLayout refreshLayout;

  protected RefreshListBinding4(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ConstraintLayout topLayout, ImageView backImage, RecyclerView recycleView,
      SwipeRefreshLayout refreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.topLayout = topLayout;
    this.backImage = backImage;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
  }
}
