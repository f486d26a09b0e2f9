// Stand-in for the map SDK's place: one row of stubs/data/places.txt, with its distance from a search's point.
package com.baidu.mapapi;

public class MKPlace {
	public final String name, type, address;
	public final double lat, lon;
	/** Metres from the searched point. */
	public final int distance;

	MKPlace(String name, String type, String address, double lat, double lon, int distance) {
		this.name = name;
		this.type = type;
		this.address = address;
		this.lat = lat;
		this.lon = lon;
		this.distance = distance;
	}
}
