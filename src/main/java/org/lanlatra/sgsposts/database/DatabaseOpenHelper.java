/*
 * Names and versions the SQLite file and builds every table through DatabaseTable.init when
 * Android first creates it; an upgrade runs the same creation statements again.
 */
package org.lanlatra.sgsposts.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "sgs.db";

    private static final int VERSION = 1;

    public DatabaseOpenHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override public void onCreate(SQLiteDatabase database) {

        DatabaseTable.init(database);
    }

    @Override public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        onCreate(database);
    }
}
