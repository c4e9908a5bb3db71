/*
 * A process-wide singleton that reads the two auto-download flags from the current Parse
 * installation into a fresh map keyed by the same names the installation uses.
 */
package org.lanlatra.sgsposts.util;

import com.parse.ParseInstallation;

import java.util.HashMap;
import java.util.Map;

/**
 * The media auto download choices, as ParseUtility.subscribeWithNetworkPreferences stores them on
 * the installation.
 */
public class AppPreferences {

    private static final AppPreferences instance = new AppPreferences();

    public static AppPreferences getInstance() {
        return instance;
    }

    public Map<String, Object> getNetworkPreferences() {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        Map<String, Object> preferences = new HashMap<>();
        // getBoolean yields false for a key the installation has never held, so both entries are
        // present even before any choice is saved.
        preferences.put("AutoDownloadOnMobileData", installation.getBoolean("AutoDownloadOnMobileData"));
        preferences.put("AutoDownloadOnWifi", installation.getBoolean("AutoDownloadOnWifi"));
        return preferences;
    }
}
