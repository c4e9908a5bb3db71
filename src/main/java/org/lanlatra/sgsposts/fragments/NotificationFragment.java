/*
 * Loads the current user's notifications from DatabaseHelper once, when the view is created, and
 * hands them to NotificationListAdapter. The search field filters the adapter on every text
 * change. Because onLoadFragment does nothing, the list is reloaded only when the view is
 * recreated.
 */
package org.lanlatra.sgsposts.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.parse.ParseUser;

import org.lanlatra.sgs_posts.R;
import org.lanlatra.sgsposts.adapters.NotificationListAdapter;
import org.lanlatra.sgsposts.database.DatabaseHelper;

/**
 * The current user's notifications, narrowed to those whose message holds the search text.
 */
public class NotificationFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_notification, container, false);
        final NotificationListAdapter adapter = new NotificationListAdapter(getActivity(),
                new DatabaseHelper(getActivity()).getNotificationDetails(ParseUser.getCurrentUser().getObjectId()));
        ((ListView) view.findViewById(R.id.list_notification)).setAdapter(adapter);
        ((EditText) view.findViewById(R.id.action_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change filters with the whole current text; clearing the field passes an
                // empty string.
                adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    /**
     * Reopening from the drawer does no extra loading, since the list is built in onCreateView.
     */
    @Override
    public void onLoadFragment() {
    }
}
