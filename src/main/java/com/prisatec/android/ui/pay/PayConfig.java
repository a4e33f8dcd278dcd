/*
 * Static lookup tables for the pay screens: three arrays of seven resource ids each, and four
 * arrays of three entries each for product ids, best titles, prices and discount percents. All
 * fields are public, static and not final, so any code can replace them for every later reader.
 */
package com.prisatec.android.ui.pay;

import com.prisatec.android.R;
import com.prisatec.android.util.ResourceUtils;

public class PayConfig {
    public static int[] bannerImages = new int[]{
            R.drawable.banner_2,
            R.drawable.banner_3,
            R.drawable.banner_4,
            R.drawable.banner_6,
            R.drawable.banner_7,
            R.drawable.banner_8,
            R.drawable.banner_9};

    /**
     * Seven ids, the same count as bannerImages and bottomTitles, so one index in range for one
     * array is in range for all three.
     */
    public static int[] centerTitles = new int[]{
            R.string.title_chats_center,
            R.string.title_swipe_center,
            R.string.title_likes_center,
            R.string.vip_boost_title,
            R.string.title_vip_no_ad_center,
            R.string.title_vip_translate_center,
            R.string.title_vip_banner_text_center};

    public static int[] bottomTitles = new int[]{
            R.string.title_chats_bottom,
            R.string.title_swipe_bottom,
            R.string.title_likes_bottom,
            R.string.vip_boost_content,
            R.string.title_vip_no_ad_bottom,
            R.string.title_vip_translate_bottom,
            R.string.title_vip_banner_text_bottom};

    public static String[] productIds = new String[]{"2", "6", "1"};

    /**
     * Resolved once, when the class is first loaded, so resources must be reachable at that moment
     * and the texts keep the language of that moment.
     */
    public static String[] bestTitles = new String[]{ResourceUtils.getResources().getString(R.string.title_best_2), ResourceUtils.getResources().getString(R.string.title_best_6), ""};

    public static float[] prices = new float[]{22.99f, 66.99f, 11.99f};

    public static int[] discountPercents = new int[]{20, 30, 40};

}
