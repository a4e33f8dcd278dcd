package com.cloud.im.model.live;

public class LiveEmojiData extends LiveExtensionData {
    public String localPath;
    public int seatId;
    public EmojiType emojiType;
}
