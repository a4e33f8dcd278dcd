/*
 * Sets up the app process at startup: after the base class runs, onCreate stores the singleton,
 * then brings up the float window, live streaming, Umeng and AppsFlyer analytics, activity
 * tracking, push logging, pay SDK entries, the file downloader, the ad id lookup, foreground
 * tracking, locale handling and stats. The static instance set there backs getAppContext,
 * getInstance and getProxyServer, so those work only once onCreate has started. Locale goes
 * through LocaleSaver and the b_2 helper, both when the base context is attached and on
 * configuration changes. AppsFlyer conversion results and the ad id are stored in AppPrefs, and
 * parts of them are echoed to Umeng as events.
 */
package com.prisatec.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.cloud.im.IMSApplication;
import com.e.a.f;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.mipush.sdk.g;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.limited.helper.LimitedGemsHelper;
import com.prisatec.android.util.AdIdUtils;
import com.prisatec.android.util.AppInfoUtils;
import com.prisatec.android.util.CacheUtils;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.LanguageManager;
import com.prisatec.android.util.Logger;
import com.prisatec.android.util.LocaleSaver;
import com.prisatec.android.util.lifecycle.ActivityLifecycleTracker;
import com.prisatec.android.zego.ZegoIdentity;
import com.prisatec.android.zego.log.ZegoLogger;
import com.prisatec.android.zego.stream.LiveStreamManager;
import com.prisatec.android.zego.stream.StreamState;
import com.prisatec.android.ui.audio.AudioRoomActivity;
import com.prisatec.android.ui.audio.floatview.FloatViewManager;
import com.prisatec.android.ui.audio.floatview.FloatWindow;
import com.prisatec.android.ui.audio.floatview.ForegroundTracker;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;

import me.jessyan.autosize.AutoSizeConfig;

public class SocialApplication extends IMSApplication {

    /**
     * This class only ever sets it to 1, at the start of onCreate, so 0 means onCreate has not run
     * yet.
     */
    public static int initState = 0;

    /**
     * Null until the first getProxyServer call builds it; that same object is reused after.
     */
    private f proxyServer;

    /**
     * Assigned in onCreate; before that, getInstance returns null and getAppContext throws
     * NullPointerException.
     */
    private static SocialApplication instance;

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static SocialApplication getInstance() {
        return instance;
    }

    /**
     * LocaleSaver sees the raw base context first; the base class then attaches the context
     * returned by b_2.a rather than base itself.
     */
    @Override
    protected void attachBaseContext(Context base) {
        LocaleSaver.attach(base);
        super.attachBaseContext(com.github.a.a.a.b_2.a(base));
    }

    /**
     * Locale state is refreshed after the framework applies newConfig, first in LocaleSaver and
     * then through b_2.c with the application context.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleSaver.onConfigurationChanged(getApplicationContext(), newConfig);
        com.github.a.a.a.b_2.c(getApplicationContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate and before any init step, so helpers that call
        // getAppContext during startup find it.
        instance = this;
        SocialApplication.initState = 1;

        FloatViewManager.getInstance().init();

        // Hidden straight after the manager is set up, so no float window shows until the
        // foreground listener from initFloatView decides to show it.
        FloatWindow.getInstance().hide();

        initZego();

        initUmeng();

        initAppsFlyer();

        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());

        initPush();

        // Two pay SDK entries, "1" and "10", are added on every launch.
        AppPrefs.getInstance().addPaySdk("1");
        AppPrefs.getInstance().addPaySdk("10");

        initDownloader();

        //获取Ads Id
        fetchAdIdAsync();
        initFloatView();

        // resolveLocale is handed over as a callback, so the locale is read from LocaleSaver each
        // time it is called rather than fixed here.
        com.github.a.a.a.b_2.a(SocialApplication::resolveLocale);
        com.github.a.a.a.b_2.b(this);
        //初始化语言
        if(LanguageManager.getInstance(this).getLanguageCode()==10){
            String language = AppInfoUtils.getLanguage();
            if(!TextUtils.isEmpty(language)){
            Logger.logErrorTag("SocialApplication", "getLanguage: "+language);
            if(AppPrefs.languageCodes.contains(language)) {
                int indexOf = AppPrefs.languageCodes.indexOf(language);
                Logger.logErrorTag("SocialApplication", "getLanguage: indexOf = "+indexOf);
                if(indexOf>-1) {
                    LanguageManager.getInstance(this).setLanguageCode(indexOf);
                }
            }else {
                LanguageManager.getInstance(this).setLanguageCode(0);
            }
            }
        }
        com.faceunity.fulive.a.a_2.a().a(this);//FaceUnity Android SDK　初始化
        // Stats start last, after the singleton and Umeng are ready, since the stats error
        // callback sends Umeng events through getAppContext.
        initStats();
    }

    private static Locale resolveLocale(Context context) {
        return LocaleSaver.getLocale(context);
    }

    private void initStats() {
        com.gaga.stats.b_2.f().a(this, false);
        com.gaga.stats.b_2.f().a(SocialApplication::reportStatsError);
    }

    /**
     * Receives each stats error text and reports it to Umeng as a stats_error event, with the text
     * under the content key.
     */
    private static void reportStatsError(String content) {
        HashMap<String, String> errorMap = new HashMap<>();
        errorMap.put("content", content);
        MobclickAgent.onEvent(getAppContext(), "stats_error", errorMap);
    }

    /**悬浮窗**/
    public void initFloatView(){
        // Registers a new tracker with this application and a listener that keeps the float window
        // and the gems timer in step with foreground changes.
        ForegroundTracker tracker = new ForegroundTracker();
        tracker.register(this, new ForegroundTracker.Listener() {
            @Override
            public void onForeground(Activity activity) {
                //应用处于前台，可继续APP内后续操作
                boolean isshow = FloatViewManager.getInstance().isShowing();
                // This is an exact class match, so subclasses of AudioRoomActivity take the else
                // branch.
                if(activity.getClass().equals(AudioRoomActivity.class)){
                    FloatWindow.getInstance().hide();
                }else {
                    // The window is shown again only if the manager still reports it as showing,
                    // and the gems timer restarts only if the helper marked itself as on back.
                    if(isshow){
                        Logger.logInfo("float isShow -- > ","前台");
                        FloatWindow.getInstance().show(getApplicationContext());
                    }
                    if(LimitedGemsHelper.getInstance().isOnBack()){
                        LimitedGemsHelper.getInstance().startTimer();
                    }
                }
            }

            @Override
            public void onBackground(Activity activity) {
                //应用离开前台，可进行资源释放操作
                Logger.logInfo("float isShow -- > ","后台");
                // Going to the background always hides the window and cancels the gems timer,
                // passing true to cancelTimer.
                FloatWindow.getInstance().hide();
                LimitedGemsHelper.getInstance().cancelTimer(true);
            }
        });
    }

    /**
     * 获取Ads Id
     */
    private void fetchAdIdAsync() {
        // Runs the lookup on a new single-thread executor so onCreate does not wait for it; the id
        // reaches AppPrefs later, so reads right after startup may still see the old value.
        Executors.newSingleThreadExecutor().execute(this::fetchAdId);
    }

    private void fetchAdId() {
        try {
            String adid = AdIdUtils.getAdId(getApplicationContext());
            Log.e("MainActivity","adid:  "+adid);
            // A null or empty id is stored as the empty string; any exception is printed and
            // leaves the stored value unchanged.
            if (TextUtils.isEmpty(adid)) {
                AppPrefs.getInstance().setAppsFlyerId("");
            } else
                AppPrefs.getInstance().setAppsFlyerId(adid);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Builds the server on the first call and caches it on the singleton, so every later call
     * returns that same object; it reads the singleton, so it needs onCreate to have run.
     */
    public static f getProxyServer() {
        SocialApplication app = SocialApplication.getInstance();
        f server = app.proxyServer;
        if (server == null) {
            server = app.buildProxyServer();
            app.proxyServer = server;
        }
        return server;
    }

    private f buildProxyServer() {
        // The builder gets this context and the cache directory from CacheUtils, then a() returns
        // the built value.
        return new f.a_2(this)
                .a(CacheUtils.getCacheDirectory(this)).a();
    }

    private void initPush() {
        String platformName = Build.MANUFACTURER;
        // The g.a registration needs both a manufacturer of xiaomi, compared without case, and the
        // main process; the log hook below is installed in every process and on every device.
        if ("xiaomi".equalsIgnoreCase(platformName) && isMainProcess()) {
            g.a(this, "YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY");
        }
        com.xiaomi.mipush.sdk.f.a(this, new com.xiaomi.a.a.a.a_2() {

            @Override
            public void a(String content, Throwable t) {
                Logger.logDebugTagThrowable("SocialApplication", content, t);
            }

            @Override
            public void a(String content) {
                Logger.logDebugTag("SocialApplication", content);
            }
        });
    }



    private void initUmeng() {
        // The channel name from DeviceUtils is passed as the Umeng channel, and the last argument
        // is null.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", DeviceUtils.getChannelName(this.getApplicationContext()), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        AutoSizeConfig.getInstance().setCustomFragment(true);
    }

    /**zg**/
    public void initZego() {
        //初始化直播
        StringBuilder stringBuilder = new StringBuilder();
        // Suffix shared by the user id and the user name: the current time in milliseconds modulo
        // that time in seconds, taken from two separate Date reads. Example: at 12345 ms this is
        // 12345 % 12 = 9, giving "-9"; the remainder is always below the seconds value.
        String endSign = "-" + (new Date().getTime() % (new Date().getTime() / 1000));
        stringBuilder.append(ZegoIdentity.getUserId(this)).append(endSign);
        // Mode 4 is set before setup and initSdk are called.
        StreamState.getInstance().setMode(4);

        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(ZegoIdentity.getUserName()).append(endSign);



        //初始化直播

        LiveStreamManager.getInstance().setup(stringBuilder.toString(), stringBuilder2.toString(), this.getFilesDir().getPath(), null, 10485760,this);

        //创建SDK单例对象
        LiveStreamManager.getInstance().initSdk(this, 0L /* YOUR_ZEGO_APP_ID */, com.prisatec.android.config.BuildConfig.ZEGO_APPSIGN, false, SocialApplication::onZegoInit);
    }

    /**
     * Only error code 0 sets state 1 and marks the stream as initialized; any other code is only
     * logged and leaves StreamState as it was.
     */
    private static void onZegoInit(int errorCode) {
        if (errorCode == 0) {
            ZegoLogger.getInstance().log(SocialApplication.class, "初始化zegoSDK成功");
            StreamState.getInstance().setState(1);
            StreamState.getInstance().setInitialized(true);
        } else {
            ZegoLogger.getInstance().log(SocialApplication.class, "初始化sdk失败 错误码 : %d", errorCode);
        }
    }



    private void initAppsFlyer() {
        // Tracking starts before the conversion listener is registered, with debug logging turned
        // off.
        AppsFlyerLib.getInstance().startTracking(this, "YOUR_APPSFLYER_DEV_KEY");
        AppsFlyerLib.getInstance().setDebugLog(false);
        AppsFlyerLib.getInstance().registerConversionListener(this, new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                Logger.logDebugTag("AppsFlyerTest", "onInstallConversionDataLoaded map: " + conversionData);
                // requireNonNull throws NullPointerException if af_status, or below
                // is_first_launch, is missing. Only the exact text Non-organic takes this branch,
                // while the organic check below ignores case.
                String status = Objects.requireNonNull(conversionData.get("af_status")).toString();
                if (status.equals("Non-organic")){
                    AppPrefs.getInstance().setStatusValue("0");
                    if (Objects.requireNonNull(conversionData.get("is_first_launch")).toString().equals("true")) {
                        Map<String, String> conversionDatValues = new HashMap<>();
                        // On a first non-organic launch every entry is copied as text into the
                        // map, and media_source and campaign are also stored in AppPrefs. Values
                        // go through String.valueOf, so a null value becomes the text null.
                        for (Map.Entry<String, Object> attrName : conversionData.entrySet()) {
                            String key = attrName.getKey();
                            String value = String.valueOf(attrName.getValue());
                            if ("media_source".equals(key)) {
                                //媒体来源
                                AppPrefs.getInstance().setMediaSource(value);
                            }else if ("campaign".equals(key)){
                                //活动标识
                                if (!TextUtils.isEmpty(value)) {
                                    // Campaigns are stored lowercased, so Summer_Promo becomes
                                    // summer_promo; an empty one is stored as unknown.
                                    String toLowerCase = value.toLowerCase();
                                    AppPrefs.getInstance().setCampaign(toLowerCase);
                                    Logger.logErrorTag("AppsFlyerTest", "campaign:" + value);
                                }else {
                                    AppPrefs.getInstance().setCampaign("unknown");
                                }
                            }
                            conversionDatValues.put(key, value);
                        }
                        onAppOpenAttribution(conversionDatValues);
                    } else {
                        Log.d("AppsFlyerTest", "Conversion: Not First Launch");
                    }
                }else {
                    // Organic, compared without case, stores 1; Error and any other status store
                    // -1.
                    if("Organic".equalsIgnoreCase(status)){
                        AppPrefs.getInstance().setStatusValue("1");
                    }else if("Error".equalsIgnoreCase(status)){
                        AppPrefs.getInstance().setStatusValue("-1");
                    }else {
                        AppPrefs.getInstance().setStatusValue("-1");
                    }
                    Log.d("AppsFlyerTest", "Conversion: This is an organic install.");
                }
                // These three Umeng events are sent on every successful callback and read their
                // values back from AppPrefs, so on organic or repeat launches they carry whatever
                // campaign and media source were stored before.
                Map<String, String> afCampaignMap = new HashMap<>();
                afCampaignMap.put("af_campaign", AppPrefs.getInstance().getCampaign());
                MobclickAgent.onEvent(getApplicationContext(), "af_campaign", afCampaignMap);
                Map<String, String> afMediaMap = new HashMap<>();
                afMediaMap.put("af_media_source", AppPrefs.getInstance().getMediaSource());
                MobclickAgent.onEvent(getApplicationContext(), "af_media_source", afMediaMap);
                Map<String, String> afOrganicMap = new HashMap<>();
                afOrganicMap.put("af_organic", AppPrefs.getInstance().getStatusValue());
                MobclickAgent.onEvent(getApplicationContext(), "af_organic", afOrganicMap);
                // Unregistering after the first successful result means later conversion data is
                // no longer delivered to this listener.
                AppsFlyerLib.getInstance().unregisterConversionListener();
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
            }
        });
    }

    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) this
                .getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am
                .getRunningAppProcesses();
        String mainProcessName = this.getPackageName();
        int myPid = android.os.Process.myPid();
        // True only when a running process has this pid and a name equal to the package name,
        // which is the default name of the main process; secondary processes carry other names.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private void initDownloader(){
        // The same 15 000 ms value is used for both the read and the connect timeout of each
        // download connection.
        int connectionTimeout = 15_000;
        FileDownloader
                .setupOnApplicationOnCreate(this)
                .connectionCreator(new FileDownloadUrlConnection.Creator(
                        new FileDownloadUrlConnection.Configuration()
                                .readTimeout(connectionTimeout)
                                .connectTimeout(connectionTimeout)))
                .commit();
    }

}
