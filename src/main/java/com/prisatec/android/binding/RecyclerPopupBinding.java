/*
 * Holds final references to a popup layout's root, two images, a RecyclerView and two plain View
 * elements. The protected constructor forwards the root and field count to ViewDataBinding before
 * storing them.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPopupBinding extends ViewDataBinding {
  protected RecyclerPopupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imgBg, ImageView imgClose, RecyclerView recycler,
      View vBg, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.recycler = recycler;
    this.vBg = vBg;
    this.vLine = vLine;
  }

  /**
   * RecyclerPopupBindingImpl fills this with slot 0, the layout root, so the root is reachable
   * through this field.
   */
  public final ConstraintLayout rootLayout;

  public final ImageView imgBg;

  public final ImageView imgClose;

  public final RecyclerView recycler;

  public final View vBg;

  public final View vLine;

}
