/*
 * Builds chat-side IMMessage user records from the app's many user models, so a chat can be opened
 * from any list or screen. Each static overload creates a new IMMessage, copies the other user's
 * id, nickname and avatar, and stamps the local user's uin read from the AppPrefs singleton at
 * call time. Where age is set it is turned into text with String.valueOf, so an age of 27 is
 * stored as "27". The overloads differ in which source fields they read: several write gender 0,
 * blank out the country or flag icon, or set a fixed user type instead of copying one.
 */
package com.prisatec.android.ui.message;

import com.cloud.im.model.IMMessage;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoConnectNotify;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.network.model.AnchorUser;
import com.prisatec.android.network.model.FeedData;
import com.prisatec.android.network.model.FollowUser;
import com.prisatec.android.network.model.FriendUser;
import com.prisatec.android.network.model.GuestUser;
import com.prisatec.android.network.model.HomeCard;
import com.prisatec.android.network.model.InviteRecommend;
import com.prisatec.android.network.model.LikeListData;
import com.prisatec.android.network.model.LikeUser;
import com.prisatec.android.network.model.MomentUser;
import com.prisatec.android.network.model.NearbyUser;
import com.prisatec.android.ui.rank.model.RankList;
import com.prisatec.android.network.model.RecommendUser;
import com.prisatec.android.network.model.SquareUser;
import com.prisatec.android.network.model.UserListResponse;
import com.prisatec.android.network.model.UserProfile;
import com.prisatec.android.network.model.VisitorUser;
import com.prisatec.android.ui.me.bean.MatchUser;
import com.prisatec.android.ui.me.bean.UserInfo;

/**
 * Holds no state; every method is static and reads only its argument and AppPrefs.
 */
public class MessageModelConverter {
    /**
     * Copies gender as given and carries the profile flag over; of the overloads here, only this
     * one sets a profile flag.
     */
    public static IMMessage toImModel(UserInfo data) {
        IMMessage user = new IMMessage();
        user.setUin(data.getUin());
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.getNickname());
        user.setAvatar(data.getAvatar());
        user.setGender(data.getGender());
        user.setAge(String.valueOf(data.getAge()));
        user.setCountry(data.getCountry());
        user.setCountryIcon(data.getCountryIcon());
        user.setUserType(data.getUserType());
        user.setProfileFlag(data.getProfileFlag());
        return user;
    }

    /**
     * Same copy as the UserInfo overload, but the extra field is the match flag instead of the
     * profile flag.
     */
    public static IMMessage toImModel(MatchUser data) {
        IMMessage user = new IMMessage();
        user.setUin(data.getUin());
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.getNickname());
        user.setAvatar(data.getAvatar());
        user.setGender(data.getGender());
        user.setAge(String.valueOf(data.getAge()));
        user.setCountry(data.getCountry());
        user.setCountryIcon(data.getCountryIcon());
        user.setUserType(data.getUserType());
        user.setMatchFlag(data.getMatchFlag());
        return user;
    }

    /**
     * Copies the common fields with the card's own gender and sets no extra flag.
     */
    public static IMMessage toImModel(HomeCard data) {
        IMMessage user = new IMMessage();
        user.setUin(data.getUin());
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.getNickname());
        user.setAvatar(data.getAvatar());
        user.setGender(data.getGender());
        user.setAge(String.valueOf(data.getAge()));
        user.setCountry(data.getCountry());
        user.setCountryIcon(data.getCountryIcon());
        user.setUserType(data.getUserType());
        return user;
    }

    /**
     * Same field set as the HomeCard overload, read from a nearby-user record.
     */
    public static IMMessage toImModel(NearbyUser data) {
        IMMessage user = new IMMessage();
        user.setUin(data.getUin());
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.getNickname());
        user.setAvatar(data.getAvatar());
        user.setGender(data.getGender());
        user.setAge(String.valueOf(data.getAge()));
        user.setCountry(data.getCountry());
        user.setCountryIcon(data.getCountryIcon());
        user.setUserType(data.getUserType());
        return user;
    }

    /**
     * Copies gender from the visitor; toImModel2 further down builds the same fields from the same
     * type under another name.
     */
    public static IMMessage toImModel(VisitorUser data) {
        IMMessage user = new IMMessage();
        user.setUin(data.getUin());
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.getNickname());
        user.setAvatar(data.getAvatar());
        user.setGender(data.getGender());
        user.setAge(String.valueOf(data.getAge()));
        user.setCountry(data.getCountry());
        user.setCountryIcon(data.getCountryIcon());
        user.setUserType(data.getUserType());
        return user;
    }

    /**
     * Gender is written as 0 rather than read from the liked user, unlike the overloads above.
     */
    public static IMMessage toImModel(LikeUser data) {
        IMMessage user = new IMMessage();
        user.setUin(data.getUin());
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.getNickname());
        user.setAvatar(data.getAvatar());
        user.setGender(0);
        user.setAge(String.valueOf(data.getAge()));
        user.setCountry(data.getCountry());
        user.setCountryIcon(data.getCountryIcon());
        user.setUserType(data.getUserType());
        return user;
    }

    /**
     * Same mapping as the LikeUser overload: gender 0, and every other common field copied from
     * the list item.
     */
    public static IMMessage toImModel(LikeListData.LikeItem data) {
        IMMessage user = new IMMessage();
        user.setUin(data.getUin());
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.getNickname());
        user.setAvatar(data.getAvatar());
        user.setGender(0);
        user.setAge(String.valueOf(data.getAge()));
        user.setCountry(data.getCountry());
        user.setCountryIcon(data.getCountryIcon());
        user.setUserType(data.getUserType());
        return user;
    }

    /**
     * SeeMeFragment uses this when a visitor row opens a chat; gender is written as 0 and the rest
     * is copied.
     */
    public static IMMessage toImModel(UserListResponse.UserListItem data) {
        IMMessage user = new IMMessage();
        user.setUin(data.getUin());
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.getNickname());
        user.setAvatar(data.getAvatar());
        user.setGender(0);
        user.setAge(String.valueOf(data.getAge()));
        user.setCountry(data.getCountry());
        user.setCountryIcon(data.getCountryIcon());
        user.setUserType(data.getUserType());
        return user;
    }

    /**
     * Square entries get gender 0, with country, flag icon and user type copied.
     */
    public static IMMessage toImModel(SquareUser data) {
        IMMessage user = new IMMessage();
        user.setUin(data.getUin());
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.getNickname());
        user.setAvatar(data.getAvatar());
        user.setGender(0);
        user.setAge(String.valueOf(data.getAge()));
        user.setCountry(data.getCountry());
        user.setCountryIcon(data.getCountryIcon());
        user.setUserType(data.getUserType());
        return user;
    }

    /**
     * Friend entries follow the same gender-0 mapping.
     */
    public static IMMessage toImModel(FriendUser data) {
        IMMessage user = new IMMessage();
        user.setUin(data.getUin());
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.getNickname());
        user.setAvatar(data.getAvatar());
        user.setGender(0);
        user.setAge(String.valueOf(data.getAge()));
        user.setCountry(data.getCountry());
        user.setCountryIcon(data.getCountryIcon());
        user.setUserType(data.getUserType());
        return user;
    }

    /**
     * This AnchorUser comes from the anchor model package and names its fields differently: userId
     * becomes the uin, userName the nickname, headPic the avatar, nationalFlag the country icon
     * and type the user type. The fully qualified name keeps it apart from the imported network
     * AnchorUser.
     */
    public static IMMessage toImModel(com.prisatec.android.ui.anchor.model.AnchorUser data) {
        IMMessage user = new IMMessage();
        user.setUin(data.getUserId());
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.getUserName());
        user.setAvatar(data.getHeadPic());
        user.setGender(0);
        user.setAge(String.valueOf(data.getAge()));
        user.setCountry(data.getCountry());
        user.setCountryIcon(data.getNationalFlag());
        user.setUserType(data.getType());
        return user;
    }

    /**
     * Rank entries use the common gender-0 mapping.
     */
    public static IMMessage toImModel(RankList.RankUser data) {
        IMMessage user = new IMMessage();
        user.setUin(data.getUin());
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.getNickname());
        user.setAvatar(data.getAvatar());
        user.setGender(0);
        user.setAge(String.valueOf(data.getAge()));
        user.setCountry(data.getCountry());
        user.setCountryIcon(data.getCountryIcon());
        user.setUserType(data.getUserType());
        return user;
    }

    /**
     * Sets no age at all and writes an empty country while still copying the flag icon, so the
     * IMMessage keeps whatever age it starts with.
     */
    public static IMMessage toImModel(RecommendUser data) {
        IMMessage user = new IMMessage();
        user.setUin(data.getUin());
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.getNickname());
        user.setAvatar(data.getAvatar());
        user.setGender(0);
        user.setCountry("");
        user.setCountryIcon(data.getCountryIcon());
        user.setUserType(data.getUserType());
        return user;
    }

    /**
     * Both country and flag icon are written empty; besides the name fields, only age and user
     * type come from the guest record.
     */
    public static IMMessage toImModel(GuestUser data) {
        IMMessage user = new IMMessage();
        user.setUin(data.getUin());
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.getNickname());
        user.setAvatar(data.getAvatar());
        user.setGender(0);
        user.setAge(String.valueOf(data.getAge()));
        user.setCountry("");
        user.setCountryIcon("");
        user.setUserType(data.getUserType());
        return user;
    }

    /**
     * Keeps the feed author's country but writes an empty flag icon.
     */
    public static IMMessage toImModel(FeedData.FeedItem data) {
        IMMessage user = new IMMessage();
        user.setUin(data.getUin());
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.getNickname());
        user.setAvatar(data.getAvatar());
        user.setGender(0);
        user.setAge(String.valueOf(data.getAge()));
        user.setCountry(data.getCountry());
        user.setCountryIcon("");
        user.setUserType(data.getUserType());
        return user;
    }

    /**
     * Reads public fields of the live-video notice, taking the sender's uin and nickname, and
     * fixes the user type at 1 rather than reading one.
     */
    public static IMMessage toImModel(IMLiveVideoConnectNotify data) {
        IMMessage user = new IMMessage();
        user.setUin(data.fromUin);
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.fromNickname);
        user.setAvatar(data.avatar);
        user.setGender(0);
        user.setAge(String.valueOf(data.age));
        user.setCountry(data.country);
        user.setCountryIcon(data.countryIcon);
        user.setUserType(1);
        return user;
    }

    /**
     * Followed users get gender 0, with the remaining common fields copied.
     */
    public static IMMessage toImModel(FollowUser data) {
        IMMessage user = new IMMessage();
        user.setUin(data.getUin());
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.getNickname());
        user.setAvatar(data.getAvatar());
        user.setGender(0);
        user.setAge(String.valueOf(data.getAge()));
        user.setCountry(data.getCountry());
        user.setCountryIcon(data.getCountryIcon());
        user.setUserType(data.getUserType());
        return user;
    }

    /**
     * The imported network AnchorUser keeps its own gender, and this is the only overload that
     * sets the anchor flag.
     */
    public static IMMessage toImModel(AnchorUser data) {
        IMMessage user = new IMMessage();
        user.setUin(data.getUin());
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.getNickname());
        user.setAvatar(data.getAvatar());
        user.setGender(data.getGender());
        user.setAge(String.valueOf(data.getAge()));
        user.setCountry(data.getCountry());
        user.setCountryIcon(data.getCountryIcon());
        user.setUserType(data.getUserType());
        user.setAnchorFlag(data.getAnchorFlag());
        return user;
    }

    /**
     * Java cannot declare a second toImModel(VisitorUser), so this variant carries a different
     * name; its body copies the same fields, gender included.
     */
    public static IMMessage toImModel2(VisitorUser data) {
        IMMessage user = new IMMessage();
        user.setUin(data.getUin());
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.getNickname());
        user.setAvatar(data.getAvatar());
        user.setGender(data.getGender());
        user.setAge(String.valueOf(data.getAge()));
        user.setCountry(data.getCountry());
        user.setCountryIcon(data.getCountryIcon());
        user.setUserType(data.getUserType());
        return user;
    }

    /**
     * Moment authors keep their own gender; no extra flag is set.
     */
    public static IMMessage toImModel(MomentUser data) {
        IMMessage user = new IMMessage();
        user.setUin(data.getUin());
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.getNickname());
        user.setAvatar(data.getAvatar());
        user.setGender(data.getGender());
        user.setAge(String.valueOf(data.getAge()));
        user.setCountry(data.getCountry());
        user.setCountryIcon(data.getCountryIcon());
        user.setUserType(data.getUserType());
        return user;
    }

    /**
     * A profile opened in DetailsActivity. The profile carries a country code and no flag icon.
     */
    public static IMMessage toImModel(UserProfile data) {
        // The profile's uid is used as the uin, and its country code goes into the country field.
        IMMessage user = new IMMessage();
        user.setUin(data.getUid());
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.getNickname());
        user.setAvatar(data.getAvatar());
        user.setGender(data.getGender());
        user.setAge(String.valueOf(data.getAge()));
        user.setCountry(data.getCountryCode());
        user.setCountryIcon("");
        user.setUserType(data.getUserType());
        return user;
    }

    /**
     * The host of a video-call invite (user type 5).
     */
    public static IMMessage toImModel(InviteRecommend data) {
        // Only id, nickname and avatar are copied; gender, age, country and flag icon are not set
        // here.
        IMMessage user = new IMMessage();
        user.setUin(data.getUserId());
        user.setSelfUin(AppPrefs.getInstance().getUin());
        user.setNickname(data.getNickname());
        user.setAvatar(data.getAvatar());
        user.setUserType(5);
        return user;
    }
}
