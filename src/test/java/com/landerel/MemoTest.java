package com.landerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.bwl.bwlmain;
import com.kj.bwlxs;
import com.zennorel.Constant;
import com.zennorel.main;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import src.speek.com.R;

@RunWith(RobolectricTestRunner.class)
public class MemoTest {

    private static String day(int plus) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, plus);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static String later(int plusMinutes) {
        Calendar c = Calendar.getInstance();
        int minutes = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE) + plusMinutes;
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences file(String date) {
        return app().getSharedPreferences(date, Context.MODE_PRIVATE);
    }

    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Says the sentence; returns the bubbles it added, after starting every bwlmain it asked for. */
    private static List<View> say(main m, String sentence) {
        int before = main.layout_main.getChildCount();
        Constant.BWL_KZYC = 1;
        m.doAction(sentence);
        shadowOf(Looper.getMainLooper()).idle();
        Intent it;
        while ((it = shadowOf(app()).getNextStartedActivity()) != null) {
            if (bwlmain.class.getName().equals(it.getComponent().getClassName())) {
                assertTrue(Robolectric.buildActivity(bwlmain.class, it).setup().get().isFinishing());
            }
        }
        List<View> added = new ArrayList<>();
        for (int i = before; i < main.layout_main.getChildCount(); i++) {
            added.add(main.layout_main.getChildAt(i));
        }
        return added;
    }

    private static List<String> rows(ListView lv) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            rows.add(((TextView) row.findViewById(R.id.bwl_item_text1)).getText().toString().trim());
        }
        return rows;
    }

    private static List<String> entries(String date) {
        List<String> out = new ArrayList<>();
        for (java.util.Map.Entry<String, ?> e : file(date).getAll().entrySet()) {
            out.add(e.getKey() + "=" + e.getValue());
        }
        return out;
    }

    @Test
    public void eachReminderKindSavesAMemoThatTheMemoScreenListsAndDeletes() throws Exception {
        Constant.firstOpen = true;
        main m = Robolectric.buildActivity(main.class).setup().get();
        // Times counted from now stay on today's date, their hour past 23 unwrapped (24:01).
        String soon = later(2);
        List<String[]> cases = new ArrayList<>(Arrays.asList(new String[][] {
            // sentence, date, accepted keys (relative times: as read before or after the call)
            {soon.replaceFirst("^0", "") + "开会", day(0), soon},
            {"明天8:05交报告", day(1), "08:05"},
            {"3分钟后洗澡", day(0), later(3), later(4)},
            {"半小时后出门", day(0), later(30), later(31)},
            {"下午3点开会", day(0), "15:00"},
            {"3天后9:00体检", day(3), "09:00"},
            {"晚上6点开会", day(0), "18:00"},
        }));
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 22) {
            cases.add(new String[] {"2小时后开会", day(0), later(120), later(121)});
        } else {
            // Whole hours that pass midnight with no day named fail.
            List<View> added = say(m, "2小时后开会");
            assertTrue(texts(added.get(added.size() - 1)).startsWith("备忘失败，您所说的时间不正确吧？"));
        }
        for (String[] c : cases) {
            List<View> added = say(m, c[0]);
            assertTrue(c[0], added.stream().anyMatch(v -> texts(v).contains("备忘成功")));
            assertTrue(c[0], added.stream().anyMatch(v -> v instanceof bwlxs));
            List<String> keys = Arrays.asList(c).subList(2, c.length);
            assertTrue(c[0] + " " + file(c[1]).getAll(), keys.stream().anyMatch(k -> c[0].equals(file(c[1]).getString(k, null))));
        }

        file(day(0)).edit().putString("23:59", "买菜,做饭").commit(); // a memo text with a comma
        bwl.youcall = 0;
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<bwl> controller = Robolectric.buildActivity(bwl.class).setup();
        bwl screen = controller.get();
        ListView lv = screen.findViewById(R.id.bwl_list1);
        DatePicker picker = screen.findViewById(R.id.bwl_datePicker1);
        assertEquals(new java.util.HashSet<>(entries(day(0))), new java.util.HashSet<>(rows(lv)));
        for (int plus : new int[] {1, 2, 3}) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_YEAR, plus);
            picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            List<String> expected = plus == 2 ? Arrays.asList("暂无备忘事件！") : entries(day(plus));
            assertEquals(expected, rows(lv));
        }

        // Delete 体检 (the only memo three days on) with its row's button.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.bwl_delbutton).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (bwl.youcall != 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(file(day(3)).getAll().isEmpty());
        assertEquals(Arrays.asList("暂无备忘事件！"), rows(lv));

        // Closing the screen ends its delete thread.
        controller.destroy();
        assertEquals(Arrays.asList(), settled(before, "bwl$callThread", 0));
    }

    /** newThreads, once no more than most of them are left (or 5 s have passed). */
    private static List<Thread> settled(java.util.Set<Thread> before, String word, int most) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (newThreads(before, word).size() > most && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return newThreads(before, word);
    }

    /** Threads alive now and not before, whose class or name contains the word. */
    private static List<Thread> newThreads(java.util.Set<Thread> before, String word) {
        List<Thread> found = new ArrayList<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t) && t.isAlive() && (t.getClass().getName().contains(word) || t.getName().contains(word))) {
                found.add(t);
            }
        }
        return found;
    }

    @Test
    public void aTimeAlreadyPastTodayFails() {
        Constant.firstOpen = true;
        main m = Robolectric.buildActivity(main.class).setup().get();
        List<View> added = say(m, "0:00开会");
        assertTrue(texts(added.get(added.size() - 1)).startsWith("备忘失败！由于您所说的时间小于当前时间"));
        added = say(m, "0点开会");
        assertTrue(texts(added.get(added.size() - 1)).startsWith("备忘失败，备忘时间必须大于当前时间"));
        assertTrue(file(day(0)).getAll().isEmpty());
        assertFalse(added.stream().anyMatch(v -> v instanceof bwlxs));
    }

    @Test
    public void atTheMemosMinuteTheMonitorOpensTheAlarmAndRemovesTheMemo() throws Exception {
        // The monitor checks 15 s after it starts; keep that check in this minute.
        if (Calendar.getInstance().get(Calendar.SECOND) > 40) {
            Thread.sleep((61 - Calendar.getInstance().get(Calendar.SECOND)) * 1000L);
        }
        String key = later(0);
        String other = later(5);
        file(day(0)).edit().putString(key, "交电费").putString(other, "later,之后").commit();
        Constant.isOPEN_BWL = "1";
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        // Created, then started as bwlmain and the settings start it: one timer polls.
        ServiceController<jiankong> monitor = Robolectric.buildService(jiankong.class).create().startCommand(0, 1);
        assertEquals(1, settled(before, "Timer-", 1).size());

        Intent alarm = null;
        long end = System.currentTimeMillis() + 20000;
        while (alarm == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            alarm = shadowOf(app()).getNextStartedActivity();
        }
        assertEquals(bwlts.class.getName(), alarm.getComponent().getClassName());
        assertNull(file(day(0)).getString(key, null));
        assertEquals("later,之后", file(day(0)).getString(other, null));

        bwlts ts = Robolectric.buildActivity(bwlts.class, alarm).setup().get();
        assertEquals("交电费", ((TextView) ts.findViewById(R.id.bwlts_shijian)).getText().toString());
        ts.findViewById(R.id.bwlts_button1).performClick();
        assertTrue(ts.isFinishing());

        monitor.destroy();
        assertEquals(Arrays.asList(), settled(before, "Timer-", 0));
    }
}
