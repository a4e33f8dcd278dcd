/*
 * Error-state panel built in code: a centred column with a message above a retry button.
 */
package com.prisatec.android.base.recyclerview.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatec.android.R;

/** MultiStateView's error state: a message and a retry button that calls the listener. */
public class ErrorView extends LinearLayout {

    public interface OnRetryListener {
        void onRetry();
    }

    /**
     * Kept so setOnRetryListener can attach the click after construction.
     */
    private final Button retryButton;

    public ErrorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText(R.string.state_error);
        addView(message);
        retryButton = new Button(context);
        retryButton.setText(R.string.state_retry);
        addView(retryButton);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        // Replaces any earlier listener; the listener is called on each tap, so it must not be
        // null.
        retryButton.setOnClickListener(v -> listener.onRetry());
    }
}
