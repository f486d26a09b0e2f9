/*
 * Drives main through Robolectric as a user would: a setting is stored, the activity is built,
 * buttons or dialogs are pressed, and the conversation is read back from the bubbles in
 * main.layout_main. Heard speech comes from utterances queued with RecognizerDialog.hear or fired
 * through ShadowSpeechRecognizer, and what was said aloud is read from SynthesizerDialog.spoken.
 * Because main, Constant and SynthesizerDialog keep static state, reset() restores it before each
 * test. Every press is followed by idling the main looper, so replies posted to it are in place
 * before the asserts run.
 */
package com.zennorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.iflytek.ui.RecognizerDialog;
import com.iflytek.ui.SynthesizerDialog;
import com.kj.dhk_me;
import com.kj.dhk_pc;
import com.kj.kj_teach;
import com.landerel.bwl;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;
import src.speek.com.R;

@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    /**
     * Shown when recognition yields nothing; it is compared with the whole bubbles() entry, "pc:"
     * prefix included.
     */
    private static final String NOT_HEARD = "pc:抱歉，我没听清楚你说话。";
    /**
     * The reply to clearing the screen; after a clear it is the first bubble left.
     */
    private static final String CLEARED = "pc:亲爱的主人，我已经把屏幕打扫了一遍，满意吗？";
    private main activity;

    @Before
    public void reset() {
        Constant.firstOpen = true; // no greeting: the launch has its own test
        // Every test starts on engine "K"; the Google test switches to "G" through the engine
        // dialog.
        main.nowSBYQ = "K";
        // spoken is static and keeps growing across tests, so each test starts with it empty.
        SynthesizerDialog.spoken.clear();
    }

    /** Launches main with one setting stored (key null: none). */
    private void launch(String key, String value) {
        if (key != null) {
            // Written before the activity is built so that onCreate reads it; commit writes
            // synchronously.
            RuntimeEnvironment.getApplication().getSharedPreferences(Constant.PREFS_NAME, 0).edit()
                    .putString(key, value).commit();
        }
        activity = Robolectric.buildActivity(main.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The conversation: "me:…" / "pc:…" per bubble (read through the skin's text ids), else the view's class. */
    private static List<String> bubbles() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < main.layout_main.getChildCount(); i++) {
            View v = main.layout_main.getChildAt(i);
            if (v instanceof dhk_me) {
                out.add("me:" + ((TextView) v.findViewById(Constant.SKIN_TEXT_ME)).getText());
            } else if (v instanceof dhk_pc) {
                out.add("pc:" + ((TextView) v.findViewById(Constant.SKIN_TEXT_PC)).getText());
            } else {
                // Other views, such as the teach panel, are listed by class name so that tests can
                // find them in the list.
                out.add(v.getClass().getSimpleName());
            }
        }
        return out;
    }

    private static String last(int back) {
        List<String> b = bubbles();
        // back counts from the end: last(0) is the newest view and last(1) the one before it.
        return b.get(b.size() - 1 - back);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Write button, type, 确定. */
    private void write(String text) {
        activity.findViewById(R.id.button_write).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void microphoneHearsOneUtterancePerPressAndTheReplyIsSpoken() {
        launch(null, null);
        // Each press of button1 takes the next queued utterance, in queue order.
        RecognizerDialog.hear("你好");
        RecognizerDialog.hear("现在几点");
        click(R.id.button1);
        assertEquals("me:你好", last(1));
        // substring(3) drops "pc:", leaving the text that should also have been spoken.
        String reply = last(0).substring(3);
        assertFalse(reply.isEmpty());
        assertEquals(Arrays.asList(reply), SynthesizerDialog.spoken); // auto-chat off: no listening again

        click(R.id.button1);
        assertEquals("me:现在几点", last(1));
        assertTrue(last(0), last(0).matches("pc:现在时间是\\d+点\\d+分"));
        assertEquals(last(0).substring(3), SynthesizerDialog.spoken.get(1));

        // The queue is empty now; the NOT_HEARD reply is shown but not spoken, so the count stays
        // 2.
        click(R.id.button1); // nothing to hear
        assertEquals(NOT_HEARD, last(0));
        assertEquals(2, SynthesizerDialog.spoken.size());
    }

    @Test
    public void googleRecogniserChosenAtTheTopHearsAndAnswers() {
        launch(null, null);
        ResolveInfo recogniser = new ResolveInfo();
        recogniser.activityInfo = new ActivityInfo();
        recogniser.activityInfo.packageName = "speech.recogniser";
        recogniser.activityInfo.name = "speech.recogniser.Listen";
        // Registering an activity for ACTION_RECOGNIZE_SPEECH makes a recogniser resolvable, so
        // the engine dialog offers it as item 0, and clicking that item selects "G".
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recogniser);
        click(R.id.main_changesb);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("G", main.nowSBYQ);

        click(R.id.button1);
        // The press created a SpeechRecognizer, and its results are fired by hand through the
        // shadow.
        ShadowSpeechRecognizer recognizer = Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
                new ArrayList<>(Arrays.asList("今天几号")));
        recognizer.triggerOnResults(results);
        idle();
        Calendar now = Calendar.getInstance();
        String today = "今天是：" + now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月"
                + now.get(Calendar.DAY_OF_MONTH) + "日";
        assertEquals(Arrays.asList("me:今天几号", "pc:" + today), bubbles().subList(bubbles().size() - 2, bubbles().size()));
        // The spoken form is the bubble text without its full-width colon.
        assertEquals(Arrays.asList(today.replace("：", "")), SynthesizerDialog.spoken);

        click(R.id.button1);
        recognizer = Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // A no-match error ends in the same reply as hearing nothing.
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        idle();
        assertEquals(NOT_HEARD, last(0));
    }

    @Test
    public void autoChatListensAgainAfterEachSpokenReply() {
        launch("zidongliaotian", "1"); // the key setting.changeZIDONG stores
        // The launch reads the stored "1" into Constant.isZIDONG.
        assertEquals("1", Constant.isZIDONG);
        RecognizerDialog.hear("你好");
        RecognizerDialog.hear("三加五");
        click(R.id.button1);
        List<String> b = bubbles();
        // With auto-chat on, each spoken reply starts a new listen, so one press takes both
        // utterances. The list then ends with me 你好, pc, me 三加五, pc, NOT_HEARD, which puts 你好 five
        // from the end.
        assertEquals("me:你好", b.get(b.size() - 5));
        assertEquals("me:三加五", b.get(b.size() - 3));
        // The reply to 三加五 ends in the sum, 8.
        assertTrue(last(1), last(1).startsWith("pc:") && last(1).endsWith("8"));
        assertEquals(NOT_HEARD, last(0)); // listened a third time, heard nothing, stopped
        // Only the two real replies were spoken; NOT_HEARD was not.
        assertEquals(2, SynthesizerDialog.spoken.size());
    }

    @Test
    public void writeDialogAndLocalAnswers() {
        launch(null, null);
        write("   ");
        // Blank input gets a prompt bubble, and nothing is spoken.
        assertEquals("pc:主人你怎么不吭声了？", last(0));
        assertTrue(SynthesizerDialog.spoken.isEmpty());

        write("现在几点");
        assertEquals("me:现在几点", last(1));
        assertTrue(last(0), last(0).matches("pc:现在时间是\\d+点\\d+分"));
        write("三加五");
        assertEquals("me:三加五", last(1));
        assertTrue(last(0), last(0).startsWith("pc:") && last(0).endsWith("8"));
        write("清屏");
        assertEquals(CLEARED, bubbles().get(0)); // all before it gone
        // Nothing was spoken for the blank input, so the time, the sum and the clear reply are
        // spoken entries 0, 1 and 2.
        assertEquals(CLEARED.substring(3), SynthesizerDialog.spoken.get(2));
    }

    @Test
    public void teachButtonOpensThePanelWhoseFieldsFeedTheTeachRule() {
        launch(null, null);
        click(R.id.button_teach);
        // The panel is appended after its prompt bubble.
        assertEquals("kj_teach", last(0));
        assertEquals("pc:请输入问题与回答。", last(1));
        kj_teach panel = (kj_teach) main.layout_main.getChildAt(main.layout_main.getChildCount() - 1);

        RecognizerDialog.hear("你叫什么名字？"); // spoken while the panel is open: the question
        click(R.id.button1);
        // While the panel is open, heard speech fills the question field instead of being
        // answered, and its question mark is dropped.
        assertEquals("你叫什么名字", ((EditText) panel.findViewById(R.id.kj_teach_question)).getText().toString());
        // Edits to the fields are mirrored into Constant.TEACH_QUESTION and TEACH_ANSWER.
        assertEquals("你叫什么名字", Constant.TEACH_QUESTION);

        panel.findViewById(R.id.teach_commit).performClick(); // no answer yet
        assertEquals("回答或问题不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) panel.findViewById(R.id.kj_teach_answer)).setText("我叫小燕");
        assertEquals("我叫小燕", Constant.TEACH_ANSWER);

        panel.findViewById(R.id.teach_cancel).performClick();
        // Cancel takes the panel out of the conversation.
        assertFalse(bubbles().contains("kj_teach"));
    }

    @Test
    public void eachSkinShowsItsOwnBubbles() {
        // Each row holds the stored skin value, the me and pc text ids that skin uses, and the
        // NOW_SKIN label expected; the first row stores an empty value and expects the default
        // skin.
        Object[][] skins = {
                {"", R.id.xs_text_me_moren, R.id.xs_text_pc_moren, "当前皮肤：默认皮肤"},
                {"SIRI", R.id.xs_text_me_siri, R.id.xs_text_pc_siri, "当前皮肤：SIRI风格"},
                {"apple", R.id.xs_text_me_apple, R.id.xs_text_pc_apple, "当前皮肤：苹果风格"}};
        for (Object[] skin : skins) {
            // Each skin gets a fresh activity, and the asserts read the newest one's list through
            // the static main.layout_main.
            launch("skin", (String) skin[0]);
            assertEquals(skin[3], Constant.NOW_SKIN);
            write("你好");
            int n = main.layout_main.getChildCount();
            // The me bubble is second to last and the pc bubble last; each skin's text is found
            // only under that skin's own id.
            TextView me = main.layout_main.getChildAt(n - 2).findViewById((Integer) skin[1]);
            TextView pc = main.layout_main.getChildAt(n - 1).findViewById((Integer) skin[2]);
            assertEquals("你好", me.getText().toString());
            // The pc bubble shows exactly the last spoken text.
            assertEquals(SynthesizerDialog.spoken.get(SynthesizerDialog.spoken.size() - 1), pc.getText().toString());
        }
    }

    @Test
    public void optionsMenu() {
        launch(null, null);
        RoboMenu menu = new RoboMenu(activity);
        // RoboMenu collects the items that onCreateOptionsMenu adds.
        activity.onCreateOptionsMenu(menu);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        assertEquals(Arrays.asList("教教我", "设置", "清屏", "备忘录", "功能说明", "退出"), titles);

        // Ids follow the title order starting from 2: 2 teach, 3 settings, 4 clear, 5 bwl, 6 help,
        // 7 exit.
        activity.onOptionsItemSelected(menu.findItem(2));
        assertEquals("kj_teach", last(0));
        activity.onOptionsItemSelected(menu.findItem(4));
        assertEquals(Arrays.asList(CLEARED), bubbles());
        int[] ids = {3, 5, 6};
        Class<?>[] opened = {setting.class, bwl.class, help.class};
        for (int i = 0; i < ids.length; i++) {
            activity.onOptionsItemSelected(menu.findItem(ids[i]));
            // Each opening item starts its activity, and the next started intent names that class.
            assertEquals(opened[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        activity.onOptionsItemSelected(menu.findItem(7));
        assertTrue(activity.isFinishing());
        assertFalse(Constant.firstOpen);
    }

    @Test
    public void backKeyAsksToMinimiseOrExit() {
        launch(null, null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出还是最小化？", shadowOf(dialog).getMessage().toString());
        // The negative button minimises: it starts a HOME intent and leaves the activity running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The positive button exits: the activity finishes, firstOpen turns false and the
        // conversation list is emptied.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertFalse(Constant.firstOpen);
        assertEquals(0, main.layout_main.getChildCount());
    }
}
