/*
 * Lists the movies of one genre in a three-column grid. onCreate reads the genre id and name from
 * the intent and runs the three SDK setup calls. It then asks ContentViewModel for "&cat_id=" plus
 * the id, passing itself as the ContentView so the view model's callbacks drive the progress bar,
 * list visibility and error toasts. Each list emitted by the movies LiveData is appended to an
 * adapter held through a not-null delegate.
 */
package com.zenmeren.app.application.activity;

import android.content.Intent;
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

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

public final class ActivityGenre extends AppCompatActivity implements ContentView {
    /**
     * Holds the single KProperty used as the key when reading and writing the adapter delegate.
     */
    public static final KProperty[] $$delegatedProperties;
    public HashMap _$_findViewCache;
    /**
     * Reading the adapter before onCreate assigns it throws IllegalStateException, as
     * Delegates.notNull requires.
     */
    public final ReadWriteProperty adapter$delegate = Delegates.INSTANCE.notNull();
    public String genreId;
    public String genreName;
    /**
     * Lists are appended rather than substituted, so each emission adds to what is already shown.
     * If the adapter's movies list is null, nothing is added but the grid still refreshes.
     */
    public final Observer<ArrayList<Movie>> listObserver = new Observer<ArrayList<Movie>>() {
        @Override
        public void onChanged(ArrayList<Movie> list) {
            if (list != null) {
                MovieListAdapter movieListAdapter = getAdapter();
                if (movieListAdapter.movies != null) {
                    movieListAdapter.movies.addAll(list);
                }
                movieListAdapter.notifyDataSetChanged();
                LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.lyt_not_found);
                // Show the "not found" layout only when the list stays empty
                if (getAdapter().getItemCount() == 0) {
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
            }
        }
    };
    public ContentViewModel viewModel;

    static {
        MutablePropertyReference1Impl adapterProperty = new MutablePropertyReference1Impl(ActivityGenre.class, "adapter",
                "getAdapter()Lcom/zenmeren/app/application/adapter/AdapterHomeKt;", 0);
        Reflection.mutableProperty1(adapterProperty);
        $$delegatedProperties = new KProperty[]{adapterProperty};
    }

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
        Intent intent = getIntent();
        // The id becomes the query suffix, so an id of "7" requests "&cat_id=7".
        this.genreId = intent.getStringExtra("Id");
        this.genreName = intent.getStringExtra("name");
        setTitle(this.genreName);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        SdkInitializer.initialize(getApplicationContext());
        SdkConfigLoader.load();
        SdkSetup.setup();
        this.viewModel = ViewModelProviders.of(this).get(ContentViewModel.class);
        // LiveData delivers to a lifecycle-bound observer only once the activity is started. The
        // adapter assigned further down is therefore in place before the first onChanged call.
        this.viewModel.movies.observe(this, this.listObserver);
        this.viewModel.loadMovies("&cat_id=" + this.genreId, this);
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.lyt_not_found);
        // The null check skips hiding when the layout has no such view.
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.vertical_courses_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(this, R.dimen.item_offset));
        this.adapter$delegate.setValue(this, $$delegatedProperties[0], new MovieListAdapter(this));
        recyclerView.setAdapter(getAdapter());
    }

    public final MovieListAdapter getAdapter() {
        return (MovieListAdapter) this.adapter$delegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Hides only the progress bar; showContent also reveals the list.
     */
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
        // SocketTimeoutException and load_failed for any other error.
        int message;
        if (NetUtils.isNetworkAvailable(this)) {
            message = error instanceof SocketTimeoutException ? R.string.timeout : R.string.load_failed;
        } else {
            message = R.string.message;
        }
        Toast.makeText(this, getResources().getString(message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Caches views by id after the first lookup. A null result is stored too, but get then returns
     * null, so that id is looked up again on each call.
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
