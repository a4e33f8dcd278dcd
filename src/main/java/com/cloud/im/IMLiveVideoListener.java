package com.cloud.im;

import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoAcceptNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCancelNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCloseNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoConnectNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoInviteNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoPermissionRsp;

/**
 * Live-video (a user joins an anchor's live stream one to one) events.
 */
public interface IMLiveVideoListener {
    /** an anchor invites this user */
    void onInvited(IMLiveVideoInviteNotify notify);

    /** a user asks to join this anchor's stream */
    void onConnect(IMLiveVideoConnectNotify notify);

    void onAccept(IMLiveVideoAcceptNotify notify);

    void onCancel(IMLiveVideoCancelNotify notify);

    void onClose(IMLiveVideoCloseNotify notify);

    void onPermission(IMLiveVideoPermissionRsp rsp);

    void onError(IMMediaCallErrorInfo info);
}
