package com.cloud.im;

import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.notify.NotifyBatch;
import com.cloud.im.model.notify.NotifyItem;
import com.cloud.im.model.notify.PurchaseInfo;

import java.util.List;

/**
 * Notice batches the server pushes: records and calls missed while away, system, purchase and
 * other notices.
 */
public interface ImEventListener {
    void onNotifyMessages(NotifyBatch batch, List<MessageRecord> messages);

    void onNotifyCalls(NotifyBatch batch, List<IMMediaCallConnectInfo> calls);

    void onNotifySystem(NotifyBatch batch, List<NotifyItem> notifyItems);

    void onNotifyPay(NotifyBatch batch, List<PurchaseInfo> purchaseList);

    void onNotifyOthers(NotifyBatch batch, List<NotifyItem> items);
}
