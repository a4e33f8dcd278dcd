/*
 * Gives typed access to the dot container, back image and RtlViewPager of a photo pager layout.
 * PhotoPagerBindingImpl assigns the three final fields once through the protected constructor, and
 * after that they do not change.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;

public abstract class PhotoPagerBinding extends ViewDataBinding {
  public final LinearLayout dotContainer;

  public final ImageView backImage;

  public final RtlViewPager viewPager;

  protected PhotoPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout dotContainer, ImageView backImage, RtlViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.dotContainer = dotContainer;
    this.backImage = backImage;
    this.viewPager = viewPager;
  }
}
