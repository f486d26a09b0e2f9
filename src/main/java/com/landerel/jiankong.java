/*
 * Runs a reminder check every 15 seconds while the memo feature is switched on. A Timer thread
 * only posts mUpdateResults to a Handler made in onStart, so the check itself runs on the
 * service's main thread. Each check reads today's yyyy-MM-dd preferences file through getData. For
 * each memo whose key matches the current hour and minute, it saves the text under "tssj" in MyTS,
 * opens bwlts to show it, and removes the entry. onCreate calls onStart itself, and onDestroy
 * cancels the timer.
 */
package com.landerel;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.zennorel.ChuLi;
import com.zennorel.Constant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import src.speek.com.R;

// 定时检查当天的备忘，到点时弹出提醒并删除这条数据

public class jiankong extends Service {
	public static String BWL_TS = "";
	MediaPlayer bofangqi;
	/**
	 * Key and text of the row last examined, split at the first '='.
	 */
	public static String nowT3;
	public static String nowT4;
	
	private static ArrayList<String> alltoday = new ArrayList<String>();
	Timer timer;

	/**
	 * Works only while Constant.isOPEN_BWL is "1". Each call creates another player, and another
	 * Timer in place of the one before, which it cancels.
	 */
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (Constant.isOPEN_BWL.equals("1")||Constant.isOPEN_BWL=="1") 
		{
		bofangqi = MediaPlayer.create(jiankong.this, R.raw.naozhong);
		Handler cwjHandler = new Handler();
		Runnable mUpdateResults = new Runnable() {
			public void run() {
				getData();
				Calendar time_now = Calendar.getInstance();
				String nowT = ChuLi.format(time_now.get(Calendar.HOUR_OF_DAY)) + ":"
						+ ChuLi.format(time_now.get(Calendar.MINUTE));
				// The key is trimmed before comparing.
				if (!alltoday.get(0).equals("")) {
					for (int i = 0; i < alltoday.size(); i++) {
						String nowtime = alltoday.get(i);
						// The row "08:30=Call home" gives key "08:30" and text "Call home"; text
						// holding '=' stays whole because only the first '=' splits.
						nowT3 = nowtime.substring(0, nowtime.indexOf("="));
						nowT4 = nowtime.substring(nowtime.indexOf("=") + 1,
								nowtime.length());
						String nowT2 = nowtime
								.substring(0, nowtime.indexOf("=")).trim();
						if (nowT2.equals(nowT)) {
							String PREFS_NAME2 = "MyTS";
							SharedPreferences settings2 = getSharedPreferences(
									PREFS_NAME2, MODE_PRIVATE);
							SharedPreferences.Editor editor2 = settings2.edit();
							// commit writes synchronously, so bwlts finds the text when it reads
							// "tssj" in its onCreate.
							editor2.putString("tssj", nowT4);
							editor2.commit();

							Intent it = new Intent(jiankong.this, bwlts.class);
							// A Service is not an Activity, so starting one from here needs a new
							// task.
							it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(it);

							Calendar data_now = Calendar.getInstance();
							int today = data_now
									.get(Calendar.DAY_OF_YEAR);
							SimpleDateFormat formatter = new SimpleDateFormat(
									"yyyy-MM-dd");
							String date = formatter
									.format(data_now.getTime());
							String PREFS_NAME = date ;
							SharedPreferences Setting = getSharedPreferences(
									PREFS_NAME, MODE_PRIVATE);
							SharedPreferences.Editor settingEditor = Setting.edit();
							// Removing the key stops the same memo firing again, since one minute
							// is checked up to four times at this period.
							settingEditor.remove(nowT3.trim());
							settingEditor.commit();

						}
					}
				}
			}
		};
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		TimerTask task = new TimerTask() {
			Calendar d = Calendar.getInstance();

			public void run() {
				
				int m = Calendar.getInstance().get(Calendar.MINUTE);
				cwjHandler.post(mUpdateResults);
			}
		};
		timer.schedule(task, 15000, 15000);
		}

	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@SuppressWarnings("unchecked")
	private ArrayList<String> getData() {
		Calendar c = Calendar.getInstance();
		int day = c.get(Calendar.DATE);
		int month = (c.get(Calendar.MONTH) + 1);
		Calendar data_now = Calendar.getInstance();
		int today = data_now
				.get(Calendar.DAY_OF_YEAR);
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd");
		String date = formatter
				.format(data_now.getTime());
		String PREFS_NAME = date ;
		SharedPreferences Setting = getSharedPreferences(PREFS_NAME,
				MODE_PRIVATE);
		SharedPreferences.Editor settingEditor = Setting.edit();
		Map<String, ?> allData = Setting.getAll();
		// 先把大括号换掉
		String nd = allData.toString().replace("{", "").replace("}", "");

		alltoday.clear();
		// One entry prints as "{key=value}", which is stripped to the loop's form. None prints
		// "{}", which is stripped to "", the no-memo marker the check tests.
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

	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
	}

	public void onCreate() {
		Log.v("onCreate", "onCreate");
		super.onCreate();
		// Checking begins on creation; a later onStart from the system cancels this Timer and
		// swaps in a fresh one.
		onStart(null, 0);
	}

}
