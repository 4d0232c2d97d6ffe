/*
 * Fills a three-column grid from FavouriteDbHelper.getFavourites, once when the view is built and
 * again whenever the fragment is shown after being hidden.
 */
package modules.movies.app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.FavouriteDbHelper;
import app.movie.adapter.HomeMovieAdapter;

import com.zenmeren.app.R;

/**
 * My List: the saved movies, read again each time the tab is shown.
 */
public class ListFragment extends Fragment {
    public RecyclerView grid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        grid = view.findViewById(R.id.grid);
        grid.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        loadFavourites();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // onHiddenChanged fires for hide and show transactions, so hiding and then showing this
        // fragment reloads it and picks up favourites changed in MovieActivity.
        if (!hidden) {
            loadFavourites();
        }
    }

    public void loadFavourites() {
        // The table is read on the main thread, and a new adapter replaces the old one each time.
        grid.setAdapter(new HomeMovieAdapter(getActivity(), new FavouriteDbHelper(getActivity()).getFavourites()));
    }
}
