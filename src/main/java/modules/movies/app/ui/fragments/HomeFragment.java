/*
 * Builds the home tab: a slider over the first movies and a three-column grid of all of them, both
 * filled from one "&home" load. onCreateView inflates the layout, observes ContentViewModel.movies
 * for the view's lifetime and starts the load. The ContentView callbacks drive the progress bar
 * and the error toast.
 */
package modules.movies.app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.movie.adapter.HomeMovieAdapter;
import app.movie.adapter.MoviePagerAdapter;
import app.movies.main.content.ContentView;
import app.movies.main.content.ContentViewModel;
import app.movies.main.data.network.NetUtils;
import app.movies.main.decoration.ItemOffsetDecoration;

import com.zenmeren.app.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

public class HomeFragment extends Fragment implements ContentView {
    public View progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        ViewPager slider = view.findViewById(R.id.slider);
        RecyclerView grid = view.findViewById(R.id.grid);
        grid.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        grid.addItemDecoration(new ItemOffsetDecoration(getActivity(), R.dimen.item_offset));
        // The model is scoped to the fragment, so it and its last list survive view recreation
        // while each new view gets its own observer.
        ContentViewModel viewModel = ViewModelProviders.of(this).get(ContentViewModel.class);
        // getViewLifecycleOwner removes this observer when the view is destroyed, so a stale
        // slider or grid is never touched. The slider list is a copy because subList returns a
        // view backed by list. Twelve movies give a five-page slider and a twelve-item grid; three
        // give three of each; an empty list gives both nothing.
        viewModel.movies.observe(getViewLifecycleOwner(), list -> {
            // The slider shows the first five home movies, the grid all of them.
            slider.setAdapter(new MoviePagerAdapter(getActivity(), new ArrayList<>(list.subList(0, Math.min(5, list.size())))));
            grid.setAdapter(new HomeMovieAdapter(getActivity(), list));
        });
        // Runs on every view creation, so recreating the view fetches the home list again.
        viewModel.loadMovies("&home", this);
        return view;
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
    }

    @Override
    public void showError(Throwable error) {
        // Offline is checked before timeout, so a dropped connection reports the connection
        // message.
        if (!NetUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), R.string.message, Toast.LENGTH_SHORT).show();
        } else if (error instanceof SocketTimeoutException) {
            Toast.makeText(getActivity(), R.string.timeout, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), R.string.load_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
