/*
 * Checks ad behaviour when no ad fills. setUp signs a user in, stores an empty ConfigInfo and
 * registers a native ad listener that collects each failure code into fails. The interstitial
 * tests set the rate to 100 and the daily limit to 1, then raise today's count to the limit;
 * opening and closing the screen must then record no new show event. After the counter is reset,
 * the same steps record exactly one. Show events are counted from MobclickAgent.eventIds before
 * and after, so earlier events do not matter.
 */
package com.prisatec.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.mopub.nativeads.NativeErrorCode;
import com.prisatec.android.network.model.ConfigInfo;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.SplashAdActivity;
import com.prisatec.android.ui.details.DetailsActivity;
import com.prisatec.android.ui.home.activity.HomeActivity;
import com.prisatec.android.ui.message.StandIns;
import com.prisatec.android.ui.subscription.SubscriptionActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.rest.RestServer;

/**
 * No ad fills here: the splash ad step goes on home; an ad-free user makes no ad request; the VIP
 * screen's and the profile's interstitials keep to their daily caps.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Each failure the native listener reports is added here; anAdFreeUserMakesNoAdRequest reads
     * its size.
     */
    private final List<NativeErrorCode> fails = new ArrayList<>();
    private RestServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIns.rest();
        StandIns.signIn(server, StandIns.user(server, "viewer"));
        // An empty ConfigInfo is the ad-enabled baseline that the ad-free test replaces and later
        // restores.
        AppPrefs.getInstance().setConfigInfo(new ConfigInfo());
        // The listener is registered before any test body runs, so fails collects the failures
        // from the loads each test makes.
        AdManager2.requestNativeAd(new NativeNetworkListener() {
            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                fails.add(errorCode);
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theSplashAdDoesNotFillAndTheSplashGoesHome() {
        ActivityController<SplashAdActivity> splash = Robolectric.buildActivity(SplashAdActivity.class).setup();
        AdManager2.loadSplashAd(RuntimeEnvironment.getApplication());
        // Seven seconds of looper clock give the unfilled splash ad time to hand off before the
        // next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anAdFreeUserMakesNoAdRequest() {
        // Parsing adsDisabled 1 through Gson sets the flag the same way a server response would;
        // the load that follows must add no failure.
        AppPrefs.getInstance().setConfigInfo(new Gson().fromJson("{\"adsDisabled\":1}", ConfigInfo.class));
        AdManager2.loadSplashAd(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fails.isEmpty());

        AppPrefs.getInstance().setConfigInfo(new ConfigInfo());
        // With the empty config restored, the same load produces one failure, which shows the
        // first check did not pass merely because no loading happened at all.
        AdManager2.loadSplashAd(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fails.size());
    }

    @Test
    public void theVipInterstitialStopsAtTheDailyLimit() {
        AppPrefs.getInstance().setAdInterVipRate(100);
        AppPrefs.getInstance().setAdInterVipLimit(1);
        AppPrefs.getInstance().incrementAdInterVipToday();
        // The count taken before the screen opens makes each assertion compare a change rather
        // than a total.
        int shown = shows("inter_vip_show");
        // With today's count already at the limit of 1, opening and finishing the screen must add
        // no show event.
        Robolectric.buildActivity(SubscriptionActivity.class).setup().get().finish();
        assertEquals(shown, shows("inter_vip_show"));

        AppPrefs.getInstance().resetAdInterVipToday();
        Robolectric.buildActivity(SubscriptionActivity.class).setup().get().finish();
        assertEquals(shown + 1, shows("inter_vip_show"));
    }

    @Test
    public void theProfileInterstitialStopsAtTheDailyLimitAndTheProfileCloses() {
        AppPrefs.getInstance().setAdInterUserDetailRate(100);
        AppPrefs.getInstance().setAdInterUserDetailLimit(1);
        AppPrefs.getInstance().incrementAdInterUserDetailToday();
        int shown = shows("inter_profile_show");
        // isFinishing shows that the profile closes whether or not the interstitial is shown.
        assertTrue(closeProfile().isFinishing());
        assertEquals(shown, shows("inter_profile_show"));

        AppPrefs.getInstance().resetAdInterUserDetailToday();
        assertTrue(closeProfile().isFinishing());
        assertEquals(shown + 1, shows("inter_profile_show"));
    }

    private DetailsActivity closeProfile() {
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, DetailsActivity.buildIntent(
                RuntimeEnvironment.getApplication(), StandIns.user(server, "seen").userId, 0)).setup().get();
        details.finish();
        return details;
    }

    /**
     * Collections.frequency counts exact matches, so this returns how many times the event id has
     * been recorded so far.
     */
    private static int shows(String event) {
        return Collections.frequency(MobclickAgent.eventIds(), event);
    }
}
