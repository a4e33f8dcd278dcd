/*
 * Exercises the app's ApiClient against a RestServer that each test starts fresh; setUp points the
 * API and event URLs at it and clears the token. The tests check four things: what the splash
 * screen fetches and stores before it opens login; that the server accepts the app's own signing
 * but refuses a forged Authentication header; that a form field containing & arrives whole; and
 * that the response envelope carries ban details and a token error.
 */
package com.prisatec.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.OpenAppResponse;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.SplashActivity;
import com.prisatec.android.ui.login.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.rest.RestServer;
import standin.rest.State;

/**
 * The app's REST client against the stand-in server: the launcher's requests, the signing rule
 * and the envelope's codes.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private RestServer server;

    @Before
    public void setUp() throws Exception {
        server = new RestServer().start();
        AppPrefs.getInstance().setApiUrl(server.url());
        AppPrefs.getInstance().setEventUrl(server.url());
        // An empty token starts each test signed out; the ban test stores its own.
        AppPrefs.getInstance().setToken("");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherKeepsTheSplashBannerAndFileInfoThenOpensLogin() throws Exception {
        // The banner URL is put on the server so the test can match it exactly once it reaches
        // AppPrefs.
        server.state.splash.put("imageUrl", server.url() + "files/banner.png");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Polls for up to 30 seconds until a banner is stored and the file info's domain lies on
        // this server, so a file info left over from another server keeps the loop running.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && (AppPrefs.getInstance().getSplashBannerInfo() == null
                || !AppPrefs.getInstance().getFileInfo().getDomain().startsWith(server.url()))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(server.url() + "files/banner.png", AppPrefs.getInstance().getSplashBannerInfo().getImageUrl());
        assertEquals(server.url() + "files/", AppPrefs.getInstance().getFileInfo().getDomain());

        // Two more seconds of looper clock let the splash move on once its data is in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theServerAcceptsWhatTheAppSignsAndRefusesAForgedSignature() throws Exception {
        // blockingFirst waits for the one response to a request that went through the app's
        // signing path; it must come back with 2000 rather than SIGN_ERROR.
        ApiResponse<?> signed = ApiClient.getApi().requestLogin("nobody", 3, "nonce", 1L).blockingFirst();
        assertEquals(2000, signed.getCode());

        // The request is built with plain OkHttp, so none of the app's signing applies; only the
        // Authentication header is set, and the server cannot verify it.
        Request forged = new Request.Builder().url(server.url() + "api/v1/users/socialmedia/login")
                .post(new FormBody.Builder().add("openId", "nobody").add("source", "3").build())
                .header("Authentication", "forged").build();
        String answer = new OkHttpClient().newCall(forged).execute().body().string();
        assertTrue(answer, answer.contains("\"code\":" + RestServer.SIGN_ERROR));
    }

    @Test
    public void aFieldWithAnAmpersandReachesTheServerWhole() {
        // If the nickname were not form-encoded, the & would split it into a second field and the
        // server would store only "Tom ".
        ApiResponse<?> answer = ApiClient.getApi().requestRegister("tj", 3, "tj@mail.com", "", "", "", "Tom & Jerry",
                "20", "1", "", "", "nonce", 1L).blockingFirst();
        assertEquals(RestServer.OK, answer.getCode());
        assertEquals("Tom & Jerry", server.state.findByOpenId("tj", 3).nickname);
    }

    @Test
    public void envelopeCarriesTheBanAndRefusesATokenTheServerDidNotIssue() {
        State.User user = server.state.newUser("device", 3);
        // Days and a reason are set on the server's user so the envelope can be checked for both.
        user.banDays = 3;
        user.banReason = "spam";
        AppPrefs.getInstance().setToken(server.state.issueToken(user));

        ApiResponse<OpenAppResponse> ban = ApiClient.getApi().openApp(user.userId, "nonce", 1L).blockingFirst();
        assertEquals(10007, ban.getCode());
        assertEquals(3, ban.getData().getDays());
        assertEquals("spam", ban.getData().getReason());

        // Only the token changes between the two openApp calls, so the TOKEN_ERROR comes from the
        // token the server never issued.
        AppPrefs.getInstance().setToken("not-issued");
        assertEquals(RestServer.TOKEN_ERROR, ApiClient.getApi().openApp(user.userId, "nonce", 1L).blockingFirst().getCode());
    }
}
