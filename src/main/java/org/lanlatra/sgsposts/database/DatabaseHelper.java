/*
 * Gives the rest of the app one entry point for stored notification and audio download records.
 * The constructor opens the writable database, and each method passes its arguments straight to
 * one shared DatabaseTable and returns its result unchanged.
 */
package org.lanlatra.sgsposts.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import org.lanlatra.sgsposts.models.NotificationDetails;

public class DatabaseHelper {

    private DatabaseTable mDatabaseTable = null;

    private Context mContext;

    public DatabaseHelper(Context context) {

        this.mContext = context;

        // Getting the writable database creates the file and its tables on first use through
        // DatabaseOpenHelper, so the table object can be used once construction returns.
        SQLiteOpenHelper databaseOpenHelper = new DatabaseOpenHelper(mContext);
        SQLiteDatabase database = databaseOpenHelper.getWritableDatabase();
        mDatabaseTable = new DatabaseTable(database);
    }

    public List<NotificationDetails> getNotificationDetails(String userId) {
        return mDatabaseTable.getNotificationDetails(userId);
    }

    public long addAudioPath(String audioPath, String httpPath, String audioStatus) {
        return mDatabaseTable.addAudioPath(audioPath, httpPath, audioStatus);
    }

    public String getAudioPath(String httpPath, boolean isHttpPath) {
        return mDatabaseTable.getAudioPath(httpPath, isHttpPath);
    }

    public boolean getAudioPathFullyDownloaded(String httpPath, boolean isHttpPath) {
        return mDatabaseTable.getAudioPathFullyDownloaded(httpPath, isHttpPath);
    }

    /**
     * The table returns an int count of updated rows, which is widened to long here.
     */
    public long updateAudioPath(String audioPath, String httpPath, String audioStatus) {
        return mDatabaseTable.updateAudioPath(audioPath, httpPath, audioStatus);
    }
}
