/*
 * Pins each Language object the server returned, so later local-datastore lookups find it.
 */
package org.lanlatra.sgsposts.parsehandlers.callbacks;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

public class LanguageRemoteFindCallBack implements FindCallback<ParseObject> {

    @Override
    public void done(List<ParseObject> list, ParseException e) {
        // A failed query delivers no list.
        if (list == null) {
            return;
        }
        // pin blocks on each call, and the first failure ends the loop, so later objects stay
        // unpinned.
        try {
            for(int i = 0;i<list.size();i++){
                list.get(i).pin();
            }
        } catch (ParseException e1) {
        }
    }
}
