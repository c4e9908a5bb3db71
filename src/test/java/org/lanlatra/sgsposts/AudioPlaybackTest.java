/*
 * Drives one dashboard's audio rows through download, play, pause, resume and switching, with
 * Robolectric's ShadowMediaPlayer in place of real playback and the main looper advanced by hand.
 * The helpers build audio posts, register the local file each post is expected to be saved as so
 * that the shadow player knows a 60-second length for it, and read a row's state by drawing the
 * row fresh from the adapter. The database is checked both through DatabaseHelper and with a raw
 * count on table_audio.
 */
package org.lanlatra.sgsposts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.lanlatra.sgsposts.TestSupport.feed;
import static org.lanlatra.sgsposts.TestSupport.startDashboard;
import static org.lanlatra.sgsposts.TestSupport.waitForTitles;
import static org.lanlatra.sgsposts.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;

import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanlatra.sgs_posts.R;
import org.lanlatra.sgsposts.database.DatabaseHelper;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioPlaybackTest extends TestSupport {

    /**
     * This length is given to each registered audio file. Idling for this many milliseconds at the
     * end runs a playing track past its end.
     */
    private static final int DURATION_MS = 60000;

    /**
     * The three-byte file is saved first so the post points at an uploaded file with a URL; the
     * post is saved after that.
     */
    private static ParseObject saveAudioPost(String title, String language, int minutesAgo) throws Exception {
        ParseObject post = newPost(title, language, "audio", minutesAgo);
        ParseFile audio = new ParseFile(title + ".mp3", new byte[] {1, 2, 3});
        audio.save();
        post.put("audio", audio);
        post.save();
        return post;
    }

    private static String localPath(DashboardActivity activity, ParseObject post) {
        // The expected local copy is the file's server name under filesDir/audio, and the test
        // checks that DatabaseHelper stores exactly this path.
        String path = new File(new File(activity.getFilesDir(), "audio"), post.getParseFile("audio").getName()).getPath();
        // Without this entry the shadow player would not know the data source. With it, preparing
        // the file reports DURATION_MS with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(DURATION_MS, 0));
        return path;
    }

    private static View row(ListView list, int position) {
        // Draws the row again with no recycled view, so each call reflects the adapter's current
        // state rather than a view taken earlier.
        return list.getAdapter().getView(position, null, list);
    }

    private static boolean playing(ListView list, int position) {
        // A row counts as playing while its pause button is visible.
        return row(list, position).findViewById(R.id.pause).getVisibility() == View.VISIBLE;
    }

    @Test
    public void playDownloadsOnceThenPlaysPausesAndStopsForAnotherRow() throws Exception {
        String language = useNewLanguage();
        // The anonymous user is saved before any file upload.
        ParseUser.getCurrentUser().save();
        ParseObject first = saveAudioPost("First", language, 1);
        ParseObject second = saveAudioPost("Second", language, 2);
        DashboardActivity activity = startDashboard();
        ListView list = feed(activity);
        waitForTitles(list, "First", "Second");
        String firstPath = localPath(activity, first);
        localPath(activity, second);
        String firstUrl = first.getParseFile("audio").getUrl();
        DatabaseHelper database = new DatabaseHelper(activity);

        View firstRow = row(list, 0);
        // The first tap starts the download and shows the progress layout. A second tap while the
        // download is running only shows the buffering toast.
        firstRow.findViewById(R.id.play).performClick();
        assertEquals(View.VISIBLE, firstRow.findViewById(R.id.pBarLayout).getVisibility());
        firstRow.findViewById(R.id.play).performClick();
        assertEquals("Buffering audio.", ShadowToast.getTextOfLatestToast());

        waitUntil(() -> playing(list, 0));
        // Once playback starts, the download row is marked complete and holds the path that
        // localPath predicted.
        assertTrue(database.getAudioPathFullyDownloaded(firstUrl, true));
        assertEquals(firstPath, database.getAudioPath(firstUrl, false));

        // Advances the main looper six simulated seconds so the progress updates run; after that
        // the seek bar must have reached at least 9.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        int progress = ((SeekBar) row(list, 0).findViewById(R.id.seekBar)).getProgress();
        assertTrue(progress >= 9);
        firstRow.findViewById(R.id.pause).performClick();
        // The playing state is read from a freshly drawn row, since firstRow was drawn before
        // playback began.
        assertTrue(!playing(list, 0));

        // Played again from the local copy: no new download row, and it resumes where it paused.
        row(list, 0).findViewById(R.id.play).performClick();
        waitUntil(() -> playing(list, 0));
        // Resuming from the pause point means progress does not fall below the value read before
        // pausing.
        assertTrue(((SeekBar) row(list, 0).findViewById(R.id.seekBar)).getProgress() >= progress);
        // The database is opened directly to count rows: exactly one table_audio row for the URL
        // shows that the replay reused the stored copy.
        SQLiteDatabase sqlite = SQLiteDatabase.openDatabase(activity.getDatabasePath("sgs.db").getPath(), null, 0);
        assertEquals(1, android.database.DatabaseUtils.longForQuery(sqlite,
                "select count(*) from table_audio where audio_http_path = ?", new String[] {firstUrl}));

        // Starting the second row must stop the first. A further second of idling lets that stop
        // reach the first row before it is checked.
        row(list, 1).findViewById(R.id.play).performClick();
        waitUntil(() -> playing(list, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!playing(list, 0));

        // Idling a whole track length lets the second file end. After that no row plays and every
        // seek bar is back at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DURATION_MS));
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            assertTrue(!playing(list, i));
            assertEquals(0, ((SeekBar) row(list, i).findViewById(R.id.seekBar)).getProgress());
        }
    }
}
