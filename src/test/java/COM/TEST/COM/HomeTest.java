/*
 * Robolectric tests for Home and the pages it opens. open stores the ad mode and rating in the
 * shared preferences before building Home, so they are in place from its first lifecycle call.
 * Tests click buttons, advance the main looper's clock with Host.runFor to pass Home's delays, and
 * turn each started intent into the next screen with Host.follow. Toasts, dialogs, vibration and
 * started intents are read back through Robolectric shadows, and whether a banner is shown is read
 * as the child count of the banner container.
 */
package COM.TEST.COM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import COM.TEST.COM.adsfolder.IronBanner;
import COM.TEST.COM.adsfolder.adsUtils;
import COM.TEST.COM.others.mData;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** Jobs 3 to 7: Home, its buttons, the rating prompt, the banners and the pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Ordered so that BUTTONS[n - 1] opens the page class webview<n> checked in the loop test.
     */
    private static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};

    /** Stores the settings as splash stores them, then opens Home. */
    private static ActivityController<Home> open(String mode, String rating) {
        // apply() updates the in-memory preferences at once, so Home sees the values even though
        // the disk write is asynchronous.
        Host.app().getSharedPreferences(mData.shared_pref__name, Context.MODE_PRIVATE).edit()
                .putString(mData.string_activeads, mode).putString(mData.string_rating, rating).apply();
        // setup() runs create, start and resume, so Home is fully shown when returned.
        return Robolectric.buildActivity(Home.class).setup();
    }

    private static Home home(String mode, String rating) {
        return open(mode, rating).get();
    }

    private static FrameLayout banners(Activity activity) {
        return activity.findViewById(R.id.AdFramebanner);
    }

    private static AlertDialog prompt() {
        // getLatestDialog keeps returning the last dialog after it is dismissed, and a
        // ProgressDialog is not an androidx AlertDialog, so both checks are needed to get null
        // when no prompt is up.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    @Test
    public void buttonInOtherModeVibratesRecordsTheTargetAndOpensItsPageAfter500ms() throws Exception {
        Home home = home("none", "no");
        home.findViewById(R.id.button2).performClick();
        assertEquals(40, shadowOf((Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // Reads the preferences file and key by their literal names; the clicked button stores its
        // target there.
        assertEquals(adsUtils.to__act_2, home.getSharedPreferences("shared_pref_file_name", Context.MODE_PRIVATE)
                .getString("x_valuex_value", null));
        assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // 499 then 1 brackets the 500 ms delay: nothing is started one millisecond early, and the
        // page is started at exactly 500.
        Host.runFor(499);
        assertNull(shadowOf(home).getNextStartedActivity());
        Host.runFor(1);
        assertTrue(Host.follow(home) instanceof webview2);
    }

    @Test
    public void buttonInIronsourceModeShowsTheInterstitialAfter2000msThenOpensItsPage() throws Exception {
        Home home = home("ironsource", "no");
        home.findViewById(R.id.button3).performClick();
        // In this mode the banner is detached as soon as a button is clicked.
        assertEquals(0, banners(home).getChildCount());
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals("Loading Please Wait...", shadowOf(wait).getMessage());
        Host.runFor(1999);
        assertTrue(wait.isShowing());
        // The dialog goes at 2000 ms; IronSource.showInterstitial fires its close at once, so the
        // close log is already there.
        Host.runFor(1);
        assertFalse(wait.isShowing());
        assertTrue(ShadowLog.getLogsForTag("xdxd_").stream().anyMatch(l -> l.msg.equals("Interstitial closed")));
        // The page follows 500 ms after the close, here webview3 for button3.
        Host.runFor(500);
        assertTrue(Host.follow(home) instanceof webview3);
    }

    @Test
    public void ratingPromptRateUsOpensTheMarketAndNotNowClosesIt() {
        Home home = home("none", "yes");
        AlertDialog dialog = prompt();
        assertEquals("Rate Our App", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals("Thank You", ShadowToast.getTextOfLatestToast());
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("market://details?id=com.kaic.eer"), view.getData());

        // A second Home in the same test; prompt() now returns this Home's newer dialog.
        home("none", "yes");
        prompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertNull(prompt());
    }

    @Test
    public void rateUsFallsBackToTheWebPageWhenNothingHandlesMarket() {
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.kaic.eer");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        // Only the web URL resolves, and checkActivities(true) makes startActivity throw
        // ActivityNotFoundException for the market URI, which drives Home onto its fallback.
        shadowOf(Host.app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(Host.app()).checkActivities(true);
        Home home = home("none", "yes");
        prompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(web, shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void promptAndAdsNeedANetworkAndThePromptNeedsRatingExactlyYes() {
        // The rating check is case-sensitive: Yes shows no prompt.
        home("none", "Yes");
        assertNull(prompt());
        // Offline, neither the prompt nor the banner appears, even with rating yes and ironsource
        // mode.
        Host.offline();
        Home home = home("ironsource", "yes");
        assertNull(prompt());
        assertEquals(0, banners(home).getChildCount());
    }

    @Test
    public void bannerShowsOnEveryResumeAndGoesOnPauseAndOnBack() {
        ActivityController<Home> home = open("ironsource", "no");
        assertEquals(1, banners(home.get()).getChildCount());
        // The same IronBanner.banner view is reused: Home's pause detaches it and webview1
        // attaches it again.
        assertSame(IronBanner.banner, banners(home.get()).getChildAt(0));
        home.pause();
        assertEquals(0, banners(home.get()).getChildCount());
        home.resume();
        assertEquals(1, banners(home.get()).getChildCount());
        home.pause();
        webview1 page = Robolectric.buildActivity(webview1.class).setup().get();
        assertSame(IronBanner.banner, banners(page).getChildAt(0));
        // Back on a page detaches the banner and finishes the page.
        page.onBackPressed();
        assertEquals(0, banners(page).getChildCount());
        assertTrue(page.isFinishing());
    }

    @Test
    public void secondBackWithin2000msExits() {
        Home home = home("none", "no");
        home.onBackPressed();
        assertEquals("Press once again to exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // Turns System.exit into a SecurityException so the test's JVM survives and the status can
        // be checked; the empty checkPermission lets every other check pass, including removing
        // this manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            home.onBackPressed();
            fail("no exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally so later tests run without this manager.
            System.setSecurityManager(null);
        }
        // finish ran before the exit call, since nothing after exit runs once it throws.
        assertTrue(home.isFinishing());
    }

    @Test
    public void eachButtonOpensItsPageWhichLoadsItsBundledStep() throws Exception {
        Home home = home("none", "no");
        for (int n = 1; n <= 4; n++) {
            home.findViewById(BUTTONS[n - 1]).performClick();
            Host.runFor(500);
            Activity page = Host.follow(home);
            assertEquals("webview" + n, page.getClass().getSimpleName());
            // Every page's WebView has the id webview1, so one lookup serves all four.
            String url = shadowOf((WebView) page.findViewById(R.id.webview1)).getLastLoadedUrl();
            assertEquals("file:///android_asset/step" + n + ".html", url);
            // Opening the asset throws if the bundled file is missing, which fails the test.
            page.getAssets().open("step" + n + ".html").close();
            page.onBackPressed();
            assertTrue(page.isFinishing());
        }
    }
}
