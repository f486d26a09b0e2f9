/*
 * Checks the settings and help screens and main's device hooks under Robolectric. The first test
 * walks every settings row through its dialog and reads back the "MySetting" preferences file. It
 * then resets the in-memory Constant fields and launches main to show the choices return from the
 * file, and reopens setting to read its labels. The helpers open, pick and type click a row and
 * then act on ShadowAlertDialog's latest dialog, so each must follow the click that opened it.
 * Other tests cover the HDService shake listener, the one-time launcher shortcut, media-button
 * broadcasts, and the crash handler chain, whose previous default handler is restored in finally.
 */
package com.zennorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.err.MyUncaughtExceptionHandler;
import com.landerel.jiankong;
import com.service.HDService;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import src.speek.com.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Clicks the row and returns the newest AlertDialog, taken to be the one that row opened.
     */
    private static AlertDialog open(setting s, int row) {
        s.findViewById(row).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void pick(setting s, int row, int item) {
        shadowOf(open(s, row)).clickOnItem(item);
    }

    /**
     * The dialog's custom view must be an EditText; after confirming, the looper runs so the
     * stored value is in place before the next row.
     */
    private static void type(setting s, int row, String name) {
        AlertDialog d = open(s, row);
        ((EditText) shadowOf(d).getView()).setText(name);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String label(Activity s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    @Test
    public void eachSettingsRowStoresItsChoiceAndMainAppliesThemAtItsNextLaunch() {
        setting s = Robolectric.buildActivity(setting.class).setup().get();
        // Item 2 of the skin list is the apple skin, so SKIN_DHK_PC becomes its pc bubble layout.
        pick(s, R.id.setting_Relative1, 2);
        assertEquals(R.layout.kj_dh_pc_apple, Constant.SKIN_DHK_PC);
        // Item 1 turns sound off: isMusic becomes 0 and the file gets "close".
        pick(s, R.id.setting_Relative2, 1);
        assertEquals(0, Constant.isMusic.intValue());
        // The name is stored trimmed as "小明"; the blank second name leaves hername at "Zennorel".
        type(s, R.id.setting_Relative3, " 小明 ");
        type(s, R.id.setting_Relative4, "  ");
        pick(s, R.id.setting_Relative5, 1);
        pick(s, R.id.setting_Relative6, 0);
        // Both flags are set first so the power-saving row is seen clearing them and stopping
        // jiankong.
        Constant.isOPEN_BWL = "1";
        Constant.isZIDONG = "";
        pick(s, R.id.setting_Relative8, 0); // power saving on: the memo monitor stops
        assertEquals("", Constant.isOPEN_BWL);
        assertEquals("", Constant.isZIDONG);
        assertEquals(jiankong.class.getName(), shadowOf(s).getNextStoppedService().getComponent().getClassName());
        // Row 7 then sets isZIDONG to "1" again on its own.
        pick(s, R.id.setting_Relative7, 0);
        assertEquals("1", Constant.isZIDONG);

        SharedPreferences p = app().getSharedPreferences("MySetting", Context.MODE_PRIVATE);
        assertEquals("apple", p.getString("skin", null));
        assertEquals("close", p.getString("shengyin", null));
        assertEquals("小明", p.getString("myname", null));
        assertEquals("Zennorel", p.getString("hername", null));
        assertEquals("小宇   中英文（普通话）", p.getString("fyrname", null));
        assertEquals("ent=intp65,vcn=xiaoyu", p.getString("fayinren", null));
        assertEquals("1", p.getString("huangdong", null));
        assertEquals("1", p.getString("zidongliaotian", null));
        assertEquals("1", p.getString("isbwl", null));

        // Forget the choices in memory; the next launch of main takes them from the file.
        Skin.moren();
        // Each value is set opposite to the stored one, so the assertions after the launch can
        // pass only if main read the file.
        Constant.isMusic = 1;
        Constant.YourName = "";
        Constant.FYR = "";
        Constant.isOPEN_BWL = "1";
        Constant.firstOpen = false;
        main m = Robolectric.buildActivity(main.class).setup().get();
        assertEquals("小明", Constant.YourName);
        assertEquals("Zennorel", Constant.ZennorelName);
        assertEquals("ent=intp65,vcn=xiaoyu", Constant.FYR);
        assertEquals(0, Constant.isMusic.intValue());
        assertEquals("", Constant.isOPEN_BWL);
        // The apple skin's text view is in main's layout and the default skin's is not, so the
        // layout came from the stored skin.
        assertNotNull(main.layout_main.findViewById(R.id.xs_text_pc_apple));
        assertNull(main.layout_main.findViewById(R.id.xs_text_pc_moren));
        // The stored huangdong "1" makes main start HDService.
        assertTrue(shadowOf(m).getAllStartedServices().stream()
            .anyMatch(i -> HDService.class.getName().equals(i.getComponent().getClassName())));

        // A fresh settings screen labels each row from the stored choices.
        setting again = Robolectric.buildActivity(setting.class).setup().get();
        assertEquals("当前皮肤：苹果风格", label(again, R.id.setting_text_skin));
        assertEquals("声音状态：关", label(again, R.id.setting_text_shengyin));
        assertEquals("您的称呼：小明", label(again, R.id.setting_text_name));
        assertEquals("小宇   中英文（普通话）", label(again, R.id.setting_text_fyr));
        assertEquals("晃动打开Ciriis:开", label(again, R.id.setting_text_hd));
        assertEquals("自动聊天模式:开", label(again, R.id.setting_text_zdlt));
        assertEquals("省电模式（关闭备忘录监控）：开", label(again, R.id.setting_text_isbwl));

        // A skin picked while main is open shapes main's next bubbles, layout and text view alike.
        pick(again, R.id.setting_Relative1, 1);
        // Item 1 is the siri skin; setB fills the user's bubble and setA the app's, and both land
        // in the siri skin's text views.
        m.setB("你好");
        m.setA("你好呀");
        assertEquals("你好", label(m, R.id.xs_text_me_siri));
        assertEquals("你好呀", label(m, R.id.xs_text_pc_siri));
    }

    @Test
    public void eachHelpRowOpensItsUsageDialog() {
        help h = Robolectric.buildActivity(help.class).setup().get();
        String[][] rows = {{"智能聊天", "解闷"}, {"拨打电话", "打电话给"}, {"发送短信", "发短信给"},
            {"备忘提醒", "提醒我"}, {"天气查询", "天气"}, {"搜索知识", "搜索犀利哥"}, {"周边查询", "附近"},
            {"打开应用", "新浪微博"}, {"播放媒体", "播放"}, {"网址导航", "优酷网"}, {"中英翻译", "翻译"},
            {"路线规划查询", "怎么去"}, {"星座配对", "配对"}, {"讲笑话", "笑话"}, {"精确定位", "我在哪里"},
            {"语音命令", "清屏"}};
        // ids[i] pairs with rows[i]: the dialog's title and a phrase its text must contain.
        int[] ids = {R.id.help_r1, R.id.help_r2, R.id.help_r3, R.id.help_r4, R.id.help_r5, R.id.help_r6,
            R.id.help_r7, R.id.help_r8, R.id.help_r9, R.id.help_r10, R.id.help_r11, R.id.help_r12,
            R.id.help_r13, R.id.help_r14, R.id.help_r15, R.id.help_r16};
        // i in the message names the failing row; dismissing each dialog keeps the next latest
        // dialog the new one.
        for (int i = 0; i < ids.length; i++) {
            assertTrue(h.findViewById(ids[i]).performClick());
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(d.isShowing());
            assertEquals(rows[i][0], shadowOf(d).getTitle().toString());
            String text = ((TextView) shadowOf(d).getView()).getText().toString();
            assertTrue(i + text, text.contains(rows[i][1]));
            d.dismiss();
        }
    }

    @Test
    public void shakingWhileTheShakeServiceRunsOpensMain() {
        // The accelerometer is added before the service is created, so the service finds it when
        // it registers.
        SensorManager sm = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).addSensor(acc);
        ServiceController<HDService> service = Robolectric.buildService(HDService.class).create();

        // About 9.8 on z alone is a device at rest under gravity, so no screen starts.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, new float[] {0.3f, 0.2f, 9.8f}).build());
        assertNull(shadowOf(app()).getNextStartedActivity());
        // A large sideways reading counts as a shake; the new-task flag is required to start an
        // activity from a service context.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, new float[] {22f, -6f, 9.8f}).build());
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(main.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Destroying the service must leave no sensor listener registered.
        service.destroy();
        assertTrue(shadowOf(sm).getListeners().isEmpty());
    }

    @Test
    public void onlyTheFirstLaunchAsksTheLauncherForAShortcut() {
        Robolectric.buildActivity(main.class).setup();
        Intent asked = null;
        for (Intent b : shadowOf(app()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(b.getAction())) {
                // Fails on a second shortcut request from the same launch.
                assertNull(asked);
                asked = b;
            }
        }
        // If no request was sent, asked is null and this line throws.
        assertEquals("Ciriis语音助理", asked.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent target = asked.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("com.zennorel.main", target.getComponent().getClassName());
        // The icon travels as a resource name; resolving that name back must give tbnew1.
        assertEquals(R.drawable.tbnew1, app().getResources().getIdentifier(
            ((Intent.ShortcutIconResource) asked.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE)).resourceName, null, null));

        // Cleared so only the second launch's broadcasts are checked.
        shadowOf(app()).clearBroadcastIntents();
        Robolectric.buildActivity(main.class).setup();
        for (Intent b : shadowOf(app()).getBroadcastIntents()) {
            assertFalse("com.android.launcher.action.INSTALL_SHORTCUT".equals(b.getAction()));
        }
    }

    @Test
    public void aHeadsetKeyPressAddsABubble() {
        Constant.firstOpen = true;
        Robolectric.buildActivity(main.class).setup();
        // Counted after launch, so only bubbles from the key presses are measured.
        int before = main.layout_main.getChildCount();

        // Down and up for a volume key and for the headset hook: of these four broadcasts, exactly
        // one bubble must result.
        for (int key : new int[] {KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_HEADSETHOOK}) {
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                app().sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                        .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(1000, 1100, action, key, 0)));
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertEquals(before + 1, main.layout_main.getChildCount());
    }

    @Test
    public void theCrashHandlerLogsAndHandsOnToThePreviousOne() throws Exception {
        // Kept so finally can put it back for other tests.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        try {
            // A recording handler plays the previous handler that main's handler must pass
            // exceptions on to.
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.set(e));
            main m = Robolectric.buildActivity(main.class).setup().get();
            // huilurry is private, so it is reached through reflection after setAccessible.
            Method huilurry = main.class.getDeclaredMethod("huilurry");
            huilurry.setAccessible(true);
            huilurry.invoke(m);
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof MyUncaughtExceptionHandler);

            RuntimeException boom = new RuntimeException("boom");
            // An uncaught exception on a new thread goes to the default handler; join waits for it
            // before the check.
            Thread t = new Thread(() -> {
                throw boom;
            });
            t.start();
            t.join();
            // The very same exception object must arrive, so MyUncaughtExceptionHandler passed it
            // on.
            assertSame(boom, handedOn.get());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
