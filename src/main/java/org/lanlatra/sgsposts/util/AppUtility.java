package org.lanlatra.sgsposts.util;

import android.os.AsyncTask;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppUtility {

    private static final AppUtility instance = new AppUtility();

    /**
     * The audio task started last; cancelling it stops its playback.
     */
    public AsyncTask progressingTask;

    public static AppUtility getInstance() {
        return instance;
    }

    public void cancelAudioTask() {
        if (progressingTask != null) {
            progressingTask.cancel(true);
            progressingTask = null;
        }
    }

    /**
     * Facebook sends birthdays as MM/dd/yyyy; the app keeps them as dd/MM/yyyy text.
     */
    public String birthDayFacebookFormat(String facebookBirthday) {
        Date date = birthDayServerFacebookFormat(facebookBirthday);
        return date == null ? "" : new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date);
    }

    public Date birthDayServerFacebookFormat(String facebookBirthday) {
        try {
            return new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(facebookBirthday);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The year of a dd/MM/yyyy birthday, 0 when it cannot be read.
     */
    public int yearOfBirth(String dob) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(dob));
            return calendar.get(Calendar.YEAR);
        } catch (ParseException e) {
            return 0;
        }
    }
}
