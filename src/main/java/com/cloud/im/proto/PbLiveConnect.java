/*
 * One mutable body class serves every call and live-video frame, with public fields that Gson
 * fills and getters that smooth over missing values. Its string getters return an empty string for
 * null and numeric fields default to 0, while getRspHead can return null. The empty subclasses add
 * nothing and only let code name the frame a body came from when parsing.
 */
package com.cloud.im.proto;

/**
 * Bodies of the call and live-video frames. All share one shape; the nested names say which
 * frame a body came in.
 */
public final class PbLiveConnect {

    private PbLiveConnect() {
    }

    public static class LiveConnect {
        public long fromUin;
        public long toUin;
        public String commandId;
        public String roomId;
        public int streamId;
        public int mediaType;
        public int msgType;
        public long duration;
        public long leftTime;
        public String fromNickname;
        public String avatar;
        public String birthday;
        public String country;
        public String countryIcon;
        public PbCommon.RspHead rspHead;

        /**
         * Empty constructor for parsing or for setting fields one by one.
         */
        public LiveConnect() {
        }

        /**
         * Fills the fields needed to address a room and stream; all other fields keep their
         * defaults (0, null).
         */
        public LiveConnect(long fromUin, long toUin, String commandId, String roomId, int streamId) {
            this.fromUin = fromUin;
            this.toUin = toUin;
            this.commandId = commandId;
            this.roomId = roomId;
            this.streamId = streamId;
        }

        public long getFromUin() {
            return fromUin;
        }

        public long getToUin() {
            return toUin;
        }

        public String getCommandId() {
            // Null is returned as "", so callers can compare or display without a null check; the
            // same holds for each string getter below.
            return commandId == null ? "" : commandId;
        }

        public String getRoomId() {
            return roomId == null ? "" : roomId;
        }

        public int getStreamId() {
            return streamId;
        }

        public int getMediaType() {
            return mediaType;
        }

        public long getDuration() {
            return duration;
        }

        public long getLeftTime() {
            return leftTime;
        }

        public String getFromNickname() {
            return fromNickname == null ? "" : fromNickname;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public String getBirthday() {
            return birthday == null ? "" : birthday;
        }

        public String getCountry() {
            return country == null ? "" : country;
        }

        public String getCountryIcon() {
            return countryIcon == null ? "" : countryIcon;
        }

        public PbCommon.RspHead getRspHead() {
            // Unlike the string getters, this has no default and returns null when the frame had
            // no head.
            return rspHead;
        }
    }

    public static class S2CLiveConnectRsp extends LiveConnect {
    }

    public static class S2CLiveConnectInviteNotify extends LiveConnect {
    }

    public static class S2CLiveConnectNotify extends LiveConnect {
    }

    public static class C2SLiveConnectNotifyAckRsp extends LiveConnect {
    }

    public static class S2CLiveConnectAcceptNotify extends LiveConnect {
    }

    public static class S2CLiveConnectCancelNty extends LiveConnect {
    }

    public static class S2CLiveConnectCancelRsp extends LiveConnect {
    }

    public static class C2SLiveConnectCloseNotify extends LiveConnect {
    }

    public static class S2CLiveConnectCloseRsp extends LiveConnect {
    }
}
