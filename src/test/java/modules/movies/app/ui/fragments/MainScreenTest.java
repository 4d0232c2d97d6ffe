package modules.movies.app.ui.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.config.ServerConfig;
import app.database.FavouriteDbHelper;
import app.movie.adapter.MoviePagerAdapter;
import app.movie.core.model.Movie;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.zenmeren.app.R;
import com.zenmeren.app.StandInServer;
import com.zenmeren.app.application.activity.ActivityDMCA;
import com.zenmeren.app.application.activity.ActivityLatest;
import com.zenmeren.app.application.activity.MainActivity;
import com.zenmeren.app.application.activity.MovieActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicking only posts the fragment transaction; idling the main looper commits it before the
     * caller checks isHidden.
     */
    static void tab(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void layout(MainActivity activity) {
        View content = activity.findViewById(android.R.id.content);
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
    }

    /**
     * Consumes the next started Intent; if the click started nothing, the result is null and this
     * throws.
     */
    static String started(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void consentFormShowsUntilConsentIsObtained() throws Exception {
        MainActivity activity = start();
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(activity);
        // Waits until the consent status leaves REQUIRED, then expects OBTAINED rather than any
        // other outcome.
        StandInServer.idleUntil(() -> consent.getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED);
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, consent.getConsentStatus());
    }

    @Test
    public void bottomNavigationShowsOneTabAlsoAfterRecreationAndOfflineAddsNothing() {
        MainActivity activity = start();
        tab(activity, R.id.navigation_search);
        assertTrue(activity.homeFragment.isHidden());
        assertFalse(activity.searchFragment.isHidden());
        tab(activity, R.id.navigation_list);
        assertTrue(activity.searchFragment.isHidden());
        assertFalse(activity.listFragment.isHidden());
        tab(activity, R.id.navigation_more);
        // Going from more to dashboard must hide more and bring home back, since dashboard selects
        // the home fragment.
        tab(activity, R.id.navigation_dashboard);
        assertTrue(activity.moreFragment.isHidden() && activity.listFragment.isHidden());
        assertFalse(activity.homeFragment.isHidden());

        // A second activity is recreated with search selected. Afterwards exactly four fragments
        // exist, so recreation reuses the restored ones instead of adding new copies.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tab(controller.get(), R.id.navigation_search);
        MainActivity restored = controller.recreate().get();
        assertEquals(4, restored.getSupportFragmentManager().getFragments().size());
        assertFalse(restored.searchFragment.isHidden());
        tab(restored, R.id.navigation_list);
        // After switching on the restored activity, exactly one fragment, the list one, is
        // visible.
        for (Fragment fragment : restored.getSupportFragmentManager().getFragments()) {
            assertEquals(fragment == restored.listFragment, !fragment.isHidden());
        }

        // With no active network, a new MainActivity adds no fragments at all.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(start().getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void homeShowsFiveInSliderAllInGridAndATapOpensTheMovie() throws Exception {
        MainActivity activity = start();
        View home = activity.homeFragment.getView();
        RecyclerView grid = home.findViewById(R.id.grid);
        // The grid adapter is set only after the reply, so its presence marks the load as done.
        StandInServer.idleUntil(() -> grid.getAdapter() != null);
        MoviePagerAdapter slider = (MoviePagerAdapter) ((ViewPager) home.findViewById(R.id.slider)).getAdapter();
        // The slider takes five movies, newest first, while the grid shows all nine.
        assertEquals(5, slider.getCount());
        assertEquals("9", slider.movies.get(0).id);
        assertEquals(9, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.progressBar).getVisibility());
        layout(activity);
        // A zero counter keeps this tap below the ad interval, so it opens the movie directly.
        ServerConfig.counter = 0;
        grid.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("9", intent.getStringExtra("Id"));
    }

    @Test
    public void searchReplacesResultsAndHandlesEmptyTextAndNoResult() throws Exception {
        MainActivity activity = start();
        tab(activity, R.id.navigation_search);
        View search = activity.searchFragment.getView();
        EditText text = search.findViewById(R.id.searchText);
        RecyclerView results = search.findViewById(R.id.results);
        View notFound = search.findViewById(R.id.notFound);
        search.findViewById(R.id.searchButton).performClick();
        // A short real-time pause and a looper drain come before the toast check; empty text must
        // leave the results without any adapter.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Type a movie title", ShadowToast.getTextOfLatestToast());
        assertNull(results.getAdapter());

        String[] queries = {"an", "quiet orchard", "zzz"};
        // Expected hit counts for each query, in the same order; only the last query returns
        // nothing.
        int[] counts = {3, 1, 0};
        for (int i = 0; i < 3; i++) {
            RecyclerView.Adapter<?> before = results.getAdapter();
            text.setText(queries[i]);
            search.findViewById(R.id.searchButton).performClick();
            // Each search installs a new adapter, so the wait compares identity with the previous
            // one, which is null for the first query.
            StandInServer.idleUntil(() -> results.getAdapter() != before);
            assertEquals(counts[i], results.getAdapter().getItemCount());
            // The not-found view shows only when a search returns nothing.
            assertEquals(counts[i] == 0 ? View.VISIBLE : View.GONE, notFound.getVisibility());
        }
    }

    @Test
    public void myListReloadsWhenItsTabIsShown() {
        MainActivity activity = start();
        RecyclerView grid = activity.listFragment.getView().findViewById(R.id.grid);
        // The list starts empty and ignores a row written straight to the database until its tab
        // is shown again.
        assertEquals(0, grid.getAdapter().getItemCount());
        Movie movie = new Movie();
        movie.id = "4";
        movie.title = "The Quiet Orchard";
        new FavouriteDbHelper(activity).addFavourite(movie);
        assertEquals(0, grid.getAdapter().getItemCount());
        tab(activity, R.id.navigation_list);
        layout(activity);
        // The reload on tab selection yields exactly one row, the added movie.
        assertEquals(1, grid.getChildCount());
    }

    @Test
    public void moreEntriesOpenLatestAndDmca() {
        MainActivity activity = start();
        tab(activity, R.id.navigation_more);
        View more = activity.moreFragment.getView();
        more.findViewById(R.id.recentlyAdded).performClick();
        assertEquals(ActivityLatest.class.getName(), started(activity));
        more.findViewById(R.id.dmca).performClick();
        assertEquals(ActivityDMCA.class.getName(), started(activity));
    }

    @Test
    public void backOpensRateDialog() {
        MainActivity activity = start();
        activity.onBackPressed();
        // The first back press shows the rate dialog instead of leaving; backing out of the dialog
        // closes only the dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView logo = dialog.findViewById(R.id.gifImageView);
        assertEquals(R.drawable.logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The positive button opens the app's store page with ACTION_VIEW and leaves the activity
        // running.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveBtn).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(), intent.getDataString());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Only the negative button finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadErrorsToastTheirCauseOnlineAndOfflineMessage() {
        MainActivity activity = start();
        // While online, an IOException gives the generic load-failure text and a timeout gives its
        // own text.
        activity.homeFragment.showError(new IOException());
        assertEquals(activity.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
        activity.homeFragment.showError(new SocketTimeoutException());
        assertEquals(activity.getString(R.string.timeout), ShadowToast.getTextOfLatestToast());
        // Once offline, the offline message wins over the cause, shown here from the search
        // fragment rather than home.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.searchFragment.showError(new IOException());
        assertEquals(activity.getString(R.string.message), ShadowToast.getTextOfLatestToast());
    }
}
