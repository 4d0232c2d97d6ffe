// Stand-in for ExoPlayer (not served by any registry): a media format; no decoding.
package com.google.android.exoplayer2;

public class Format {

    public final String id;
    public final String mimeType;
    public final int selectionFlags;
    public final String language;

    private Format(String id, String mimeType, int selectionFlags, String language) {
        this.id = id;
        this.mimeType = mimeType;
        this.selectionFlags = selectionFlags;
        this.language = language;
    }

    // A text (subtitle) format.
    public static Format a(String id, String mimeType, int selectionFlags, String language) {
        return new Format(id, mimeType, selectionFlags, language);
    }
}
