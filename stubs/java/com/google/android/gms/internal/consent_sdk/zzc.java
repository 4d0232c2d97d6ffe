// Stand-in for the Google UMP consent SDK internals (not served by any registry): the consent state,
// one per application, and the entry that hands out a form loader for a context.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import java.util.concurrent.atomic.AtomicReference;

public class zzc implements ConsentInformation {

    private static zzc shared;

    final Context app;
    int status = ConsentStatus.REQUIRED;
    final AtomicReference<zzbb> form = new AtomicReference<>();

    zzc(Context app) {
        this.app = app;
        String pkg = app.getPackageName();
        form.set(new zzbb("https://" + pkg + ".invalid/consent/",
                "<html><body><p>" + pkg + " asks for your consent.</p></body></html>"));
    }

    public static zzag a(Context context) {
        return new zzag(context, b(context));
    }

    public static zzc b(Context context) {
        Context app = context.getApplicationContext();
        if (shared == null || shared.app != app) {
            shared = new zzc(app);
        }
        return shared;
    }

    @Override
    public int getConsentStatus() {
        return status;
    }

    @Override
    public boolean isConsentFormAvailable() {
        return form.get() != null;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener successListener,
            OnConsentInfoUpdateFailureListener failureListener) {
        // The UMP SDK asks its server for consent info and can call the failure listener; this
        // stub always posts success and leaves the status unchanged.
        new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
    }
}
