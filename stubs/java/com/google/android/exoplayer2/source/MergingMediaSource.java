// Stand-in for ExoPlayer (not served by any registry): a source merging others,
// keeping them.
package com.google.android.exoplayer2.source;

public class MergingMediaSource implements MediaSource {

    public final MediaSource[] sources;

    public MergingMediaSource(MediaSource... sources) {
        this.sources = sources;
    }
}
