package org.lanlatra.sgsposts.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.lanlatra.sgs_posts.R;
import org.lanlatra.sgsposts.adapters.MediaListAdapter;
import org.lanlatra.sgsposts.util.ParseUtility;

/**
 * Media auto download: a checkbox for mobile data and one for Wi-Fi, saved on the installation.
 */
public class MediaFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_media, container, false);
        ((ListView) view.findViewById(R.id.list_media)).setAdapter(
                new MediaListAdapter(getActivity(), getResources().getStringArray(R.array.media_list_texts)));
        view.findViewById(R.id.save).setOnClickListener(v -> {
            // Row 0 is mobile data and row 1 Wi-Fi, as MediaListAdapter reads them.
            ParseUtility.subscribeWithNetworkPreferences(MediaListAdapter.itemChecked[1], MediaListAdapter.itemChecked[0]);
            getParentFragmentManager().popBackStack();
        });
        return view;
    }
}
