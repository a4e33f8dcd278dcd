/*
 * Holds final references to eight views of a task level layout: title, description and anchor
 * level texts, background and logo images, a close image, a FrameLayout and a LinearLayout. The
 * protected constructor forwards the root and field count to ViewDataBinding and stores each view
 * as given.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TaskLevelBinding extends ViewDataBinding {
  protected TaskLevelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView anchorLevelTv, ImageView levelCloseIv, FrameLayout llImage, LinearLayout llText,
      ImageView taskLevelBgIv, TextView taskLevelDesTv, ImageView taskLevelLogoIv,
      TextView taskLevelTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorLevelTv = anchorLevelTv;
    this.levelCloseIv = levelCloseIv;
    this.llImage = llImage;
    this.llText = llText;
    this.taskLevelBgIv = taskLevelBgIv;
    this.taskLevelDesTv = taskLevelDesTv;
    this.taskLevelLogoIv = taskLevelLogoIv;
    this.taskLevelTitleTv = taskLevelTitleTv;
  }

  public final TextView anchorLevelTv;

  public final ImageView levelCloseIv;

  /**
   * Typed as FrameLayout while llText is a LinearLayout, so the two take different layout methods
   * and parameters.
   */
  public final FrameLayout llImage;

  public final LinearLayout llText;

  public final ImageView taskLevelBgIv;

  public final TextView taskLevelDesTv;

  public final ImageView taskLevelLogoIv;

  public final TextView taskLevelTitleTv;

}
