// Stand-in for the Google UMP consent SDK internals (not served by any registry): form content, base URL
// (a) and HTML (b).
package com.google.android.gms.internal.consent_sdk;

public class zzbb {

    public final String a;
    public final String b;

    zzbb(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
