/*
 * Robolectric tests of SnjaAds running on the stubbed ad SDKs, where an interstitial load only
 * completes when the main looper is idled. Each test builds a fresh SnjaAds from the application
 * context and reads its last-show time back from the "adstimer" preferences.
 */
package me.galtevio.offlinewallpaper.server;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnjaAdsTest {
    Context context = RuntimeEnvironment.getApplication();
    SnjaAds ads = new SnjaAds(context);

    /**
     * Gives 0 when nothing has been stored under "ads".
     */
    long stored() {
        return context.getSharedPreferences("adstimer", Context.MODE_PRIVATE).getLong("ads", 0);
    }

    @Test
    public void createStartsTimerAndLoadsInterstitial() {
        assertFalse(ads.interstitialAd.isLoaded());
        assertEquals(new Date("01/01/2018").getTime(), stored());
        // Runs the load the stub posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ads.interstitialAd.isLoaded());
    }

    @Test
    public void bannerReplacesEarlierOneAndGoesOnFailure() {
        FrameLayout container = new FrameLayout(context);
        ads.banner(container);
        ads.banner(container, AdSize.SMART_BANNER);
        // The second call must drop the first banner before adding its own.
        assertEquals(1, container.getChildCount());
        ((AdView) container.getChildAt(0)).getAdListener().onAdFailedToLoad(3);
        // The failure callback takes the banner out of its container.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void showUsesAdOnceWithinInterval() {
        shadowOf(Looper.getMainLooper()).idle();
        ads.show();
        assertFalse(ads.interstitialAd.isLoaded());
        long shown = stored();
        shadowOf(Looper.getMainLooper()).idle();
        // show() stamps the current time, give or take a few seconds.
        assertTrue(shown >= System.currentTimeMillis() - 5000);
        // A second show() within the interval leaves the reloaded ad unused and the stamp
        // unchanged.
        ads.show();
        assertTrue(ads.interstitialAd.isLoaded());
        assertEquals(shown, stored());
    }
}
