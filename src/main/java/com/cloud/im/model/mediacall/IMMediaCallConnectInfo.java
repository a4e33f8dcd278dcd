package com.cloud.im.model.mediacall;

import com.cloud.im.proto.PbLiveConnect;

import java.io.Serializable;

/**
 * An incoming call (onComingIn) or a call both sides joined (onConnected): the caller's profile,
 * the call type and the time it may last (ms).
 */
public class IMMediaCallConnectInfo implements Serializable {
    public long fromUin;
    public long toUin;
    public String fromNickname;
    public String avatar;
    public String age;
    public String country;
    public String countryIcon;
    public String roomId;
    public MediaCallType mediaType;
    public long duration;

    public static IMMediaCallConnectInfo fromProto(PbLiveConnect.LiveConnect pb) {
        IMMediaCallConnectInfo info = new IMMediaCallConnectInfo();
        info.fromUin = pb.getFromUin();
        info.toUin = pb.getToUin();
        info.fromNickname = pb.getFromNickname();
        info.avatar = pb.getAvatar();
        info.age = pb.getBirthday();
        info.country = pb.getCountry();
        info.countryIcon = pb.getCountryIcon();
        info.roomId = pb.getRoomId();
        info.mediaType = MediaCallType.fromValue(pb.getMediaType());
        info.duration = pb.getDuration();
        return info;
    }
}
