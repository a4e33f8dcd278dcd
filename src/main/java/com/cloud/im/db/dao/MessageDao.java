/*
 * Reads and writes chat records in the message table of the store that MessageDbHelper.db()
 * returns. Each row holds the whole record as JSON in data, plus columns for querying: msg_id,
 * conv_id, direction, msg_type, status, seq and timestamp. Enum columns store ordinals. On
 * reading, status and seq come from their columns and override the JSON, because updateStatus and
 * markRead change only those columns. Every write notifies UnreadCounter afterwards.
 */
package com.cloud.im.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cloud.im.db.helper.MessageDbHelper;
import com.cloud.im.db.unread.UnreadCounter;
import com.cloud.im.model.message.ImageData;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.type.MessageDirection;
import com.cloud.im.model.type.MessageStatus;
import com.cloud.im.model.type.MessageType;
import com.cloud.im.parser.MessageParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat records. status and seq live in their own columns; the rest of a record is JSON.
 */
public class MessageDao {

    private static final MessageDao INSTANCE = new MessageDao();

    public static MessageDao getInstance() {
        return INSTANCE;
    }

    public void save(MessageRecord record) {
        // With CONFLICT_REPLACE, an insert that violates a uniqueness constraint replaces the old
        // row instead of failing.
        MessageDbHelper.db().insertWithOnConflict("message", null, values(record), SQLiteDatabase.CONFLICT_REPLACE);
        UnreadCounter.getInstance().notifyChanged();
    }

    public void update(MessageRecord record) {
        // Rewrites every column of the row with this msg_id. No row is added when none matches.
        MessageDbHelper.db().update("message", values(record), "msg_id = ?", new String[]{record.msgId});
        UnreadCounter.getInstance().notifyChanged();
    }

    /**
     * seq below 0 keeps the stored seq.
     */
    public void updateStatus(String msgId, long seq, MessageStatus status) {
        ContentValues values = new ContentValues();
        // Stored as the enum ordinal, so reordering the MessageStatus constants would misread
        // existing rows.
        values.put("status", status.ordinal());
        // updateStatus(id, -1, SENDING) changes the status only, while seq 42 also stores 42. The
        // JSON in data keeps the old values.
        if (seq >= 0) {
            values.put("seq", seq);
        }
        MessageDbHelper.db().update("message", values, "msg_id = ?", new String[]{msgId});
        UnreadCounter.getInstance().notifyChanged();
    }

    /**
     * The conversation's received records, read.
     */
    public void markRead(long convId) {
        ContentValues values = new ContentValues();
        values.put("status", MessageStatus.RECV_READED.ordinal());
        // Only received records that are still unread change. Sent records and records already
        // read keep their status.
        MessageDbHelper.db().update("message", values, "conv_id = ? AND direction = ? AND status = ?", new String[]{String.valueOf(convId),
                String.valueOf(MessageDirection.RECV.ordinal()), String.valueOf(MessageStatus.RECV_UNREADED.ordinal())});
        UnreadCounter.getInstance().notifyChanged();
    }

    public MessageRecord getMessage(String msgId) {
        List<MessageRecord> list = query("msg_id = ?", new String[]{msgId}, null);
        // Returns null when no row has this id.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The conversation's records, oldest first.
     */
    public List<MessageRecord> getMessages(long convId) {
        return query("conv_id = ?", new String[]{String.valueOf(convId)}, null);
    }

    public MessageRecord getLastMessage(long convId) {
        // A limit of "1" makes query sort newest first, so the single row is the latest by
        // timestamp.
        List<MessageRecord> list = query("conv_id = ?", new String[]{String.valueOf(convId)}, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The last gift the peer sent in the conversation.
     */
    public MessageRecord getLastGiftMessage(long convId) {
        // Only gifts received from the peer count, of either gift type. The newest is returned, or
        // null.
        List<MessageRecord> list = query("conv_id = ? AND direction = ? AND msg_type IN (?, ?)",
                new String[]{String.valueOf(convId), String.valueOf(MessageDirection.RECV.ordinal()),
                        String.valueOf(MessageType.GIFT.ordinal()), String.valueOf(MessageType.GIFT_GLOBAL.ordinal())}, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public List<ImageData> getImageExtensions(long convId) {
        List<ImageData> images = new ArrayList<>();
        // Images come oldest first, as query orders rows when there is no limit.
        for (MessageRecord record : query("conv_id = ? AND msg_type = ?",
                new String[]{String.valueOf(convId), String.valueOf(MessageType.IMAGE.ordinal())}, null)) {
            images.add((ImageData) record.extensionData);
        }
        return images;
    }

    /**
     * Records of the conversation in one direction, of the given types, timestamped from..to.
     */
    public List<MessageRecord> queryMessages(long convId, MessageDirection direction, MessageType[] types, long from, long to) {
        // The arguments must follow the order of the ? marks: conv_id, direction, from, to, then
        // one per type.
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(convId));
        args.add(String.valueOf(direction.ordinal()));
        args.add(String.valueOf(from));
        args.add(String.valueOf(to));
        // One placeholder is built per type, so three types give "?, ?, ?". An empty array gives
        // "IN ()", which SQLite accepts and which matches nothing.
        StringBuilder in = new StringBuilder();
        for (MessageType type : types) {
            in.append(in.length() == 0 ? "?" : ", ?");
            args.add(String.valueOf(type.ordinal()));
        }
        // BETWEEN includes both ends, so timestamps equal to from or to are returned.
        return query("conv_id = ? AND direction = ? AND timestamp BETWEEN ? AND ? AND msg_type IN (" + in + ")",
                args.toArray(new String[0]), null);
    }

    public void deleteConversation(long convId) {
        MessageDbHelper.db().delete("message", "conv_id = ?", new String[]{String.valueOf(convId)});
        UnreadCounter.getInstance().notifyChanged();
    }

    /**
     * With a limit, the newest records come first; without, the oldest.
     */
    private List<MessageRecord> query(String where, String[] args, String limit) {
        List<MessageRecord> list = new ArrayList<>();
        try (Cursor c = MessageDbHelper.db().query("message", new String[]{"data", "status", "seq"}, where, args,
                null, null, limit == null ? "timestamp ASC" : "timestamp DESC", limit)) {
            while (c.moveToNext()) {
                MessageRecord record = MessageParser.GSON.fromJson(c.getString(0), MessageRecord.class);
                // The stored number indexes MessageStatus.values(). A number outside the enum
                // throws ArrayIndexOutOfBoundsException.
                record.status = MessageStatus.values()[c.getInt(1)];
                record.seq = c.getLong(2);
                list.add(record);
            }
        }
        return list;
    }

    private static ContentValues values(MessageRecord record) {
        ContentValues values = new ContentValues();
        values.put("msg_id", record.msgId);
        values.put("conv_id", record.convId);
        values.put("direction", record.direction.ordinal());
        values.put("msg_type", record.msgType.ordinal());
        values.put("status", record.status.ordinal());
        values.put("seq", record.seq);
        values.put("timestamp", record.timestamp);
        // The JSON captures status and seq as they are now. Later status-only updates leave it
        // untouched, which is why query reads those two from their columns.
        values.put("data", MessageParser.GSON.toJson(record));
        return values;
    }
}
