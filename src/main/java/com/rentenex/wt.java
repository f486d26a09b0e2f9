/*
 * Fetches a five-day forecast page for the city in main.cutName, cuts its table apart by fixed
 * HTML markers, and stores each day's date, weather, temperature and a fourth field in public
 * static fields that the weather panel reads later. getW also writes a one-line summary of today
 * into Constant.RESULT_HTML and sets Constant.RESULT_WHEATHER. Both the success path and the catch
 * path end by setting Excute.isAnswer to true. Any exception during fetching or parsing is caught
 * and replaced by an apology message.
 */
package com.rentenex;

import android.util.Log;

import com.zennorel.ChuLi;
import com.zennorel.Constant;
import com.zennorel.Excute;
import com.zennorel.NetTool;
import com.zennorel.main;

import java.net.URLDecoder;

public class wt {
	/**
	 * Each field starts as "N/A" and keeps its last value until a getW run parses past it; fields
	 * parsed before an exception keep their new values, and later ones stay unchanged.
	 */
	public static String tianqi_day1_data = "N/A";
	public static String tianqi_day1_temp = "N/A";
	public static String tianqi_day1_cool = "N/A";
	public static String tianqi_day1_whe = "N/A";
	public static Integer tianqi_day1_image = null;
	public static String tianqi_day2_data = "N/A";
	public static String tianqi_day2_temp = "N/A";
	public static String tianqi_day2_cool = "N/A";
	public static String tianqi_day2_whe = "N/A";
	public static Integer tianqi_day2_image = null;
	public static String tianqi_day3_data = "N/A";
	public static String tianqi_day3_temp = "N/A";
	public static String tianqi_day3_cool = "N/A";
	public static String tianqi_day3_whe = "N/A";
	public static Integer tianqi_day3_image = null;
	public static String tianqi_day4_data = "N/A";
	public static String tianqi_day4_temp = "N/A";
	public static String tianqi_day4_cool = "N/A";
	public static String tianqi_day4_whe = "N/A";
	public static Integer tianqi_day4_image = null;
	public static String tianqi_day5_data = "N/A";
	public static String tianqi_day5_temp = "N/A";
	public static String tianqi_day5_cool = "N/A";
	public static String tianqi_day5_whe = "N/A";
	public static Integer tianqi_day5_image = null;

	public static void getW(Integer day) {
		String m = null;
		// cutName is appended to the query as is and later passed through URLDecoder; an empty
		// decoded name selects the local-weather header.
		String cutName = main.cutName;
		String wheatherAPI = "http://wap.unidust.cn/api/searchout.do?appid=APP_ID_PLACEHOLDER&type=wap&ch=1001&info="
				+ cutName;
		String wtemp = null;
		String cutCAISHU = null;
		try {// 啦工具箱 5天wap接口
			// Up to nine fetches are made, and the first page containing the text "啦工具箱" is kept.
			// If no page contains it, m is still null when parsing starts.
			for (int i = 0; i < 9; i++) {// 获取天气，最多尝试9次
				String html = NetTool.getHtml(wheatherAPI, "UTF-8");
				if (html.indexOf("啦工具箱") != -1) {
					m = html;
					Log.v("fuck", "有");
					break;
				}
			}
			Log.i("shit", m);
			// These two cuts use the border=1 header row and the closing table tags as markers for
			// the forecast table. The rows inside it are then walked in order: five days, four
			// fields each.
			m = ChuLi.Cut("border=1><tr><td>", m);
			m = ChuLi.Cut2("</td></tr></table>", m);// 截取

			// For each day the markers come in a fixed order: the date ends at "</td><td>", the
			// weather at "<br/>", the temperature at "℃<br/>", and the fourth field at the row
			// break "</td></tr><tr><td>". Each value is the Cut2 result with leftover marker text
			// removed by replace, and Cut is then called on m with that same marker.
			m = ChuLi.Cut("<tr><td>", m);// 今天数据
			cutCAISHU = m;
			tianqi_day1_data = ChuLi.Cut2("</td><td>", m).replace("<tr><td>", "");
			m = cutCAISHU;
			Log.d("fuck", m);
			m = ChuLi.Cut("</td><td>", m);// 今天天气
			cutCAISHU = m;
			tianqi_day1_whe = ChuLi.Cut2("<br/>", m).replace("</td><td>", "");
			m = cutCAISHU;

			m = ChuLi.Cut("<br/>", m);// 今天温度
			cutCAISHU = m;
			// Only today's temperature is trimmed and has every ℃ removed before a single ℃ is
			// appended. Later days only have <br/> removed before ℃ is appended.
			wtemp = ChuLi.Cut2("℃<br/>", m).replace("<br/>", "").replace("℃",
					"").trim();
			tianqi_day1_temp = wtemp + "℃";
			m = cutCAISHU;

			m = ChuLi.Cut("℃<br/>", m);
			cutCAISHU = m;
			tianqi_day1_cool = ChuLi.Cut2("</td></tr><tr><td>", m).replace("℃<br/>", "");
			m = cutCAISHU;

			m = ChuLi.Cut("</td></tr><tr><td>", m);
			cutCAISHU = m;
			tianqi_day2_data = ChuLi.Cut2("</td><td>", m).replace(
					"</td></tr><tr><td>", "");// 明天数据
			m = cutCAISHU;

			m = ChuLi.Cut("</td><td>", m);
			cutCAISHU = m;
			tianqi_day2_whe = ChuLi.Cut2("<br/>", m).replace("</td><td>", "");
			m = cutCAISHU;

			m = ChuLi.Cut("<br/>", m);
			cutCAISHU = m;
			wtemp = ChuLi.Cut2("℃<br/>", m).replace("<br/>", "");
			tianqi_day2_temp = wtemp + "℃";
			m = cutCAISHU;

			m = ChuLi.Cut("℃<br/>", m);
			cutCAISHU = m;
			tianqi_day2_cool = ChuLi.Cut2("</td></tr><tr><td>", m).replace(
					"℃<br/>", "");
			m = cutCAISHU;

			m = ChuLi.Cut("</td></tr><tr><td>", m);
			cutCAISHU = m;
			tianqi_day3_data = ChuLi.Cut2("</td><td>", m).replace(
					"</td></tr><tr><td>", "");// 后天数据
			m = cutCAISHU;

			m = ChuLi.Cut("</td><td>", m);
			cutCAISHU = m;
			tianqi_day3_whe = ChuLi.Cut2("<br/>", m).replace("</td><td>", "");
			m = cutCAISHU;

			m = ChuLi.Cut("<br/>", m);
			cutCAISHU = m;
			wtemp = ChuLi.Cut2("℃<br/>", m).replace("<br/>", "");
			tianqi_day3_temp = wtemp + "℃";
			m = cutCAISHU;

			m = ChuLi.Cut("℃<br/>", m);
			cutCAISHU = m;
			tianqi_day3_cool = ChuLi.Cut2("</td></tr><tr><td>", m).replace(
					"℃<br/>", "");
			m = cutCAISHU;

			m = ChuLi.Cut("</td></tr><tr><td>", m);
			cutCAISHU = m;
			tianqi_day4_data = ChuLi.Cut2("</td><td>", m).replace(
					"</td></tr><tr><td>", "");// 第四天数据
			m = cutCAISHU;

			m = ChuLi.Cut("</td><td>", m);
			cutCAISHU = m;
			tianqi_day4_whe = ChuLi.Cut2("<br/>", m).replace("</td><td>", "");
			m = cutCAISHU;

			m = ChuLi.Cut("<br/>", m);
			cutCAISHU = m;
			wtemp = ChuLi.Cut2("℃<br/>", m).replace("<br/>", "");
			tianqi_day4_temp = wtemp + "℃";
			m = cutCAISHU;

			m = ChuLi.Cut("℃<br/>", m);
			cutCAISHU = m;
			tianqi_day4_cool = ChuLi.Cut2("</td></tr><tr><td>", m).replace(
					"℃<br/>", "");
			m = cutCAISHU;

			m = ChuLi.Cut("</td></tr><tr><td>", m);
			cutCAISHU = m;
			tianqi_day5_data = ChuLi.Cut2("</td><td>", m).replace(
					"</td></tr><tr><td>", "");// 第5天数据
			m = cutCAISHU;

			m = ChuLi.Cut("</td><td>", m);
			cutCAISHU = m;
			tianqi_day5_whe = ChuLi.Cut2("<br/>", m).replace("</td><td>", "");
			m = cutCAISHU;

			m = ChuLi.Cut("<br/>", m);
			cutCAISHU = m;
			wtemp = ChuLi.Cut2("℃<br/>", m).replace("<br/>", "");
			tianqi_day5_temp = wtemp + "℃";
			m = cutCAISHU;

			// The last field has no save and restore because nothing is parsed after it.
			m = ChuLi.Cut("℃<br/>", m);
			tianqi_day5_cool = ChuLi.Cut2("</td></tr><tr><td>", m).replace(
					"℃<br/>", "");

			// Reached only after all five days were parsed without an exception.
			Constant.RESULT_WHEATHER = 1;// 设置有结果
			// Single-argument URLDecoder.decode uses the platform default charset. For example, a
			// name that decodes to "北京" yields a header line "北京的天气", then a line with today's
			// date, weather, temperature and fourth field separated by spaces.
			if (URLDecoder.decode(cutName).equals("")) {// 如果地址为空
														// 修改为本地天气
				Constant.RESULT_HTML = "\n" + "本地" + "的天气" + "\n" + tianqi_day1_data
						+ " " + tianqi_day1_whe + " " + tianqi_day1_temp + " " + tianqi_day1_cool + "\n";

			} else {
				Constant.RESULT_HTML = "\n"
						+ URLDecoder.decode(cutName)
						+ "的天气"
						+ "\n"
						+ tianqi_day1_data
						+ " "
						+ tianqi_day1_whe + " " + tianqi_day1_temp + " " + tianqi_day1_cool + "\n";
			}
			Excute.isAnswer = true;
			Log.v("fuck", Constant.RESULT_HTML);
		} catch (Exception e) {
			// Any exception from fetching or cutting ends here. main.SUIJI receives these three
			// messages and its result becomes RESULT_HTML, and isAnswer is still set to true.
			String[] ErrorW = { "真是很抱歉，也许是网络原因，导致获取天气失败！",
					"请确定您所说的城市是否有错？我只能给您找到相关城市的天气。", "您所在的城市天气获取失败，十分抱歉。", };
			e.printStackTrace();
			Constant.RESULT_HTML = main.SUIJI(ErrorW);
			Excute.isAnswer = true;

		}

	}
}
