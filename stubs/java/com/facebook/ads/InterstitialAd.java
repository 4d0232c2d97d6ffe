// Stand-in for the Facebook Audience Network SDK (not served by any registry): an interstitial that
// loads when it has a placement id and reports to its listener on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    public static final int ERROR_NO_PLACEMENT = 1;

    public final String placementId;
    public InterstitialAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        if (placementId == null || placementId.isEmpty()) {
            handler.post(() -> listener.onError(this, new AdError(ERROR_NO_PLACEMENT, "No placement id")));
        } else {
            handler.post(() -> listener.onAdLoaded(this));
        }
    }

    /**
     * In the Audience Network SDK the dismissed event waits for the user to close the ad; this
     * stub posts displayed and dismissed back to back.
     */
    public void show() {
        handler.post(() -> listener.onInterstitialDisplayed(this));
        handler.post(() -> listener.onInterstitialDismissed(this));
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
