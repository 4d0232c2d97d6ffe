// Stand-in for the Google UMP consent SDK (not served by any registry): entry point and form load listeners.
package com.google.android.ump;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzc;

public class UserMessagingPlatform {

    public static ConsentInformation getConsentInformation(Context context) {
        return zzc.b(context);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
