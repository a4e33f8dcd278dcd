package com.cloud.im;

import com.cloud.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.IMMediaCallPermissionInfo;
import com.cloud.im.model.mediacall.IMMediaCallPreparedInfo;

/**
 * One-to-one voice and video call events.
 */
public interface IMMediaCallListener {
    /** someone calls this user */
    void onComingIn(IMMediaCallConnectInfo info);

    /** the server rings the callee of this user's call */
    void onPrepared(IMMediaCallPreparedInfo info);

    /** the callee accepted this user's call */
    void onAccepted(IMMediaCallAcceptedInfo info);

    /** both sides are in the call */
    void onConnected(IMMediaCallConnectInfo info);

    void onPermission(IMMediaCallPermissionInfo info);

    void onFinished(IMMediaCallFinishInfo info);

    void onError(IMMediaCallErrorInfo info);
}
