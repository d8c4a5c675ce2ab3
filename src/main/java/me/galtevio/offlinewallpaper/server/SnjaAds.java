/*
 * Places banner ads into a view container and shows a full-screen interstitial ad no more than
 * once per interval. The constructor sets up a preferences store, resets the timer to a fixed past
 * date and starts the Google Mobile Ads SDK, which preloads one interstitial. show() checks the
 * elapsed time against a timestamp held in a field and copied to preferences. When enough time has
 * passed, it shows the loaded ad and requests the next one. banner() does not use that timer.
 */
package me.galtevio.offlinewallpaper.server;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Date;

public class SnjaAds {
    Context context;
    private long last_showing;
    /**
     * Measured in seconds; show() converts the millisecond difference to seconds before comparing.
     */
    private int INTERVAL;

    SharedPreferences sp;

    public SnjaAds(Context context) {
        this.context = context;
        sp = context.getSharedPreferences("adstimer", Context.MODE_PRIVATE);
        restart();
    }

    private void restart() {
        last_showing = sp.getLong("ads", new Date().getTime());

        INTERVAL = 30;
        // Start from a past date so the first show() passes the interval check
        last_showing = new Date("01/01/2018").getTime();

        // Saves the reset timestamp, so the stored value always matches the field after a reset or
        // a show.
        sp.edit().putLong("ads", last_showing).apply();

        MobileAds.initialize(context);
        if (!"ca-app-pub-0000000000000000/0000000000".trim().isEmpty()) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        if (!"".trim().isEmpty()) {
            StartAppSDK.init((Activity) context, "");
        }
    }

    public void banner(ViewGroup v) {
        banner(v, AdSize.SMART_BANNER);
    }
    public void banner(final ViewGroup v, AdSize size) {
        if ("ca-app-pub-0000000000000000/1111111111".trim().isEmpty())
            return;

        // Clearing the container first means repeated calls leave only one banner in it.
        v.removeAllViews();
        AdView ad = new AdView(context);
        ad.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        ad.setAdSize(size);
        v.addView(ad);
        ad.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Removing the failed AdView lets the container collapse instead of holding empty
                // space.
                v.removeAllViews();
            }
        });
        ad.loadAd(new AdRequest.Builder().build());
    }


    InterstitialAd interstitialAd;

    public void show() {
        Date now = new Date();

        // Integer division truncates, so with INTERVAL 30 a gap of 30.9 seconds gives 30 and is
        // rejected, while 31 seconds passes.
        long diff = (now.getTime() - last_showing) / 1000;
        if (diff > INTERVAL) {
            // The timestamp moves forward even when nothing is loaded, so a failed attempt still
            // starts a new wait.
            last_showing = now.getTime();

            sp.edit().putLong("ads", last_showing).apply();

            boolean try_startapp = true;

            if (!"ca-app-pub-0000000000000000/0000000000".trim().isEmpty()) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    try_startapp = false;
                }
                // A new load is requested after every attempt that passes the interval, whether or
                // not an ad was shown.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            if (!"".trim().isEmpty() && try_startapp) {
                StartAppAd.showAd(context);
            }
        }
    }
}
