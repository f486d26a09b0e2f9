// By the project's rule this decodes nothing: OutM returns its argument unchanged, so the
// callers' hidden addresses (joke, picture search, encyclopedia) stay hidden and those branches
// end in their own failure replies.
package com.anqx;

public class anqx {

	public static String OutM(String s) {
		return s;
	}
}
