/*
 * Holds one name; MovieActivity also wraps each actor name in it.
 */
package app.movie.core.model;

public class Genre {
    public String name;

    public Genre(String name) {
        this.name = name;
    }
}
