package com.zennorel;

/**
 * Text helpers used by main, Excute, wt, rentenex.wheather and jiankong.
 */
public class ChuLi {

	private static final String SHUZI = "零〇一二两三四五六七八九";
	private static final int[] SHUZI_ZHI = { 0, 0, 1, 2, 2, 3, 4, 5, 6, 7, 8, 9 };

	// s from the first marker on, marker included; s itself when the marker is absent.
	public static String Cut(String marker, String s) {
		int i = s.indexOf(marker);
		return i == -1 ? s : s.substring(i);
	}

	// s up to the first marker, marker left out; s itself when the marker is absent.
	public static String Cut2(String marker, String s) {
		int i = s.indexOf(marker);
		return i == -1 ? s : s.substring(0, i);
	}

	// Removes every occurrence of each word, in the array's order.
	public static String GL_C(String s, String[] words) {
		for (String w : words) {
			s = s.replace(w, "");
		}
		return s;
	}

	public static String QBD(String s) {
		return GL_C(s, Constant.BIAODIAN);
	}

	// How many times q stands in main.myQuestionList.
	public static int Check_CF(String q) {
		int n = 0;
		for (String s : main.myQuestionList) {
			if (q.equals(s)) {
				n++;
			}
		}
		return n;
	}

	public static String format(int i) {
		return String.format("%02d", i);
	}

	public static String getNumsFromStr(String s) {
		return s.replaceAll("[^0-9]", "");
	}

	public static boolean isNum(String s) {
		return s.matches("[0-9]+");
	}

	public static boolean isNumeric(String s) {
		return isNum(s);
	}

	public static boolean youNum(String s) {
		return s.matches("(?s).*[0-9].*");
	}

	// Like changeSZ2, and 半 becomes 30.
	public static String changeSZ(String s) {
		return changeSZ2(s).replace("半", "30");
	}

	// Chinese numerals written as digits, the rest kept: 过十五 -> 过15, 一百零五 -> 105.
	public static String changeSZ2(String s) {
		StringBuilder out = new StringBuilder();
		int i = 0;
		while (i < s.length()) {
			// A number starts with a digit or 十; 百, 千 and 万 alone stay text (百度, 千万).
			int j = i;
			if (SHUZI.indexOf(s.charAt(i)) != -1 || s.charAt(i) == '十') {
				while (j < s.length() && (SHUZI.indexOf(s.charAt(j)) != -1 || "十百千万".indexOf(s.charAt(j)) != -1)) {
					j++;
				}
			}
			if (j == i) {
				out.append(s.charAt(i++));
			} else {
				out.append(duShu(s.substring(i, j)));
				i = j;
			}
		}
		return out.toString();
	}

	// One run of numerals: digit by digit without units (一三八 -> 138), else its value.
	private static String duShu(String r) {
		if (!r.matches(".*[十百千万].*")) {
			StringBuilder b = new StringBuilder();
			for (char c : r.toCharArray()) {
				b.append(SHUZI_ZHI[SHUZI.indexOf(c)]);
			}
			return b.toString();
		}
		long total = 0, section = 0, num = 0;
		for (char c : r.toCharArray()) {
			int d = SHUZI.indexOf(c);
			if (d != -1) {
				num = SHUZI_ZHI[d];
			} else if (c == '万') {
				total += (section + num) * 10000;
				section = 0;
				num = 0;
			} else {
				int unit = c == '十' ? 10 : c == '百' ? 100 : 1000;
				section += (num == 0 ? 1 : num) * unit;
				num = 0;
			}
		}
		return String.valueOf(total + section + num);
	}

	// Two pinyin strings sound alike: equal once the usual confusions (zh/z, ch/c, sh/s,
	// ng/n, l/n) are folded together.
	public static boolean DB_XSX(String a, String b) {
		return mohu(a).equals(mohu(b));
	}

	private static String mohu(String s) {
		return s.toLowerCase().replace("zh", "z").replace("ch", "c").replace("sh", "s")
				.replace("ng", "n").replace('l', 'n');
	}

	public static String trimTag(String s) {
		return s.replaceAll("<[^>]*>", "");
	}

	// Only the Chinese characters and Chinese punctuation.
	public static String getCNString(String s) {
		return s.replaceAll("[^\\p{IsHan}\\u3001-\\u303f\\uff01-\\uff0f\\uff1a-\\uff20\\uff3b-\\uff40\\uff5b-\\uff65\\u2014\\u2018\\u2019\\u201c\\u201d\\u2026]", "");
	}
}
