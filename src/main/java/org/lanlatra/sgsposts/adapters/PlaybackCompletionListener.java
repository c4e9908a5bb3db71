package org.lanlatra.sgsposts.adapters;

import android.media.MediaPlayer;
import android.view.View;

import java.util.Arrays;
import java.util.Map;

/**
 * Registered by AudioPlayASyncTask; when a clip ends, every row of the adapter returns to the
 * idle, not-playing state.
 */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Reset every seek bar and mark all items as not playing
        for (Map.Entry entry : outer.clickListener.adapter.seekBarProgress.entrySet()) {
            String key = (String) entry.getKey();
            // Only existing keys are overwritten, so the map's size never changes while it is
            // iterated.
            outer.clickListener.adapter.seekBarProgress.put(key, 0);
        }
        Arrays.fill(outer.clickListener.adapter.itemPlaying, Boolean.valueOf(false));
        // Icons are swapped only when a progress updater was running.
        if (outer.clickListener.adapter.seekHandler != null) {
            outer.clickListener.adapter.seekHandler.removeCallbacks(outer.clickListener.adapter.runnable);
            outer.clickListener.adapter.seekHandler = null;
            outer.clickListener.play.setVisibility(View.VISIBLE);
            outer.clickListener.pause.setVisibility(View.GONE);
        }
        outer.clickListener.adapter.notifyDataSetChanged();
    }

    PlaybackCompletionListener(final AudioPlayASyncTask outer) {
        super();
        this.outer = outer;
    }

    final AudioPlayASyncTask outer;
}
