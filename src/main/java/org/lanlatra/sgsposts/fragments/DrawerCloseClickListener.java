/*
 * Click listener that closes the drawer of the NavigationDrawerFragment it was built with, on
 * every tap of its view.
 */
package org.lanlatra.sgsposts.fragments;

import android.view.View;

class DrawerCloseClickListener implements View.OnClickListener {

    final NavigationDrawerFragment fragment;

    DrawerCloseClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.closeDrawer();
    }
}
