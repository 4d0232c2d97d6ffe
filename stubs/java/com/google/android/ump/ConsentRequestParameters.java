// Stand-in for the Google UMP consent SDK (not served by any registry): the parameters of a consent
// info update, which the stand-in's consent flow does not use.
package com.google.android.ump;

public class ConsentRequestParameters {

    public static class Builder {
        public Builder setConsentDebugSettings(ConsentDebugSettings consentDebugSettings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
