/*
 * Callbacks that ContentViewModel.loadMovies invokes as a list load starts, succeeds or fails.
 */
package app.movies.main.content;

/**
 * A screen that shows a list loaded through ContentViewModel.
 */
public interface ContentView {
    void showProgress();

    void hideProgress();

    void showContent();

    void showError(Throwable error);
}
