// Stand-in for the ZEGO LiveRoom SDK (live video host, not rebuilt): CDN publish target result.
package com.zego.zegoliveroom.callback;

public interface IZegoUpdatePublishTargetCallback {
    void onUpdatePublishTargetState(int errorCode, String streamId);
}
