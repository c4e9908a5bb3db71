package org.lanlatra.sgsposts.parsehandlers.callbacks;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.ArrayList;

import org.lanlatra.sgsposts.parsehandlers.ParseCoreConstants;

public class UserMetaHandlerCallBack implements GetCallback<ParseObject> {

    @Override
    public void done(ParseObject parseObject, ParseException e) {
        // A ParseException from pinning or saving is printed, not passed on.
        try {
            handleSignUpWithUserMeta(parseObject, e);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * OBJECT_NOT_FOUND means no UserMeta object was found. In that case it creates one with empty
     * languages and isBlocked false. It then links the object to the current user, pins it, and
     * saves the user while blocking. Any other error is thrown on.
     */
    public void handleSignUpWithUserMeta(ParseObject parseObject, ParseException e) throws ParseException {
        // No UserMeta object exists yet, so create one.
        if (e != null && e.getCode() == ParseException.OBJECT_NOT_FOUND) {
            parseObject = new ParseObject(ParseCoreConstants.USERMETA_OBJECT);
            parseObject.put("emailAddress", ParseUser.getCurrentUser().getString("emailAddress"));
            parseObject.put("languages", new ArrayList<String>());
            parseObject.put("isBlocked", false);
            // The new object is queued to save later, while the user save below runs at once.
            parseObject.saveEventually();
        } else if (e != null) {
            // Any other failure, such as a network error, leaves no object to link.
            throw e;
        }
        ParseUser.getCurrentUser().put("userMeta", parseObject);
        parseObject.pin();
        ParseUser.getCurrentUser().save();
    }
}
