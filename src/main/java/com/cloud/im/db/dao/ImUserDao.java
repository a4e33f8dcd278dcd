package com.cloud.im.db.dao;

import com.cloud.im.model.IMMessage;
import com.cloud.im.model.user.ImUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The users chatted with, for pickers.
 */
public class ImUserDao {

    private static final ImUserDao INSTANCE = new ImUserDao();

    public static ImUserDao getInstance() {
        return INSTANCE;
    }

    /**
     * Every stored user except the one given (0: none).
     */
    public List<ImUser> queryList(long exceptUin) {
        List<ImUser> list = new ArrayList<>();
        for (IMMessage user : MessageDbManager.getInstance().users("uin != ?", String.valueOf(exceptUin))) {
            list.add(new ImUser(user));
        }
        return list;
    }
}
