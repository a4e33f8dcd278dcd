/*
 * Gives every IMLiveVideoListener callback an empty body, so a subclass overrides only the
 * live-video events it needs and the rest do nothing. The class is abstract though it declares no
 * abstract methods, so it is used only through a subclass.
 */
package com.cloud.im.adapter;

import com.cloud.im.IMLiveVideoListener;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoAcceptNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCancelNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCloseNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoConnectNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoInviteNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoPermissionRsp;

/**
 * An IMLiveVideoListener that ignores every event; override the ones wanted.
 */
public abstract class IMLiveVideoAdapter implements IMLiveVideoListener {
    @Override
    public void onInvited(IMLiveVideoInviteNotify notify) {
    }

    @Override
    public void onConnect(IMLiveVideoConnectNotify notify) {
    }

    @Override
    public void onAccept(IMLiveVideoAcceptNotify notify) {
    }

    @Override
    public void onCancel(IMLiveVideoCancelNotify notify) {
    }

    @Override
    public void onClose(IMLiveVideoCloseNotify notify) {
    }

    @Override
    public void onPermission(IMLiveVideoPermissionRsp rsp) {
    }

    /**
     * Errors are also ignored unless this is overridden, so a subclass that must react to failures
     * has to override onError.
     */
    @Override
    public void onError(IMMediaCallErrorInfo info) {
    }
}
