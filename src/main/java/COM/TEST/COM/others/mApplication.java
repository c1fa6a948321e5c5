/*
 * At app start, initializes the Audience Network SDK when mData.Network_Checker finds a
 * connection; otherwise it shows a "No Internet" toast and skips initialization.
 */
package COM.TEST.COM.others;

import android.app.Application;
import android.widget.Toast;

import com.facebook.ads.AudienceNetworkAds;

public class mApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        if (mData.Network_Checker(getApplicationContext())) {
            AudienceNetworkAds.initialize(getApplicationContext());
        }else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }

    }
}
