package com.cloud.im.model.message;

import com.cloud.im.model.type.MessageDirection;
import com.cloud.im.model.type.MessageStatus;
import com.cloud.im.model.type.MessageType;
import com.cloud.im.model.type.RelationType;
import com.cloud.im.model.type.TalkType;

import java.io.Serializable;

/**
 * One chat record of a conversation (convId = the peer's uin), as stored and as sent.
 */
public class MessageRecord implements Serializable {
    public String msgId;
    public long fromId;
    public long convId;
    public String content;
    public MessageStatus status;
    public RelationType relationType;
    public TalkType talkType;
    public String fromNick;
    public String avater;
    public int fromUserType;
    public long seq;
    public long timestamp;
    public MessageType msgType;
    public MessageDirection direction;
    public SenderInfo senderInfo;
    public ExtensionData extensionData;
    public int scene;
    public int streamId;
    /** true when the record waited on the server while this user was offline */
    public boolean offline;
    /** 0 not translated, 1 translating, 2 done */
    public int tranlateState;
    public String tranlatedContent;

    public String getContent() {
        return content;
    }
}
