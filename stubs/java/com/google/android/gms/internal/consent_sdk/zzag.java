// Stand-in for the Google UMP consent SDK internals (not served by any registry): the form loader
// source for one context.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public class zzag {

    public final Provider<zzaz> f;

    zzag(Context context, zzc consent) {
        f = () -> new zzaz(context, consent);
    }

    public interface Provider<T> {
        T a();
    }
}
