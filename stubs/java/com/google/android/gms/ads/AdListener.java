// Stand-in for the Google Mobile Ads SDK (not served by any registry): ad events under the
// names the app calls: a() closed, a(int) failed, c() left app, d() loaded, e() opened.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
