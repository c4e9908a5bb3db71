/*
 * A pair of a drawer row's label and icon, set once in the constructor and only read afterwards.
 */
package org.lanlatra.sgsposts.models;

import android.graphics.drawable.Drawable;

/**
 * One drawer row: its label and icon.
 */
public class NavigationItem {
    private String mText;
    private Drawable mDrawable;

    public NavigationItem(String text, Drawable drawable) {
        mText = text;
        mDrawable = drawable;
    }

    public String getText() {
        return mText;
    }

    public Drawable getDrawable() {
        return mDrawable;
    }
}
