package com.other;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of Chinese text through pinyin4j.
 */
public class CnToSpell {

	// The pinyin of a name, lower case, without tones (first reading of each character);
	// other characters are kept.
	public static String toPinYin(String s) {
		HanyuPinyinOutputFormat f = new HanyuPinyinOutputFormat();
		f.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		f.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		f.setVCharType(HanyuPinyinVCharType.WITH_V);
		StringBuilder b = new StringBuilder();
		for (char c : s.toCharArray()) {
			String[] py = null;
			try {
				py = PinyinHelper.toHanyuPinyinStringArray(c, f);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
			}
			b.append(py != null && py.length > 0 ? py[0] : String.valueOf(c).toLowerCase());
		}
		return b.toString();
	}
}
