/*
 * resume rebuilds the RecyclerView's rows by reading every conversation from MessageDbManager and
 * splitting them into pinned and other rows, keeping the store's order within each group. Pinned
 * conversations are stored as a string set of userId values in the private "im_conversation"
 * preferences. pin, unpin and delete each rewrite that set and then call resume. While the view is
 * attached, it reloads on every chat event and unread total it hears. At most one row shows its
 * action panel; openPanel holds that row's position, and every reload closes the panel.
 */
package com.cloud.im.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cloud.im.ChatEventListener;
import com.cloud.im.ImClient;
import com.cloud.im.db.dao.MessageDbManager;
import com.cloud.im.db.unread.UnreadCounter;
import com.cloud.im.model.conversation.ConversationItem;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.type.MessageStatus;
import com.prisatec.android.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The conversations of the IM store, pinned ones first, each with its latest message and unread
 * count; it follows new messages. A long press opens a row's panel (pin or unpin, delete). Taps
 * go to the screen as actions: ACTION_CLICK_ITEM, _TOP, _DELETE, and _VIDEO for the video entry.
 */
public class ConversationListView extends LinearLayout {

    /**
     * view is the view that was tapped; row actions also pass the item and its adapter position,
     * while the video entry passes null and -1.
     */
    public interface ItemClickCallback {
        void onItemClick(View view, String action, ConversationItem item, int position);
    }

    private final FrameLayout adLayout;
    private final View videoEntry;
    private final RecyclerView recyclerView;
    /**
     * Rows backing the adapter, pinned first and the rest after; resume replaces the whole
     * contents each time.
     */
    private final List<ConversationItem> items = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private final SharedPreferences prefs;
    private ItemClickCallback itemClickCallback;
    /**
     * Adapter position of the row whose panel is open, or -1 when no panel is open.
     */
    private int openPanel = -1;

    /**
     * A loaded batch and a status change both reload the whole list rather than patching single
     * rows.
     */
    private final ChatEventListener listener = new ChatEventListener() {
        @Override
        public void onMessagesLoaded(List<MessageRecord> messages) {
            resume();
        }

        @Override
        public void onStatusChanged(String msgId, MessageStatus status, boolean isResend) {
            resume();
        }
    };
    // a conversation read elsewhere (opened) shows no unread count
    private final UnreadCounter.Listener unreadListener = total -> resume();

    public ConversationListView(Context context) {
        this(context, null);
    }

    public ConversationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        prefs = context.getSharedPreferences("im_conversation", Context.MODE_PRIVATE);
        LayoutInflater.from(context).inflate(R.layout.im_conversation_list_view, this, true);
        adLayout = findViewById(R.id.im_conv_ad);
        videoEntry = findViewById(R.id.im_conv_video);
        videoEntry.setOnClickListener(v -> click(v, "ACTION_CLICK_VIDEO", null, -1));
        recyclerView = findViewById(R.id.im_conv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listeners exist only while the view is attached, so a detached view does not follow the
        // store; the resume below catches up on anything missed.
        ImClient.getInstance().addListener(listener);
        ImClient.getInstance().addUnreadListener(unreadListener);
        resume();
    }

    @Override
    protected void onDetachedFromWindow() {
        ImClient.getInstance().removeListener(listener);
        UnreadCounter.getInstance().removeListener(unreadListener);
        super.onDetachedFromWindow();
    }

    public void setItemClickCallback(ItemClickCallback callback) {
        itemClickCallback = callback;
    }

    /**
     * Reloads the conversations from the store.
     */
    public void resume() {
        // A missing set reads as empty, so nothing is pinned on first use.
        Set<String> pinned = prefs.getStringSet("pinned", new HashSet<>());
        List<ConversationItem> top = new ArrayList<>();
        List<ConversationItem> rest = new ArrayList<>();
        for (ConversationItem item : MessageDbManager.getInstance().getConversations()) {
            // Ids are compared as strings: userId 42 matches the stored "42".
            item.pinned = pinned.contains(String.valueOf(item.userId));
            (item.pinned ? top : rest).add(item);
        }
        items.clear();
        items.addAll(top);
        items.addAll(rest);
        // Positions can shift on reload, so the open panel is closed rather than left on whichever
        // row now holds that index.
        openPanel = -1;
        adapter.notifyDataSetChanged();
    }

    public void pinItem(ConversationItem item) {
        savePinned(item, true);
    }

    public void unpinItem(ConversationItem item) {
        savePinned(item, false);
    }

    private void savePinned(ConversationItem item, boolean pin) {
        // A set returned by getStringSet must not be changed in place, so it is copied first.
        // apply updates the in-memory value at once, so the resume below already sees the new set.
        Set<String> pinned = new HashSet<>(prefs.getStringSet("pinned", new HashSet<>()));
        if (pin) {
            pinned.add(String.valueOf(item.userId));
        } else {
            pinned.remove(String.valueOf(item.userId));
        }
        prefs.edit().putStringSet("pinned", pinned).apply();
        resume();
    }

    public void deleteItem(ConversationItem item) {
        // Removing the pin after deleting leaves no stale id in the set, and savePinned also
        // reloads the list.
        ImClient.getInstance().deleteConversation(item.userId);
        savePinned(item, false);
    }

    public void setVideoEntryVisible(boolean visible) {
        videoEntry.setVisibility(visible ? VISIBLE : GONE);
    }

    public ViewGroup getAdLayout() {
        return adLayout;
    }

    /**
     * Any earlier ad view is removed; null just leaves the slot empty.
     */
    public void setAdView(View adView) {
        adLayout.removeAllViews();
        if (adView != null) {
            adLayout.addView(adView);
        }
    }

    public void stopAnimation() {
        recyclerView.stopScroll();
    }

    public boolean isPanelOpen() {
        return openPanel >= 0;
    }

    public void closePanel() {
        int position = openPanel;
        openPanel = -1;
        // Only the row that held the panel is rebound, which hides its panel.
        adapter.notifyItemChanged(position);
    }

    /**
     * A message arrived at that time: the list shows the store as it is now.
     */
    public void updateTimestamp(long timestamp) {
        resume();
    }

    private void click(View view, String action, ConversationItem item, int position) {
        // A tap is dropped while no callback is set.
        if (itemClickCallback != null) {
            itemClickCallback.onItemClick(view, action, item, position);
        }
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_conversation_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ConversationItem item = items.get(position);
            View row = holder.itemView;
            ImageView avatar = row.findViewById(R.id.im_conv_avatar);
            // Without a user profile, the avatar loads null and the name falls back to the numeric
            // userId.
            Glide.with(avatar).load(item.user != null ? item.user.getAvatar() : null).into(avatar);
            ((TextView) row.findViewById(R.id.im_conv_name)).setText(item.user != null ? item.user.getNickname() : String.valueOf(item.userId));
            ((TextView) row.findViewById(R.id.im_conv_content)).setText(item.lastMessage != null ? item.lastMessage.getContent() : "");
            TextView unread = row.findViewById(R.id.im_conv_unread);
            // A count of zero hides the badge. Its text is still set, so a recycled row never
            // shows an old number.
            unread.setVisibility(item.unreadCount > 0 ? VISIBLE : GONE);
            unread.setText(String.valueOf(item.unreadCount));
            row.findViewById(R.id.im_conv_pinned).setVisibility(item.pinned ? VISIBLE : GONE);
            TextView top = row.findViewById(R.id.im_conv_top);
            top.setText(item.pinned ? R.string.im_conv_unpin : R.string.im_conv_pin);
            // Panel visibility is bound from openPanel rather than kept on the row, so recycled
            // rows do not carry a panel to the wrong conversation.
            row.findViewById(R.id.im_conv_panel).setVisibility(openPanel == position ? VISIBLE : GONE);
            // The panel buttons only report actions through the callback; the pin or delete itself
            // happens through pinItem, unpinItem or deleteItem.
            top.setOnClickListener(v -> click(row, "ACTION_CLICK_TOP", item, position));
            row.findViewById(R.id.im_conv_delete).setOnClickListener(v -> click(row, "ACTION_CLICK_DELETE", item, position));
            row.setOnClickListener(v -> click(row, "ACTION_CLICK_ITEM", item, position));
            row.setOnLongClickListener(v -> {
                // The long press moves the panel here and rebinds every row so any other open
                // panel closes. Returning true consumes the press, so no click follows.
                openPanel = position;
                notifyDataSetChanged();
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
