// Stand-in for the Google UMP consent SDK internals (not served by any registry): the form load listeners.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class zzax {

    private final UserMessagingPlatform.OnConsentFormLoadSuccessListener success;
    private final UserMessagingPlatform.OnConsentFormLoadFailureListener failure;

    public zzax(UserMessagingPlatform.OnConsentFormLoadSuccessListener success,
            UserMessagingPlatform.OnConsentFormLoadFailureListener failure, Object unused) {
        this.success = success;
        this.failure = failure;
    }

    void a(ConsentForm form) {
        success.onConsentFormLoadSuccess(form);
    }

    void a(FormError error) {
        failure.onConsentFormLoadFailure(error);
    }
}
