/*
 * Runs the app as a scripted console session inside one Robolectric test. run prepares the phone
 * book, GPS fix and stub servers, launches main, then feeds each input line in as speech, a tap or
 * typing, calling settle after every line. settle idles the main looper and polls print until
 * nothing new has shown for 1.5 s (at most 30 s). print writes every new bubble, started screen,
 * toast, dialog and spoken line. The fields shown, spoken and toasts remember what was already
 * written so nothing prints twice. screens holds the app's own activities that print built when
 * main started them; tap and settle read them.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.iflytek.ui.RecognizerDialog;
import com.iflytek.ui.SynthesizerDialog;
import com.kj.dhk_me;
import com.kj.dhk_pc;
import com.zennorel.main;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;
import src.speek.com.R;
import stubs.servers.StandInServers;

/**
 * The start command's host, standing for the user and the device: gives the device the phone book
 * of stubs/data/contacts.txt and a GPS position (-Dconsole.position=lat,lon), launches main, then
 * takes each line of the file that -Dconsole.input names: "说 <words>" is heard through the
 * microphone (the speak button), "点 <text>" taps what shows that text, any other line is typed
 * (write button, type, 确定). After each line has settled it writes to the file that
 * -Dconsole.output names each new bubble, what the app speaks, each toast and dialog, each screen
 * the app opens and, once settled, the texts of each open screen that changed.
 */
@RunWith(RobolectricTestRunner.class)
public class Console {
    /** Beside 天安门, inside the area of stubs/data/places.txt. */
    private static final String POSITION = "39.9075,116.3972";
    /**
     * The order in which tap tries dialog buttons and describe lists them.
     */
    private static final int[] BUTTONS = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL,
            AlertDialog.BUTTON_NEGATIVE};

    /**
     * Bubbles and dialogs already printed; identity rather than equals, so each view object counts
     * once. add returning true marks a first sighting.
     */
    private final Set<Object> shown = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * The app's own activities, oldest first.
     */
    private final List<Activity> screens = new ArrayList<>();
    /**
     * The text last printed for each screen, so settle prints a screen again only when its text
     * changed.
     */
    private final Map<Activity, String> printedScreens = new IdentityHashMap<>();
    /**
     * spoken and toasts are indices into SynthesizerDialog.spoken and the shown toasts; print
     * prints from them onward and advances them.
     */
    private int spoken;
    private int toasts;
    /**
     * The combined screen texts settle saw last; a difference means the screens are still
     * changing.
     */
    private String look = "";
    private PrintStream out;
    private main activity;

    @Test
    public void run() throws Exception {
        StandInServers.start();
        // Autoflush is on, so each line reaches the file at once even if the run fails later.
        out = new PrintStream(Files.newOutputStream(Paths.get(System.getProperty("console.output"))),
                true, "UTF-8");
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        // "lat,lon" is split at the comma and each part trimmed; a value without a comma makes
        // at[1] throw.
        String[] at = System.getProperty("console.position", POSITION).split(",");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(at[0].trim()));
        fix.setLongitude(Double.parseDouble(at[1].trim()));
        fix.setTime(System.currentTimeMillis());
        ShadowLocationManager gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        // An enabled GPS provider with a last known fix is the device position the app reads.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        activity = Robolectric.buildActivity(main.class).setup().get();
        // Settling once before the input means the launch's own output comes first.
        settle();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("console.input")),
                StandardCharsets.UTF_8)) {
            out.println("> " + line);
            if (line.startsWith("说 ")) {
                // The words are given to RecognizerDialog before the speak button is pressed, so
                // the recognition the click starts receives them.
                RecognizerDialog.hear(line.substring(2));
                activity.findViewById(R.id.button1).performClick();
            } else if (line.startsWith("点 ")) {
                tap(line.substring(2).trim());
            } else {
                activity.findViewById(R.id.button_write).performClick();
                AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                // Marked as shown so print does not report the typing dialog itself.
                shown.add(dialog);
                findEditText(dialog.getWindow().getDecorView()).setText(line);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            settle();
        }
        out.close();
    }

    /**
     * Taps what shows the text: an open dialog's list item or button first; else a view on the
     * newest screen that has not finished; else a view in the conversation.
     */
    private void tap(String text) {
        // Searched newest first, but only the first showing AlertDialog; if nothing on it matches,
        // the break moves on to the screens.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i) instanceof AlertDialog) {
                AlertDialog dialog = (AlertDialog) dialogs.get(i);
                // Items are read only from list dialogs; other dialogs are searched by their
                // buttons alone.
                CharSequence[] items = dialog.getListView() == null ? null : shadowOf(dialog).getItems();
                for (int item = 0; items != null && item < items.length; item++) {
                    if (shows(items[item], text)) {
                        shadowOf(dialog).clickOnItem(item);
                        return;
                    }
                }
                for (int which : BUTTONS) {
                    Button button = dialog.getButton(which);
                    if (button != null && shows(button.getText(), text)) {
                        button.performClick();
                        return;
                    }
                }
                break;
            }
        }
        Runnable tap = null;
        // Only the newest unfinished screen is searched; if nothing there matches, tap stays null
        // and main's content is tried next.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).isFinishing()) {
                tap = tapOn(screens.get(i).findViewById(android.R.id.content), text, null);
                break;
            }
        }
        if (tap == null) {
            tap = tapOn(activity.findViewById(android.R.id.content), text, null);
        }
        if (tap == null) {
            out.println("(没有可点的) " + text);
        } else {
            tap.run();
        }
    }

    /**
     * A tap on the last view under view that shows the text (or has it as its description) and
     * takes taps: on its nearest ancestor that takes clicks (outer, as far as view), else on its
     * list row.
     */
    private static Runnable tapOn(View view, String text, Runnable outer) {
        // An invisible or gone view hides its whole subtree from taps.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A view with a click listener becomes the target for itself and its subtree; otherwise
        // the target handed down from above stays. For example, a listener-less TextView inside a
        // clickable row taps the row.
        Runnable here = view.hasOnClickListeners() ? view::performClick : outer;
        if (view instanceof TextView && shows(((TextView) view).getText(), text)
                || shows(view.getContentDescription(), text)) {
            return here;
        }
        Runnable found = null;
        // Rows come fresh from the adapter, so rows not laid out are searched too; a match in row
        // i taps list item i via performItemClick unless a clickable view inside the row is
        // nearer.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                int position = i;
                Runnable inRow = tapOn(row, text,
                        () -> list.performItemClick(row, position, list.getItemIdAtPosition(position)));
                // Later matches replace earlier ones, so the last match in tree order wins.
                found = inRow != null ? inRow : found;
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Runnable inChild = tapOn(group.getChildAt(i), text, here);
                found = inChild != null ? inChild : found;
            }
        }
        return found;
    }

    /** Whether the shown text is the text, whole or one of its lines. */
    private static boolean shows(CharSequence shown, String text) {
        if (shown == null) {
            return false;
        }
        // Each trimmed line is compared, so a shown text "标题\n 确定 " matches "确定".
        for (String line : shown.toString().split("\n")) {
            if (line.trim().equals(text)) {
                return true;
            }
        }
        return shown.toString().trim().equals(text);
    }

    /** Runs the main looper until nothing new has shown for a while (background answers included). */
    private void settle() throws InterruptedException {
        // quietSince moves forward whenever something new appears; start bounds the whole wait.
        long quietSince = System.currentTimeMillis();
        long start = quietSince;
        // Ends after 1500 ms with no change, or after 30 s in all even if output keeps coming.
        while (System.currentTimeMillis() - quietSince < 1500
                && System.currentTimeMillis() - start < 30000) {
            shadowOf(Looper.getMainLooper()).idle();
            StringBuilder now = new StringBuilder();
            for (Activity screen : screens) {
                // A finished screen contributes an empty line, so a screen finishing also counts
                // as a change.
                now.append(screen.isFinishing() ? "" : screenText(screen)).append('\n');
            }
            // print is called first, so it runs on every pass regardless of the screen comparison.
            if (print() || !now.toString().equals(look)) {
                look = now.toString();
                quietSince = System.currentTimeMillis();
            }
            // The pause lets background threads post their answers for the next idle() to run.
            Thread.sleep(50);
        }
        // After settling, each open screen whose text differs from its last printed text is
        // printed and remembered.
        for (Activity screen : screens) {
            String text = screenText(screen);
            if (!screen.isFinishing() && !text.equals(printedScreens.get(screen))) {
                printedScreens.put(screen, text);
                out.println("(屏幕) " + screen.getClass().getName() + ": " + text);
            }
        }
    }

    private boolean print() {
        boolean any = false;
        ViewGroup list = main.layout_main;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Bubbles already in shown are skipped, so each prints once, labelled by bubble type.
            if (shown.add(child)) {
                String who = child instanceof dhk_pc ? "Zennorel" : child instanceof dhk_me ? "我"
                        : child.getClass().getSimpleName();
                out.println(who + ": " + texts(child).trim());
                any = true;
            }
        }
        // Drains every intent main started since the last call; those with a component print by
        // short class name, others by action and data.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; any = true) {
            out.println("(打开) " + (intent.getComponent() != null
                    ? intent.getComponent().getShortClassName() : intent.getAction() + " " + intent.getData()));
            if (intent.getComponent() != null) {
                // The device starts the app's own screens; the others belong to other apps.
                try {
                    // Built and set up with the same intent, so the screen sees the extras main
                    // gave it.
                    screens.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                            .asSubclass(Activity.class), intent).setup().get());
                } catch (ClassNotFoundException e) {
                    out.println(e);
                }
            }
        }
        List<Toast> shownToasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shownToasts.size(); toasts++, any = true) {
            // The toast text is read from the shadow's "text" field by reflection.
            out.println("(提示) " + ReflectionHelpers.getField(Shadow.extract(shownToasts.get(toasts)), "text"));
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && shown.add(dialog)) {
                out.println("(对话框) " + describe(dialog));
                any = true;
            }
        }
        List<String> said = SynthesizerDialog.spoken;
        for (; spoken < said.size(); spoken++) {
            out.println("(说) " + said.get(spoken));
            any = true;
        }
        return any;
    }

    /** Title: the message, else the list items, else the dialog's own text; then its buttons. */
    private static String describe(Dialog dialog) {
        // A non-alert dialog is described by all visible texts of its window.
        if (!(dialog instanceof AlertDialog)) {
            return texts(dialog.getWindow().getDecorView()).trim();
        }
        AlertDialog alert = (AlertDialog) dialog;
        ShadowAlertDialog shadow = shadowOf(alert);
        // Example: title 提示, message 确定删除?, buttons 确定 and 取消 give "提示: 确定删除? [确定] [取消]".
        StringBuilder text = new StringBuilder(shadow.getTitle() == null ? "" : shadow.getTitle())
                .append(": ");
        if (shadow.getMessage() != null && shadow.getMessage().length() > 0) {
            text.append(shadow.getMessage());
        } else if (alert.getListView() != null) {
            text.append(String.join(" / ", shadow.getItems()));
        } else if (shadow.getView() != null) {
            text.append(texts(shadow.getView()).trim());
        }
        for (int which : BUTTONS) {
            Button button = alert.getButton(which);
            // Hidden and empty buttons are left out.
            if (button != null && button.getVisibility() == View.VISIBLE && button.length() > 0) {
                text.append(" [").append(button.getText()).append(']');
            }
        }
        return text.toString();
    }

    private static String screenText(Activity screen) {
        return texts(screen.findViewById(android.R.id.content)).trim();
    }

    /** The visible texts under the view, each row of a list on a line of its own. */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Each non-empty text is followed by a space, so neighbouring texts stay apart; an
            // empty text adds nothing.
            return text.length() == 0 ? "" : text + " ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                // Each row goes on its own line, indented by two spaces, with rows taken from the
                // adapter so those not laid out are included.
                all.append("\n  ").append(texts(list.getAdapter().getView(i, null, list)).trim());
            }
            all.append('\n');
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Depth-first search returning the first EditText, or null when there is none.
     */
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
