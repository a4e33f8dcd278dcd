/*
 * Fluent builder for live-room messages. newBuilder fills in the sender from the ImClient user and
 * sets the room id. One of text, liveEmoji, inviteEnterRoom or inviteEnterSeat then sets the type,
 * the summary content and the typed extension data, and build copies everything into a new
 * LiveMessage. Each type method overwrites the fields set by the previous one, so the last call
 * before build wins.
 */
package com.cloud.im;

import com.cloud.im.model.IMMessage;
import com.cloud.im.model.live.AtUser;
import com.cloud.im.model.live.EmojiType;
import com.cloud.im.model.live.InviteEnterRoomData;
import com.cloud.im.model.live.InviteEnterSeatData;
import com.cloud.im.model.live.LiveEmojiData;
import com.cloud.im.model.live.LiveExtensionData;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.live.LiveMessageType;
import com.cloud.im.model.live.LiveTextData;
import com.cloud.im.model.live.RoomInfo;
import com.cloud.im.util.IdGenerator;

import java.util.List;

public class MessageBuilder {

    private String msgId;
    private long fromUin;
    private int fromUserType;

    private long roomId;

    private long seq;
    private long timestamp;
    private String fromNick;
    private String fromAvatar;
    private LiveMessageType msgType;
    private String content;
    private LiveExtensionData extData;

    /**
     * Defaults to true. text keeps it true, the emoji and invite methods set it false, and build
     * copies it onto the message.
     */
    private boolean needAddToList = true;

    /**
     * Needs ImClient user info. msgId and timestamp are fixed here, so every build() from one
     * builder shares them. seq is always 0.
     */
    public static MessageBuilder newBuilder(long roomId){
        IMMessage userInfo = ImClient.getInstance().getUser();
        MessageBuilder builder = new MessageBuilder();
        builder.msgId = IdGenerator.generateId();
        builder.fromUserType = userInfo.getUserType();
        builder.fromUin = userInfo.getUin();
        builder.fromNick = userInfo.getNickname();
        builder.fromAvatar = userInfo.getAvatar();
        builder.seq = 0;
        builder.timestamp = System.currentTimeMillis();
        builder.roomId = roomId;
        return builder;
    }

    /**
     * The same content string goes into both the message content and the LiveTextData; atUinList
     * is stored as given.
     */
    public MessageBuilder text(String content,List<AtUser> atUinList){
        this.msgType = LiveMessageType.TEXT;
        this.content = content;
        LiveTextData extData = new LiveTextData();
        extData.content = content;
        extData.atUinList = atUinList;
        this.extData = extData;
        this.needAddToList = true;
        return this;
    }

    /**
     * Records the local file path and seat id, and always marks the emoji type as SVG.
     */
    public MessageBuilder liveEmoji(String localPath,int seatId){
        this.msgType = LiveMessageType.LIVE_EMOJI;
        // Non-text types use a fixed tag string as content instead of user text.
        this.content = "live_emoji";
        LiveEmojiData extData = new LiveEmojiData();
        extData.localPath = localPath;
        extData.seatId = seatId;
        extData.emojiType = EmojiType.SVG;
        this.extData = extData;
        this.needAddToList = false;
        return this;
    }

    /**
     * Attaches the room info and the recipient list; inviteEnterSeat below does the same and adds
     * a seat id.
     */
    public MessageBuilder inviteEnterRoom(RoomInfo roomInfo, List<Long> toUinList){
        this.msgType = LiveMessageType.LIVE_INVITE_ENTER_ROOM;
        this.content = "live_invite_enter_room";
        InviteEnterRoomData extData = new InviteEnterRoomData();
        extData.roomInfo = roomInfo;
        extData.toUinList = toUinList;
        this.extData = extData;
        this.needAddToList = false;
        return this;
    }

    public MessageBuilder inviteEnterSeat(RoomInfo roomInfo, List<Long> toUinList,int seatId){
        this.msgType = LiveMessageType.LIVE_INVITE_ENTER_SEAT;
        this.content = "live_invite_enter_seat";
        InviteEnterSeatData extData = new InviteEnterSeatData();
        extData.roomInfo = roomInfo;
        extData.toUinList = toUinList;
        extData.seatId = seatId;
        this.extData = extData;
        this.needAddToList = false;
        return this;
    }



    /**
     * Each call makes a new LiveMessage but reuses this builder's extData object, so messages
     * built from one builder share it. If no type method was called, msgType, content and extData
     * stay null.
     */
    public LiveMessage build(){
        LiveMessage message = new LiveMessage();
        message.msgId = msgId;
        message.msgType = msgType;
        message.fromUin = fromUin;
        message.fromUserType = fromUserType;
        message.fromNick = fromNick;
        message.fromAvatar = fromAvatar;
        message.seq = seq;
        message.timestamp = timestamp;
        message.roomId = roomId;
        message.content = content;
        message.extData = extData;
        message.needAddToList = needAddToList;
        return message;
    }

}
