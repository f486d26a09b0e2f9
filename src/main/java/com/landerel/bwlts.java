package com.landerel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

import src.speek.com.R;

/**
 * Alarm screen started by jiankong. It plays the sound and shows the memo text jiankong saved
 * under "tssj".
 */
public class bwlts extends Activity implements View.OnClickListener {
	Calendar c = Calendar.getInstance();
	MediaPlayer bofangqi;
	private static ArrayList<String> alltoday = new ArrayList<String>();
	public static String BWL_TS;
	TextView tssj;
	// 播放器状态
	volatile Boolean rplay = false;
	String nowTime;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		bofangqi = MediaPlayer.create(bwlts.this, R.raw.naozhong);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bwlts);
		
		ImageButton btn = (ImageButton) findViewById(R.id.bwlts_button1);
		tssj = (TextView) findViewById(R.id.bwlts_shijian);
		btn.setOnClickListener(this);
		// Set before the thread starts, or the loop would exit at once. Clearing it stops the
		// loop, which then stops the player itself, so no start() can follow stop().
		rplay =true;
		Thread mThread = new Thread()
		{
		    @Override
		    public void run() {
		        while(rplay){
		        	bofangqi.start();
		        }
		        bofangqi.stop();
		        bofangqi.release();
		    }
		};
		mThread.start();
		// 读存储
		 String PREFS_NAME2 = "MyTS";
     	SharedPreferences Setting2 = getSharedPreferences(PREFS_NAME2,
     			Activity.MODE_PRIVATE);
     	SharedPreferences.Editor settingEditor2 = Setting2.edit();
     	String tsnr= Setting2.getString("tssj", "");
     tssj.setText(tsnr);

	}

	/**
	 * Back with no repeat, or HOME, ends the loop, which stops playback, before
	 * finishing. Back returns false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {	
			rplay =false;
			finish();
			return false;
		} else if (KeyEvent.KEYCODE_HOME == keyCode) {
			rplay =false;
			finish();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	public void onClick(View arg0) {
		rplay =false;
		finish();

	}
}
