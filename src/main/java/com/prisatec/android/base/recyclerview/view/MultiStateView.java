/*
 * setViewState shows the requested state and hides the rest; the views for states other than
 * content are added as full-size centred children on first request and then reused.
 */
package com.prisatec.android.base.recyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one state at a time: 0 its content (the children of its layout), 1 an ErrorView, 2 an
 * EmptyView, 3 a loading spinner. The state views are made when first needed.
 */
public class MultiStateView extends FrameLayout {

    /**
     * Filled once from the inflated children, so views added later, the state views among them,
     * are not hidden or shown as content.
     */
    private final List<View> content = new ArrayList<>();
    /**
     * Indexed by state; slot 0 stays null because content has no single view.
     */
    private final View[] stateViews = new View[4];

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            content.add(getChildAt(i));
        }
    }

    public View getStateView(int state) {
        // State 0 returns null; a state outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        if (state == 0 || stateViews[state] != null) {
            return stateViews[state];
        }
        View view = state == 1 ? new ErrorView(getContext()) : state == 2 ? new EmptyView(getContext())
                : new ProgressBar(getContext());
        // Starts hidden; setViewState makes it visible.
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        stateViews[state] = view;
        return view;
    }

    public void setViewState(int state) {
        if (state != 0) {
            getStateView(state);
        }
        // Example: setViewState(2) creates the EmptyView if needed, hides every content child and
        // shows slot 2, while slots 1 and 3, if made, are hidden.
        for (View view : content) {
            view.setVisibility(state == 0 ? VISIBLE : GONE);
        }
        for (int i = 1; i < stateViews.length; i++) {
            if (stateViews[i] != null) {
                stateViews[i].setVisibility(i == state ? VISIBLE : GONE);
            }
        }
    }

    /** Like setViewState; animate fades the new state in. */
    public void showViewState(int state, boolean animate) {
        setViewState(state);
        // For state 0 the whole view fades in, not just its content children.
        View shown = state == 0 ? this : stateViews[state];
        if (animate) {
            shown.setAlpha(0f);
            shown.animate().alpha(1f).start();
        }
    }
}
