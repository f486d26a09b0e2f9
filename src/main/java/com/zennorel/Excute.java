/*
 * Answers one chat question by running topic checks in a fixed order: insults, jokes, bus routes,
 * pairing, TV listings, translation, weather, pictures and encyclopedia lookups. Matching checks
 * fetch a page, cut the reply out of it and write it into the shared Constant.RESULT_HTML, and
 * later checks overwrite earlier ones. isAnswer is reset at the start and set by each branch, and
 * the final question-and-answer search runs only while it is still false. The weather and picture
 * checks reassign question, so every later check sees their stripped text. guolv rewrites the
 * wording of fetched answers before they are shown.
 */
package com.zennorel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.anqx.anqx;
import com.rentenex.wt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

/**
 * 核心控制单元，按条件调度、选择各模块的执行
 * */
public class Excute extends main {
	/**
	 * Closing punctuation picked while trimming the fallback answer and appended to it; it is
	 * static, so each call must set it before use.
	 */
	private static String LastBD;
	/**
	 * Public and static so callers can read it after answer returns; the fallback search below
	 * reads it too.
	 */
	public static Boolean isAnswer = false;//是否有符合条件的回复

	public static void answer(String question, String weizhiX, String weizhiY) {
		try {
			isAnswer = false;
			// Repeat count for this question, computed before any branch rewrites question; the
			// encyclopedia and fallback switches use it to choose a prefix.
			int cfcs = ChuLi.Check_CF(question);

			// ---------------------粗口判断（引应）-------------------------
			try {
				for (int i = 1; i < Constant.CUKOU.length; i++) {
					if (question.indexOf(Constant.CUKOU[i]) != -1) {
						// rint over random()*(length-1) gives indexes 0 to length-1, with the two
						// ends half as likely; for length 5, 3.6 rounds to 4.
						String tempAS = Constant.ANSWER_CUKOU[(int) Math.rint(Math.random()
								* (Constant.ANSWER_CUKOU.length - 1))]
								+ main.SUIJI(Constant.ANSWER_CUKOU2) + "。";
						Constant.RESULT_HTML = tempAS;
						isAnswer = true;
						break;
					}
				}
			} catch (Exception exx) {
			}

			// ---------------------笑话判断-------------------------
			if (question.indexOf("笑话") != -1
					&& (question.indexOf("说") != -1 || question.indexOf("讲") != -1 || question
							.indexOf("听") != -1)) {
				String[] LEIXING = { "夫妻", "经典", "爱情", "校园", "愚人", "恶心" };
				// Same rint pick: LEIXING has 6 entries, so random()*5 lies in [0,5) and rounds to
				// 0..5.
				String lx = LEIXING[(int) Math.rint(Math.random() * (LEIXING.length - 1))];
				lx = URLEncoder.encode(lx);// 编码转换
				try {
					String UrlSourse = anqx.OutM("izzh!~~vqh(xforxlz(ef~qho~ltqkeigxz(rg?qhhor=61&znht=vqh&ei=1001&ofyg=");
					String html = NetTool.getHtml(UrlSourse + lx, "UTF-8");
					html = ChuLi.Cut("<font color=gray>", html);
					html = ChuLi.Cut2("<br/><font color=gray>", html);
					html = html.replace("<font color=gray>", "\n标题：");
					html = html.replace("</font><br/>", "\n");
					html = html.replace("<br/>", "");
					html = html.replace("<br/>#", "");
					Constant.RESULT_HTML = html;
					isAnswer = true;
				} catch (Exception ex1) {
					Constant.RESULT_HTML = "您再说多一次？我没听清楚。";
					isAnswer = true;
				}

			}

			// ---------------------公交判断-------------------------
			try {
				if (question.indexOf("到") != -1
						&& (question.indexOf("汽车") != -1 || question
								.indexOf("坐车") != -1)) {
					String gjzw = "";
					// Needs at least seven characters so that two characters before "到" and two
					// after it exist; if "到" sits at index 0 or 1, substring throws and the catch
					// below shows the format hint.
					if (question.length() >= 7) {
						// For "北京到天津怎么坐车？", "到" is at index 2, so substring(0,5) gives "北京到天津".
						String part = question.substring(
								question.indexOf("到") - 2,
								question.indexOf("到") + 3);
						String city2 = URLEncoder.encode(part);
						String gj = "http://wap.unidust.cn/api/searchout.do?appid=401&ch=1001&info="
								+ city2;

						// Fetches up to 9 times until the page holds the expected marker; if none
						// does, gjzw stays empty and an empty result is shown.
						for (int i = 0; i < 9; i++) {
							String html = NetTool.getHtml(gj, "UTF-8");
							if (html.indexOf("票价查询网") != -1) {
								gjzw = html;
								break;
							}
						}
						gjzw = ChuLi.Cut("继续[执行]寻求更优答案.", gjzw);
						gjzw = gjzw.replace("继续[执行]寻求更优答案.", "");
						Constant.RESULT_HTML = "给您找到以下汽车信息：\n" + gjzw;
						isAnswer = true;

					} else {
						Constant.RESULT_HTML = Constant.YourName
								+ "如果您要查询城市与城市的汽车详情，请按格式：\n(1)北京到天津怎么坐车？";
						isAnswer = true;
					}

				}

			} catch (Exception exxx) {
				Constant.RESULT_HTML = "主人，如果您要查询城市与城市的汽车详情，请按格式：\n(1)北京到天津怎么坐车？";
				isAnswer = true;
			}

			// ---------------------配对判断-------------------------
			if (question.indexOf("配对") != -1) {
				String PPG = "";
				// Removes every "对", so "白羊配对金牛" is sent as "白羊配金牛".
				String zz = question.replace("对", "");
				String PD = URLEncoder.encode(zz);
				String ppg = "http://wap.unidust.cn/api/searchout.do?appid=601&ch=1001&info="
						+ PD;
				for (int i = 0; i < 9; i++) {
					String html = NetTool.getHtml(ppg, "UTF-8");
					if (html.indexOf("uzoo.cn") != -1) {
						PPG = html;
						break;
					}
				}
				PPG = ChuLi.Cut("\"uzoo.cn\".", PPG);
				Constant.RESULT_HTML = PPG.replace("\"uzoo.cn\".", "");
				isAnswer = true;
			}

			// ---------------------电视节目判断-------------------------
			if (question.indexOf("节目预告") != -1
					|| question.indexOf("有什么看") != -1
					|| question.indexOf("什么节目") != -1
					|| question.indexOf("节目") != -1
					|| question.indexOf("有什么电视剧") != -1) {
				String DS = "";
				String DST = "";
				String part = "";
				String dssz = "http://wap.unidust.cn/api/searchout.do?appid=691&ch=1001&info=";
				// The checks run in this order and each later match overwrites part, so "有什么电视剧"
				// wins over the others; a bare "节目" leaves part empty. For "中央一台什么节目", part
				// becomes "中央一台".
				if (question.indexOf("节目预告") != -1) {
					part = question.substring(0, question.indexOf("节目预告"));
				}
				if (question.indexOf("有什么看") != -1) {
					part = question.substring(0, question.indexOf("有什么看"));
				}
				if (question.indexOf("什么节目") != -1) {
					part = question.substring(0, question.indexOf("什么节目"));
				}
				if (question.indexOf("有什么电视剧") != -1) {
					part = question.substring(0, question.indexOf("有什么电视剧"));
				}

				part = part.replace("的", "");
				part = part.replace("告诉我", "");
				part = part.replace("查一下", "");
				part = part.replace("今天", "");

				DST = URLEncoder.encode(part);

				for (int i = 0; i < 9; i++) {
					String html = NetTool.getHtml(dssz + DST, "UTF-8");
					if (html.indexOf("新浪娱乐") != -1) {
						DS = html;
						break;
					}
				}

				DS = ChuLi.Cut("如发现电视节目不准确,请对比不同的\"云\"数据.", DS);
				Constant.RESULT_HTML = DS.replace(
						"如发现电视节目不准确,请对比不同的\"云\"数据.", "");
				isAnswer = true;
			}

			// ---------------------翻译判断（引应）-------------------------
			if (question.indexOf("翻译") != -1) {
				try {
					String FY = null;
					// The text to translate is everything after the first "译", so "翻译苹果" sends
					// "苹果".
					int pos = question.indexOf("译");
					String neirong = question.substring(pos + 1,
							question.length());

					neirong = URLEncoder.encode(neirong);// 编码转换

					for (int i = 0; i < 9; i++) {
						String fy = "http://wap.unidust.cn/api/searchout.do?appid=41&type=wap&ch=1001&info="
								+ neirong;
						String html = NetTool.getHtml(fy, "UTF-8");
						if (html.indexOf("有道词典") != -1) {
							FY = html;
							break;
						}
					}
					// FY stays null if none of the 9 fetches held the marker; indexOf then throws
					// and the catch gives the fallback reply.
					if (FY.indexOf("1.<br/>") != -1) {
						FY = ChuLi.Cut("1.<br/>", FY);
						FY = FY.replace("1.<br/>", "");
						FY = ChuLi.Cut2("<br/>", FY);
					} else {
						FY = ChuLi.Cut("翻译结果：<br/>", FY);
						FY = FY.replace("翻译结果：<br/>", "");
						FY = ChuLi.Cut2("<br/>", FY);
					}
					Constant.RESULT_HTML = FY;
					isAnswer = true;
				} catch (Exception exxx) {
					Constant.RESULT_HTML = "这个太难了，我不会翻译呢。";
					isAnswer = true;
				}

			}

			// ---------------------天气判断/引应-------------------------
			if ((question.indexOf("天气") != -1 || question.indexOf("气温") != -1 || question
					.indexOf("温度") != -1) && question.indexOf("翻译") == -1) {
				// Defaults to today; when several words appear, the later check wins, so "后天"
				// beats "明天".
				Integer Day = 0;
				if (question.indexOf("今天") != -1) {
					Day = 0;
				}
				if (question.indexOf("今日") != -1) {
					Day = 0;
				}
				if (question.indexOf("明天") != -1) {
					Day = 1;
				}
				if (question.indexOf("后天") != -1) {
					Day = 2;
				}
				question = ChuLi.GL_C(question, Constant.CI_LIMAOYONGYU_PC);
				question = ChuLi.GL_C(question, Constant.CI_DAICI_HUM);
				question = ChuLi.GL_C(question, Constant.CI_RCDAICI_HUM);
				question = ChuLi.GL_C(question, Constant.CI_JIECI_HUM);
				question = ChuLi.GL_C(question, Constant.CI_XUNWEN_PC);
				question = ChuLi.GL_C(question, Constant.BIAODIAN);
				question = question.replace("今天", "");
				question = question.replace("明天", "");
				question = question.replace("后天", "");
				question = question.replace("预报", "");
				question = question.replace("报告", "");
				// cutName is not declared in this class; it is set here, before wt.getW runs.
				cutName = question;// 市名称
				cutName = cutName.replace("天气", "");
				cutName = cutName.replace("气温", "");
				cutName = cutName.replace("温度", "");
				Log.v("fuck", cutName);

				cutName = URLEncoder.encode(cutName);// 编码转换
				Log.v("fuck", cutName);

				try {
					wt.getW(Day);
				} catch (Exception ex) {
					// "nknow" matches both "Unknown" and "unknown" in the exception text, for
					// example an unknown-host failure.
					if (String.valueOf(ex).trim().indexOf("SocketTimeout") != -1
							|| String.valueOf(ex).trim().indexOf("nknow") != -1) {
						Constant.RESULT_HTML = "亲爱的主人，你的网络连接超时，我无法从脑袋（云端）获取信息 ";
						isAnswer = true;
					} else {
						Constant.RESULT_HTML = String.valueOf(ex);
					}

					isAnswer = true;
				}
			}

			/* ------------图片判断------ */
			if ((question.indexOf("图片") != -1 || question.indexOf("相片") != -1 || question
					.indexOf("照片") != -1)
					&& (question.indexOf("查") != -1 || question.indexOf("找") != -1
							|| question.indexOf("搜索") != -1 || question
								.indexOf("要") != -1)) {
				// Each cut keeps the text after the first trigger in what remains, so "帮我找小猫的图片"
				// keeps "小猫的图片" before the word filters run.
				if (question.indexOf("查") != -1) {
					question = question.substring(question.indexOf("查") + 1,
							question.length());
				}
				if (question.indexOf("找") != -1) {
					question = question.substring(question.indexOf("找") + 1,
							question.length());
				}
				if (question.indexOf("搜索") != -1) {
					question = question.substring(
							question.indexOf("搜索") + 2, question.length());
				}
				if (question.indexOf("要") != -1) {
					question = question.substring(question.indexOf("要") + 1,
							question.length());
				}
				question = ChuLi.GL_C(question, Constant.CI_LIMAOYONGYU_PC);
				question = ChuLi.GL_C(question, Constant.CI_DAICI_HUM);
				question = ChuLi.GL_C(question, Constant.CI_JIECI_HUM);

				question = question.replace("查", "");
				question = question.replace("找", "");
				question = question.replace("搜索", "");
				question = question.replace("要", "");
				question = question.replace("图片", "");
				question = question.replace("照片", "");
				question = question.replace("相片", "");
				cutName = question;
				cutName = URLEncoder.encode(question);// 编码转换

				try {
					String path = anqx.OutM("izzh!~~odqut(ngxrqg(egd~ltqkei?j=")
							+ cutName + anqx.OutM("&atnykgd=odquc(zgh&atnykgd=odqut(zgh");

					String html = NetTool.getHtml(path, "utf-8");

					html = ChuLi.Cut("<img border=\"0\" id=\"image0\"", html);
					html = ChuLi.Cut2("class=\"imgthumb\"/>", html);
					html = ChuLi.Cut("http", html);
					html = ChuLi.Cut2("\" width=", html).trim();
					byte[] data = NetTool.getImage(html);
					Bitmap bm = BitmapFactory.decodeByteArray(data, 0,
							data.length);
					// The bitmap goes through /sdcard/image.png and is decoded back from that
					// file, so RESULT_PIC holds the file's contents and RESULT_HTML holds the
					// image URL.
					saveBMP("image", bm);

					Bitmap bmp = BitmapFactory.decodeFile("/sdcard/image.png");
					Constant.RESULT_PIC = bmp;
					Constant.RESULT_HTML = html;
					Constant.RESULT_TITLE = "已经找到图片。";
					isAnswer = true;

				} catch (Exception ex22) {
					Constant.RESULT_HTML = String.valueOf(ex22);
					isAnswer = true;
				}

			}

			/* ------------百科判断/大定语/精----- */
			String LL = "";
			
			if ((question.indexOf("是什么") != -1 && question.indexOf("翻译") == -1)
					|| (question.indexOf("是谁") != -1 && question
							.indexOf("翻译") == -1)) {
				// Always true once the outer test passes: cutName is the text before the first
				// "是", minus the phrases in QC. "请问黑洞是什么" becomes "黑洞".
				if ((question.indexOf("是什么") != -1 || question.indexOf("是谁") != -1)) {
					int idx = question.indexOf("是");
					String QC[] = { "告诉我", "你知道", "那个", "讲给我听", "请问" };
					cutName = question.substring(0, idx);
					cutName = ChuLi.GL_C(cutName, QC);
				}
				if ((question.indexOf("谁是") != -1 || question.indexOf("什么是") != -1)) {
					int idx = question.indexOf("是");
					cutName = question.substring(idx + 1, question.length());
				}

				try {

					cutName = URLEncoder.encode(cutName);// 编码转换

					String ksld = anqx.OutM("izzh!~~mi(voaohtroq(gku~mi-ef~");// 百科URL内核
					String LangLang = NetTool.getHtml(ksld + cutName, "UTF-8");
					LangLang = ChuLi.Cut("<p><b>", LangLang);
					LangLang = ChuLi.Cut2("<table id=\"toc\" class=\"toc\">",
							LangLang);

					LangLang = ChuLi.trimTag(LangLang);

					LangLang = ChuLi.getCNString(LangLang);
					LangLang = ChuLi.Cut2("。", LangLang);
					LangLang = guolv(LangLang);

					LL = LangLang;
					// Counts 0 and 1 return the bare answer; 2 adds a CHONGFU_HUIDA_1 prefix, and
					// 3 or more add CHONGFU_HUIDA_2.
					switch (cfcs) {
					
					case 0:
						Constant.RESULT_HTML = LL;
						isAnswer = true;
						break;
					case 1:
						Constant.RESULT_HTML = LL;
						isAnswer = true;
						break;
					case 2:
						Constant.RESULT_HTML = main
								.SUIJI(Constant.CHONGFU_HUIDA_1) + LL;
						isAnswer = true;
						break;
					case 3:
						Constant.RESULT_HTML = main
								.SUIJI(Constant.CHONGFU_HUIDA_2) + LL;
						isAnswer = true;
						break;
					default:
						Constant.RESULT_HTML = main
								.SUIJI(Constant.CHONGFU_HUIDA_2) + LL;
						isAnswer = true;
						break;
					}

				} catch (Exception ex2) {
					// isAnswer stays false here, so the fallback search still runs and replaces
					// this text.
					Constant.RESULT_HTML = "我也不知道哦。";
				}
			}// 百科判断结构

			/* ------------大众-百度知道答案判断-------------------------- */
			if (!Excute.isAnswer) {

				Log.v("大众问题的A", question);

				question = URLEncoder.encode(question);// 编码转换
				String htmlbase = "http://zhidao.baidu.com/search?lm=0&rn=10&pn=0&fr=search&word=";
				String html = NetTool.getHtml(htmlbase + question, "GB2312");

				Log.v("大众问题", html);

				String part = html;
				Log.v("有知道答案1", "111");
				// Keeps only the first result block: from the first result title to its info
				// section. Missing markers make indexOf return -1, substring throws, and the outer
				// catch answers.
				part = part
						.substring(
								part.indexOf("<dl class=\"result-item\"> <dt class=\"result-title\" alog-alias=\"result-title-0\">"),
								part.length());
				part = part.substring(0, part.indexOf("<dd class=\"result-info\">"));
				part = part
						.replace(
								"<dl class=\"result-item\"> <dt class=\"result-title\" alog-alias=\"result-title-0\">",
								"");
				// The +9 skips `<a href="`, and the quote removal below strips what is left of the
				// quoting, leaving the link of the first result.
				part = part.substring(part.indexOf("<a href=") + 9,
						part.indexOf("target=\"_blank\""));
				part = part.replace("\"", "");		
				Log.v("有知道答案2", part);

				html = NetTool.getHtml(part, "UTF-8");
				Log.v("第二次内容", html);

				// Four page layouts are tried in turn; each later match cuts the already-cut text
				// again.
				if (html.indexOf("<div class=\"t-txt\">") != -1) {
					Log.d("第一种情况", "有");
					html = ChuLi.Cut("<div class=\"t-txt\">", html);
					Log.d("有情况111", html);
					html = ChuLi.Cut2("<br/>", html);
					html = html.replace("<div class=\"t-txt\">", "");
					html = html.replace("<br />", "");
					html = html.replace("<br/>", "");
					html = html.replace("<a href=", "");
					html = html.replace("target=\"_blank\">", "");
					html = html.replace("</a>", "");
					Log.d("有情况222", html);
				}
				if (html.indexOf("<pre id=\"best-answer-content\" class=\"reply-text mb10\">") != -1) {
					html = ChuLi
							.Cut("<pre id=\"best-answer-content\" class=\"reply-text mb10\">",
									html);
					html = ChuLi.Cut(">", html);
					Log.d("第一种情况", "有");
					html = ChuLi.Cut2("<div class=\"details float-r\">", html);
					html = ChuLi.Cut2("<", html);
				}
				if (html.indexOf("<div class=\"content mt10\">") != -1) {
					html = ChuLi.Cut("<div class=\"content mt10\">", html);
					html = ChuLi.Cut(">", html);
					Log.d("第二种情况", "有");
					html = ChuLi.Cut2("<div class=\"question-data\">", html);
					html = ChuLi.Cut2("<", html);
				}
				if (html.indexOf("<pre class=\"reply-text mb10\"") != -1) {
					html = ChuLi.Cut("<pre class=\"reply-text mb10\"", html);
					html = ChuLi.Cut(">", html);
					Log.d("第三种情况", "有");
					html = ChuLi.Cut2("<div class=\"details float-r\">", html);
					html = ChuLi.Cut2("<", html);
				}

				// Numbered lists and song answers keep their full text and get no closing mark;
				// other answers are cut at sentence punctuation.
				if (html.indexOf("1、") == -1 && html.indexOf("1.") == -1
						&& html.indexOf("(1)") == -1
						&& html.indexOf("这首歌是") == -1) {
					LastBD = null;
					if (html.indexOf("。") != -1) {
						html = ChuLi.Cut2("。", html);
						LastBD = "。";
					}
					// The marks are tested in this order and each match overwrites LastBD, so the
					// last mark found (plain "?" before the others) decides the closing character.
					if (html.indexOf("！") != -1) {
						html = ChuLi.Cut2("！", html);
						LastBD = "！";
					}
					if (html.indexOf("!") != -1) {
						html = ChuLi.Cut2("!", html);
						LastBD = "!";
					}
					if (html.indexOf("？") != -1) {
						html = ChuLi.Cut2("？", html);
						LastBD = "？";
					}
					if (html.indexOf("?") != -1) {
						html = ChuLi.Cut2("?", html);
						LastBD = "?";
					}
					html = ChuLi.getCNString(html);
					// No mark found in this answer: it closes with a full stop.
					if (LastBD == null) {
						LastBD = "。";
					}
				} else {
					LastBD = "";
				}

				html = guolv(html);
				// 空答案留给下面的感叹句兜底
				if (html.length() > 0
						&& (html.substring(0, 1).equals("你")
						|| html.substring(0, 1).equals("您"))) {
					html = html.replace("他", "我");
					html = html.replace("她", "我");
				}

				// Answers mentioning forum or site wording are replaced with a fixed refusal.
				if (html.indexOf("帖子") != -1 || html.indexOf("百度知道") != -1
						|| html.indexOf("提问") != -1 || html.indexOf("百度HI") != -1
						|| html.indexOf("百度消息") != -1) {
					html = "我不告诉你哩。";
				}
				if (html.trim().equals("")) {
					html = Constant.GANTAN[(int) Math.rint(Math.random() * (Constant.GANTAN.length - 1))];
				}
				// Answers over 1500 characters are replaced with a short fixed line.
				if (html.length() > 1500) {
					html = "想得我头都大了。";
				}

				// Counts 2 and 3 use the CHONGFU_HUIDA_1 prefix here; 4 or more return only a
				// CHONGFU_HUIDA_2 phrase with no fetched answer.
				switch (cfcs) {
				case 0:
					Constant.RESULT_HTML = html + LastBD;
					isAnswer = true;
					break;
				case 1:
					Constant.RESULT_HTML = html + LastBD;
					isAnswer = true;
					break;
				case 2:
					Constant.RESULT_HTML = main
							.SUIJI(Constant.CHONGFU_HUIDA_1) + html + LastBD;
					isAnswer = true;
					break;
				case 3:
					Constant.RESULT_HTML = main
							.SUIJI(Constant.CHONGFU_HUIDA_1) + html + LastBD;
					isAnswer = true;
					break;
				default:
					Constant.RESULT_HTML = main
							.SUIJI(Constant.CHONGFU_HUIDA_2);
					isAnswer = true;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// No answer found: an exclamation answers, as for an empty answer, not the last reply.
			Constant.RESULT_HTML = main.SUIJI(Constant.GANTAN);
		}
	}

	// -------------------通用关键字过滤-------------------------
	public static String guolv(String html) {

		// Order matters: "本人" becomes "俺", and the last two rules then turn every "我" and "俺" into
		// ZennorelName, including the "我" inside the friend-rewrites above. So "本人" ends as
		// ZennorelName, and the longer "我老婆"-style phrases must be replaced before the bare "我".
		html = html.replace("大家", Constant.YourName)
				.replace("本人", "俺")
				.replace("楼主", Constant.YourName)
				.replace("各位", Constant.YourName)
				.replace(" ", "  ")
				.replace("我老婆", "我所知道的一个朋友的老婆")
				.replace("我女友", "我所知道的一个朋友的女友")
				.replace("我女朋友", "我所知道的一个朋友的女朋友")
				.replace("我的老婆", "我所知道的一个朋友的老婆")
				.replace("我的女朋友", "我所知道的一个朋友的女朋友")
				.replace("我的女友", "我所知道的一个朋友的女友")
				.replace("楼上", "您")
				.replace("lz", "亲爱的" + Constant.YourName)
				.replace("LZ", "亲爱的" + Constant.YourName)
				.replace("Lz", "亲爱的" + Constant.YourName)
				.replace("楼猪", "亲爱的" + Constant.YourName)
				.replace("我", Constant.ZennorelName)
				.replace("俺", Constant.ZennorelName);

		return html;
	}

	/**
	 * Reads bytes 0 and 1 as an unsigned little-endian value: {0x34, 0x12} gives 0x1234 = 4660,
	 * and {-1, 0} gives 255, since negative bytes are lifted by 256.
	 */
	public static int bytesToInt1(byte[] intByte) {
		int fromByte = 0;
		for (int i = 0; i < 2; i++) {
			int n = (intByte[i] < 0 ? (int) intByte[i] + 256 : intByte[i]) << (8 * i);
			fromByte += n;
		}
		return fromByte;
	}

	/**
	 * Reads bytes 0 to 3 as a big-endian int: {0,0,1,2} gives 258; a top byte of 0xFF makes the
	 * sum negative, so {-1,-1,-1,-1} gives -1.
	 */
	public static int byteToInt(byte[] bytes) {
		return ((bytes[0] & 0xff) << 24) + ((bytes[1] & 0xff) << 16) + ((bytes[2] & 0xff) << 8) + (bytes[3] & 0xff);
	}

	/**
	 * Writes the bitmap as a PNG named after bitName directly under /sdcard/; answer reads it back
	 * from /sdcard/image.png.
	 */
	public static void saveBMP(String bitName, Bitmap mBitmap)
			throws IOException {
		File f;
		FileOutputStream fOut = null;
		f = new File("/sdcard/" + bitName + ".png");
		// createNewFile returns false when the file exists, and the stream below then overwrites
		// it.
		f.createNewFile();
		try {
			fOut = new FileOutputStream(f);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		// PNG is lossless, so the quality argument of 100 has no effect on the output.
		mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
		try {
			fOut.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fOut.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
