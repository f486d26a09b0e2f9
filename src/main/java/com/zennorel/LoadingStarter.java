/*
 * Shows a loading animation on the speak button: 50 ms after run, it loads the loading drawable
 * and starts it through main's handler.
 */
package com.zennorel;

import android.graphics.drawable.AnimationDrawable;

import src.speek.com.R;

class LoadingStarter implements Runnable {

	@Override
	public void run() {
		main.handler_loading.postDelayed(new Runnable() {
			public void run() {
				main.speakButton.setImageResource(R.drawable.loading);
				// The cast relies on R.drawable.loading being an animation-list, so getDrawable
				// returns an AnimationDrawable.
				main.animationDrawable_loading = (AnimationDrawable)main.speakButton.getDrawable();
				main.animationDrawable_loading.start();
			}
		}, 50);
	}

}
