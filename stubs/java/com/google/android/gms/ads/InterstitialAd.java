// Stand-in for the Google Mobile Ads SDK (not served by any registry): an interstitial that
// loads when it has an ad unit id and reports to its listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    public static final int ERROR_INVALID_REQUEST = 1;

    public String adUnitId;
    public AdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // The Mobile Ads SDK throws IllegalStateException when no ad unit id is set; this stub
        // reports error 1 to the listener instead.
        boolean noUnit = adUnitId == null || adUnitId.isEmpty();
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (noUnit) {
                listener.a(ERROR_INVALID_REQUEST);
            } else {
                listener.d();
            }
        });
    }

    // Show: the ad opens, then closes.
    public void a() {
        handler.post(() -> {
            if (listener != null) {
                listener.e();
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.a();
            }
        });
    }
}
