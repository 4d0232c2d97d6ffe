// Stand-in for the Google UMP consent SDK internals (not served by any registry): the form loader: the
// form content (b) and a builder of form hosts (a).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public class zzaz {

    public final zzag.Provider<Builder> a;
    public final AtomicReference<zzbb> b;

    zzaz(Context context, zzc consent) {
        a = () -> new Builder(context, consent);
        b = consent.form;
    }

    public static class Builder {
        private final Context context;
        private final zzc consent;
        private zzbb content;

        Builder(Context context, zzc consent) {
            this.context = context;
            this.consent = consent;
        }

        public Builder a(zzbb content) {
            this.content = content;
            return this;
        }

        public zzag.Provider<zzat> a() {
            return () -> new zzat(context, consent, content);
        }
    }
}
