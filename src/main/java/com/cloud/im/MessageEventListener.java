/*
 * Single-method callback that receives one message record.
 */
package com.cloud.im;

import com.cloud.im.model.message.MessageRecord;

public interface MessageEventListener {

    void onMessage(MessageRecord record);
}
