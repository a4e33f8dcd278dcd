/*
 * Supplies check-in rows: each row inflates an ItemCheckInBinding into a CheckInViewHolder, and
 * bindDay draws one SignInReward into it. Both overrides only cast and forward to createHolder and
 * bindItem, so a subclass can replace either step.
 */
package com.prisatec.android.ui.signin;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prisatec.android.binding.ItemCheckInBinding;
import com.prisatec.android.ui.signin.bean.SignInReward;

public class CheckInAdapter
    extends com.d.a.a.a.b_2 {

  public CheckInAdapter() {
    super(null);
  }

  @Override protected com.d.a.a.a.c_2 a(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  /**
   * The casts expect each holder to come from createHolder and each item to be a SignInReward; any
   * other type throws ClassCastException.
   */
  @Override protected void a(com.d.a.a.a.c_2 holder, Object item) {
    bindItem((CheckInViewHolder) holder, (SignInReward) item);
  }

  protected CheckInViewHolder createHolder(ViewGroup parent, int viewType) {
    return new CheckInViewHolder(
        ItemCheckInBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  protected void bindItem(CheckInViewHolder holder, SignInReward item) {
    holder.bindDay(item);
  }
}
