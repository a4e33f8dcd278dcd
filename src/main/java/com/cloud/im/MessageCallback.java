/*
 * Callback interface for received messages with gift data, send events with an untyped extra,
 * recalls, and a message's status changes with its gift data.
 */
package com.cloud.im;

import com.cloud.im.model.message.GiftData;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.message.RecallData;
import com.cloud.im.model.type.EventType;

public interface MessageCallback {

    void onMessageReceived(MessageRecord msg, GiftData attr);
    void onMessageSent(EventType msg, Object extra);
    void onRecall(RecallData attr);
    void onMessageStatusChanged(MessageRecord msg, GiftData attr);

}
