package com.zennorel;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKRoute;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;
import src.speek.com.R;

/** Shows the route of Constant.TYPE_LUXIAN (drive, bus, walk) from the current position to Constant.END_PLACE. */
public class RoutePlan extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.routeplan);
		final TextView text = (TextView) findViewById(R.id.lxgh_bmapView);
		text.setText("正在定位...");
		final MKSearch search = new MKSearch(new MKSearchListener() {
			@Override
			public void onGetRouteResult(MKRoute route) {
				if (route == null) {
					text.setText("没有找到去" + Constant.END_PLACE + "的路线。");
					return;
				}
				StringBuilder s = new StringBuilder(Constant.START_PLACE + " → " + route.end + "\n全程约" + route.distance + "米\n");
				for (int i = 0; i < route.steps.size(); i++) {
					s.append("\n" + (i + 1) + ". " + route.steps.get(i));
				}
				text.setText(s);
			}
		});
		LocationListener.requestOnce(this, new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				if (Constant.TYPE_LUXIAN.equals("bus")) {
					search.transitSearch(location.getLatitude(), location.getLongitude(), Constant.END_PLACE);
				} else if (Constant.TYPE_LUXIAN.equals("walk")) {
					search.walkingSearch(location.getLatitude(), location.getLongitude(), Constant.END_PLACE);
				} else {
					search.drivingSearch(location.getLatitude(), location.getLongitude(), Constant.END_PLACE);
				}
			}
		});
	}
}
