/*
 * Base class of the tests: it builds and saves Post objects, starts the dashboard, reads titles
 * from the feed list and polls conditions while running the main looper. Parse answers on
 * background threads, so tests pair their actions with waitUntil before asserting. Its @After step
 * runs after every test of each subclass and calls ParseTestHelper.destroy.
 */
package org.lanlatra.sgsposts;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseTestHelper;

import org.junit.After;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.lanlatra.sgs_posts.R;
import org.lanlatra.sgsposts.util.ParseUtility;
import org.robolectric.Robolectric;

/**
 * Shared steps of the tests: the app runs against the local Parse Server that server/start.sh
 * starts, and each test reads its posts in a language of its own.
 */
public abstract class TestSupport {

    @After
    public void destroyParse() {
        ParseTestHelper.destroy();
    }

    /**
     * Runs the main looper until the condition holds; Parse answers on background threads.
     */
    public static void waitUntil(BooleanSupplier condition) {
        // A 30 second deadline; each round idles the main looper so posted callbacks run, then
        // sleeps 20 ms so background threads can deliver.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 30 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being ignored.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Subscribes this installation to a new language only this test's posts use.
     */
    public static String useNewLanguage() {
        // The time suffix keeps the language unique per call.
        String language = "lang" + System.nanoTime();
        ParseUtility.subscribeWithChannels(Arrays.asList(language));
        return language;
    }

    /**
     * Builds the post without saving it; savePost saves it and blocks until Parse answers.
     */
    public static ParseObject newPost(String title, String language, String type, int minutesAgo) {
        ParseObject post = new ParseObject("Post");
        post.put("title", title);
        post.put("text", "Text of " + title);
        post.put("active", true);
        post.put("type", type);
        // Each post carries exactly one language, so only installations subscribed to it see the
        // post.
        post.put("languages", Arrays.asList(language));
        // minutesAgo is multiplied as a long, so 5 gives a date 300000 ms earlier and large counts
        // do not overflow an int.
        post.put("publishDate", new Date(System.currentTimeMillis() - minutesAgo * 60000L));
        return post;
    }

    public static ParseObject savePost(String title, String language, String type, int minutesAgo) throws ParseException {
        ParseObject post = newPost(title, language, type, minutesAgo);
        post.save();
        return post;
    }

    public static DashboardActivity startDashboard() {
        // setup runs the activity through create, start and resume, so its views exist when this
        // returns.
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    public static ListView feed(DashboardActivity activity) {
        return (ListView) activity.findViewById(R.id.list_news_feed);
    }

    public static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A list with no adapter yet gives an empty list; items that are not ParseObjects are
        // skipped.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof ParseObject) {
                titles.add(((ParseObject) item).getString("title"));
            }
        }
        return titles;
    }

    public static void waitForTitles(ListView list, String... expected) {
        // Waits until the feed shows exactly these titles, in this order.
        waitUntil(() -> titles(list).equals(Arrays.asList(expected)));
    }
}
