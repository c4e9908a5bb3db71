/*
 * Robolectric tests of the home feed on DashboardActivity against a Parse server whose address
 * comes from the sgs.parse.server system property. Each test saves posts under a fresh language
 * from useNewLanguage so that only its own posts match, starts the dashboard, and waits for the
 * list titles. The helpers imitate loss of network and a user's pull-to-refresh. The tests cover
 * ordering and offline reading, the default language, paging, refresh success and failure, the
 * filter panel, and one fully populated row with its share intent.
 */
package org.lanlatra.sgsposts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.lanlatra.sgsposts.TestSupport.feed;
import static org.lanlatra.sgsposts.TestSupport.savePost;
import static org.lanlatra.sgsposts.TestSupport.startDashboard;
import static org.lanlatra.sgsposts.TestSupport.titles;
import static org.lanlatra.sgsposts.TestSupport.waitForTitles;
import static org.lanlatra.sgsposts.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseTestHelper;
import com.parse.ParseUser;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanlatra.sgs_posts.R;
import org.lanlatra.sgsposts.fragments.HomeFragment;
import org.lanlatra.sgsposts.util.ParseUtility;
import org.lanlatra.sgsposts.util.Utils;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends TestSupport {

    private static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, NetworkUtility.checkConnectivity reports offline for every
        // later check in the test.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /**
     * What a user's pull does: SwipeRefreshLayout shows the spinner and calls its private listener.
     */
    private static SwipeRefreshLayout pullToRefresh(DashboardActivity activity) throws Exception {
        SwipeRefreshLayout pullToRefresh = activity.findViewById(R.id.pullToRefresh);
        // Turns the spinner on as the gesture would, so the test can later see the app turn it
        // off.
        pullToRefresh.setRefreshing(true);
        // The listener has no public getter, so it is read through reflection from the mListener
        // field; if the library renames that field, this helper breaks.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pullToRefresh)).onRefresh();
        // Runs the main-thread work queued by the refresh for one simulated second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return pullToRefresh;
    }

    @Test
    public void feedShowsTheDevicesLanguagesNewestFirstThenThePinnedPostsOffline() throws Exception {
        String language = TestSupport.useNewLanguage();
        // Offsets of 10 and 1 minutes ago give the expected order Newer, Older. The third post is
        // in a language the installation does not follow, so it must not appear.
        savePost("Older", language, "text", 10);
        savePost("Newer", language, "text", 1);
        savePost("Other language", "other" + language, "text", 0);

        DashboardActivity activity = startDashboard();
        assertEquals("SGS Posts", activity.getSupportActionBar().getTitle());
        waitForTitles(feed(activity), "Newer", "Older");

        goOffline();
        // A second dashboard started offline still shows both posts, read from a local copy kept
        // by the first run.
        DashboardActivity offline = startDashboard();
        waitForTitles(feed(offline), "Newer", "Older");
        HomeFragment home = (HomeFragment) offline.getSupportFragmentManager().findFragmentById(R.id.container);
        // Asking the fragment to load again while offline shows the network toast instead of a
        // query.
        home.onLoadFragment();
        assertEquals("Network is unavailable, Please check.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void englishIsTheDefaultLanguage() throws Exception {
        // With no languages on the installation, the app falls back to english and writes that
        // back, which the last assertion reads. The nanoTime suffix keeps the title unique among
        // english posts.
        com.parse.ParseInstallation.getCurrentInstallation().remove("languages");
        String title = "English " + System.nanoTime();
        savePost(title, "english", "text", 0);

        DashboardActivity activity = startDashboard();
        waitUntil(() -> titles(feed(activity)).contains(title));
        assertEquals(Arrays.asList("english"), com.parse.ParseInstallation.getCurrentInstallation().getList("languages"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        String language = TestSupport.useNewLanguage();
        for (int i = 0; i < 12; i++) {
            savePost("Post " + i, language, "text", i);
        }
        DashboardActivity activity = startDashboard();
        ListView list = feed(activity);
        // The first query returns 10 of the 12 posts, so a page holds 10.
        waitUntil(() -> titles(list).size() == 10);

        ((HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).onScroll(list, 5, 5, 10);
        // The onScroll call above reports rows 5 to 9 of 10 as visible, so the last row is on
        // screen and the next page is requested. Idling runs the queued work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> titles(list).size() == 12);
        // Post 11 is the oldest, saved 11 minutes ago, so it ends the list.
        assertEquals("Post 11", titles(list).get(11));
    }

    @Test
    public void pullToRefreshShowsNewPosts() throws Exception {
        String language = TestSupport.useNewLanguage();
        savePost("First", language, "text", 5);
        DashboardActivity activity = startDashboard();
        waitForTitles(feed(activity), "First");

        // This post is saved after the first load, so it appears only if the refresh queries
        // again; its offset of 0 puts it above First.
        savePost("Fresh", language, "text", 0);
        SwipeRefreshLayout pullToRefresh = pullToRefresh(activity);
        waitForTitles(feed(activity), "Fresh", "First");
        // The app turns the spinner off once the refresh completes.
        assertFalse(pullToRefresh.isRefreshing());
    }

    @Test
    public void aRefreshTheServerFailsEndsTheSpinner() throws Exception {
        // The working server is kept so that finally can restore it for the tests that follow.
        String server = System.getProperty("sgs.parse.server");
        // The app starts again against a server that cannot be reached: nothing listens on port 9.
        // Parse's retries of a failed request are made quick.
        ParseTestHelper.destroy();
        System.setProperty("sgs.parse.server", "http://localhost:9/parse/");
        ParseTestHelper.setRetryDelay(1);
        try {
            // Starts Parse again after destroy, so the app now runs against the unreachable
            // address.
            ParseUtility.registerParse(RuntimeEnvironment.getApplication());
            SwipeRefreshLayout pullToRefresh = pullToRefresh(startDashboard());
            // Passes only if the failed query still ends the refresh; otherwise this wait times
            // out.
            waitUntil(() -> !pullToRefresh.isRefreshing());
        } finally {
            System.setProperty("sgs.parse.server", server);
            // A 1000 ms first retry delay is put back for later tests.
            ParseTestHelper.setRetryDelay(1000);
        }
    }

    @Test
    public void filterPanelShowsPicturesOnlyUntilCleared() throws Exception {
        String language = TestSupport.useNewLanguage();
        savePost("Text post", language, "text", 1);
        savePost("Picture post", language, "picture", 2);
        DashboardActivity activity = startDashboard();
        waitForTitles(feed(activity), "Text post", "Picture post");

        View panel = activity.findViewById(R.id.filter_dialog);
        // Opening the filter menu item shows the panel. Choosing images reloads the feed with only
        // the picture post, and after a second of idling the panel is hidden.
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        assertEquals(View.VISIBLE, panel.getVisibility());
        activity.findViewById(R.id.ll_images).performClick();
        waitForTitles(feed(activity), "Picture post");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.getVisibility());

        shadowOf(activity).clickMenuItem(R.id.action_filter);
        // Choosing images again clears the filter, which brings back both posts.
        activity.findViewById(R.id.ll_images).performClick();
        waitForTitles(feed(activity), "Text post", "Picture post");

        // A filter that no post matches empties the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No post here matches a videos filter, so waiting for no titles expects an empty list.
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        activity.findViewById(R.id.ll_videos).performClick();
        waitForTitles(feed(activity));
    }

    @Test
    public void rowShowsThePostAndSharesItsPicture() throws Exception {
        String language = TestSupport.useNewLanguage();
        // The post is saved only once all the fields below are set.
        ParseObject post = TestSupport.newPost("Row", language, "picture", 1);
        StringBuilder text = new StringBuilder();
        // Thirty copies of five characters make 150 characters, longer than the 120 the row trims
        // to.
        for (int i = 0; i < 30; i++) {
            text.append("word ");
        }
        post.put("text", text.toString());
        post.put("likeCount", 3);
        // Files are uploaded by a signed-up user: the automatic one signs up anonymously here.
        ParseUser.getCurrentUser().save();
        ParseFile picture = new ParseFile("picture.png", new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        picture.save();
        post.put("picture", picture);
        ParseFile audio = new ParseFile("song.mp3", new byte[] {1, 2, 3});
        audio.save();
        post.put("audio", audio);
        post.put("audio_duration", "03:25");
        post.save();
        ParseObject like = new ParseObject("Activity");
        like.put("installationId", com.parse.ParseInstallation.getCurrentInstallation().getInstallationId());
        like.put("post", post);
        like.save();

        DashboardActivity activity = startDashboard();
        ListView list = feed(activity);
        waitForTitles(list, "Row");
        // Waits until the like is loaded so the like button's selected state can be checked.
        waitUntil(() -> new Utils().getUserIsLiked().contains(post.getObjectId()));
        // The row is drawn fresh after the liked-id set is filled, so it reflects the like.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Row", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The layout's app:cardCornerRadius reaches CardView through the committed attr ids.
        assertTrue(((CardView) row).getRadius() > 0);
        TextView body = row.findViewById(R.id.text);
        // The body is cut to its first 120 characters plus "...", and a tap shows all 150.
        assertEquals(text.substring(0, 120) + "...", body.getText().toString());
        body.performClick();
        assertEquals(text.toString(), body.getText().toString());
        // The time text comes from the post's date; only its presence is checked, because the
        // wording depends on the clock.
        assertFalse(((TextView) row.findViewById(R.id.time)).getText().toString().isEmpty());
        assertEquals("3", ((TextView) row.findViewById(R.id.like_count)).getText().toString());
        assertTrue(row.findViewById(R.id.like).isSelected());
        // Only the end is compared, because Parse's stored file name may carry a prefix before the
        // uploaded name.
        assertTrue(((TextView) row.findViewById(R.id.audio_name)).getText().toString().endsWith("song.mp3"));
        assertEquals("03:25", ((TextView) row.findViewById(R.id.audio_duration)).getText().toString());
        // A picture post shows its image area.
        assertEquals(View.VISIBLE, row.findViewById(R.id.image_layout).getVisibility());

        row.findViewById(R.id.share).performClick();
        // Sharing finishes in the background, hence the wait. The started intent wraps, as a
        // chooser does, the ACTION_SEND held in its EXTRA_INTENT.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri pictureUri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is served through the app's FileProvider authority, and the content resolver
        // maps it back to image/png.
        assertEquals("org.lanlatra.sgs_posts.fileprovider", pictureUri.getAuthority());
        assertEquals("image/png", activity.getContentResolver().getType(pictureUri));
    }
}
