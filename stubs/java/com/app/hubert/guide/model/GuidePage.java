/*
 * Keeps only the layout; highlights passed in are dropped, unlike the library, which draws them.
 */
package com.app.hubert.guide.model;

import android.view.View;

/**
 * Stand-in for NewbieGuide's page: the layout shown; highlights are taken and not drawn.
 */
public class GuidePage {
    private int layoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int padding) {
        return this;
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
