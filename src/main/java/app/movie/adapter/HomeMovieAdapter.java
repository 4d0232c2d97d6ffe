/*
 * Binds a caller-supplied list of Movie objects to poster tiles inflated from item_movies_home.
 * onCreateViewHolder inflates a tile and caches its image and root views. onBindViewHolder shows
 * either a remote poster or a locally built text drawable, then attaches a MovieClickListener
 * holding this adapter and the bound Movie. The listener reads context back from this adapter when
 * it starts the next screen, so context must be set before any click.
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

import java.util.ArrayList;

public class HomeMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so the caller's later changes show once the adapter is notified; null
     * counts as empty in getItemCount.
     */
    public ArrayList<Movie> movies;
    public Context context;

    public HomeMovieAdapter(Context context, ArrayList<Movie> movies) {
        this.movies = movies;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movies_home, parent, false);
        return new HomeMovieViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeMovieViewHolder viewHolder = (HomeMovieViewHolder) holder;

        Movie movie = movies.get(position);
        String title = movie.title;
        // Keeps at most the first two characters: "Avatar" becomes "Av", while "Up" or an empty
        // title is used whole. A null title throws here.
        if (title.length() > 2) {
            title = title.substring(0, 2);
        }
        // letter placeholder used when remote posters are not shown
        ColorGenerator generator = ColorGenerator.c;
        TextDrawable.Builder builder = TextDrawable.builder();
        builder.k = true;
        TextDrawable drawable = builder.a(title, generator.getRandomColor());

        // equals is called on playStatus, so that status must be non-null by the time a row binds.
        if (ActivitySplash.playStatus.equals("ada") && MyApp.deviceStatus.equals("aktif")) {
            Glide.with(context)
                    .load("http://image.tmdb.org/t/p/w300/" + movie.imageTmdb)
                    .placeholder(R.drawable.bg)
                    .into(viewHolder.image);
        } else {
            viewHolder.image.setImageDrawable(drawable);
        }

        // A fresh listener is attached on each bind, so a recycled holder opens the movie now at
        // its position.
        viewHolder.rootLayout.setOnClickListener(new MovieClickListener(this, movie));
    }

    @Override
    public int getItemCount() {
        return movies != null ? movies.size() : 0;
    }

    public class HomeMovieViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public LinearLayout rootLayout;

        public HomeMovieViewHolder(View view) {
            super(view);

            image = view.findViewById(R.id.image);
            rootLayout = view.findViewById(R.id.rootLayout);
        }
    }
}
