// Stand-in for the ZEGO LiveRoom SDK (live video host, not rebuilt): SDK init result.
package com.zego.zegoliveroom.callback;

public interface IZegoInitSDKCompletionCallback {
    void onInitSDK(int errorCode);
}
