// Stand-in for the speech SDK: a voice player without a dialog; it plays nothing, so there is nothing to stop.
package com.iflytek.speech;

public class SynthesizerPlayer {
	public void cancel() {
	}

	public void pause() {
	}
}
