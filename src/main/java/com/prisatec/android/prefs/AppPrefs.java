/*
 * Keeps the app's persisted settings behind one shared instance, with a fixed key for each value.
 * Values are read through the inherited getX helpers with a hard-coded fallback and written
 * through the matching putX helpers. Five structured values are also held in instance fields, and
 * their setters update the field and persist the object together. Four of them have getters that
 * load lazily and fall back to a new empty object. Lists such as countries, tags, paid order ids
 * and local video files are stored as Gson JSON strings and rebuilt on every read. Per-day
 * counters are raised by their increment methods and zeroed by checkDailyReset when the formatted
 * date changes.
 */
package com.prisatec.android.prefs;

import android.text.TextUtils;

import com.cloud.im.util.IMLogger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.gift.GiftSender;
import com.prisatec.android.network.model.ChoiceItem;
import com.prisatec.android.network.model.ConfigInfo;
import com.prisatec.android.network.model.SplashBannerInfo;
import com.prisatec.android.ui.home.UploadConfig;
import com.prisatec.android.ui.me.bean.MeBeans;
import com.prisatec.android.ui.me.bean.UserInfo;
import com.prisatec.android.util.video.LocationVideoFile;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * The private constructor and the static instance make this a single shared object. The cached
 * object fields belong to that one instance, so every caller sees the same cache only because each
 * goes through getInstance.
 */
public class AppPrefs extends PrefsBase {
    /**
     * Display names for the selectable languages. There are ten of them, lined up by index with
     * languageCodes; for example, index 1 pairs "हिन्दी" with "hi_IN". Changing one list needs the
     * matching change at the same index in the other. Arrays.asList gives a fixed-size list: set
     * works, but add and remove throw UnsupportedOperationException.
     */
    public static List<String> languageNames = Arrays.asList(
            "English",
            "हिन्दी",
            "Hindi English",
            "العربية",
            "Indonesia",
            "Türkçe",
            "Việt nam",
            "繁體中文",
            "Português",
            "Español"
    );

    /**
     * Locale codes that line up by position with languageNames. Some are language-only ("en",
     * "ar") and others are language_region ("hi_IN", "en_IN"), so two entries can share a language
     * and differ only by region. The same fixed-size rule applies.
     */
    public static List<String> languageCodes = Arrays.asList(
            "en",
            "hi_IN",
            "en_IN",
            "ar",
            "in_ID",
            "tr_TR",
            "vi_VN",
            "zh_TW",
            "pt_PT",
            "es_ES"
    );

    /**
     * Created eagerly when the class loads, under a fixed preference name. Every caller of
     * getInstance shares this object and therefore the field caches below.
     */
    private static final AppPrefs instance = new AppPrefs("com.prisatec.android.DEVICE_PREF_HELPER");
    /**
     * In-memory copy of the stored user, filled by setUserInfo or on the first getUserInfo. Once
     * it is non-null, it is returned without rereading storage.
     */
    UserInfo userInfo;
    ConfigInfo configInfo;
    UploadConfig fileInfo;
    MeBeans.UserProfile versionInfo;
    SplashBannerInfo splashBannerInfo;

    /**
     * Returns the eager singleton; no lazy creation or locking is needed because the static
     * initializer has already run.
     */
    public static AppPrefs getInstance() {
        return instance;
    }

    /**
     * Private, so the only instance is the one built above; prefName is handed to PrefsBase
     * unchanged.
     */
    private AppPrefs(String prefName) {
        super(prefName);
    }

    /**
     * Updates the cache before writing, so a following getSplashBannerInfo returns this exact
     * object without reading storage. Passing null clears the cache and makes the next get reload
     * from storage.
     */
    public void setSplashBannerInfo(SplashBannerInfo value) {
        splashBannerInfo = value;
        putObject(SocialApplication.getAppContext(), "KEY_SPLASH_BANNER_INFO", value);
    }

    public SplashBannerInfo getSplashBannerInfo() {
        // Loads only when nothing is cached. Any exception from reading or parsing is printed and
        // swallowed, which leaves the field null for the check below.
        if (splashBannerInfo == null) {
            try {
                splashBannerInfo = getObject(SocialApplication.getAppContext(), "KEY_SPLASH_BANNER_INFO", SplashBannerInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Guarantees a non-null result. With nothing stored or a failed parse, an empty
        // SplashBannerInfo is created and cached, and later calls return that same empty object
        // until a setter replaces it. The empty object is not written to storage.
        if (splashBannerInfo == null) {
            splashBannerInfo = new SplashBannerInfo();
        }
        return splashBannerInfo;
    }

    public void setAnnouncementId(int value) {
        putInt("ANNOUNCEMENT_ID", value);
    }

    /**
     * Returns 0 until an announcement id has been stored.
     */
    public int getAnnouncementId() {
        return getInt("ANNOUNCEMENT_ID", 0);
    }

    public void setSplashHome(boolean value) {
        putBoolean("splash_home", value);
    }

    public void setShowUpdateDialog(boolean value) {
        putBoolean("key_show_update_dialog", value);
    }

    public void setLiveVideoInviteLimit(long value) {
        putLong("live_video_invite_limit", value);
    }

    /**
     * The fallback of 5 applies until a value is stored; the matching per-day count lives under
     * live_video_invite_today.
     */
    public long getLiveVideoInviteLimit() {
        return getLong("live_video_invite_limit", 5);
    }

    /**
     * Zeroes the per-day count; checkDailyReset calls this when the date changes.
     */
    public void resetLiveVideoInviteToday() {
        putLong("live_video_invite_today", 0);
    }

    /**
     * Read-modify-write on the stored count: a stored 3 becomes 4. With nothing stored, the
     * fallback 0 makes the first call store 1.
     */
    public void incrementLiveVideoInviteToday() {
        long interCount = getLiveVideoInviteToday();
        putLong("live_video_invite_today", interCount + 1);
    }

    public long getLiveVideoInviteToday() {
        return getLong("live_video_invite_today", 0);
    }

    public void setLiveVideoInviteFirstMin(long value) {
        putLong("live_video_invite_first_min", value);
    }

    /**
     * The fallbacks form range pairs: 30 and 60 for the first invite, 100 and 150 for the
     * interval. Each bound is stored under its own key, so setting one does not adjust its
     * partner.
     */
    public long getLiveVideoInviteFirstMin() {
        return getLong("live_video_invite_first_min", 30L);
    }

    public void setLiveVideoInviteFirstMax(long value) {
        putLong("live_video_invite_first_max", value);
    }

    public long getLiveVideoInviteFirstMax() {
        return getLong("live_video_invite_first_max", 60L);
    }

    public void setLiveVideoInviteIntervalMin(long value) {
        putLong("live_video_invite_interval_min", value);
    }

    public long getLiveVideoInviteIntervalMin() {
        return getLong("live_video_invite_interval_min", 100L);
    }

    public void setLiveVideoInviteIntervalMax(long value) {
        putLong("live_video_invite_interval_max", value);
    }

    public long getLiveVideoInviteIntervalMax() {
        return getLong("live_video_invite_interval_max", 150L);
    }

    public void setAdVideoWatchInterval(long value) {
        putLong("ad_video_watch_interval", value);
    }

    public void setIsShowLive(long value) {
        putLong("key_is_show_live", value);
    }

    /**
     * Stored as a long rather than a boolean; it returns 0 while unset.
     */
    public long getIsShowLive() {
        return getLong("key_is_show_live", 0);
    }

    public void setBonusTaskDialog(boolean value) {
        putBoolean("key_bonus_task_dialog", value);
    }

    public boolean isBonusTaskDialog() {
        return getBoolean("key_bonus_task_dialog", false);
    }

    public void setBonusMessageTaskDialog(boolean value) {
        putBoolean("key_bonus_message_task_dialog", value);
    }

    public boolean isBonusMessageTaskDialog() {
        return getBoolean("key_bonus_message_task_dialog", false);
    }

    public void setDescription(String value) {
        putString("KEY_DESCRIPTION", value);
    }

    public boolean isShowUpdateDialog() {
        return getBoolean("key_show_update_dialog", false);
    }

    public void setCountryId(String value) {
        putString("country_id", value);
    }

    /**
     * Returns the empty string while unset, so an unset id and one stored as "" look the same to
     * callers.
     */
    public String getCountryId() {
        return getString("country_id", "");
    }

    public void setShowQuickCall(boolean value) {
        putBoolean("show_quick_call", value);
    }

    public boolean isShowQuickCall() {
        return getBoolean("show_quick_call", false);
    }

    public void setShowFastCall(boolean value) {
        putBoolean("show_fast_call", value);
    }

    public boolean isShowFastCall() {
        return getBoolean("show_fast_call", false);
    }

    public void setNationCode(String value) {
        putString("key_nation_code", value);
    }

    /**
     * Falls back to "GLOBAL" rather than empty, so callers always get a non-empty code until an
     * empty string is stored explicitly.
     */
    public String getNationCode() {
        return getString("key_nation_code", "GLOBAL");
    }

    public void setAppsFlyerId(String value) {
        putString("key_appflyer_id", value);
    }

    /**
     * Fallback is the empty string, so callers can't tell an unset id from one stored as empty.
     */
    public String getAppsFlyerId() {
        return getString("key_appflyer_id", "");
    }

    public void setShowRate(int value) {
        putInt("key_show_rate", value);
    }

    public int getShowRate() {
        return getInt("key_show_rate", 0);
    }

    public void setShowRateVip(int value) {
        putInt("key_show_rate_vip", value);
    }

    public int getShowRateVip() {
        return getInt("key_show_rate_vip", 0);
    }

    public void setShowRateVipFlag(boolean value) {
        putBoolean("key_show_rate_vip_boolen", value);
    }

    /**
     * The key spelling "boolen" must stay as written, because changing it would orphan values
     * already stored under it.
     */
    public boolean isShowRateVipFlag() {
        return getBoolean("key_show_rate_vip_boolen", false);
    }

    public void setLiveVideoInviteSwitch(long value) {
        putLong("live_video_invite_switch", value);
    }

    public long getLiveVideoInviteSwitch() {
        // A long switch with fallback 0, stored independently of the invite limit and counters
        // above.
        return getLong("live_video_invite_switch", 0);
    }

    public void setMediaSource(String value) {
        putString("key_media_source", value);
    }

    public void setSoundOff(boolean value) {
        putBoolean("key_sound_off", value);
    }

    public boolean isSoundOff() {
        return getBoolean("key_sound_off", false);
    }

    public void setVibrate(boolean value) {
        putBoolean("key_vibrate", value);
    }

    public boolean isVibrate() {
        return getBoolean("key_vibrate", false);
    }

    public String getMediaSource() {
        // Falls back to "unknown" rather than empty, so an unset source reads as a non-empty
        // value.
        return getString("key_media_source", "unknown");
    }

    public void setStatusValue(String value) {
        putString("key_status_value", value);
    }

    public String getStatusValue() {
        // Returns the string "-2" when nothing is stored, so an unset status is a non-empty value.
        return getString("key_status_value", "-2");
    }

    public void setCampaign(String value) {
        putString("key_campaign", value);
    }

    public String getCampaign() {
        return getString("key_campaign", "");
    }

    public void setShowRateDialog(boolean value) {
        putBoolean("key_show_rate_dialog", value);
    }

    // 本地缓存
    public void setUserInfo(UserInfo value) {
        // The cache and the stored copy change together. The id is pushed to GiftSender only for a
        // non-null user, so clearing with null leaves GiftSender's last id in place.
        userInfo = value;
        putObject(SocialApplication.getAppContext(), "key_user_info", value);

        if (value != null) {
            GiftSender.setCurrentUserId(value.getUserId());
        }
    }

    /**
     * Follows the same pattern as getSplashBannerInfo: lazy load, exceptions printed, and an empty
     * UserInfo as the last resort. Because of that, getUin and other callers never receive null.
     * The empty fallback is cached but not persisted.
     */
    public UserInfo getUserInfo() {
        // 缓存userinfo防止反序列化crash
        if (userInfo == null) {
            try {
                userInfo = getObject(SocialApplication.getAppContext(), "key_user_info", UserInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    /**
     * Sets the field first and then persists, so reads in the same process see the new config even
     * before the stored copy is read back.
     */
    public void setConfigInfo(ConfigInfo value) {
        configInfo = value;
        putObject(SocialApplication.getAppContext(), "key_config_info", value);
    }

    /**
     * Follows the same lazy-load pattern as getUserInfo. A failed load is also logged through
     * IMLogger under the "crash" tag with the exception message before the empty ConfigInfo
     * fallback is used.
     */
    public ConfigInfo getConfigInfo() {
        if (configInfo == null) {
            try {
                configInfo = getObject(SocialApplication.getAppContext(), "key_config_info", ConfigInfo.class);
            } catch (Exception e) {
                IMLogger.error("crash", "ex: " + e.getMessage());
                e.printStackTrace();
            }
        }
        if (configInfo == null) {
            configInfo = new ConfigInfo();
        }
        return configInfo;
    }

    public void setFileInfo(UploadConfig value) {
        this.fileInfo = value;
        putObject(SocialApplication.getAppContext(), "key_file_info", value);
    }

    public UploadConfig getFileInfo() {
        if (fileInfo == null) {
            // There is no try block here, so an exception thrown by getObject reaches the caller
            // instead of falling through to the empty default.
            fileInfo = getObject(SocialApplication.getAppContext(), "key_file_info", UploadConfig.class);
        }
        if (fileInfo == null) {
            fileInfo = new UploadConfig();
        }
        return fileInfo;
    }

    /**
     * No setter exists in this class; both coordinates are read with fixed float fallbacks.
     */
    public float getLongitude() {
        return getFloat("key_longitude", 116.35585f);
    }

    public float getLatitude() {
        return getFloat("key_latitude", 40.077015f);
    }

    public void setToken(String value) {
        putString("key_token", value);
    }

    public String getToken() {
        // Returns an empty string when no token has been stored.
        return getString("key_token", "");
    }

    /**
     * Serializes the whole list with a fresh Gson into one string, replacing any earlier list. A
     * null list becomes the JSON text "null", which reads back as null.
     */
    public void setCountryList(ArrayList<ChoiceItem> value) {
        Gson gson = new Gson();
        String countryListJson = gson.toJson(value);
        putString("key_country_list", countryListJson);
    }

    /**
     * With nothing stored, the fallback "" is parsed, and Gson returns null for empty input. So
     * this method returns null in that case and on malformed JSON, where the JsonSyntaxException
     * is printed and swallowed. Callers must null-check; compare getTagsList, which substitutes an
     * empty list.
     */
    public ArrayList<ChoiceItem> getCountryList() {
        ArrayList<ChoiceItem> choiceItems = null;
        try {
            String countryListJson = getString("key_country_list", "");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so the items come
            // back as ChoiceItem objects rather than generic maps.
            choiceItems = gson.fromJson(countryListJson, new TypeToken<ArrayList<ChoiceItem>>() {
            }.getType());
        } catch (JsonSyntaxException jsonSyntaxException) {
            jsonSyntaxException.printStackTrace();
        }
        return choiceItems;
    }

    /**
     * 版本信息
     **/
    public void setVersionInfo(MeBeans.UserProfile value) {
        // Caches and persists under key_version_info like the other object setters.
        versionInfo = value;
        putObject(SocialApplication.getAppContext(), "key_version_info", value);
    }

    public void setFeedBackJson(String value) {
        putString("feed_back_json", value);
    }

    /**
     * The fallback is a JSON object whose "result" array holds per-country entries with country,
     * skipweb and url fields, one of them keyed "all". The text is returned raw, and parsing is
     * left to the caller.
     */
    public String getFeedBackJson() {
        return getString("feed_back_json", "{\"result\": [{ \"country\": \"ar\",\"skipweb\": 3,\"url\": \"support-ar@helpdesk.example\"},{ \"country\": \"all\",\"skipweb\": 4,\"url\": \"https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform?usp=pp_url&entry.1696159737={0}&entry.1271923505={1}&entry.1451137318={2}&entry.485428648={3}&entry.879531967={4}&entry.314104786={5}\"}]}");
    }

    public void setFeedbackUrl(String value) {
        putString("feedback_url", value);
    }

    /**
     * An empty stored value is treated like a missing one, because TextUtils.isEmpty covers both
     * null and "". Either case yields the built-in form template with numbered placeholders {0}
     * through {5}.
     */
    public String getFeedbackUrl() {
        String url = getString("feedback_url", "");
        if (TextUtils.isEmpty(url)) {
            url = "https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform?usp=pp_url&entry.1696159737={0}&entry.1271923505={1}&entry.1451137318={2}&entry.485428648={3}&entry.879531967={4}&entry.314104786={5}";
        }
        return url;
    }

    /**
     * These add-email values are plain longs with fallback 0, and none of them is touched by
     * checkDailyReset.
     */
    public long getRegisterAddEmailSkipShow() {
        return getLong("register_add_email_skip_show", 0);
    }

    public void setRegisterAddEmailSkipShow(long value) {
        putLong("register_add_email_skip_show", value);
    }

    public void setRegisterAddEmailShow(long value) {
        putLong("register_add_email_show", value);
    }

    public long getRegisterAddEmailShow() {
        return getLong("register_add_email_show", 0);
    }

    public void setMeAddEmailShow(long value) {
        putLong("me_add_email_show", value);
    }

    public long getMeAddEmailShow() {
        return getLong("me_add_email_show", 0);
    }

    public void setRechargeTime(long value) {
        putLong("key_recharge_time", value);
    }

    /**
     * Falls back to 20000 when unset; the long from getLong is autoboxed into the Long return
     * type.
     */
    public Long getRechargeTime() {
        return getLong("key_recharge_time", 20000);
    }

    public void setShowGuidHome(boolean value) {
        putBoolean("key_show_guid_home", value);
    }

    public boolean isShowGuidHome() {
        return getBoolean("key_show_guid_home", false);
    }

    public void setShowGuidHomeLive(boolean value) {
        putBoolean("KEY_SHOW_GUID_HOME_LIVE", value);
    }

    public boolean isShowGuidHomeLive() {
        return getBoolean("KEY_SHOW_GUID_HOME_LIVE", false);
    }

    public boolean isGuideVertical() {
        return getBoolean("key_guide_vertical", false);
    }

    public boolean isGuideHorizontal() {
        return getBoolean("key_guide_horizontal", false);
    }

    public boolean isGuideClick() {
        return getBoolean("key_guide_click", false);
    }

    /**
     * Unlike getCountryList, a missing or unparseable value yields a new empty ArrayList, so
     * callers can iterate directly. That empty list is not stored back.
     */
    public List<MeBeans.TagInfo> getTagsList() {
        List<MeBeans.TagInfo> tagsList = null;
        try {
            String tagsJson = getString("key_tags_list", "");
            Gson gson = new Gson();
            tagsList = gson.fromJson(tagsJson, new TypeToken<ArrayList<MeBeans.TagInfo>>() {
            }.getType());
        } catch (JsonSyntaxException jsonSyntaxException) {
            jsonSyntaxException.printStackTrace();
        }
        if (tagsList == null) {
            tagsList = new ArrayList<MeBeans.TagInfo>();
        }
        return tagsList;
    }

    /**
     * Overwrites the whole stored list. An empty list serializes to "[]" and reads back as an
     * empty list.
     */
    public void setTagsList(List<MeBeans.TagInfo> value) {
        Gson gson = new Gson();
        String tagListJson = gson.toJson(value);
        putString("key_tags_list", tagListJson);
    }

    public void setShowGuidHomeGirl(boolean value) {
        putBoolean("KEY_SHOW_GUID_HOME_GIRL", value);
    }

    public boolean isShowGuidHomeGirl() {
        return getBoolean("KEY_SHOW_GUID_HOME_GIRL", false);
    }

    public void setLoginError(boolean value) {
        putBoolean("key_login_error", value);
    }

    /**
     * 支付SDK缓存
     *
     * @param paySdk
     */

    public void addPaySdk(String paySdk) {
        // Adds to the set returned by getPaySdkSet and writes it back under the same key. A name
        // already present leaves the set's contents unchanged, since it is a Set.
        Set<String> paySdks = getPaySdkSet();
        paySdks.add(paySdk);
        putStringSet("key_pay_sdk_list", paySdks);
    }

    public Set<String> getPaySdkSet() {
        return getStringSet("key_pay_sdk_list");
    }

    public void setShowGuid(boolean value) {
        putBoolean("KEY_SHOW_GUID", value);
    }

    public boolean isShowGuid() {
        return getBoolean("KEY_SHOW_GUID", false);
    }

    public void setStartGuid(boolean value) {
        putBoolean("KEY_START_GUID", value);
    }

    public boolean isStartGuid() {
        return getBoolean("KEY_START_GUID", false);
    }

    //会员关闭窗体
    public void setBuyVipCloseWindowsSwitch(long value) {
        // The purchase-window switches are longs. The three close-window ones fall back to 0,
        // while the new-user, chat/gift, first-charge and non-member ones return 1 until a value
        // is stored.
        putLong("buy_vip_close_windows_switch", value);
    }

    public Long getBuyVipCloseWindowsSwitch() {
        return getLong("buy_vip_close_windows_switch", 0);
    }

    //豆子关闭窗体
    public void setBuyGemsCloseWindowsSwitch(long value) {
        putLong("buy_gems_close_windows_switch", value);
    }

    public Long getBuyGemsCloseWindowsSwitch() {
        return getLong("buy_gems_close_windows_switch", 0);
    }

    //活动关闭窗体
    public void setBuyActivityCloseWindowsSwitch(long value) {
        putLong("buy_activity_close_windows_switch", value);
    }

    public Long getBuyActivityCloseWindowsSwitch() {
        return getLong("buy_activity_close_windows_switch", 0);
    }


    //新客活动窗口打开开关
    public void setBuyVipNewUserWindowsSwitch(long value) {
        putLong("buy_vip_new_user_windows_switch", value);
    }

    public Long getBuyVipNewUserWindowsSwitch() {
        return getLong("buy_vip_new_user_windows_switch", 1);
    }

    //打开会员聊天视频子礼物
    public void setBuyVipChatVideoAndGift(long value) {
        putLong("buy_vip_chat_video_and_gift", value);
    }

    public Long getBuyVipChatVideoAndGift() {
        return getLong("buy_vip_chat_video_and_gift", 1);
    }

    public void setGemBuyFirstChargeDiscountWindowSwitch(long value) {
        putLong("gem_buy_first_charge_discount_window_switch", value);
    }

    public Long getGemBuyFirstChargeDiscountWindowSwitch() {
        return getLong("gem_buy_first_charge_discount_window_switch", 1);
    }


    //打开会员没有次数窗口
    public void setBuyVipNonMembersWindowsSwitch(long value) {
        putLong("buy_vip_non_members_windows_switch", value);
    }

    public Long getBuyVipNonMembersWindowsSwitch() {
        return getLong("buy_vip_non_members_windows_switch", 1);
    }

    /**
     * 用户当天最多向多少人同时发起说一句话的操作
     *
     * @param value
     */
    public void setSayHiUpperLimitFrequency(long value) {
        putLong("SayHi_upper_limit_frequency", value);
    }

    /**
     * Falls back to 0 while unset; the matching per-day count is SayHi_frequency_today.
     */
    public Long getSayHiUpperLimitFrequency() {
        return getLong("SayHi_upper_limit_frequency", 0);
    }

    //重置当前说一句话次数
    public void resetSayHiFrequencyToday() {
        putLong("SayHi_frequency_today", 0);
    }

    //递增当前说一句话次数
    public void incrementSayHiFrequencyToday() {
        // Same read-modify-write as the other daily counters: a stored 2 becomes 3.
        // checkDailyReset zeroes it when the date changes.
        long interCount = getSayHiFrequencyToday();
        putLong("SayHi_frequency_today", interCount + 1);
    }

    //当前用户当天发起说一句话次数
    public long getSayHiFrequencyToday() {
        return getLong("SayHi_frequency_today", 0);
    }

    //只显示一次主界面
    public void setStartAppOnlyOneHome(boolean value) {
        putBoolean("start_app_only_one_home", value);
    }

    //只显示一次主界面
    public boolean isStartAppOnlyOneHome() {
        // Fallback true, so a fresh install reads true until something stores false. The
        // permission and notify dialog flags below use the same default.
        return getBoolean("start_app_only_one_home", true);
    }

    //是否显示权限指引
    public void setShowPermissionDialog(boolean value) {
        putBoolean("key_show_permission_dialog", value);
    }

    public boolean isShowPermissionDialog() {
        return getBoolean("key_show_permission_dialog", true);
    }

    public void setShowNotifyDialog(boolean value) {
        putBoolean("key_notify_dialog", value);
    }

    public boolean isShowNotifyDialog() {
        // checkDailyReset sets this back to true on each new day, so a false stored here lasts at
        // most until the date changes.
        return getBoolean("key_notify_dialog", true);
    }

    public long getNotifyTime() {
        return getLong("key_notify_time", 0L);
    }

    public void setNotifyTime(long value) {
        // A plain long with fallback 0; this class does not change it during the daily reset.
        putLong("key_notify_time", value);
    }

    public void setCallShowHangup(long value) {
        putLong("key_call_show_hangup", value);
    }

    public long getCallShowHangup() {
        // Fallback 1; the fact-match getter below also falls back to 1 but returns a boxed Long.
        return getLong("key_call_show_hangup", 1L);
    }

    public void setShowFactMatchBtn(long value) {
        putLong("SHOW_FACTMATCH_BTN", value);
    }

    public Long getShowFactMatchBtn() {
        return getLong("SHOW_FACTMATCH_BTN", 1L);
    }

    //开启Notify通知条件 IM未读消息条数
    public void setShowNotifyDialogUnreadCount(long value) {
        putLong("show_notify_dialog_unread_count", value);
    }

    public long getShowNotifyDialogUnreadCount() {
        // Returns 30 until a count has been stored.
        return getLong("show_notify_dialog_unread_count", 30);
    }

    /**
     * Converts on write: the value is multiplied by 1000 before storing, so
     * setRequestGiftInterval(10) stores 10000, equal to the getter's fallback. The getter returns
     * the stored number as is. Inputs above Long.MAX_VALUE / 1000 wrap around in the
     * multiplication.
     */
    public void setRequestGiftInterval(long value) {
        putLong("request_gift_interval", value * 1000);
    }

    public long getRequestGiftInterval() {
        return getLong("request_gift_interval", 10000);
    }

    public void setPreloadGiftResBalance(long value) {
        putLong("preload_gift_res_balance", value);
    }

    public long getPreloadGiftResBalance() {
        // Fallback 50 when unset.
        return getLong("preload_gift_res_balance", 50);
    }

    //非VIP会员发送消息限制
    public void setNotVipMessaging(long value) {
        putLong("Not_VIP_messaging", value);
    }

    public long getNotVipMessaging() {
        // Both messaging limits fall back to 0 and are stored under separate keys for non-VIP and
        // VIP users.
        return getLong("Not_VIP_messaging", 0);
    }


    //VIP会员发送消息限制
    public void setVipMessaging(long value) {
        putLong("VIP_messaging", value);
    }

    public long getVipMessaging() {
        return getLong("VIP_messaging", 0);
    }

    public void setAdNativeImWholeClickable(long value) {
        putLong("ad_native_im_whole_clickable", value);
    }

    /**
     * The four whole-clickable flags are independent longs, each falling back to 0 per ad
     * placement.
     */
    public long getAdNativeImWholeClickable() {
        return getLong("ad_native_im_whole_clickable", 0L);
    }

    public void setAdNativeSplashWholeClickable(long value) {
        putLong("ad_native_splash_whole_clickable", value);
    }

    public long getAdNativeSplashWholeClickable() {
        return getLong("ad_native_splash_whole_clickable", 0L);
    }

    public void setAdNativeProfileBottomWholeClickable(long value) {
        putLong("ad_native_profile_bottom_whole_clickable", value);
    }

    public long getAdNativeProfileBottomWholeClickable() {
        return getLong("ad_native_profile_bottom_whole_clickable", 0L);
    }

    public void setAdNativeNearbyWholeClickable(long value) {
        putLong("ad_native_nearby_whole_clickable", value);
    }

    public long getAdNativeNearbyWholeClickable() {
        return getLong("ad_native_nearby_whole_clickable", 0L);
    }

    /**
     * Keeps each order id once. The list is loaded, or started empty when missing or unparseable,
     * and the id is appended only if absent. The whole list is then written back as JSON, so
     * adding "A" twice stores ["A"].
     */
    public void addPayNotify(String orderId) {
        ArrayList<String> payNotifyList = getPayNotifyList();
        if (payNotifyList == null) {
            payNotifyList = new ArrayList<>();
        }
        if (!payNotifyList.contains(orderId)) {
            payNotifyList.add(orderId);
        }
        putString("pay_notify", new Gson().toJson(payNotifyList));
    }

    /**
     * Returns false when nothing is stored, the stored data can't be parsed, or the list is empty;
     * otherwise it is a plain contains lookup on the stored ids.
     */
    public boolean hasPayNotify(String orderId) {
        ArrayList<String> payNotifyList = getPayNotifyList();
        if (payNotifyList != null && payNotifyList.size() != 0) {
            return payNotifyList.contains(orderId);
        }
        return false;
    }

    /**
     * Returns null for missing or malformed data, and both public callers handle that null.
     */
    private ArrayList<String> getPayNotifyList() {
        ArrayList<String> payNotifyList = null;
        try {
            String payNotifyJson = getString("pay_notify", "");
            Gson gson = new Gson();
            payNotifyList = gson.fromJson(payNotifyJson, new TypeToken<ArrayList<String>>() {
            }.getType());
        } catch (JsonSyntaxException jsonSyntaxException) {
            jsonSyntaxException.printStackTrace();
        }
        return payNotifyList;
    }

    public boolean isGiftDialog() {
        // These dialog and guide flags fall back to true, so each reads true until a setter stores
        // false.
        return getBoolean("key_gift_dialog", true);
    }

    public void setGiftDialog(boolean value) {
        putBoolean("key_gift_dialog", value);
    }

    public boolean isHomeCardGuide() {
        return getBoolean("KEY_HOME_CARD_GUIDE", true);
    }

    public void setHomeCardGuide(boolean value) {
        putBoolean("KEY_HOME_CARD_GUIDE", value);
    }

    public boolean isUnlockPrivacyPicDialog() {
        return getBoolean("key_unlock_privacy_pic_dialog", true);
    }

    public void setUnlockPrivacyPicDialog(boolean value) {
        putBoolean("key_unlock_privacy_pic_dialog", value);
    }

    /**
     * Appends without a duplicate check, unlike addPayNotify, then rewrites the full list through
     * setLocationVideoFiles. A null stored list starts a new one.
     */
    public void addLocationVideoFile(LocationVideoFile videoFile) {
        ArrayList<LocationVideoFile> videoFiles = getLocationVideoFiles();
        if (videoFiles == null) {
            videoFiles = new ArrayList<>();
        }
        videoFiles.add(videoFile);

        setLocationVideoFiles(videoFiles);
    }

    public void setLocationVideoFiles(ArrayList<LocationVideoFile> value) {
        Gson gson = new Gson();
        String videoFileJson = gson.toJson(value);
        putString("key_location_video_file", videoFileJson);
    }

    /**
     * May return null for missing or malformed data, as getCountryList does, so callers need a
     * null check.
     */
    public ArrayList<LocationVideoFile> getLocationVideoFiles() {
        ArrayList<LocationVideoFile> videoFiles = null;
        try {
            String videoFileJson = getString("key_location_video_file", "");
            Gson gson = new Gson();
            videoFiles = gson.fromJson(videoFileJson, new TypeToken<ArrayList<LocationVideoFile>>() {
            }.getType());
        } catch (JsonSyntaxException jsonSyntaxException) {
            jsonSyntaxException.printStackTrace();
        }
        return videoFiles;
    }

    public String getUpdateLink() {
        return getString("key_update_link", "https://go.onelink.me/app/YOUR_ONELINK_ID");
    }

    public void setUpdateLink(String link) {
        // Null or empty links are ignored, so this setter never replaces a stored link with an
        // empty string. getUpdateLink returns the built-in link only while nothing has been
        // stored.
        if (!TextUtils.isEmpty(link)) {
            putString("key_update_link", link);
        }
    }

    //视频通话GM计算配置
    public long getCallVideoPrice() {
        // The video, audio and translation prices each fall back to 100 and are stored under
        // separate keys.
        return getLong("call_video_price", 100);
    }

    public void setCallVideoPrice(long value) {
        putLong("call_video_price", value);
    }

    //音频通话GM计算配置
    public long getCallAudioPrice() {
        return getLong("call_audio_price", 100);
    }

    public void setCallAudioPrice(long value) {
        putLong("call_audio_price", value);
    }

    //翻译消耗GM计算配置
    public long getTranslationPrice() {
        return getLong("translation_price", 100L);
    }

    public void setTranslationPrice(long value) {
        putLong("translation_price", value);
    }

    // 开屏广告展示频次
    public long getAdNativeSplashRate() {
        // The native ad display rates in this group all fall back to 100 until a value is stored.
        return getLong("ad_native_splash_rate", 100);
    }

    public void setAdNativeSplashRate(long value) {
        putLong("ad_native_splash_rate", value);
    }

    // 热门广告展示频次
    public long getAdNativeHotRate() {
        return getLong("ad_native_hot_rate", 100);
    }

    public void setAdNativeHotRate(long value) {
        putLong("ad_native_hot_rate", value);
    }

    // 个人主页按钮广告展示频次
    public long getAdNativeProfileOutRate() {
        return getLong("ad_native_profile_out_rate", 100);
    }

    public void setAdNativeProfileOutRate(long value) {
        putLong("ad_native_profile_out_rate", value);
    }

    // 个人主页底部广告展示频次
    public long getAdNativeProfileBottomRate() {
        return getLong("ad_native_profile_bottom_rate", 100);
    }

    public void setAdNativeProfileBottomRate(long value) {
        putLong("ad_native_profile_bottom_rate", value);
    }

    // IM消息广告展示频次
    public long getAdNativeImRate() {
        return getLong("ad_native_im_rate", 100);
    }

    public void setAdNativeImRate(long value) {
        putLong("ad_native_im_rate", value);
    }

    public long getNearbyNativeBannerLimit() {
        // The nearby banner daily limit falls back to 10; its per-day count is zeroed by
        // checkDailyReset through resetNearbyNativeBannerToday.
        return getLong("nearby_native_banner_limit", 10);
    }

    public void setNearbyNativeBannerLimit(long value) {
        putLong("nearby_native_banner_limit", value);
    }

    public void resetNearbyNativeBannerToday() {
        putLong("nearby_native_banner_today", 0);
    }

    public long getNearbyNativeBannerToday() {
        return getLong("nearby_native_banner_today", 0);
    }

    // 日期变化时重置各项当日计数
    public void checkDailyReset() {
        // Compares dates as "yyyy/MM/dd" strings in the device's default time zone. When the
        // stored day differs from today, the marker is written first. Then the three interstitial
        // counters, the nearby banner counter, the live invite counter and the say-hi counter are
        // zeroed, and the notify dialog is re-enabled. Further calls on the same day change
        // nothing.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String today = format.format(new Date(System.currentTimeMillis()));
        // The stored date is read without a fallback, so the very first call on a fresh install
        // does not match; it resets counters and stores today's date.
        if (TextUtils.isEmpty(today) || !today.equals(getString("ad_inter_last", ""))) {
            putString("ad_inter_last", today);
            resetAdInterUserDetailToday();
            resetAdInterVipToday();
            resetAdInterFreeGemsToday();
            resetNearbyNativeBannerToday();
            resetLiveVideoInviteToday();
            resetSayHiFrequencyToday();
            setShowNotifyDialog(true);
        }
    }

    /**
     * Falls back to today's formatted date rather than empty, so this reports the current day
     * before checkDailyReset has stored anything.
     */
    public String getAdInterLastDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String today = format.format(new Date(System.currentTimeMillis()));
        return getString("ad_inter_last", today);
    }

    // 用户详情插屏展示频次
    public void setAdInterUserDetailRate(long value) {
        putLong("ad_inter_user_detail_rate", value);
    }

    public long getAdInterUserDetailRate() {
        // Fallbacks are rate 30, daily limit 5 and count 0. The count is zeroed by checkDailyReset
        // and raised by incrementAdInterUserDetailToday; for example, 4 becomes 5, which equals
        // the fallback limit.
        return getLong("ad_inter_user_detail_rate", 30);
    }

    public void setAdInterUserDetailLimit(long value) {
        putLong("ad_inter_user_detail_limit", value);
    }

    public long getAdInterUserDetailLimit() {
        return getLong("ad_inter_user_detail_limit", 5);
    }

    public void resetAdInterUserDetailToday() {
        putLong("ad_inter_user_detail_today", 0);
    }

    public void incrementAdInterUserDetailToday() {
        // Reads the stored count and writes it back plus one; with nothing stored, the first call
        // stores 1.
        long interCount = getAdInterUserDetailToday();
        putLong("ad_inter_user_detail_today", interCount + 1);
    }

    public long getAdInterUserDetailToday() {
        return getLong("ad_inter_user_detail_today", 0);
    }

    // VIP插屏展示频次
    public void setAdInterVipRate(long value) {
        putLong("ad_inter_vip_rate", value);
    }

    public long getAdInterVipRate() {
        // The VIP interstitial falls back to rate 100 and daily limit 10, with its count reset
        // daily like the others.
        return getLong("ad_inter_vip_rate", 100);
    }

    // VIP插屏单日展示总数
    public void setAdInterVipLimit(long value) {
        putLong("ad_inter_vip_limit", value);
    }

    public long getAdInterVipLimit() {
        return getLong("ad_inter_vip_limit", 10);
    }

    public void resetAdInterVipToday() {
        putLong("ad_inter_vip_today", 0);
    }

    public void incrementAdInterVipToday() {
        // Same read-modify-write as the other interstitial counters: a stored 9 becomes 10.
        long interCount = getAdInterVipToday();
        putLong("ad_inter_vip_today", interCount + 1);
    }

    public long getAdInterVipToday() {
        return getLong("ad_inter_vip_today", 0);
    }

    // 免费领取豆插屏展示频次
    public void setAdInterFreeGemsRate(long value) {
        putLong("ad_inter_free_gems_rate", value);
    }

    public long getAdInterFreeGemsRate() {
        // The free-gems interstitial falls back to rate 100 and daily limit 10.
        return getLong("ad_inter_free_gems_rate", 100
        );
    }

    // 免费领取豆插屏单日展示总数
    public void setAdInterFreeGemsLimit(long value) {
        putLong("ad_inter_free_gems_limit", value);
    }

    public long getAdInterFreeGemsLimit() {
        return getLong("ad_inter_free_gems_limit", 10);
    }

    public void resetAdInterFreeGemsToday() {
        putLong("ad_inter_free_gems_today", 0);
    }

    public void incrementAdInterFreeGemsToday() {
        // Raises the free-gems count by one; checkDailyReset zeroes it when the date changes.
        long interCount = getAdInterFreeGemsToday();
        putLong("ad_inter_free_gems_today", interCount + 1);
    }

    public long getAdInterFreeGemsToday() {
        return getLong("ad_inter_free_gems_today", 0);
    }

    //时长配置
    public long getRoomCountdown() {
        return getLong("room_countdown", 86400000L);
    }

    public void setRoomCountdown(long value) {
        putLong("room_countdown", value);
    }

    //直播间音乐最大时长
    public long getRoomMusicTimeLimit() {
        // The music limits fall back to 5 for time and 100 for count while unset.
        return getLong("room_music_time_limit", 5L);
    }

    public void setRoomMusicTimeLimit(long value) {
        putLong("room_music_time_limit", value);
    }

    //直播间音乐上传最大个数
    public long getRoomMusicNumLimit() {
        return getLong("room_music_num_limit", 100L);
    }

    public void setRoomMusicNumLimit(long value) {
        putLong("room_music_num_limit", value);
    }

    public String getResVersionGift() {
        // Kept as a String, with fallback "0.0" when unset.
        return getString("res_version_gift", "0.0");
    }

    public void setResVersionGift(String value) {
        putString("res_version_gift", value);
    }

    public long getAfEventClientControl() {
        // Fallback 1 until a value is stored.
        return getLong("af_event_client_control", 1);
    }

    public void setAfEventClientControl(long value) {
        putLong("af_event_client_control", value);
    }

    //个人主页按钮广告展示开关
    public long getAdProfileOutTypeSwitch() {
        // A long switch with fallback 0.
        return getLong("ad_profile_out_type_switch", 0L);
    }

    public void setAdProfileOutTypeSwitch(long value) {
        putLong("ad_profile_out_type_switch", value);
    }

    //附近广告位是否显示普通广告
    public long getNearbyNativeBannerShow() {
        return getLong("nearby_native_banner_show", 0);
    }

    public void setNearbyNativeBannerShow(long value) {
        putLong("nearby_native_banner_show", value);
    }

    //附近广告位密度控制
    public long getNearbyNativeBannerRate() {
        // Fallback 100, stored independently of the nearby banner show switch and daily limit.
        return getLong("nearby_native_banner_rate", 100);
    }

    public void setNearbyNativeBannerRate(long value) {
        putLong("nearby_native_banner_rate", value);
    }

    //定时任务时长时间配置(转换成毫秒 *1000)
    public long getBonusTaskTimeLimitMillis() {
        // Stored in seconds and scaled on read, so the fallback 600 becomes 600000 and a stored 30
        // becomes 30000.
        return getLong("bonus_task_time_limit", 600) * 1000;
    }

    public void setBonusTaskTimeLimit(long value) {
        // Zero or negative input is ignored and the old value, or the fallback, stays. The raw
        // seconds are stored unscaled.
        if (value > 0) {
            putLong("bonus_task_time_limit", value);
        }
    }

    //定时任务奖励配置
    public long getBonusTaskRewardRate() {
        // Every setter in this block ignores values of zero or less, so a 0 cannot replace a
        // stored value. The fallbacks are 10, 1, 1, 5 and 110 in order.
        return getLong("bonus_task_reward_rate", 10);
    }

    public void setBonusTaskRewardRate(long value) {
        if (value > 0) {
            putLong("bonus_task_reward_rate", value);
        }
    }

    //任务节点，发图片完成
    public long getBonusTaskImageSend() {
        return getLong("bonus_task_image_send", 1);
    }

    public void setBonusTaskImageSend(long value) {
        if (value > 0) {
            putLong("bonus_task_image_send", value);
        }
    }

    //任务节点，发语音完成
    public long getBonusTaskVoiceSend() {
        return getLong("bonus_task_voice_send", 1);
    }

    public void setBonusTaskVoiceSend(long value) {
        if (value > 0) {
            putLong("bonus_task_voice_send", value);
        }
    }

    //任务节点，收消息完成
    public long getBonusTaskMessageReceive() {
        return getLong("bonus_task_message_receive", 5);
    }

    public void setBonusTaskMessageReceive(long value) {
        if (value > 0) {
            putLong("bonus_task_message_receive", value);
        }
    }

    public long getBonusTaskAnchorReceive() {
        return getLong("key_bonus_task_anchor_receive", 110);
    }

    public void setBonusTaskAnchorReceive(long value) {
        if (value > 0) {
            putLong("key_bonus_task_anchor_receive", value);
        }
    }

    /**
     * 捕鱼游戏实验配置
     */
    public long getCatchFishSwitch() {
        // A long switch with fallback 0.
        return getLong("key_catch_fish_switch", 0);
    }

    public void setCatchFishSwitch(long value) {
        putLong("key_catch_fish_switch", value);
    }


    /**
     * 动态配置API接口地址驱动
     *
     * @param value
     */
    public void setApiUrl(String value) {
        // The endpoint bases are stored as plain strings with built-in fallbacks. Unlike
        // setUpdateLink, these setters have no empty check, so an empty string is stored as given.
        putString("key_url_api", value);
    }

    public String getApiUrl() {
        return getString("key_url_api", "https://api.social.example/");
    }

    /**
     * IM配置
     */
    public void setImUrl(String value) {
        putString("key_url_im", value);
    }

    public String getImUrl() {
        return getString("key_url_im", "https://sso.social.example/");
    }

    /**
     * 上报接口地址驱动
     *
     * @param value
     */
    public void setEventUrl(String value) {
        putString("key_url_event", value);
    }

    public String getEventUrl() {
        return getString("key_url_event", "https://report.social.example/");
    }

    /**
     * 上传接口配置地址
     *
     * @param value
     */
    public void setUploadUrl(String value) {
        putString("key_upload", value);
    }

    public String getUploadUrl() {
        return getString("key_upload", "https://upload.social.example/");
    }

    /**
     * 每日任务开关
     */
    public long getDailyTaskSwitch() {
        return getLong("key_daily_task_switch", 1);
    }

    public void setDailyTaskSwitch(long value) {
        putLong("key_daily_task_switch", value);
    }

    public void setZegoUrl(String value) {
        putString("key_url_zego", value);

    }

    public String getZegoUrl() {
        return getString("key_url_zego", "rtmp://publish-ws.social.example/live/");
    }

    //指定级别弹窗的时间点
    public long getShowLevelDialogTime() {
        // Falls back to 0 until a time has been stored.
        return getLong("key_show_level_dialog_time", 0);
    }

    public void setShowLevelDialogTime(long value) {
        putLong("key_show_level_dialog_time", value);
    }

    public int getLastClickVipPosition() {
        // The fallback -1 lies outside the non-negative index range, so it differs from a stored
        // position 0; the gems position uses the same rule.
        return getInt("key_last_click_vip_position", -1);
    }

    public void setLastClickVipPosition(int value) {
        putInt("key_last_click_vip_position", value);
    }

    public int getLastClickGemsPosition() {
        return getInt("key_last_click_gems_position", -1);
    }

    public void setLastClickGemsPosition(int value) {
        putInt("key_last_click_gems_position", value);
    }

    //直播开始分界点
    public void setLiveVideoAnchorStart(long value) {
        putLong("live_video_anchor_start", value);
    }

    public long getLiveVideoAnchorStart() {
        // Falls back to 0L until a value is stored.
        return getLong("live_video_anchor_start", 0L);
    }

    /**
     * The key is held in a constant, unlike the other literals, and both accessors use it so they
     * can't drift apart.
     */
    private static final String KEY_GAME_FRUIT_SWITCH = "key_game_fruit_switch";
    public long getGameFruitSwitch() {
        return getLong(KEY_GAME_FRUIT_SWITCH, 0);
    }

    public void setGameFruitSwitch(long value) {
        putLong(KEY_GAME_FRUIT_SWITCH, value);
    }

    /**
     * The signed-in user's IM uin.
     */
    public long getUin() {
        // Goes through getUserInfo, so it never throws on a missing user. With nothing stored, it
        // reads the uin of a fresh empty UserInfo.
        return getUserInfo().getUin();
    }

    public void setNeedLogin(boolean value) {
        putBoolean("key_need_login", value);
    }

    public void setVipEntrance(int value) {
        putInt("key_vip_entrance", value);
    }

    public boolean isVipButtonHidden() {
        return getBoolean("key_vip_button_hidden", false);
    }

    public void setBottomBtnUpdated(boolean value) {
        putBoolean("key_bottom_btn_updated", value);
    }

    public long getAnswerCount() {
        return getLong("key_answer_count", 0);
    }

    public long getUserDetailAdSwitch() {
        return getLong("key_user_detail_ad_switch", 0);
    }

    public long getInterAdPlatform() {
        return getLong("key_inter_ad_platform", 0);
    }

    public long getAdRefreshRate() {
        return getLong("key_ad_refresh_rate", 0);
    }

    public long getNativeAdBottomStyle() {
        return getLong("key_native_ad_bottom_style", 0);
    }

    public long getFacebookAdRatio() {
        return getLong("key_facebook_ad_ratio", 0);
    }

    public boolean isVibrateDisabled() {
        // Stored under its own key, independent of key_vibrate behind isVibrate; the two flags are
        // not kept in sync here.
        return getBoolean("key_vibrate_disabled", false);
    }

    public long getVipCancelFlag() {
        return getLong("key_vip_cancel_flag", 0);
    }

    public long getGemCancelFlag() {
        return getLong("key_gem_cancel_flag", 0);
    }

    /** The time left of a paid call below which the countdown shows, ms. */
    public long getLeftTimeThreshold() {
        // Returns 60_000 until a value is stored under key_left_time_threshold.
        return getLong("key_left_time_threshold", 60_000);
    }
}
