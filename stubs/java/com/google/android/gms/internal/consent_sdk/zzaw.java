// Stand-in for the Google UMP consent SDK internals (not served by any registry): the load timeout; a
// host whose listeners are still waiting never loaded, so it reports a failure.
package com.google.android.gms.internal.consent_sdk;

public class zzaw implements Runnable {

    private final zzat host;

    public zzaw(zzat host) {
        this.host = host;
    }

    @Override
    public void run() {
        zzax listeners = host.i.getAndSet(null);
        if (listeners != null) {
            listeners.a(new zzk(4, "Web view timed out.").a());
        }
    }
}
