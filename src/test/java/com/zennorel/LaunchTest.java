/*
 * Checks what main shows on a first launch, which is entered with Constant.firstOpen false: three
 * assistant bubbles followed by the download panel. A second build in the same process shows a
 * single bubble, so the first launch leaves static state that changes what later launches show.
 */
package com.zennorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;
import com.kj.dhk_pc;
import com.kj.kj_download;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Searches depth-first and returns the first TextView in child order, looking inside nested
     * groups before later siblings; it returns null if there is none.
     */
    private static TextView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                return (TextView) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                TextView found = find((ViewGroup) group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void firstLaunchGreetsAndOffersTheDownload() {
        Constant.firstOpen = false;
        Robolectric.buildActivity(main.class).setup();

        ViewGroup list = main.layout_main;
        assertEquals(4, list.getChildCount());
        assertTrue(find((dhk_pc) list.getChildAt(0)).getText().toString().startsWith("官方网站"));
        assertTrue(find((dhk_pc) list.getChildAt(1)).getText().toString().startsWith("亲，我是免费版哟"));
        String greeting = find((dhk_pc) list.getChildAt(2)).getText().toString();
        // The greeting either includes Constant.YourName or is the fallback 老板您好.
        assertTrue(greeting, greeting.contains(Constant.YourName) || greeting.equals("老板您好"));
        assertTrue(list.getChildAt(3) instanceof kj_download);

        Robolectric.buildActivity(main.class).setup();
        assertEquals(1, main.layout_main.getChildCount());
    }
}
