/*
 * Sets up the toolbar and the drawer, asks in the background for the current user's liked posts
 * and stores them through Utils, and on a fresh start opens drawer position 0. Drawer positions
 * map to screens here: 1 is NotificationFragment, 2 is SettingsFragment, 3 starts SignInActivity,
 * and any other value is HomeFragment. Drawer screens replace the container without a back-stack
 * entry. Screens opened through showFragment are stacked on top of them, and clearFragmentStack
 * pops all of those entries.
 */
package org.lanlatra.sgsposts;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.lanlatra.sgs_posts.R;
import org.lanlatra.sgsposts.fragments.BaseFragment;
import org.lanlatra.sgsposts.fragments.HomeFragment;
import org.lanlatra.sgsposts.fragments.NavigationDrawerFragment;
import org.lanlatra.sgsposts.fragments.NotificationFragment;
import org.lanlatra.sgsposts.fragments.SettingsFragment;
import org.lanlatra.sgsposts.interfaces.NavigationDrawerCallbacks;
import org.lanlatra.sgsposts.util.ParseCallback;
import org.lanlatra.sgsposts.util.Utils;

/**
 * The launcher: a toolbar, the drawer and the screen the drawer chose, the home feed first.
 */
public class DashboardActivity extends AppCompatActivity implements NavigationDrawerCallbacks {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dashboard);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        NavigationDrawerFragment drawerFragment =
                (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_drawer);
        drawerFragment.setup((DrawerLayout) findViewById(R.id.drawer), toolbar);

        // The fetch is asynchronous, so the first screen can be built before the liked posts
        // arrive. On an error Utils is left with whatever it held before.
        ParseCallback.getUserLikedPostsFrom((activities, e) -> {
            if (e == null) {
                Utils.setUserLikedPosts(activities);
            }
        });
        // After recreation the fragment manager restores the container's fragment itself, so
        // selecting 0 here would replace the restored screen.
        if (savedInstanceState == null) {
            onNavigationDrawerItemSelected(0);
        }
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // Sign-in runs as its own activity and the container is not touched, so the current screen
        // stays beneath it.
        if (position == 3) {
            startActivity(new Intent(this, SignInActivity.class));
            return;
        }
        // Any position other than 1, 2 or 3 falls back to HomeFragment; for example 0, used at
        // startup.
        BaseFragment fragment = position == 1 ? new NotificationFragment() : position == 2 ? new SettingsFragment() : new HomeFragment();
        // commitNow runs the transaction at once instead of queuing it, so the fragment is added
        // before onLoadFragment is called on it. It also leaves no back-stack entry.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        fragment.onLoadFragment();
    }

    /**
     * Opens a screen on top of the current one; back returns to it.
     */
    public void showFragment(Fragment fragment) {
        // commit is queued rather than run at once, and the unnamed back-stack entry is what lets
        // back pop this screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    /**
     * Drops every screen that was opened on top of a drawer screen.
     */
    public void clearFragmentStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack, and the
        // pop is queued.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
