/*
 * Shows genre names in a RecyclerView. Tapping a row opens ActivityMovieActor with that genre's
 * name as the "name" extra. The context and list are given at construction and read on every bind,
 * so the owner must notify the adapter after changing the list.
 */
package app.movie.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.movie.core.model.Genre;

import com.zenmeren.app.R;
import com.zenmeren.app.application.activity.ActivityMovieActor;

import java.util.ArrayList;

public class GenreAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Genre> genres;

    public GenreAdapter(Context context, ArrayList<Genre> genres) {
        this.genres = genres;
        this.context = context;
    }

    public class GenreViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public LinearLayout rootLayout;
        public CardView card;

        public GenreViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.text);
            rootLayout = itemView.findViewById(R.id.rootLayout);
            card = itemView.findViewById(R.id.card_view);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_genre, parent, false);
        return new GenreViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final GenreViewHolder genreViewHolder = (GenreViewHolder) holder;
        // The click lambda below captures the Genre object, not the position, so a tap opens the
        // genre that row was last bound to.
        Genre genre = genres.get(position);

        genreViewHolder.name.setText(genre.name);

        genreViewHolder.rootLayout.setOnClickListener(v -> {
            Intent i = new Intent(context, ActivityMovieActor.class);
            i.putExtra("name", genre.name);
            context.startActivity(i);

        });


    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing, so the adapter can be built before
        // data arrives.
        return (genres != null) ? genres.size() : 0;
    }
}
