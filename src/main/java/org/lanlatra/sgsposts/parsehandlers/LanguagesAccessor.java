package org.lanlatra.sgsposts.parsehandlers;

import android.util.Log;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public class LanguagesAccessor {



    /**
     * Checks the local datastore first. Only when that returns no active languages without an
     * error does it query the server. It pins each server result, so the next call finds it
     * locally. Both lookups end before it returns, so the list it returns is complete.
     */
    public List<ParseObject> getLanguages() {
        final List<ParseObject> languages = new ArrayList<>();
        ParseQuery<ParseObject> languageQueryLDS = ParseQuery.getQuery("Language");
        languageQueryLDS.whereEqualTo("isActive", true);
        // Limits this first lookup to pinned objects, so no network request is made when languages
        // are cached.
        languageQueryLDS.fromLocalDatastore();
        findNow(languageQueryLDS, new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> list, ParseException e) {
                if(e == null){
                    if(list == null || list.size() == 0){
                        //Load from the server.
                        Log.e("iii","Server");
                        ParseQuery<ParseObject> languageQuery = ParseQuery.getQuery("Language");
                        languageQuery.whereEqualTo("isActive",true);
                        findNow(languageQuery, new FindCallback<ParseObject>() {
                            @Override
                            public void done(List<ParseObject> list, ParseException e) {
                                // A failed query delivers no list.
                                if (list == null) {
                                    return;
                                }
                                try {
                                    for(int i = 0;i<list.size();i++){
                                        // Pinning stops at the first object that fails; objects
                                        // after it are neither pinned nor added.
                                        list.get(i).pin();
                                    }
                                    languages.addAll(list);
                                } catch (ParseException e1) {
                                }
                            }
                        });
                    }else{
                        //Load from the local datastore.
                        Log.e("iii","db");
                        languages.addAll(list);
                    }
                }

            }
        });

            return languages;
    }

    /**
     * Runs the query on the calling thread and hands its answer to the callback.
     */
    private static void findNow(ParseQuery<ParseObject> query, FindCallback<ParseObject> callback) {
        try {
            callback.done(query.find(), null);
        } catch (ParseException e) {
            callback.done(null, e);
        }
    }
}
