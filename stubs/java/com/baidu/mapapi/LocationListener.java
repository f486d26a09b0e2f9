// Stand-in for the map SDK's location listener: fed by Android's own LocationManager.
package com.baidu.mapapi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public interface LocationListener extends android.location.LocationListener {
	/** Gives l the device's position once: a last known fix, else the next fix of any provider. */
	static void requestOnce(Context context, final LocationListener l) {
		final LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		for (String p : lm.getProviders(true)) {
			Location last = lm.getLastKnownLocation(p);
			if (last != null) {
				l.onLocationChanged(last);
				return;
			}
		}
		android.location.LocationListener once = new android.location.LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				lm.removeUpdates(this);
				l.onLocationChanged(location);
			}
		};
		for (String p : lm.getAllProviders()) {
			lm.requestLocationUpdates(p, 0, 0, once);
		}
	}
}
