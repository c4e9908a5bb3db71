/*
 * Completion callback for a MediaPlayer started by an AudioPlayASyncTask; when playback ends, it
 * resets the adapter state reached through the task's click listener and redraws the list.
 */
package org.lanlatra.sgsposts.adapters;

import android.media.MediaPlayer;
import android.view.View;

import java.util.Arrays;
import java.util.Map;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Reset every seek bar and mark all items as not playing
        for (Map.Entry<String, Integer> entry : task.clickListener.adapter.seekBarProgress.entrySet()) {
            String key = entry.getKey();
            // Putting a value for a key that already exists does not change the map's structure,
            // so this loop does not throw ConcurrentModificationException.
            task.clickListener.adapter.seekBarProgress.put(key, 0);
        }
        Arrays.fill(task.clickListener.adapter.itemPlaying, false);
        // The play and pause icons are swapped only when a seek updater was running, and its
        // callbacks are removed before the handler is cleared.
        if (task.clickListener.adapter.seekHandler != null) {
            task.clickListener.adapter.seekHandler.removeCallbacks(task.clickListener.adapter.runnable);
            task.clickListener.adapter.seekHandler = null;
            task.clickListener.play.setVisibility(View.VISIBLE);
            task.clickListener.pause.setVisibility(View.GONE);
        }
        task.clickListener.adapter.notifyDataSetChanged();
    }

    PlaybackCompletionListener(final AudioPlayASyncTask task) {
        this.task = task;
    }

    final AudioPlayASyncTask task;
}
