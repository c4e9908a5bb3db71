/*
 * Builds settings menu rows that each show a label with an icon on the left, both taken by
 * position from parallel arrays. The gap between icon and text depends on the exact label string.
 * Row views are reused through a ViewHolder tag that caches the single TextView.
 */
package org.lanlatra.sgsposts.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.lanlatra.sgs_posts.R;

public class SettingsListAdapter extends BaseAdapter
{
    private String[] settingsListText;
    private Context mContext;
    /**
     * Indexed in step with settingsListText, so it needs at least as many entries as there are
     * labels.
     */
    private TypedArray settingsListIcons;

    public SettingsListAdapter(Context context, String[] tabs, TypedArray icons)
    {
        this.mContext = context;
        this.settingsListText = tabs;
        this.settingsListIcons = icons;

    }

    @Override
    public int getCount()
    {
        // The row count comes from the labels alone, not from the icon array.
        return settingsListText.length;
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
    public View getView(int position, View convertView, ViewGroup parent)
    {

        View row = convertView;
        TextView name;

        LayoutInflater inflater = LayoutInflater.from(mContext);

        if (row == null)
        {
            row = inflater.inflate(R.layout.settings_list_row, parent, false);

            name = (TextView) row.findViewById(R.id.name);
            row.setTag(new ViewHolder(name));
        }
        else
        {
            ViewHolder holder = (ViewHolder) row.getTag();

            name = holder.getName();
        }
        name.setText(settingsListText[position]);

        // The icon-to-text gap, in pixels, depends on an exact, case-sensitive label match:
        // "Themes" gets 14, "Change Password" gets 15, and every other label gets 21.
        if (settingsListText[position].equals("Themes"))
        {
            name.setCompoundDrawablePadding(14);
        }
        else if (settingsListText[position].equals("Change Password"))
        {
            name.setCompoundDrawablePadding(15);
        }
        else
        {
            name.setCompoundDrawablePadding(21);
        }
        // Set on every bind, so a recycled row never shows another position's icon.
        name.setCompoundDrawablesWithIntrinsicBounds(settingsListIcons.getDrawable(position), null, null, null);

        return row;
    }

    private class ViewHolder
    {
        private TextView name;

        public ViewHolder(TextView name)
        {
            this.name = name;

        }

        public TextView getName()
        {
            return name;
        }
    }
}
