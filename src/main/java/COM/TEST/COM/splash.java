/*
 * Launch screen that, when mData.Network_Checker returns true, reads ad settings and the rating
 * flag once from the Firebase Realtime Database node "data". It copies them into the shared
 * preferences that Home reads. Whether the read succeeds or is cancelled, load___sdk then decides
 * from the stored values whether to initialise IronSource, and it schedules Home on the
 * main-thread handler. When Network_Checker returns false, the screen only shows a toast and never
 * moves on.
 */
package COM.TEST.COM;

import COM.TEST.COM.others.mData;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ironsource.mediationsdk.IronSource;

import java.util.Objects;

public class splash extends Activity {

    DatabaseReference databaseReference;
    // Holds the delayed start of Home, so that leaving this screen cancels it.
    private final Handler handler = new Handler(Looper.getMainLooper());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash__activity);

        if (mData.Network_Checker(getApplicationContext())){
            load__data();
        }else{
            Toast.makeText(this, "No Internet :/", Toast.LENGTH_LONG).show();
        }

    }




    private void load__data() {
        // A single-value listener receives one snapshot and then detaches, so later server changes
        // do not rewrite the preferences during this run.
        databaseReference = FirebaseDatabase.getInstance().getReference().child("data");
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A missing child gives null, and putString with null removes the stored value,
                // so its readers fall back to their defaults.
                String show_network = Objects.toString(snapshot.child("Show__Network").getValue(), null);
                String app_key = Objects.toString(snapshot.child("IronSource_App_Key").getValue(), null);
                String banner_id = Objects.toString(snapshot.child("IronSource_banner").getValue(), null);
                String interstitial_id = Objects.toString(snapshot.child("IronSource_interstitial").getValue(), null);
                String rating = Objects.toString(snapshot.child("rating").getValue(), null);

                SharedPreferences.Editor editor = getSharedPreferences(mData.shared_pref__name, MODE_PRIVATE).edit();
                editor.putString(mData.string_activeads, show_network);
                editor.putString(mData.string_iron_app_id, app_key);
                editor.putString(mData.string_iron_banner_id, banner_id);
                editor.putString(mData.string_iron_interstitial_id, interstitial_id);
                editor.putString(mData.string_rating, rating);


                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so load___sdk below already reads the new values.
                editor.apply();

                mData.mlogger("firebase completed");

                load___sdk();




            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                mData.mlogger("firebase cancel");
                // On cancellation the preferences keep whatever an earlier launch stored, and
                // start-up continues with those values.
                load___sdk();
            }

        });


    }


    @Override
    protected void onDestroy() {
        // Removes a pending start__app so Home is not launched after this screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /// start main activity

    private void start__app() {
        startActivity(new Intent(getApplicationContext(), Home.class));
        // Finishing takes the splash off the back stack, so pressing back in Home does not return
        // here.
        finish();
    }



    private void load___sdk() {

        SharedPreferences prefs = getSharedPreferences(mData.shared_pref__name, MODE_PRIVATE);
        String Show_Network = prefs.getString(mData.string_activeads, "0000");
        String app_key = prefs.getString(mData.string_iron_app_id, "0000");

        // Only a value equal to mData.mIron triggers SDK setup with the interstitial and banner
        // units; any other value, including a missing key, takes the else path.
        if(Show_Network.equals(mData.mIron)){
            IronSource.init(splash.this, app_key, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER);
            // Home starts 8000 ms after initialising, against 4000 ms on the other path.
            handler.postDelayed(this::start__app, 8000);
        }else{
            handler.postDelayed(this::start__app, 4000);
        }
    }


}
