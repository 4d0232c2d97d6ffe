/*
 * Feeds a ViewPager with one page per movie, each showing a poster or a coloured letter
 * placeholder and opening a detail screen on tap. instantiateItem inflates the page, adds it to
 * the container and returns the view itself as the page key, which isViewFromObject and
 * destroyItem rely on. Taps share the static ServerConfig.counter with the rest of the app: it
 * counts detail openings, and once it reaches AdConfig.adInterval the next tap goes to AdsActivity
 * instead and resets it.
 */
package app.movie.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.movie.core.ui.settings.AdConfig;
import app.movie.core.model.Movie;
import app.config.ServerConfig;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.zenmeren.app.MyApp;
import com.zenmeren.app.R;
import com.zenmeren.app.application.activity.ActivitySplash;
import com.zenmeren.app.application.activity.AdsActivity;
import com.zenmeren.app.application.activity.MovieActivity;

import java.util.ArrayList;

public class MoviePagerAdapter extends PagerAdapter {

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<Movie> movies;

    public  MoviePagerAdapter(Context context, ArrayList<Movie> movies){
        this.movies = movies;
        this.context = context;

        inflater = LayoutInflater.from(context);


    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of an exception.
        return (movies != null) ? movies.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key is the page view returned by instantiateItem, so a view matches only its own
        // key.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added, so the container does not keep every
        // page swiped past.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {

        String title = movies.get(position).title;
        // Titles of one to three characters are used whole, and longer ones are cut to their first
        // two characters. For example, "Up" stays "Up" while "Alien" becomes "Al".
        String initials = title;
        if (title.length()>3){

            initials = initials.substring(0, 2);
        }

        ColorGenerator generator = ColorGenerator.c;

        // random color for the letter placeholder
        int color = generator.getRandomColor();
        TextDrawable.Builder builder = TextDrawable.builder();
        builder.k = true;
        TextDrawable drawable = builder.a(initials, color);

        View view = inflater.inflate(R.layout.pagerhome, container, false);

        ImageView imageView = view.findViewById(R.id.imageView);

        // The TMDB poster is loaded only when both static status strings equal these exact values.
        // Any other value, including one with different case, falls back to the letter drawable.
        // The poster URL is the stored imageTmdb path appended to a fixed w500 image base, and
        // R.drawable.bg is shown while it loads.
        if(ActivitySplash.playStatus.equals("ada") && MyApp.deviceStatus.equals("aktif")){

            Glide.with(context)
                    .load("http://image.tmdb.org/t/p/w500" + movies.get(position).imageTmdb)
                    .placeholder(R.drawable.bg)
                    .into(imageView);

        }else {
            imageView.setImageDrawable(drawable);

        }

        imageView.setOnClickListener(v -> {

            // With counter at 0 and adInterval at 3, three taps open MovieActivity and raise
            // counter to 3, and the fourth opens AdsActivity and sets it back to 0. Because
            // counter is static, any other code that changes it shifts when the ad appears.
            if (ServerConfig.counter >= AdConfig.adInterval ) {
                Intent i = new Intent(context, AdsActivity.class);
                // Both branches send the same extras under the same keys, so whichever activity
                // opens reads identical data. String.valueOf turns a null field into the text
                // "null" instead of leaving the extra out, and EmbedURL and Embed both carry
                // embedUrl.
                i.putExtra("Id", String.valueOf(movies.get(position).id));
                i.putExtra("Title", String.valueOf(movies.get(position).title));
                i.putExtra("Quality", String.valueOf(movies.get(position).quality));
                i.putExtra("Year", String.valueOf(movies.get(position).year));
                i.putExtra("Image", String.valueOf(movies.get(position).image));
                i.putExtra("IMDBRating", String.valueOf(movies.get(position).imdbRating));
                i.putExtra("Rated", String.valueOf(movies.get(position).rated));
                i.putExtra("Runtime", String.valueOf(movies.get(position).runtime));
                i.putExtra("Actors", String.valueOf(movies.get(position).actors));
                i.putExtra("Director", String.valueOf(movies.get(position).director));
                i.putExtra("Writer", String.valueOf(movies.get(position).writer));
                i.putExtra("EmbedURL", String.valueOf(movies.get(position).embedUrl));
                i.putExtra("URL", String.valueOf(movies.get(position).url));
                i.putExtra("Subtitle", String.valueOf(movies.get(position).subtitle));
                i.putExtra("ImageTMDB", String.valueOf(movies.get(position).imageTmdb));
                i.putExtra("Genre", String.valueOf(movies.get(position).genre));
                i.putExtra("Download", String.valueOf(movies.get(position).download));
                i.putExtra("Trailer", String.valueOf(movies.get(position).trailer));
                i.putExtra("Description", String.valueOf(movies.get(position).description));
                i.putExtra("Country", String.valueOf(movies.get(position).country));
                i.putExtra("Embed", String.valueOf(movies.get(position).embedUrl));
                i.putExtra("Cat_Id", String.valueOf(movies.get(position).catId));
                context.startActivity(i);
                // The reset comes after the AdsActivity start, so the interval counts again from
                // this tap.
                ServerConfig.counter = 0;

            } else {

                Intent pi = new Intent(context, MovieActivity.class);
                pi.putExtra("Id", String.valueOf(movies.get(position).id));
                pi.putExtra("Title", String.valueOf(movies.get(position).title));
                pi.putExtra("Quality", String.valueOf(movies.get(position).quality));
                pi.putExtra("Year", String.valueOf(movies.get(position).year));
                pi.putExtra("Image", String.valueOf(movies.get(position).image));
                pi.putExtra("IMDBRating", String.valueOf(movies.get(position).imdbRating));
                pi.putExtra("Rated", String.valueOf(movies.get(position).rated));
                pi.putExtra("Runtime", String.valueOf(movies.get(position).runtime));
                pi.putExtra("Actors", String.valueOf(movies.get(position).actors));
                pi.putExtra("Director", String.valueOf(movies.get(position).director));
                pi.putExtra("Writer", String.valueOf(movies.get(position).writer));
                pi.putExtra("EmbedURL", String.valueOf(movies.get(position).embedUrl));
                pi.putExtra("URL", String.valueOf(movies.get(position).url));
                pi.putExtra("Subtitle", String.valueOf(movies.get(position).subtitle));
                pi.putExtra("ImageTMDB", String.valueOf(movies.get(position).imageTmdb));
                pi.putExtra("Genre", String.valueOf(movies.get(position).genre));
                pi.putExtra("Download", String.valueOf(movies.get(position).download));
                pi.putExtra("Trailer", String.valueOf(movies.get(position).trailer));
                pi.putExtra("Description", String.valueOf(movies.get(position).description));
                pi.putExtra("Country", String.valueOf(movies.get(position).country));
                pi.putExtra("Embed", String.valueOf(movies.get(position).embedUrl));
                pi.putExtra("Cat_Id", String.valueOf(movies.get(position).catId));
                context.startActivity(pi);
                ServerConfig.counter ++;
            }
        });

        // PagerAdapter does not add the page itself, so it must be added here. The returned view
        // is the same object destroyItem later removes.
        container.addView(view);

        return view;
    }
}
