package org.lanlatra.sgsposts.util;

import android.app.ProgressDialog;

import com.parse.ParseObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Utils {

    /**
     * Ids of the posts this installation liked, from its Activity rows.
     */
    private static final Set<String> userLikedPostIds = new HashSet<>();

    public static void setUserLikedPosts(List<ParseObject> activities) {
        userLikedPostIds.clear();
        for (ParseObject activity : activities) {
            ParseObject post = activity.getParseObject("post");
            if (post != null) {
                userLikedPostIds.add(post.getObjectId());
            }
        }
    }

    /**
     * A live view: posts liked after a feed was built show as liked when their rows are drawn again.
     */
    public Set<String> getUserIsLiked() {
        return Collections.unmodifiableSet(userLikedPostIds);
    }

    public static void showProgressDialog(ProgressDialog progressDialog) {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public static void hideProgressDialog(ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
