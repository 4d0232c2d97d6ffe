/*
 * Plain holder whose public string fields are filled either by ContentViewModel.toMovie from
 * server JSON or by MovieActivity from intent extras.
 */
package app.movie.core.model;

/**
 * One movie as the server's GTEMPAT lists and the favourite table hold it.
 */
public class Movie {
    public String id, title, quality, year, image, imdbRating, rated, runtime, actors, imageTmdb, director,
            writer, embedUrl, url, subtitle, genre, download, trailer, description, country, catId;
}
