/*
 * Backs a checkbox list with one row per label string, keeping each row's checked state in a
 * shared static boolean array instead of in the views. The first two array entries are seeded from
 * the network preferences for auto-download on mobile data and on Wi-Fi. getView reuses row views
 * through a ViewHolder tag, copies the label and stored state into the row, and attaches click
 * handlers that change the stored state and call notifyDataSetChanged so the list redraws. Any
 * code can read the result from itemChecked, and each new adapter replaces that array.
 */
package org.lanlatra.sgsposts.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import org.lanlatra.sgs_posts.R;
import org.lanlatra.sgsposts.util.AppPreferences;

public class MediaListAdapter extends BaseAdapter
{

    /**
     * One label per row; its length sets the row count and the size of itemChecked.
     */
    private String[] mediaListText;
    private Context mContext;
    /**
     * Static, so every instance shares one array; each constructor replaces it, so readers see the
     * latest adapter's state.
     */
    public static boolean[] itemChecked;

    public MediaListAdapter(Context context, String[] names)
    {
        this.mContext = context;
        this.mediaListText = names;
        itemChecked = new boolean[names.length];
        // Indices 0 and 1 are always written, so names needs at least two entries, with mobile
        // data first and Wi-Fi second; any further rows start unchecked.
        itemChecked[0] = (Boolean) AppPreferences.getInstance().getNetworkPreferences().get("AutoDownloadOnMobileData");
        itemChecked[1] = (Boolean) AppPreferences.getInstance().getNetworkPreferences().get("AutoDownloadOnWifi");

    }

    @Override
    public int getCount()
    {
        return mediaListText.length;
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
        TextView name;
        CheckBox cb;

        LayoutInflater inflater = LayoutInflater.from(mContext);

        // A new row is inflated and its views are cached in a ViewHolder tag, so a recycled row
        // skips findViewById.
        if (row == null)
        {
            row = inflater.inflate(R.layout.media_list_row, parent, false);

            name = (TextView) row.findViewById(R.id.name);
            cb = (CheckBox) row.findViewById(R.id.cb);
            row.setTag(new ViewHolder(name, cb));
        }
        else
        {
            ViewHolder holder = (ViewHolder) row.getTag();

            name = holder.getName();
            cb = holder.getCb();
        }
        name.setText(mediaListText[position]);

        // The check state is set on every bind because a recycled row still shows the previous
        // position's checkbox state.
        if (itemChecked[position])
        {
            cb.setChecked(true);
        }
        else
        {
            cb.setChecked(false);
        }

        // When onClick runs, the CheckBox has already toggled itself, so its new state is copied
        // into the array.
        cb.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (cb.isChecked())
                {
                    itemChecked[position] = true;
                    notifyDataSetChanged();
                }
                else
                {
                    itemChecked[position] = false;
                    notifyDataSetChanged();
                }
            }
        });

        // A tap elsewhere on the row flips the stored value, and the rebind pushes it to the box;
        // for example, itemChecked[1] true, then a row tap, gives false and an unchecked box.
        row.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (itemChecked[position])
                {
                    itemChecked[position] = false;
                    notifyDataSetChanged();
                }
                else
                {
                    itemChecked[position] = true;
                    notifyDataSetChanged();
                }
            }
        });

        return row;
    }

    private class ViewHolder
    {
        private TextView name;
        private CheckBox cb;

        public ViewHolder(TextView name, CheckBox cb)
        {
            this.name = name;
            this.cb = cb;
        }

        public TextView getName()
        {
            return name;
        }

        public CheckBox getCb()
        {
            return cb;
        }
    }

}
