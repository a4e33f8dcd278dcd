/*
 * Static one-line predicates that accept null arguments without throwing.
 */
package com.cloud.im.util;

import com.cloud.im.proto.PbCommon;
import com.prisatec.android.ui.me.bean.UserInfo;

import java.util.Collection;

/**
 * Null, emptiness and reply-head checks.
 */
public class RspHeadUtil {

    public static boolean isValid(PbCommon.RspHead rspHead) {
        // Only checks that a reply head is present; its contents are not examined.
        return rspHead != null;
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return c != null && !c.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    /**
     * A user the server has banned (status 2).
     */
    public static boolean isBlocked(UserInfo user) {
        // A null user counts as not blocked.
        return user != null && user.getStatus() == 2;
    }
}
