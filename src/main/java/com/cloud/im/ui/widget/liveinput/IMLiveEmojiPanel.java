/*
 * The constructors share init, which builds one row of three text buttons in code and starts the
 * panel hidden. A tap hides the panel and passes that button's file name from EMOJI to the
 * listener.
 */
package com.cloud.im.ui.widget.liveinput;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatec.android.R;

/**
 * The emoji a seated user can show on the seat; hidden until the bar's emoji button opens it.
 */
public class IMLiveEmojiPanel extends FrameLayout {
    /**
     * EMOJI and NAMES are parallel arrays: button i shows NAMES[i] and sends EMOJI[i], so both
     * must keep the same length and order.
     */
    private static final String[] EMOJI = {"emoji_laugh.svga", "emoji_love.svga", "emoji_clap.svga"};
    private static final int[] NAMES = {R.string.tv_emoji_laugh, R.string.tv_emoji_love, R.string.tv_emoji_clap};
    private OnEmojiClickListener listener;

    public interface OnEmojiClickListener {
        void onEmoji(String emojiUrl);
    }

    public IMLiveEmojiPanel(Context context) {
        super(context);
        init();
    }

    public IMLiveEmojiPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IMLiveEmojiPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVisibility(GONE);
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < EMOJI.length; i++) {
            TextView item = new TextView(getContext());
            item.setText(NAMES[i]);
            // Padding is in pixels, not dp.
            item.setPadding(16, 16, 16, 16);
            String emoji = EMOJI[i];
            item.setOnClickListener(v -> {
                // The panel hides before the listener is called, so it closes even when no
                // listener is set.
                setVisibility(GONE);
                // The listener is read at tap time, so one set after construction still receives
                // taps.
                if (listener != null) listener.onEmoji(emoji);
            });
            row.addView(item);
        }
        addView(row);
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }
}
