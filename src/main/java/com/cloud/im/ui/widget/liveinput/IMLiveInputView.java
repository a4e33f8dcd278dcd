/*
 * Builds its row in code: a field that takes the spare width, then send, emoji and gift buttons,
 * each given a fixed id. Send is handled here. The emoji and gift buttons do nothing until the
 * caller attaches a click listener through their setters.
 */
package com.cloud.im.ui.widget.liveinput;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatec.android.R;

/**
 * The room's bottom bar: a text field with send, and the emoji, gift and invite buttons.
 */
public class IMLiveInputView extends FrameLayout {
    private EditText input;
    private TextView emoji, gift;
    private OnSendListener sendListener;

    public interface OnSendListener {
        void onSend(String text);
    }

    public IMLiveInputView(Context context) {
        super(context);
        init();
    }

    public IMLiveInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IMLiveInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LinearLayout row = new LinearLayout(getContext());
        input = new EditText(getContext());
        input.setId(R.id.live_input);
        input.setHint(R.string.tv_live_say_something);
        // A width of 0 with weight 1 lets the field take all the width the buttons leave.
        row.addView(input, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView send = button(row, R.id.live_send, R.string.tv_live_send);
        send.setOnClickListener(v -> {
            // The text is trimmed before the check and the send, so "  hi " goes out as "hi" and a
            // field of spaces sends nothing and keeps its text.
            String text = input.getText().toString().trim();
            // With no listener set, the text also stays in the field.
            if (text.isEmpty() || sendListener == null) return;
            sendListener.onSend(text);
            input.setText("");
        });
        emoji = button(row, R.id.live_emoji, R.string.tv_live_emoji);
        gift = button(row, R.id.live_gift, R.string.tv_live_gift);
        addView(row);
    }

    /**
     * Creates a padded text button, appends it to row in call order and returns it so the caller
     * can wire it up.
     */
    private TextView button(LinearLayout row, int id, int text) {
        TextView button = new TextView(getContext());
        button.setId(id);
        button.setText(text);
        button.setPadding(16, 16, 16, 16);
        row.addView(button);
        return button;
    }

    public void setOnSendListener(OnSendListener listener) {
        sendListener = listener;
    }

    public void setOnEmojiClickListener(OnClickListener listener) {
        // Replaces any earlier listener on the emoji button; null removes it.
        emoji.setOnClickListener(listener);
    }

    public void setOnGiftClickListener(OnClickListener listener) {
        gift.setOnClickListener(listener);
    }
}
