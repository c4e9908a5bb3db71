/*
 * Queries Language objects with isActive set to true from the local datastore. Its callback is
 * given a remote callback, and both are subclassed here so that their results reach show. show
 * fills parallel name, icon-text and icon-color lists in result order. It builds a
 * LanguageListAdapter with the installation's current languages and the save button. save maps the
 * adapter's static switchStates back to names by index, subscribes the installation to those
 * channels and pops back.
 */
package org.lanlatra.sgsposts.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

import org.lanlatra.sgs_posts.R;
import org.lanlatra.sgsposts.adapters.LanguageListAdapter;
import org.lanlatra.sgsposts.parsehandlers.ParseCoreConstants;
import org.lanlatra.sgsposts.parsehandlers.callbacks.LanguageLocalDSFindCallBack;
import org.lanlatra.sgsposts.parsehandlers.callbacks.LanguageRemoteFindCallBack;
import org.lanlatra.sgsposts.util.ParseUtility;

/**
 * The active languages, those of the installation switched on; Save stores the choice on the
 * installation, and the home feed follows it.
 */
public class LanguageFragment extends Fragment {
    /**
     * Kept as a field because save turns switch indexes into names; index i here must be row i of
     * the adapter.
     */
    private final List<String> names = new ArrayList<>();
    private RelativeLayout saveButton;
    private ListView languageList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_language_fragment, container, false);
        languageList = (ListView) view.findViewById(R.id.language_list);
        saveButton = (RelativeLayout) view.findViewById(R.id.save);
        // Disabled at start. The button is passed to LanguageListAdapter in show, the only place
        // here that hands it on.
        saveButton.setEnabled(false);
        saveButton.setOnClickListener(v -> save());

        // The local datastore first; when it holds none, the server, whose answer is pinned.
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Language");
        query.whereEqualTo("isActive", true);
        query.fromLocalDatastore();
        query.findInBackground(new LanguageLocalDSFindCallBack(new LanguageRemoteFindCallBack() {
            @Override
            public void done(List<ParseObject> list, ParseException e) {
                // The base callback's own handling runs first. A null list, such as on an error,
                // shows nothing.
                super.done(list, e);
                if (list != null) {
                    show(list);
                }
            }
        }) {
            @Override
            public void done(List<ParseObject> list, ParseException e) {
                super.done(list, e);
                // Only a non-empty local result is shown from this branch; an empty or failed one
                // shows nothing here.
                if (e == null && list != null && !list.isEmpty()) {
                    show(list);
                }
            }
        });
        return view;
    }

    private void show(List<ParseObject> languages) {
        List<String> iconTexts = new ArrayList<>();
        List<String> iconColors = new ArrayList<>();
        for (ParseObject language : languages) {
            // All three lists grow together, so index i describes the same language in each.
            names.add(language.getString(ParseCoreConstants.LANGUAGE_NAME));
            iconTexts.add(language.getString(ParseCoreConstants.LANGUAGE_ICON_TEXT));
            iconColors.add(language.getString(ParseCoreConstants.LANGUAGE_ICON_COLOR));
        }
        languageList.setAdapter(new LanguageListAdapter(getActivity(), names, iconTexts, iconColors,
                ParseUtility.getLanguagesFromInstallation(), saveButton));
    }

    private void save() {
        List<String> chosen = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            // switchStates is a static array on the adapter, read by the same index as names.
            if (LanguageListAdapter.switchStates[i]) {
                chosen.add(names.get(i));
            }
        }
        // The chosen names are stored as channels. The pop is queued and returns to the screen
        // below.
        ParseUtility.subscribeWithChannels(chosen);
        getParentFragmentManager().popBackStack();
    }
}
