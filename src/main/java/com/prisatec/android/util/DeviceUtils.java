/*
 * Static helpers that read display, locale, package and identity facts from the Android framework
 * for the rest of the app. The variants without a Context parameter go through SocialApplication's
 * app context. Most lookups turn failures into null or an empty string instead of throwing.
 */
package com.prisatec.android.util;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.prisatec.android.SocialApplication;

import java.security.MessageDigest;
import java.util.Locale;

public class DeviceUtils {

  public static int getStatusBarHeight(Context context) {
    int height = 0;
    // getIdentifier returns 0 when the platform dimension is absent; in that case 24 dp, converted
    // by dpToPx, is used instead.
    int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      height = context.getResources().getDimensionPixelSize(resourceId);
    } else {
      height = DeviceUtils.dpToPx(24);
    }
    return height;
  }

  public static String getAppVersionName(Context context) {
    // ComponentName takes its package name from the context, so the installed package's
    // versionName is read. Any lookup failure returns null.
    ComponentName comp = new ComponentName(context, context.getClass());
    PackageInfo pinfo = null;
    try {
      pinfo = context.getPackageManager().getPackageInfo(comp.getPackageName(), 0);
    } catch (Exception e) {
      return null;
    }
    return pinfo.versionName;
  }

  @SuppressLint("DefaultLocale")
  public static String getAndroidIdHash(Context context) {
    StringBuilder sb = new StringBuilder();
    try {
      // ANDROID_ID is hashed with SHA-1 over its UTF-8 bytes and written as two uppercase hex
      // digits per byte, then lowercased, giving 40 characters. Any exception, including a null
      // id, ends in an empty string.
      String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
      Logger.logInfo("android_id", androidId);

      final MessageDigest digest = MessageDigest.getInstance("SHA-1");
      byte[] bytes = androidId.getBytes("UTF-8");
      digest.update(bytes, 0, bytes.length);
      bytes = digest.digest();
      for (byte b : bytes) {
        sb.append(String.format("%02X", b));
      }
      androidId = sb.toString().toLowerCase();
      return androidId;
    } catch (Exception ignored) {
    }
    return "";
  }

  public static int dpToPx(int dp) {
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    // Uses the system resources' density, so no Context is needed. For example, 24 dp at density
    // 2.75 gives Math.round(66.0) = 66 px.
    return Math.round(dp * (displayMetrics.density));
  }

  public static int getScreenHeight(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(displayMetrics);
    return displayMetrics.heightPixels;
  }

  public static int getScreenHeightDefault() {
    WindowManager wm = (WindowManager) SocialApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(displayMetrics);
    return displayMetrics.heightPixels;
  }

  public static int getScreenWidth(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(displayMetrics);
    return displayMetrics.widthPixels;
  }

  public static int getScreenWidthDefault() {
    WindowManager wm = (WindowManager) SocialApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(displayMetrics);
    return displayMetrics.widthPixels;
  }

  public static boolean isRtlLayout() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      return false;
    }
    Context context = SocialApplication.getAppContext();
    // Both the manifest's supportsRtl flag and the default locale's layout direction must be RTL.
    // Below API 17 there is no layout-direction support, so false is returned.
    final boolean isRtlConfig = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_RTL) == ApplicationInfo.FLAG_SUPPORTS_RTL;
    final boolean isRtlLanguage = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    return isRtlConfig && isRtlLanguage;
  }

  public static String getStringResourceByName(String strResName) {
    if (TextUtils.isEmpty(strResName)) {
      return "";
    }
    // Lowercasing uses the root locale so the resource name does not change with the device
    // language. A missing name makes getIdentifier return 0; getString then throws, which is
    // caught and yields an empty string.
    strResName = strResName.toLowerCase(Locale.ROOT);
    try {
      int resId = ResourceUtils.getResources().getIdentifier(strResName, "string", SocialApplication.getAppContext().getPackageName());
      return ResourceUtils.getResources().getString(resId);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return "";
  }

  public static String getChannelName(Context context) {
    if (context == null) {
      return null;
    }
    String channelName = null;
    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager != null) {
        // GET_META_DATA is required for metaData to be filled. null is returned when the context
        // or the bundle is missing, or when the package lookup fails.
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        if (applicationInfo != null) {
          if (applicationInfo.metaData != null) {
            channelName = String.valueOf(applicationInfo.metaData.get("CHANNEL"));
          }
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return channelName;
  }
}
