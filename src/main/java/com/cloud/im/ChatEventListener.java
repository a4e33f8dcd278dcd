/*
 * Callback interface for a chat screen: it receives a loaded batch of message records, and
 * per-message status changes with an ack flag.
 */
package com.cloud.im;

import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.type.MessageStatus;

import java.util.List;

public interface ChatEventListener {

    // 消息加载完成回调
    void onMessagesLoaded(List<MessageRecord> records);

    // 消息状态改变的回调
    void onStatusChanged(String msgId, MessageStatus status,boolean isAck);

}
