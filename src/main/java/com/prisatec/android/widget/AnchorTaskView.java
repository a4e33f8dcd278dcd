/*
 * A horizontal row of four TextViews built in code: reply, image and voice counts plus a
 * countdown. Each one is filled from a formatted string resource.
 */
package com.prisatec.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatec.android.R;

/**
 * A host's bonus task in the chat: how many replies, images and voice messages count so far.
 */
public class AnchorTaskView extends LinearLayout {

    private final TextView responseText;
    private final TextView imageText;
    private final TextView voiceText;
    private final TextView countdownText;

    public AnchorTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        responseText = addText();
        imageText = addText();
        voiceText = addText();
        countdownText = addText();
        // The three counts start at 0 so they show text at once; the countdown stays empty until
        // setCountdown is called.
        setResponseProgress(0);
        setImageProgress(0);
        setVoiceProgress(0);
    }

    private TextView addText() {
        TextView text = new TextView(getContext());
        // The padding is in raw pixels, not dp, so it looks smaller on denser screens.
        text.setPadding(12, 4, 12, 4);
        addView(text);
        return text;
    }

    public void setResponseProgress(int count) {
        responseText.setText(getContext().getString(R.string.anchor_task_reply, count));
    }

    public void setImageProgress(int count) {
        imageText.setText(getContext().getString(R.string.anchor_task_image, count));
    }

    public void setVoiceProgress(int count) {
        voiceText.setText(getContext().getString(R.string.anchor_task_voice, count));
    }

    /**
     * The time left of the task window, in seconds.
     */
    public void setCountdown(int seconds) {
        // Splits the seconds into minutes and seconds for the format: 125 gives 2 and 5.
        countdownText.setText(getContext().getString(R.string.anchor_task_countdown, seconds / 60, seconds % 60));
    }
}
