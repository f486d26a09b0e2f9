package com.zhoubian;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKPlace;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;
import com.zennorel.Constant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import src.speek.com.R;

/** Lists the places of Constant.ZHOUBIAN_LEIXING within Constant.ZHOUBIAN_MI metres of the position. */
public class PoiSearchActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhoubian);
		final TextView title = (TextView) findViewById(R.id.zhoubian_textdialog);
		title.setText("正在定位查找中...");
		final MKSearch search = new MKSearch(new MKSearchListener() {
			@Override
			public void onGetPoiResult(List<MKPlace> places) {
				Constant.mData_zhoubian = new ArrayList<Map<String, Object>>();
				for (MKPlace p : places) {
					Map<String, Object> row = new HashMap<String, Object>();
					row.put("title", p.name);
					row.put("info", p.address);
					row.put("mi", p.distance + "米");
					Constant.mData_zhoubian.add(row);
				}
				String where = "附近" + Constant.ZHOUBIAN_MI + "米内";
				title.setText(places.isEmpty() ? where + "没有找到" + Constant.ZHOUBIAN_LEIXING + "。"
						: where + "的" + Constant.ZHOUBIAN_LEIXING + "（" + places.size() + "个）：");
				((ListView) findViewById(R.id.list_zhoubian)).setAdapter(new SimpleAdapter(PoiSearchActivity.this,
						Constant.mData_zhoubian, R.layout.itemzhoubian, new String[] { "title", "info", "mi" },
						new int[] { R.id.zhoubian_text1, R.id.zhoubian_text2, R.id.zhoubian_textMi }));
			}
		});
		LocationListener.requestOnce(this, new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				search.poiSearchNearBy(Constant.ZHOUBIAN_LEIXING, location.getLatitude(), location.getLongitude(),
						Constant.ZHOUBIAN_MI);
			}
		});
	}
}
