/*
 * Holds one anchor as mapped by Gson, plus a mutable greeting flag and status. Several getters are
 * aliases over the same fields; for example, getUin and getUserId both return userId, and
 * getAvatar and getAvatarUrl both return headPic.
 */
package com.prisatec.android.ui.anchor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnchorUser implements Serializable {

	@SerializedName(value = "userId")
	private long userId;

	/**
	 * 头像
	 */
	@SerializedName(value = "headPic")
	private String headPic;


	/**
	 * 用户昵称
	 */
	@SerializedName(value = "userName")
	private String userName;


	/**
	 * 年龄
	 */
	@SerializedName(value = "age")
	private int age;

	@SerializedName(value = "isOnLine")
	private boolean isOnLine;

	/**
	 * 国旗图标
	 */
	@SerializedName(value = "nationalFlag")
	private String nationalFlag;

	@SerializedName(value = "country")
	private String country;

	@SerializedName(value = "type")
	private int type;

	/**
	 * diamond and membership have no getters and are read only by toString.
	 */
	@SerializedName(value = "diamond")
	private double diamond;

	/**
	 * Set to 1 by the bonus plaza fragment once the user has greeted this anchor, before its row
	 * is redrawn.
	 */
	@SerializedName(value = "isSayHi")
	private int isSayHi;

	// 会员等级
	@SerializedName(value = "membership")
	private int membership;

	@SerializedName(value = "videoUrl")
	private String videoUrl;

	private String description;

	private String coverUrl;

	private int status;

	public long getUserId() {
		return userId;
	}


	public String getHeadPic() {
		return headPic;
	}


	public String getUserName() {
		return userName;
	}


	public int getAge() {
		return age;
	}


	public boolean isOnLine() {
		return isOnLine;
	}


	public String getNationalFlag() {
		return nationalFlag;
	}


	public String getCountry() {
		return country;
	}


	public int getType() {
		return type;
	}

	public int getIsSayHi() {
		return isSayHi;
	}

	public void setIsSayHi(int isSayHi) {
		this.isSayHi = isSayHi;
	}

	public String getVideoUrl() { return videoUrl; }

	public long getUin() {
		return userId;
	}

	public String getNickname() {
		return userName;
	}

	public String getAvatar() {
		return headPic;
	}

	public String getCountryIcon() {
		return nationalFlag;
	}

	public int getUserType() {
		return type;
	}

	public String getAvatarUrl() {
		return headPic;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Maps the boolean to 1 for online and 0 for offline.
	 */
	public int getOnlineState() {
		return isOnLine ? 1 : 0;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Prints under the label SquareResponse and covers the annotated fields except videoUrl;
	 * description, coverUrl and status are not printed.
	 */
	@Override
	public String toString() {
		return "SquareResponse{" +
				"userId=" + userId +
				", headPic='" + headPic + '\'' +
				", userName='" + userName + '\'' +
				", age=" + age +
				", isOnLine=" + isOnLine +
				", nationalFlag='" + nationalFlag + '\'' +
				", country='" + country + '\'' +
				", type=" + type +
				", diamond=" + diamond +
				", isSayHi=" + isSayHi +
				", membership=" + membership +
				'}';
	}
}
