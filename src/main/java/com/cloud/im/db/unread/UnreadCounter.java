package com.cloud.im.db.unread;

import android.database.DatabaseUtils;

import com.cloud.im.db.helper.MessageDbHelper;
import com.cloud.im.model.type.MessageDirection;
import com.cloud.im.model.type.MessageStatus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Received records not read yet, per conversation and in all; listeners hear the total whenever
 * the records change.
 */
public class UnreadCounter {

    public interface Listener {
        void onUnreadChanged(int total);
    }

    private static final UnreadCounter INSTANCE = new UnreadCounter();
    private static final String UNREAD = "direction = ? AND status = ?";

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static UnreadCounter getInstance() {
        return INSTANCE;
    }

    public int getUnreadCount(long convId) {
        return (int) DatabaseUtils.queryNumEntries(MessageDbHelper.db(), "message", UNREAD + " AND conv_id = ?",
                args(String.valueOf(convId)));
    }

    public int getTotalUnread() {
        return (int) DatabaseUtils.queryNumEntries(MessageDbHelper.db(), "message", UNREAD, args());
    }

    private static String[] args(String... more) {
        String[] args = new String[2 + more.length];
        args[0] = String.valueOf(MessageDirection.RECV.ordinal());
        args[1] = String.valueOf(MessageStatus.RECV_UNREADED.ordinal());
        System.arraycopy(more, 0, args, 2, more.length);
        return args;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void notifyChanged() {
        if (!listeners.isEmpty()) {
            int total = getTotalUnread();
            for (Listener listener : listeners) {
                listener.onUnreadChanged(total);
            }
        }
    }
}
