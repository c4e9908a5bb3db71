/*
 * Shows notification entries as rows of sender, message and date, with a case-insensitive text
 * search over the message. The displayed list and a separate full copy are kept side by side:
 * filter empties the displayed list and refills it from the copy, while setData replaces both. Row
 * views are reused through a ViewHolder tag, and every change ends with notifyDataSetChanged.
 */
package org.lanlatra.sgsposts.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.lanlatra.sgs_posts.R;
import org.lanlatra.sgsposts.models.NotificationDetails;

/**
 * list is what the view shows. fullList is the full set that filter draws from.
 */
public class NotificationListAdapter extends BaseAdapter
{
    private Context mContext;
    private List<NotificationDetails> list;
    private List<NotificationDetails> fullList;


    public NotificationListAdapter(Context context, List<NotificationDetails> list)
    {
        this.mContext = context;
        // The caller's own list is kept, so filter and setData change that list in place.
        this.list = list;
        // A copy of the full set; setData replaces it, so filter works from the latest items.
        fullList = new ArrayList<>();
        fullList.addAll(list);
    }

    @Override
    public int getCount()
    {
        // Counts the displayed, possibly filtered, list and not fullList.
        return list.size();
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
    public View getView(int i, View convertView, ViewGroup parent)
    {
        View row = convertView;
        TextView tvTitle;
        TextView tvText;
        TextView tvTime;

        LayoutInflater inflater = LayoutInflater.from(mContext);

        if (row == null)
        {
            row = inflater.inflate(R.layout.notification_list_row, parent, false);

            // These ids come from the Parse library's R class, so the row layout must declare
            // views with those ids.
            tvTitle = (TextView) row.findViewById(com.parse.R.id.title);
            tvText = (TextView) row.findViewById(com.parse.R.id.text);
            tvTime = (TextView) row.findViewById(com.parse.R.id.time);
            row.setTag(new ViewHolder(tvTitle, tvText, tvTime));
        }
        else
        {
            ViewHolder holder = (ViewHolder) row.getTag();

            tvTitle = holder.getTitle();
            tvText = holder.getText();
            tvTime = holder.getTime();
        }

        // i indexes the displayed list, so after a filter, position 0 is the first match.
        NotificationDetails notificationDetails = list.get(i);
        tvTitle.setText(notificationDetails.getPostBy());
        tvText.setText(notificationDetails.getPostMessage());
        tvTime.setText(notificationDetails.getPostDate());

        return row;
    }
    private class ViewHolder
    {
        private TextView title;
        private TextView text;
        private TextView time;


        public ViewHolder(TextView title, TextView text, TextView time)
        {
            this.title = title;
            this.text = text;
            this.time = time;

        }

        public TextView getTitle()
        {
            return title;
        }

        public TextView getText()
        {
            return text;
        }

        public TextView getTime()
        {
            return time;
        }
    }
    public void setData(List<NotificationDetails> data)
    {
        // The old list is emptied before the reference is swapped, so any holder of that list sees
        // it empty, unless the caller hands back that same list.
        if (list != data)
        {
            list.clear();
        }
        list = data;
        // fullList is rebuilt from the new data, and no earlier search text is reapplied, so every
        // new item is shown.
        fullList.clear();
        fullList.addAll(data);
        notifyDataSetChanged();
    }
    public void filter(String searchText)
    {
        // Both the query and each message are lowercased with the default locale, which makes this
        // a case-insensitive substring match; "  Exam " becomes "exam" and matches "Final EXAMS
        // today".
        searchText = searchText.trim().toLowerCase(Locale.getDefault());
        // Clearing is safe because fullList is a separate copy that still holds every item.
        list.clear();
        // A query that is empty after trimming shows every item again.
        if (searchText.length() == 0)
        {
            list.addAll(fullList);
        }
        else
        {
            for (int i = 0; i < fullList.size(); i++)
            {
                // Entries with a null message never match a search, but they return when the query
                // is empty.
                if (fullList.get(i).getPostMessage() != null)
                {
                    if (fullList.get(i).getPostMessage().toLowerCase(Locale.getDefault()).contains(searchText))
                    {
                        list.add(fullList.get(i));
                    }
                }
            }
        }
        notifyDataSetChanged();
    }
}
