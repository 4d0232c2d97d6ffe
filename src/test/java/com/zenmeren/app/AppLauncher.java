/*
 * Robolectric test that boots the app from ActivitySplash, follows the intent the splash starts
 * into MainActivity, waits until a visible grid has items and prints the visible view tree. launch
 * waits on static fields that MyApp and ActivitySplash fill. print walks the views and lists the
 * movies behind the home adapters, and find locates the first visible view of a given type.
 */
package com.zenmeren.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.movie.adapter.HomeMovieAdapter;
import app.movie.adapter.MoviePagerAdapter;
import app.movie.core.model.Movie;

import com.zenmeren.app.application.activity.ActivitySplash;
import com.zenmeren.app.application.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of starting the app: runs it from ActivitySplash through MyApp against the
 * stand-in server, lets the splash open MainActivity and prints what that screen shows.
 * Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * StandInServer.start() runs once for the class, before the splash makes its first request.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void launch() throws Exception {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Waits until both type_ads and deviceStatus are filled, so settings and device
        // registration are done before time is advanced.
        StandInServer.idleUntil(() -> !ActivitySplash.type_ads.isEmpty() && !MyApp.deviceStatus.isEmpty());
        // Advances the paused main looper by 3 s, so work the splash posted for that span runs,
        // including the start the next line reads.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // getNextStartedActivity consumes the intent the splash fired; MainActivity is built from
        // that intent so its extras carry over.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        View content = main.findViewById(android.R.id.content);
        // Returns true only once the first visible RecyclerView has an adapter with at least one
        // item.
        StandInServer.idleUntil(() -> {
            RecyclerView grid = find(content, RecyclerView.class);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0;
        });
        System.out.println("Screen: " + main.getClass().getSimpleName() + " (device " + MyApp.deviceStatus
                + ", play status " + ActivitySplash.playStatus + ")");
        print(content, "");
    }

    static void print(View view, String indent) {
        // isShown is false for a hidden view or for one under a hidden ancestor, so such subtrees
        // print nothing.
        if (!view.isShown()) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        // For a home grid or slider, the adapter's movies are printed instead of the child views,
        // which would show only the items currently laid out.
        ArrayList<Movie> movies = view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof HomeMovieAdapter
                ? ((HomeMovieAdapter) ((RecyclerView) view).getAdapter()).movies
                : view instanceof ViewPager && ((ViewPager) view).getAdapter() instanceof MoviePagerAdapter
                ? ((MoviePagerAdapter) ((ViewPager) view).getAdapter()).movies : null;
        System.out.println(line);
        if (movies != null) {
            for (Movie movie : movies) {
                // Each movie line is indented two spaces under its view, as "  - title (year,
                // genre)".
                System.out.println(indent + "  - " + movie.title + " (" + movie.year + ", " + movie.genre + ")");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Only VISIBLE views and their subtrees are searched; the first match in depth-first order
        // wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
