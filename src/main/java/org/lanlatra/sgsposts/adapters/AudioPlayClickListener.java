/*
 * Click handler for a feed row's audio play control that carries the row's position and views to
 * the playback task it starts. While the adapter's mDownloadStatus flag is set, it only shows a
 * buffering toast. Otherwise it cancels the current audio task and stores a newly executed
 * AudioPlayASyncTask, built from this listener, in the shared progressingTask field.
 */
package org.lanlatra.sgsposts.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import org.lanlatra.sgsposts.util.AppUtility;

class AudioPlayClickListener implements View.OnClickListener {


	public void onClick(final View view) {

		if (this.adapter.mDownloadStatus) {
			Toast.makeText(this.adapter.context,
					"Buffering audio.", Toast.LENGTH_LONG).show();
		} else {

			// The previous task is cancelled before its shared reference is replaced by the new
			// one.
			AppUtility.getInstance().cancelAudioTask();
			AppUtility.getInstance().progressingTask = new AudioPlayASyncTask(
					this).execute();
		}
	}

	AudioPlayClickListener(final HomeFeedListNewAdapter homeFeedListNewAdapter,
			final int position, final ImageView play,
			final ImageView pause, final RelativeLayout pBarLayout,
			final ImageView downloadAudio, final ProgressBar pBar) {
		this.adapter = homeFeedListNewAdapter;
		this.position = position;
		this.play = play;
		this.pause = pause;
		this.pBarLayout = pBarLayout;
		this.download_audio = downloadAudio;
		this.pBar = pBar;
	}

	final HomeFeedListNewAdapter adapter;
	final int position;
	final ImageView play;
	final ImageView pause;
	final RelativeLayout pBarLayout;
	final ImageView download_audio;
	final ProgressBar pBar;
}
