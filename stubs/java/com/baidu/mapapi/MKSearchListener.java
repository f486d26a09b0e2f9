// Stand-in for the map SDK's search listener: receives MKSearch's answers.
package com.baidu.mapapi;

import java.util.List;

public interface MKSearchListener {
	/** address: that of the table's place nearest the point. */
	default void onGetAddrResult(String address) {
	}

	/** places: those of the type within the radius, nearest first (empty when none). */
	default void onGetPoiResult(List<MKPlace> places) {
	}

	/** route: null when no place of the table is named in the asked end. */
	default void onGetRouteResult(MKRoute route) {
	}
}
