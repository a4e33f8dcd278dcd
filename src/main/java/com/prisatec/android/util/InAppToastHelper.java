/*
 * Shows in-app notification banners through InAppNotification, lasting 2500 ms unless a length is
 * given. The variants differ in whether there is a subtitle, whether the icon is a resource id or
 * a URL, and whether there is a click action. showErrorToast first turns a numeric error code into
 * a localized message.
 */
package com.prisatec.android.util;

import android.content.Context;
import android.view.View;

import com.prisatec.android.R;
import com.prisatec.android.widget.inapp.InAppNotification;

public class InAppToastHelper {

  public static void showToast(boolean isError, String title, int iconRes) {
    InAppNotification notification = new InAppNotification(isError, title, iconRes);
    notification.setDuration(2500L);
    notification.show();
  }

  public static void showToastWithContext(Context context, boolean isError, String title, int iconRes) {
    InAppNotification notification = new InAppNotification(context, isError, title, iconRes);
    notification.setDuration(2500L);
    notification.show();
  }

  public static void showToastWithSubtitle(boolean isError, String title, String subtitle, int iconRes) {
    InAppNotification notification = new InAppNotification(isError, title, subtitle, iconRes);
    notification.setDuration(2500L);
    notification.show();
  }

  /**
   * Returns the view produced by show, so the caller keeps a handle on the shown banner.
   */
  public static View showToastWithAction(boolean isError, String title, String subtitle, int iconRes, View.OnClickListener listener) {
    return showToastWithActionDuration(isError, title, subtitle, iconRes, 2500L, listener);
  }

  public static View showToastWithActionDuration(boolean isError, String title, String subtitle, int iconRes, long length, View.OnClickListener listener) {
    InAppNotification notification = new InAppNotification(isError, title, subtitle, iconRes);
    notification.setDuration(length);
    // The click is routed through runClickListener, which tolerates a null listener and swallows
    // any exception the listener throws.
    notification.setClickListener(() -> runClickListener(listener));
    return notification.show();
  }

  private static void runClickListener(View.OnClickListener listener) {
    try {
      // onClick receives null instead of a view, so listeners passed here must not use their
      // argument.
      if (listener != null)
        listener.onClick(null);
    } catch (Exception ignored) {
    }
  }

  public static void showToastWithButton(boolean isError, String title, String subtitle, String iconUrl, View.OnClickListener listener) {
    InAppNotification notification = new InAppNotification(isError, title, subtitle, iconUrl);
    notification.setDuration(2500L);
    // The same null-view call and exception swallowing as in the action variant apply here.
    notification.setClickListener(() -> runClickAction(listener));
    notification.show();
  }

  private static void runClickAction(View.OnClickListener listener) {
    try {
      if (listener != null)
        listener.onClick(null);
    } catch (Exception ignored) {
    }
  }

  public static void showErrorToast(int code) {
    String error;
    // Known codes pick a specific string; for example, 1002 shows toast_Insufficient_balance. Any
    // other code falls back to toast_error_exit. Every case is shown with the fault icon and
    // isError false.
    switch (code) {
      case 1002:
        error = ResourceUtils.getResources().getString(R.string.toast_Insufficient_balance);
        break;
      case 1000:
        error = ResourceUtils.getResources().getString(R.string.toast_network_connection_failed);
        break;
      case 1001:
        error = ResourceUtils.getResources().getString(R.string.toast_guide_balance);
        break;
      case 1003:
        error = ResourceUtils.getResources().getString(R.string.vip_error_playing);
        break;
      case 1004:
        error = ResourceUtils.getResources().getString(R.string.connection_failed);
        break;
      default:
        error = ResourceUtils.getResources().getString(R.string.toast_error_exit);
        break;
    }
    showToast(false, error, R.drawable.icon_new_fault);
  }
}
