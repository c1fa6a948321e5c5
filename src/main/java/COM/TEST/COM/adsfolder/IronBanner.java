/*
 * Creates an IronSource banner, adds it to a caller's FrameLayout and starts loading it, using a
 * placement id read from the app's private preferences. The banner is kept in a static field that
 * all instances share, so each framelayout call replaces the previous reference. banner_listener
 * reads that field, so it only works after createBanner has run.
 */
package COM.TEST.COM.adsfolder;

import COM.TEST.COM.others.mData;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Attaches an IronSource banner to a FrameLayout. Each create call makes a new instance bound to
 * one activity.
 */
public class IronBanner {

    /**
     * Stays null until framelayout runs, and is overwritten by every later call on any instance.
     */
    public static IronSourceBannerLayout banner;
    private final Activity activity;
    public IronBanner(Activity activity){this.activity =activity;}

    public static IronBanner create(Activity activity){
        return new IronBanner(activity);
    }
    public void framelayout(FrameLayout layout){

        SharedPreferences pref  = activity.getSharedPreferences(mData.shared_pref__name,Context.MODE_PRIVATE);
        // Falls back to "0000" when the key is unset, and that value is still passed to loadBanner
        // as the placement name.
        String str_bannerID = pref.getString(mData.string_iron_banner_id,"0000");
        banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        layout.addView(banner);
        // The listener is attached before loadBanner, so it is already in place when the load
        // reports its result.
        banner_listener();
        IronSource.loadBanner(banner,str_bannerID);

    }

    // listener//
    private void banner_listener(){
        // Every callback only logs through mData.mlogger; a successful load also logs the
        // activity's class name.
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                mData.mlogger("banner__ loaded "+activity.getLocalClassName());
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                mData.mlogger("banner__ failed "+ironSourceError.getErrorMessage());
            }

            @Override
            public void onBannerAdClicked() {
                mData.mlogger("banner__ click");
            }

            @Override
            public void onBannerAdScreenPresented() {
                mData.mlogger("banner__ loaded");
            }

            @Override
            public void onBannerAdScreenDismissed() {
                mData.mlogger("banner__ ad screen Dismissed");
            }

            @Override
            public void onBannerAdLeftApplication() {
                mData.mlogger("banner__ left");
            }
        });
    }
}
