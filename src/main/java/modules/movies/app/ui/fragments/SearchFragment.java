/*
 * Runs a title search against the server and lists the matches. The button handler rejects empty
 * input, URL-encodes the text into an "&search=" query and calls ContentViewModel.loadMovies. The
 * movies observer swaps in a new SearchMovieAdapter and shows the not-found view for an empty
 * result. showError reports failures by toast.
 */
package modules.movies.app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.movie.adapter.SearchMovieAdapter;
import app.movies.main.content.ContentView;
import app.movies.main.content.ContentViewModel;
import app.movies.main.data.network.NetUtils;

import com.zenmeren.app.R;

import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;

public class SearchFragment extends Fragment implements ContentView {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        EditText searchText = view.findViewById(R.id.searchText);
        View notFound = view.findViewById(R.id.notFound);
        RecyclerView results = view.findViewById(R.id.results);
        results.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The model is scoped to the fragment, so the last result list survives view recreation
        // and is redelivered to the new view's observer.
        ContentViewModel viewModel = ViewModelProviders.of(this).get(ContentViewModel.class);
        viewModel.movies.observe(getViewLifecycleOwner(), list -> {
            // A new adapter replaces the earlier results.
            results.setAdapter(new SearchMovieAdapter(getActivity(), list));
            // An empty result list shows the not-found view; any non-empty result hides it again.
            notFound.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        });
        view.findViewById(R.id.searchButton).setOnClickListener(v -> {
            String text = searchText.getText().toString();
            // Only exactly empty text is rejected; text made only of spaces is still sent.
            if (text.isEmpty()) {
                Toast.makeText(getActivity(), "Type a movie title", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Encoding turns "new day" into "new+day", keeping spaces and symbols from
                // breaking the query.
                viewModel.loadMovies("&search=" + URLEncoder.encode(text, "UTF-8"), this);
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported on Java, so this is not expected to run.
                throw new RuntimeException(e);
            }
        });
        return view;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showError(Throwable error) {
        // Same order as the other screens: offline first, then timeout, then the generic message.
        if (!NetUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), R.string.message, Toast.LENGTH_SHORT).show();
        } else if (error instanceof SocketTimeoutException) {
            Toast.makeText(getActivity(), R.string.timeout, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), R.string.load_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
