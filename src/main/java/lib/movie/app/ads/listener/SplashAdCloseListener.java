/*
 * Decides, through the callbacks of the splash's AdMob interstitial, when MainActivity opens.
 */
package lib.movie.app.ads.listener;

import com.google.android.gms.ads.AdListener;
import com.zenmeren.app.application.activity.ActivitySplash;

/**
 * The splash's AdMob interstitial: shown once loaded; when it closes or fails, MainActivity opens.
 */
public class SplashAdCloseListener extends AdListener {
    public final ActivitySplash splash;

    public SplashAdCloseListener(ActivitySplash splash) {
        this.splash = splash;
    }

    @Override
    public void d() {
        splash.admobInterstitial.a();
    }

    /**
     * Both this override and a(int) open MainActivity through ActivitySplash.openMainActivity, so
     * either callback ends the splash.
     */
    @Override
    public void a() {
        ActivitySplash.openMainActivity(splash);
    }

    @Override
    public void a(int errorCode) {
        ActivitySplash.openMainActivity(splash);
    }
}
