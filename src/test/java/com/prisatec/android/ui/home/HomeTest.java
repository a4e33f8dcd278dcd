/*
 * Tests the home screen through HomeHost. It covers the tabs a default user and a user with
 * userType 5 see, tab switching, and a hi on a nearby row whose next tap opens the chat. A ban set
 * on the server user makes the app show a dialog with the reason, and its ok button returns to
 * login.
 */
package com.prisatec.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.prisatec.android.R;
import com.prisatec.android.ui.home.activity.HomeActivity;
import com.prisatec.android.ui.login.activity.LoginActivity;
import com.prisatec.android.ui.message.IMChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home screen after sign-in: the tabs of the user's role, tab switching, and the ban answer
 * of the start-up request.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private HomeHost home;

    @Before
    public void setUp() throws Exception {
        home = new HomeHost("Mia");
    }

    @After
    public void tearDown() throws Exception {
        home.close();
    }

    @Test
    public void signedInUserSeesTheTabsOfTheRoleAndSwitchesThem() {
        home.open();
        HomeActivity activity = (HomeActivity) home.app.top();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hot_tab).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.plaza_tab).getVisibility());
        assertTrue(home.app.tap("me_tab"));
        // The me tab maps to pager page 3 and the message tab to page 2.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(home.app.tap("message_tab"));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        // Start-up must also have posted openApp to the server.
        home.until(() -> home.servers.rest.requests.contains("POST /api/v1/system/config/openApp"));
    }

    @Test
    public void aHiOnANearbyRowMarksItSoTheNextTapOpensTheChat() {
        home.user("Lina");
        home.open();
        // tap returns false while its view is missing, so until keeps retrying it until the nearby
        // tab, and then a say_hi row, exist.
        home.until(() -> home.app.tap("location_tab"));
        home.until(() -> home.app.tap("say_hi"));
        // Advancing a second lets the row's update after the hi finish, so the second tap opens
        // the chat.
        home.app.advance(1000);
        assertTrue(home.app.tap("say_hi"));
        home.until(() -> home.app.top() instanceof IMChatActivity);
    }

    @Test
    public void hostSeesTheAnchorPlazaInsteadOfTheDeck() {
        home.me.userType = 5;
        home.open();
        home.until(() -> home.app.top() instanceof HomeActivity);
        HomeActivity activity = (HomeActivity) home.app.top();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.plaza_tab).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.hot_tab).getVisibility());
    }

    @Test
    public void bannedUserIsSentBackToLogin() {
        // A 30-day ban with reason spam is set on the server user, and the dialog text must carry
        // the reason.
        home.me.banDays = 30;
        home.me.banReason = "spam";
        home.open();
        home.until(() -> home.app.find("ok_button") != null);
        assertTrue(home.app.describe().toString().contains("spam"));
        home.app.tap("ok_button");
        home.until(() -> home.app.top() instanceof LoginActivity);
    }
}
