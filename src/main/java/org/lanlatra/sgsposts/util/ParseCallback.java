/*
 * Looks up the activity rows tagged with this device's installation id, at most
 * ACTIVITY_REMOTE_LIMIT of them, and passes the result to the caller's FindCallback in the
 * background.
 */
package org.lanlatra.sgsposts.util;

import com.parse.FindCallback;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseQuery;

public class ParseCallback {


    public static void getUserLikedPostsFrom(FindCallback<ParseObject> findCallback) {
        ParseQuery query = ParseQuery.getQuery(PostsConstants.ACTIVITY_TABLE);
        query.whereEqualTo("installationId", ParseInstallation.getCurrentInstallation().getInstallationId());
        query.setLimit(PostsConstants.ACTIVITY_REMOTE_LIMIT);
        query.findInBackground(findCallback);
    }


}
