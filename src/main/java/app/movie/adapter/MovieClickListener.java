/*
 * Handles a tap on a home-list tile by opening either the ad screen or the movie detail screen,
 * passing every Movie field as a string extra. Each tap reads and updates the static
 * ServerConfig.counter, which the other click handlers in this package also use, so taps in any
 * list advance the same count toward AdConfig.adInterval. The adapter is used only for its
 * context. The Movie is captured when onBindViewHolder creates the listener.
 */
package app.movie.adapter;

import android.content.Intent;
import android.view.View;

import app.config.ServerConfig;
import app.movie.core.model.Movie;
import app.movie.core.ui.settings.AdConfig;

import com.zenmeren.app.application.activity.AdsActivity;
import com.zenmeren.app.application.activity.MovieActivity;

public class MovieClickListener implements View.OnClickListener {
    /**
     * Only its context is read, at click time, to build and start the intent.
     */
    public final HomeMovieAdapter adapter;
    /**
     * Its fields are read when clicked, so values reassigned after binding are sent as they are
     * then.
     */
    public final Movie movie;

    public MovieClickListener(HomeMovieAdapter adapter, Movie movie) {
        this.adapter = adapter;
        this.movie = movie;
    }

    @Override
    public void onClick(View view) {
        // once the click counter reaches the interval, the ad screen opens and the counter restarts
        if (ServerConfig.counter >= AdConfig.adInterval) {
            Intent intent = new Intent(adapter.context, AdsActivity.class);
            // String.valueOf turns a null field into the text "null", so the receiving screen gets
            // that string rather than a missing extra.
            intent.putExtra("Id", String.valueOf(movie.id));
            intent.putExtra("Title", String.valueOf(movie.title));
            intent.putExtra("Quality", String.valueOf(movie.quality));
            intent.putExtra("Year", String.valueOf(movie.year));
            intent.putExtra("Image", String.valueOf(movie.image));
            intent.putExtra("IMDBRating", String.valueOf(movie.imdbRating));
            intent.putExtra("Rated", String.valueOf(movie.rated));
            intent.putExtra("Runtime", String.valueOf(movie.runtime));
            intent.putExtra("Actors", String.valueOf(movie.actors));
            intent.putExtra("ImageTMDB", String.valueOf(movie.imageTmdb));
            intent.putExtra("Director", String.valueOf(movie.director));
            intent.putExtra("Writer", String.valueOf(movie.writer));
            intent.putExtra("EmbedURL", String.valueOf(movie.embedUrl));
            intent.putExtra("URL", String.valueOf(movie.url));
            intent.putExtra("Subtitle", String.valueOf(movie.subtitle));
            intent.putExtra("Genre", String.valueOf(movie.genre));
            intent.putExtra("Download", String.valueOf(movie.download));
            intent.putExtra("Trailer", String.valueOf(movie.trailer));
            intent.putExtra("Description", String.valueOf(movie.description));
            intent.putExtra("Country", String.valueOf(movie.country));
            // Embed carries the same embedUrl value as EmbedURL, so a screen reading either key
            // gets it.
            intent.putExtra("Embed", String.valueOf(movie.embedUrl));
            intent.putExtra("Cat_Id", String.valueOf(movie.catId));
            adapter.context.startActivity(intent);

            // Reset after startActivity so the next tap begins a new run of detail screens.
            ServerConfig.counter = 0;
        } else {
            // Same keys and values as the ad branch, in another order; only the target screen
            // differs.
            Intent intent = new Intent(adapter.context, MovieActivity.class);
            intent.putExtra("Id", String.valueOf(movie.id));
            intent.putExtra("Title", String.valueOf(movie.title));
            intent.putExtra("Quality", String.valueOf(movie.quality));
            intent.putExtra("Year", String.valueOf(movie.year));
            intent.putExtra("IMDBRating", String.valueOf(movie.imdbRating));
            intent.putExtra("Rated", String.valueOf(movie.rated));
            intent.putExtra("Runtime", String.valueOf(movie.runtime));
            intent.putExtra("ImageTMDB", String.valueOf(movie.imageTmdb));
            intent.putExtra("Image", String.valueOf(movie.image));
            intent.putExtra("EmbedURL", String.valueOf(movie.embedUrl));
            intent.putExtra("URL", String.valueOf(movie.url));
            intent.putExtra("Subtitle", String.valueOf(movie.subtitle));
            intent.putExtra("Actors", String.valueOf(movie.actors));
            intent.putExtra("Director", String.valueOf(movie.director));
            intent.putExtra("Writer", String.valueOf(movie.writer));
            intent.putExtra("Genre", String.valueOf(movie.genre));
            intent.putExtra("Download", String.valueOf(movie.download));
            intent.putExtra("Trailer", String.valueOf(movie.trailer));
            intent.putExtra("Description", String.valueOf(movie.description));
            intent.putExtra("Country", String.valueOf(movie.country));
            intent.putExtra("Embed", String.valueOf(movie.embedUrl));
            intent.putExtra("Cat_Id", String.valueOf(movie.catId));
            adapter.context.startActivity(intent);

            // Counts only detail-screen openings; the ad branch resets the count instead.
            ServerConfig.counter++;
        }
    }
}
