package com.cloud.im;

import android.content.pm.PackageInfo;

import com.cloud.im.frame.FrameBuilder;
import com.cloud.im.socket.api.TranslateApi;

/**
 * Settings of the IM SDK.
 */
public class ImConfig {

    /** how long an outgoing call rings before it counts as not answered, ms */
    public static long callTimeout = 30_000L;

    public static final AppInfo appInfo = new AppInfo();
    public static final MessageFilter messageFilter = new MessageFilter();
    public static final Service service = new Service();

    public static String deviceId;
    static String pushToken;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sets the device facts that the handshake carries.
     */
    public static class Builder {
        public Builder setDeviceId(String deviceId) {
            ImConfig.deviceId = deviceId;
            return this;
        }

        public Builder setPushToken(String pushToken) {
            ImConfig.pushToken = pushToken;
            return this;
        }
    }

    /**
     * The app's identity, read from its package.
     */
    public static class AppInfo {
        public int getAppId() {
            return 1;
        }

        public int getVersionCode() {
            return (int) packageInfo().getLongVersionCode();
        }

        public String getVersionName() {
            return packageInfo().versionName;
        }

        public String getPackageName() {
            return IMSApplication.getInstance().getPackageName();
        }

        public String getChannel() {
            return "google";
        }

        private PackageInfo packageInfo() {
            try {
                return IMSApplication.getInstance().getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (Exception e) {
                return new PackageInfo();
            }
        }
    }

    /**
     * Whether gift records are kept out of in-app notices; none are unless the caller says so.
     */
    public static class MessageFilter {
        public boolean isAllowed(boolean defaultValue) {
            return defaultValue;
        }
    }

    /**
     * What the IM SDK does for the app's screens.
     */
    public static class Service {
        /**
         * True when no user is signed in to the IM server (a call screen then closes).
         */
        public boolean isLoggedOut(boolean connectIfNeeded) {
            if (ImClient.getInstance().getUser() == null) {
                return true;
            }
            if (connectIfNeeded) {
                ImClient.getInstance().checkConnection();
            }
            return false;
        }

        /**
         * Server-side translation of a chat text into the user's language.
         */
        public void translate(String text, int fromUserType, TranslateApi.TranslateApiCallback callback) {
            ImClient.getInstance().request(FrameBuilder.buildTranslate(text, fromUserType), reply -> {
                if (reply.getRspHead() != null && reply.getRspHead().getCode() == 0) {
                    callback.onSuccess(reply.getBody(String.class));
                } else {
                    callback.onFailure(reply.getRspHead() == null ? 0 : reply.getRspHead().getCode());
                }
            });
        }
    }
}
