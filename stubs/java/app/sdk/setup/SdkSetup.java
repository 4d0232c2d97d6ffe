// Stand-in for the app.sdk.setup SDK (not served by any registry; the callers show no work
// for it), so the screens that call it run.
package app.sdk.setup;

public class SdkSetup {

    public static void setup() {
    }
}
