/*
 * Runs the device-id sign-in against a RestServer started per test, with the saved token and user
 * cleared and a fixed ANDROID_ID. The first test walks a new device through name, birthday and
 * gender pages, checks the stored user and saved session, then signs in again and expects home at
 * once. The others make the login endpoint refuse, or leave Facebook sign-in unfinished, and check
 * that the login screen stays open. Activities are built one by one with Robolectric, and the
 * helpers below idle the main looper until an activity start or other condition appears.
 */
package com.prisatec.android.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.DatePicker;
import android.widget.EditText;

import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;
import com.prisatec.android.R;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.home.activity.HomeActivity;
import com.prisatec.android.ui.login.activity.LoginActivity;
import com.prisatec.android.ui.register.activity.RegisterBirthdayActivity;
import com.prisatec.android.ui.register.activity.RegisterFirstNameActivity;
import com.prisatec.android.ui.register.activity.RegisterGenderActivity;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.widget.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import standin.rest.Reply;
import standin.rest.RestServer;
import standin.rest.State;

/**
 * Signing in by device id: a new device registers (name, birthday, gender) and reaches home; the
 * same device then goes straight home; a server that refuses leaves the user on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Path of the login endpoint, used to replace the server's handler in the refusal test.
     */
    private static final String LOGIN = "/api/v1/users/socialmedia/login";
    private RestServer server;

    @Before
    public void setUp() throws Exception {
        server = new RestServer().start();
        AppPrefs.getInstance().setApiUrl(server.url());
        // Clearing the saved token and user makes every test start signed out, so the quick-login
        // button takes the first sign-in path.
        AppPrefs.getInstance().setToken("");
        AppPrefs.getInstance().setUserInfo(null);
        // A fixed ANDROID_ID gives the same device hash on both sign-ins, so the second one finds
        // the account the first created.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newDeviceRegistersAndReachesHomeThenSignsInStraightHome() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_quick_login).performClick();
        Intent toName = awaitStarted(login);
        assertEquals(RegisterFirstNameActivity.class.getName(), toName.getComponent().getClassName());

        // Each register page is built from the intent the previous page started, so whatever it
        // carries reaches the next page.
        Activity name = Robolectric.buildActivity(RegisterFirstNameActivity.class, toName).setup().get();
        ((EditText) name.findViewById(R.id.register_name)).setText("Ann");
        name.findViewById(R.id.register_next).performClick();
        Activity birthday = Robolectric.buildActivity(RegisterBirthdayActivity.class, shadowOf(name).getNextStartedActivity()).setup().get();
        ((DatePicker) birthday.findViewById(R.id.register_birthday)).updateDate(2000, Calendar.JANUARY, 1);
        birthday.findViewById(R.id.register_next).performClick();
        Activity gender = Robolectric.buildActivity(RegisterGenderActivity.class, shadowOf(birthday).getNextStartedActivity()).setup().get();
        gender.findViewById(R.id.register_female).performClick();
        assertEquals(HomeActivity.class.getName(), awaitStarted(gender).getComponent().getClassName());

        // The account is looked up by the same device hash the app sends, which ties the stored
        // user to this device.
        State.User user = server.state.findByOpenId(DeviceUtils.getAndroidIdHash(login), 3);
        assertEquals("Ann", user.nickname);
        // The female button was tapped, and the server stores that as gender 2.
        assertEquals(2, user.gender);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 2000, user.age);
        // The saved token and user id must match the server's, showing the session was kept after
        // registering.
        assertEquals(user.token, AppPrefs.getInstance().getToken());
        assertEquals(user.userId, AppPrefs.getInstance().getUserInfo().getUserId());

        // A second login with the same device and the saved session must go straight to home
        // without the register pages.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.btn_quick_login).performClick();
        assertEquals(HomeActivity.class.getName(), awaitStarted(again).getComponent().getClassName());
    }

    @Test
    public void refusedSignInDropsTheSpinnerAndStaysOnLogin() throws Exception {
        CountDownLatch refuse = new CountDownLatch(1);
        // The handler blocks on the latch, so the request stays open until the spinner has been
        // checked.
        server.open(LOGIN, call -> {
            refuse.await();
            throw new Reply(10007);
        });
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_quick_login).performClick();
        // Runs the main-thread work posted by the click, so the loading dialog is added before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        LoadingDialog spinner = (LoadingDialog) login.getSupportFragmentManager().findFragmentByTag("loading");
        assertTrue(spinner.isShowing());

        refuse.countDown();
        // The spinner must be removed after the refusal; a dialog left showing would block the
        // screen.
        await(() -> !spinner.isAdded());
        assertFalse(login.isFinishing());
        // Nothing was started, so the refusal neither moved on to the next page nor closed the
        // login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void facebookSignInThatIsNotMadeLeavesTheLoginScreenUsable() {
        // Android starts the SDK's provider with the app's process; Robolectric does on first use
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.prisatec.android.FacebookInitProvider");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_facebook).performClick();
        // The Facebook button starts the SDK's activity for a result; its request code is needed
        // to hand the result back.
        ShadowActivity.IntentForResult toFacebook = shadowOf(login).getNextStartedActivityForResult();
        Activity facebook = Robolectric.buildActivity(FacebookActivity.class, toFacebook.intent).setup().get();
        // With no sign-in made, the SDK's activity ends cancelled.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(facebook).getResultCode());

        // Hands the cancel back to the login screen just as Android would, using the original
        // request code.
        login.onActivityResult(toFacebook.requestCode, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        assertFalse(login.isFinishing());
    }

    /**
     * Waits for the next started activity and returns its intent; getNextStartedActivity consumes
     * it, so each started activity is seen once.
     */
    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        // A one-slot array lets the lambda keep the intent it found, since a lambda cannot assign
        // a local variable.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Polls the condition up to 30 s, running queued main-looper work between checks so posted
     * callbacks can make it true.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep lets background work such as network replies move on between polls.
            Thread.sleep(20);
        }
    }
}
