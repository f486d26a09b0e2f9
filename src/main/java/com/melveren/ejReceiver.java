/*
 * Reads the KeyEvent extra of a media-button broadcast and, on release, posts message 100 to the
 * static main.handlerEJ. The message carries the key code and the length of the press in
 * milliseconds.
 */
package com.melveren;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;

import com.zennorel.main;

/**
 * Hands each headset key press on to the main screen's MyHandlerEJ, once per press (on release).
 */
public class ejReceiver extends BroadcastReceiver {

    public ejReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event.getAction() != KeyEvent.ACTION_UP || main.handlerEJ == null) {
            return;
        }
        Message message = main.handlerEJ.obtainMessage(100);
        Bundle bundle = new Bundle();
        bundle.putInt("key_code", event.getKeyCode());
        // This is the press length, not a clock time. For example, down at 5000 and up at 7500
        // gives 2500, which the handler counts as long because it exceeds 2000.
        bundle.putLong("event_time", event.getEventTime() - event.getDownTime());
        message.setData(bundle);
        message.sendToTarget();
    }

}
