/*
 * Shares files like FileProvider but reports every URI's type as a PNG image.
 */
package org.lanlatra.sgsposts.util;

import android.net.Uri;

import androidx.core.content.FileProvider;

public class ImageFileProvider extends FileProvider {
    @Override
    public String getType(Uri uri) {
        return "image/png";
    }
}
