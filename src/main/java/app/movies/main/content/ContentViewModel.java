/*
 * Fetches a JSON movie list on a background thread, maps each entry through toMovie and publishes
 * the list in movies on the main thread. showProgress runs at once on the caller's thread. Later,
 * either movies is set and showContent follows, or hideProgress and showError run.
 */
package app.movies.main.content;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.config.ServerConfig;
import app.movie.core.model.Movie;
import app.movies.main.data.network.NetUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads a movie list from the server's api, off the main thread, into movies.
 */
public class ContentViewModel extends ViewModel {
    /**
     * Set only through the main-thread Handler, as LiveData.setValue requires; each load replaces
     * the whole list.
     */
    public final MutableLiveData<ArrayList<Movie>> movies = new MutableLiveData<>();

    /**
     * query is appended to ServerConfig.apiBaseUrl, as "&home" or "&cat_id=3".
     */
    public void loadMovies(String query, ContentView view) {
        Handler main = new Handler(Looper.getMainLooper());
        view.showProgress();
        new Thread(() -> {
            try {
                // Any failure here lands in the catch below, whether it is a network error, a
                // missing GTEMPAT array or malformed JSON.
                JSONArray list = new JSONObject(NetUtils.fetch(ServerConfig.apiBaseUrl + query)).getJSONArray("GTEMPAT");
                ArrayList<Movie> result = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    result.add(toMovie(list.getJSONObject(i)));
                }
                // setValue runs before showContent, so active observers have already received the
                // list when the view switches to its content state.
                main.post(() -> {
                    movies.setValue(result);
                    view.showContent();
                });
            } catch (Exception e) {
                main.post(() -> {
                    view.hideProgress();
                    view.showError(e);
                });
            }
        }).start();
    }

    /**
     * optString yields an empty string for a missing key, so no field of the result is null.
     * Several JSON keys differ from the field names, such as embed for embedUrl and rating for
     * imdbRating.
     */
    static Movie toMovie(JSONObject o) {
        Movie movie = new Movie();
        movie.id = o.optString("id");
        movie.title = o.optString("title");
        movie.catId = o.optString("cat_id");
        movie.year = o.optString("year");
        movie.quality = o.optString("quality");
        movie.runtime = o.optString("runtime");
        movie.url = o.optString("url");
        movie.image = o.optString("image");
        movie.subtitle = o.optString("subtitle");
        movie.embedUrl = o.optString("embed");
        movie.actors = o.optString("actors");
        movie.writer = o.optString("writer");
        movie.country = o.optString("country");
        movie.imageTmdb = o.optString("imagetmdb");
        movie.rated = o.optString("rated");
        movie.imdbRating = o.optString("rating");
        movie.genre = o.optString("genre");
        movie.director = o.optString("director");
        movie.description = o.optString("description");
        movie.download = o.optString("download");
        movie.trailer = o.optString("trailer");
        return movie;
    }
}
