/*
 * Binds Movie rows from item_movies into a list screen. onBindViewHolder copies each Movie field
 * into a local string and passes the whole set to a MovieListClickListener. That listener later
 * builds the intent from those copies and this adapter's context. The poster choice follows the
 * same two status checks as the other adapters, but compares them null-safely.
 */
package app.movie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.movie.core.model.Movie;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.zenmeren.app.MyApp;
import com.zenmeren.app.R;
import com.zenmeren.app.application.activity.ActivitySplash;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * List of Movie rows. It starts with its own empty list, which callers fill through the
 * public movies field.
 */
public final class MovieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Final and created in the constructor, so it is never null or replaced; callers add to or
     * clear it in place and then notify the adapter.
     */
    public final ArrayList<Movie> movies;
    /**
     * Used for Glide loads and, through the listener, to start the next screen.
     */
    public final Context context;

    public final class MovieListViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public LinearLayout rootLayout;

        public MovieListViewHolder(View view) {
            super(view);

            this.image = view.findViewById(R.id.image);
            this.rootLayout = view.findViewById(R.id.rootLayout);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movies, parent, false);
        return new MovieListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MovieListViewHolder viewHolder = (MovieListViewHolder) holder;

        Movie movieDetails = movies.get(position);

        // Fields are copied into locals and handed to the listener as separate strings. A click
        // then sends the values present at bind time, even if a field of the Movie is
        // reassigned later.
        String id = movieDetails.id;
        String title = movieDetails.title;
        String photo = movieDetails.image;
        String quality = movieDetails.quality;
        String category = movieDetails.catId;
        String year = movieDetails.year;
        String rating = movieDetails.imdbRating;
        String tag = movieDetails.genre;
        String embed = movieDetails.embedUrl;
        String imageTmdb = movieDetails.imageTmdb;
        String description = movieDetails.description;
        String rated = movieDetails.rated;
        String runtime = movieDetails.runtime;
        String url = movieDetails.url;
        String trailer = movieDetails.trailer;
        String downloadURL = movieDetails.download;
        String subtitle = movieDetails.subtitle;
        String actors = movieDetails.actors;
        String country = movieDetails.country;
        String director = movieDetails.director;
        String writer = movieDetails.writer;

        // initials keeps at most two characters, e.g. "Inception" becomes "In", while title stays
        // whole and is the value sent on click.
        String initials = title;
        if (title.length() > 2) {
            initials = title.substring(0, 2);
        }
        // letter placeholder used when remote posters are not shown
        ColorGenerator generator = ColorGenerator.c;
        TextDrawable.Builder builder = TextDrawable.builder();
        builder.k = true;
        TextDrawable drawable = builder.a(initials, generator.getRandomColor());

        // Intrinsics.areEqual compares null-safely: a null status makes the condition false, and
        // the text drawable is shown instead of throwing.
        if (Intrinsics.areEqual(ActivitySplash.playStatus, "ada") &&
                Intrinsics.areEqual(MyApp.deviceStatus, "aktif")) {
            Glide.with(context)
                    .load("http://image.tmdb.org/t/p/w300/" + imageTmdb)
                    .placeholder(R.drawable.bg)
                    .into(viewHolder.image);
        } else {
            viewHolder.image.setImageDrawable(drawable);
        }
        // Arguments are positional and all String, so their order must match the listener's
        // constructor one for one; a swapped pair still compiles and sends the value under the
        // wrong key.
        viewHolder.rootLayout.setOnClickListener(new MovieListClickListener(this,
                id, title, quality, year, photo, rated, director, writer, actors, rating, runtime, imageTmdb, embed,
                url, subtitle, tag, trailer, country, description, downloadURL, category));
    }

    @Override
    public int getItemCount() {
        // movies is final and set in the constructor, so this always returns its size.
        return movies != null ? movies.size() : 0;
    }

    /**
     * The list is created here, so each adapter starts empty and owns its own list.
     */
    public MovieListAdapter(Context context) {
        super();
        this.context = context;
        this.movies = new ArrayList<>();
    }
}
