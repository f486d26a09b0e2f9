package com.zennorel;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;

/** Finds the phone's position and its address, hands the address to main through Constant.MY_WeiZhi, and closes. */
public class MyLocation extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final MKSearch search = new MKSearch(new MKSearchListener() {
			@Override
			public void onGetAddrResult(String address) {
				Constant.MY_WeiZhi = address;
				finish();
			}
		});
		main.mLocationListener = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				search.reverseGeocode(location.getLatitude(), location.getLongitude());
			}
		};
		LocationListener.requestOnce(this, main.mLocationListener);
	}
}
