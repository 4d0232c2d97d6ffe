/*
 * Inflates the More tab and makes its two rows open ActivityLatest and ActivityDMCA.
 */
package modules.movies.app.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenmeren.app.R;
import com.zenmeren.app.application.activity.ActivityDMCA;
import com.zenmeren.app.application.activity.ActivityLatest;

public class MoreFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        // Each row starts its screen with a fresh explicit intent, so those screens receive no
        // extras from here.
        view.findViewById(R.id.recentlyAdded).setOnClickListener(v -> startActivity(new Intent(getActivity(), ActivityLatest.class)));
        view.findViewById(R.id.dmca).setOnClickListener(v -> startActivity(new Intent(getActivity(), ActivityDMCA.class)));
        return view;
    }
}
