/*
 * A broadcast receiver whose onReceive returns at once, taking no action on any intent.
 */
package com.landerel;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class bwlBootReceiver extends BroadcastReceiver {
	private static final String NOTIFICATION_ID=null;
	 private PendingIntent mAlarmSender;
	 
	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
