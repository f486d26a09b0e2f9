// Stand-in for the speech SDK: the microphone and the speech cloud; hear() queues what it hears next.
package com.iflytek.ui;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechConfig;

public class RecognizerDialog {
	private static final ConcurrentLinkedQueue<String> heard = new ConcurrentLinkedQueue<String>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private RecognizerDialogListener listener;

	public RecognizerDialog(Context context, String params) {
	}

	/** Queues what the microphone will hear at the next show(). */
	public static void hear(String utterance) {
		heard.add(utterance);
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	public void setEngine(String engine, String area, String grammar) {
	}

	public void setSampleRate(SpeechConfig.RATE rate) {
	}

	/** Listens: the next queued utterance comes back through onResults, then onEnd. */
	public void show() {
		final String utterance = heard.poll();
		final RecognizerDialogListener l = listener;
		handler.post(new Runnable() {
			public void run() {
				if (utterance != null) {
					RecognizerResult result = new RecognizerResult();
					result.text = utterance;
					ArrayList<RecognizerResult> results = new ArrayList<RecognizerResult>();
					results.add(result);
					l.onResults(results, true);
				}
				l.onEnd(null);
			}
		});
	}
}
