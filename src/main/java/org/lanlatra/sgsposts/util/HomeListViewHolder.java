/*
 * Bundles the views of one post card so a caller can reach them again without looking them up. The
 * constructor stores every view it is given and the getters hand the same objects back. There are
 * no setters, so the references stay fixed for the holder's life. Text, image, audio playback and
 * download controls all live here together.
 */
package org.lanlatra.sgsposts.util;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.lanlatra.sgsposts.models.ExpandableTextView;

public class HomeListViewHolder {

    private TextView title, audioDuration, time, likeCount, audio_name;
    private ExpandableTextView text;
    private ImageView  share, download, play, pause, download_audio, cancel_audio, image;
    private CardView cardView;
    private FrameLayout image_layout;
    private LinearLayout audio_layout, like;
    private ProgressBar pBar;
    private ProgressBar imageDownloadProgressBar;
    /**
     * seekBar is stored as given; this class neither reads nor sets its progress.
     */
    private SeekBar seekBar;
    private RelativeLayout pBarLayout;

    /**
     * Getter placed ahead of its field; it returns the newDownload view passed last to the
     * constructor.
     */
    public ImageView getNewDownload() {
        return newDownload;
    }

    private ImageView tap_icon;
    private ImageView newDownload;

    /**
     * Arguments are matched by position only, and many share a type (four TextViews, several
     * ImageViews, two ProgressBars), so a swapped pair still compiles and silently wires the wrong
     * view; keep callers in this exact order.
     */
    public HomeListViewHolder(CardView cardView, TextView title,ExpandableTextView
                              text, TextView audioDuration, TextView
                              time, TextView likeCount, ImageView image, ImageView share, ImageView download, LinearLayout like, ImageView tap_icon, FrameLayout image_layout,
                              ProgressBar progressBar, LinearLayout audio_layout, TextView audio_name, ImageView download_audio, ImageView cancel_audio, ImageView play_audio, ImageView pause_audio,
                              SeekBar seekBar, RelativeLayout pBarLayout, ProgressBar imageDownloadProgressBar,ImageView newDownload) {
        this.cardView = cardView;
        this.title = title;
        this.text = text;
        this.time = time;
        this.likeCount = likeCount;
        this.image = image;
        this.share = share;
        this.audioDuration = audioDuration;
        this.download = download;
        this.like = like;
        this.tap_icon = tap_icon;
        this.image_layout = image_layout;
        // The progressBar parameter is kept as pBar and returned by getpBar, apart from
        // imageDownloadProgressBar.
        this.pBar = progressBar;
        this.audio_layout = audio_layout;
        this.audio_name = audio_name;
        this.download_audio = download_audio;
        this.cancel_audio = cancel_audio;
        // The play_audio and pause_audio parameters are stored as play and pause, which getPlay
        // and getPause return.
        this.play = play_audio;
        this.pause = pause_audio;
        this.seekBar = seekBar;
        this.pBarLayout = pBarLayout;
        this.imageDownloadProgressBar = imageDownloadProgressBar;
        this.newDownload = newDownload;
    }
    /**
     * Getters return the stored view objects themselves, so changes made through them show on the
     * card.
     */
    public ImageView getCancel_audio() {
        return cancel_audio;
    }
    public CardView getCardView() {
        return cardView;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getTime() {
        return time;
    }

    public TextView getAudioDuration() {
        return audioDuration;
    }

    public TextView getLikeCount() {
        return likeCount;
    }

    public ImageView getImage() {
        return image;
    }

    public ImageView getShare() {
        return share;
    }

    public ImageView getDownload() {
        return download;
    }

    public LinearLayout getLike() {
        return like;
    }

    public ExpandableTextView getText() {
        return text;
    }

    public ImageView getTap_icon() {
        return tap_icon;
    }

    public FrameLayout getImage_layout() {
        return image_layout;
    }

    public LinearLayout getAudio_layout() {
        return audio_layout;
    }

    public ProgressBar getpBar() {
        return pBar;
    }

    public TextView getAudio_name() {
        return audio_name;
    }

    public ImageView getDownload_audio() {
        return download_audio;
    }

    public ImageView getPlay() {
        return play;
    }

    public ImageView getPause() {
        return pause;
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public RelativeLayout getpBarLayout() {
        return pBarLayout;
    }

    public ProgressBar getImageDownloadProgressBar() {
        return imageDownloadProgressBar;
    }

}
