package org.lanlatra.sgsposts;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanlatra.sgs_posts.R;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of a run: Robolectric starts the app (SGS, from the manifest), then the launcher
 * activity; this prints what the screen shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void run() {
        DashboardActivity activity = TestSupport.startDashboard();
        ListView feed = TestSupport.feed(activity);
        TestSupport.waitUntil(() -> !TestSupport.titles(feed).isEmpty());
        System.out.println("Toolbar: " + activity.getSupportActionBar().getTitle());
        for (int i = 0; i < TestSupport.titles(feed).size(); i++) {
            View row = feed.getAdapter().getView(i, null, feed);
            System.out.println("Post: " + ((TextView) row.findViewById(R.id.title)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.text)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.time)).getText());
        }
    }
}
