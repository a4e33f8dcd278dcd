// Stand-in for the list-adapter library behind com.d.a.a.a (not served): the footer that the
// adapter shows below the list while load-more is on: a spinner while the next page loads,
// nothing once the list has ended.
package com.d.a.a.a;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LoadMoreView {

    View create(ViewGroup parent) {
        FrameLayout footer = new FrameLayout(parent.getContext());
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar spinner = new ProgressBar(parent.getContext());
        footer.addView(spinner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        return footer;
    }

    void show(View footer, boolean ended) {
        ((ViewGroup) footer).getChildAt(0).setVisibility(ended ? View.GONE : View.VISIBLE);
    }
}
