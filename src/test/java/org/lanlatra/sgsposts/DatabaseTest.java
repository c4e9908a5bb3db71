/*
 * Exercises DatabaseHelper against the app's SQLite database under Robolectric. The audio-path
 * table is tested through the helper's own add, read and update methods. The notification table is
 * tested by inserting rows straight through DatabaseOpenHelper and reading them back for one user.
 */
package org.lanlatra.sgsposts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanlatra.sgsposts.database.DatabaseHelper;
import org.lanlatra.sgsposts.database.DatabaseOpenHelper;
import org.lanlatra.sgsposts.models.NotificationDetails;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest extends TestSupport {

    @Test
    public void audioPathsAreAddedReadAndUpdated() {
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        String url = "http://localhost/files/a.mp3";
        // An unknown URL reads as an empty path, and updating it changes 0 rows, so update does
        // not insert a missing row.
        assertEquals("", database.getAudioPath(url, false));
        assertEquals(0, database.updateAudioPath("/a.mp3", url, "1"));

        // The last argument is the fully-downloaded flag as text: "0" reads back as false here and
        // "1" as true below.
        database.addAudioPath("/a.mp3", url, "0");
        assertFalse(database.getAudioPathFullyDownloaded(url, true));
        assertEquals("/a.mp3", database.getAudioPath(url, false));
        // The boolean picks what is returned: false gives the local path, and true gives the URL
        // the path was stored under.
        assertEquals(url, database.getAudioPath(url, true));

        // Update returns the number of rows changed, here the one row added above.
        assertEquals(1, database.updateAudioPath("/b.mp3", url, "1"));
        assertTrue(database.getAudioPathFullyDownloaded(url, true));
        assertEquals("/b.mp3", database.getAudioPath(url, false));
    }

    @Test
    public void notificationsAreReadForOneUser() {
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase sqlite = new DatabaseOpenHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Two rows are for "me" and one is for another user; only the two rows for "me" are
        // expected back.
        for (String user : new String[] {"me", "me", "someone else"}) {
            ContentValues values = new ContentValues();
            values.put("user_id", user);
            values.put("message", "Hello " + user);
            values.put("post_by", "Admin");
            values.put("date_time", "today");
            sqlite.insert("table_notification", null, values);
        }
        List<NotificationDetails> mine = database.getNotificationDetails("me");
        assertEquals(2, mine.size());
        assertEquals("Hello me", mine.get(0).getPostMessage());
        assertEquals("Admin", mine.get(0).getPostBy());
        assertEquals("today", mine.get(0).getPostDate());
        // A null user matches no row and yields an empty list rather than an exception.
        assertTrue(database.getNotificationDetails(null).isEmpty());
    }
}
