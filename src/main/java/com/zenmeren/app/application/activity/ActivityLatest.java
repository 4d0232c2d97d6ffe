/*
 * Shows recently added movies in a three-column grid, reusing the genre screen's layout. It
 * requests "&latest" from ContentViewModel and passes itself as the ContentView, whose callbacks
 * toggle the progress bar and list and report errors. Each list from the movies LiveData is
 * appended to an adapter held in a plain field.
 */
package com.zenmeren.app.application.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.movies.main.data.network.NetUtils;
import app.movies.main.content.ContentView;
import app.movies.main.content.ContentViewModel;
import app.movie.core.model.Movie;
import app.movies.main.decoration.ItemOffsetDecoration;
import app.movie.adapter.MovieListAdapter;
import app.sdk.setup.SdkConfigLoader;
import app.sdk.setup.SdkInitializer;
import app.sdk.setup.SdkSetup;

import com.zenmeren.app.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

public final class ActivityLatest extends AppCompatActivity implements ContentView {
    public HashMap _$_findViewCache;
    /**
     * Null until onCreate creates it, and the observer dereferences it without a check.
     */
    public MovieListAdapter adapter;
    /**
     * Each emission is appended to the adapter's list, so repeated emissions accumulate. The
     * not-found layout is shown only when the adapter ends up with no items.
     */
    public final Observer<ArrayList<Movie>> listObserver = new Observer<ArrayList<Movie>>() {
        @Override
        public void onChanged(ArrayList<Movie> list) {
            if (list != null) {
                MovieListAdapter movieListAdapter = ActivityLatest.this.adapter;
                if (movieListAdapter.movies != null) {
                    movieListAdapter.movies.addAll(list);
                }
                movieListAdapter.notifyDataSetChanged();
                LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.lyt_not_found);
                // Show the "not found" layout only when the list stays empty
                if (ActivityLatest.this.adapter.getItemCount() == 0) {
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
            }
        }
    };
    public ContentViewModel viewModel;

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_genre);
        setTitle("Recently Added");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        SdkInitializer.initialize(getApplicationContext());
        SdkConfigLoader.load();
        SdkSetup.setup();
        this.viewModel = ViewModelProviders.of(this).get(ContentViewModel.class);
        // Delivery to this lifecycle-bound observer waits until the activity is started. By then
        // the adapter below has been assigned, so it exists before the first onChanged call.
        this.viewModel.movies.observe(this, this.listObserver);
        // The fixed fragment "&latest" takes the place of the genre screen's "&cat_id=" plus id.
        this.viewModel.loadMovies("&latest", this);
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.lyt_not_found);
        // Hidden at the start so it appears only after an emission leaves the grid empty.
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.vertical_courses_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(this, R.dimen.item_offset));
        this.adapter = new MovieListAdapter(this);
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void hideProgress() {
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.vertical_courses_list);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(Throwable error) {
        // Without a network the message is R.string.message. With a network it is timeout for a
        // SocketTimeoutException and load_failed for anything else.
        int message;
        if (NetUtils.isNetworkAvailable(this)) {
            message = error instanceof SocketTimeoutException ? R.string.timeout : R.string.load_failed;
        } else {
            message = R.string.message;
        }
        Toast.makeText(this, getResources().getString(message), Toast.LENGTH_SHORT).show();
    }

    /**
     * Reveals only the progress bar; the list's visibility stays as it was until showContent.
     */
    @Override
    public void showProgress() {
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Caches views by id after the first lookup. A null result is stored but reads back as a miss,
     * so that id is looked up again on each call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
