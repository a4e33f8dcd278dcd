package com.cloud.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cloud.im.ImClient;

/**
 * On a connectivity change, connects the IM client again if it lost its connection.
 */
public class NetStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ImClient.getInstance().checkConnection();
    }
}
