// Stand-in for the speech SDK: the error a dialog reports when it ends (null when all went well).
package com.iflytek.speech;

public class SpeechError {
}
