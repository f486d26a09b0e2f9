/*
 * Tests the answers main fetches over the network: weather, coach timetables, star-sign pairing,
 * TV listings, translation, the question search, taught answers and the launch-time recogniser
 * download. servers() starts StandInServers once for the class. ask() records the child count,
 * calls doAction, and lets replyFrom() run the main looper until an assistant bubble appears at or
 * after that index, so answers built on other threads are awaited. Several tests also read the
 * Constant fields the fetchers fill.
 */
package com.zennorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.iflytek.ui.SynthesizerDialog;
import com.kj.dhk_pc;
import com.kj.wheather;
import java.io.File;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import src.speek.com.R;
import stubs.servers.StandInServers;

/** The online answers, through the stand-in servers of stubs/ (issue 5). */
@RunWith(RobolectricTestRunner.class)
public class OnlineAnswersTest {
    /**
     * The launch writes the downloaded recogniser here; the test deletes it first, so its presence
     * afterwards means a fresh download.
     */
    private static final File APK = new File("/sdcard/zennorel/googleyysb.apk");

    @BeforeClass
    public static void servers() throws Exception {
        StandInServers.start();
        // Created so that the app can make its folder under /sdcard.
        new File("/sdcard").mkdirs();
    }

    private static main launch() {
        return Robolectric.buildActivity(main.class).setup().get();
    }

    private static String text(View v) {
        // Searches depth-first and returns the first TextView's text, or null when the subtree has
        // none.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = text(((ViewGroup) v).getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Runs the main looper until a bubble of the assistant stands at or after index from. */
    private static String replyFrom(int from) throws InterruptedException {
        // Waits up to 600 rounds of 50 ms, about thirty seconds.
        for (int t = 0; t < 600; t++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = from; i < main.layout_main.getChildCount(); i++) {
                // Only dhk_pc counts, so the question's own bubble and cards such as wheather are
                // skipped.
                if (main.layout_main.getChildAt(i) instanceof dhk_pc) {
                    return text(main.layout_main.getChildAt(i));
                }
            }
            Thread.sleep(50);
        }
        fail("no answer");
        return null;
    }

    /** Types the sentence as doAction takes it and returns the assistant's answer. */
    private static String ask(main m, String sentence) throws InterruptedException {
        // Emptied so that no picture from an earlier answer remains.
        Constant.RESULT_PIC = null;
        int from = main.layout_main.getChildCount();
        m.doAction(sentence);
        return replyFrom(from);
    }

    private static String day(LocalDate d) {
        // getDayOfWeek counts Monday as 1 and Sunday as 7, hence the minus one: a Wednesday, 3,
        // picks index 2, 三.
        return d.getMonthValue() + "月" + d.getDayOfMonth() + "日 星期" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1);
    }

    @Test
    public void weatherAnswersTodayAndShowsTheFiveDayCard() throws Exception {
        main m = launch();
        SynthesizerDialog.spoken.clear();
        // The answer is wrapped in newlines: the city line, then today's forecast line.
        assertEquals("\n北京的天气\n" + day(LocalDate.now()) + " 晴 3~12℃ 北风3-4级\n", ask(m, "北京天气"));
        // RESULT_HTML holds the text that was spoken.
        assertEquals(1, Collections.frequency(SynthesizerDialog.spoken, Constant.RESULT_HTML)); // spoken once
        View last = main.layout_main.getChildAt(main.layout_main.getChildCount() - 1);
        assertTrue(last instanceof wheather);
        wheather card = (wheather) last;
        assertEquals("-1~6℃", card.day5_temp.getText().toString());
        assertEquals(day(LocalDate.now().plusDays(1)), card.day2_data.getText().toString());
        for (View icon : Arrays.asList(card.day1_image, card.day2_image, card.day3_image, card.day4_image, card.day5_image)) {
            assertNotNull(((android.widget.ImageView) icon).getDrawable());
        }
        // A successful fetch leaves RESULT_WHEATHER at 0.
        assertEquals(0, Constant.RESULT_WHEATHER.intValue());
        // A day whose weather has no icon of its own shows none; the card still stands.
        ask(m, "杭州天气");
        card = (wheather) main.layout_main.getChildAt(main.layout_main.getChildCount() - 1);
        assertNull(card.day1_image.getDrawable());
        assertNotNull(card.day2_image.getDrawable());

        // The day's words pick the day, the rest is the city; no data: one of wt's apologies, no card.
        assertTrue(ask(m, "明天上海的天气").startsWith("\n上海的天气\n"));
        // No city left: the service answers with the caller's own city's forecast, labelled local.
        assertEquals("\n本地的天气\n" + day(LocalDate.now()) + " 晴 3~12℃ 北风3-4级\n", ask(m, "今天的天气怎么样"));
        assertTrue(main.layout_main.getChildAt(main.layout_main.getChildCount() - 1) instanceof wheather);
        // Counted before the failing question, which adds only the question bubble and the
        // apology.
        int cards = main.layout_main.getChildCount();
        String sorry = ask(m, "火星天气");
        assertTrue(sorry, Arrays.asList("真是很抱歉，也许是网络原因，导致获取天气失败！",
                "请确定您所说的城市是否有错？我只能给您找到相关城市的天气。", "您所在的城市天气获取失败，十分抱歉。").contains(sorry));
        assertTrue(main.layout_main.getChildAt(main.layout_main.getChildCount() - 1) instanceof dhk_pc);
        assertEquals(cards + 2, main.layout_main.getChildCount());
    }

    @Test
    public void coachPairingTvAndTranslationAnswerFromTheirPages() throws Exception {
        main m = launch();
        assertEquals("给您找到以下汽车信息：\n\n北京→天津\n北京赵公口客运站 06:30-19:00 约30分钟一班 票价35元\n"
                + "北京四惠客运站 07:00-18:00 约1小时一班 票价40元", ask(m, "北京到天津怎么坐车"));
        assertTrue(ask(m, "狮子座配对巨蟹座").startsWith("\n狮子座与巨蟹座配对\n配对指数：72分\n"));
        String tv = ask(m, "中央一台有什么节目");
        assertTrue(tv, tv.startsWith("\n中央一台 " + day(LocalDate.now()) + "\n07:00 朝闻天下\n") && tv.contains("19:00 新闻联播"));
        assertEquals("apple", ask(m, "翻译苹果"));
        assertEquals("这个太难了，我不会翻译呢。", ask(m, "翻译火星话"));
        // Too short to name two cities: the format hint answers, not the question search.
        assertTrue(ask(m, "到天津坐车").endsWith("如果您要查询城市与城市的汽车详情，请按格式：\n(1)北京到天津怎么坐车？"));
    }

    @Test
    public void otherQuestionsTakeTheClosestStoredAnswerThenARepeatPrefix() throws Exception {
        main m = launch();
        String answer = "因为空气分子把太阳光里的蓝光散射得最多，所以天空看起来是蓝色的。";
        assertEquals(answer, ask(m, "天空为啥那么蓝"));
        String again = ask(m, "天空为啥那么蓝");
        assertTrue(again, again.endsWith(answer)
                && Arrays.asList(Constant.CHONGFU_HUIDA_1).contains(again.substring(0, again.length() - answer.length())));

        // 点 without a number is no reminder; a lone 你 is asked online.
        assertFalse(ask(m, "有点累").startsWith("备忘失败"));
        assertTrue(Arrays.asList(Constant.GANTAN).contains(ask(m, "你")));

        // The joke's address stays hidden, so its failure reply answers; swearing is answered offline.
        assertEquals("您再说多一次？我没听清楚。", ask(m, "讲个笑话"));
        String swear = ask(m, "你是猪");
        assertTrue(swear, swear.endsWith("。") && Arrays.stream(Constant.ANSWER_CUKOU).anyMatch(swear::startsWith));
    }

    @Test
    public void taughtQuestionIsAnsweredByTheChatServer() throws Exception {
        main m = launch();
        // Opens the teach panel; its fields are found through the activity because the panel sits
        // among the activity's views.
        m.findViewById(R.id.button_teach).performClick();
        ((EditText) m.findViewById(R.id.kj_teach_question)).setText("你最喜欢什么颜色？");
        ((EditText) m.findViewById(R.id.kj_teach_answer)).setText("我最喜欢天蓝色");
        // The panel's index: the confirmation is the first assistant bubble from there on.
        int panel = main.layout_main.getChildCount() - 1;
        m.findViewById(R.id.teach_commit).performClick();
        assertEquals("我学会了！\n问：你最喜欢什么颜色\n答：我最喜欢天蓝色", replyFrom(panel));

        // sendQuestion returns true when the server knows a taught answer and shows that answer as
        // the newest view; an untaught question gives false.
        assertTrue(m.sendQuestion("你最喜欢什么颜色"));
        assertEquals("我最喜欢天蓝色", text(main.layout_main.getChildAt(main.layout_main.getChildCount() - 1)));
        assertEquals(Boolean.FALSE, m.sendQuestion("从没教过的问题"));
    }

    @Test
    public void searchPageWeatherFillsTitleAndPicture() throws Exception {
        // wheather.get reads the city from main.cutName, URL-encoded; called with 1 it fills
        // RESULT_TITLE with tomorrow's forecast and RESULT_PIC with a picture.
        main.cutName = URLEncoder.encode("北京", "UTF-8");
        Constant.RESULT_PIC = null;
        com.rentenex.wheather.get(1);
        assertEquals("\n明天 " + day(LocalDate.now().plusDays(1)) + "\n温度为2~10\n天气:多云\n北风2级", Constant.RESULT_TITLE);
        assertNotNull(Constant.RESULT_PIC);

        main.cutName = URLEncoder.encode("火星", "UTF-8");
        // An unknown city, asked with 0, leaves the failure text in RESULT_HTML.
        com.rentenex.wheather.get(0);
        assertEquals("获取天气失败！", Constant.RESULT_HTML);
    }

    @Test
    public void launchFetchesTheRecogniserAndTheDownloadButtonShowsItsNotice() throws Exception {
        APK.delete();
        main m = launch();
        // The download runs in the background, so this polls up to 200 rounds of 50 ms, about ten
        // seconds.
        for (int t = 0; t < 200 && !APK.exists(); t++) {
            Thread.sleep(50);
        }
        assertTrue(APK.length() > 0);

        m.findViewById(R.id.kj_download_btn).performClick();
        // The download button opens an AlertDialog whose message offers the free upgrade.
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(notice).getMessage().toString().contains("免费升级为高级版"));
    }
}
