/*
 * Holds shared preference names and keys used by the ad code, the mode value that selects
 * IronSource, and helpers for connectivity checks, a short vibration and error-level logging.
 * Callers read these keys from the file named by shared_pref__name and use "0000" as the default.
 * Because a stored mode is compared with mIron by exact match, that default never enables
 * IronSource. The fields are static and non-final, so any reassignment changes where later lookups
 * read.
 */
package COM.TEST.COM.others;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

public abstract class mData {

    public static String shared_pref__name        = "x_shared_pref__name"; // -----------------------> shared preference name

    public static String string_activeads                 = "x_string_activeads"; // -----------> Active ADs name
    public static String string_iron_banner_id            = "x_strIronSource_banner";
    public static String string_iron_interstitial_id      = "x_strIronSource_interstitial";
    public static String string_iron_app_id               = "x_strIronSource_App_Key";

    /**
     * Compared with equals, which is case-sensitive, so "IronSource" would not match.
     */
    public static String mIron   = "ironsource";



    public static String string_rating     = "x_string_rating";

//============================================================================================================================
//============================================================================================================================

    // true when a WIFI or MOBILE network is connected
    public static boolean Network_Checker(Context context) {

        // Both flags start false, so an empty network list returns false.
        boolean have_WIFI = false;
        boolean have_MOBILE = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only entries whose type name is WIFI or MOBILE count. For example, a device on ethernet
        // alone, with Wi-Fi and mobile disconnected, returns false.
        NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
        for (NetworkInfo info : networkInfo) {
            // Type names match regardless of case, and an entry counts only when it is connected.
            if (info.getTypeName().equalsIgnoreCase("WIFI"))
                if (info.isConnected())
                    have_WIFI = true;
            if (info.getTypeName().equalsIgnoreCase("MOBILE"))
                if (info.isConnected())
                    have_MOBILE = true;
        }
        return have_WIFI || have_MOBILE;

    }

//============================================================================================================================
//============================================================================================================================


    public static void vibrat_app(Activity activity) {
        // Vibrates for 40 ms, at the default amplitude from API 26, if the device has a vibrator.
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (v.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(40);
            }

        }

    }





//============================================================================================================================
//============================================================================================================================
    public static void mlogger(String  string){ Log.e("xdxd_",""+string); }

//============================================================================================================================
//============================================================================================================================
}
