/*
 * Shows the app description from the app-details endpoint as styled HTML in a WebView. onCreate
 * starts DescriptionLoadTask only when the network is available. The task swaps the progress bar
 * and WebView around the request, then either renders the description or shows a "No Data" toast
 * when the reply is empty or cannot be parsed.
 */
package com.zenmeren.app.application.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.config.ServerConfig;
import app.movies.main.data.network.NetUtils;

import com.zenmeren.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDMCA extends AppCompatActivity {
    public ProgressBar progressBar;
    public String description;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("DMCA");
        this.webView = findViewById(R.id.webView);
        this.progressBar = findViewById(R.id.progressBar);
        // Offline, no task runs, so neither onPreExecute nor onPostExecute changes the views.
        if (NetUtils.isNetworkAvailable(this)) {
            new DescriptionLoadTask().execute(ServerConfig.appDetailsUrl);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("StaticFieldLeak")
    public class DescriptionLoadTask extends AsyncTask<String, Void, String> {
        public DescriptionLoadTask() {
        }

        @Override
        public String doInBackground(String... strings) {
            return NetUtils.getResponse(strings[0]);
        }

        @Override
        public void onPostExecute(String jsonStr) {
            super.onPostExecute(jsonStr);
            ActivityDMCA.this.progressBar.setVisibility(View.GONE);
            ActivityDMCA.this.webView.setVisibility(View.VISIBLE);
            if (jsonStr == null || jsonStr.length() == 0) {
                Toast.makeText(ActivityDMCA.this, "No Data", Toast.LENGTH_LONG).show();
                return;
            }
            try {
                // Each element's app_description overwrites the field, so the text of the last
                // element is the one rendered.
                JSONArray details = new JSONObject(jsonStr).getJSONArray("GTEMPAT");
                for (int i = 0; i < details.length(); i++) {
                    ActivityDMCA.this.description = details.getJSONObject(i).getString("app_description");
                }
            } catch (JSONException e) {
                // A missing GTEMPAT or app_description key also ends here. The toast is shown and
                // nothing is loaded into the now-visible WebView.
                e.printStackTrace();
                Toast.makeText(ActivityDMCA.this, "No Data", Toast.LENGTH_LONG).show();
                return;
            }
            // The description is inserted between the body tags as raw HTML. It is shown in white,
            // justified text on a near-black background.
            String text = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///font/proximanova_bold_webfont.ttf\")}body{font-family: MyFont;color: #fff;text-align:justify}</style></head><body bgcolor=\"#050505\">" + ActivityDMCA.this.description + "</body></html>";
            ActivityDMCA.this.webView.loadDataWithBaseURL(null, text, "text/html;charset=UTF-8", "utf-8", null);
        }

        /**
         * Hides the WebView behind the progress bar before the request. onPostExecute reverses
         * this whatever the outcome.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ActivityDMCA.this.progressBar.setVisibility(View.VISIBLE);
            ActivityDMCA.this.webView.setVisibility(View.GONE);
        }
    }
}
