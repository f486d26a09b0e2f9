/*
 * Five-day weather panel. The constructor inflates the kj_wheather layout, finds a date,
 * temperature, extra text and icon view for each day, and fills them at once from the static
 * strings in wt. Values are read only here, so the panel shows whatever wt holds at inflation
 * time, initially "N/A". For each day the trimmed weather text goes through checkWeatherPic, which
 * leaves the matching drawable id in nowWHEPIC for that day's icon.
 */
package com.kj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentenex.wt;

import src.speek.com.R;

public class wheather extends LinearLayout {
	// 天气
	public TextView day1_temp;
	public TextView day2_temp;
	public TextView day3_temp;
	public TextView day4_temp;
	public TextView day5_temp;
	public TextView day1_cool;
	public TextView day2_cool;
	public TextView day3_cool;
	public TextView day4_cool;
	public TextView day5_cool;
	public TextView day1_data;
	public TextView day2_data;
	public TextView day3_data;
	public TextView day4_data;
	public TextView day5_data;
	public ImageView day1_image;
	public ImageView day2_image;
	public ImageView day3_image;
	public ImageView day4_image;
	public ImageView day5_image;
	public TextView day1_whe;
	/**
	 * Scratch state shared by the per-day steps: nowWHE holds the current day's trimmed weather
	 * text and nowWHEPIC the icon id picked for it. Both are overwritten day by day, so each
	 * setImageResource must follow its own checkWeatherPic call.
	 */
	Integer nowWHEPIC;
	String nowWHE;

	/**
	 * Inflates nothing and leaves every view field null; only the attribute constructor builds and
	 * fills the panel.
	 */
	public wheather(Context context) {
		super(context);
	}

	// 天气
	public wheather(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		layoutInflater.inflate(R.layout.kj_wheather, this);// weather布局文件

		day1_data = (TextView) findViewById(R.id.weather_today_data);
		day1_temp = (TextView) findViewById(R.id.weather_today_temp);
		day1_cool = (TextView) findViewById(R.id.weather_today_cool);
		day1_whe = (TextView) findViewById(R.id.weather_today_whe);
		day1_image = (ImageView) findViewById(R.id.weather_today_image);

		day2_data = (TextView) findViewById(R.id.weather_day2_data);
		day2_temp = (TextView) findViewById(R.id.weather_day2_temp);
		day2_cool = (TextView) findViewById(R.id.weather_day2_cool);
		day2_image = (ImageView) findViewById(R.id.weather_day2_image);

		day3_data = (TextView) findViewById(R.id.weather_day3_data);
		day3_temp = (TextView) findViewById(R.id.weather_day3_temp);
		day3_cool = (TextView) findViewById(R.id.weather_day3_cool);
		day3_image = (ImageView) findViewById(R.id.weather_day3_image);

		day4_data = (TextView) findViewById(R.id.weather_day4_data);
		day4_temp = (TextView) findViewById(R.id.weather_day4_temp);
		day4_cool = (TextView) findViewById(R.id.weather_day4_cool);
		day4_image = (ImageView) findViewById(R.id.weather_day4_image);

		day5_data = (TextView) findViewById(R.id.weather_day5_data);
		day5_temp = (TextView) findViewById(R.id.weather_day5_temp);
		day5_cool = (TextView) findViewById(R.id.weather_day5_cool);
		day5_image = (ImageView) findViewById(R.id.weather_day5_image);

		// Today is the only day with a separate weather view; its cool view gets tianqi_day1_cool.
		day1_temp.setText(wt.tianqi_day1_temp);
		day1_data.setText(wt.tianqi_day1_data);
		day1_whe.setText(wt.tianqi_day1_whe);
		day1_cool.setText(wt.tianqi_day1_cool);
		nowWHE = wt.tianqi_day1_whe.trim();// 去除空格并赋予当前天气
		checkWeatherPic(nowWHE);
		day1_image.setImageResource(nowWHEPIC);

		day2_temp.setText(wt.tianqi_day2_temp);
		// Days two and three strip the "（明天）" (tomorrow) and "（后天）" (day after) suffixes from the
		// date text. From here on the cool view shows the weather text, since these days have no
		// weather view.
		day2_data.setText(wt.tianqi_day2_data.replace("（明天）", ""));
		day2_cool.setText(wt.tianqi_day2_whe);
		nowWHE = wt.tianqi_day2_whe.trim();
		checkWeatherPic(nowWHE);
		day2_image.setImageResource(nowWHEPIC);

		day3_temp.setText(wt.tianqi_day3_temp);
		day3_data.setText(wt.tianqi_day3_data.replace("（后天）", ""));
		day3_cool.setText(wt.tianqi_day3_whe);
		nowWHE = wt.tianqi_day3_whe.trim();
		checkWeatherPic(nowWHE);
		day3_image.setImageResource(nowWHEPIC);

		// Days four and five keep the date text exactly as parsed.
		day4_temp.setText(wt.tianqi_day4_temp);
		day4_data.setText(wt.tianqi_day4_data);
		day4_cool.setText(wt.tianqi_day4_whe);
		nowWHE = wt.tianqi_day4_whe.trim();
		checkWeatherPic(nowWHE);
		day4_image.setImageResource(nowWHEPIC);

		day5_temp.setText(wt.tianqi_day5_temp);
		day5_data.setText(wt.tianqi_day5_data);
		day5_cool.setText(wt.tianqi_day5_whe);
		nowWHE = wt.tianqi_day5_whe.trim();
		checkWeatherPic(nowWHE);
		day5_image.setImageResource(nowWHEPIC);
	}

	/**
	 * Sets nowWHEPIC and also returns it. Matching is exact, so a text not listed here, such as
	 * "晴转阴", matches no branch and nowWHEPIC is 0: that day shows no icon. The listed texts
	 * are distinct, so at most one branch applies.
	 */
	private Integer checkWeatherPic(String nowWHE) {
		// Reset first: nowWHEPIC is a field, so without this an unmatched text would reuse the
		// previous day's icon.
		nowWHEPIC = 0;
		if (nowWHE.equals("晴")) {
			nowWHEPIC = R.drawable.weather_qingtian;
		}
		if (nowWHE.equals("阴")) {
			nowWHEPIC = R.drawable.weather_yintian;
		}
		// Example: "阵雪转多云" matches here and gives weather_xiaoxue, while a plain "多云" falls
		// through to the next branch.
		if (nowWHE.equals("小雪") || nowWHE.equals("阵雪")
				|| nowWHE.equals("多云转阵雪") || nowWHE.equals("阵雪转多云")) {
			nowWHEPIC = R.drawable.weather_xiaoxue;
		}
		if (nowWHE.equals("多云")) {
			nowWHEPIC = R.drawable.weather_duoyun;
		}
		// Every rain text, including mixed ones such as "阴转阵雨", shares the weather_xiaoyu icon.
		if (nowWHE.equals("小雨") || nowWHE.equals("中雨") || nowWHE.equals("中到大雨")
				|| nowWHE.equals("小雨转小到中雨") || nowWHE.equals("阵雨转多云")
				|| nowWHE.equals("多云转阵雨") || nowWHE.equals("小雨转中雨")
				|| nowWHE.equals("中雨转小雨") || nowWHE.equals("小到中雨")
				|| nowWHE.equals("阴转阵雨") || nowWHE.equals("阵雨转阴")) {
			nowWHEPIC = R.drawable.weather_xiaoyu;
		}
		// Two-part texts are matched in both orders, so "多云转阴" and "阴转多云" get the same icon.
		if (nowWHE.equals("多云转阴") || nowWHE.equals("阴转多云")) {
			nowWHEPIC = R.drawable.weather_duoyunzhuanyin;
		}
		if (nowWHE.equals("多云转晴") || nowWHE.equals("晴转多云")) {
			nowWHEPIC = R.drawable.weather_duoyunzhuanqing;
		}
		return nowWHEPIC;
	}
}
