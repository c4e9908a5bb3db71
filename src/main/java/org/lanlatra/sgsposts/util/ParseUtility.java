/*
 * Sets up the Parse client and keeps this device's installation record up to date. registerParse
 * has to run before the other methods: it registers the contest model subclasses, initializes
 * Parse with the local datastore, logs out any cached user, turns on automatic users and saves
 * device details. Each subscribeWith method changes fields on the current installation and saves
 * it in the background, tying it to a user, to a language list or to download preferences.
 */
package org.lanlatra.sgsposts.util;

import android.content.Context;
import android.os.Build;

import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.List;

import org.lanlatra.sgsposts.models.contest.Contest;
import org.lanlatra.sgsposts.models.contest.ContestAnswer;
import org.lanlatra.sgsposts.models.contest.ContestBanner;
import org.lanlatra.sgsposts.models.contest.Winner;

public class ParseUtility {


    /**
     * Subclasses are registered before Parse.initialize, as the Parse SDK requires; the server
     * address comes from the sgs.parse.server system property when set, else a fixed default.
     */
    public static void registerParse(Context context) {
        Parse.setLogLevel(Parse.LOG_LEVEL_VERBOSE);
        ParseObject.registerSubclass(Contest.class);
        ParseObject.registerSubclass(ContestAnswer.class);
        ParseObject.registerSubclass(ContestBanner.class);
        ParseObject.registerSubclass(Winner.class);

        Parse.initialize(new Parse.Configuration.Builder(context)
                .applicationId("YOUR_PARSE_APPLICATION_ID")
                .clientKey("YOUR_PARSE_CLIENT_KEY").server(System.getProperty("sgs.parse.server", "https://parseapi.back4app.com/")).enableLocalDataStore()
                .build()
        );
        ParseUser.enableRevocableSessionInBackground();


        // Any user left from an earlier session is logged out, and enableAutomaticUser then makes
        // getCurrentUser return a fresh anonymous user instead of null.
        if(ParseUser.getCurrentUser()!=null)
            ParseUser.logOut();

        ParseUser.enableAutomaticUser();
        ParseUtility.subscribeWithDeviceInformation();
    }

    public static void subscribeWithUser(String userId){

        ParseInstallation currentInstallation = ParseInstallation.getCurrentInstallation();
        // A null or empty id unlinks the installation from any user; otherwise a pointer to the
        // _User row is stored without fetching it.
        if (userId != null && !userId.equals("")) {

            ParseObject user = ParseObject.createWithoutData("_User", userId);
            currentInstallation.put("user", user);
        }else{
            currentInstallation.remove("user");
        }
        currentInstallation.put("GCMSenderId", "");
        currentInstallation.saveInBackground();
    }


    /**
     * Returns the stored languages list, or null if none has been saved yet.
     */
    public static List<String> getLanguagesFromInstallation(){
        return ParseInstallation.getCurrentInstallation().getList("languages");
    }
    public static void subscribeWithChannels(List<String> subList){

        ParseInstallation currentInstallation = ParseInstallation.getCurrentInstallation();
        currentInstallation.put("languages", subList);
        currentInstallation.put("GCMSenderId", "");

        currentInstallation.saveInBackground(new SaveCallback() {
            public void done(ParseException e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }
        });


    }

    public static void subscribeWithNetworkPreferences(boolean AutoDownloadOnWifi,
                                                       boolean AutoDownloadOnMobileData){
        ParseInstallation currentInstallation = ParseInstallation.getCurrentInstallation();
        currentInstallation.put("AutoDownloadOnWifi", AutoDownloadOnWifi);
        currentInstallation.put("AutoDownloadOnMobileData", AutoDownloadOnMobileData);
        currentInstallation.put("GCMSenderId", "");

        currentInstallation.saveInBackground(new SaveCallback() {
            public void done(ParseException e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * deviceModel and deviceName get the same value from getDeviceName.
     */
    public static void subscribeWithDeviceInformation() {

        ParseInstallation currentInstallation = ParseInstallation.getCurrentInstallation();
        currentInstallation.put("deviceModel", ParseUtility.getDeviceName());
        currentInstallation.put("osVersion", ParseUtility.getAndroidVersion());
        currentInstallation.put("deviceName", ParseUtility.getDeviceName());
        currentInstallation.put("GCMSenderId","");

        currentInstallation.saveInBackground();

    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix test is case-sensitive: manufacturer "acme" with model "acme x1" gives "Acme
        // x1", while model "X1" gives "Acme X1".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Only the first character changes; null or empty input gives an empty string.
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public static String getAndroidVersion() {

        String device = Build.VERSION.RELEASE;

        // For example SDK_INT 33 with release "13" yields "Android SDK: 33 (13)".
        return "Android SDK: " + android.os.Build.VERSION.SDK_INT + " (" + device + ")";

    }



}
