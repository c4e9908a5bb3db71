/*
 * Maps the Parse class "Winner" and names its user, fullname and contest columns; it declares no
 * accessors, so callers pass these keys to the inherited get methods.
 */
package org.lanlatra.sgsposts.models.contest;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Winner")
public class Winner extends ParseObject {

    public static final String PF_WINNER_OBJECTID = "objectId";
    public static final String PF_WINNER_USERMETA = "userMeta";
    public static final String PF_WINNER_USER = "user";
    public static final String PF_WINNER_FULLNAME = "fullname";
    public static final String PF_WINNER_CONTEST = "contest";
    public static final String PF_WINNER_CONTESTID = "contestId";
    public static final String PF_WINNER_CREATEDAT = "createdAt";

}
