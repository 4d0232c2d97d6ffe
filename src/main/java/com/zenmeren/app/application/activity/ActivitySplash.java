/*
 * Shows an animated splash, fetches a JSON settings document and, after a fixed delay, either
 * loads a splash interstitial or goes on to MainActivity. onCreate posts a 3-second timer and,
 * when the network is up, starts a ConfigLoadTask. The task fills the static fields that the
 * timer's Runnable reads, so what the Runnable decides depends on whether the task has finished
 * first. Without network the activity recreates itself every 3 seconds. The static fields are also
 * read by other screens, such as AdsActivity, which uses ads and interstitial_id.
 */
package com.zenmeren.app.application.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.config.ServerConfig;

import lib.movie.app.ads.listener.FacebookSplashAdListener;
import lib.movie.app.ads.listener.SplashAdCloseListener;
import app.movies.main.data.network.NetUtils;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zenmeren.app.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ads Splash Activity
 * Google Admob Interstitial and facebook Interstitial Supported Here
 */


public class ActivitySplash extends AppCompatActivity {

    public com.facebook.ads.InterstitialAd facebookInterstitial;
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    public ImageView imageView;
    /**
     * Settings filled by ConfigLoadTask from the JSON response. Being static, they outlive this
     * activity and its recreate() calls, and until the task succeeds each keeps its initial value.
     */
    public static String config_url = "", banner_id = "",
    interstitial_id = "", ads = "", message_body = "", positive_button = "", message_title = "", package_name = "",
    update_dep = "", playStatus = "", banner_dep = "", token_box = "", frontlogo = "",
    type_ads = "", update_text_dep = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        config_url = ServerConfig.settingsUrl;
        AudienceNetworkAds.initialize(this);
        imageView = findViewById(R.id.image);
        // The animation is forced to run linear and endless at 700 ms per cycle, so the logo keeps
        // moving for the whole wait.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animationsplash);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(700);
        imageView.startAnimation(animation);
        if (NetUtils.isNetworkAvailable(this)) {
            // The Runnable runs on the main thread 3 seconds later and reads type_ads, ads and
            // interstitial_id as they stand then; if the config task has not finished by then,
            // type_ads does not equal "ada" and the app goes on to MainActivity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // "ada" in the remote config enables the splash interstitial
                    if (type_ads.equals("ada")) {

                        // Any ads value other than "admob" takes the Facebook branch.
                        if (ads.equals("admob")) {
                            admobInterstitial = new InterstitialAd(ActivitySplash.this);
                            admobInterstitial.setAdUnitId(interstitial_id);
                            AdRequest interstitialRequest = new AdRequest.Builder().build();
                            admobInterstitial.loadAd(interstitialRequest);
                           // Neither ad branch calls openMainActivity, so leaving the splash after
                           // an ad depends on the listener, which is given this activity.
                           admobInterstitial.setAdListener(new SplashAdCloseListener(ActivitySplash.this));
                        } else {

                            facebookInterstitial = new com.facebook.ads.InterstitialAd(getApplicationContext(), interstitial_id);
                            AdSettings.addTestDevice("b81d8585-c967-4e1a-872c-eda0eb9f8e72");
                            FacebookSplashAdListener facebookSplashAdListener = new FacebookSplashAdListener(ActivitySplash.this);
                            // The listener goes in through the load config, so it is attached
                            // before loadAd starts the request.
                            com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = facebookInterstitial.buildLoadAdConfig().withAdListener(facebookSplashAdListener).build();
                            facebookInterstitial.loadAd(interstitialLoadAdConfig);


                        }

                    } else {
                        openMainActivity(ActivitySplash.this);
                    }


                }
            }, 3000); // 3 seconds

        } else {
            // With no network the toast runs and the splash starts over after 3 s, until the
            // network is back and the timer above and the config task start.
            Toast.makeText(ActivitySplash.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
            // recreate() reruns onCreate, which checks the network again; the isFinishing() check
            // keeps it from acting on an activity that is already closing.
            new Handler().postDelayed(() -> {
                if (!isFinishing()) {
                    recreate();
                }
            }, 3000);
        }
        // The network is checked a second time here, so the task can be skipped even when the
        // timer above was posted.
        if (NetUtils.isNetworkAvailable(this)) {
            new ActivitySplash.ConfigLoadTask().execute(config_url);
        }

    }

    @SuppressLint("StaticFieldLeak")
    public class ConfigLoadTask extends AsyncTask<String, Void, String> {

        public ConfigLoadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... strings) {

            // Runs on a background thread; its result is handed to onPostExecute on the main
            // thread.
            return NetUtils.getResponse(strings[0]);
        }


        @Override
        public void onPostExecute(String result) {

            // A null or empty response leaves every static setting unchanged.
            if (result != null) {
                if (result.length() != 0) {
                    try {
                        // getString throws JSONException when a key is missing, so parsing stops
                        // at the first missing key: fields set before it keep their new values and
                        // the rest keep the old ones. For example, a response without "splashads"
                        // updates ads through token_box but leaves type_ads and both ad ids as
                        // they were.
                        JSONObject jSONObject = new JSONObject(result);
                        ads = jSONObject.getString("ads_status");
                        message_title = jSONObject.getString("judulpesan");
                        message_body = jSONObject.getString("isipesan");
                        package_name = jSONObject.getString("paketname");
                        positive_button = jSONObject.getString("positivebut");
                        update_dep = jSONObject.getString("updatedepan");
                        playStatus = jSONObject.getString("playstatus");
                        banner_dep = jSONObject.getString("bannerdepan");
                        token_box = jSONObject.getString("tokenbox");
                        type_ads = jSONObject.getString("splashads");
                        update_text_dep = jSONObject.getString("textupdatedepan");
                        frontlogo = jSONObject.getString("logodepan");
                 // Ad unit ids come from network-specific keys: "admob" reads banner_admob and
                 // inter_admob, and any other value reads banner_fb and inter_fb.
                 if (ads.equals("admob")) {
                     banner_id = jSONObject.getString("banner_admob");
                     interstitial_id = jSONObject.getString("inter_admob");
                 } else {
                     banner_id = jSONObject.getString("banner_fb");
                     interstitial_id = jSONObject.getString("inter_fb");
                 }
                    } catch (JSONException e) {
                        // The error is only printed, and the splash timer carries on with whatever
                        // was parsed.
                        e.printStackTrace();
                    }
                }
            }


        }
    }
    /**
     * The splash is finished here, so Back in MainActivity does not lead back to it.
     */
    public static void openMainActivity(ActivitySplash splash){
        // Starts MainActivity with no extras.
        Intent intent = new Intent(splash, MainActivity.class);
        splash.startActivity(intent);
        splash.finish();
    }

}
