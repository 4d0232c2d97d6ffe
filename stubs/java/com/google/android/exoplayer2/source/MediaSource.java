// Stand-in for ExoPlayer (not served by any registry): a media source.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
