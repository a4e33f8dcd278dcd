/*
 * Turns server-supplied keys into localized strings. It builds a string resource name from a fixed
 * prefix and the lower-cased key, then looks that name up in the app's package at run time. Every
 * method follows the same steps with a different prefix. A null or empty key, or a failed lookup,
 * returns an empty string.
 */
package com.prisatec.android.gift;

import android.text.TextUtils;

import com.prisatec.android.SocialApplication;
import com.prisatec.android.util.ResourceUtils;

import java.util.Locale;

public class ResourceTextHelper {

    public static String localizeRegion(String region) {
        if (TextUtils.isEmpty(region)) return "";
        // Locale.ROOT keeps the resource name the same whatever the device language; region "US"
        // becomes region_us.
        String plainName = "region_" + region.toLowerCase(Locale.ROOT);
        try {
            String packageName = SocialApplication.getAppContext().getPackageName();
            // getIdentifier returns 0 when no resource has that name, and getString(0) throws
            // Resources.NotFoundException, which the catch turns into an empty string.
            return ResourceUtils.getResources()
                    .getString(ResourceUtils.getResources()
                            .getIdentifier(plainName, "string", packageName));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String localizeTopic(String topic) {
        if (TextUtils.isEmpty(topic)) return "";
        // Same lookup as localizeRegion, with the topic_ prefix.
        String plainName = "topic_" + topic.toLowerCase(Locale.ROOT);
        try {
            String packageName = SocialApplication.getAppContext().getPackageName();
            return ResourceUtils.getResources()
                    .getString(ResourceUtils.getResources()
                            .getIdentifier(plainName, "string", packageName));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String localizeTag(String tag) {
        if (TextUtils.isEmpty(tag)) return "";
        // Same lookup, with the tag_ prefix.
        String plainName = "tag_" + tag.toLowerCase(Locale.ROOT);
        try {
            String packageName = SocialApplication.getAppContext().getPackageName();
            return ResourceUtils.getResources()
                    .getString(ResourceUtils.getResources()
                            .getIdentifier(plainName, "string", packageName));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String localizeCoin(String coin) {
        if (TextUtils.isEmpty(coin)) return "";
        // Same lookup, with the coin_ prefix. localizeGetCoin uses get_coin_ for the same key, so
        // one coin value can map to two different strings.
        String plainName = "coin_" + coin.toLowerCase(Locale.ROOT);
        try {
            String packageName = SocialApplication.getAppContext().getPackageName();
            return ResourceUtils.getResources()
                    .getString(ResourceUtils.getResources()
                            .getIdentifier(plainName, "string", packageName));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String localizeGetCoin(String coin) {
        if (TextUtils.isEmpty(coin)) return "";
        String plainName = "get_coin_" + coin.toLowerCase(Locale.ROOT);
        try {
            String packageName = SocialApplication.getAppContext().getPackageName();
            return ResourceUtils.getResources()
                    .getString(ResourceUtils.getResources()
                            .getIdentifier(plainName, "string", packageName));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String localizeMessage(String msg) {
        if (TextUtils.isEmpty(msg)) return "";
        // Same lookup, with the message_ prefix. The empty string returned on failure cannot be
        // told apart from a resource whose text is empty.
        String plainName = "message_" + msg.toLowerCase(Locale.ROOT);
        try {
            String packageName = SocialApplication.getAppContext().getPackageName();
            return ResourceUtils.getResources()
                    .getString(ResourceUtils.getResources()
                            .getIdentifier(plainName, "string", packageName));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
