/*
 * Builds the drawer's rows from MENU_TEXTS and the menu_normal and menu_selected typed arrays, all
 * read by the same index. The adapter reports clicks to this fragment, which highlights the row,
 * closes the drawer and passes the position on to the host activity. The host is cast to the
 * callback interface in onAttach. setup must be called by the host before any selection, because
 * it supplies the DrawerLayout that closeDrawer uses.
 */
package org.lanlatra.sgsposts.fragments;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.lanlatra.sgs_posts.R;
import org.lanlatra.sgsposts.adapters.NavigationDrawerAdapter;
import org.lanlatra.sgsposts.interfaces.NavigationDrawerCallbacks;
import org.lanlatra.sgsposts.models.NavigationItem;

/**
 * The drawer: one row per screen; a chosen row is highlighted, the drawer closes and the activity
 * opens that screen.
 */
public class NavigationDrawerFragment extends Fragment implements NavigationDrawerCallbacks {
    /**
     * This order fixes positions 0 to 3, which DashboardActivity maps to screens. Both icon arrays
     * are read at the same indexes.
     */
    private static final int[] MENU_TEXTS = {R.string.home, R.string.text_notification, R.string.settings, R.string.sign_in};

    private NavigationDrawerCallbacks mCallbacks;
    private NavigationDrawerAdapter mAdapter;
    private DrawerLayout mDrawerLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement NavigationDrawerCallbacks makes this cast throw
        // ClassCastException.
        mCallbacks = (NavigationDrawerCallbacks) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        view.findViewById(R.id.close).setOnClickListener(new DrawerCloseClickListener(this));

        // Both arrays need at least as many entries as MENU_TEXTS. A missing resource id reads as
        // 0.
        TypedArray normal = getResources().obtainTypedArray(R.array.menu_normal);
        TypedArray selected = getResources().obtainTypedArray(R.array.menu_selected);
        List<NavigationItem> items = new ArrayList<>();
        // Resource ids of the normal and highlighted icons, handed to the adapter so it can swap
        // them on selection.
        Integer[] normalImages = new Integer[MENU_TEXTS.length];
        Integer[] selectedImages = new Integer[MENU_TEXTS.length];
        for (int i = 0; i < MENU_TEXTS.length; i++) {
            normalImages[i] = normal.getResourceId(i, 0);
            selectedImages[i] = selected.getResourceId(i, 0);
            items.add(new NavigationItem(getString(MENU_TEXTS[i]), normal.getDrawable(i)));
        }
        // Recycled only after every id and drawable has been read.
        normal.recycle();
        selected.recycle();

        mAdapter = new NavigationDrawerAdapter(items, normalImages, selectedImages);
        // The adapter reports to this fragment rather than to the activity, so highlighting and
        // closing happen before the screen changes.
        mAdapter.setNavigationDrawerCallbacks(this);
        RecyclerView drawerList = (RecyclerView) view.findViewById(R.id.drawerList);
        drawerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        drawerList.setAdapter(mAdapter);
        return view;
    }

    /**
     * Called from DashboardActivity.onCreate. Until then mDrawerLayout is null and closeDrawer
     * would throw.
     */
    public void setup(DrawerLayout drawerLayout, Toolbar toolbar) {
        mDrawerLayout = drawerLayout;
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(drawerToggle);
        // Makes the toolbar toggle icon match the drawer's current open or closed state.
        drawerToggle.syncState();
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // Highlight and close come first, then the activity, which may replace the container or
        // start another activity.
        mAdapter.selectPosition(position);
        closeDrawer();
        mCallbacks.onNavigationDrawerItemSelected(position);
    }

    public void closeDrawer() {
        // The drawer is closed on the start edge.
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }
}
