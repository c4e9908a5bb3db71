/*
 * Inflates layout_themes as a ListView and fills it through ThemesListAdapter with the drawables
 * listed in the theme_list_imgs typed array, one row per entry. The fragment itself sets no item
 * listener.
 */
package org.lanlatra.sgsposts.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.lanlatra.sgs_posts.R;
import org.lanlatra.sgsposts.adapters.ThemesListAdapter;

/**
 * The theme images; a tap opens that theme's preview.
 */
public class ThemesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView themesList = (ListView) inflater.inflate(R.layout.layout_themes, container, false);
        themesList.setAdapter(new ThemesListAdapter(getActivity(), getResources().obtainTypedArray(R.array.theme_list_imgs)));
        return themesList;
    }
}
