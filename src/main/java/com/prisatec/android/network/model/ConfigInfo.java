/*
 * Gathers many settings into one read-only object: mostly int switches, modes, counts and prices,
 * plus three Strings. No setters exist, so any setting left unfilled reads as 0 or null.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class ConfigInfo implements Serializable {
    private int bannerType;
    private int homeMode;
    private int chatMode;
    private int rewardType;
    private int rewardAmount;
    private int partyEntry;
    private int lowBalanceThreshold;
    private int chatCount;
    private int adsDisabled;
    /**
     * gameUrl, vipContent and vipTitle are the only String settings. The rest are ints even when
     * named like a switch, such as adsDisabled or vipSwitch, so they are read as numbers, not
     * booleans.
     */
    private String gameUrl;
    private int level;
    private int levelChange;
    /**
     * The three private photo settings are separate ints read independently; nothing here ties
     * duration, price and show count together.
     */
    private int privatePhotoDuration;
    private int privatePhotoPrice;
    private int privatePhotoShowCount;
    private int uploadLog;
    private String vipContent;
    private int vipSwitch;
    private String vipTitle;
    private int inviteType;
    private int limitedGemsSwitch;
    /**
     * Every int here defaults to 0 and every String to null when absent, so a reader cannot tell
     * an explicit 0 from a missing value.
     */
    private int cdnPublish;

    public int getBannerType() {
        return bannerType;
    }

    public int getHomeMode() {
        return homeMode;
    }

    public int getChatMode() {
        return chatMode;
    }

    public int getRewardType() {
        return rewardType;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public int getPartyEntry() {
        return partyEntry;
    }

    public int getLowBalanceThreshold() {
        return lowBalanceThreshold;
    }

    public int getChatCount() {
        return chatCount;
    }

    public int getAdsDisabled() {
        return adsDisabled;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public int getLevel() {
        return level;
    }

    public int getLevelChange() {
        return levelChange;
    }

    public int getPrivatePhotoDuration() {
        return privatePhotoDuration;
    }

    public int getPrivatePhotoPrice() {
        return privatePhotoPrice;
    }

    public int getPrivatePhotoShowCount() {
        return privatePhotoShowCount;
    }

    public int getUploadLog() {
        return uploadLog;
    }

    public String getVipContent() {
        return vipContent;
    }

    public int getVipSwitch() {
        return vipSwitch;
    }

    public String getVipTitle() {
        return vipTitle;
    }

    public int getInviteType() {
        return inviteType;
    }

    public int getLimitedGemsSwitch() {
        return limitedGemsSwitch;
    }

    public int getCdnPublish() {
        return cdnPublish;
    }
}
