/*
 * Built from an AudioPlayClickListener, the task fixes the post and its audio file at the
 * listener's position. onPreExecute checks the database on the UI thread. If the audio is not yet
 * downloaded, it shows the row's progress layout and raises adapter.mDownloadStatus.
 * doInBackground returns a local path. onPostExecute prepares a MediaPlayer, seeks to the saved
 * percentage, starts it, and then redraws the list every 500 ms through a main-thread Handler. The
 * adapter holds the shared state: seekBarProgress by post id, itemPlaying by position, seekHandler
 * and runnable.
 */
package org.lanlatra.sgsposts.adapters;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.lanlatra.sgsposts.database.DatabaseHelper;

/**
 * Plays one row's audio: the first time it downloads the file (its table_audio row marked "0", then
 * "1" once whole), later it plays the local copy. While it plays, the row's seek bar follows it; a
 * cancelled task stops its playback.
 */
class AudioPlayASyncTask extends AsyncTask<Void, Void, String> {
    /**
     * Interval between progress saves and list redraws while playing.
     */
    private static final int PROGRESS_INTERVAL_MS = 500;

    final AudioPlayClickListener clickListener;
    private final HomeFeedListNewAdapter adapter;
    private final String postId;
    private final ParseFile audio;
    private DatabaseHelper databaseHelper;
    private boolean downloaded;
    private MediaPlayer mediaPlayer;

    /**
     * Runs on the caller's thread and reads the post now, so scrolling later does not change which
     * post this task plays.
     */
    AudioPlayASyncTask(AudioPlayClickListener clickListener) {
        this.clickListener = clickListener;
        this.adapter = clickListener.adapter;
        ParseObject post = (ParseObject) adapter.getItem(clickListener.position);
        this.postId = post.getObjectId();
        this.audio = post.getParseFile("audio");
    }

    @Override
    protected void onPreExecute() {
        databaseHelper = new DatabaseHelper(adapter.context);
        // Decided before the background work starts; doInBackground only downloads when this is
        // false.
        downloaded = databaseHelper.getAudioPathFullyDownloaded(audio.getUrl(), true);
        if (!downloaded) {
            // Cleared again in both onPostExecute and onCancelled.
            adapter.mDownloadStatus = true;
            clickListener.play.setVisibility(View.GONE);
            clickListener.pBarLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the local path of the audio, or null when the download failed.
     */
    @Override
    protected String doInBackground(Void... params) {
        String url = audio.getUrl();
        if (downloaded) {
            return databaseHelper.getAudioPath(url, false);
        }
        // The audio is stored under the app's private files directory. mkdirs returning false
        // because the folder already exists is harmless.
        File folder = new File(adapter.context.getFilesDir(), "audio");
        folder.mkdirs();
        String path = new File(folder, audio.getName()).getPath();
        // An update that touches 0 rows means this url has no row yet, so one is inserted. The row
        // is marked "0" before writing, so an interrupted write leaves it at "0".
        if (databaseHelper.updateAudioPath(path, url, "0") == 0) {
            databaseHelper.addAudioPath(path, url, "0");
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            // ParseFile.getData blocks while it fetches the whole file into memory, which is why
            // this runs off the UI thread.
            out.write(audio.getData());
        } catch (ParseException | IOException e) {
            e.printStackTrace();
            return null;
        }
        databaseHelper.updateAudioPath(path, url, "1");
        return path;
    }

    /**
     * Runs instead of onPostExecute when the task was cancelled, so no player is created; only the
     * download flag is reset.
     */
    @Override
    protected void onCancelled(String path) {
        adapter.mDownloadStatus = false;
    }

    @Override
    protected void onPostExecute(String path) {
        adapter.mDownloadStatus = false;
        clickListener.pBarLayout.setVisibility(View.GONE);
        clickListener.play.setVisibility(View.VISIBLE);
        // A failed download restores the play button and stops here.
        if (path == null) {
            return;
        }
        // The file is local now, so the row's download icon is hidden.
        clickListener.download_audio.setVisibility(View.GONE);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            // Prepared synchronously on the UI thread. On an IOException the player is released
            // and the row keeps showing play.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            return;
        }
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        Integer progress = adapter.seekBarProgress.get(postId);
        if (progress != null) {
            // Saved percent to milliseconds: for example, 40 with a 200000 ms duration gives 40 *
            // 200000 / 100 = 80000 ms.
            mediaPlayer.seekTo(progress * mediaPlayer.getDuration() / 100);
        }
        mediaPlayer.start();
        // bindAudio reads this to show pause instead of play on this row.
        adapter.itemPlaying[clickListener.position] = true;

        // Bound to the main looper, so the updater touches the player and views on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable progressUpdater = new Runnable() {
            @Override
            public void run() {
                // Another row's play click cancels this task: its playback stops here.
                if (isCancelled()) {
                    stopPlayback();
                    return;
                }
                keepProgress();
                adapter.notifyDataSetChanged();
                // The updater reposts itself until it sees cancellation or the pause click removes
                // it.
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        };
        // Pausing keeps the progress; the next play click starts a task that resumes there.
        clickListener.pause.setOnClickListener(v -> {
            handler.removeCallbacks(progressUpdater);
            adapter.seekHandler = null;
            keepProgress();
            stopPlayback();
        });
        // Stored on the adapter while playing; the pause click sets seekHandler back to null.
        adapter.seekHandler = handler;
        adapter.runnable = progressUpdater;
        adapter.notifyDataSetChanged();
        handler.postDelayed(progressUpdater, PROGRESS_INTERVAL_MS);
    }

    private void keepProgress() {
        // Integer percent: 61500 ms of 200000 gives 6150000 / 200000 = 30. The product overflows
        // int only past about 21.4 million ms.
        adapter.seekBarProgress.put(postId, mediaPlayer.getCurrentPosition() * 100 / mediaPlayer.getDuration());
    }

    private void stopPlayback() {
        // After release the player cannot be used again, so the updater must not run afterwards.
        // The return after stopPlayback and the removeCallbacks before it ensure this.
        mediaPlayer.release();
        adapter.itemPlaying[clickListener.position] = false;
        adapter.notifyDataSetChanged();
    }
}
