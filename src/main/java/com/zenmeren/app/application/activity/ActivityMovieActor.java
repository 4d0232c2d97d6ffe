/*
 * Shows, in a three-column grid, the movies the server returns for one actor name received in the
 * "name" extra. onCreate sets up the views and the adapter, observes ContentViewModel.movies and
 * then starts the load. The ContentView callbacks switch the progress bar and the list, and report
 * failures by toast.
 */
package com.zenmeren.app.application.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.movie.adapter.MovieListAdapter;
import app.movies.main.content.ContentView;
import app.movies.main.content.ContentViewModel;
import app.movies.main.data.network.NetUtils;
import app.movies.main.decoration.ItemOffsetDecoration;

import com.zenmeren.app.R;

import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;

public class ActivityMovieActor extends AppCompatActivity implements ContentView {
    public MovieListAdapter adapter;
    public LinearLayout lytNotFound;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genre);
        // The same name serves as the screen title and as the value of the get_actor_movies query.
        String name = getIntent().getStringExtra("name");
        setTitle(name);
        lytNotFound = findViewById(R.id.lyt_not_found);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.vertical_courses_list);
        lytNotFound.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(this, R.dimen.item_offset));
        adapter = new MovieListAdapter(this);
        recyclerView.setAdapter(adapter);

        ContentViewModel viewModel = ViewModelProviders.of(this).get(ContentViewModel.class);
        // Appends the delivered list to the adapter's own list. The not-found layout shows only
        // when the adapter ends up empty.
        viewModel.movies.observe(this, list -> {
            adapter.movies.addAll(list);
            adapter.notifyDataSetChanged();
            lytNotFound.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        });
        try {
            // URL-encoding keeps spaces and symbols from breaking the query; "a b" is sent as
            // "a+b".
            viewModel.loadMovies("&get_actor_movies=" + URLEncoder.encode(name, "UTF-8"), this);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(Throwable error) {
        // Connectivity is checked first, so an offline device gets the connection message even
        // when the failure was a timeout. ContentViewModel has already hidden the progress bar
        // before this call.
        if (!NetUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getResources().getString(R.string.message), Toast.LENGTH_SHORT).show();
        } else if (error instanceof SocketTimeoutException) {
            Toast.makeText(this, getResources().getString(R.string.timeout), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getResources().getString(R.string.load_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
