/*
 * Robolectric tests of app start and of the splash against StandInServer's settings. They cover
 * device registration by MyApp, how the settings land in ActivitySplash's static fields, that each
 * ad path and the no-ad path end in MainActivity, and the offline retry. setUp clears the shared
 * statics before each test, and splashOpens runs one splash and returns the intent it started.
 */
package com.zenmeren.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;

import com.zenmeren.app.application.activity.ActivitySplash;
import com.zenmeren.app.application.activity.MainActivity;

import java.time.Duration;

import c.g.m1;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** App start (MyApp) and the splash: settings, device registration, the three ways on. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; every test's splash and MyApp requests go to it.
        StandInServer.start();
    }

    @Before
    public void setUp() {
        // These statics outlive a single test, and the waits below test them for emptiness. Stale
        // values from an earlier test would let a wait pass early.
        ActivitySplash.type_ads = "";
        ActivitySplash.playStatus = "";
        MyApp.deviceStatus = "";
    }

    /** Runs the splash on the given server settings and returns what it started after 3 s. */
    Intent splashOpens(String... settings) throws Exception {
        // Settings are passed as key and value in turn, as "splashads", "ada".
        StandInServer.settings(settings);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        StandInServer.idleUntil(() -> !ActivitySplash.type_ads.isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // peek leaves the intent queued, so the next line can still take it.
        StandInServer.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void appStartRegistersTheDeviceThroughThePushSdkAndIpLookup() throws Exception {
        // MyApp's own start fills these fields, so no activity is built here.
        StandInServer.idleUntil(() -> MyApp.deviceStatus.equals("aktif"));
        assertEquals("aktif", MyApp.deviceStatus);
        assertEquals("127.0.0.1", MyApp.ipAddress);
        assertEquals("000000000000", m1.senderId);
        assertEquals("00000000-0000-0000-0000-000000000000", m1.appId);

        // Clearing the status and calling onPostExecute directly with a lookup reply checks that
        // this path alone brings the status back.
        MyApp.deviceStatus = "";
        ((MyApp) RuntimeEnvironment.getApplication()).new IpLookupTask().onPostExecute(
                "{\"isp\":\"Local Net & Co\",\"query\":\"127.0.0.1\",\"country\":\"Local Land\",\"regionName\":\"Loop Back\"}");
        StandInServer.idleUntil(() -> MyApp.deviceStatus.equals("aktif"));
        assertEquals("aktif", MyApp.deviceStatus);
    }

    @Test
    public void settingsLoadIntoTheSplashFieldsAndNoAdOpensMain() throws Exception {
        // ads_status is not passed here, yet ads is expected to read facebook.
        Intent next = splashOpens("splashads", "tidak", "playstatus", "ada");
        assertEquals("ada", ActivitySplash.playStatus);
        assertEquals("facebook", ActivitySplash.ads);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void admobInterstitialOpensMainWhenClosed() throws Exception {
        Intent next = splashOpens("splashads", "ada", "ads_status", "admob");
        assertEquals("admob", ActivitySplash.ads);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void facebookInterstitialOpensMainWhenDismissedOrFailed() throws Exception {
        assertEquals(MainActivity.class.getName(),
                splashOpens("splashads", "ada", "ads_status", "facebook").getComponent().getClassName());
        // The second run also changes inter_fb and still expects MainActivity.
        assertEquals(MainActivity.class.getName(),
                splashOpens("splashads", "ada", "ads_status", "facebook", "inter_fb", "").getComponent().getClassName());
    }

    @Test
    public void offlineToastsAndStartsOverOnceOnline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the same network can be restored after the offline phase.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<ActivitySplash> controller = Robolectric.buildActivity(ActivitySplash.class).setup();
        // 5 s of looper time let the splash react to the missing network: it shows the toast,
        // starts nothing and leaves type_ads unset.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertEquals("", ActivitySplash.type_ads);

        shadowOf(cm).setActiveNetworkInfo(online);
        // Once the network is back, the splash is expected to start over by itself, load the
        // settings and open MainActivity, with no new activity built.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        StandInServer.idleUntil(() -> !ActivitySplash.type_ads.isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
