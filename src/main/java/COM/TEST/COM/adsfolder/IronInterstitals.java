/*
 * Loads and shows IronSource interstitials, then moves on to the next screen once an ad closes,
 * fails to show, or was not ready in time. load_IronAds requests an ad only when the stored ads
 * mode is IronSource and a network is up, then registers a listener tied to the given activity.
 * show_IronAds waits two seconds behind a non-cancelable dialog and then either shows the ad or
 * reloads and navigates. Navigation after a shown ad runs from the activity that was passed to
 * load_IronAds, not from the one passed to show_IronAds.
 */
package COM.TEST.COM.adsfolder;

import COM.TEST.COM.others.mData;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronInterstitals {


    public static void load_IronAds(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(mData.shared_pref__name, Context.MODE_PRIVATE);

        // The "0000" default never equals mData.mIron, so with no stored mode nothing loads and no
        // listener is registered.
        String get_ads_mode = pref.getString(mData.string_activeads, "0000");
        if (get_ads_mode.equals(mData.mIron) && mData.Network_Checker(activity)) {

            if (IronSource.isInterstitialReady()) {
                mData.mlogger("Interstitial already loaded");
            } else {
                IronSource.loadInterstitial();
            }
            // The listener is registered again on every qualifying call, even when an ad is
            // already ready.
            inter__listener(activity);
        }
    }

    public static void show_IronAds(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(mData.shared_pref__name, Context.MODE_PRIVATE);
        String str_interstitialID = pref.getString(mData.string_iron_interstitial_id, "0000");

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Runs 2000 ms later on the main thread and dismisses the dialog in both branches. If no
        // ad is ready, it starts a load for the next attempt and continues straight away.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            progressDialog.dismiss();
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial(str_interstitialID);
            } else {
                load_IronAds(activity);
                adsUtils.gotoNextActivity(activity);
                mData.mlogger("IronSource Interstitial loading...");
            }
        }, 2000);
    }



    static void inter__listener(Activity activity) {
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                mData.mlogger("Interstitial ready");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                mData.mlogger("Interstitial error " + ironSourceError.getErrorMessage());
            }

            @Override
            public void onInterstitialAdOpened() {
                mData.mlogger("Interstitial open");
            }

            @Override
            public void onInterstitialAdClosed() {
                mData.mlogger("Interstitial closed");
                // Reloads first so a later show_IronAds call can find a ready ad, then navigates.
                load_IronAds(activity);
                adsUtils.gotoNextActivity(activity);
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                mData.mlogger("Interstitial show fail"+ironSourceError.getErrorMessage());
                // A failed show navigates without starting a reload.
                adsUtils.gotoNextActivity(activity);
            }

            @Override
            public void onInterstitialAdClicked() {
                mData.mlogger("Interstitial clicked");
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                mData.mlogger("Interstitial Show Succeeded");
            }
        });
    }


}
