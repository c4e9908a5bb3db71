/*
 * Builds the settings screen as a ListView whose rows pair the strings of settings_list_texts with
 * the images of settings_list_imgs. A tap becomes a new fragment that the hosting
 * DashboardActivity shows. onLoadFragment has an empty body here, so loading the fragment has no
 * effect of its own.
 */
package org.lanlatra.sgsposts.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.lanlatra.sgs_posts.R;
import org.lanlatra.sgsposts.DashboardActivity;
import org.lanlatra.sgsposts.adapters.SettingsListAdapter;

/**
 * The settings list: Languages, Media auto download and Themes, each opening its screen.
 */
public class SettingsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView settingsList = (ListView) inflater.inflate(R.layout.layout_settings_fragment, container, false);
        settingsList.setAdapter(new SettingsListAdapter(getActivity(), getResources().getStringArray(R.array.settings_list_texts),
                getResources().obtainTypedArray(R.array.settings_list_imgs)));
        settingsList.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 opens LanguageFragment and 1 opens MediaFragment; any other position,
            // including 2, opens ThemesFragment. Reordering the arrays without changing this line
            // would open the wrong screens.
            Fragment screen = position == 0 ? new LanguageFragment() : position == 1 ? new MediaFragment() : new ThemesFragment();
            ((DashboardActivity) getActivity()).showFragment(screen);
        });
        return settingsList;
    }

    @Override
    public void onLoadFragment() {
    }
}
