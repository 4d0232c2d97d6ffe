/*
 * Pairs a subtitle's display title with the url it loads from.
 */
package app.movie.core.model;

public class Subtitle {
    public String title;
    public String url;

    public Subtitle(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
