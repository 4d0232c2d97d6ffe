// Stand-in for the Google UMP consent SDK internals (not served by any registry): the form's web view; it
// reports the page finished to its host after loading the HTML.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public class zzbe extends WebView {

    private final zzat host;

    zzbe(Context context, zzat host) {
        super(context);
        this.host = host;
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
            String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        new Handler(Looper.getMainLooper()).post(this::a);
    }

    void a() {
        host.a();
    }
}
