/*
 * Holds one mutable ad setting, read statically with no instance.
 */
package app.movie.core.ui.settings;

public class AdConfig {
    /** Movie openings between two ad screens, counted in ServerConfig.counter across all lists. */
    public static int adInterval = 3;
}
