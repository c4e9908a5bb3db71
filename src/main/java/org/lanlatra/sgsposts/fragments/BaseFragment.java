package org.lanlatra.sgsposts.fragments;

import androidx.fragment.app.Fragment;

/**
 * A screen of the dashboard; onLoadFragment runs each time the drawer opens it.
 */
public abstract class BaseFragment extends Fragment {
    public abstract void onLoadFragment();
}
