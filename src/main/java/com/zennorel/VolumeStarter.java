/*
 * Runs like LoadingStarter but with the volume drawable, keeping the animation in
 * animationDrawable_volume rather than the loading field.
 */
package com.zennorel;

import android.graphics.drawable.AnimationDrawable;

import src.speek.com.R;

class VolumeStarter implements Runnable {

	@Override
	public void run() {
		main.handler_loading.postDelayed(new Runnable() {
			public void run() {
				main.speakButton.setImageResource(R.drawable.volume);
				// getDrawable must be read after setImageResource so that start acts on the newly
				// set volume animation.
				main.animationDrawable_volume = (AnimationDrawable)main.speakButton.getDrawable();
				main.animationDrawable_volume.start();
			}
		}, 50);
	}

}
