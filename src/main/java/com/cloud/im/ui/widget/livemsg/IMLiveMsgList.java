/*
 * Renders message lines as TextViews stacked in a vertical LinearLayout inside a ScrollView, built
 * by init from every constructor. While the view is attached to a window it listens to the IM
 * client. Loaded records of the current conversation that carry a stream id are kept in records
 * and appended as lines. addMessage appends bare text lines that have no record. refreshItem and
 * the click handler find a record by its position in records and use the child line at that same
 * position.
 */
package com.cloud.im.ui.widget.livemsg;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cloud.im.ChatEventListener;
import com.cloud.im.ImClient;
import com.cloud.im.model.message.GiftRequestData;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.type.MessageDirection;
import com.cloud.im.model.type.MessageStatus;
import com.prisatec.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a voice room, or of a call's in-call chat with one peer (setConvId): one line
 * each, sender and text, with the translation under it once there is one. Taps on a call's lines
 * go to the screen as actions (ACTION_CLICK_*).
 */
public class IMLiveMsgList extends FrameLayout {
    private LinearLayout lines;
    private final List<MessageRecord> records = new ArrayList<>();
    /**
     * Zero until setConvId is called; arriving records are compared with whatever value is set at
     * the time they arrive.
     */
    private long convId;
    private ItemClickCallback itemClickCallback;
    private final ChatEventListener listener = new ChatEventListener() {
        @Override
        public void onMessagesLoaded(List<MessageRecord> loaded) {
            for (MessageRecord record : loaded) {
                // A record is kept only if it belongs to convId, has a positive streamId and is
                // not already in records by MessageRecord's equals, so a record delivered twice
                // adds one line.
                if (record.convId == convId && record.streamId > 0 && !records.contains(record)) {
                    records.add(record);
                    // Own records show the localized "me" label instead of a nickname. The click
                    // index is looked up when the line is tapped, not when it is added.
                    addLine(record.direction == MessageDirection.RECV ? record.fromNick : getContext().getString(R.string.tv_live_me), record.getContent())
                            .setOnClickListener(v -> onLineClick(v, records.indexOf(record)));
                }
            }
        }

        @Override
        public void onStatusChanged(String msgId, MessageStatus status, boolean isAck) {
        }
    };

    public interface ItemClickCallback {
        void onItemClick(View view, String action, MessageRecord message, int position);
    }

    public IMLiveMsgList(Context context) {
        super(context);
        init();
    }

    public IMLiveMsgList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IMLiveMsgList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ScrollView scroll = new ScrollView(getContext());
        lines = new LinearLayout(getContext());
        lines.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(lines);
        addView(scroll);
    }

    public void addMessage(String sender, String content) {
        addLine(sender, content);
    }

    /**
     * Returns the new line so the listener can attach its click handler; lines are only ever
     * appended here, never removed.
     */
    private TextView addLine(String sender, String content) {
        TextView line = new TextView(getContext());
        line.setText(sender + ": " + content);
        line.setPadding(8, 4, 8, 4);
        line.setTextColor(Color.WHITE);
        lines.addView(line);
        return line;
    }

    public void setConvId(long convId) {
        this.convId = convId;
    }

    public void setItemClickCallback(ItemClickCallback callback) {
        itemClickCallback = callback;
    }

    /**
     * Rebuilds the line text from the record, adding the translation on its own line only when
     * tranlateState is 2 and the translation is non-null. index must be valid both in records and
     * among the child lines, or the lookups throw.
     */
    public void refreshItem(int index) {
        MessageRecord record = records.get(index);
        TextView line = (TextView) lines.getChildAt(index);
        String text = (record.direction == MessageDirection.RECV ? record.fromNick : getContext().getString(R.string.tv_live_me)) + ": " + record.getContent();
        line.setText(record.tranlateState == 2 && record.tranlatedContent != null ? text + "\n" + record.tranlatedContent : text);
    }

    private void onLineClick(View view, int index) {
        if (itemClickCallback == null) return;
        MessageRecord record = records.get(index);
        // A gift request wins over direction; otherwise a received line asks for a translation and
        // an own line reports a plain item click.
        String action = record.extensionData instanceof GiftRequestData ? "ACTION_CLICK_GIFT_REQUEST_SEND"
                : record.direction == MessageDirection.RECV ? "ACTION_CLICK_TRANSLATE" : "ACTION_CLICK_ITEM";
        itemClickCallback.onItemClick(view, action, record, index);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so records loaded while the view is detached
        // never reach it.
        ImClient.getInstance().addListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        ImClient.getInstance().removeListener(listener);
        super.onDetachedFromWindow();
    }
}
