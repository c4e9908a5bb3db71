/*
 * Application subclass that, in onCreate, stores itself in a static instance and a static context,
 * builds a crash-reporting client with reporting enabled and registers Parse. getDefaultTracker
 * creates one analytics tracker on first use and returns the cached one afterwards.
 */
package org.lanlatra.sgsposts;

import android.app.Application;
import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import org.lanlatra.sgsposts.util.ParseUtility;

public class SGS extends Application {

    private static SGS instance;

    public static Context context;

    public static SGS getInstance() {

        if (instance != null) return instance;

        return new SGS();
    }

    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        context = this;

        new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(false).build()).build();

        ParseUtility.registerParse(this);
    }

    /**
     * Synchronized so that two threads calling at the same time cannot both see a null tracker and
     * each create one.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker("");
        }
        return mTracker;
    }

}
