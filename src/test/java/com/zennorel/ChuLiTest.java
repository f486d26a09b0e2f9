/*
 * Exercises ChuLi's static text helpers, plus JFTran's traditional-to-simplified conversion, by
 * calling them directly on sample sentences and comparing the strings they return. Only the repeat
 * count reads shared state, the static main.myQuestionList, so that test empties it before filling
 * it.
 */
package com.zennorel;

import static org.junit.Assert.*;

import com.other.CnToSpell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The text rules the jobs rest on (Robolectric only because main's statics need a looper).
@RunWith(RobolectricTestRunner.class)
public class ChuLiTest {

	@Test
	public void cutKeepsFromMarkerAndCut2UpToIt() {
		// Both split at the first marker only: Cut keeps the marker and everything after it, and
		// Cut2 keeps what comes before it, so the second <td> survives in Cut's result.
		assertEquals("<td>b<td>c", ChuLi.Cut("<td>", "a<td>b<td>c"));
		assertEquals("a", ChuLi.Cut2("<td>", "a<td>b<td>c"));
		// An absent marker leaves the text whole (wt.getW reads its fifth day so).
		assertEquals("abc", ChuLi.Cut("<td>", "abc"));
		assertEquals("abc", ChuLi.Cut2("<td>", "abc"));
	}

	@Test(expected = NullPointerException.class)
	public void cutOfNullThrows() {
		// A null text is not guarded, so the call fails with NullPointerException.
		ChuLi.Cut("x", null);
	}

	@Test(expected = NullPointerException.class)
	public void cut2OfNullThrows() {
		ChuLi.Cut2("x", null);
	}

	@Test
	public void glcRemovesWordsInArrayOrder() {
		assertEquals("苹果两梨", ChuLi.GL_C("一个苹果两个梨", Constant.CI_LIANGCI_HUM));
		// Words are removed in array order: "个" goes first, so "一个" no longer matches and "一"
		// remains.
		assertEquals("一苹果", ChuLi.GL_C("一个苹果", new String[] { "个", "一个" }));
		assertEquals("你好吗", ChuLi.QBD("你好，吗？"));
	}

	@Test
	public void changeSZWritesChineseNumeralsAsDigits() {
		assertEquals("过15", ChuLi.changeSZ2("过十五"));
		assertEquals("23", ChuLi.changeSZ2("二十三"));
		assertEquals("2", ChuLi.changeSZ2("两"));
		assertEquals("105", ChuLi.changeSZ2("一百零五"));
		assertEquals("打开百度", ChuLi.changeSZ2("打开百度"));
		assertEquals("半小时后", ChuLi.changeSZ2("半小时后"));
		// changeSZ2 leaves 半 untouched, while changeSZ also turns it into 30.
		assertEquals("30小时后", ChuLi.changeSZ("半小时后"));
		// Digits are only collected and joined, never added: 15 and 27 become "1527".
		assertEquals("1527", ChuLi.getNumsFromStr("15加27"));
		assertTrue(ChuLi.isNum("07") && !ChuLi.isNum("7a") && ChuLi.youNum("a7") && !ChuLi.youNum("ab"));
		assertEquals("07", ChuLi.format(7));
	}

	@Test
	public void checkCFCountsTheQuestionList() {
		// The list is a static of main and is shared across tests, so it is emptied before
		// counting.
		main.myQuestionList.clear();
		main.myQuestionList.add("你好");
		assertEquals(1, ChuLi.Check_CF("你好"));
		main.myQuestionList.add("再见");
		main.myQuestionList.add("你好");
		// Only exact matches are counted, so two stored "你好" give 2.
		assertEquals(2, ChuLi.Check_CF("你好"));
		assertEquals(0, ChuLi.Check_CF("早"));
	}

	@Test
	public void pinyinSoundsAlike() {
		assertEquals("zhangsan", CnToSpell.toPinYin("张三"));
		assertTrue(ChuLi.DB_XSX(CnToSpell.toPinYin("陈林"), CnToSpell.toPinYin("岑宁")));
		assertFalse(ChuLi.DB_XSX(CnToSpell.toPinYin("张三"), CnToSpell.toPinYin("李四")));
	}

	@Test
	public void tagsAndNonChineseAreStripped() {
		assertEquals("你好世界", ChuLi.trimTag("<p>你好<br/>世界</p>"));
		assertEquals("你好，世界。", ChuLi.getCNString("abc你好，世界。123"));
	}

	@Test
	public void traditionalBecomesSimplified() {
		assertEquals("过两分钟后洗澡", JFTran.conver("過兩分鐘後洗澡", 0));
	}
}
