/*
 * Sits between a movie screen and MovieActivity. It takes the movie's details from its launching
 * Intent, loads an interstitial and, once the ad's callbacks fire, starts MovieActivity with the
 * same details and finishes. The network is chosen from ActivitySplash.ads, with "admob" giving
 * the Google ad and any other value the Facebook ad. In both cases the unit id is
 * ActivitySplash.interstitial_id, so both paths depend on the splash config having been loaded in
 * this process. Every forwarding callback copies the same 21 extras under the same keys they were
 * read from.
 */
package com.zenmeren.app.application.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.internal.ads.zzzd;
import com.zenmeren.app.R;

/**
 * The layout is shown while the ad loads; nothing in this class reads its views.
 */
public class AdsActivity extends AppCompatActivity {

    public InterstitialAd admobInterstitial;
    public com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Movie details are held only so the callbacks below can pass them on. Each is null when the
     * launching Intent lacks its key, and null is forwarded as is.
     */
    public String movieId, title, image, url, subtitle,imageTmdb,
            imdbRating, rated, runtime, trailer, description,
            embedUrl, quality, year, genre, director,
            writer, actors, country, download, catId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);

        // Extras are read by key, and each key here must match the one the callbacks write, for
        // example "Cat_Id" in and "Cat_Id" out.
        Intent intent = getIntent();
        movieId = intent.getStringExtra("Id");
        title = intent.getStringExtra("Title");
        image = intent.getStringExtra("Image");
        url = intent.getStringExtra("URL");
        subtitle = intent.getStringExtra("Subtitle");
        trailer = intent.getStringExtra("Trailer");
        description = intent.getStringExtra("Description");
        embedUrl = intent.getStringExtra("EmbedURL");
        imdbRating = intent.getStringExtra("IMDBRating");
        rated = intent.getStringExtra("Rated");
        runtime = intent.getStringExtra("Runtime");
        quality = intent.getStringExtra("Quality");
        year = intent.getStringExtra("Year");
        genre = intent.getStringExtra("Genre");
        download = intent.getStringExtra("Download");
        catId = intent.getStringExtra("Cat_Id");
        director = intent.getStringExtra("Director");
        writer = intent.getStringExtra("Writer");
        writer = intent.getStringExtra("Writer");
        actors = intent.getStringExtra("Actors");
        country = intent.getStringExtra("Country");
        imageTmdb = intent.getStringExtra("ImageTMDB");
        // Compared with the string that ConfigLoadTask stored; if the splash never parsed the
        // config, ads keeps its initial value and the Facebook branch runs.
        if (ActivitySplash.ads.equals("admob")) {
            zzzd.c().a(this, "", null);
            admobInterstitial = new InterstitialAd(this);
            // Uses the id the splash took from inter_admob, which it reads when ads is "admob".
            admobInterstitial.setAdUnitId(ActivitySplash.interstitial_id);
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            admobInterstitial.loadAd(interstitialRequest);
            // Three of the callbacks below, a(), a(int) and c(), end the same way: MovieActivity
            // is started with every movie extra and this activity finishes.
            admobInterstitial.setAdListener(new AdListener() {
                @Override
                public void a() {
                    // The application context only names the target component; startActivity is
                    // still called on this activity.
                    Intent intent = new Intent(getApplicationContext(), MovieActivity.class);
                    intent.putExtra("Id", movieId);
                    intent.putExtra("Title", title);
                    intent.putExtra("Image", image);
                    intent.putExtra("URL", url);
                    intent.putExtra("Subtitle", subtitle);
                    intent.putExtra("IMDBRating", imdbRating);
                    intent.putExtra("Rated", rated);
                    intent.putExtra("Runtime", runtime);
                    intent.putExtra("Trailer", trailer);
                    intent.putExtra("Description", description);
                    intent.putExtra("Quality", quality);
                    intent.putExtra("ImageTMDB",imageTmdb);
                    intent.putExtra("Year", year);
                    intent.putExtra("Genre", genre);
                    intent.putExtra("Director", director);
                    intent.putExtra("EmbedURL", embedUrl);
                    intent.putExtra("Writer",writer);
                    intent.putExtra("Actors", actors);
                    intent.putExtra("Download", download);
                    intent.putExtra("Country", country);
                    intent.putExtra("Cat_Id", catId);
                    startActivity(intent);
                    // finish() takes AdsActivity off the back stack, so Back from MovieActivity
                    // does not return to the ad screen.
                    finish();
                }

                @Override
                public void a(int errorCode) {
                    // Same forwarding as a(), for the overload that receives an int; the int is
                    // not used.
                    Intent intent = new Intent(getApplicationContext(), MovieActivity.class);
                    intent.putExtra("Id", movieId);
                    intent.putExtra("Title", title);
                    intent.putExtra("Image", image);
                    intent.putExtra("URL", url);
                    intent.putExtra("Subtitle", subtitle);
                    intent.putExtra("IMDBRating", imdbRating);
                    intent.putExtra("Rated", rated);
                    intent.putExtra("Runtime", runtime);
                    intent.putExtra("Trailer", trailer);
                    intent.putExtra("Description", description);
                    intent.putExtra("Quality", quality);
                    intent.putExtra("Year", year);
                    intent.putExtra("Genre", genre);
                    intent.putExtra("Director", director);
                    intent.putExtra("ImageTMDB", imageTmdb);
                    intent.putExtra("Writer",writer);
                    intent.putExtra("Actors", actors);
                    intent.putExtra("EmbedURL", embedUrl);
                    intent.putExtra("Download", download);
                    intent.putExtra("Country", country);
                    intent.putExtra("Cat_Id", catId);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void c() {
                    // Third copy of the forwarding. Renaming a key means changing it in all five
                    // copies, including the two Facebook callbacks.
                    Intent intent = new Intent(getApplicationContext(), MovieActivity.class);
                    intent.putExtra("Id", movieId);
                    intent.putExtra("Title", title);
                    intent.putExtra("Image", image);
                    intent.putExtra("URL", url);
                    intent.putExtra("Subtitle", subtitle);
                    intent.putExtra("IMDBRating", imdbRating);
                    intent.putExtra("Rated", rated);
                    intent.putExtra("Runtime", runtime);
                    intent.putExtra("Trailer", trailer);
                    intent.putExtra("Description", description);
                    intent.putExtra("Quality", quality);
                    intent.putExtra("Year", year);
                    intent.putExtra("Genre", genre);
                    intent.putExtra("Director", director);
                    intent.putExtra("ImageTMDB", imageTmdb);
                    intent.putExtra("Writer",writer);
                    intent.putExtra("Actors", actors);
                    intent.putExtra("Country", country);
                    intent.putExtra("EmbedURL", embedUrl);
                    intent.putExtra("Download", download);
                    intent.putExtra("Cat_Id", catId);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void d() {
                    // Only calls the interstitial's a(); it neither navigates nor finishes.
                    admobInterstitial.a();
                }

                @Override
                public void e() {

                }
            });

        } else {
            // Facebook path, taken for any ads value other than "admob"; interstitial_id then
            // holds inter_fb from the splash config.
            facebookInterstitial = new com.facebook.ads.InterstitialAd(getApplicationContext(), ActivitySplash.interstitial_id);
            AdSettings.addTestDevice("3d78581a-9732-45b5-8fb2-1e7ce6af5b63");
            // Only onInterstitialDismissed and onError navigate. onAdLoaded shows the ad, and the
            // other callbacks are empty.
            InterstitialAdListener interstitialAdListener =  new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // In this branch, dismissing the shown ad is what moves the user on; while the
                    // ad is on screen this activity stays underneath.
                    Intent intent = new Intent(getApplicationContext(), MovieActivity.class);
                    intent.putExtra("Id", movieId);
                    intent.putExtra("Title", title);
                    intent.putExtra("Image", image);
                    intent.putExtra("URL", url);
                    intent.putExtra("Subtitle", subtitle);
                    intent.putExtra("IMDBRating", imdbRating);
                    intent.putExtra("Rated", rated);
                    intent.putExtra("Runtime", runtime);
                    intent.putExtra("Trailer", trailer);
                    intent.putExtra("Description", description);
                    intent.putExtra("EmbedURL", embedUrl);
                    intent.putExtra("Quality", quality);
                    intent.putExtra("Year", year);
                    intent.putExtra("Genre", genre);
                    intent.putExtra("ImageTMDB",imageTmdb);
                    intent.putExtra("Director", director);
                    intent.putExtra("Writer",writer);
                    intent.putExtra("Actors", actors);
                    intent.putExtra("Country", country);
                    intent.putExtra("Download", download);
                    intent.putExtra("Cat_Id", catId);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // A load or display error forwards the same extras, so a failed ad still leads
                    // to MovieActivity.
                    Intent intent = new Intent(getApplicationContext(), MovieActivity.class);
                    intent.putExtra("Id", movieId);
                    intent.putExtra("Title", title);
                    intent.putExtra("Image", image);
                    intent.putExtra("URL", url);
                    intent.putExtra("Subtitle", subtitle);
                    intent.putExtra("IMDBRating", imdbRating);
                    intent.putExtra("Rated", rated);
                    intent.putExtra("Runtime", runtime);
                    intent.putExtra("Trailer", trailer);
                    intent.putExtra("Description", description);
                    intent.putExtra("EmbedURL", embedUrl);
                    intent.putExtra("Quality", quality);
                    intent.putExtra("Year", year);
                    intent.putExtra("Genre", genre);
                    intent.putExtra("ImageTMDB",imageTmdb);
                    intent.putExtra("Director", director);
                    intent.putExtra("Writer",writer);
                    intent.putExtra("Actors", actors);
                    intent.putExtra("Country", country);
                    intent.putExtra("Download", download);
                    intent.putExtra("Cat_Id", catId);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The ad is shown from the load callback itself, so showing it waits only for
                    // the load to finish.
                    facebookInterstitial.show();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            // As on the splash, the listener goes in through the load config before loadAd starts
            // the request.
            com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
            facebookInterstitial.loadAd(interstitialLoadAdConfig);
        }
    }
}
