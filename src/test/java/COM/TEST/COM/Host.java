package COM.TEST.COM;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;

/**
 * The host's part, as a device and its launcher do it: the network, the database, the launch.
 */
final class Host {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void offline() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo network : manager.getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }

    /** Points the database stand-in at a folder of JSON files. */
    static void database(File folder) {
        System.setProperty("firebase.database.url", folder.toURI().toString());
    }

    /** Starts splash as the launcher does. */
    static splash launch() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(splash.class, launcher).setup().get();
    }

    /** Runs the main looper until splash has its answer from the database. */
    static void awaitRead() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            if (ShadowLog.getLogsForTag("xdxd_").stream().anyMatch(l -> l.msg.startsWith("firebase"))) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no answer from the database");
    }

    /** Runs what is due on the main looper now. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the screen that the activity asked for, if any, as the system does. */
    static Activity follow(Activity from) throws ReflectiveOperationException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}
