/*
 * Main menu screen with four buttons. Each button vibrates, passes its own target code to
 * adsUtils.activity_code, removes the IronSource banner and then calls
 * adsUtils.display_interstitial. On creation it reads the ad network choice and the rating flag
 * from the shared preferences that the splash screen fills. The rating dialog, interstitial
 * loading and the first banner happen only when mData.Network_Checker returns true. The network
 * choice is kept in the static mActiveAds, which the webview screens also read. A second back
 * press within two seconds ends the process.
 */
package COM.TEST.COM;

import COM.TEST.COM.adsfolder.IronBanner;
import COM.TEST.COM.adsfolder.IronInterstitals;
import COM.TEST.COM.adsfolder.adsUtils;
import COM.TEST.COM.others.mData;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;

public class Home extends AppCompatActivity {

    /**
     * Window in milliseconds within which a second back press must follow the first to exit.
     */
    private static final int TIME_DELAY = 2000;
    /**
     * Time of the last back press; being static it starts at 0, so the very first press can never
     * exit.
     */
    private static long back_pressed;
    /**
     * Set in onCreate and compared against mData.mIron by every killer_banner, including those in
     * the webview screens.
     */
    public static String mActiveAds ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);




        SharedPreferences shared_Pref = getSharedPreferences(mData.shared_pref__name, MODE_PRIVATE);

        mActiveAds = shared_Pref.getString(mData.string_activeads, "0000");
        String rating = shared_Pref.getString(mData.string_rating,"0000");

        Button button1 = findViewById(R.id.button1);
        Button button2 = findViewById(R.id.button2);
        Button button3 = findViewById(R.id.button3);
        Button button4 = findViewById(R.id.button4);


        // When Network_Checker returns false, the rating prompt and ad loading are skipped, but
        // the buttons below are still wired.
        if(mData.Network_Checker(getApplicationContext())){
            // The dialog appears on every creation of this screen while the stored flag is exactly
            // "yes"; any other value, including the default, skips it.
            if (rating.equals("yes")){
                alertDialog();
            }
            initialise_ads();
            adsUtils.display_banner_normal(Home.this);
        }


        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mData.vibrat_app(Home.this);

                adsUtils.activity_code(Home.this,adsUtils.to__act_1);

                // The banner is removed before the interstitial call, and all four handlers keep
                // this same order, differing only in the code passed to activity_code.
                killer_banner();
                adsUtils.display_interstitial(Home.this);

            }
        });


        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mData.vibrat_app(Home. this);

                adsUtils.activity_code(Home.this,adsUtils.to__act_2);

                killer_banner();
                adsUtils.display_interstitial(Home.this);


            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mData.vibrat_app(Home.this);

                adsUtils.activity_code(Home.this,adsUtils.to__act_3);

                killer_banner();
                adsUtils.display_interstitial(Home.this);


            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mData.vibrat_app(Home.this);

                adsUtils.activity_code(Home.this,adsUtils.to__act_4);

                killer_banner();
                adsUtils.display_interstitial(Home.this);


            }
        });


    }

    private void alertDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Please Rate Our App To Help Us Give You The Best ");
        alert.setTitle("Rate Our App");
        alert.setPositiveButton("Rate Us", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(getApplicationContext(), "Thank You", Toast.LENGTH_LONG).show();

                try {
                    // Opens the store app's page for this package; if nothing handles the market
                    // scheme, the exception sends the user to the web store page instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }

            }
        });

        // No action is needed, since a button click already dismisses an AlertDialog.
        alert.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // close dialog
            }
        });
        alert.create().show();

    }


    private void initialise_ads() {
        SharedPreferences shared_Pref = getSharedPreferences(mData.shared_pref__name, MODE_PRIVATE);
        // Reads the same key as onCreate but with a different default; interstitials load only
        // when the stored value equals mData.mIron.
        String Show_Network = shared_Pref.getString(mData.string_activeads, "COM");
        if (Show_Network.equals(mData.mIron)){
            IronInterstitals.load_IronAds(Home.this);
        }
    }

    private void killer_banner(){
        if (mActiveAds.equals(mData.mIron)){ IronSource.destroyBanner(IronBanner.banner); }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, after onPause has destroyed the banner.
        adsUtils.display_banner_iron(Home.this);
    }


    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms stores 10000; a press at 11500 gives 12000 > 11500 and
        // exits, while a press at 12500 only shows the toast.
        if (back_pressed + TIME_DELAY > System.currentTimeMillis()) {
            killer_banner();
            // System.exit ends the whole process right after finishing, so the timestamp update
            // below is not reached on this path.
            finish(); System.exit(0);
        } else {
            Toast.makeText(getBaseContext(), "Press once again to exit!", Toast.LENGTH_SHORT).show();
        }
        // Each press that does not exit restarts the two-second window from now.
        back_pressed = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner is torn down whenever this screen leaves the foreground, including when a
        // button opens another screen.
        killer_banner();
    }
}
