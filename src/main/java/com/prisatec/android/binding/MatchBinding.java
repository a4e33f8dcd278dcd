/*
 * Holds typed references to the five views of a match screen so callers can reach them directly.
 * The base ViewDataBinding supplies the binding lifecycle. MatchBindingImpl fills each final field
 * once, through the protected constructor, from views it finds in the inflated tree.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.prisatec.android.widget.CircleImageView;

public abstract class MatchBinding extends ViewDataBinding {
  public final ImageView closeImage;

  public final CircleImageView iconImage;

  public final ImageView likeImage;

  public final SVGAImageView backgroundSvg;

  public final TextView matchText;

  protected MatchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView closeImage, CircleImageView iconImage, ImageView likeImage,
      SVGAImageView backgroundSvg, TextView matchText) {
    // localFieldCount is handed straight to the base class, and MatchBindingImpl passes 0.
    super(bindingComponent, root, localFieldCount);
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.likeImage = likeImage;
    this.backgroundSvg = backgroundSvg;
    this.matchText = matchText;
  }
}
