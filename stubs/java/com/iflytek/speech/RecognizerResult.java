// Stand-in for the speech SDK: one piece of text the speech cloud recognised.
package com.iflytek.speech;

public class RecognizerResult {
	public String text;
}
