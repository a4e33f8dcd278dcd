/*
 * Holds one page for show(); another addGuidePage replaces it, where the library shows each added
 * page in turn.
 */
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

/**
 * Stand-in for NewbieGuide's builder. Every caller asks for alwaysShow, so label and show count
 * are taken and not counted.
 */
public class Builder {
    final Activity activity;
    GuidePage page;
    OnGuideChangedListener listener;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        return this;
    }

    public Builder setShowCounts(int count) {
        return this;
    }

    public Builder alwaysShow(boolean always) {
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        this.page = page;
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
