// Stand-in for the speech SDK: what a speaking dialog reports.
package com.iflytek.ui;

import com.iflytek.speech.SpeechError;

public interface SynthesizerDialogListener {
	void onEnd(SpeechError error);
}
