/*
 * Fluent builder for outgoing one-to-one message records. newBuilder stamps a fresh id, the
 * current time and the ImClient user as sender, with defaults of SENDING status, NORMAL relation,
 * C2C talk and SEND direction. One type method then sets msgType, a content summary (mostly taken
 * from IMDataConfig) and the matching ExtensionData, and build copies the fields into a new
 * MessageRecord. Type methods overwrite one another, and tips also changes the status.
 */
package com.cloud.im;

import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.image.ImageInfo;
import com.cloud.im.image.ImageUtil;
import com.cloud.im.model.IMMessage;
import com.cloud.im.model.mediacall.MediaCallState;
import com.cloud.im.model.mediacall.MediaCallType;
import com.cloud.im.model.message.ExtensionData;
import com.cloud.im.model.message.GiftData;
import com.cloud.im.model.message.GiftRequestData;
import com.cloud.im.model.message.ImageData;
import com.cloud.im.model.message.MediaCallData;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.message.PrivacyPicData;
import com.cloud.im.model.message.SayHiData;
import com.cloud.im.model.message.SenderInfo;
import com.cloud.im.model.message.TextData;
import com.cloud.im.model.message.TipsData;
import com.cloud.im.model.message.VoiceData;
import com.cloud.im.model.type.GiftScene;
import com.cloud.im.model.type.MessageDirection;
import com.cloud.im.model.type.MessageStatus;
import com.cloud.im.model.type.MessageType;
import com.cloud.im.model.type.RelationType;
import com.cloud.im.model.type.TalkType;
import com.cloud.im.model.type.TipsType;
import com.cloud.im.util.FileUtils;
import com.cloud.im.util.IdGenerator;

public class OutgoingMessageBuilder {

    private String msgId;					// 消息唯一 id，String 型
    private long fromId;					// 发件人 Id
    private long convId;					// 对话窗口id
    private String content;						// 消息内容简述
    private MessageStatus status;		// 消息状态
    private RelationType relationType; 	// 用户之间关系类型
    private TalkType talkType;				// 会话类型
    private String fromNick;					// 发送者名字
    private String avatar;					// 发送者头像
    private int seq;						// 消息序号
    private long timestamp;					// 发送时间
    private MessageType msgType;				// 消息类类型，如：文本，语音，提示
    private MessageDirection direction;	    // 消息方向，是否为发件箱的消息，其他的都是收件箱消息。默认发件箱

    private SenderInfo senderInfo;		// 发件人信息
    private ExtensionData extensionData;	// 消息扩展 数据，根据不同的消息类型存储消息内容。

    /**
     * toId becomes the conversation id. seq is never set in this builder, so every built record
     * carries 0.
     */
    public static OutgoingMessageBuilder newBuilder(long toId){
        IMMessage userInfo = ImClient.getInstance().getUser();
        OutgoingMessageBuilder builder = new OutgoingMessageBuilder();
        builder.msgId = IdGenerator.generateId();
        builder.fromId = userInfo.getUin();
        builder.convId = toId;
        builder.status = MessageStatus.SENDING;
        builder.relationType = RelationType.NORMAL;
        builder.talkType = TalkType.C2CTalk;
        builder.fromNick = userInfo.getNickname();
        builder.avatar = userInfo.getAvatar();
        builder.timestamp = System.currentTimeMillis();
        builder.direction = MessageDirection.SEND;

        // Location and level are set to zero; only gender, age, country and country icon come from
        // the user profile.
        SenderInfo senderInfo = new SenderInfo();
        senderInfo.latitude = 0;
        senderInfo.longitude = 0;
        senderInfo.level = 0;
        senderInfo.gender = userInfo.getGender();
        senderInfo.age = userInfo.getAge();
        senderInfo.country = userInfo.getCountry();
        senderInfo.countryIcon = userInfo.getCountryIcon();
        builder.senderInfo = senderInfo;

        return builder;
    }

    /**
     * 发送文本消息
     * @param content 文本内容
     * @return 当前构建器
     */
    public OutgoingMessageBuilder text(String content){
        this.msgType = MessageType.TEXT;
        this.content = content;
        // The text serves as both the summary content and the TextData payload.
        this.extensionData = new TextData(content);
        return this;
    }

    /**
     * 发送图片
     * @param localPath 本地路径
     * @return 当前构建器
     */
    public OutgoingMessageBuilder image(String localPath){
        this.msgType = MessageType.IMAGE;

        // Dimensions and picture type come from ImageUtil reading the file; the file size is cast
        // to int.
        ImageInfo info = ImageUtil.getImageInfo(localPath);
        ImageData extData = new ImageData();
        extData.fileId = FileUtils.getFileId(localPath);
        extData.localPath = localPath;
        extData.width = info.width;
        extData.heigh = info.height;
        extData.picType = info.picType;
        extData.size = (int) FileUtils.getFileSize(localPath);

        // content is a type-based summary from IMDataConfig, not the path.
        this.content = IMDataConfig.IM_DATA_CONFIG.getContent(this.msgType,null);
        this.extensionData = extData;
        return this;
    }

    /**
     * 发送私密图片
     * @param localPath 本地路径
     * @return 当前构建器
     */
    public OutgoingMessageBuilder privacyPic(String localPath, int diamond, int expire){
        this.msgType = MessageType.PRIVACY_PIC;

        ImageInfo info = ImageUtil.getImageInfo(localPath);
        PrivacyPicData extData = new PrivacyPicData();
        extData.fileId = FileUtils.getFileId(localPath);
        extData.localPath = localPath;
        extData.width = info.width;
        extData.heigh = info.height;
        extData.picType = info.picType;
        extData.size = (int) FileUtils.getFileSize(localPath);
        // A price of zero or below falls back to 100: diamond 0 or -5 gives 100, while diamond 30
        // stays 30. The status starts at 0.
        extData.diamond = diamond > 0 ? diamond : 100;
        extData.expire = expire;
        extData.status = 0;

        this.content = IMDataConfig.IM_DATA_CONFIG.getContent(this.msgType,null);
        this.extensionData = extData;
        return this;
    }

    /**
     * 发送语音
     * @param localPath 本地路径
     * @param timeLen 时长
     * @return 当前构建器
     */
    public OutgoingMessageBuilder voice(String localPath, int timeLen){
        this.msgType = MessageType.VOICE;

        VoiceData extData = new VoiceData();
        extData.fId = FileUtils.getFileId(localPath);
        // Voice files are always tagged AMR with an empty name, and timeLen is stored unchanged as
        // the duration.
        extData.name = "";
        extData.localPath = localPath;
        extData.type = VoiceData.AudioFormat.AMR;
        extData.duration = timeLen;
        extData.size = (int) FileUtils.getFileSize(localPath);

        this.content = IMDataConfig.IM_DATA_CONFIG.getContent(this.msgType,null);
        this.extensionData = extData;
        return this;
    }

    /**
     * 生成音视频通话记录消息
     */
    public OutgoingMessageBuilder mediaCall(MediaCallType type, MediaCallState state, int duration, String desc){
        // Forwards its string argument as roomId, with isRandom set to false.
        return mediaCall(type,state,duration,desc,false);
    }
    public OutgoingMessageBuilder mediaCall(MediaCallType type, MediaCallState state, int duration, String roomId,boolean isRandom){
        // Maps the call state to one of three record types. END becomes MEDIA_CALL_END; the
        // cancel, no-answer, failed and online states become MEDIA_CALL_CANCEL; the two decline
        // states become MEDIA_CALL_DECLINE. A state outside these cases leaves msgType as it was.
        switch (state){
            case END:
                this.msgType = MessageType.MEDIA_CALL_END;
                break;
            case CANCEL:
            case CANCEL_BY:
            case NOT_ANSWER:
            case NOT_ANSWER_BY:
            case FAILED:
            case ONLINE:
                this.msgType = MessageType.MEDIA_CALL_CANCEL;
                break;
            case DECLINE:
            case DECLINE_BY:
                this.msgType = MessageType.MEDIA_CALL_DECLINE;
                break;
        }
        MediaCallData extData = new MediaCallData();
        extData.type = type;
        // The description receives the raw duration, but the stored duration is clamped at zero,
        // so -3 is passed to getCallDesc and stored as 0.
        extData.desc = IMDataConfig.IM_DATA_CONFIG.getCallDesc(type,state,duration,isRandom);
        extData.duration =duration<0?0:duration;
        extData.roomId = roomId;
        // Content depends only on the call type, not on the state.
        this.content = IMDataConfig.IM_DATA_CONFIG.getCallContent(type);
        this.extensionData = extData;
        return this;
    }

    public OutgoingMessageBuilder sayHi(){
        this.msgType = MessageType.SAY_HI;
        this.content = IMDataConfig.IM_DATA_CONFIG.getContent(this.msgType,null);
        this.extensionData = new SayHiData("hi");
        return this;
    }

    /**
     * 发送礼物显示
     * @param userInfo 发送人信息
     * @param bean 礼物bean
     * @param scene 礼物显示场景
     * @param giftNum 礼物发送个数
     * @return 当前构建器
     */
    public OutgoingMessageBuilder gift(IMMessage userInfo, IMGiftBean bean, GiftScene scene, int giftNum){
        this.msgType = MessageType.GIFT;
        // Gift fields are copied from the bean, and a null name, image or effect is replaced by an
        // empty string so the extension holds no nulls for them.
        GiftData extData = new GiftData();
        extData.diamond = bean.getDiamond();
        extData.giftId = bean.getId();
        extData.giftType = GiftData.GiftType.fromValue(bean.getGiftType());
        extData.name = bean.getName()!=null?bean.getName():"";
        extData.image = bean.getImage()!=null?bean.getImage():"";
        extData.effect = bean.getEffect()!=null?bean.getEffect():"";
        extData.scene = scene;
        // Only a global value of exactly 1 marks the gift as global.
        extData.isGlobal = bean.getGlobal() == 1 ;// 是否全局
        extData.isLuck = false;// 是否幸运礼物
        // A count of zero or below becomes 1: giftNum -2 yields 1, while giftNum 5 stays 5.
        extData.num = giftNum<=0?1:giftNum;
        extData.hasMusic = 0; // 个播声音
        extData.userInfo = userInfo;

        this.content = IMDataConfig.IM_DATA_CONFIG.getContent(this.msgType,null);
        this.extensionData = extData;
        return this;
    }

    /**
     * Uses the same bean mapping as gift, without count, luck, music or user info.
     */
    public OutgoingMessageBuilder giftRequest(IMGiftBean bean, GiftScene scene){
        this.msgType = MessageType.GIFT_REQUEST;
        GiftRequestData extData = new GiftRequestData();
        extData.diamond = bean.getDiamond();
        extData.giftId = bean.getId();
        extData.giftType = GiftData.GiftType.fromValue(bean.getGiftType());
        extData.name = bean.getName()!=null?bean.getName():"";
        extData.image = bean.getImage()!=null?bean.getImage():"";
        extData.effect = bean.getEffect()!=null?bean.getEffect():"";
        extData.scene = scene;

        this.content = IMDataConfig.IM_DATA_CONFIG.getContent(this.msgType,null);
        this.extensionData = extData;
        return this;
    }


    // 提示
    public OutgoingMessageBuilder tips(TipsType tipsType,String content){
        this.msgType = MessageType.TIPS;
        // Tips switch the status from SENDING to RECV_UNREADED while the direction stays SEND.
        this.status = MessageStatus.RECV_UNREADED;
        this.content = content;
        this.extensionData = new TipsData(tipsType,content);
        return this;
    }


    // 拉黑
    public OutgoingMessageBuilder blockedTips(){
        return tips(TipsType.BLOCKED,IMDataConfig.IM_DATA_CONFIG.getTipsContent(TipsType.BLOCKED));
    }

    public OutgoingMessageBuilder tipsByCode(int code) {
        // Incoming codes are offset by 100 before the TipsType lookup, so code 3 looks up type
        // code 103. The content then comes from IMDataConfig for that type.
        TipsType tipsType = TipsType.fromCode(100 + code);
        return tips(tipsType,IMDataConfig.IM_DATA_CONFIG.getTipsContent(tipsType));
    }

    public MessageRecord build(){
        MessageRecord message = new MessageRecord();
        message.msgId = msgId;
        message.fromId = fromId;
        message.convId = convId;
        message.content = content;
        message.status = status;
        message.relationType = relationType;
        message.talkType = talkType;
        message.fromNick = fromNick;
        // MessageRecord spells this field avater.
        message.avater = avatar;
        message.seq = seq;
        message.timestamp = timestamp;
        message.msgType = msgType;
        message.direction = direction;
        // senderInfo and extensionData are assigned by reference, so every record built from this
        // builder shares the same objects.
        message.senderInfo = senderInfo;
        message.extensionData = extensionData;
        return message;
    }

}
