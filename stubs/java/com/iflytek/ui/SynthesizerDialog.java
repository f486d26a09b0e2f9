// Stand-in for the speech SDK: the voice; show() "speaks" its text by adding it to spoken.
package com.iflytek.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SynthesizerDialog {
	/** Every text spoken so far, in order. */
	public static final List<String> spoken = Collections.synchronizedList(new ArrayList<String>());
	private final Handler handler = new Handler(Looper.getMainLooper());
	private SynthesizerDialogListener listener;
	private String text;
	private Runnable end;

	public SynthesizerDialog(Context context, String params) {
	}

	public void setListener(SynthesizerDialogListener listener) {
		this.listener = listener;
	}

	public void setText(String text, String params) {
		this.text = text;
	}

	public void setVoiceName(String voice) {
	}

	public void setSpeed(int speed) {
	}

	public void setVolume(int volume) {
	}

	/** Speaks the text, then reports onEnd. */
	public void show() {
		spoken.add(text);
		final SynthesizerDialogListener l = listener;
		end = new Runnable() {
			public void run() {
				l.onEnd(null);
			}
		};
		handler.post(end);
	}

	public void hide() {
	}

	/** Stops speaking: onEnd is no longer reported. */
	public void cancel() {
		handler.removeCallbacks(end);
	}
}
