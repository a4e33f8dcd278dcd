package com.cloud.im.model.handshake;

/**
 * The facts a client gives the IM server when it connects: the user's token, and the device,
 * locale and app it runs on.
 */
public class HandshakeInfoBuilder {

    public static HandshakeInfoSetter newBuilder() {
        return new HandshakeInfoSetter();
    }

    public static class HandshakeInfo {
        public String token;
        public String language;
        public String deviceId;
        public String country;
        public String timeZone;
        public int appId;
        public String locale;
        public int versionCode;
        public String channel;
        public String region;
        public long timestamp;
        public String packageName;
        public String versionName;
        public String pushToken;
    }

    public static class HandshakeInfoSetter {
        private final HandshakeInfo info = new HandshakeInfo();

        public HandshakeInfoSetter setToken(String token) {
            info.token = token;
            return this;
        }

        public HandshakeInfoSetter setLanguage(String language) {
            info.language = language;
            return this;
        }

        public HandshakeInfoSetter setDeviceId(String deviceId) {
            info.deviceId = deviceId;
            return this;
        }

        public HandshakeInfoSetter setCountry(String country) {
            info.country = country;
            return this;
        }

        public HandshakeInfoSetter setTimeZone(String timeZone) {
            info.timeZone = timeZone;
            return this;
        }

        public HandshakeInfoSetter setAppId(int appId) {
            info.appId = appId;
            return this;
        }

        public HandshakeInfoSetter setLocale(String locale) {
            info.locale = locale;
            return this;
        }

        public HandshakeInfoSetter setVersionCode(int versionCode) {
            info.versionCode = versionCode;
            return this;
        }

        public HandshakeInfoSetter setChannel(String channel) {
            info.channel = channel;
            return this;
        }

        public HandshakeInfoSetter setRegion(String region) {
            info.region = region;
            return this;
        }

        public HandshakeInfoSetter setTimestamp(long timestamp) {
            info.timestamp = timestamp;
            return this;
        }

        public HandshakeInfoSetter setPackageName(String packageName) {
            info.packageName = packageName;
            return this;
        }

        public HandshakeInfoSetter setVersionName(String versionName) {
            info.versionName = versionName;
            return this;
        }

        public HandshakeInfo build() {
            return info;
        }
    }
}
