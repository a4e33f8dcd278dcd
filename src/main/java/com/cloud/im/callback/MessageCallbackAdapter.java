/*
 * Empty bodies for every MessageCallback event, so a subclass overrides only what it handles.
 * Unlike the other adapters it is not abstract, so it can also serve directly as a do-nothing
 * callback.
 */
package com.cloud.im.callback;

import com.cloud.im.MessageCallback;
import com.cloud.im.model.message.GiftData;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.message.RecallData;
import com.cloud.im.model.type.EventType;

/**
 * A MessageCallback that ignores every event; override the ones wanted.
 */
public class MessageCallbackAdapter implements MessageCallback {
    @Override
    public void onMessageReceived(MessageRecord msg, GiftData attr) {
    }

    @Override
    public void onMessageSent(EventType msg, Object extra) {
    }

    @Override
    public void onRecall(RecallData attr) {
    }

    @Override
    public void onMessageStatusChanged(MessageRecord msg, GiftData attr) {
    }
}
