/*
 * A TextView that keeps the full text in originalText and displays only what getDisplayableText
 * derives from that text and the trim flag. Every setText call stores the new text and redisplays
 * it. The view is its own click listener, so each tap flips trim and redraws from the stored text.
 */
package org.lanlatra.sgsposts.models;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.lanlatra.sgs_posts.R;

/**
 * Shows its text cut to trimLength characters with an ellipsis; a tap shows it whole, another cuts
 * it again.
 */
public class ExpandableTextView extends TextView implements View.OnClickListener {
    private static final int DEFAULT_TRIM_LENGTH = 200;
    private static final String ELLIPSIS = "...";

    private CharSequence originalText;
    private boolean trim = true;
    private int trimLength;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // When the layout omits the trimLength attribute, the value is 200.
        trimLength = typedArray.getInt(R.styleable.ExpandableTextView_trimLength, DEFAULT_TRIM_LENGTH);
        typedArray.recycle();
        setOnClickListener(this);
        // While TextView's constructor runs, trim is still false and trimLength is 0, so any text
        // it sets is shown whole. This call runs that text through the trim once both fields hold
        // their values.
        setText(originalText);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text;
        super.setText(getDisplayableText(), type);
    }

    private CharSequence getDisplayableText() {
        if (trim && originalText != null && originalText.length() > trimLength) {
            // With trimLength 120 and a 150-character text, this shows the first 120 characters
            // plus "...", 123 in all. Joining to a String drops any spans in the trimmed form.
            return originalText.subSequence(0, trimLength) + ELLIPSIS;
        }
        return originalText;
    }

    @Override
    public void onClick(View v) {
        trim = !trim;
        // Calls super directly so that originalText keeps the full text instead of being replaced
        // by the trimmed one.
        super.setText(getDisplayableText(), BufferType.NORMAL);
    }
}
