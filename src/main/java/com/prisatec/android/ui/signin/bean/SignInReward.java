/*
 * Holds one day's reward entry (id, currency type, award amount) plus a signed flag that the
 * check-in screen sets for each day.
 */
package com.prisatec.android.ui.signin.bean;

import java.io.Serializable;

public class SignInReward implements Serializable {
  private int id;
  private int currencyType;
  private int award;
  /**
   * Transient, so Java serialization drops it and a deserialized copy reads false until setIsSign
   * runs again.
   */
  private transient boolean isSign;

  public int getId() {
    return id;
  }

  public int getCurrencyType() {
    return currencyType;
  }

  public int getAward() {
    return award;
  }

  public boolean isSign() {
    return isSign;
  }

  public void setIsSign(boolean isSign) {
    this.isSign = isSign;
  }

  @Override
  public String toString() {
    return "SignInRewardBean{" +
            "id=" + id +
            ", currencyType=" + currencyType +
            ", award=" + award +
            ", isSign=" + isSign +
            '}';
  }
}
