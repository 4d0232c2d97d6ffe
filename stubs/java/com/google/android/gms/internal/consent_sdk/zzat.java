// Stand-in for the Google UMP consent SDK internals (not served by any registry): the form host; once its
// web view has loaded the form it hands itself, as the ConsentForm, to the success listener.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

import java.util.concurrent.atomic.AtomicReference;

public class zzat implements ConsentForm {

    public final zzbb d;
    public final zzag.Provider<zzbe> e;
    public zzbe g;
    public final AtomicReference<zzax> i = new AtomicReference<>();
    private final zzc consent;

    zzat(Context context, zzc consent, zzbb content) {
        this.consent = consent;
        d = content;
        e = () -> new zzbe(context, this);
    }

    // Page finished: the listeners are taken once, so a late timeout finds none.
    void a() {
        zzax listeners = i.getAndSet(null);
        if (listeners != null) {
            listeners.a(this);
        }
    }

    @Override
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // The UMP SDK shows the form and waits for the user; this stub shows nothing and marks
        // consent obtained at once.
        consent.status = ConsentInformation.ConsentStatus.OBTAINED;
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
