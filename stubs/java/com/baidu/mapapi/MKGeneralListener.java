// Stand-in for the map SDK's general listener: the map service's network and key answers.
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int iError);

	void onGetPermissionState(int iError);
}
