// Stand-in for ExoPlayer (not served by any registry): a player that keeps the
// source it was prepared with and its play flag; nothing is decoded or rendered.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer {

    public MediaSource mediaSource;
    public boolean playWhenReady;
    public boolean released;

    public SimpleExoPlayer(Context context) {
    }

    // Prepare.
    public void a(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
    }

    // Set play when ready.
    public void c(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void release() {
        released = true;
    }
}
