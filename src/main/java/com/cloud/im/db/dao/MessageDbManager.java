package com.cloud.im.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.cloud.im.db.helper.MessageDbHelper;
import com.cloud.im.db.unread.UnreadCounter;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.conversation.ConversationItem;
import com.cloud.im.parser.MessageParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The users the signed-in user chats with (their latest profile), and the conversations.
 */
public class MessageDbManager {

    private static final MessageDbManager INSTANCE = new MessageDbManager();

    public static MessageDbManager getInstance() {
        return INSTANCE;
    }

    public void saveUser(IMMessage user) {
        ContentValues values = new ContentValues();
        values.put("uin", user.getUin());
        values.put("user_type", user.getUserType());
        values.put("data", MessageParser.GSON.toJson(user));
        MessageDbHelper.db().insertWithOnConflict("user", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The stored profile of the user, or null.
     */
    public IMMessage getLatestMessage(long uin) {
        List<IMMessage> users = users("uin = ?", String.valueOf(uin));
        return users.isEmpty() ? null : users.get(0);
    }

    public List<IMMessage> queryMessages(int userType) {
        return users("user_type = ?", String.valueOf(userType));
    }

    /**
     * Every conversation with records, the most recent first.
     */
    public List<ConversationItem> getConversations() {
        List<ConversationItem> items = new ArrayList<>();
        try (Cursor c = MessageDbHelper.db().rawQuery(
                "SELECT conv_id FROM message GROUP BY conv_id ORDER BY MAX(timestamp) DESC", null)) {
            while (c.moveToNext()) {
                ConversationItem item = new ConversationItem();
                item.userId = c.getLong(0);
                item.user = getLatestMessage(item.userId);
                item.lastMessage = MessageDao.getInstance().getLastMessage(item.userId);
                item.unreadCount = UnreadCounter.getInstance().getUnreadCount(item.userId);
                items.add(item);
            }
        }
        return items;
    }

    public boolean isBlocked(long uin) {
        return DatabaseUtils.queryNumEntries(MessageDbHelper.db(), "block", "uin = ?",
                new String[]{String.valueOf(uin)}) > 0;
    }

    public void setBlocked(long uin, boolean blocked) {
        if (blocked) {
            ContentValues values = new ContentValues();
            values.put("uin", uin);
            MessageDbHelper.db().insertWithOnConflict("block", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        } else {
            MessageDbHelper.db().delete("block", "uin = ?", new String[]{String.valueOf(uin)});
        }
    }

    List<IMMessage> users(String where, String... args) {
        List<IMMessage> users = new ArrayList<>();
        try (Cursor c = MessageDbHelper.db().query("user", new String[]{"data"}, where, args, null, null, null)) {
            while (c.moveToNext()) {
                users.add(MessageParser.GSON.fromJson(c.getString(0), IMMessage.class));
            }
        }
        return users;
    }
}
