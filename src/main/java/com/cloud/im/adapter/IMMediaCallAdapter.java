/*
 * Gives every IMMediaCallListener callback an empty body, so a subclass overrides only the call
 * events it handles. The class is abstract though it has no abstract methods, so only subclasses
 * are instantiated.
 */
package com.cloud.im.adapter;

import com.cloud.im.IMMediaCallListener;
import com.cloud.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.IMMediaCallPermissionInfo;
import com.cloud.im.model.mediacall.IMMediaCallPreparedInfo;

/**
 * An IMMediaCallListener that ignores every event; override the ones wanted.
 */
public abstract class IMMediaCallAdapter implements IMMediaCallListener {
    @Override
    public void onComingIn(IMMediaCallConnectInfo info) {
    }

    @Override
    public void onPrepared(IMMediaCallPreparedInfo info) {
    }

    @Override
    public void onAccepted(IMMediaCallAcceptedInfo info) {
    }

    @Override
    public void onConnected(IMMediaCallConnectInfo info) {
    }

    @Override
    public void onPermission(IMMediaCallPermissionInfo info) {
    }

    @Override
    public void onFinished(IMMediaCallFinishInfo info) {
    }

    /**
     * Call errors are silently dropped unless a subclass overrides this.
     */
    @Override
    public void onError(IMMediaCallErrorInfo info) {
    }
}
