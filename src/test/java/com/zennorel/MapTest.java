/*
 * Tests the location answers of main.doAction: where am I, routes and nearby places. GPS fixes and
 * last known locations are fed in through ShadowLocationManager. doAction starts MyLocation,
 * RoutePlan or PoiSearchActivity, and open() builds the last such activity from its intent; the
 * answer is read from that activity's views or from the bubbles added to main.layout_main. setUp
 * enables GPS and empties Constant.MY_WeiZhi before every test, and launch() empties
 * SynthesizerDialog.spoken after creation, so only speech the test causes is seen.
 */
package com.zennorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.iflytek.ui.SynthesizerDialog;
import com.kj.kj_routeplan;
import com.kj.kj_weizhi;
import com.zhoubian.PoiSearchActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;
import src.speek.com.R;

/** Where am I, route plans and nearby places, answered by the map stand-in's table (stubs/data/places.txt). */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
	/** A point beside 天安门: 2 of the table's restaurants lie within 1000 m, the next at 1091 m. */
	private static final double LAT = 39.9075, LON = 116.3972;

	/**
	 * Shadow of the LocationManager, used to enable GPS, set the last known location and simulate
	 * fixes.
	 */
	private ShadowLocationManager gps;
	private main m;

	@Before
	public void setUp() {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		gps = shadowOf(lm);
		gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Constant.firstOpen = true;
		Constant.MY_WeiZhi = "";
	}

	private void launch() {
		m = Robolectric.buildActivity(main.class).setup().get();
		SynthesizerDialog.spoken.clear();
	}

	private static Location at(double lat, double lon) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lon);
		// Each fix carries the current time.
		l.setTime(System.currentTimeMillis());
		return l;
	}

	/** The activity of that class that main started last, now created. */
	private <T extends android.app.Activity> T open(Class<T> c) {
		Intent last = null;
		// Drains every started intent and keeps the last one for class c; the others are
		// discarded, so a later open() sees only activities started after this call.
		for (Intent i; (i = shadowOf(m).getNextStartedActivity()) != null;) {
			if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) {
				last = i;
			}
		}
		assertNotNull(c.getSimpleName() + " not started", last);
		// Building with the intent hands its extras to the new activity's onCreate.
		return Robolectric.buildActivity(c, last).setup().get();
	}

	private static View lastBubble() {
		return main.layout_main.getChildAt(main.layout_main.getChildCount() - 1);
	}

	private static Button button(ViewGroup group, String text) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View v = group.getChildAt(i);
			if (v instanceof Button && ((Button) v).getText().toString().equals(text)) {
				return (Button) v;
			}
			// The search is depth-first, and the first matching button in child order wins.
			if (v instanceof ViewGroup && button((ViewGroup) v, text) != null) {
				return button((ViewGroup) v, text);
			}
		}
		return null;
	}

	@Test
	public void launchShowsTheRefusedKeyToast() {
		// No activity is built in this test, so the toast has already been shown when the
		// application starts.
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("授权Key"));
	}

	@Test
	public void whereAmIShowsAndSpeaksTheNearestPlacesAddress() throws InterruptedException {
		launch();
		m.doAction("我在哪里");
		MyLocation found = open(MyLocation.class);
		// MyLocation stays open while it waits for a fix.
		assertFalse(found.isFinishing());
		// A fix 64 m from 天安门东站 (the row nearest it), 283 m from 天安门.
		gps.simulateLocation(at(39.9076, 116.4005));
		shadowOf(Looper.getMainLooper()).idle();
		// Once the looper runs, the fix makes it finish.
		assertTrue(found.isFinishing());
		String address = "北京市东城区东长安街地铁1号线天安门东站";
		// The address arrives later, so this polls up to 500 rounds of 10 ms, about five seconds,
		// idling the looper each round.
		for (int i = 0; i < 500 && !(lastBubble() instanceof kj_weizhi); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(lastBubble() instanceof kj_weizhi);
		// The bubble shows the address of the table row nearest the fix, and the spoken line
		// prefixes it with 你在.
		assertEquals(address, ((TextView) lastBubble().findViewById(R.id.kj_wz_textCity)).getText().toString());
		assertTrue(SynthesizerDialog.spoken.toString(), SynthesizerDialog.spoken.contains("你在" + address));
		assertEquals("", Constant.MY_WeiZhi);
	}

	/** The route bubble's three buttons open RoutePlan in their mode; a place not in the table has no route. */
	@Test
	public void eachModeShowsTheRouteToThePlace() {
		// Routes start from this last known point.
		gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, at(LAT, LON));
		launch();
		// Three phrasings, each paired with its expected destination; the third word order must
		// still yield 北京站.
		String[][] cases = { { "怎么去清华大学", "清华大学" }, { "到北京站的路怎么走", "北京站" }, { "北京站点样去", "北京站" } };
		for (String[] c : cases) {
			m.doAction(c[0]);
			assertTrue(lastBubble() instanceof kj_routeplan);
			for (String mode : new String[] { "驾车", "公交", "步行" }) {
				button((ViewGroup) lastBubble(), mode).performClick();
				String route = ((TextView) open(RoutePlan.class).findViewById(R.id.lxgh_bmapView)).getText().toString();
				assertTrue(route, route.startsWith("您当前的位置 → " + c[1] + "\n全程约"));
				// Bus routes begin on foot, so their first step is 步行, and only bus routes contain
				// 乘车.
				assertTrue(route, route.contains("1. " + (mode.equals("公交") ? "步行" : mode) + "向"));
				assertTrue(route, route.endsWith("到达" + c[1]));
				assertEquals(route, mode.equals("公交"), route.contains("乘车"));
			}
		}
		// 火星 is not in the place table, so the route reports none.
		m.doAction("怎么去火星");
		button((ViewGroup) lastBubble(), "步行").performClick();
		assertEquals("没有找到去火星的路线。",
				((TextView) open(RoutePlan.class).findViewById(R.id.lxgh_bmapView)).getText().toString());
	}

	@Test
	public void nearbyListsTheTypeWithinTheRadiusOrSaysThereIsNone() {
		gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, at(LAT, LON));
		launch();
		// Emptied first, so the rows listed can only come from this search.
		Constant.mData_zhoubian = null;
		m.doAction("附近1000米内有什么餐厅");
		PoiSearchActivity poi = open(PoiSearchActivity.class);
		ListAdapter rows = ((ListView) poi.findViewById(R.id.list_zhoubian)).getAdapter();
		List<Object> names = new ArrayList<Object>();
		for (int i = 0; i < rows.getCount(); i++) {
			names.add(((Map<?, ?>) rows.getItem(i)).get("title"));
		}
		assertEquals(Arrays.asList("老北京炸酱面馆", "四季民福烤鸭店"), names);
		View row = rows.getView(0, null, null);
		// Rows are Maps read by key; each row view shows the address and the distance in metres.
		assertEquals("北京市东城区南长街48号", ((TextView) row.findViewById(R.id.zhoubian_text2)).getText().toString());
		assertEquals("590米", ((TextView) row.findViewById(R.id.zhoubian_textMi)).getText().toString());
		assertEquals("附近1000米内的餐厅（2个）：",
				((TextView) poi.findViewById(R.id.zhoubian_textdialog)).getText().toString());

		// 我饿了 asks for restaurants within the default 500 m: the nearest is 590 m away.
		m.doAction("我饿了");
		poi = open(PoiSearchActivity.class);
		assertEquals(0, ((ListView) poi.findViewById(R.id.list_zhoubian)).getAdapter().getCount());
		assertEquals("附近500米内没有找到餐厅。",
				((TextView) poi.findViewById(R.id.zhoubian_textdialog)).getText().toString());
	}
}
