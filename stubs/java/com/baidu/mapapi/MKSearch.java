// Stand-in for the map SDK's search: answers from the table of places in stubs/data/places.txt.
package com.baidu.mapapi;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MKSearch {
	private static List<MKPlace> table;
	private final MKSearchListener listener;

	public MKSearch(MKSearchListener listener) {
		this.listener = listener;
	}

	/** The table: the classpath's places.txt, else stubs/data/places.txt under the working folder. */
	static synchronized List<MKPlace> table() {
		if (table == null) {
			table = new ArrayList<MKPlace>();
			try {
				InputStream in = MKSearch.class.getResourceAsStream("/places.txt");
				if (in == null) {
					in = new FileInputStream("stubs/data/places.txt");
				}
				BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
				for (String line; (line = r.readLine()) != null;) {
					String[] f = line.split("\t");
					if (!line.startsWith("#") && f.length == 5) {
						table.add(new MKPlace(f[0], f[1], f[2], Double.parseDouble(f[3]), Double.parseDouble(f[4]), 0));
					}
				}
				r.close();
			} catch (IOException e) {
			}
		}
		return table;
	}

	/** Metres between two points (haversine). */
	static int distance(double lat1, double lon1, double lat2, double lon2) {
		double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
		return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
	}

	/** The place nearest the point, of the type when type is not null. */
	private static MKPlace nearest(double lat, double lon, String type) {
		MKPlace best = null;
		for (MKPlace p : table()) {
			if ((type == null || p.type.equals(type)) && (best == null
					|| distance(lat, lon, p.lat, p.lon) < distance(lat, lon, best.lat, best.lon))) {
				best = p;
			}
		}
		return best;
	}

	public void reverseGeocode(double lat, double lon) {
		MKPlace p = nearest(lat, lon, null);
		listener.onGetAddrResult(p == null ? null : p.address);
	}

	/** Places whose type is the asked one, or whose name holds it (e.g. a chain's name). */
	public void poiSearchNearBy(String type, double lat, double lon, int radius) {
		List<MKPlace> found = new ArrayList<MKPlace>();
		for (MKPlace p : table()) {
			int d = distance(lat, lon, p.lat, p.lon);
			if (d <= radius && (p.type.equals(type) || p.name.toLowerCase().contains(type.toLowerCase()))) {
				found.add(new MKPlace(p.name, p.type, p.address, p.lat, p.lon, d));
			}
		}
		found.sort(Comparator.comparingInt(p -> p.distance));
		listener.onGetPoiResult(found);
	}

	public void drivingSearch(double lat, double lon, String end) {
		route("驾车", lat, lon, end);
	}

	/** Walks to the station nearest the start, rides to the one nearest the end, walks on. */
	public void transitSearch(double lat, double lon, String end) {
		route("乘车", lat, lon, end);
	}

	public void walkingSearch(double lat, double lon, String end) {
		route("步行", lat, lon, end);
	}

	/** The end is the table's place with the longest name that the asked text holds. */
	private void route(String how, double lat, double lon, String asked) {
		MKPlace end = null;
		for (MKPlace p : table()) {
			if (asked != null && asked.contains(p.name) && (end == null || p.name.length() > end.name.length())) {
				end = p;
			}
		}
		if (end == null) {
			listener.onGetRouteResult(null);
			return;
		}
		MKRoute route = new MKRoute(end.name);
		if (how.equals("乘车")) {
			MKPlace from = nearest(lat, lon, "车站");
			MKPlace to = nearest(end.lat, end.lon, "车站");
			how = "步行";
			if (from != to) {
				route.add(how, lat, lon, from);
				route.add("乘车", from.lat, from.lon, to);
				lat = to.lat;
				lon = to.lon;
			}
		}
		route.add(how, lat, lon, end);
		listener.onGetRouteResult(route);
	}
}
