/*
 * Single-method callback that receives one message result.
 */
package com.cloud.im;

import com.cloud.im.model.message.MessageResult;

public interface ResultCallback {

    void onResult(MessageResult result);
}
