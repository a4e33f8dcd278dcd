package com.cloud.im.model.live;

/**
 * A voice-room message.
 */
public class LiveMessage {
    public String msgId;
    public LiveMessageType msgType;
    public long fromUin;
    public int fromUserType;
    public String fromNick;
    public String fromAvatar;
    public long seq;
    public long timestamp;
    public long roomId;
    public String content;
    public LiveExtensionData extData;
    public boolean needAddToList;
}
