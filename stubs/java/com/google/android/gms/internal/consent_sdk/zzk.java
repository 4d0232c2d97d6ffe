// Stand-in for the Google UMP consent SDK internals (not served by any registry): an error that becomes a
// FormError.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.FormError;

public class zzk {

    private final int code;
    private final String message;

    public zzk(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public FormError a() {
        return new FormError(code, message);
    }
}
