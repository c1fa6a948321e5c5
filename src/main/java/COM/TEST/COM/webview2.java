/*
 * Displays the local asset step2.html in the WebView of the shared activity_webview1 layout. It
 * calls display_banner_normal on creation and display_banner_iron on each resume. Back destroys
 * the banner when Home.mActiveAds equals mData.mIron, then finishes.
 */
package COM.TEST.COM;

import COM.TEST.COM.adsfolder.IronBanner;
import COM.TEST.COM.adsfolder.adsUtils;
import COM.TEST.COM.others.mData;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;

public class webview2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview1);

        WebView webview = findViewById(R.id.webview1);

        webview.loadUrl("file:///android_asset/step2.html");

        adsUtils.display_banner_normal(webview2.this);

    }

    /**
     * Depends on Home having set the static mActiveAds earlier in the same process.
     */
    private void killer_banner(){
        if (Home.mActiveAds.equals(mData.mIron)){ IronSource.destroyBanner(IronBanner.banner); }
    }


    @Override
    protected void onResume() {
        super.onResume();
        adsUtils.display_banner_iron(webview2.this);
    }


    @Override
    public void onBackPressed() {
        killer_banner(); finish();
    }
}
