/*
 * Shows the memos stored for the date picked on screen, and deletes one on request. Each date's
 * memos live in a SharedPreferences file named yyyy-MM-dd, with one entry per memo. initMe builds
 * that name, getData reads the file into alltoday, and initMe copies the rows into the static
 * bwl_texts that bwlAdapter draws. A delete click sets nowItem and youcall; callThread then runs
 * delItem and posts initMe to the UI thread.
 */
package com.landerel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.DatePicker;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import src.speek.com.R;

public class bwl extends Activity {
	/**
	 * Shared with the list's delete buttons; a nonzero value means a delete is waiting for
	 * callThread.
	 */
	public static volatile Integer youcall = 0;
	public static int nowItem;
	private ListView lv;
	/**
	 * bwlAdapter reads this list directly, so it must be refilled before setAdapter is called.
	 */
	public static ArrayList<String> bwl_texts = new ArrayList<String>();
	private static ArrayList<String> alltoday = new ArrayList<String>();
	bwlAdapter bwladapter;
	private DatePicker datePicker = null;
	String choseDay;
	Calendar c = Calendar.getInstance();
	int year;
	int monthOfYear;
	int dayOfMonth;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bwl);
		bwladapter = new bwlAdapter(bwl.this);
		lv = (ListView) findViewById(R.id.bwl_list1);
		datePicker = (DatePicker) findViewById(R.id.bwl_datePicker1);
		callThread mycallThread = new callThread();
		mycallThread.start();
		// 获取当前日期
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		year = calendar.get(Calendar.YEAR);
		monthOfYear = calendar.get(Calendar.MONTH);
		dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		// Each date change stores the new fields and reloads, so the list follows the picker.
		datePicker.init(year, monthOfYear, dayOfMonth,
				new DatePicker.OnDateChangedListener() {
					public void onDateChanged(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						bwl.this.year = year;
						bwl.this.monthOfYear = monthOfYear;
						bwl.this.dayOfMonth = dayOfMonth;
						initMe();
					}
				});

		initMe();
	}

	@SuppressWarnings("unchecked")
	private ArrayList<String> getData() {
		int day = c.get(Calendar.DATE);
		int month = (c.get(Calendar.MONTH) + 1);
		int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String PREFS_NAME = choseDay;
		SharedPreferences Setting = getSharedPreferences(PREFS_NAME,
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor settingEditor = Setting.edit();
		Map<String, ?> allData = Setting.getAll();
		// 先把大括号换掉
		String nd = allData.toString().replace("{", "").replace("}", "");

		alltoday.clear();
		// With one entry, toString gives "{key=value}", which is stripped to "key=value", the
		// loop's own form. With none, "{}" becomes "", which initMe reads as no memos.
		if (allData.size() > 1 || allData.size() < 0) {
			// One row a memo, taken from the entries: a memo text may itself hold a comma.
			for (Map.Entry<String, ?> entry : allData.entrySet()) {
				alltoday.add(entry.getKey() + "=" + entry.getValue());
			}
		} else {
			alltoday.add(nd);
		}

		return alltoday;
	}

	public void initMe() {
		// format pads to two digits, so month index 4 and day 7 give "05" and "07", matching the
		// yyyy-MM-dd names jiankong opens.
		String mMonth = format((monthOfYear + 1));
		String mDay = format((dayOfMonth));
		this.choseDay = String.valueOf(year) + "-" + String.valueOf(mMonth)
				+ "-" + String.valueOf(mDay);
		getData();
		bwl_texts.clear();
		// getData always adds at least one row, so index 0 exists; an empty first row means the
		// day has no memos.
		if (!alltoday.get(0).equals("")) {
			for (int i = 0; i < alltoday.size(); i++) {
				bwl_texts.add(alltoday.get(i));
			}
		} else {
			bwl_texts.add("暂无备忘事件！");

		}
		lv.setAdapter(bwladapter);
	}

	private String format(int i) {
		String str = "" + i;
		if (str.length() == 1) {
			str = "0" + str;
		}
		return str;
	}

	// 调用列表中的点击事件;
	public void doB() {
		youcall = 1;
	}

	public void delItem() {
		int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String PREFS_NAME = choseDay;
		SharedPreferences Setting = getSharedPreferences(PREFS_NAME,
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor settingEditor = Setting.edit();
		// The key is the first five characters of the trimmed row, so the row "08:30=Call home"
		// removes key "08:30".
		settingEditor.remove(bwl_texts.get(nowItem).trim().substring(0, 5));
		settingEditor.commit();

	}

	/**
	 * Runs delItem off the UI thread, then posts initMe to cwjHandler, since initMe touches the
	 * ListView. youcall is cleared only after both steps. It ends when the screen is destroyed.
	 */
	class callThread extends Thread {
		public void run() {
			while (!bwl.this.isDestroyed()) {
				if (youcall != 0) {
					delItem();
					cwjHandler.post(mUpdateResults);
					youcall = 0;
				}
			}
		}
	}

	private static final int REFRESH = 0;
	final Handler cwjHandler = new Handler();
	final Runnable mUpdateResults = new Runnable() {
		public void run() {
			initMe();
		}
	};

	protected void NetworkOperation() {
		Thread thread = new Thread() {
			public void run() {

			}
		};
		thread.start();
	}
}
