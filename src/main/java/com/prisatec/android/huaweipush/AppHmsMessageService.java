/*
 * Handles Huawei push callbacks. A new token is logged, saved in TokenStore and then bound through
 * PushHelper, while received messages go to the base service unchanged.
 */
package com.prisatec.android.huaweipush;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.prisatec.android.gift.PushHelper;
import com.prisatec.android.util.Logger;
import com.prisatec.android.ui.message.TokenStore;

/**
 * 应用自定义消息接收器
 */
public class AppHmsMessageService extends HmsMessageService {
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        Logger.logInfo("AppHmsMessageService", "onNewToken: " +token);
        // The token is saved before bindPushToken runs, which takes no argument.
        TokenStore.getInstance().setPushToken(token);
        PushHelper.getInstance().bindPushToken();
    }

    //当消息不需要弹出通知，APP自行选择处理时，通过重写onMessageReceived接口触发
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Data messages get no handling here beyond the base class.
        super.onMessageReceived(message);
    }
}
