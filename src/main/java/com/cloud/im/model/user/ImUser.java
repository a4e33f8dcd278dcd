package com.cloud.im.model.user;

import com.cloud.im.ImClient;
import com.cloud.im.model.IMMessage;

/**
 * A user the signed-in user has chatted with, as lists show them; the statics describe the
 * signed-in user's IM session.
 */
public class ImUser {
    public long uid;
    public String avatar;
    public String nickname;

    public ImUser(IMMessage user) {
        uid = user.getUin();
        avatar = user.getAvatar();
        nickname = user.getNickname();
    }

    public static long getUserId() {
        return ImClient.getInstance().getUid();
    }

    public static String getSessionId() {
        IMMessage user = ImClient.getInstance().getUser();
        return user == null ? null : user.getSessionId();
    }
}
