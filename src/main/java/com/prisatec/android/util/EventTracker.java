/*
 * Builds analytics events, wraps them with a snapshot of device and user details, and posts them
 * as one JSON batch through ApiClient. Each public track method fills one EventItem with user id,
 * timestamp and hashed device id. It then hands a one-item list to sendEvents, which makes the
 * network call off the main thread. The tracker holds no state and is reached through getInstance.
 */
package com.prisatec.android.util;

import android.os.Build;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.event.EventBatch;
import com.prisatec.android.network.model.event.EventDeviceInfo;
import com.prisatec.android.network.model.event.EventItem;
import com.prisatec.android.prefs.AppPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EventTracker {

  private EventTracker() {
  }

  /**
   * Records a named event on a page. The extra map is attached only when it has entries, so an
   * empty or null map leaves trackInfo unset.
   */
  public void trackEvent(String eventName, String pageName, Map<String, Object> trackInfo) {
    ArrayList<EventItem> events = new ArrayList<>();
    EventItem item = new EventItem();
    item.setEventName(eventName);
    item.setPageName(pageName);
    // Timestamps are epoch milliseconds written as text, taken when the item is built rather than
    // when it is sent.
    item.setTimestamp(String.valueOf(System.currentTimeMillis()));
    item.setUserId(String.valueOf(AppPrefs.getInstance().getUserInfo().getUserId()));
    item.setDeviceId(DeviceUtils.getAndroidIdHash(SocialApplication.getAppContext()));
    if (trackInfo != null && trackInfo.size() > 0) {
      item.setTrackInfo(trackInfo);
    }
    events.add(item);
    sendEvents(events);
  }

  public void trackPageView(String pageName, String eventName, int sourceType, long duration) {
    String sourceName;
    // Maps numeric source codes to the names sent to the server. For example, 1007 becomes
    // like_me_outter, and any unlisted code, such as 1002, becomes other.
    switch (sourceType) {
      case 1005:
        sourceName = "jumpLink";
        break;
      case 1000:
        sourceName = "hot_list";
        break;
      case 1009:
        sourceName = "hot_full";
        break;
      case 1001:
        sourceName = "nearby";
        break;
      case 1006:
        sourceName = "like_list";
        break;
      case 1007:
        sourceName = "like_me_outter";
        break;
      case 1008:
        sourceName = "like_me_inner";
        break;
      case 1010:
        sourceName = "view_me_list";
        break;
      case 1011:
        sourceName = "profile";
        break;
      default:
        sourceName = "other";
    }
    ArrayList<EventItem> events = new ArrayList<>();
    EventItem item = new EventItem();
    item.setEventName(eventName);
    item.setUserId(String.valueOf(AppPrefs.getInstance().getUserInfo().getUserId()));
    item.setTimestamp(String.valueOf(System.currentTimeMillis()));
    item.setDeviceId(DeviceUtils.getAndroidIdHash(SocialApplication.getAppContext()));
    item.setPageName(pageName);
    item.setDuration(String.valueOf(duration));
    item.setSourceName(sourceName);
    events.add(item);
    sendEvents(events);
  }

  /**
   * Simple event track with name, timestamp, user id and device id.
   *
   * @param eventName name of the event
   */
  public void trackSimpleEvent(String eventName) {
    ArrayList<EventItem> events = new ArrayList<>();
    EventItem item = new EventItem();
    item.setEventName(eventName);
    item.setUserId(String.valueOf(AppPrefs.getInstance().getUserInfo().getUserId()));
    item.setTimestamp(String.valueOf(System.currentTimeMillis()));
    item.setDeviceId(DeviceUtils.getAndroidIdHash(SocialApplication.getAppContext()));
    events.add(item);
    sendEvents(events);
  }

  private void sendEvents(ArrayList<EventItem> events) {
    // Device details are gathered again on every send, so changes to network type, locale, time
    // zone or the stored user show up in the next batch.
    EventBatch eventBatch = new EventBatch();
    EventDeviceInfo deviceInfo = new EventDeviceInfo();
    deviceInfo.setPackageName("com.prisatec.android");
    deviceInfo.setModel(Build.MODEL);
    deviceInfo.setAppVersion("1.1.8.4");
    deviceInfo.setDeviceId(DeviceUtils.getAndroidIdHash(SocialApplication.getAppContext()));
    deviceInfo.setMarket("Google");
    deviceInfo.setNetworkType(ApiClient.getNetworkType());
    deviceInfo.setLanguage(Locale.getDefault().getLanguage());
    deviceInfo.setVersionCode(AppInfoUtils.getVersionCode(SocialApplication.getAppContext()));
    deviceInfo.setUserId(String.valueOf(AppPrefs.getInstance().getUserInfo().getUserId()));
    deviceInfo.setToken(AppPrefs.getInstance().getUserInfo().getToken());

    String appsflyerID = AppsFlyerLib.getInstance().getAppsFlyerUID(SocialApplication.getAppContext());
    deviceInfo.setAppsFlyerId(appsflyerID);
    deviceInfo.setTimeZone(TimeZone.getDefault().getID());
    String gsfId = "";
    deviceInfo.setGsfId(gsfId);

    eventBatch.setDeviceInfo(deviceInfo);
    eventBatch.setEvents(events);

    // Gson serializes the whole batch, device info plus the events list, into the body sent with
    // the application/json media type.
    String jsonParam = new Gson().toJson(eventBatch);
    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonParam);
    // The request is subscribed on the io scheduler and its result is delivered on the main
    // thread. Supplying an error consumer routes failures to onEventError instead of RxJava's
    // global error handler.
    ApiClient.getInstance().getService().sendEvent(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(t -> onEventSent(t), e -> onEventError(e));
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, on the first getInstance call, and class
   * initialization makes this thread-safe.
   */
  private static class InstanceHolder {
    private static final EventTracker INSTANCE = new EventTracker();
  }

  public static EventTracker getInstance() {
    return InstanceHolder.INSTANCE;
  }

  private static void onEventSent(ApiResponse response) throws Exception {
  }

  private static void onEventError(Throwable throwable) throws Exception {
  }
}
