package com.cloud.im.model.notify;

/**
 * One batch of notices from the server; batchId is reported back when shown.
 */
public class NotifyBatch {
    public String batchId;
}
