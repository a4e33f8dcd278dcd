package com.prisatec.android.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.prisatec.android.base.common.web.WebViewActivity;

/**
 * Opens a banner's link: a web page in the app's web screen, any other link through the system.
 */
public class BannerActionHelper {

    public static void open(Context context, String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        if (link.startsWith("http://") || link.startsWith("https://")) {
            WebViewActivity.start(context, link);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
