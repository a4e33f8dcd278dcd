/*
 * Checks the limited-time gems offer from start to expiry. It turns the offer on through the saved
 * config and user info, sets a 3 s offer length and a 60 s gap, and confirms LimitedGemsHelper can
 * show it. After starting the timer with LimitedGemsActivity open, it waits for the on-screen
 * countdown to reach the two-second mark and then for the timer to stop at zero, when the offer
 * may no longer be shown.
 */
package com.prisatec.android.ui.limited;

import static com.prisatec.android.ui.message.StandIns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.Gson;
import com.prisatec.android.R;
import com.prisatec.android.network.model.ConfigInfo;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.prefs.GemsTimeConfig;
import com.prisatec.android.ui.limited.helper.LimitedGemsHelper;
import com.prisatec.android.ui.me.bean.UserInfo;
import com.prisatec.android.ui.message.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.rest.RestServer;

/**
 * The limited-time offer's countdown runs on the offer screen and expires.
 */
@RunWith(RobolectricTestRunner.class)
public class CountdownTest {

    @Test
    public void theOfferCountsDownAndExpires() throws Exception {
        RestServer server = StandIns.rest();
        // Both the config switch and the user's flag are set to 1 so that canShow passes.
        AppPrefs.getInstance().setConfigInfo(new Gson().fromJson("{\"limitedGemsSwitch\":1}", ConfigInfo.class));
        AppPrefs.getInstance().setUserInfo(new Gson().fromJson("{\"userId\":7,\"limitedGemsFlag\":1}", UserInfo.class));
        // A 3000 ms offer length keeps the countdown short: its text moves through "00:02" before
        // stopping at "00:00:00".
        GemsTimeConfig.getInstance().setGemsLimitedTime(3000);
        GemsTimeConfig.getInstance().setGemsGapTime(60_000);
        LimitedGemsHelper timer = LimitedGemsHelper.getInstance();
        // The first check must pass or the later canShow false would prove nothing about expiry.
        assertTrue(timer.canShow());

        LimitedGemsActivity offer = Robolectric.buildActivity(LimitedGemsActivity.class).setup().get();
        TextView countdown = offer.findViewById(R.id.tv_countdown);
        timer.startTimer();
        // The countdown starts at the offer length, so its reaching 00:02 shows the on-screen text
        // is ticking down.
        waitFor(() -> countdown.getText().toString().startsWith("00:02"));
        waitFor(() -> !timer.isTimerRunning());
        assertEquals("00:00:00", countdown.getText().toString());

        // Once the offer has run out within the 60 s gap, the helper must no longer offer it.
        assertFalse(timer.canShow());
        server.stop();
    }
}
