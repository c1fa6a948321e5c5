/*
 * Robolectric tests for the application's start and splash. database writes data.json into a fresh
 * temporary folder and points the database URL property at it; Host.launch then starts splash, and
 * Host.awaitRead runs the main looper until the read, done on another thread, is reported in the
 * log. Tests then check what splash stored in the shared preferences and how long it waits before
 * opening Home.
 */
package COM.TEST.COM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import COM.TEST.COM.others.mData;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Jobs 1 and 2: the application's start and splash. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private void database(String mode) throws Exception {
        // Five children with the given mode; rating is always yes, so only the mode varies between
        // tests.
        Files.writeString(new File(folder.getRoot(), "data.json").toPath(), "{\"Show__Network\": \"" + mode + "\","
                + " \"IronSource_App_Key\": \"key1\", \"IronSource_banner\": \"ban1\","
                + " \"IronSource_interstitial\": \"int1\", \"rating\": \"yes\"}");
        // Must run before launch, because the database reads the URL property each time a
        // reference is taken.
        Host.database(folder.getRoot());
    }

    private static SharedPreferences prefs() {
        return Host.app().getSharedPreferences(mData.shared_pref__name, Context.MODE_PRIVATE);
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    /** Asserts that splash stays until the delay has passed, then opens Home. */
    private static void opensHomeAfter(splash splash, long millis) throws Exception {
        // Bracketing by one millisecond checks the exact delay; splash also finishes itself when
        // it opens Home.
        Host.runFor(millis - 1);
        assertNull(shadowOf(splash).getNextStartedActivity());
        Host.runFor(1);
        assertTrue(Host.follow(splash) instanceof Home);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void applicationStartInitialisesAudienceNetworkOnlineAndToastsOffline() {
        // Robolectric already ran the application's onCreate for this test while the network was
        // connected.
        assertTrue(logged("AudienceNetworkAds", "initialised"));
        // Cleared so the check below sees only the second, offline start.
        ShadowLog.clear();
        Host.offline();
        Host.app().onCreate();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertFalse(logged("AudienceNetworkAds", "initialised"));
    }

    @Test
    public void ironsourceModeStoresTheValuesInitialisesIronSourceAndOpensHomeAfter8000ms() throws Exception {
        database("ironsource");
        splash splash = Host.launch();
        Host.awaitRead();
        assertEquals("ironsource", prefs().getString(mData.string_activeads, null));
        assertEquals("key1", prefs().getString(mData.string_iron_app_id, null));
        assertEquals("ban1", prefs().getString(mData.string_iron_banner_id, null));
        assertEquals("int1", prefs().getString(mData.string_iron_interstitial_id, null));
        assertEquals("yes", prefs().getString(mData.string_rating, null));
        // IronSource.init logs init with the key, so this proves the key read from the database
        // reached init.
        assertTrue(logged("IronSource", "init key1"));
        // 8000 ms in ironsource mode, against 4000 ms in the other modes.
        opensHomeAfter(splash, 8000);
    }

    @Test
    public void otherModeOpensHomeAfter4000msWithoutIronSource() throws Exception {
        database("none");
        splash splash = Host.launch();
        Host.awaitRead();
        assertEquals("none", prefs().getString(mData.string_activeads, null));
        assertFalse(logged("IronSource", "init"));
        opensHomeAfter(splash, 4000);
    }

    @Test
    public void missingChildrenFallBackToTheDefaultsAndHomeStillOpens() throws Exception {
        // Seeded with commit, which writes synchronously; its removal below shows that a missing
        // child clears the key rather than leaving the old value.
        prefs().edit().putString(mData.string_rating, "yes").commit();
        Files.writeString(new File(folder.getRoot(), "data.json").toPath(), "{\"Show__Network\": \"none\"}");
        Host.database(folder.getRoot());
        splash splash = Host.launch();
        Host.awaitRead();
        assertEquals("none", prefs().getString(mData.string_activeads, null));
        assertFalse(prefs().contains(mData.string_rating));
        opensHomeAfter(splash, 4000);
    }

    @Test
    public void failedReadOpensHomeAfter4000msOnTheDefaults() throws Exception {
        // No data.json is written, so the read fails and splash gets onCancelled, logged as
        // firebase cancel.
        Host.database(folder.getRoot());
        splash splash = Host.launch();
        Host.awaitRead();
        assertTrue(logged("xdxd_", "firebase cancel"));
        assertFalse(prefs().contains(mData.string_activeads));
        opensHomeAfter(splash, 4000);
    }

    @Test
    public void offlineSplashToastsAndStays() {
        Host.offline();
        splash splash = Host.launch();
        // 10000 ms passes both delays, so the absent intent shows splash does not move on while
        // offline within that time.
        Host.runFor(10000);
        assertEquals("No Internet :/", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
