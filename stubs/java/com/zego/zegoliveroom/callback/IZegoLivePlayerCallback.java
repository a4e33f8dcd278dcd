// Stand-in for the ZEGO LiveRoom SDK (live video host, not rebuilt): playing events.
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;

public interface IZegoLivePlayerCallback {
    void onPlayStateUpdate(int errorCode, String streamId);

    void onInviteJoinLiveRequest(int seq, String fromUserId, String fromUserName, String roomId);

    void onRecvEndJoinLiveCommand(String fromUserId, String fromUserName, String roomId);

    void onVideoSizeChangedTo(String streamId, int width, int height);

    void onPlayQualityUpdate(String streamId, ZegoPlayStreamQuality quality);
}
