/*
 * Holds table names, a preference file name, user messages, paging limits and contest type codes.
 */
package org.lanlatra.sgsposts.util;

import com.parse.ParseObject;

public class PostsConstants {


    public static final String  USER_PROFILE_TABLE = "UserProfile",ACTIVITY_TABLE="Activity",PREF_FILE_CONFIG = "sgs_config",
    APP_TITLE = "SGS Posts", NETWORK_UN_AVAILABLE = "Network is unavailable, Please check.";
    public static final String ANSWER_SUBMITTED = "ANSWER_SUBMITTED", BANNER_TYPE = "banner_type";
    public static int LOCAL_POST_LIMIT_VALUE = 10, LOCAL_SKIP_LIMIT = 10,REMOTE_POST_LIMIT_VALUE = 100,
    REMOTE_SKIP_LIMIT = 100;
    /**
     * Computed once when the class loads, 200 with the defaults; the limits above are not final,
     * so changing REMOTE_POST_LIMIT_VALUE later does not update this value.
     */
    public static int ACTIVITY_REMOTE_LIMIT = 2 * REMOTE_POST_LIMIT_VALUE;
    public static ParseObject contest;

    public static final int NO_CONTEST = 0, CONTEST=1,ANNOUNCEMENTS = 2,WINNER=3;


}
