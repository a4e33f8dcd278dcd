/*
 * Inflates a layout holding a loading image into this frame and spins that image with a rotate
 * animation while the view is attached to a window. All three constructors run the same setup, so
 * the image reference already exists when an attach callback fires.
 */
package com.prisatec.android.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prisatec.android.R;

public class HomeLoadingView extends FrameLayout {

  /**
   * 加载图标
   */
  private ImageView loadingImage;

  public HomeLoadingView(Context context) {
    super(context);
    initViews();
  }

  public HomeLoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public HomeLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews() {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.home_layout_loading, this, true);
    // Looked up after inflating with attachToRoot set to true, so the image is a child of this
    // view; both attach hooks rely on this reference.
    loadingImage = findViewById(R.id.home_loading);

  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    Animation rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
    loadingImage.startAnimation(rotateAnim);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Clearing on detach stops the rotation once the view leaves the window instead of leaving the
    // animation set on the image.
    loadingImage.clearAnimation();
  }
}
