/*
 * Drives a RecyclerView menu where each NavigationItem becomes a row with text and an icon, and
 * one position at a time is highlighted. A row click passes that row's adapter position to the
 * registered NavigationDrawerCallbacks. The highlight changes only through selectPosition, which
 * rebinds just the old and new rows. The two image arrays run parallel to the data list and give
 * each position its icon for the selected and the unselected look.
 */
package org.lanlatra.sgsposts.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.lanlatra.sgs_posts.R;
import org.lanlatra.sgsposts.interfaces.NavigationDrawerCallbacks;
import org.lanlatra.sgsposts.models.NavigationItem;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.ViewHolder>
{

    private List<NavigationItem> mData;
    private NavigationDrawerCallbacks mNavigationDrawerCallbacks;
    private Context mContext;
    /**
     * Defaults to 0, so the first row shows as selected until selectPosition is called.
     */
    private int mSelectedPosition;
    private int mTouchedPosition = -1;
    Integer[] mMenuSelectedImages;
    Integer[] mMenuUnSelectedImages;


    /**
     * Unselected images come before selected ones here; each array needs an entry for every
     * position in data.
     */
    public NavigationDrawerAdapter(List<NavigationItem> data, Integer[] menuUnSelectedImages, Integer[] menuSelectedImages)
    {
        mData = data;
        mMenuSelectedImages = menuSelectedImages;
        mMenuUnSelectedImages = menuUnSelectedImages;
    }

    /**
     * Until this is set, row clicks do nothing because of the null check in the click handler.
     */
    public void setNavigationDrawerCallbacks(NavigationDrawerCallbacks navigationDrawerCallbacks)
    {
        mNavigationDrawerCallbacks = navigationDrawerCallbacks;
    }

    @Override
    public NavigationDrawerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {

        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.drawer_row, viewGroup, false);
        final ViewHolder vh = new ViewHolder(v);
        // Set once per holder; getAdapterPosition is read at click time, so the reported position
        // stays correct after the holder is rebound to another row.
        vh.itemView.setOnClickListener(v1 ->
        {

            if (mNavigationDrawerCallbacks != null)
            {
                mNavigationDrawerCallbacks.onNavigationDrawerItemSelected(vh.getAdapterPosition());
            }
        });

        return vh;

    }

    @Override
    public void onBindViewHolder(NavigationDrawerAdapter.ViewHolder viewHolder, int i)
    {

        viewHolder.textView.setText(mData.get(i).getText());
        viewHolder.imageView.setImageDrawable(mData.get(i).getDrawable());

        // Both branches set text color, background and icon, so a recycled holder never keeps
        // another row's highlight.
        if (mSelectedPosition == i)
        {
            viewHolder.textView.setTextColor(viewHolder.textView.getContext().getResources().getColor(R.color.white));
            viewHolder.itemView.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.tabBackground));
            viewHolder.imageView.setImageResource(mMenuSelectedImages[i]);
        }
        else
        {
            viewHolder.textView.setTextColor(viewHolder.textView.getContext().getResources().getColor(R.color.black));
            viewHolder.itemView.setBackgroundResource(R.drawable.menu_row_selector);
            viewHolder.imageView.setImageResource(mMenuUnSelectedImages[i]);
        }
    }

    /**
     * Example: with 0 selected, selectPosition(3) rebinds row 0 without the highlight and row 3
     * with it; passing the current position just notifies that row twice.
     */
    public void selectPosition(int position)
    {
        int lastPosition = mSelectedPosition;
        mSelectedPosition = position;
        notifyItemChanged(lastPosition);
        notifyItemChanged(position);
    }


    @Override
    public int getItemCount()
    {
        // A null list shows zero rows.
        return (null != mData ? mData.size() : 0);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder
    {

        public TextView textView;
        public ImageView imageView;

        public ViewHolder(View v)
        {
            super(v);
            textView = (TextView) v.findViewById(R.id.item_name);
            imageView = (ImageView) v.findViewById(R.id.item_image);
        }
    }
}
