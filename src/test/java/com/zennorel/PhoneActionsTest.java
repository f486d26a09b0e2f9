/*
 * Drives main's command handling through doAction inside a Robolectric activity whose contacts
 * provider is the PhoneBook stub. Each outcome is checked through one of several channels: the
 * newest reply bubble in main.layout_main, the next intent the activity started, the last recorded
 * SMS, a toast, or a dialog. launch builds the provider before main so the activity reads it,
 * waits for JiaZaiZhong to reach 1, and drains the launch's own intents. say and hear both run the
 * main looper after acting, so posted UI work is done before any assertion.
 */
package com.zennorel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kj.dhk_pc;
import com.kj.sms;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import testsupport.PhoneBook;

// Phone actions (issue 8) and the text jobs of issue 3, through main.doAction with the phone book of
// stubs/data/contacts.txt (张三, 欧阳明 and 欧阳红, 李鸣).
@RunWith(RobolectricTestRunner.class)
public class PhoneActionsTest {

	/**
	 * The activity under test, rebuilt for every test by launch.
	 */
	main m;

	@Before
	public void launch() throws Exception {
		// Registered under ContactsContract.AUTHORITY before main is built, so main's contact
		// queries reach the stub phone book.
		Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
		m = Robolectric.buildActivity(main.class).setup().get();
		// Polls for at most 250 × 20 ms = 5 s until JiaZaiZhong is 1; while it is 0, calls get the
		// please-wait reply checked in callToUnknownNameOrWhileLoading. If it never reaches 1, the
		// loop just ends and the test goes on.
		for (int i = 0; i < 250 && !Integer.valueOf(1).equals(ReflectionHelpers.getField(m, "JiaZaiZhong")); i++) {
			Thread.sleep(20);
		}
		// Empties the queue of intents started during launch, so started() in a test returns what
		// that test's own command started.
		while (shadowOf(m).getNextStartedActivity() != null) {
		}
	}

	void say(String s) {
		// Runs the command, then idles the main looper so new bubbles and started intents exist
		// before the caller asserts.
		m.doAction(s);
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Speech heard while the SMS draft is open (the recogniser's result path).
	void hear(String s) {
		// The recogniser's results arrive as a list under "results_recognition"; a one-element
		// list stands for one heard phrase.
		Bundle b = new Bundle();
		b.putStringArrayList("results_recognition", new ArrayList<String>(java.util.Arrays.asList(s)));
		// listener is an inner class of main, so it is created through the activity instance.
		m.new listener().onResults(b);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Flattens a view tree to text: a TextView gives its own text, a ViewGroup gives each child's
	 * text followed by "|", anything else gives "". For example, a group holding "收件人" and "明天见"
	 * gives "收件人|明天见|".
	 */
	static String text(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText().toString();
		}
		String t = "";
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				t += text(((ViewGroup) v).getChildAt(i)) + "|";
			}
		}
		return t;
	}

	<T extends View> T last(Class<T> k) {
		// found is overwritten on every match, so the result is the last such child, i.e. the
		// newest bubble of that type; the assertion fails the test when there is none.
		T found = null;
		for (int i = 0; i < main.layout_main.getChildCount(); i++) {
			if (k.isInstance(main.layout_main.getChildAt(i))) {
				found = k.cast(main.layout_main.getChildAt(i));
			}
		}
		assertNotNull("no " + k.getSimpleName() + " bubble", found);
		return found;
	}

	String reply() {
		// The text of the newest dhk_pc bubble, read from its Constant.SKIN_TEXT_PC view.
		return ((TextView) last(dhk_pc.class).findViewById(Constant.SKIN_TEXT_PC)).getText().toString();
	}

	Intent started() {
		Intent it = shadowOf(m).getNextStartedActivity();
		assertNotNull("nothing started", it);
		return it;
	}

	/**
	 * Clicks every TextView whose text equals label exactly, so two views with the same label
	 * would both be clicked; the looper is idled after each level of the recursion.
	 */
	void click(View v, String label) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(label)) {
			v.performClick();
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				click(((ViewGroup) v).getChildAt(i), label);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Null when nothing was sent, which smsIsCancelledBySpeechOrButton relies on.
	 */
	static org.robolectric.shadows.ShadowSmsManager.TextSmsParams sent() {
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	@Test
	public void smsDraftGrowsBySpeechAndIsSentByButton() {
		say("发短信给张三说明天见");
		// (?s) lets . cross line breaks; the draft must show the name, its phone-book number and
		// the words after 说, in that order.
		assertTrue(text(last(sms.class)), text(last(sms.class)).matches("(?s).*张三.*13811112222.*明天见.*"));
		hear("晚上见。");
		click(last(sms.class), "发送");
		assertEquals("13811112222", sent().getDestinationAddress());
		// Heard speech is appended to the body with no separator: "明天见" + "晚上见。".
		assertEquals("明天见晚上见。", sent().getText());
		assertEquals("发送短信成功。收件人号码13811112222", reply());
	}

	@Test
	public void smsByNumberIsSentBySpeech() {
		say("发短信给13800000000内容你好");
		assertTrue(text(last(sms.class)).matches("(?s).*13800000000.*你好.*"));
		// Hearing 发送。 sends the draft with no button click.
		hear("发送。");
		assertEquals("13800000000", sent().getDestinationAddress());
		assertEquals("你好", sent().getText());
	}

	@Test
	public void smsIsCancelledBySpeechOrButton() {
		say("发短信");
		// With no recipient given, the draft shows the empty recipient "<>".
		assertEquals("收件人：<>", ((TextView) last(sms.class).findViewById(src.speek.com.R.id.kj_sms_text1)).getText().toString());
		hear("取消。");
		assertEquals("发短信已取消。", reply());
		say("发短信给张三说你好");
		click(last(sms.class), "取消");
		assertEquals("发短信已取消。", reply());
		// Cancelling also clears the shared Constant.sms_num.
		assertEquals("", Constant.sms_num);
		assertNull(sent());
	}

	@Test
	public void smsToUnknownOrSharedName() {
		say("发短信给王五说你好");
		assertTrue(reply().startsWith("我找不到你所说的联系人王五"));
		say("发短信给欧阳说你好");
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		// Two contacts share 欧阳, so a chooser lists both; item 1 picks 欧阳红.
		assertEquals(2, shadowOf(chooser).getItems().length);
		shadowOf(chooser).clickOnItem(1);
		assertTrue(text(last(sms.class)).matches("(?s).*欧阳红.*13755556666.*你好.*"));
	}

	@Test
	public void callsByNameNumberSoundOrDialer() {
		say("打电话给张三");
		assertEquals("tel:13811112222", started().getDataString());
		// A bare number is called directly with ACTION_CALL, not through the dialer.
		say("打电话给10086");
		Intent it = started();
		assertEquals(Intent.ACTION_CALL, it.getAction());
		assertEquals("tel:10086", it.getDataString());
		// 李明 is not in the book, yet the call reaches 李鸣's number.
		say("打电话给李明");
		assertEquals("tel:13600001111", started().getDataString());
		// With no callee given, only the dialer opens.
		say("打电话");
		assertEquals(Intent.ACTION_DIAL, started().getAction());
	}

	@Test
	public void callToUnknownNameOrWhileLoading() {
		say("打电话给王五");
		assertTrue(reply().startsWith("我找不到你所说的联系人王五"));
		// Every character of 李鸣鸣 stands in 李鸣, the last contact read, yet no contact is 李鸣鸣.
		say("打电话给李鸣鸣");
		assertTrue(reply().startsWith("我找不到你所说的联系人李鸣鸣"));
		assertNull(shadowOf(m).getNextStartedActivity());
		// With JiaZaiZhong cleared, main answers as if contacts were still loading and starts
		// nothing.
		ReflectionHelpers.setField(m, "JiaZaiZhong", 0);
		say("打电话给王五");
		assertEquals("号码正在读取中，请稍等再试...", reply());
		assertNull(shadowOf(m).getNextStartedActivity());
	}

	@Test
	public void numberLookupShowsTheContact() {
		say("查张三的电话");
		assertEquals("电话本里的姓名:张三   号码:13811112222", reply());
		say("查王五的电话");
		assertTrue(reply().startsWith("我找不到你所说的联系人"));
		say("告诉我张三的号码");
		assertEquals("电话本里的姓名:张三   号码:13811112222", reply());
	}

	@Test
	public void opensSiteOrInstalledApp() {
		say("打开百度");
		assertEquals("http://www.baidu.com", started().getDataString());
		// A launcher entry labelled 计算器 is registered for the MAIN/LAUNCHER query, so 打开计算器
		// matches it by label and starts its activity class.
		ResolveInfo ri = new ResolveInfo();
		ri.activityInfo = new ActivityInfo();
		ri.activityInfo.packageName = "org.example.calc";
		ri.activityInfo.name = "org.example.calc.Main";
		ri.nonLocalizedLabel = "计算器";
		shadowOf(m.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
		say("打开计算器");
		assertEquals("org.example.calc.Main", started().getComponent().getClassName());
		say("打开星际飞船");
		assertEquals("找不到应用：星际飞船", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(m).getNextStartedActivity());
	}

	@Test
	public void playsMatchingMediaFile() throws Exception {
		// An empty file in the Music folder of the emulated external storage; only its name has to
		// match the spoken title.
		File dir = new File(Environment.getExternalStorageDirectory(), "Music");
		dir.mkdirs();
		new File(dir, "月光曲.mp3").createNewFile();
		say("播放月光曲");
		Intent it = started();
		assertEquals(Intent.ACTION_VIEW, it.getAction());
		assertTrue(it.getData().getPath().endsWith("月光曲.mp3"));
		assertEquals("audio/mpeg", it.getType());
		say("播放海上花");
		assertEquals("找不到可以播放的：海上花", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void opensPicturePickerAndWebSearch() {
		say("打开本地图片");
		Intent it = started();
		assertEquals(Intent.ACTION_GET_CONTENT, it.getAction());
		assertEquals("image/*", it.getType());
		say("搜索机器人");
		// The search words are URL-encoded into the wd parameter.
		assertEquals("http://www.baidu.com/s?wd=%E6%9C%BA%E5%99%A8%E4%BA%BA", started().getDataString());
	}

	@Test
	public void chineseArithmeticIsAnswered() {
		say("十五加二十七");
		// Only the end of the reply is checked: 15 + 27 = 42.
		assertTrue(reply(), reply().endsWith("42"));
	}

	@Test
	public void traditionalReminderPhraseMakesAReminder() {
		Calendar c = Calendar.getInstance();
		// Minutes since midnight plus the two asked for; at 9:58 this is 598 + 2 = 600.
		int before = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE) + 2;
		say("過兩分鐘後洗澡");
		assertEquals("com.bwl.bwlmain", started().getComponent().getClassName());
		// The traditional characters are stored in simplified form.
		assertEquals("过两分钟后洗澡", Constant.BWL_NEIRONG);
		int at = Constant.BWL_HOUR * 60 + Constant.BWL_MINUTE;
		// One minute of slack covers a minute boundary crossed between reading the clock and the
		// command.
		assertTrue(at + " vs " + before, at == before || at == before + 1);
	}
}
