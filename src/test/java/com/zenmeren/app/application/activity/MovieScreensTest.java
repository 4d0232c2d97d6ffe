package com.zenmeren.app.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.ServerConfig;
import app.database.FavouriteDbHelper;
import app.database.SubtitleDbHelper;
import app.movie.core.model.Movie;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.zenmeren.app.R;
import com.zenmeren.app.StandInServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MovieScreensTest {
    /**
     * Kept from the last open call, so a test can compare the shown movie with the adapter's copy.
     */
    ActivityGenre list;

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Before
    public void statics() {
        // Resetting the counter keeps the taps in open from starting at a count left over by an
        // earlier test.
        ServerConfig.counter = 0;
        ActivitySplash.playStatus = "";
    }

    /** Opens the genre list and taps the movie at the position, as a user picks a movie. */
    MovieActivity open(String catId, int position) throws Exception {
        // Only Id is passed, so no title extra reaches the genre screen here.
        list = Robolectric.buildActivity(ActivityGenre.class, new Intent().putExtra("Id", catId)).setup().get();
        // Waits for rows to arrive rather than for the progress bar; child then lays the screen
        // out before the tap.
        StandInServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        child(list, R.id.vertical_courses_list, position).performClick();
        return Robolectric.buildActivity(MovieActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /**
     * Measures and lays out the whole content at 1080 by 1920 so the RecyclerView attaches its
     * rows. position is the index among attached children, which matches the adapter position only
     * while the list is unscrolled, and getChildAt returns null past the last attached row.
     */
    static View child(Activity activity, int listId, int position) {
        View root = activity.findViewById(android.R.id.content);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return ((RecyclerView) activity.findViewById(listId)).getChildAt(position);
    }

    /**
     * Returns the controller rather than the activity, so a caller can drive later lifecycle steps
     * such as destroy.
     */
    static ActivityController<ActivityPlayer> play(MovieActivity movie) {
        movie.findViewById(R.id.btnPlay).performClick();
        return Robolectric.buildActivity(ActivityPlayer.class, shadowOf(movie).getNextStartedActivity()).setup();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void movieScreenShowsMovieAndOpensGenreActorAndPlayer() throws Exception {
        MovieActivity movie = open("1", 0);
        assertEquals("Korvath Rising", text(movie, R.id.textTitle));
        // Joining the seven detail fields with spaces checks them all in one assertion, so a
        // missing or reordered field breaks the whole string.
        assertEquals("2019 HD 7.3 112 min PG-13 Localland Ivo Lenn",
                String.join(" ", text(movie, R.id.textYear), text(movie, R.id.textQuality), text(movie, R.id.textRating),
                        text(movie, R.id.textRuntime), text(movie, R.id.textRated), text(movie, R.id.textCountry),
                        text(movie, R.id.textDirector)));
        assertTrue(text(movie, R.id.textDescription).startsWith("A courier races"));

        child(movie, R.id.actorList, 1).findViewById(R.id.rootLayout).performClick();
        // Tapping the second of the three cast rows must start the actor screen with that actor's
        // name.
        assertEquals(3, ((RecyclerView) movie.findViewById(R.id.actorList)).getAdapter().getItemCount());
        Intent actor = shadowOf(movie).getNextStartedActivity();
        assertEquals(ActivityMovieActor.class.getName(), actor.getComponent().getClassName());
        assertEquals("Tessa Quill", actor.getStringExtra("name"));

        movie.findViewById(R.id.textGenre).performClick();
        Intent genre = shadowOf(movie).getNextStartedActivity();
        assertEquals(ActivityGenre.class.getName(), genre.getComponent().getClassName());
        // The genre label opens the genre list with both its id and its name.
        assertEquals("1 Action", genre.getStringExtra("Id") + " " + genre.getStringExtra("name"));

        movie.findViewById(R.id.btnPlay).performClick();
        Intent player = shadowOf(movie).getNextStartedActivity();
        assertEquals(ActivityPlayer.class.getName(), player.getComponent().getClassName());
        // The play button passes the video URL, the subtitle URL, the id and the title; the joined
        // string checks all four in that order.
        assertEquals("http://media-host.example/video/1.mp4 http://media-host.example/sub/1.srt 1 Korvath Rising",
                String.join(" ", player.getStringExtra("URL"), player.getStringExtra("Subtitle"),
                        player.getStringExtra("Id"), player.getStringExtra("Title")));
    }

    @Test
    public void actorScreenListsTheActorsMovies() throws Exception {
        ActivityMovieActor actor = Robolectric.buildActivity(ActivityMovieActor.class,
                new Intent().putExtra("name", "Tessa Quill")).setup().get();
        assertEquals("Tessa Quill", actor.getTitle().toString());
        // Rows arrive only after the server replies. The ids are sorted before comparing, because
        // the order of the actor's movies is not part of the check.
        StandInServer.idleUntil(() -> actor.adapter.getItemCount() > 0);
        List<String> ids = new ArrayList<>();
        actor.adapter.movies.forEach(m -> ids.add(m.id));
        // sort(null) uses natural String order, which for these one-digit ids is also numeric
        // order.
        ids.sort(null);
        assertEquals(List.of("1", "2", "9"), ids);
        assertEquals(View.GONE, actor.findViewById(R.id.lyt_not_found).getVisibility());
    }

    @Test
    public void actorWithoutMoviesShowsNotFound() throws Exception {
        ActivityMovieActor actor = Robolectric.buildActivity(ActivityMovieActor.class,
                new Intent().putExtra("name", "Nobody Known")).setup().get();
        View notFound = actor.findViewById(R.id.lyt_not_found);
        // The not-found view is the signal here, because the adapter is already empty before any
        // reply arrives.
        StandInServer.idleUntil(() -> notFound.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, notFound.getVisibility());
        assertEquals(0, actor.adapter.getItemCount());
    }

    @Test
    public void playerPlaysTheMovieAndIsReleasedOnClose() throws Exception {
        // Position 1 of category 1 is the movie with id 2, so the player's source must be that
        // movie's video.
        ActivityController<ActivityPlayer> controller = play(open("1", 1));
        ActivityPlayer player = controller.get();
        assertEquals("http://media-host.example/video/2.mp4",
                ((ExtractorMediaSource) player.exoPlayer.mediaSource).uri.toString());
        assertTrue(player.exoPlayer.playWhenReady);
        // Destroying through the controller runs the player's teardown, which must leave ExoPlayer
        // released.
        controller.destroy();
        assertTrue(player.exoPlayer.released);
    }

    @Test
    public void myListButtonAddsAndRemovesTheWholeMovie() throws Exception {
        MovieActivity movie = open("1", 1);
        Movie shown = list.getAdapter().movies.get(1);
        FavouriteDbHelper favourites = new FavouriteDbHelper(movie);
        assertEquals("Add to My List", text(movie, R.id.btnFavourite));

        // The first tap saves the movie and flips the label; the second tap removes it and flips
        // the label back.
        movie.findViewById(R.id.btnFavourite).performClick();
        assertEquals("Remove from My List", text(movie, R.id.btnFavourite));
        assertTrue(favourites.isFavourite("2"));
        Movie saved = favourites.getFavourites().get(0);
        // Compares every public field of the saved movie with the shown one except trailer, so the
        // favourites table must round-trip each of them.
        for (Field field : Movie.class.getFields()) {
            if (!field.getName().equals("trailer")) {
                assertEquals(field.getName(), field.get(shown), field.get(saved));
            }
        }

        movie.findViewById(R.id.btnFavourite).performClick();
        assertEquals("Add to My List", text(movie, R.id.btnFavourite));
        assertFalse(favourites.isFavourite("2"));
        assertEquals(0, favourites.getFavourites().size());
    }

    @Test
    public void subtitleIsStoredOnceAndMergedWhenPicked() throws Exception {
        MovieActivity movie = open("1", 0);
        // Plays the same movie twice, discarding the first player, yet only a single subtitle row
        // may exist for id 1.
        play(movie);
        ActivityPlayer player = play(movie).get();
        SubtitleDbHelper subtitles = new SubtitleDbHelper(player);
        assertEquals(1, subtitles.getSubtitles("1").size());
        assertEquals("Korvath Rising", subtitles.getSubtitles("1").get(0).title);

        // The activity's own field holds the plain movie source, kept so the merge can be checked
        // against that same object.
        ExtractorMediaSource movieSource = (ExtractorMediaSource) player.mediaSource;
        player.findViewById(R.id.btnSubtitle).performClick();
        assertEquals(View.VISIBLE, player.subtitleView.getVisibility());
        // Picking the first subtitle replaces ExoPlayer's source with a merge of the unchanged
        // movie source and a single-sample subtitle source, then hides the picker.
        child(player, R.id.subtitleView, 0).performClick();
        MergingMediaSource merged = (MergingMediaSource) player.exoPlayer.mediaSource;
        assertSame(movieSource, merged.sources[0]);
        assertEquals("http://media-host.example/sub/1.srt", ((SingleSampleMediaSource) merged.sources[1]).uri.toString());
        assertEquals(View.GONE, player.subtitleView.getVisibility());
    }

    @Test
    public void emptyOrNullSubtitleIsNotStored() throws Exception {
        // These positions lead to movies 3 and 8; after both are played, neither may have a
        // subtitle row.
        ActivityPlayer player = play(open("1", 2)).get();
        play(open("3", 1));
        SubtitleDbHelper subtitles = new SubtitleDbHelper(player);
        assertFalse(subtitles.isSubtitle("3"));
        assertFalse(subtitles.isSubtitle("8"));
    }
}
