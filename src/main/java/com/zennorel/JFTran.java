package com.zennorel;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

/**
 * Chinese script conversion through opencc4j.
 */
public class JFTran {

	// mode 0 gives simplified Chinese, any other mode traditional.
	public static String conver(String s, int mode) {
		return mode == 0 ? ZhConverterUtil.toSimple(s) : ZhConverterUtil.toTraditional(s);
	}
}
