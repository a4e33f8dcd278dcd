/*
 * Copies Firebase Remote Config values into the app's local settings holders (AppPrefs,
 * GemsTimeConfig, VipPopupManager), so the rest of the app reads local settings instead of
 * querying remote config. The class is a lazily created singleton. Its constructor sets the fetch
 * interval, starts an initial download and registers XML defaults. fetchConfig then runs
 * fetchAndActivate. Only when that task succeeds does onFetchComplete read every key, store it and
 * log it. The five server URLs are stored only if they pass isValidUrl, so a blank remote value
 * leaves the previous URL in place.
 */
package com.prisatec.android.remoteconfig;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.prisatec.android.R;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.prefs.GemsTimeConfig;
import com.prisatec.android.prefs.VipPopupManager;
import com.prisatec.android.util.Logger;

/**
 * Keeps no config values of its own; each value read in onFetchComplete is passed on at once, so
 * the only state held here is the Firebase handle.
 */
public class RemoteConfigManager {

    /**
     * Stays null until the first getInstance call creates the manager.
     */
    private static RemoteConfigManager instance;
    /**
     * Set once in the constructor from FirebaseRemoteConfig.getInstance(), so every read in this
     * class goes to the default Firebase app's config.
     */
    private FirebaseRemoteConfig remoteConfig;

    private RemoteConfigManager() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // With a minimum fetch interval of 3600 seconds, fetchAndActivate may reuse the cached
        // result for up to an hour after the last successful fetch instead of contacting the
        // server.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).setMinimumFetchIntervalInSeconds(3600L).build());
        // fetch(0L) asks for fresh values and allows no cache age, but it only downloads them;
        // getLong and getString see nothing new until an activation, such as the one fetchConfig
        // performs.
        remoteConfig.fetch(0L);
        // getLong and getString return these XML defaults for any key missing from the active
        // config; a key missing from both returns 0 for longs and an empty string for strings.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    /**
     * The outer null check skips the class lock once the manager exists; the inner check runs
     * under the lock, so a thread that waited there reuses the manager built by the thread before
     * it.
     */
    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts fetchAndActivate and returns at once; values are copied later in onFetchComplete when
     * the task finishes, and each completed call runs that method again.
     */
    public void fetchConfig() {
        Logger.logInfo("FirebaseConfig", "fetchAndActivate");
        // The listener is added without an executor, so Tasks runs it on the main thread, and
        // every read, AppPrefs write and log call in onFetchComplete happens there.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> onFetchComplete(task));
    }

    /**
     * Only the success branch does anything: a failed task writes nothing, and the settings from
     * the last successful run stay in place. A successful task is handled the same way whether or
     * not new values were activated, so unchanged values are simply written again.
     */
    private void onFetchComplete(Task task) {
        if (task.isSuccessful()) {
            // Values are read from the active config with the XML defaults as fallback. A key that
            // is removed remotely therefore goes back to its default here and overwrites the old
            // remote value in AppPrefs.
            long callShowHangup = remoteConfig.getLong("yy_call_show_hangup");
            long adInterUserDetailRate = remoteConfig.getLong("yy_ad_inter_user_detail_rate");
            long adInterUserDetailLimit = remoteConfig.getLong("yy_ad_inter_user_detail_limit");
            long adInterVipRate = remoteConfig.getLong("yy_ad_vip_inter_rate");
            long adInterVipLimit = remoteConfig.getLong("yy_ad_vip_inter_limit");


            long adInterFreeGemsRate = remoteConfig.getLong("yy_free_gems_fullscreen_rate");
            long adInterFreeGemsLimit = remoteConfig.getLong("yy_free_gems_fullscreen_limit");

            // This string is stored by setUpdateLink below even when empty; unlike the server
            // URLs, it does not go through isValidUrl.
            String updateLink = remoteConfig.getString("yy_update_link");

            // Prices are read as raw longs with no range check, so a zero or negative remote value
            // is stored as it is.
            long callVideoPrice = remoteConfig.getLong("yy_call_video_price");
            long callAudioPrice = remoteConfig.getLong("yy_call_audio_price");
            long translationPrice = remoteConfig.getLong("yy_translation_price");

            // Native ad rates are stored as given; this class does not check them against any
            // range or against each other.
            long adNativeSplashRate = remoteConfig.getLong("yy_ad_native_splash_rate");
            long adNativeHotRate = remoteConfig.getLong("yy_ad_native_hot_rate");
            long adNativeProfileOutRate = remoteConfig.getLong("yy_ad_native_profile_out_rate");
            long adNativeProfileBottomRate = remoteConfig.getLong("yy_ad_native_profile_bottom_rate");
            long adNativeImRate = remoteConfig.getLong("yy_ad_native_im_rate");

            long roomCountdown = remoteConfig.getLong("yy_room_countdown");
            long roomMusicTimeLimit = remoteConfig.getLong("yy_room_music_time_limit");
            long roomMusicNumLimit = remoteConfig.getLong("yy_room_music_num_limit");
            // Both gems values are read in whole units and multiplied by 1000 when passed to
            // GemsTimeConfig, so a remote value of 60 is stored as 60000.
            long gemsLimitedTime = remoteConfig.getLong("yy_gems_limited_time");
            long gemsGapTime = remoteConfig.getLong("yy_gems_gap_time");
            long afEventClientControl = remoteConfig.getLong("yy_af_event_client_control");

            long adProfileOutTypeSwitch = remoteConfig.getLong("yy_ad_profile_out_type_switch");

            long nearbyNativeBannerShow = remoteConfig.getLong("yy_nearby_native_banner_show");
            long nearbyNativeBannerRate = remoteConfig.getLong("yy_nearby_native_banner_rate");
            long nearbyNativeBannerLimit = remoteConfig.getLong("yy_nearby_native_banner_limit");
            // The key, the local name and the setter name all differ; this value reaches AppPrefs
            // through setShowFactMatchBtn.
            long showFactmatchBtn = remoteConfig.getLong("yy_user_match_turn");

            long bonusTaskTimeLimit = remoteConfig.getLong("yy_bonus_task_time_limit");
            long bonusTaskRewardRate = remoteConfig.getLong("yy_bonus_task_reward_rate");
            long bonusTaskImageSend = remoteConfig.getLong("yy_bonus_task_image_send");
            long bonusTaskVoiceSend = remoteConfig.getLong("yy_bonus_task_voice_send");
            long bonusTaskMessageReceive = remoteConfig.getLong("yy_bonus_task_message_receive");
            long bonusTaskHostReward = remoteConfig.getLong("yy_bonus_task_host_reward");
            // Switches are plain longs, not booleans; what 0, 1 or any other number means is up to
            // the code that reads AppPrefs.
            long dailyTaskSwitch = remoteConfig.getLong("yy_daily_task_switch");

            long vipPopupShow = remoteConfig.getLong("yy_vip_popup_show");

            long catchFishSwitch = remoteConfig.getLong("yy_catch_fish_switch");

            long gameFruitSwitch = remoteConfig.getLong("yy_game_fruit_switch");


            AppPrefs.getInstance().setCatchFishSwitch(catchFishSwitch);
            AppPrefs.getInstance().setBonusTaskAnchorReceive(bonusTaskHostReward);

            VipPopupManager.getInstance().setVipPopupShow(vipPopupShow);

            // These five strings are not stored straight away like the other values; each waits
            // for an isValidUrl check near the end of the method.
            String urlApi = remoteConfig.getString("yy_url_api");
            String urlIm = remoteConfig.getString("yy_url_sso");
            String urlEvent = remoteConfig.getString("yy_url_report");
            String uploadUrl = remoteConfig.getString("yy_url_upload");
            String urlZego = remoteConfig.getString("yy_url_zego");

            long isShowLive = remoteConfig.getLong("yy_is_show_live_icon");

            long adVideoWatchInterval = remoteConfig.getLong("yy_ad_video_watch_interval");

            long liveVideoInviteSwitch = remoteConfig.getLong("yy_live_video_invite_switch");
            long liveVideoInviteLimit = remoteConfig.getLong("yy_live_video_invite_limit");
            // Invite timings come as separate min and max pairs; both are stored as received, and
            // nothing here requires min to be at most max.
            long liveVideoInviteFirstMin = remoteConfig.getLong("yy_live_video_invite_first_min");
            long liveVideoInviteFirstMax = remoteConfig.getLong("yy_live_video_invite_first_max");
            long liveVideoInviteIntervalMin = remoteConfig.getLong("yy_live_video_invite_interval_min");
            long liveVideoInviteIntervalMax = remoteConfig.getLong("yy_live_video_invite_interval_max");
            long liveVideoAnchorStart = remoteConfig.getLong("yy_live_video_anchor_start");

            // Stored without isValidUrl, so an empty or non-http value still replaces the stored
            // feedback address.
            String feedbackUrl = remoteConfig.getString("yy_feedback_url");

            long registerAddEmailShow = remoteConfig.getLong("yy_register_add_email_show");

            long meAddEmailShow = remoteConfig.getLong("yy_me_add_email_show");

            long registerAddEmailSkipShow = remoteConfig.getLong("yy_register_add_email_skip_show");

            long callCountdownTime = remoteConfig.getLong("yy_call_countdown_time");

            long buyVipCloseWindowsSwitch = remoteConfig.getLong("yy_buy_vip_close_windows_switch");

            long buyGemsCloseWindowsSwitch = remoteConfig.getLong("yy_buy_gems_close_windows_switch");

            long buyActivityCloseWindowsSwitch = remoteConfig.getLong("yy_buy_activity_close_windows_switch");

            long buyVipNewUserWindowsSwitch = remoteConfig.getLong("yy_buy_vip_new_user_windows_switch");

            long buyVipChatVideoAndGift = remoteConfig.getLong("yy_buy_vip_chat_video_and_gift");

            long gemBuyFirstChargeDiscountWindowSwitch = remoteConfig.getLong("yy_gem_buy_first_charge_discount_window_switch");

            long buyVipNonMembersWindowsSwitch = remoteConfig.getLong("yy_buy_vip_non_members_windows_switch");

            long sayHiUpperLimitFrequency = remoteConfig.getLong("yy_SayHi_upper_limit_frequency");

            long showNotifyDialogUnreadCount = remoteConfig.getLong("yy_show_notify_dialog_unread_count");

            long requestGiftInterval = remoteConfig.getLong("yy_request_gift_interval");

            long preloadGiftResBalance = remoteConfig.getLong("yy_preload_gift_res_balance");

            // Stored as the raw string; nothing in this class parses it, so malformed JSON is
            // passed on unchanged.
            String feedbackJson = remoteConfig.getString("yy_feedback_json");

            long notVipMessaging = remoteConfig.getLong("yy_Not_VIP_messaging");

            long vipMessaging = remoteConfig.getLong("yy_VIP_messaging");

            long adNativeImWholeClickable = remoteConfig.getLong("yy_ad_native_im_whole_clickable");
            long adNativeSplashWholeClickable = remoteConfig.getLong("yy_ad_native_splash_whole_clickable");
            long adNativeProfileBottomWholeClickable = remoteConfig.getLong("yy_ad_native_profile_bottom_whole_clickable");
            long adNativeNearbyWholeClickable = remoteConfig.getLong("yy_ad_native_nearby_whole_clickable");

            // Writing starts here. Each setter is called on the AppPrefs singleton, which is
            // fetched again for every call.
            AppPrefs.getInstance().setRegisterAddEmailShow(registerAddEmailShow);
            AppPrefs.getInstance().setRegisterAddEmailSkipShow(registerAddEmailSkipShow);
            AppPrefs.getInstance().setMeAddEmailShow(meAddEmailShow);
            AppPrefs.getInstance().setCallShowHangup(callShowHangup);
            AppPrefs.getInstance().setAdInterUserDetailRate(adInterUserDetailRate);
            AppPrefs.getInstance().setAdInterUserDetailLimit(adInterUserDetailLimit);
            AppPrefs.getInstance().setAdInterVipRate(adInterVipRate);
            AppPrefs.getInstance().setAdInterVipLimit(adInterVipLimit);
            AppPrefs.getInstance().setAdInterFreeGemsRate(adInterFreeGemsRate);
            AppPrefs.getInstance().setAdInterFreeGemsLimit(adInterFreeGemsLimit);

            AppPrefs.getInstance().setUpdateLink(updateLink);

            AppPrefs.getInstance().setCallVideoPrice(callVideoPrice);
            AppPrefs.getInstance().setCallAudioPrice(callAudioPrice);
            AppPrefs.getInstance().setTranslationPrice(translationPrice);

            AppPrefs.getInstance().setAdNativeSplashRate(adNativeSplashRate);
            AppPrefs.getInstance().setAdNativeHotRate(adNativeHotRate);
            AppPrefs.getInstance().setAdNativeProfileOutRate(adNativeProfileOutRate);
            AppPrefs.getInstance().setAdNativeProfileBottomRate(adNativeProfileBottomRate);
            AppPrefs.getInstance().setAdNativeImRate(adNativeImRate);

            AppPrefs.getInstance().setRoomCountdown(roomCountdown);
            AppPrefs.getInstance().setRoomMusicTimeLimit(roomMusicTimeLimit);
            AppPrefs.getInstance().setRoomMusicNumLimit(roomMusicNumLimit);
            GemsTimeConfig.getInstance().setGemsLimitedTime(gemsLimitedTime * 1000); // milliseconds
            GemsTimeConfig.getInstance().setGemsGapTime(gemsGapTime * 1000);         // milliseconds
            AppPrefs.getInstance().setAfEventClientControl(afEventClientControl);

            AppPrefs.getInstance().setAdProfileOutTypeSwitch(adProfileOutTypeSwitch);

            AppPrefs.getInstance().setNearbyNativeBannerShow(nearbyNativeBannerShow);
            AppPrefs.getInstance().setNearbyNativeBannerRate(nearbyNativeBannerRate);
            AppPrefs.getInstance().setNearbyNativeBannerLimit(nearbyNativeBannerLimit);
            AppPrefs.getInstance().setShowFactMatchBtn(showFactmatchBtn);
            AppPrefs.getInstance().setBonusTaskTimeLimit(bonusTaskTimeLimit);
            AppPrefs.getInstance().setBonusTaskRewardRate(bonusTaskRewardRate);
            AppPrefs.getInstance().setBonusTaskImageSend(bonusTaskImageSend);
            AppPrefs.getInstance().setBonusTaskVoiceSend(bonusTaskVoiceSend);
            AppPrefs.getInstance().setBonusTaskMessageReceive(bonusTaskMessageReceive);
            AppPrefs.getInstance().setBonusTaskAnchorReceive(bonusTaskHostReward);
            AppPrefs.getInstance().setDailyTaskSwitch(dailyTaskSwitch);

            VipPopupManager.getInstance().setVipPopupShow(vipPopupShow);

            AppPrefs.getInstance().setCatchFishSwitch(catchFishSwitch);

            AppPrefs.getInstance().setGameFruitSwitch(gameFruitSwitch);

            AppPrefs.getInstance().setIsShowLive(isShowLive);

            AppPrefs.getInstance().setAdVideoWatchInterval(adVideoWatchInterval);

            AppPrefs.getInstance().setLiveVideoInviteSwitch(liveVideoInviteSwitch);
            AppPrefs.getInstance().setLiveVideoInviteLimit(liveVideoInviteLimit);
            AppPrefs.getInstance().setLiveVideoInviteFirstMin(liveVideoInviteFirstMin);
            AppPrefs.getInstance().setLiveVideoInviteFirstMax(liveVideoInviteFirstMax);
            AppPrefs.getInstance().setLiveVideoInviteIntervalMin(liveVideoInviteIntervalMin);
            AppPrefs.getInstance().setLiveVideoInviteIntervalMax(liveVideoInviteIntervalMax);
            AppPrefs.getInstance().setLiveVideoAnchorStart(liveVideoAnchorStart);

            AppPrefs.getInstance().setFeedbackUrl(feedbackUrl);

            // Uses the same ×1000 scaling as the gems times: a remote callCountdownTime of 30 is
            // stored through setRechargeTime as 30000.
            AppPrefs.getInstance().setRechargeTime(callCountdownTime * 1000);

            AppPrefs.getInstance().setBuyVipCloseWindowsSwitch(buyVipCloseWindowsSwitch);

            AppPrefs.getInstance().setBuyGemsCloseWindowsSwitch(buyGemsCloseWindowsSwitch);

            AppPrefs.getInstance().setBuyActivityCloseWindowsSwitch(buyActivityCloseWindowsSwitch);

            AppPrefs.getInstance().setBuyVipNewUserWindowsSwitch(buyVipNewUserWindowsSwitch);

            AppPrefs.getInstance().setBuyVipChatVideoAndGift(buyVipChatVideoAndGift);

            AppPrefs.getInstance().setGemBuyFirstChargeDiscountWindowSwitch(gemBuyFirstChargeDiscountWindowSwitch);

            AppPrefs.getInstance().setBuyVipNonMembersWindowsSwitch(buyVipNonMembersWindowsSwitch);

            AppPrefs.getInstance().setSayHiUpperLimitFrequency(sayHiUpperLimitFrequency);

            AppPrefs.getInstance().setShowNotifyDialogUnreadCount(showNotifyDialogUnreadCount);

            AppPrefs.getInstance().setRequestGiftInterval(requestGiftInterval);

            AppPrefs.getInstance().setPreloadGiftResBalance(preloadGiftResBalance);

            AppPrefs.getInstance().setFeedBackJson(feedbackJson);

            AppPrefs.getInstance().setNotVipMessaging(notVipMessaging);

            AppPrefs.getInstance().setVipMessaging(vipMessaging);

            AppPrefs.getInstance().setAdNativeImWholeClickable(adNativeImWholeClickable);
            AppPrefs.getInstance().setAdNativeSplashWholeClickable(adNativeSplashWholeClickable);
            AppPrefs.getInstance().setAdNativeProfileBottomWholeClickable(adNativeProfileBottomWholeClickable);
            AppPrefs.getInstance().setAdNativeNearbyWholeClickable(adNativeNearbyWholeClickable);

            // update server urls only when the remote value looks valid
            if (isValidUrl(urlApi)) {
                // When a check fails, the setter is skipped and AppPrefs keeps the URL it already
                // had; an empty remote value therefore never replaces a stored endpoint.
                AppPrefs.getInstance().setApiUrl(urlApi);
            }

            if (isValidUrl(urlIm)) {
                AppPrefs.getInstance().setImUrl(urlIm);
            }

            if (isValidUrl(urlEvent)) {
                AppPrefs.getInstance().setEventUrl(urlEvent);
            }

            if (isValidUrl(uploadUrl)) {
                AppPrefs.getInstance().setUploadUrl(uploadUrl);
            }

            // Only the yy_url_zego value uses the wider check, which also accepts strings
            // containing rtmp or avertp; the other four URLs must contain http.
            if (isValidUrl(urlZego, true)) {
                AppPrefs.getInstance().setZegoUrl(urlZego);
            }

            // The raw remote strings are logged, including any rejected above, so a logged URL
            // does not show that it was stored.
            Logger.logInfo("FirebaseConfig", "urlApi : " + urlApi);
            Logger.logInfo("FirebaseConfig", "urlIm : " + urlIm);
            Logger.logInfo("FirebaseConfig", "urlEvent : " + urlEvent);
            Logger.logInfo("FirebaseConfig", "upload : " + uploadUrl);
            Logger.logInfo("FirebaseConfig", "urlZego : " + urlZego);

            Logger.logInfo("FirebaseConfig", "callShowHangup : " + callShowHangup);
            Logger.logInfo("FirebaseConfig", "adInterUserDetailRate : " + adInterUserDetailRate);
            Logger.logInfo("FirebaseConfig", "adInterUserDetailLimit : " + adInterUserDetailLimit);
            Logger.logInfo("FirebaseConfig", "adInterVipRate : " + adInterVipRate);
            Logger.logInfo("FirebaseConfig", "adInterVipLimit : " + adInterVipLimit);
            Logger.logInfo("FirebaseConfig", "adInterFreeGemsRate : " + adInterFreeGemsRate);
            Logger.logInfo("FirebaseConfig", "adInterFreeGemsLimit : " + adInterFreeGemsLimit);

            Logger.logInfo("FirebaseConfig", "updateLink : " + updateLink);

            Logger.logInfo("FirebaseConfig", "callVideoPrice : " + callVideoPrice);
            Logger.logInfo("FirebaseConfig", "callVoicePrice : " + callAudioPrice);
            Logger.logInfo("FirebaseConfig", "translatePrice : " + translationPrice);

            Logger.logInfo("FirebaseConfig", "adNativeSplashRate : " + adNativeSplashRate);
            Logger.logInfo("FirebaseConfig", "adNativeHotRate : " + adNativeHotRate);
            Logger.logInfo("FirebaseConfig", "adNativeProfileOutRate : " + adNativeProfileOutRate);
            Logger.logInfo("FirebaseConfig", "adNativeProfileBottomRate : " + adNativeProfileBottomRate);
            Logger.logInfo("FirebaseConfig", "adNativeIMRate : " + adNativeImRate);

            Logger.logInfo("FirebaseConfig", "roomCountdown : " + roomCountdown);
            Logger.logInfo("FirebaseConfig", "roomMusicTimeLimit : " + roomMusicTimeLimit);
            Logger.logInfo("FirebaseConfig", "roomMusicNumLimit : " + roomMusicNumLimit);

            // Logs the unscaled remote numbers; the values passed to GemsTimeConfig are these
            // times 1000.
            Logger.logInfo("FirebaseConfig", "gemsLimitedTime : " + gemsLimitedTime);
            Logger.logInfo("FirebaseConfig", "gemsGapTime : " + gemsGapTime);
            Logger.logInfo("FirebaseConfig", "afEventClientControl : " + afEventClientControl);

            Logger.logInfo("FirebaseConfig", "adProfileOutSwitch : " + adProfileOutTypeSwitch);

            Logger.logInfo("FirebaseConfig", "adNearbyNativeBannerShow : " + nearbyNativeBannerShow);
            Logger.logInfo("FirebaseConfig", "adNearbyNativeBannerRate : " + nearbyNativeBannerRate);
            Logger.logInfo("FirebaseConfig", "adNearbyNativeBannerLimit : " + nearbyNativeBannerLimit);

            Logger.logInfo("FirebaseConfig", "bonusTaskTimeLimit : " + bonusTaskTimeLimit);
            Logger.logInfo("FirebaseConfig", "bonusTaskRewardRate : " + bonusTaskRewardRate);
            Logger.logInfo("FirebaseConfig", "bonusTaskImageSend : " + bonusTaskImageSend);
            Logger.logInfo("FirebaseConfig", "bonusTaskVocieSend : " + bonusTaskVoiceSend);
            Logger.logInfo("FirebaseConfig", "bonusTaskMessageReceive : " + bonusTaskMessageReceive);
            Logger.logInfo("FirebaseConfig", "bonusanchorReceive : " + bonusTaskHostReward);

            // Writes through android.util.Log directly, while the lines around it use Logger.
            Log.i("FirebaseConfig", "show_factmatch_btn : " + showFactmatchBtn);

            Logger.logInfo("FirebaseConfig", "vipPopupShow : " + vipPopupShow);

            Logger.logInfo("FirebaseConfig", "catchFishSwitch : " + catchFishSwitch);

            Logger.logInfo("FirebaseConfig", "gameFruitSwitch : " + gameFruitSwitch);

            Logger.logInfo("FirebaseConfig", "IsShowLive : " + isShowLive);

            Logger.logInfo("FirebaseConfig", "adVideoWatchInterval : " + adVideoWatchInterval);

            Logger.logInfo("FirebaseConfig", "liveVideoInviteSwitch : " + liveVideoInviteSwitch);
            Logger.logInfo("FirebaseConfig", "liveVideoInviteLimit : " + liveVideoInviteLimit);
            Logger.logInfo("FirebaseConfig", "liveVideoInviteFirstMin : " + liveVideoInviteFirstMin);
            Logger.logInfo("FirebaseConfig", "liveVideoInviteFirstMax : " + liveVideoInviteFirstMax);
            Logger.logInfo("FirebaseConfig", "liveVideoInviteIntervalMin : " + liveVideoInviteIntervalMin);
            Logger.logInfo("FirebaseConfig", "liveVideoInviteIntervalMax : " + liveVideoInviteIntervalMax);
            Logger.logInfo("FirebaseConfig", "liveVideoAnchorStart : " + liveVideoAnchorStart);

            Logger.logInfo("FirebaseConfig", "feedback_url : " + feedbackUrl);

            // Logs the unscaled remote value; the stored recharge time is this number times 1000.
            Logger.logInfo("FirebaseConfig", "callCountdownTime: " + callCountdownTime);

            Logger.logInfo("FirebaseConfig", "buyVipCloseWindowsSwitch: " + buyVipCloseWindowsSwitch);

            Logger.logInfo("FirebaseConfig", "buyGemsCloseWindowsSwitch: " + buyGemsCloseWindowsSwitch);

            Logger.logInfo("FirebaseConfig", "buyActivityCloseWindowsSwitch: " + buyActivityCloseWindowsSwitch);

            Logger.logInfo("FirebaseConfig", "buyVipNewUserWindowsSwitch: " + buyVipNewUserWindowsSwitch);

            Logger.logInfo("FirebaseConfig", "buyVipChatVideoAndGift: " + buyVipChatVideoAndGift);

            Logger.logInfo("FirebaseConfig", "gemBuyFirstChargeDiscountWindowSwitch: " + gemBuyFirstChargeDiscountWindowSwitch);

            Logger.logInfo("FirebaseConfig", "buyVipNonMembersWindowsSwitch: " + buyVipNonMembersWindowsSwitch);

            Logger.logInfo("FirebaseConfig", "sayHiUpperLimitFrequency: " + sayHiUpperLimitFrequency);

            Logger.logInfo("FirebaseConfig", "showNotifyDialogUnreadCount: " + showNotifyDialogUnreadCount);

            Logger.logInfo("FirebaseConfig", "requestGiftInterval: " + requestGiftInterval);

            Logger.logInfo("FirebaseConfig", "preloadGiftResBalance: " + preloadGiftResBalance);

            Logger.logInfo("FirebaseConfig", "feedback_json:" + feedbackJson);

            Logger.logInfo("FirebaseConfig", "notVipMessaging: " + notVipMessaging);

            Logger.logInfo("FirebaseConfig", "vipMessaging: " + vipMessaging);

            // These are the last lines of the success branch. A new key needs three steps: read it
            // with the other locals, store it with the setters, and optionally log it here.
            Logger.logInfo("FirebaseConfig", "adNativeIMWholeClickable: " + adNativeImWholeClickable);
            Logger.logInfo("FirebaseConfig", "adNativeSplashWholeClickable: " + adNativeSplashWholeClickable);
            Logger.logInfo("FirebaseConfig", "adNativeProfileWholeClickable: " + adNativeProfileBottomWholeClickable);
            Logger.logInfo("FirebaseConfig", "adNativeNearbyWholeClickable: " + adNativeNearbyWholeClickable);
        }
    }

    /**
     * The http-only check, used for the API, IM, event and upload URLs.
     */
    private boolean isValidUrl(String url) {
        return isValidUrl(url, false);
    }

    /**
     * Matching looks for the words anywhere in the string, not at the start and not by parsing a
     * URL. A value such as "https-endpoint" passes both checks, while "rtmp-stream" passes only
     * when hasRtmpUrl is true.
     */
    private boolean isValidUrl(String url, boolean hasRtmpUrl) {
        if (hasRtmpUrl) {
            // TextUtils.isEmpty is true for both null and an empty string, so such a value returns
            // false before any contains call is made on it.
            return !TextUtils.isEmpty(url) &&
                    (url.contains("http") ||
                            url.contains("https") ||
                            url.contains("rtmp") ||
                            url.contains("avertp"));
        }

        // Without the flag, a value that holds only an rtmp or avertp scheme returns false and is
        // not stored.
        return !TextUtils.isEmpty(url) &&
                (url.contains("http") ||
                        url.contains("https"));
    }
}
