/*
 * A BaseAdapter over a list of ParseObjects it shares with its caller. getView inflates a row
 * once, keeps a HomeListViewHolder in the view's tag, and binds title, text, date, like count and
 * state, the picture and the audio. Pictures load asynchronously, and a url tag on the ImageView
 * keeps late results off recycled rows. The share button writes the picture to the cache and sends
 * it through a FileProvider uri. Audio rows get a new AudioPlayClickListener on each bind. That
 * listener's AudioPlayASyncTask keeps its playback state in the package-visible fields below.
 */
package org.lanlatra.sgsposts.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.parse.ParseFile;
import com.parse.ParseObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.lanlatra.sgs_posts.R;
import org.lanlatra.sgsposts.models.ExpandableTextView;
import org.lanlatra.sgsposts.util.HomeListViewHolder;

/**
 * The home feed's rows, one post each: its text, picture and audio, with the playback state the
 * audio tasks keep here.
 */
public class HomeFeedListNewAdapter extends BaseAdapter {
    /**
     * Also used by AudioPlayASyncTask for its DatabaseHelper and files directory.
     */
    final Activity context;
    /**
     * Held by reference, so addMoreData also appends to the caller's list.
     */
    private final List<ParseObject> posts;
    /**
     * Checked on each bind; the like state is set every time so a recycled row does not keep the
     * previous post's state.
     */
    private final Set<String> likedPostIds;
    /**
     * True while an audio file downloads; a play click then only toasts.
     */
    boolean mDownloadStatus;
    /**
     * Playback progress in percent, by post id.
     */
    final Map<String, Integer> seekBarProgress = new HashMap<>();
    /**
     * Whether the row at each position is playing.
     */
    Boolean[] itemPlaying;
    /**
     * Set by AudioPlayASyncTask when playback starts; the pause click clears seekHandler.
     */
    Handler seekHandler;
    Runnable runnable;

    public HomeFeedListNewAdapter(Activity context, List<ParseObject> posts, Set<String> likedPostIds) {
        this.context = context;
        this.posts = posts;
        this.likedPostIds = likedPostIds;
        // Starting from an empty array makes growItemPlaying fill every slot with FALSE. A Boolean
        // slot left null would throw on unboxing in bindAudio.
        itemPlaying = new Boolean[0];
        growItemPlaying();
    }

    /**
     * The array grows before notifyDataSetChanged, so bindAudio never indexes past its end.
     */
    public void addMoreData(List<ParseObject> morePosts) {
        posts.addAll(morePosts);
        growItemPlaying();
        notifyDataSetChanged();
    }

    /**
     * copyOf pads new slots with null and fill turns them into FALSE, keeping existing flags. For
     * example, growing from 10 to 15 posts sets slots 10 to 14.
     */
    private void growItemPlaying() {
        int oldLength = itemPlaying.length;
        itemPlaying = Arrays.copyOf(itemPlaying, posts.size());
        Arrays.fill(itemPlaying, oldLength, itemPlaying.length, Boolean.FALSE);
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public Object getItem(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeListViewHolder holder;
        // A row is inflated only when no recycled view is offered; otherwise its cached holder is
        // reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.news_feed_list_row, parent, false);
            View row = convertView;
            // The null arguments are holder slots this row layout does not have.
            holder = new HomeListViewHolder((CardView) row.findViewById(R.id.cardviewparent),
                    (TextView) row.findViewById(R.id.title), (ExpandableTextView) row.findViewById(R.id.text),
                    (TextView) row.findViewById(R.id.audio_duration), (TextView) row.findViewById(R.id.time),
                    (TextView) row.findViewById(R.id.like_count), (ImageView) row.findViewById(R.id.image),
                    (ImageView) row.findViewById(R.id.share), null, (LinearLayout) row.findViewById(R.id.like), null,
                    (FrameLayout) row.findViewById(R.id.image_layout), (ProgressBar) row.findViewById(R.id.progressBar),
                    (LinearLayout) row.findViewById(R.id.audio_layout), (TextView) row.findViewById(R.id.audio_name),
                    (ImageView) row.findViewById(R.id.download_audio), null, (ImageView) row.findViewById(R.id.play),
                    (ImageView) row.findViewById(R.id.pause), (SeekBar) row.findViewById(R.id.seekBar),
                    (RelativeLayout) row.findViewById(R.id.pBarLayout), null, null);
            convertView.setTag(holder);
        } else {
            holder = (HomeListViewHolder) convertView.getTag();
        }

        ParseObject post = posts.get(position);
        holder.getTitle().setText(post.getString("title"));
        holder.getText().setText(post.getString("text"));
        Date publishDate = post.getDate("publishDate");
        // A post with no publishDate shows an empty time. Otherwise it uses the default locale's
        // date-time format.
        holder.getTime().setText(publishDate == null ? "" : DateFormat.getDateTimeInstance().format(publishDate));
        holder.getLikeCount().setText(String.valueOf(post.getInt("likeCount")));
        holder.getLike().setSelected(likedPostIds.contains(post.getObjectId()));
        bindPicture(holder, post.getParseFile("picture"));
        bindAudio(holder, post, position);
        return convertView;
    }

    private void bindPicture(HomeListViewHolder holder, final ParseFile picture) {
        final ImageView image = holder.getImage();
        // Cleared first so a recycled row does not show the previous post's picture while the new
        // one loads.
        image.setImageDrawable(null);
        // The tag holds the url of the picture bound now, or null when there is none. The load
        // callback compares against it.
        image.setTag(picture == null ? null : picture.getUrl());
        holder.getImage_layout().setVisibility(picture == null ? View.GONE : View.VISIBLE);
        holder.getShare().setVisibility(picture == null ? View.GONE : View.VISIBLE);
        if (picture == null) {
            return;
        }
        // A recycled row may show another post by the time the data arrives.
        picture.getDataInBackground((data, e) -> {
            // A failed load leaves the image blank. Data for a row that has since been rebound is
            // dropped.
            if (e == null && picture.getUrl().equals(image.getTag())) {
                image.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
            }
        });
        // The share listener is attached only when a picture exists; otherwise the share button is
        // hidden.
        holder.getShare().setOnClickListener(v -> sharePicture(picture));
    }

    private void bindAudio(HomeListViewHolder holder, ParseObject post, int position) {
        ParseFile audio = post.getParseFile("audio");
        holder.getAudio_layout().setVisibility(audio == null ? View.GONE : View.VISIBLE);
        if (audio == null) {
            return;
        }
        holder.getAudio_name().setText(audio.getName());
        holder.getAudioDuration().setText(post.getString("audio_duration"));
        // Play state is looked up by position, while progress is looked up by post id.
        boolean playing = itemPlaying[position];
        holder.getPlay().setVisibility(playing ? View.GONE : View.VISIBLE);
        holder.getPause().setVisibility(playing ? View.VISIBLE : View.GONE);
        Integer progress = seekBarProgress.get(post.getObjectId());
        // A post with no saved progress shows an empty seek bar.
        holder.getSeekBar().setProgress(progress == null ? 0 : progress);
        // A new listener on each bind captures this position and the recycled row's views.
        holder.getPlay().setOnClickListener(new AudioPlayClickListener(this, position, holder.getPlay(),
                holder.getPause(), holder.getpBarLayout(), holder.getDownload_audio(), holder.getpBar()));
    }

    /**
     * Sends the picture to another app as image/png, through ImageFileProvider.
     */
    private void sharePicture(ParseFile picture) {
        // The picture data is requested again here. On an error nothing is shared and no message
        // is shown.
        picture.getDataInBackground((data, e) -> {
            if (e != null) {
                return;
            }
            try {
                File folder = new File(context.getCacheDir(), "images");
                folder.mkdirs();
                // Every share writes the same file name, so each share overwrites the last one.
                File file = new File(folder, "share.png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                }
                // The authority must match the provider declared for this package, or
                // getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The MIME type comes from the provider for this uri.
                intent.setType(context.getContentResolver().getType(uri));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // Lets the receiving app read the content uri without holding a permission of its
                // own.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(intent, "Share"));
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        });
    }
}
