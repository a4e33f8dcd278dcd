/*
 * Drives the Me tab end to end through a HomeHost, which each test builds for a user named Mia and
 * closes afterwards. Every test first opens home and waits for the POST /api/v1/config/info
 * request, then taps through the tab's rows while changing the server state that home.state and
 * home.me expose. Checks go both ways: some change server data and wait for the screen, others act
 * on screen and wait for the stored replies, files or locale. The voice-intro tests write the
 * recorded audio file themselves and give MediaPlayer a fixed clip length.
 */
package com.prisatec.android.ui.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.prisatec.android.R;
import com.prisatec.android.base.common.web.WebViewActivity;
import com.prisatec.android.ui.details.DetailsActivity;
import com.prisatec.android.ui.home.activity.HomeActivity;
import com.prisatec.android.ui.me.activity.AddQuickReplyActivity;
import com.prisatec.android.ui.me.activity.CoinDateActivity;
import com.prisatec.android.ui.me.activity.SettingActivity;
import com.prisatec.android.ui.me.record.RecordActivity;
import com.prisatec.android.util.LocaleSaver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * The Me tab: the user's own profile from the REST stand-in, the voice intro recorded and played
 * there, and the settings it opens: quick replies added and deleted on the server, the app
 * language, and the terms page.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    /**
     * Built fresh for each test in setUp and closed in tearDown, so no app or server state carries
     * over between tests.
     */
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
    public void meTabShowsTheProfileTheServerHas() {
        openSettings();
        // Only the server's copy of the profile changes here; the tab shows the new name only
        // after it loads the profile again.
        home.me.nickname = "Mia Rossi";
        // the tab reloads the profile at most once per 2 s of the app's clock
        home.app.advance(2000);
        // Going back from settings returns to the Me tab, which lets it load the profile again now
        // that the clock has moved on.
        home.app.back();
        home.until(() -> home.app.find("Mia Rossi") != null);
    }

    @Test
    public void quickRepliesAreAddedAndDeletedOnTheServer() {
        openSettings();
        home.app.tap("cost_qucilk_reply");
        home.until(() -> home.app.top() instanceof AddQuickReplyActivity && home.app.find("add_layout") != null);
        // add_layout opens the editor on the same activity; the wait on et_content below covers
        // the delay before the field exists.
        home.app.tap("add_layout");
        home.until(() -> home.app.find("et_content") != null);
        home.app.type("et_content", "See you at 8");
        home.app.tap("tv_submit");
        // The wait needs the list back on AddQuickReplyActivity with the new text shown, so a
        // submit that reaches the server but never returns to the list still fails.
        home.until(() -> home.app.top() instanceof AddQuickReplyActivity && home.app.find("See you at 8") != null);
        // The first stored reply for this user must carry the text typed above, which shows the
        // submit reached the server and not just the screen.
        assertEquals("See you at 8", replies().get(0).get("content"));

        // The first edit_button tap enters edit mode, the tap on the reply selects it, and the
        // second edit_button tap asks to delete, which brings up the ok_button confirmation.
        home.app.tap("edit_button");
        home.app.tap("See you at 8");
        home.app.tap("edit_button");
        home.until(() -> home.app.find("ok_button") != null);
        home.app.tap("ok_button");
        // Passes only once the server holds no quick replies for the user, so deleting it only
        // from the list is not enough.
        home.until(() -> replies().isEmpty());
    }

    @Test
    public void chosenLanguageIsStoredAndApplied() {
        openSettings();
        home.app.tap("cost_language");
        // The language list shows each language under its own name, so the Arabic row is found by
        // its Arabic label.
        home.until(() -> home.app.find("العربية") != null);
        home.app.tap("العربية");
        home.app.tap("tv_done");
        home.until(() -> home.app.top() instanceof HomeActivity);
        // Both the saved choice and the live resource configuration must be Arabic: saving without
        // applying, or applying without saving, fails one of the two checks.
        assertEquals("ar", LocaleSaver.getLocale(home.app.app()).getLanguage());
        assertEquals("ar", home.app.app().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void settingsLogRowUploadsTheLogToTheServer() {
        openSettings();
        home.app.tap("cost_log");
        // The upload is named after the user id, so a user with id 12 would yield the key
        // "log-12.zip".
        home.until(() -> home.state.files.containsKey("log-" + home.me.userId + ".zip"));
    }

    @Test
    public void coinRowOpensTheLevelPage() {
        home.open();
        home.until(() -> home.servers.rest.requests.contains("POST /api/v1/config/info"));
        home.app.tap("me_tab");
        home.app.tap("rl_coin");
        // A new user's coin page must reach CoinDateActivity and show level Lv.1.
        home.until(() -> home.app.top() instanceof CoinDateActivity && home.app.find("Lv.1") != null);
    }

    @Test
    public void coinPageTotalsEveryPageOfTheBills() {
        // Each of the 21 credits must count once in the tv_coin total that the wait below expects.
        for (int i = 0; i < 21; i++) {
            home.state.credit(home.me, 500, 3, 1, 0);
        }
        home.open();
        home.until(() -> home.servers.rest.requests.contains("POST /api/v1/config/info"));
        home.app.tap("me_tab");
        home.app.tap("rl_coin");
        // The text check runs only after tv_coin is found, since the cast and getText would fail
        // on a null view.
        home.until(() -> home.app.top() instanceof CoinDateActivity && home.app.find("tv_coin") != null
                && "21".equals(((TextView) home.app.find("tv_coin")).getText().toString()));
    }

    @Test
    public void termsPageShowsUnderItsTitleAndItsBackReturnsToSettings() {
        openSettings();
        home.app.tap("cost_service");
        // The page counts as loaded once the progress view is gone.
        home.until(() -> home.app.top() instanceof WebViewActivity && home.app.find("progress") == null);
        // The title must match the web_service string as resolved by the activity on top, so it
        // follows the app's current language.
        assertEquals(home.app.top().getString(R.string.web_service), ((TextView) home.app.find("title")).getText().toString());
        home.app.tap("back");
        home.until(() -> home.app.top() instanceof SettingActivity);
    }

    @Test
    public void recordedVoiceIntroPlaysOnTheMeTab() throws Exception {
        // Sets the text part of the intro on the user's server record before recording the voice
        // part.
        home.me.introduction = "Hello there";
        recordVoiceIntro();
        // the speaker's part: the player takes the clip and plays it for two seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        home.until(() -> home.app.find("ll_voice") != null);
        home.app.tap("ll_voice");
        // tv_voice_time is present only while the intro plays, so its appearance confirms the tap
        // started playback.
        home.until(() -> home.app.find("tv_voice_time") != null);
        // Moving the app's clock by the full 2000 ms clip length lets playback finish without
        // waiting in real time.
        home.app.advance(2000);
        home.until(() -> home.app.find("tv_voice_time") == null);
    }

    @Test
    public void recordedVoiceIntroShowsOnTheProfile() throws Exception {
        recordVoiceIntro();
        // Tapping the header picture opens the user's own profile page, which must show the voice
        // row as well.
        home.app.tap("img_header_icon");
        home.until(() -> home.app.top() instanceof DetailsActivity && home.app.find("ll_voice") != null);
    }

    /**
     * Records an intro from the Me tab and returns once the app is back on HomeActivity; both
     * voice tests start from that state.
     */
    private void recordVoiceIntro() throws Exception {
        home.open();
        home.until(() -> home.servers.rest.requests.contains("POST /api/v1/config/info"));
        home.app.tap("me_tab");
        home.app.tap("img_record_icon");
        home.until(() -> home.app.top() instanceof RecordActivity);
        home.app.tap("tv_record");
        // The "Stop and save" label shows recording has started and that the next tap on tv_record
        // stops it.
        home.until(() -> home.app.find("Stop and save") != null);
        // the microphone's part: the recorder's file holds audio
        Files.write(new File(home.app.top().getCacheDir(), "voice_intro.m4a").toPath(), new byte[]{4, 5, 6});
        home.app.tap("tv_record");
        home.until(() -> home.app.top() instanceof HomeActivity);
    }

    /**
     * Each settings test starts here; it waits for cost_language because the settings rows are not
     * ready right after the tap.
     */
    private void openSettings() {
        home.open();
        // Waiting for the config request means the tab taps come after that startup call has gone
        // out.
        home.until(() -> home.servers.rest.requests.contains("POST /api/v1/config/info"));
        home.app.tap("me_tab");
        home.app.tap("rl_setting");
        home.until(() -> home.app.find("cost_language") != null);
    }

    /**
     * The quick replies the server keeps for this user, read straight from the server's shared
     * state.
     */
    private List<Map<String, Object>> replies() {
        return home.state.quickReplies.get(home.me.userId);
    }
}
