/*
 * Handles the result of a local language lookup. When that lookup succeeds but finds nothing, it
 * queries the server for active Language objects and passes the reply to the stored remote
 * callback.
 */
package org.lanlatra.sgsposts.parsehandlers.callbacks;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;

public class LanguageLocalDSFindCallBack implements FindCallback<ParseObject> {

    private LanguageRemoteFindCallBack languageRemoteFindCallBack;


    public LanguageLocalDSFindCallBack(LanguageRemoteFindCallBack remote){
        this.languageRemoteFindCallBack = remote;
    }

    @Override
    public void done(List<ParseObject> list, ParseException e) {
        // An error or a non-empty local result ends here, with no server request.
        if (e == null) {
            if(list == null || list.size() == 0){
                ParseQuery<ParseObject> languageQuery = ParseQuery.getQuery("Language");
                languageQuery.whereEqualTo("isActive",true);
                languageQuery.findInBackground(languageRemoteFindCallBack);
            }
        }
    }
}
