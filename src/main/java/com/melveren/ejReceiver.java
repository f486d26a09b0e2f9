package com.melveren;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Every broadcast is ignored, because onReceive does nothing.
 */
public class ejReceiver extends BroadcastReceiver {

    public ejReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }

}
