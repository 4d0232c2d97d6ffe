/*
 * Handles a tap on a movie-list row by opening the ad screen or the detail screen, with the row's
 * values as string extras. Unlike the home listener it holds no Movie, only the strings handed
 * over at bind time, plus the adapter for its context. Each tap reads and updates the static
 * ServerConfig.counter, which the other click handlers in this package also use, against the limit
 * AdConfig.adInterval.
 */
package app.movie.adapter;

import android.content.Intent;
import android.view.View;

import app.config.ServerConfig;
import app.movie.core.ui.settings.AdConfig;

import com.zenmeren.app.application.activity.AdsActivity;
import com.zenmeren.app.application.activity.MovieActivity;

public final class MovieListClickListener implements View.OnClickListener {
    /**
     * Only its context is read, at click time.
     */
    public final MovieListAdapter adapter;
    /**
     * All value fields are final and fixed at construction. A null value reaches the intent as the
     * text "null" through String.valueOf.
     */
    public final String id;
    public final String title;
    public final String quality;
    public final String year;
    public final String image;
    public final String rated;
    public final String director;
    public final String writer;
    public final String actors;
    public final String imdbRating;
    public final String runtime;
    public final String imageTmdb;
    public final String embedUrl;
    public final String url;
    public final String subtitle;
    public final String genre;
    public final String trailer;
    public final String country;
    public final String description;
    public final String download;
    public final String catId;

    /**
     * The parameter order decides which value lands in which field. MovieListAdapter passes the
     * values by position, so this order and that call must change together.
     */
    public MovieListClickListener(MovieListAdapter adapter, String id, String title, String quality, String year,
                                  String image, String rated, String director, String writer, String actors,
                                  String imdbRating, String runtime, String imageTmdb, String embedUrl, String url,
                                  String subtitle, String genre, String trailer, String country, String description,
                                  String download, String catId) {
        this.adapter = adapter;
        this.id = id;
        this.title = title;
        this.quality = quality;
        this.year = year;
        this.image = image;
        this.rated = rated;
        this.director = director;
        this.writer = writer;
        this.actors = actors;
        this.imdbRating = imdbRating;
        this.runtime = runtime;
        this.imageTmdb = imageTmdb;
        this.embedUrl = embedUrl;
        this.url = url;
        this.subtitle = subtitle;
        this.genre = genre;
        this.trailer = trailer;
        this.country = country;
        this.description = description;
        this.download = download;
        this.catId = catId;
    }

    @Override
    public final void onClick(View v) {
        // once the click counter reaches the interval, the ad screen opens and the counter restarts
        if (ServerConfig.counter >= AdConfig.adInterval) {
            // Both branches send the same 21 extras. Unlike the home listener, no Embed key is
            // sent, only EmbedURL.
            Intent intent = new Intent(adapter.context, AdsActivity.class);

            intent.putExtra("Id", String.valueOf(this.id));
            intent.putExtra("Title", String.valueOf(this.title));
            intent.putExtra("Quality", String.valueOf(this.quality));
            intent.putExtra("Year", String.valueOf(this.year));
            intent.putExtra("Image", String.valueOf(this.image));
            intent.putExtra("Rated", String.valueOf(this.rated));
            intent.putExtra("Director", String.valueOf(this.director));
            intent.putExtra("Writer", String.valueOf(this.writer));
            intent.putExtra("Actors", String.valueOf(this.actors));
            intent.putExtra("IMDBRating", String.valueOf(this.imdbRating));
            intent.putExtra("Runtime", String.valueOf(this.runtime));
            intent.putExtra("ImageTMDB", String.valueOf(this.imageTmdb));
            intent.putExtra("EmbedURL", String.valueOf(this.embedUrl));
            intent.putExtra("URL", String.valueOf(this.url));
            intent.putExtra("Subtitle", String.valueOf(this.subtitle));
            intent.putExtra("Genre", String.valueOf(this.genre));
            intent.putExtra("Trailer", String.valueOf(this.trailer));
            intent.putExtra("Country", String.valueOf(this.country));
            intent.putExtra("Description", String.valueOf(this.description));
            intent.putExtra("Download", String.valueOf(this.download));
            intent.putExtra("Cat_Id", String.valueOf(this.catId));
            adapter.context.startActivity(intent);

            // Reset after the ad screen starts, so the next tap begins a new count.
            ServerConfig.counter = 0;
        } else {
            // The detail screen gets the same keys and values; only the destination differs.
            Intent intent = new Intent(adapter.context, MovieActivity.class);

            intent.putExtra("Id", String.valueOf(this.id));
            intent.putExtra("Title", String.valueOf(this.title));
            intent.putExtra("Quality", String.valueOf(this.quality));
            intent.putExtra("Year", String.valueOf(this.year));
            intent.putExtra("Image", String.valueOf(this.image));
            intent.putExtra("Rated", String.valueOf(this.rated));
            intent.putExtra("Director", String.valueOf(this.director));
            intent.putExtra("Writer", String.valueOf(this.writer));
            intent.putExtra("IMDBRating", String.valueOf(this.imdbRating));
            intent.putExtra("Runtime", String.valueOf(this.runtime));
            intent.putExtra("EmbedURL", String.valueOf(this.embedUrl));
            intent.putExtra("ImageTMDB", String.valueOf(this.imageTmdb));
            intent.putExtra("URL", String.valueOf(this.url));
            intent.putExtra("Actors", String.valueOf(this.actors));
            intent.putExtra("Subtitle", String.valueOf(this.subtitle));
            intent.putExtra("Genre", String.valueOf(this.genre));
            intent.putExtra("Trailer", String.valueOf(this.trailer));
            intent.putExtra("Country", String.valueOf(this.country));
            intent.putExtra("Download", String.valueOf(this.download));
            intent.putExtra("Description", String.valueOf(this.description));
            intent.putExtra("Cat_Id", String.valueOf(this.catId));
            adapter.context.startActivity(intent);

            // Raised only after the detail screen starts, by one for each such tap.
            ServerConfig.counter += 1;
        }
    }
}
