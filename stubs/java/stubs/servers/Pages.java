// Stand-in for the web hosts the answer code reads: each page in the format its parser reads, built from the request and the tables in stubs/data.
package stubs.servers;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * wap.unidust.cn: the five-day weather (appid APP_ID_PLACEHOLDER), coach routes (401), star-sign
 * pairing (601), TV listings (691) and the dictionary (41). zhidao.baidu.com: the question search,
 * linking its closest stored question to an answer page on the same host. www.baidu.com: the search
 * page's three-day weather box, whose icons come from open.baidu.com. cdn2.down.apk.gfan.com: a small
 * apk. A request with no data gets a page without the content its parser looks for.
 */
public final class Pages {
	static final class Reply {
		final String type;
		final byte[] body;

		Reply(String type, byte[] body) {
			this.type = type;
			this.body = body;
		}
	}

	private static final File DATA = new File(System.getProperty("basedir", "."), "stubs/data");
	private static final String[] WEEK = { "一", "二", "三", "四", "五", "六", "日" };

	static Reply get(String host, String path, Map<String, String> q) throws IOException {
		switch (host) {
		case "wap.unidust.cn":
			return text(unidust(q.getOrDefault("appid", ""), q.getOrDefault("info", "").trim()), "UTF-8");
		case "zhidao.baidu.com":
			return path.startsWith("/question/") ? text(answer(path), "UTF-8")
					: text(search(host, q.getOrDefault("word", "")), "GB2312");
		case "www.baidu.com":
			return text(weatherBox(q.getOrDefault("wd", "").replace("天气", "").trim()), "GB2312");
		case "open.baidu.com":
			return new Reply("image/png", Files.readAllBytes(new File(DATA, "icon.png").toPath()));
		case "cdn2.down.apk.gfan.com":
			return new Reply("application/vnd.android.package-archive",
					Files.readAllBytes(new File(DATA, "googleyysb.apk").toPath()));
		default:
			return null;
		}
	}

	private static Reply text(String page, String charset) throws IOException {
		return new Reply("text/html; charset=" + charset, page.getBytes(charset));
	}

	private static String html(String title, String body) {
		return "<html><head><title>" + title + "</title></head><body>" + body;
	}

	private static String none() {
		return html("查询", "<p>没有找到相关的结果。</p></body></html>");
	}

	private static String unidust(String appid, String info) throws IOException {
		switch (appid) {
		case "APP_ID_PLACEHOLDER":
			return forecast(info);
		case "401":
			int to = info.indexOf("到");
			for (String[] r : table("coach.txt")) {
				if (to > 0 && r[0].equals(info.substring(0, to)) && r[1].equals(info.substring(to + 1))) {
					// The reader shows everything after the marker, so the page ends with the text.
					return html("汽车时刻 - 票价查询网", "继续[执行]寻求更优答案.\n" + r[0] + "→" + r[1] + "\n"
							+ r[2].replace(";", "\n"));
				}
			}
			return none();
		case "601":
			for (String[] r : table("pairing.txt")) {
				int a = info.indexOf(r[0]);
				int b = info.lastIndexOf(r[1]);
				if (a >= 0 && b >= 0 && a != b) {
					return html("星座配对", "数据来自\"uzoo.cn\".\n" + r[0] + "与" + r[1] + "配对\n" + r[2].replace(";", "\n"));
				}
			}
			return none();
		case "691":
			for (String[] r : table("tv.txt")) {
				if (!info.isEmpty() && info.contains(r[0])) {
					return html("电视节目预告 - 新浪娱乐", "如发现电视节目不准确,请对比不同的\"云\"数据.\n" + r[0] + " "
							+ date(LocalDate.now()) + "\n" + r[1].replace(";", "\n"));
				}
			}
			return none();
		case "41":
			String[] w = row("dict.txt", info);
			if (w == null) {
				return none();
			}
			StringBuilder sb = new StringBuilder(w[0] + "<br/>");
			String[] m = w[1].split(";");
			for (int i = 0; i < m.length; i++) {
				sb.append(i + 1).append(".<br/>").append(m[i]).append("<br/>");
			}
			return html(w[0] + " - 有道词典", sb + "</body></html>");
		default:
			return none();
		}
	}

	// Rows of <tr><td>date</td><td>weather<br/>temperature℃<br/>wind</td></tr>, today first.
	private static String forecast(String city) throws IOException {
		// An empty city asks for the caller's own: this machine's, the table's first row.
		String[] r = city.isEmpty() ? table("weather.txt").get(0) : row("weather.txt", city);
		if (r == null) {
			return none();
		}
		city = r[0];
		StringBuilder t = new StringBuilder("<table border=1>");
		LocalDate d = LocalDate.now();
		for (int i = 1; i <= 5; i++, d = d.plusDays(1)) {
			String[] w = r[i].split(",");
			t.append("<tr><td>").append(date(d)).append(i == 2 ? "（明天）" : i == 3 ? "（后天）" : "")
					.append("</td><td>").append(w[0]).append("<br/>").append(w[1]).append("℃<br/>")
					.append(w[2]).append("</td></tr>");
		}
		return html(city + "天气预报 - 啦工具箱", "<p>" + city + "未来五天天气</p>" + t + "</table></body></html>");
	}

	// Today, tomorrow and the day after, each with its icon from open.baidu.com.
	private static String weatherBox(String city) throws IOException {
		String[] r = row("weather.txt", city);
		if (r == null) {
			return html(city + "_百度搜索", "<p>抱歉，没有找到与“" + city + "”相关的天气。</p></body></html>");
		}
		StringBuilder b = new StringBuilder("<div class=\"al\"><table><tr>");
		LocalDate d = LocalDate.now();
		for (int i = 0; i < 3; i++, d = d.plusDays(1)) {
			String[] w = r[i + 1].split(",");
			String img = "<div><a target=\"_blank\" href=\"#\"><img class=\"al_il\" src=\"http://open.baidu.com/weather/icon.png?w="
					+ URLEncoder.encode(w[0], StandardCharsets.UTF_8) + "&def=local\" data-err=\"http://neverfill\" /></a></div>";
			String day = new String[] { "今天", "明天", "后天" }[i] + " " + date(d);
			if (i == 0) {
				b.append("<td><strong>").append(day).append("</strong><br>").append(img)
						.append("<strong class=\"altemp_special\">").append(w[1]).append("℃</strong><br><strong>")
						.append(w[0]).append("</strong><br><span>").append(w[2]).append("</span></td>");
			} else {
				b.append("<td>").append(day).append("<br>").append(img).append(w[1]).append("℃<br>").append(w[0])
						.append("<br><span>").append(w[2]).append("</span></td>");
			}
		}
		b.append("</tr></table></div> <div class=\"al_wlink\"><a href=\"#\">更多天气</a></div>");
		return html(city + "天气_百度搜索", b + "</body></html>");
	}

	private static String search(String host, String word) throws IOException {
		List<String[]> qa = table("qa.txt");
		int best = -1;
		double score = 0;
		for (int i = 0; i < qa.size(); i++) {
			double s = likeness(word, qa.get(i)[0]);
			if (s > score) {
				score = s;
				best = i;
			}
		}
		if (best < 0) {
			return html(word + "_搜索结果", "<p>没有找到相关问题。</p></body></html>");
		}
		return html(word + "_搜索结果", "<dl class=\"result-item\"> <dt class=\"result-title\" alog-alias=\"result-title-0\">"
				+ "<a href=\"http://" + host + "/question/" + (best + 1) + ".html\" target=\"_blank\">" + qa.get(best)[0]
				+ "</a></dt><dd class=\"result-info\">1个回答</dd></dl></body></html>");
	}

	private static String answer(String path) throws IOException {
		List<String[]> qa = table("qa.txt");
		String n = path.replaceAll("\\D", "");
		int i = n.isEmpty() ? -1 : Integer.parseInt(n) - 1;
		if (i < 0 || i >= qa.size()) {
			return none();
		}
		return html(qa.get(i)[0], "<h2>" + qa.get(i)[0] + "</h2><pre id=\"best-answer-content\" class=\"reply-text mb10\">"
				+ qa.get(i)[1] + "</pre><div class=\"details float-r\">最佳答案</div></body></html>");
	}

	// Dice likeness of the two texts' characters and character pairs.
	private static double likeness(String a, String b) {
		Set<String> x = grams(a);
		Set<String> y = grams(b);
		int common = 0;
		for (String g : x) {
			if (y.contains(g)) {
				common++;
			}
		}
		return x.isEmpty() || y.isEmpty() ? 0 : 2.0 * common / (x.size() + y.size());
	}

	private static Set<String> grams(String s) {
		Set<String> g = new HashSet<>();
		for (int i = 0; i < s.length(); i++) {
			g.add(s.substring(i, i + 1));
			if (i + 2 <= s.length()) {
				g.add(s.substring(i, i + 2));
			}
		}
		return g;
	}

	private static String date(LocalDate d) {
		return d.getMonthValue() + "月" + d.getDayOfMonth() + "日 星期" + WEEK[d.getDayOfWeek().getValue() - 1];
	}

	private static String[] row(String file, String key) throws IOException {
		for (String[] r : table(file)) {
			if (r[0].equals(key)) {
				return r;
			}
		}
		return null;
	}

	/** The rows of a data table of stubs/data: '|'-separated fields, '#' lines are comments. */
	public static List<String[]> table(String file) throws IOException {
		List<String[]> rows = new ArrayList<>();
		for (String line : Files.readAllLines(new File(DATA, file).toPath(), StandardCharsets.UTF_8)) {
			if (!line.isEmpty() && !line.startsWith("#")) {
				rows.add(line.split("\\|"));
			}
		}
		return rows;
	}
}
