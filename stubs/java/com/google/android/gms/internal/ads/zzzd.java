// Stand-in for the Google Mobile Ads SDK (not served by any registry): its internal
// initialiser, which has nothing to set up here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzzd {

    private static final zzzd INSTANCE = new zzzd();

    public static zzzd c() {
        return INSTANCE;
    }

    public void a(Context context, String appId, Object settings) {
    }
}
