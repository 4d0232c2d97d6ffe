// Stand-in for the Google UMP consent SDK internals (not served by any registry): the form's web view
// client, passing the page-finished event to the web view.
package com.google.android.gms.internal.consent_sdk;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class zzbf extends WebViewClient {

    private final zzbe webView;

    public zzbf(zzbe webView, Object unused) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        webView.a();
    }
}
