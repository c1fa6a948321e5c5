/*
 * Chooses how ads are shown from the stored ads mode and sends the user to one of four web-view
 * activities. The banner and interstitial paths use the IronSource classes only when the mode
 * equals mData.mIron; otherwise display_interstitial goes straight to navigation. The target
 * screen is a string that activity_code saves and gotoNextActivity reads back from the same
 * preference file and key. For navigation to open anything, activity_code must therefore run
 * before it.
 */
package COM.TEST.COM.adsfolder;

import COM.TEST.COM.R;
import COM.TEST.COM.others.mData;
import COM.TEST.COM.webview1;
import COM.TEST.COM.webview2;
import COM.TEST.COM.webview3;
import COM.TEST.COM.webview4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.Toast;

public class adsUtils {

    public static void display_banner_normal(Activity activity){
        SharedPreferences pref  = activity.getSharedPreferences(mData.shared_pref__name, Context.MODE_PRIVATE);
        String get_ads_mode = pref.getString(mData.string_activeads, "0000");
    }
    public static void display_banner_iron(Activity activity){
        SharedPreferences pref  = activity.getSharedPreferences(mData.shared_pref__name, Context.MODE_PRIVATE);
        String get_ads_mode = pref.getString(mData.string_activeads, "0000");

        if (mData.Network_Checker(activity)) {
            if (get_ads_mode.equals(mData.mIron)) {
                // The current activity's layout must contain a FrameLayout with id AdFramebanner
                // to receive the banner.
                FrameLayout frameLayout = activity.findViewById(R.id.AdFramebanner);
                IronBanner.create(activity).framelayout(frameLayout);

            }
        }
    }
    public static void display_interstitial(Activity activity){
        SharedPreferences pref  = activity.getSharedPreferences(mData.shared_pref__name, Context.MODE_PRIVATE);
        String get_ads_mode = pref.getString(mData.string_activeads, "0000");
        if (get_ads_mode.equals(mData.mIron )) {
            IronInterstitals.show_IronAds(activity);
        }else {
            gotoNextActivity(activity);
        }
    }
    /**
     * gotoNextActivity compares the saved target against these values, so activity_code should be
     * given one of them.
     */
    public static String to__act_1 = "to__act_1_x";
    public static String to__act_2 = "to__act_2_x";
    public static String to__act_3 = "to__act_3_x";
    public static String to__act_4 = "to__act_4_x";
    public static void gotoNextActivity(Activity activity) {
        // This preference file is separate from mData.shared_pref__name.
        SharedPreferences prefs = activity.getSharedPreferences("shared_pref_file_name", Context.MODE_PRIVATE);
        // Returns "default" when nothing is saved, which matches none of the four values. In that
        // case only the toast and the log run, and no activity starts.
        String target = prefs.getString("x_valuex_value", "default");
        Toast.makeText(activity, "Loading...", Toast.LENGTH_SHORT).show();
        // The target is read before posting, and the activity starts 500 ms after the toast.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (target.equals(to__act_1)) {
                activity.startActivity(new Intent(activity, webview1.class));
            } else if (target.equals(to__act_2)) {
                activity.startActivity(new Intent(activity, webview2.class));
            } else if (target.equals(to__act_3)) {
                activity.startActivity(new Intent(activity, webview3.class));
            } else if (target.equals(to__act_4)) {
                activity.startActivity(new Intent(activity, webview4.class));
            }
            mData.mlogger("----------> "+target);



        }, 500);
    }
    public static void activity_code(Activity activity, String value) {
        SharedPreferences prefs = activity.getSharedPreferences("shared_pref_file_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("x_valuex_value", value);
        // apply updates the in-memory preferences at once, so a gotoNextActivity call right after
        // this already sees the new value.
        editor.apply();
    }

}
