package com.cloud.im.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cloud.im.db.helper.MessageDbHelper;
import com.cloud.im.model.user.UserInfo;
import com.cloud.im.parser.MessageParser;

/**
 * The anchor's bonus task per user.
 */
public class UserInfoDao {

    private static final UserInfoDao INSTANCE = new UserInfoDao();

    public static UserInfoDao getInstance() {
        return INSTANCE;
    }

    /**
     * The stored task, or a new one with nothing started.
     */
    public UserInfo query(long uid) {
        try (Cursor c = MessageDbHelper.db().query("user_info", new String[]{"data"}, "uid = ?",
                new String[]{String.valueOf(uid)}, null, null, null)) {
            return c.moveToFirst() ? MessageParser.GSON.fromJson(c.getString(0), UserInfo.class) : new UserInfo(uid);
        }
    }

    public void save(UserInfo info) {
        ContentValues values = new ContentValues();
        values.put("uid", info.uid);
        values.put("data", MessageParser.GSON.toJson(info));
        MessageDbHelper.db().insertWithOnConflict("user_info", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
