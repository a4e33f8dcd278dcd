package com.cloud.im.model.conversation;

import com.cloud.im.model.IMMessage;
import com.cloud.im.model.message.MessageRecord;

/**
 * One row of the conversation list: the peer, the latest record and the unread count.
 */
public class ConversationItem {
    public long userId;
    public IMMessage user;
    public MessageRecord lastMessage;
    public int unreadCount;
    public boolean pinned;
}
