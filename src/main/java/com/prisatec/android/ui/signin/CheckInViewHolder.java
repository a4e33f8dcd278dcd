/*
 * Draws one check-in day. The constructor sizes every row from the screen width, and bindDay picks
 * the background, check mark and text colours from the signed flag. It then picks the reward icon
 * or gift image from the award amount and currency type.
 */
package com.prisatec.android.ui.signin;

import android.view.View;
import android.view.ViewGroup;

import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.ItemCheckInBinding;
import com.prisatec.android.ui.signin.bean.SignInReward;
import com.prisatec.android.util.DeviceUtils;

public class CheckInViewHolder extends BaseViewHolder<ItemCheckInBinding, Object> {

  /**
   * Computed once per holder and applied to the container on every bind, so all rows share one
   * height.
   */
  private int itemHeight;

  public CheckInViewHolder(ItemCheckInBinding binding) {
    super(binding);

    // Each phone has different width
    double width = DeviceUtils.getScreenWidthDefault();
    double visibleWidth = width * 0.66;
    // Two thirds of the screen width, less 60dp, split six ways; e.g. width 1080 and dpToPx(60) =
    // 180 gives (712.8 - 180) / 6 = 88.8, truncated to 88 px.
    itemHeight = (int) ((visibleWidth - DeviceUtils.dpToPx(60)) / 6.0);
  }

  @Override public void bind(Object item) {
    bindDay((SignInReward) item);
  }

  public void bindDay(SignInReward reward) {
    super.bind(reward);

    // Marks the holder as not recyclable, so RecyclerView builds a fresh one rather than reusing
    // this one.
    setIsRecyclable(false);
    // Signed days get the filled background, the visible check mark and the checked colours; other
    // days get the ring background, no check mark and the unchecked colours.
    if (reward.isSign()) {
      binding.container.setBackgroundResource(R.drawable.bg_item_signin);
      binding.checkedIv.setVisibility(View.VISIBLE);
      binding.dayTv.setBackgroundResource(R.drawable.signin_text_day_check_bg);
      binding.dayTv.setTextColor(context.getResources().getColor(R.color.colorWhite));
      binding.rewardTv.setTextColor(context.getResources().getColor(R.color.signin_day_check));
    } else {
      binding.container.setBackgroundResource(R.drawable.bg_item_signin_ring);
      binding.checkedIv.setVisibility(View.GONE);
      binding.dayTv.setBackgroundResource(R.drawable.signin_text_day_bg);
      binding.dayTv.setTextColor(context.getResources().getColor(R.color.signin_status));
      binding.rewardTv.setTextColor(context.getResources().getColor(R.color.signin_day_uncheck));
    }
    // The day label shows the reward's id, not its position in the list.
    binding.dayTv.setText(String.valueOf(reward.getId()));

    ViewGroup.LayoutParams params = binding.container.getLayoutParams();
    params.height = itemHeight;
    binding.container.setLayoutParams(params);

    // With a positive award, type 2 shows the coin icon and type 3 the other icon. Type 0 swaps
    // the icon and amount for the gift image, and any other type shows icon and amount without the
    // gift. The amount text is set in all of these cases.
    if (reward.getAward() > 0) {
      if (reward.getCurrencyType() == 2) {
        binding.rewardIconIv.setImageResource(R.drawable.icon_signin_coin);
      } else if (reward.getCurrencyType() == 3) {
        binding.rewardIconIv.setImageResource(R.drawable.icon_signin_zhuan);
      } else {
        if (reward.getCurrencyType() == 0) {
          binding.giftIv.setVisibility(View.VISIBLE);
          binding.giftIv.setImageResource(R.drawable.icon_signin_gift);
          binding.rewardIconIv.setVisibility(View.GONE);
          binding.rewardTv.setVisibility(View.GONE);
        } else {
          binding.giftIv.setVisibility(View.GONE);
          binding.rewardIconIv.setVisibility(View.VISIBLE);
          binding.rewardTv.setVisibility(View.VISIBLE);
        }
      }
      binding.rewardTv.setText(String.valueOf(reward.getAward()));
    } else {
      binding.rewardIconIv.setVisibility(View.GONE);
      binding.rewardTv.setVisibility(View.GONE);
      if (reward.getCurrencyType() == 0) {
        binding.giftIv.setVisibility(View.VISIBLE);
        binding.giftIv.setImageResource(R.drawable.icon_signin_gift);
        binding.rewardIconIv.setVisibility(View.GONE);
        binding.rewardTv.setVisibility(View.GONE);
      } else {
        binding.giftIv.setVisibility(View.GONE);
        binding.rewardIconIv.setVisibility(View.VISIBLE);
        binding.rewardTv.setVisibility(View.VISIBLE);
      }
    }
  }
}
