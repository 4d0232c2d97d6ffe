/*
 * Plays a movie's video from the URL extra and keeps its subtitle in SubtitleDbHelper, so that a
 * subtitle list can be shown for that movie. onCreate builds the player and a media source for the
 * URL, attaches the player to the PlayerView, records the subtitle and wires the subtitle button.
 * onDestroy releases the player.
 */
package com.zenmeren.app.application.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.SubtitleDbHelper;
import app.movie.adapter.SubtitleAdapter;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.zenmeren.app.R;

public class ActivityPlayer extends AppCompatActivity {
    public String subtitleUrl;
    public SimpleExoPlayer exoPlayer;
    public MediaSource mediaSource;
    public RecyclerView subtitleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        Intent intent = getIntent();
        // These extra keys must match the ones MovieActivity puts before starting this screen.
        String url = intent.getStringExtra("URL");
        String subtitle = intent.getStringExtra("Subtitle");
        String movieId = intent.getStringExtra("Id");
        String title = intent.getStringExtra("Title");

        exoPlayer = new SimpleExoPlayer(this);
        ((PlayerView) findViewById(R.id.playerView)).setPlayer(exoPlayer);
        mediaSource = new ExtractorMediaSource(Uri.parse(url), new DefaultDataSourceFactory(this, Util.a(this, "ExoPlayer")));
        exoPlayer.a(mediaSource, true, false);
        exoPlayer.c(true);

        SubtitleDbHelper subtitleDbHelper = new SubtitleDbHelper(this);
        // Stores the subtitle only when it is non-empty, is not the literal text "null" and is not
        // yet stored for this movie id. Reopening a movie therefore adds no duplicate row.
        if (!subtitle.isEmpty() && !subtitle.equals("null") && !subtitleDbHelper.isSubtitle(movieId)) {
            subtitleDbHelper.addSubtitle(movieId, title, subtitle);
        }
        subtitleView = findViewById(R.id.subtitleView);
        subtitleView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.btnSubtitle).setOnClickListener(v -> {
            // The adapter is rebuilt on every tap, so the list reflects the rows stored at that
            // moment.
            subtitleView.setAdapter(new SubtitleAdapter(this, subtitleDbHelper.getSubtitles(movieId)));
            subtitleView.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing here ties the player's lifetime to this screen's.
        exoPlayer.release();
    }
}
