/*
 * Shows one movie's details, all taken from intent extras, and links to the genre list, the
 * actors, the favourites table and the player. onCreate copies the extras into movie and picks
 * either a poster or a lettered placeholder. It then fills the text views, builds the actor row,
 * and wires the genre, favourite and play actions. showFavourite re-reads the favourites table, so
 * the button label matches the stored state.
 */
package com.zenmeren.app.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.FavouriteDbHelper;
import app.movie.adapter.GenreAdapter;
import app.movie.core.model.Genre;
import app.movie.core.model.Movie;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.zenmeren.app.MyApp;
import com.zenmeren.app.R;

import java.util.ArrayList;

public class MovieActivity extends AppCompatActivity {
    public Movie movie = new Movie();
    public FavouriteDbHelper favouriteDbHelper;
    public Button btnFavourite;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);

        Intent intent = getIntent();
        // Each extra key must match what the starting screen put; a missing key leaves that field
        // null.
        movie.id = intent.getStringExtra("Id");
        movie.title = intent.getStringExtra("Title");
        movie.quality = intent.getStringExtra("Quality");
        movie.year = intent.getStringExtra("Year");
        movie.image = intent.getStringExtra("Image");
        movie.imdbRating = intent.getStringExtra("IMDBRating");
        movie.rated = intent.getStringExtra("Rated");
        movie.runtime = intent.getStringExtra("Runtime");
        movie.actors = intent.getStringExtra("Actors");
        movie.imageTmdb = intent.getStringExtra("ImageTMDB");
        movie.director = intent.getStringExtra("Director");
        movie.writer = intent.getStringExtra("Writer");
        movie.embedUrl = intent.getStringExtra("EmbedURL");
        movie.url = intent.getStringExtra("URL");
        movie.subtitle = intent.getStringExtra("Subtitle");
        movie.genre = intent.getStringExtra("Genre");
        movie.download = intent.getStringExtra("Download");
        movie.trailer = intent.getStringExtra("Trailer");
        movie.description = intent.getStringExtra("Description");
        movie.country = intent.getStringExtra("Country");
        movie.catId = intent.getStringExtra("Cat_Id");

        String title = movie.title;
        // The placeholder shows at most the first two characters. "Avatar" gives "Av", while a
        // one- or two-character title is used whole.
        if (title.length() > 2) {
            title = title.substring(0, 2);
        }
        ColorGenerator generator = ColorGenerator.c;
        TextDrawable.Builder builder = TextDrawable.builder();
        builder.k = true;
        TextDrawable drawable = builder.a(title, generator.getRandomColor());
        ImageView image = findViewById(R.id.image);
        // The remote poster is loaded only when playStatus is "ada" and deviceStatus is "aktif".
        // Any other combination keeps the lettered drawable, whose colour is picked at random on
        // each open.
        if (ActivitySplash.playStatus.equals("ada") && MyApp.deviceStatus.equals("aktif")) {
            Glide.with(this)
                    .load("http://image.tmdb.org/t/p/w300/" + movie.imageTmdb)
                    .placeholder(R.drawable.bg)
                    .into(image);
        } else {
            image.setImageDrawable(drawable);
        }

        ((TextView) findViewById(R.id.textTitle)).setText(movie.title);
        ((TextView) findViewById(R.id.textYear)).setText(movie.year);
        ((TextView) findViewById(R.id.textQuality)).setText(movie.quality);
        ((TextView) findViewById(R.id.textRating)).setText(movie.imdbRating);
        ((TextView) findViewById(R.id.textRuntime)).setText(movie.runtime);
        ((TextView) findViewById(R.id.textRated)).setText(movie.rated);
        ((TextView) findViewById(R.id.textCountry)).setText(movie.country);
        ((TextView) findViewById(R.id.textDirector)).setText(movie.director);
        ((TextView) findViewById(R.id.textWriter)).setText(movie.writer);
        ((TextView) findViewById(R.id.textDescription)).setText(movie.description);
        TextView textGenre = findViewById(R.id.textGenre);
        textGenre.setText(movie.genre);
        // ActivityGenre receives the category id as "Id" and the genre text as its "name".
        textGenre.setOnClickListener(v -> {
            Intent i = new Intent(this, ActivityGenre.class);
            i.putExtra("Id", movie.catId);
            i.putExtra("name", movie.genre);
            startActivity(i);
        });

        ArrayList<Genre> actors = new ArrayList<>();
        // Actors arrive as one comma-separated string; "A, B" gives the names A and B, each
        // wrapped in a Genre, the type GenreAdapter takes. An empty string still yields one blank
        // entry, because splitting it returns a single empty element.
        for (String actor : movie.actors.split(",")) {
            actors.add(new Genre(actor.trim()));
        }
        RecyclerView actorList = findViewById(R.id.actorList);
        actorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        actorList.setAdapter(new GenreAdapter(this, actors));

        favouriteDbHelper = new FavouriteDbHelper(this);
        btnFavourite = findViewById(R.id.btnFavourite);
        showFavourite();
        // The table is queried at each tap instead of caching the state, so the toggle always acts
        // on what is stored. showFavourite then reads the table again for the label.
        btnFavourite.setOnClickListener(v -> {
            if (favouriteDbHelper.isFavourite(movie.id)) {
                favouriteDbHelper.removeFavourite(movie.id);
            } else {
                favouriteDbHelper.addFavourite(movie);
            }
            showFavourite();
        });

        findViewById(R.id.btnPlay).setOnClickListener(v -> {
            // Passes the four extras ActivityPlayer reads: the video URL, the subtitle, and the id
            // and title under which the subtitle is stored.
            Intent i = new Intent(this, ActivityPlayer.class);
            i.putExtra("URL", movie.url);
            i.putExtra("Subtitle", movie.subtitle);
            i.putExtra("Id", movie.id);
            i.putExtra("Title", movie.title);
            startActivity(i);
        });
    }

    /**
     * The label follows the table, not the last tap, so it is correct after either branch of the
     * toggle.
     */
    public void showFavourite() {
        btnFavourite.setText(favouriteDbHelper.isFavourite(movie.id) ? "Remove from My List" : "Add to My List");
    }
}
