/*
 * Maps the Parse class "Banner"; its column names are package-private instance finals, so callers
 * need an instance to read them.
 */
package org.lanlatra.sgsposts.models.contest;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Banner")
public class ContestBanner extends ParseObject {

    final String PF_BANNER_OBJECTID = "objectId";
    final String PF_BANNER_BANNERID = "bannerId";
    final String PF_BANNER_TEXT= "text";
    final String PF_BANNER_ACTIVE = "active";
    final String PF_BANNER_CREATEDAT= "createdAt";

}
