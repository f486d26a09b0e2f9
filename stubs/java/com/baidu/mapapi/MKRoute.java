// Stand-in for the map SDK's route: its end, steps and length, straight legs between points.
package com.baidu.mapapi;

import java.util.ArrayList;
import java.util.List;

public class MKRoute {
	private static final String[] DIRECTIONS = { "北", "东北", "东", "东南", "南", "西南", "西", "西北" };
	public final String end;
	public final List<String> steps = new ArrayList<String>();
	/** Metres, all steps together. */
	public int distance;

	MKRoute(String end) {
		this.end = end;
	}

	/** Adds the leg from the point to the place, e.g. "驾车向东约2600米，到达北京站"; a later leg of 0 m is left out. */
	void add(String how, double lat, double lon, MKPlace to) {
		int d = MKSearch.distance(lat, lon, to.lat, to.lon);
		if (d == 0 && !steps.isEmpty()) {
			return;
		}
		double bearing = Math.toDegrees(Math.atan2((to.lon - lon) * Math.cos(Math.toRadians(lat)), to.lat - lat));
		distance += d;
		steps.add(how + "向" + DIRECTIONS[(int) Math.round((bearing + 360) / 45) % 8] + "约" + d + "米，到达" + to.name);
	}
}
