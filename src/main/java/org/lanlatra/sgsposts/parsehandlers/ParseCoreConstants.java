package org.lanlatra.sgsposts.parsehandlers;

/**
 * Parse class names shared by the accessors and callbacks.
 */
public class ParseCoreConstants {
    public static final String USERMETA_OBJECT = "UserMeta";
    public static final String LANGUAGES_OBJECT = "Languages";
}
