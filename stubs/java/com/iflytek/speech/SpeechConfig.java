// Stand-in for the speech SDK: the microphone's sample rates.
package com.iflytek.speech;

public class SpeechConfig {
	public enum RATE {
		rate8k
	}
}
