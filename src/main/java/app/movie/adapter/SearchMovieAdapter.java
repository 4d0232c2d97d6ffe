/*
 * Binds search results to rows from item_movies_search. Each row shows the full title beside
 * either a remote poster or a two-character text drawable. Unlike the other adapters here, click
 * handling is an inline lambda that captures the bound Movie and this adapter's context directly.
 * A tap opens the ad screen or the movie detail screen, based on the static ServerConfig.counter
 * shared with the other click handlers, and then resets or raises that counter.
 */
package app.movie.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.ServerConfig;
import app.movie.core.model.Movie;
import app.movie.core.ui.settings.AdConfig;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.zenmeren.app.MyApp;
import com.zenmeren.app.R;
import com.zenmeren.app.application.activity.ActivitySplash;
import com.zenmeren.app.application.activity.AdsActivity;
import com.zenmeren.app.application.activity.MovieActivity;

import java.util.ArrayList;

public class SearchMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference from the constructor; null makes getItemCount report zero, and changing
     * the list or its contents needs a notify call before rows refresh.
     */
    public ArrayList<Movie> movies;
    /**
     * Used for Glide loads and captured by each row's click lambda to start activities.
     */
    public Context context;

    public SearchMovieAdapter(Context context, ArrayList<Movie> movies) {
        this.movies = movies;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movies_search, parent, false);
        return new SearchMovieViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchMovieViewHolder viewHolder = (SearchMovieViewHolder) holder;

        Movie movie = movies.get(position);

        // The shortened title feeds only the drawable: "Interstellar" becomes "In". The text view
        // below still receives movie.title in full.
        String title = movie.title;
        if (title.length() > 2) {
            title = title.substring(0, 2);
        }
        // letter placeholder used when remote posters are not shown
        ColorGenerator generator = ColorGenerator.c;
        TextDrawable.Builder builder = TextDrawable.builder();
        builder.k = true;
        TextDrawable drawable = builder.a(title, generator.getRandomColor());

        // Set on every bind, so a recycled row never keeps a previous result's title.
        viewHolder.title.setText(movie.title);

        // Unlike MovieListAdapter, equals is called on playStatus here, which throws if that
        // status is still null when a row binds.
        if (ActivitySplash.playStatus.equals("ada") && MyApp.deviceStatus.equals("aktif")) {
            Glide.with(context)
                    .load("http://image.tmdb.org/t/p/w300/" + movie.imageTmdb)
                    .placeholder(R.drawable.bg)
                    .into(viewHolder.image);
        } else {
            viewHolder.image.setImageDrawable(drawable);
        }

        // The lambda captures the effectively final movie, so each row opens the result it was
        // bound to. That Movie's fields are read at tap time.
        viewHolder.rootLayout.setOnClickListener(v -> {
            // once the click counter reaches the interval, the ad screen opens and the counter restarts
            if (ServerConfig.counter >= AdConfig.adInterval) {
                Intent intent = new Intent(context, AdsActivity.class);
                // String.valueOf writes a null field as the text "null" rather than leaving the
                // extra out.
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
                // Embed repeats embedUrl, so both keys are present.
                intent.putExtra("Embed", String.valueOf(movie.embedUrl));
                intent.putExtra("Cat_Id", String.valueOf(movie.catId));
                context.startActivity(intent);

                // Reset after the ad screen starts, so counting begins again from zero.
                ServerConfig.counter = 0;
            } else {
                // Same extras as the ad branch; only the destination differs.
                Intent intent = new Intent(context, MovieActivity.class);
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
                context.startActivity(intent);

                // The counter is static and shared, so taps in the home and movie lists count
                // toward the same interval.
                ServerConfig.counter++;
            }
        });
    }

    @Override
    public int getItemCount() {
        return movies != null ? movies.size() : 0;
    }

    public class SearchMovieViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder in the constructor, so binds avoid repeated findViewById
         * calls.
         */
        public ImageView image;
        public TextView title;
        public LinearLayout rootLayout;

        public SearchMovieViewHolder(View view) {
            super(view);

            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.judul);
            rootLayout = view.findViewById(R.id.rootLayout);
        }
    }
}
