package org.lanlatra.sgsposts.parsehandlers;

/**
 * Parse class names shared by the accessors and callbacks.
 */
public class ParseCoreConstants {
    public static final String USERMETA_OBJECT = "UserMeta";
    public static final String LANGUAGES_OBJECT = "Languages";
    /**
     * Columns of the "Language" class: the name, the text on its round icon and the icon's colour
     * (hex digits without '#').
     */
    public static final String LANGUAGE_NAME = "name", LANGUAGE_ICON_TEXT = "iconText", LANGUAGE_ICON_COLOR = "iconColor";
}
