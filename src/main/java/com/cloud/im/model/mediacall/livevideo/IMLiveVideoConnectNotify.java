/*
 * Represents a live video connect notification from PbLiveConnect.S2CLiveConnectNotify, including
 * the caller's profile details, a duration and a media type. fromProto copies the ids and strings
 * straight across and converts the proto's media type through MediaCallType.fromValue. For Parcel
 * transport every field is written and read in one fixed order, with mediaType stored as its
 * ordinal and -1 for null. The class also implements Serializable.
 */
package com.cloud.im.model.mediacall.livevideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.cloud.im.model.mediacall.MediaCallType;
import com.cloud.im.proto.PbLiveConnect;

import java.io.Serializable;

public class IMLiveVideoConnectNotify implements Parcelable, Serializable {

    public long fromUin;//拨打方的id
    public long toUin;//被拨打方的id

    public String fromNickname; //拨打方昵称
    public String avatar;       //拨打方头像
    public String age;          //拨打方生日
    public String country;      //拨打方国家
    public String countryIcon;  //拨打方国旗

    public String commandId;
    public String roomId;//一次视频通话房间号通话的房间号
    public long duration;//时长
    public int streamId;

    public MediaCallType mediaType;//通话类型

    /**
     * Fills twelve fields from the proto, all copied as they are except mediaType, which goes
     * through an enum conversion.
     */
    public static IMLiveVideoConnectNotify fromProto(PbLiveConnect.S2CLiveConnectNotify pbConnectNotify) {
        IMLiveVideoConnectNotify imConnectNotify = new IMLiveVideoConnectNotify();
        imConnectNotify.fromUin = pbConnectNotify.getFromUin();
        imConnectNotify.toUin = pbConnectNotify.getToUin();
        imConnectNotify.fromNickname = pbConnectNotify.getFromNickname();
        imConnectNotify.avatar = pbConnectNotify.getAvatar();
        // age takes the proto's birthday value unchanged; no age is computed here.
        imConnectNotify.age = pbConnectNotify.getBirthday();
        imConnectNotify.country = pbConnectNotify.getCountry();
        imConnectNotify.countryIcon = pbConnectNotify.getCountryIcon();
        imConnectNotify.commandId = pbConnectNotify.getCommandId();
        // mediaType holds whatever MediaCallType.fromValue returns for the raw proto value; the
        // conversion happens once, here.
        imConnectNotify.mediaType = MediaCallType.fromValue(pbConnectNotify.getMediaType());
        imConnectNotify.roomId = pbConnectNotify.getRoomId();
        imConnectNotify.duration = pbConnectNotify.getDuration();
        imConnectNotify.streamId = pbConnectNotify.getStreamId();
        return imConnectNotify;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order on the wire: two longs, six strings, the mediaType int, roomId, the duration long,
        // then streamId; the Parcel constructor reads in this same order.
        dest.writeLong(this.fromUin);
        dest.writeLong(this.toUin);
        dest.writeString(this.fromNickname);
        dest.writeString(this.avatar);
        dest.writeString(this.age);
        dest.writeString(this.country);
        dest.writeString(this.countryIcon);
        dest.writeString(this.commandId);
        // mediaType sits between commandId and roomId and is written as its ordinal, or -1 when
        // null; a type with ordinal 1 is written as 1 and read back as values()[1].
        dest.writeInt(this.mediaType == null ? -1 : this.mediaType.ordinal());
        dest.writeString(this.roomId);
        dest.writeLong(this.duration);
        dest.writeInt(this.streamId);
    }

    public IMLiveVideoConnectNotify() {
    }

    protected IMLiveVideoConnectNotify(Parcel in) {
        this.fromUin = in.readLong();
        this.toUin = in.readLong();
        this.fromNickname = in.readString();
        this.avatar = in.readString();
        this.age = in.readString();
        this.country = in.readString();
        this.countryIcon = in.readString();
        this.commandId = in.readString();
        // Must be read at the same spot it was written, after commandId and before roomId;
        // otherwise roomId, duration and streamId would be read from the wrong bytes.
        int tmpMediaType = in.readInt();
        this.mediaType = tmpMediaType == -1 ? null : MediaCallType.values()[tmpMediaType];
        this.roomId = in.readString();
        this.duration = in.readLong();
        this.streamId = in.readInt();
    }

    public static final Creator<IMLiveVideoConnectNotify> CREATOR = new Creator<IMLiveVideoConnectNotify>() {
        @Override
        public IMLiveVideoConnectNotify createFromParcel(Parcel source) {
            return new IMLiveVideoConnectNotify(source);
        }

        @Override
        public IMLiveVideoConnectNotify[] newArray(int size) {
            return new IMLiveVideoConnectNotify[size];
        }
    };
}
