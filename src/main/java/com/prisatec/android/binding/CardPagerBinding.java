/*
 * Holds typed, final references to fourteen views of a card layout (two pagers, a tab strip, a dot
 * row, and several text and image views), so callers reach them without lookups. A subclass passes
 * each view into the protected constructor. The constructor hands the root and local field count
 * to ViewDataBinding and then stores every view exactly as given.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class CardPagerBinding extends ViewDataBinding {
  /**
   * Java requires the base constructor to run first. Fields are assigned only from arguments, so a
   * null argument leaves that field null for the binding's whole life.
   */
  protected CardPagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout continueLayout, LinearLayout dotContainer,
      ImageView imgClose, ImageView imgOrder, ImageView imgTitle, RtlViewPager payViewPager,
      SmartTabLayout tabLayout, AppCompatTextView tvContent, TextView tvContinue, TextView tvHelp,
      TextView tvViewBonus, ImageView viewGuide, RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.continueLayout = continueLayout;
    this.dotContainer = dotContainer;
    this.imgClose = imgClose;
    this.imgOrder = imgOrder;
    this.imgTitle = imgTitle;
    this.payViewPager = payViewPager;
    this.tabLayout = tabLayout;
    this.tvContent = tvContent;
    this.tvContinue = tvContinue;
    this.tvHelp = tvHelp;
    this.tvViewBonus = tvViewBonus;
    this.viewGuide = viewGuide;
    this.viewPager = viewPager;
  }

  public final CardView cardView;

  public final ConstraintLayout continueLayout;

  public final LinearLayout dotContainer;

  public final ImageView imgClose;

  public final ImageView imgOrder;

  public final ImageView imgTitle;

  /**
   * Both this and viewPager are RtlViewPager. Argument order alone decides which is which, so a
   * subclass that swaps them would still compile but mix them up.
   */
  public final RtlViewPager payViewPager;

  public final SmartTabLayout tabLayout;

  public final AppCompatTextView tvContent;

  public final TextView tvContinue;

  public final TextView tvHelp;

  public final TextView tvViewBonus;

  public final ImageView viewGuide;

  public final RtlViewPager viewPager;

}
