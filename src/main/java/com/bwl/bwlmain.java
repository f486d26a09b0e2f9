package com.bwl;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.landerel.jiankong;
import com.zennorel.ChuLi;
import com.zennorel.Constant;

/**
 * Saves the memo that doAction put in Constant.BWL_* into the preferences file named by its date
 * (key HH:mm, value the text), where bwl and jiankong read memos, starts the monitor and closes.
 * BWL_KZYC 0 means a memo waits to be saved; doAction may start this screen twice for one memo.
 */
public class bwlmain extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Constant.BWL_KZYC == 0) {
			SharedPreferences Setting = getSharedPreferences(Constant.BWL_RIQI,
					Activity.MODE_PRIVATE);
			SharedPreferences.Editor settingEditor = Setting.edit();
			settingEditor.putString(ChuLi.format(Constant.BWL_HOUR) + ":"
					+ ChuLi.format(Constant.BWL_MINUTE), Constant.BWL_NEIRONG);
			settingEditor.commit();
			Constant.BWL_KZYC = 1;
			startService(new Intent(this, jiankong.class));
		}
		finish();
	}
}
