/*
 * Carries one enabled flag that onDailyEvent passes to the reminder request.
 */
package com.prisatec.android.ui.signin;

public class DailySignInEvent {
  private boolean enabled;

  public DailySignInEvent(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean getEnabled() {
    return enabled;
  }
}
