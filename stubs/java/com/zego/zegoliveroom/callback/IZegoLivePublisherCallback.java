// Stand-in for the ZEGO LiveRoom SDK (live video host, not rebuilt): publishing events.
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;

import java.util.HashMap;

public interface IZegoLivePublisherCallback {
    /**
     * The ZegoLiveRoom stub calls only onPublishStateUpdate, so quality and capture events never
     * come.
     */
    void onPublishStateUpdate(int errorCode, String streamId, HashMap<String, Object> info);

    void onJoinLiveRequest(int requestId, String fromUserId, String fromUserName, String roomId);

    void onPublishQualityUpdate(String streamId, ZegoPublishStreamQuality quality);

    void onCaptureVideoSizeChangedTo(int width, int height);

    void onMixStreamConfigUpdate(int errorCode, String mixStreamId, HashMap<String, Object> info);

    AuxData onAuxCallback(int dataLen);

    void onCaptureVideoFirstFrame();

    void onCaptureAudioFirstFrame();
}
