/*
 * Holds a live video invite notification from PbLiveConnect.S2CLiveConnectInviteNotify, with the
 * caller's profile details, copied into plain public fields by fromProto. It passes between
 * Android components as a Parcelable, where writeToParcel and the Parcel constructor share one
 * field order. It also implements Serializable.
 */
package com.cloud.im.model.mediacall.livevideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.cloud.im.proto.PbLiveConnect;

import java.io.Serializable;

public class IMLiveVideoInviteNotify implements Parcelable, Serializable {

    public long fromUin;//拨打方的id
    public long toUin;//被拨打方的id

    public String fromNickname; //拨打方昵称
    public String avatar;       //拨打方头像
    public String age;          //拨打方生日
    public String country;      //拨打方国家
    public String countryIcon;  //拨打方国旗

    public String commandId;
    public String roomId;//一次视频通话房间号通话的房间号
    public int streamId;

    /**
     * Copies ten values from the proto without checks or conversion; unlike the connect
     * notification, it carries no media type or duration.
     */
    public static IMLiveVideoInviteNotify fromProto(PbLiveConnect.S2CLiveConnectInviteNotify pbInviteNotify) {
        IMLiveVideoInviteNotify imInviteNotify = new IMLiveVideoInviteNotify();
        imInviteNotify.fromUin = pbInviteNotify.getFromUin();
        imInviteNotify.toUin = pbInviteNotify.getToUin();
        imInviteNotify.fromNickname = pbInviteNotify.getFromNickname();
        imInviteNotify.avatar = pbInviteNotify.getAvatar();
        // age receives the proto's birthday value unchanged.
        imInviteNotify.age = pbInviteNotify.getBirthday();
        imInviteNotify.country = pbInviteNotify.getCountry();
        imInviteNotify.countryIcon = pbInviteNotify.getCountryIcon();
        imInviteNotify.commandId = pbInviteNotify.getCommandId();
        imInviteNotify.roomId = pbInviteNotify.getRoomId();
        imInviteNotify.streamId = pbInviteNotify.getStreamId();
        return imInviteNotify;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes two longs, seven strings, then the streamId int; the Parcel constructor reads
        // them in this same order.
        dest.writeLong(this.fromUin);
        dest.writeLong(this.toUin);
        dest.writeString(this.fromNickname);
        dest.writeString(this.avatar);
        dest.writeString(this.age);
        dest.writeString(this.country);
        dest.writeString(this.countryIcon);
        dest.writeString(this.commandId);
        dest.writeString(this.roomId);
        dest.writeInt(this.streamId);
    }

    public IMLiveVideoInviteNotify() {
    }

    /**
     * Each read mirrors its write; inserting a field in only one of the two methods would shift
     * every value that follows it.
     */
    protected IMLiveVideoInviteNotify(Parcel in) {
        this.fromUin = in.readLong();
        this.toUin = in.readLong();
        this.fromNickname = in.readString();
        this.avatar = in.readString();
        this.age = in.readString();
        this.country = in.readString();
        this.countryIcon = in.readString();
        this.commandId = in.readString();
        this.roomId = in.readString();
        this.streamId = in.readInt();
    }

    public static final Creator<IMLiveVideoInviteNotify> CREATOR = new Creator<IMLiveVideoInviteNotify>() {
        @Override
        public IMLiveVideoInviteNotify createFromParcel(Parcel source) {
            return new IMLiveVideoInviteNotify(source);
        }

        @Override
        public IMLiveVideoInviteNotify[] newArray(int size) {
            return new IMLiveVideoInviteNotify[size];
        }
    };
}
