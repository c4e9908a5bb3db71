/*
 * Lists theme preview images, one row per entry of a TypedArray of drawable resources. Tapping a
 * row starts ThemePreviewActivity with the row index as an extra, using a slide-in transition. Row
 * views are reused through a ViewHolder tag holding the ImageView.
 */
package org.lanlatra.sgsposts.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import org.lanlatra.sgs_posts.R;
import org.lanlatra.sgsposts.ThemePreviewActivity;

public class ThemesListAdapter extends BaseAdapter
{
    /**
     * This must be an Activity, not a plain Context, because overridePendingTransition is an
     * Activity method.
     */
    private Activity mContext;
    private TypedArray themeImages;

    public ThemesListAdapter(Activity context, TypedArray images)
    {
        this.mContext = context;
        this.themeImages = images;
    }

    @Override
    public int getCount()
    {
        // One row for each entry in the image array.
        return themeImages.length();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {

        View row = convertView;
        ImageView theme;

        LayoutInflater inflater = LayoutInflater.from(mContext);

        if (row == null)
        {
            row = inflater.inflate(R.layout.themes_list_row, parent, false);
            theme = (ImageView) row.findViewById(R.id.theme);


            row.setTag(new ViewHolder(theme));
        }
        else
        {
            ViewHolder holder = (ViewHolder) row.getTag();

            theme = holder.getTheme();
        }

        // Takes the resource id of the entry at this position; -1 is the fallback when that entry
        // holds no resource reference.
        theme.setImageResource(themeImages.getResourceId(position, -1));


        // Replaced on every bind, so a recycled row opens the preview for its current position,
        // passed under the key "position".
        row.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(mContext, ThemePreviewActivity.class);
                intent.putExtra("position", position);
                mContext.startActivity(intent);
                // Called right after startActivity, so the new screen slides in while the current
                // one stays still.
                mContext.overridePendingTransition(R.anim.slide_in, R.anim.stay_still);
            }
        });

        return row;
    }

    private class ViewHolder
    {
        private ImageView theme;

        public ViewHolder(ImageView theme)
        {
            this.theme = theme;
        }

        public ImageView getTheme()
        {
            return theme;
        }
    }

}
