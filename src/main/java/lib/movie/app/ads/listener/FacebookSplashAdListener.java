/*
 * Drives the splash's Facebook interstitial. The ad is shown as soon as it loads, and MainActivity
 * opens when it is dismissed or on an error.
 */
package lib.movie.app.ads.listener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.zenmeren.app.application.activity.ActivitySplash;

/**
 * The splash's Facebook interstitial: shown once loaded; when it is dismissed or fails, MainActivity
 * opens.
 */
public class FacebookSplashAdListener implements InterstitialAdListener {
    public final ActivitySplash splash;

    public FacebookSplashAdListener(ActivitySplash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is shown at once, so the splash stays on screen until the ad is dismissed or an
        // error arrives.
        splash.facebookInterstitial.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        ActivitySplash.openMainActivity(splash);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        ActivitySplash.openMainActivity(splash);
    }

    /**
     * The remaining callbacks need no action; only dismissal and error move the splash on.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
