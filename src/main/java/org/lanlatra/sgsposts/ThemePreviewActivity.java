/*
 * Reads the "position" extra, 0 when it is absent, and shows the drawable at that index of
 * theme_list_imgs, or -1 when that index has no resource.
 */
package org.lanlatra.sgsposts;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import org.lanlatra.sgs_posts.R;

/**
 * Shows the theme image at the "position" the themes list was tapped at.
 */
public class ThemePreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_theme_preview);
        TypedArray themeImages = getResources().obtainTypedArray(R.array.theme_list_imgs);
        ((ImageView) findViewById(R.id.preview)).setImageResource(
                themeImages.getResourceId(getIntent().getIntExtra("position", 0), -1));
        // The TypedArray is recycled only after the resource id has been read from it.
        themeImages.recycle();
    }
}
