/*
 * Full-screen reward dialog with three face-down cards. One tap locks all three, plays the flip
 * sound and asks the server for a reward. The response picks the artwork for the chosen card,
 * flips it, toasts the amount and plays the reward animation over it. An error unlocks the cards
 * for another try. canClick, rewardReceived and selectedIndex link the tap handlers to the two
 * response handlers.
 */
package com.prisatec.android.ui.signin;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseBindingDialog;
import com.prisatec.android.binding.SignInRewardBinding;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.checkin.CheckInReward;
import com.prisatec.android.ui.signin.bean.SignInRewardDays;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.RxUtils;
import com.prisatec.android.util.SvgaLoader;
import com.prisatec.android.widget.FlipAnimator;

import java.util.UUID;

public class SignInRewardDialog extends BaseBindingDialog<SignInRewardBinding> {

  /**
   * Card chosen by the last tap: 0, 1 or 2, or -1 for none.
   */
  private int selectedIndex = -1;
  private io.reactivex.disposables.Disposable requestDisposable;
  /**
   * Once true, all three cards ignore taps for the rest of the dialog.
   */
  private boolean rewardReceived;
  /**
   * False while a request is in flight, so a second tap cannot start another one.
   */
  private boolean canClick = true;
  private FlipAnimator flipAnimator;

  @Override public BaseBindingDialog<SignInRewardBinding> asDialog() {
    return attachBinding();
  }

  public static SignInRewardDialog newInstance(FragmentManager fm) {
    SignInRewardDialog dialog = new SignInRewardDialog();
    dialog.setFragmentManager(fm);
    return dialog;
  }

  /**
   * Shows the dialog through the manager stored by newInstance, so newInstance must come first.
   */
  public SignInRewardDialog attachBinding() {
    showDialog(fragmentManager);
    return this;
  }

  /**
   * The -1 width and height equal MATCH_PARENT. With zero decor padding and an empty ColorDrawable
   * background, the dialog covers the whole screen with no frame.
   */
  @Override public void configureWindow(Dialog dialog) {
    if (dialog != null) {
      DisplayMetrics dm = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
      Window window = getDialog().getWindow();
      View decorView = window.getDecorView();
      decorView.setPadding(0, 0, 0, 0);

      WindowManager.LayoutParams lp = window.getAttributes();
      lp.width = -1;
      lp.height = -1;
      applyWindowStyle(window);
      window.setAttributes(lp);
      window.setBackgroundDrawable(new ColorDrawable());
    }
  }

  @Override public int getLayoutId() {
    return R.layout.dialog_signin_reward;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding.closeIv.setOnClickListener(this::onCloseClick);
    binding.oneForIv.setOnClickListener(this::onRewardOneClick);
    binding.twoForIv.setOnClickListener(this::onRewardTwoClick);
    binding.threeForIv.setOnClickListener(this::onRewardThreeClick);

    // Sounds must load before any card can be tapped, since each tap handler calls
    // flipAnimator.play.
    loadAnimations();
  }

  private void onCloseClick(View v) {
    dismissAllowingStateLoss();
  }

  private void onRewardOneClick(View v) {
    // All three handlers share this guard and differ only in the index they record.
    if (canClick && !rewardReceived) {
      canClick = false;
      selectedIndex = 0;
      flipAnimator.play(0);
      requestReward();
    }
  }

  private void onRewardTwoClick(View v) {
    if (canClick && !rewardReceived) {
      canClick = false;
      selectedIndex = 1;
      flipAnimator.play(0);
      requestReward();
    }
  }

  private void onRewardThreeClick(View v) {
    if (canClick && !rewardReceived) {
      canClick = false;
      selectedIndex = 2;
      flipAnimator.play(0);
      requestReward();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Disposing here drops any pending response, so its handlers never touch views of a destroyed
    // dialog.
    RxUtils.dispose(requestDisposable);

    if (flipAnimator != null) {
      // Stops both loaded sounds, index 0 and 1, before release.
      flipAnimator.stop(0);
      flipAnimator.stop(1);
      flipAnimator.release();
    }
  }

  private void loadAnimations() {
    flipAnimator = new FlipAnimator();
    // Array order sets the indices: 0 is card_flip, played on tap, and 1 is signin_reward, played
    // after a win.
    flipAnimator.load(getContext(),
        new int[] { R.raw.card_flip, R.raw.signin_reward });
  }

  private void requestReward() {
    requestDisposable = ApiClient.getService()
        .requestCheckInReward(UUID.randomUUID().toString(), System.currentTimeMillis())
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(response -> onRewardSuccess(response), error -> onRewardError(error));
  }

  /**
   * Clears canClick but sets rewardReceived, so the cards stay locked for good after one success.
   */
  private void onRewardSuccess(ApiResponse response) throws Exception {
    canClick = true;
    rewardReceived = true;
    SignInRewardDays days = ((CheckInReward) response.getData()).getRewardDays();

    // The same three tiers apply to each card. Zero shows the cray icon with no number and no
    // toast; 1 to 100 shows dia100; above 100 shows dia200. For example, 150 shows dia200 with
    // "150" and a toast.
    if (selectedIndex == 0) {
      if (days.getReward() == 0) {
        binding.diaOneTv.setVisibility(View.GONE);
        binding.diaOneIv.setImageResource(R.drawable.icon_signin_cray);
      } else if (days.getReward() > 0 && days.getReward() <= 100) {
        binding.diaOneTv.setVisibility(View.VISIBLE);
        binding.diaOneIv.setImageResource(R.drawable.signin_reward_dia100);
        binding.diaOneTv.setText(String.valueOf(days.getReward()));
        showRewardTips(days.getReward());
      } else {
        binding.diaOneTv.setVisibility(View.VISIBLE);
        binding.diaOneIv.setImageResource(R.drawable.signin_reward_dia200);
        binding.diaOneTv.setText(String.valueOf(days.getReward()));
        showRewardTips(days.getReward());
      }
      binding.flipViewOne.flip();
    } else if (selectedIndex == 1) {
      if (days.getReward() == 0) {
        binding.diaTwoTv.setVisibility(View.GONE);
        binding.diaTwoIv.setImageResource(R.drawable.icon_signin_cray);
      } else if (days.getReward() > 0 && days.getReward() <= 100) {
        binding.diaTwoTv.setVisibility(View.VISIBLE);
        binding.diaTwoIv.setImageResource(R.drawable.signin_reward_dia100);
        binding.diaTwoTv.setText(String.valueOf(days.getReward()));
        showRewardTips(days.getReward());
      } else {
        binding.diaTwoTv.setVisibility(View.VISIBLE);
        binding.diaTwoIv.setImageResource(R.drawable.signin_reward_dia200);
        binding.diaTwoTv.setText(String.valueOf(days.getReward()));
        showRewardTips(days.getReward());
      }
      binding.flipViewTwo.flip();
    } else if (selectedIndex == 2) {
      if (days.getReward() == 0) {
        binding.diaThreeTv.setVisibility(View.GONE);
        binding.diaThreeIv.setImageResource(R.drawable.icon_signin_cray);
      } else if (days.getReward() > 0 && days.getReward() <= 100) {
        binding.diaThreeTv.setVisibility(View.VISIBLE);
        binding.diaThreeIv.setImageResource(R.drawable.signin_reward_dia100);
        binding.diaThreeTv.setText(String.valueOf(days.getReward()));
        showRewardTips(days.getReward());
      } else {
        binding.diaThreeTv.setVisibility(View.VISIBLE);
        binding.diaThreeIv.setImageResource(R.drawable.signin_reward_dia200);
        binding.diaThreeTv.setText(String.valueOf(days.getReward()));
        showRewardTips(days.getReward());
      }
      binding.flipViewThree.flip();
    }

    // Delays the reward sound by 500 ms so it follows the card flip.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        flipAnimator.play(1);
      }
    }, 500);
    // Runs after the flip call so the animation lands on the chosen card.
    playRewardAnimation();

    RxUtils.dispose(requestDisposable);
  }

  /**
   * Stops the flip sound, shows an error toast and resets the selection and flags, so the user may
   * tap any card again.
   */
  private void onRewardError(Throwable error) throws Exception {
    flipAnimator.stop(0);
    InAppToastHelper.showErrorToast(1000);
    selectedIndex = -1;
    canClick = true;
    rewardReceived = false;
    RxUtils.dispose(requestDisposable);
  }

  private void showRewardTips(int quantity) {
    // The tips string must take one string placeholder for the amount.
    String result = String.format(getResources().getString(R.string.signin_reward_tips),
        String.valueOf(quantity));
    Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
  }

  private void playRewardAnimation() {
    // Posted so the card positions and sizes are read after layout.
    binding.oneForIv.post(new Runnable() {
      @Override public void run() {
        int[] location = new int[2];
        if (selectedIndex == 0) {
          binding.oneForIv.getLocationOnScreen(location);
        } else if (selectedIndex == 1) {
          binding.twoForIv.getLocationOnScreen(location);
        } else if (selectedIndex == 2) {
          binding.threeForIv.getLocationOnScreen(location);
        }

        // Screen coordinates of the chosen card; with selectedIndex -1 they stay 0, 0.
        int x = location[0];
        int y = location[1];

        // Centres svgFree over the card using oneForIv's size for any card; e.g. card 300 wide and
        // svgFree 200 gives dx 50.
        int dx = (binding.oneForIv.getWidth() - binding.svgFree.getWidth()) / 2;
        int dy = (binding.oneForIv.getHeight() - binding.svgFree.getHeight()) / 2;

        ViewGroup.MarginLayoutParams lp =
            new ViewGroup.MarginLayoutParams(binding.svgFree.getLayoutParams());
        // Left and top place the view; the new params go into a FrameLayout.LayoutParams, so
        // svgFree's parent is expected to be a FrameLayout.
        lp.setMargins(x + dx, y + dy, x + lp.width, y + lp.height);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(lp);
        binding.svgFree.setLayoutParams(params);
        SvgaLoader.load("card_flip.svga", binding.svgFree);
      }
    });
  }
}
