package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.iflytek.ui.SynthesizerDialog;
import com.kj.dhk_me;
import com.kj.dhk_pc;
import com.zennorel.main;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import src.speek.com.R;
import stubs.servers.StandInServers;

/**
 * The start command's host: launches main under Robolectric, enters each line of the file that
 * -Dconsole.input names as a user does (write button, type, 确定), and writes the text of each new
 * bubble, of each screen the app opens and of what the app speaks to the file that -Dconsole.output
 * names.
 */
@RunWith(RobolectricTestRunner.class)
public class Console {
    private final Set<View> shown = Collections.newSetFromMap(new IdentityHashMap<>());
    private int spoken;
    private PrintStream out;
    private main activity;

    @Test
    public void run() throws Exception {
        StandInServers.start();
        out = new PrintStream(Files.newOutputStream(Paths.get(System.getProperty("console.output"))),
                true, "UTF-8");
        activity = Robolectric.buildActivity(main.class).setup().get();
        settle();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("console.input")),
                StandardCharsets.UTF_8)) {
            out.println("> " + line);
            activity.findViewById(R.id.button_write).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            findEditText(dialog.getWindow().getDecorView()).setText(line);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            settle();
        }
        out.close();
    }

    /** Runs the main looper until nothing new has shown for a while (background answers included). */
    private void settle() throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        long start = quietSince;
        while (System.currentTimeMillis() - quietSince < 1500
                && System.currentTimeMillis() - start < 30000) {
            shadowOf(Looper.getMainLooper()).idle();
            if (print()) {
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
    }

    private boolean print() {
        boolean any = false;
        ViewGroup list = main.layout_main;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (shown.add(child)) {
                String who = child instanceof dhk_pc ? "Zennorel" : child instanceof dhk_me ? "我"
                        : child.getClass().getSimpleName();
                out.println(who + ": " + texts(child).trim());
                any = true;
            }
        }
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; any = true) {
            out.println("(打开) " + (intent.getComponent() != null
                    ? intent.getComponent().getShortClassName() : intent.getAction() + " " + intent.getData()));
            if (intent.getComponent() != null) {
                // The device starts the app's own screens; the others belong to other apps.
                try {
                    Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                            .asSubclass(Activity.class), intent).setup();
                } catch (ClassNotFoundException e) {
                    out.println(e);
                }
            }
        }
        List<String> said = SynthesizerDialog.spoken;
        for (; spoken < said.size(); spoken++) {
            out.println("(说) " + said.get(spoken));
            any = true;
        }
        return any;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : text + " ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
