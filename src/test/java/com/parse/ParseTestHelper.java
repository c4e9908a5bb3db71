package com.parse;

/**
 * Parse keeps its set-up in static fields; destroying it after each test lets the next test start
 * the app, and with it Parse, again in the same process.
 */
public final class ParseTestHelper {

    private ParseTestHelper() {
    }

    public static void destroy() {
        Parse.destroy();
    }

    /**
     * Parse waits this long, then twice as long and so on, before it tries a failed request again.
     */
    public static void setRetryDelay(long millis) {
        ParseRequest.setDefaultInitialRetryDelay(millis);
    }
}
