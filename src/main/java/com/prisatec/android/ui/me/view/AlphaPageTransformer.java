/*
 * Fades ViewPager pages by offset: alpha falls linearly from 1 at the centre to minAlpha one page
 * away, and stays at minAlpha beyond that.
 */
package com.prisatec.android.ui.me.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 页卡切换透明
 */
public class AlphaPageTransformer implements ViewPager.PageTransformer {

    private float minAlpha = 1f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) { // [-Infinity,-1)
            page.setAlpha(minAlpha);
        } else if (position <= 1) { // [-1,1]
            if (position < 0) {
                // At position -0.5 the factor is halfway between minAlpha and 1.
                float factor = minAlpha + (1 - minAlpha) * (position + 1);
                page.setAlpha(factor);
            } else {
                float factor = minAlpha + (1 - minAlpha) * (1 - position);
                page.setAlpha(factor);
            }
        } else { // (1,+Infinity]
            page.setAlpha(minAlpha);
        }
    }
}
