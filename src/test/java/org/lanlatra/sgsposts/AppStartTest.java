/*
 * Robolectric tests that start the app and check what start-up leaves behind: the application
 * singleton and its tracker, an anonymous Parse user, the device fields on the saved installation,
 * and the liked-post ids that the dashboard loads. Both tests wait on background saves and queries
 * with waitUntil rather than asserting at once.
 */
package org.lanlatra.sgsposts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.lanlatra.sgsposts.TestSupport.waitUntil;

import com.parse.ParseAnonymousUtils;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanlatra.sgsposts.util.ParseUtility;
import org.lanlatra.sgsposts.util.Utils;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends TestSupport {

    @Test
    public void startRegistersParseAndSavesTheDeviceOnTheInstallation() {
        SGS app = (SGS) RuntimeEnvironment.getApplication();
        assertSame(app, SGS.getInstance());
        // Two calls return the same tracker, so it is made once and kept.
        assertSame(app.getDefaultTracker(), app.getDefaultTracker());
        assertTrue(ParseAnonymousUtils.isLinked(ParseUser.getCurrentUser()));

        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        // The installation is saved in the background; a null object id means the save has not
        // finished, so its fields are checked only after it has.
        waitUntil(() -> installation.getObjectId() != null);
        assertEquals(ParseUtility.getDeviceName(), installation.getString("deviceModel"));
        assertEquals(ParseUtility.getAndroidVersion(), installation.getString("osVersion"));
    }

    @Test
    public void dashboardKeepsThePostsThisInstallationLiked() throws Exception {
        ParseObject post = TestSupport.savePost("Liked", TestSupport.useNewLanguage(), "text", 1);
        ParseObject like = new ParseObject("Activity");
        like.put("installationId", ParseInstallation.getCurrentInstallation().getInstallationId());
        like.put("post", post);
        like.save();

        TestSupport.startDashboard();
        // Polls the shared liked-id set, which the dashboard fills from the Activity rows of this
        // installation.
        waitUntil(() -> new Utils().getUserIsLiked().contains(post.getObjectId()));
    }
}
