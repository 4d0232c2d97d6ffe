package com.zenmeren.app.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.config.ServerConfig;
import app.movie.adapter.MovieListAdapter;
import app.movie.adapter.MoviePagerAdapter;
import app.movie.core.ui.settings.AdConfig;

import com.amulyakhare.textdrawable.TextDrawable;
import com.zenmeren.app.MyApp;
import com.zenmeren.app.R;
import com.zenmeren.app.StandInServer;

import java.net.SocketTimeoutException;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Genre, latest and DMCA screens, opening a movie from a list with the ad interval, posters. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        // Clears the open counter so each test starts counting toward the ad interval from zero.
        ServerConfig.counter = 0;
        // An empty play status keeps posters as letter placeholders unless a test sets it.
        ActivitySplash.playStatus = "";
    }

    /**
     * setup runs create, start and resume, and the wait ends once the progress bar is gone, which
     * marks the request as done. The measure and layout at 1080 by 1920 then attach the
     * RecyclerView's item views, so getChildCount and getChildAt return rows afterwards.
     */
    static <T extends Activity> T loaded(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        StandInServer.idleUntil(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        View content = activity.findViewById(android.R.id.content);
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        return activity;
    }

    /**
     * Id picks the category on the server, and name becomes the screen title.
     */
    static ActivityGenre genre(String id) throws InterruptedException {
        return loaded(ActivityGenre.class, new Intent(RuntimeEnvironment.getApplication(), ActivityGenre.class)
                .putExtra("Id", id).putExtra("name", "Drama"));
    }

    static MovieListAdapter adapter(Activity activity) {
        return (MovieListAdapter) ((RecyclerView) activity.findViewById(R.id.vertical_courses_list)).getAdapter();
    }

    @Test
    public void genreListsItsCategoryInAGrid() throws Exception {
        ActivityGenre activity = genre("2");
        assertEquals("Drama", activity.getTitle().toString());
        // All three movies of category 2 fit on the laid-out screen, so the adapter count and the
        // attached child count agree.
        assertEquals(3, adapter(activity).getItemCount());
        assertEquals("2", adapter(activity).movies.get(0).catId);
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.vertical_courses_list)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.lyt_not_found).getVisibility());
    }

    @Test
    public void emptyCategoryShowsNotFound() throws Exception {
        // Category 99 returns no movies, so the not-found layout shows in place of the list.
        assertEquals(View.VISIBLE, genre("99").findViewById(R.id.lyt_not_found).getVisibility());
    }

    @Test
    public void errorsToastTheirCauseOnlineAndMessageOffline() throws Exception {
        ActivityGenre activity = genre("1");
        // While a network is active, the toast names the cause: a timeout gets its own text, and
        // any other exception gets the generic load failure.
        activity.showError(new RuntimeException());
        assertEquals(activity.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
        activity.showError(new SocketTimeoutException());
        assertEquals(activity.getString(R.string.timeout), ShadowToast.getTextOfLatestToast());
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the offline message wins over the exception type, so this step
        // has to come last.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.showError(new RuntimeException());
        assertEquals(activity.getString(R.string.message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void latestListsRecentlyAddedNewestFirst() throws Exception {
        // An empty Intent is enough, because buildActivity fills in the component.
        ActivityLatest activity = loaded(ActivityLatest.class, new Intent());
        assertEquals("Recently Added", activity.getTitle().toString());
        assertEquals(9, adapter(activity).getItemCount());
        // The first row carries the highest id, 9 of 9, which shows newest-first order.
        assertEquals("9", adapter(activity).movies.get(0).id);
    }

    @Test
    public void dmcaShowsTheAppDescriptionOrNoData() throws Exception {
        ActivityDMCA activity = Robolectric.buildActivity(ActivityDMCA.class).setup().get();
        // The wait ends on description, which is set once the reply is parsed; the web view must
        // then hold that same text.
        StandInServer.idleUntil(() -> activity.description != null);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertTrue(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains(activity.description));
        assertTrue(activity.description.contains("does not host any of the videos"));

        String port = System.getProperty("http.proxyPort");
        // Pointing the proxy at port 1 makes the request fail, which should produce the No Data
        // toast. The finally block restores the port so later tests still reach the server.
        System.setProperty("http.proxyPort", "1");
        try {
            ActivityDMCA failed = Robolectric.buildActivity(ActivityDMCA.class).setup().get();
            StandInServer.idleUntil(() -> failed.progressBar.getVisibility() == View.GONE);
            assertEquals("No Data", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void openingMoviesCountsAcrossListsUntilTheAdScreen() throws Exception {
        ActivityGenre activity = genre("1");
        String id = adapter(activity).movies.get(1).id;
        // Starts one below the interval. With interval N, the list tap raises the counter to N and
        // still opens the movie; the slider tap then sees N, opens the ad screen instead and
        // resets the counter to 0.
        ServerConfig.counter = AdConfig.adInterval - 1;
        ((RecyclerView) activity.findViewById(R.id.vertical_courses_list)).getChildAt(1)
                .findViewById(R.id.rootLayout).performClick();
        Intent movie = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals(id, movie.getStringExtra("Id"));
        assertEquals(AdConfig.adInterval, ServerConfig.counter);

        // A separate slider adapter over the same movies shows that the count is shared across
        // both kinds of list; instantiateItem in a throwaway ViewPager yields the page view for
        // the same movie.
        MoviePagerAdapter slider = new MoviePagerAdapter(activity, adapter(activity).movies);
        ((View) slider.instantiateItem(new ViewPager(activity), 1)).performClick();
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdsActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(id, ad.getStringExtra("Id"));
        assertEquals(0, ServerConfig.counter);
    }

    @Test
    public void adScreenRunsEitherNetworkThenOpensTheMovie() throws Exception {
        // Runs each ad network value in turn with its own unit id. Either way, the ad screen must
        // finish itself and pass the title on to MovieActivity.
        for (String ads : new String[]{"admob", "facebook"}) {
            ActivitySplash.ads = ads;
            ActivitySplash.interstitial_id = "unit-" + ads;
            AdsActivity activity = Robolectric.buildActivity(AdsActivity.class, new Intent()
                    .putExtra("Id", "4").putExtra("Title", "The Quiet Orchard")).setup().get();
            // Waits on isFinishing, because the ad screen closes itself after starting the movie.
            StandInServer.idleUntil(activity::isFinishing);
            Intent movie = shadowOf(activity).getNextStartedActivity();
            assertEquals(MovieActivity.class.getName(), movie.getComponent().getClassName());
            assertEquals("The Quiet Orchard", movie.getStringExtra("Title"));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void postersComeFromTheServerOnlyWhenPlayAndDeviceAreActive() throws Exception {
        // With the empty play status from setUp, the image is a TextDrawable of letters.
        ImageView letters = genre("3").findViewById(R.id.image);
        assertTrue(letters.getDrawable() instanceof TextDrawable);
        // Only with both statics set does the next genre screen load a real poster from the server
        // instead of the letter drawable.
        ActivitySplash.playStatus = "ada";
        MyApp.deviceStatus = "aktif";
        ImageView poster = genre("3").findViewById(R.id.image);
        assertTrue(poster.getDrawable() != null && !(poster.getDrawable() instanceof TextDrawable));
    }
}
