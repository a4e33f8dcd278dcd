package com.cloud.im.model.live;

public enum EmojiType {
    SVG
}
