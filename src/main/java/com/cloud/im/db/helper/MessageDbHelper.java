package com.cloud.im.db.helper;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cloud.im.IMSApplication;

/**
 * The signed-in user's IM database: records, the users chatted with, bonus tasks and blocks.
 * Each user has a database of their own, opened when the user signs in.
 */
public class MessageDbHelper extends SQLiteOpenHelper {

    private static MessageDbHelper instance;

    private MessageDbHelper(long uin) {
        super(IMSApplication.getInstance(), "im_" + uin + ".db", null, 1);
    }

    public static synchronized void open(long uin) {
        if (instance != null) {
            instance.close();
        }
        instance = new MessageDbHelper(uin);
    }

    /**
     * The database of the user opened last (uin 0 before any login).
     */
    public static synchronized SQLiteDatabase db() {
        if (instance == null) {
            open(0);
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE message (msg_id TEXT PRIMARY KEY, conv_id INTEGER, direction INTEGER,"
                + " msg_type INTEGER, status INTEGER, seq INTEGER, timestamp INTEGER, data TEXT)");
        db.execSQL("CREATE INDEX message_conv ON message (conv_id, timestamp)");
        db.execSQL("CREATE TABLE user (uin INTEGER PRIMARY KEY, user_type INTEGER, data TEXT)");
        db.execSQL("CREATE TABLE user_info (uid INTEGER PRIMARY KEY, data TEXT)");
        db.execSQL("CREATE TABLE block (uin INTEGER PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
