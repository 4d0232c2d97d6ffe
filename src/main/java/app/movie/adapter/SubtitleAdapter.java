/*
 * Lists subtitles for the playing video and, on tap, makes the player play that video together
 * with the chosen subtitle file. The click handler reaches into the hosting ActivityPlayer: it
 * writes subtitleUrl, reads mediaSource and drives exoPlayer. The adapter therefore works only
 * when its context is that activity.
 */
package app.movie.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.movie.core.model.Subtitle;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.zenmeren.app.R;
import com.zenmeren.app.application.activity.ActivityPlayer;

import java.util.ArrayList;

public class SubtitleAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Subtitle> subtitles;

    /**
     * context must be the ActivityPlayer instance, because the click handler casts it. Any other
     * Context makes the cast throw ClassCastException on the first tap.
     */
    public SubtitleAdapter(Context context, ArrayList<Subtitle> subtitles) {
        this.subtitles = subtitles;
        this.context = context;
    }

    public class SubtitleViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public CardView card;

        public SubtitleViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.textjudul);
            card = itemView.findViewById(R.id.card_view);

        }}
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_subtitle, parent, false);
        return new SubtitleAdapter.SubtitleViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final SubtitleAdapter.SubtitleViewHolder subholder = (SubtitleAdapter.SubtitleViewHolder) holder;
        Subtitle subtitle = subtitles.get(position);

        // Only the title is shown, and the URL stays in the Subtitle captured by the click lambda.
        subholder.title.setText(subtitle.title);

        subholder.card.setOnClickListener(v -> {

            ActivityPlayer playActivity = (ActivityPlayer) context;
            // subtitleUrl is set first and then read back for the URI, so the activity keeps the
            // last chosen subtitle after this tap.
            playActivity.subtitleUrl = subtitle.url;
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(playActivity, Util.a(playActivity, "ExoPlayer"));
            Uri subtitleUri = Uri.parse(playActivity.subtitleUrl);
                // The MIME type is the standard one for SubRip, so the file at the URL is expected
                // in that format.
                Format subtitleFormat = Format.a(null, "application/x-subrip", -1, "en");
                SingleSampleMediaSource subtitleSource = new SingleSampleMediaSource(subtitleUri, dataSourceFactory, subtitleFormat, -9223372036854775807L);
                // Merging the activity's existing mediaSource with the subtitle source gives one
                // combined source, so the video and the subtitle track load together instead of
                // the subtitle replacing the video.
                playActivity.exoPlayer.a(new MergingMediaSource(playActivity.mediaSource, subtitleSource), false, false);
            playActivity.exoPlayer.c(true);
            playActivity.exoPlayer.c(true);
            playActivity.subtitleView.setVisibility(View.GONE);

        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (subtitles != null) ? subtitles.size() : 0;
    }

}
