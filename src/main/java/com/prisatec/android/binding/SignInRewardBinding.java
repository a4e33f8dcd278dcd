/*
 * Holds final references to a sign-in reward layout: three EasyFlipView cards and, for each of
 * one, two and three, a dia image, a dia text and a for image, plus a close image, a LinearLayout
 * and an SVGA animation view. The protected constructor forwards the root and field count to
 * ViewDataBinding and stores each view as given.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.prisatec.android.widget.EasyFlipView;

public abstract class SignInRewardBinding extends ViewDataBinding {
  /**
   * Parameters are not in one-two-three order: flipViewThree precedes flipViewTwo, and the dia and
   * for views run one, three, two as well. Same-typed arguments swap without a compile error, so a
   * subclass must follow this exact order.
   */
  protected SignInRewardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EasyFlipView flipViewOne, EasyFlipView flipViewThree, EasyFlipView flipViewTwo,
      ImageView closeIv, ImageView diaOneIv, TextView diaOneTv, ImageView diaThreeIv,
      TextView diaThreeTv, ImageView diaTwoIv, TextView diaTwoTv, LinearLayout rewardLayout,
      ImageView oneForIv, ImageView threeForIv, ImageView twoForIv, SVGAImageView svgFree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flipViewOne = flipViewOne;
    this.flipViewThree = flipViewThree;
    this.flipViewTwo = flipViewTwo;
    this.closeIv = closeIv;
    this.diaOneIv = diaOneIv;
    this.diaOneTv = diaOneTv;
    this.diaThreeIv = diaThreeIv;
    this.diaThreeTv = diaThreeTv;
    this.diaTwoIv = diaTwoIv;
    this.diaTwoTv = diaTwoTv;
    this.rewardLayout = rewardLayout;
    this.oneForIv = oneForIv;
    this.threeForIv = threeForIv;
    this.twoForIv = twoForIv;
    this.svgFree = svgFree;
  }

  public final EasyFlipView flipViewOne;

  public final EasyFlipView flipViewThree;

  public final EasyFlipView flipViewTwo;

  public final ImageView closeIv;

  public final ImageView diaOneIv;

  public final TextView diaOneTv;

  public final ImageView diaThreeIv;

  public final TextView diaThreeTv;

  public final ImageView diaTwoIv;

  public final TextView diaTwoTv;

  public final LinearLayout rewardLayout;

  public final ImageView oneForIv;

  public final ImageView threeForIv;

  public final ImageView twoForIv;

  public final SVGAImageView svgFree;

}
