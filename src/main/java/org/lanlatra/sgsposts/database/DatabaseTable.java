/*
 * Defines three tables and, through one SQLiteDatabase passed in at construction, reads
 * notification rows and reads and writes audio rows. The static init runs the create statements on
 * a new database, while instances run parameterised queries. Audio rows are keyed by their remote
 * path, but nothing makes that path unique, so adding it twice yields two rows. The audio readers
 * therefore scan every match, and updates rewrite every match.
 */
package org.lanlatra.sgsposts.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.lanlatra.sgsposts.models.NotificationDetails;

public class DatabaseTable {

    public static final String TABLE_LIKE_STATUS = "table_like_status";

    public static final String TABLE_NOTIFICATION = "table_notification";
    public static final String TABLE_AUDIO_PATH = "table_audio";

    public static final String USER_ID = "user_id";
    public static final String POST_ID = "post_id";
    public static final String POST_MESSAGE = "message";
    public static final String POST_BY = "post_by";
    public static final String POST_DATE = "date_time";

    public static final String AUDIO_PATH = "audio_path";
    public static final String AUDIO_HTTP_PATH = "audio_http_path";
    public static final String AUDIO_STATUS = "audio_status";

    /**
     * Supplied already open by the caller; this class never opens or closes it.
     */
    private SQLiteDatabase mSqliteDatabase;

    /**
     * Each table gets an autoincrement _id key plus plain text columns, with no unique or not-null
     * rule on any other column.
     */
    private static final String CREATE_TABLE_LIKE =
        String.format("create table %s (_id integer not null primary key autoincrement," + "%s text ," + "%s text " + ")",
            TABLE_LIKE_STATUS, USER_ID, POST_ID);

    private static final String CREATE_TABLE_NOTIFICATION =
        String.format("create table %s (_id integer not null primary key autoincrement," + "%s text ," + "%s text ," +
                "%s text ," + "%s text ," + "%s text " + ")", TABLE_NOTIFICATION, USER_ID, POST_ID, POST_MESSAGE, POST_BY,
            POST_DATE);

    private static final String CREATE_TABLE_AUDIO_PATH =
        String.format("create table %s (_id integer not null primary key autoincrement," + "%s text ," + "%s text ," + "%s text " +
            ")", TABLE_AUDIO_PATH, AUDIO_PATH, AUDIO_HTTP_PATH, AUDIO_STATUS);

    public DatabaseTable(SQLiteDatabase sqliteDatabase) {

        this.mSqliteDatabase = sqliteDatabase;
    }

    /**
     * Plain create table fails if the table already exists, so this expects a database without
     * these tables.
     */
    public static void init(SQLiteDatabase sqLiteDatabase) {

        sqLiteDatabase.execSQL(CREATE_TABLE_LIKE);
        sqLiteDatabase.execSQL(CREATE_TABLE_NOTIFICATION);
        sqLiteDatabase.execSQL(CREATE_TABLE_AUDIO_PATH);
    }

    /**
     * Ends at the equals sign so callers can append a ? placeholder and pass the id as a bound
     * argument instead of splicing it into the SQL.
     */
    private static final String SELECT_NOTIFICATION_DETAILS = "select * from " +
            TABLE_NOTIFICATION + "  where  " + USER_ID + "=";

    /**
     * Returns one new NotificationDetails per row for the given user, in cursor order, or an empty
     * list when no row matches.
     */
    public List<NotificationDetails> getNotificationDetails(String userID) {
        List<NotificationDetails> notificationDetailsList = new ArrayList<NotificationDetails>();

        Cursor cursor =
            mSqliteDatabase.rawQuery(SELECT_NOTIFICATION_DETAILS + "?", new String[] { String.valueOf(userID) });
        try {
            // The cursor starts before the first row, so each moveToNext call reads exactly one
            // row.
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    NotificationDetails notificationDetails = new NotificationDetails();
                    String userId = cursor.getString(cursor.getColumnIndex(USER_ID));
                    String postId = cursor.getString(cursor.getColumnIndex(POST_ID));
                    String postMessage = cursor.getString(cursor.getColumnIndex(POST_MESSAGE));
                    String postBy = cursor.getString(cursor.getColumnIndex(POST_BY));
                    String postDate = cursor.getString(cursor.getColumnIndex(POST_DATE));

                    notificationDetails.setUserId(userId);
                    notificationDetails.setPostId(postId);
                    notificationDetails.setPostMessage(postMessage);
                    notificationDetails.setPostBy(postBy);
                    notificationDetails.setPostDate(postDate);

                    notificationDetailsList.add(notificationDetails);
                }
            }
        } catch (Exception e) {
            // Read errors are only logged, so the caller gets whatever rows were added before the
            // failure instead of an exception.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return notificationDetailsList;
    }

    /**
     * Inserts a new row even when the same remote path is already stored, and returns its row id.
     * insertOrThrow raises SQLException on failure instead of returning -1.
     */
    public long addAudioPath(String audioPath, String audioHttpPath, String audioStatus) {

        ContentValues values = new ContentValues();
        values.put(AUDIO_PATH, audioPath);
        values.put(AUDIO_STATUS, audioStatus);
        values.put(AUDIO_HTTP_PATH, audioHttpPath);

        return mSqliteDatabase.insertOrThrow(TABLE_AUDIO_PATH, null, values);
    }


    private static final String SELECT_AUDIO_PATH_DETAILS = "select * from " +
            TABLE_AUDIO_PATH + "  where  " + AUDIO_HTTP_PATH + "=";

    /**
     * Returns either the stored remote path or the local file path, chosen by isHttpPath. Example:
     * rows (a.mp3, u) then (b.mp3, u), looked up by u with isHttpPath false, give b.mp3. No match
     * or a read error returns the empty string.
     */
    public String getAudioPath(String audioHttpPath, boolean isHttpPath) {

        String audioPath = "";

        Cursor cursor =
            mSqliteDatabase.rawQuery(
                SELECT_AUDIO_PATH_DETAILS + "?", new String[] { String.valueOf(audioHttpPath) });
        try {
            if (cursor.getCount() > 0) {
                // The last matching row wins; the result is only taken once all rows were read.
                String lastPath = "";
                while (cursor.moveToNext()) {
                    if (isHttpPath) {
                        lastPath = cursor.getString(cursor.getColumnIndex(AUDIO_HTTP_PATH));
                    } else {
                        lastPath = cursor.getString(cursor.getColumnIndex(AUDIO_PATH));
                    }
                }
                audioPath = lastPath;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return audioPath;
    }

    /**
     * Returns false when no row matches the remote path. Any status other than "0", such as "1",
     * counts as downloaded, so statuses "1" then "0" give false, and "0" then "1" give true.
     */
    public boolean getAudioPathFullyDownloaded(String audioHttpPath, boolean isHttpPath) {

        boolean isFullyDownloaded = false;

        Cursor cursor =
            mSqliteDatabase.rawQuery(
                SELECT_AUDIO_PATH_DETAILS + "?", new String[] { String.valueOf(audioHttpPath) });
        try {
            if (cursor.getCount() > 0) {
                // Status "0" means not fully downloaded; the last matching row decides.
                boolean lastRowDownloaded = false;
                while (cursor.moveToNext()) {
                    // A null status makes equalsIgnoreCase throw, and the catch below then leaves
                    // the result false.
                    if (cursor.getString(cursor.getColumnIndex(AUDIO_STATUS)).equalsIgnoreCase("0")) {
                        lastRowDownloaded = false;
                    } else {
                        lastRowDownloaded = true;
                    }
                }
                isFullyDownloaded = lastRowDownloaded;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isFullyDownloaded;
    }

    /**
     * Rewrites the local path, the status and the same remote path on every row matching
     * audioHttpPath, and returns how many rows changed. A result of 0 means no row has that path,
     * and no row is created.
     */
    public int updateAudioPath(String audioPath, String audioHttpPath, String audioStatus) {

        ContentValues values = new ContentValues();
        values.put(AUDIO_PATH, audioPath);
        values.put(AUDIO_STATUS, audioStatus);
        values.put(AUDIO_HTTP_PATH, audioHttpPath);

        String whereClause = AUDIO_HTTP_PATH + " = ?";
        String[] whereArgs = new String[] { String.valueOf(audioHttpPath) };
        return mSqliteDatabase.update(TABLE_AUDIO_PATH, values, whereClause, whereArgs);
    }
}
