package com.cloud.im.model.type;

/**
 * Kind of a one-to-one chat record. GUIDE, LIKE and QUESTION arrive from the server only.
 */
public enum MessageType {
    TEXT, IMAGE, PRIVACY_PIC, VOICE, MEDIA_CALL_END, MEDIA_CALL_CANCEL, MEDIA_CALL_DECLINE, SAY_HI,
    GIFT, GIFT_GLOBAL, GIFT_REQUEST, TIPS, GUIDE, LIKE, QUESTION
}
