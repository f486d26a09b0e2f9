/*
 * A service that does nothing; onBind returns null, refusing binds.
 */
package com.landerel;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class checkService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
