/*
 * Builds one page of the "Post" query, newest publishDate first, and runs it in the background,
 * passing the results or an error to the caller's callback.
 */
package org.lanlatra.sgsposts.parsehandlers;

import android.util.Log;

import com.parse.FindCallback;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;

import org.lanlatra.sgsposts.util.PostsConstants;

public class PostAccessor {

    private static final int limit = 5;

    public void queryPostData(int skip, FindCallback<ParseObject> findCallback, List<String> languages, boolean onlyDS,String type) {
        Log.e("iii--skiplimit--", skip + " isLocal " + onlyDS);
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Post");
        query.orderByDescending("publishDate");
        // The type "publishDate" (any case) selects every active post; any other value filters by
        // that type instead and skips the active check.
        if("publishDate".equalsIgnoreCase(type)){
            query.whereEqualTo("active", true);
        }else{
            query.whereEqualTo("type",type);
        }

        if(onlyDS){
            query.setLimit(PostsConstants.LOCAL_POST_LIMIT_VALUE);
            query.fromLocalDatastore();
        }else{
            query.setLimit(PostsConstants.REMOTE_POST_LIMIT_VALUE);
        }
        // With a limit of N, skip values 0, N and 2N fetch successive pages; onlyDS chooses the
        // limit.
        query.setSkip(skip);
        query.whereContainedIn("languages",languages);
        query.findInBackground(findCallback);
    }
}
