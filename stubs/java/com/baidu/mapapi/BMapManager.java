// Stand-in for the map SDK's manager: no key is issued for this machine, so init refuses every key.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public BMapManager(Context context) {
	}

	/** Checks the key; none is valid here, so the listener gets permission state 300 (key refused). */
	public boolean init(String key, MKGeneralListener listener) {
		listener.onGetPermissionState(300);
		return false;
	}

	public void destroy() {
	}
}
