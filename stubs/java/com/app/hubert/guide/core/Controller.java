/*
 * show() adds a dim overlay holding the page's layout to the activity's content view and reports
 * onShowed; a tap or remove() detaches it once and reports onRemoved.
 */
package com.app.hubert.guide.core;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for NewbieGuide's controller: lays the guide page's layout over the activity's content
 * on a dim background; a tap or remove() takes it away.
 */
public class Controller {
    private final Builder builder;
    private FrameLayout overlay;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        overlay = new FrameLayout(builder.activity);
        overlay.setBackgroundColor(Color.parseColor("#99000000"));
        if (builder.page != null && builder.page.getLayoutRes() != 0) {
            LayoutInflater.from(builder.activity).inflate(builder.page.getLayoutRes(), overlay, true);
        }
        overlay.setOnClickListener(v -> remove());
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShowed(this);
        }
    }

    public boolean isShowing() {
        return overlay != null && overlay.getParent() != null;
    }

    public void remove() {
        if (!isShowing()) {
            return;
        }
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        if (builder.listener != null) {
            builder.listener.onRemoved(this);
        }
    }
}
