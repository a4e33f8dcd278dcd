/*
 * Holds final references to seven views of an input layout: its root, an edit field, a close image
 * and four text views. The protected constructor forwards the root and field count to
 * ViewDataBinding, then stores each view as given.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class InputBinding extends ViewDataBinding {
  /**
   * All four text views share the TextView type, so argument position alone decides which becomes
   * tvFirst through tvFourth.
   */
  protected InputBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatEditText inputEdit, ImageView closeIv, TextView tvFirst,
      TextView tvSecond, TextView tvThird, TextView tvFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.inputEdit = inputEdit;
    this.closeIv = closeIv;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
  }

  public final ConstraintLayout rootLayout;

  public final AppCompatEditText inputEdit;

  public final ImageView closeIv;

  public final TextView tvFirst;

  public final TextView tvSecond;

  public final TextView tvThird;

  public final TextView tvFourth;

}
