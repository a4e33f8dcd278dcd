package com.cloud.im.model.live;

public enum LiveMessageType {
    TEXT, LIVE_EMOJI, LIVE_INVITE_ENTER_ROOM, LIVE_INVITE_ENTER_SEAT
}
