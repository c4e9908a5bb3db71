package org.lanlatra.sgsposts.interfaces;

/**
 * Told which drawer row was chosen, by its position.
 */
public interface NavigationDrawerCallbacks {
    void onNavigationDrawerItemSelected(int position);
}
