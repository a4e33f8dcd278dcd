package com.cloud.im.model.notify;

import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.message.MessageRecord;

import java.util.List;

/**
 * A notice payload as a push carries it: chat records, missed calls, system and other notices.
 */
public class NotifyContent {
    public List<MessageRecord> msgList;
    public List<IMMediaCallConnectInfo> callList;
    public List<NotifyItem> notifyList;
    public List<PurchaseInfo> payList;
    public List<NotifyItem> extraList;
}
