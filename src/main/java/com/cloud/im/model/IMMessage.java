package com.cloud.im.model;

import com.cloud.im.model.message.MessageRecord;

import java.io.Serializable;

/**
 * A user as the IM layer carries it: the signed-in user (with token) or a chat peer, whose uin is
 * where records and call requests go unless toUid redirects them.
 */
public class IMMessage implements Serializable {

    private long uin;
    private long selfUin;
    private String nickname;
    private String avatar;
    private int gender;
    private String age;
    private String country;
    private String countryIcon;
    private int userType;
    private int profileFlag;
    private int matchFlag;
    private int anchorFlag;
    private String token;
    private long toUid;
    private int msgType;
    private String location;
    private int level;
    private String signature;
    private int vip;
    private String extra;
    private String sessionId;

    /**
     * The peer of a received record: its conversation id and the sender's profile.
     */
    public static IMMessage fromRecord(MessageRecord record) {
        IMMessage user = new IMMessage();
        user.uin = record.convId;
        user.nickname = record.fromNick;
        user.avatar = record.avater;
        user.userType = record.fromUserType;
        if (record.senderInfo != null) {
            user.gender = record.senderInfo.gender;
            user.age = record.senderInfo.age;
            user.country = record.senderInfo.country;
            user.countryIcon = record.senderInfo.countryIcon;
        }
        return user;
    }

    public long getUin() {
        return uin;
    }

    public void setUin(long uin) {
        this.uin = uin;
    }

    public long getSelfUin() {
        return selfUin;
    }

    public void setSelfUin(long selfUin) {
        this.selfUin = selfUin;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryIcon() {
        return countryIcon;
    }

    public void setCountryIcon(String countryIcon) {
        this.countryIcon = countryIcon;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setProfileFlag(int profileFlag) {
        this.profileFlag = profileFlag;
    }

    public void setMatchFlag(int matchFlag) {
        this.matchFlag = matchFlag;
    }

    public void setAnchorFlag(int anchorFlag) {
        this.anchorFlag = anchorFlag;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The user that records and call requests for this peer go to: toUid once set, else the peer.
     */
    public long getToUid() {
        return toUid > 0 ? toUid : uin;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * A copy of another user, itself an IMMessage, whose target and type can then be changed.
     */
    public static class IMMessageBuilder extends IMMessage {
        public IMMessageBuilder(IMMessage source) {
            setUin(source.uin);
            setSelfUin(source.selfUin);
            setCountry(source.country);
            setCountryIcon(source.countryIcon);
            setUserType(source.userType);
            setToken(source.token);
            setToUid(source.toUid);
            setMsgType(source.msgType);
        }
    }
}
