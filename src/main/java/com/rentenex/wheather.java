/*
 * Fetches a Baidu search result page for main.cutName, decoded as gb2312, and pulls a weather
 * forecast out of it for today (0), tomorrow (1) or the day after (2) by cutting the HTML around
 * fixed marker strings with ChuLi.Cut and Cut2. Each branch extracts a date line, a temperature,
 * the conditions and an icon URL. It downloads the icon, saves it with Excute.saveBMP and reloads
 * it from /sdcard/image.png, then fills Constant's RESULT fields and sets Excute.isAnswer to true.
 * Any exception sets a failure message instead and still sets isAnswer, while any other value of
 * shijian leaves every result field and isAnswer untouched.
 */
package com.rentenex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.zennorel.ChuLi;
import com.zennorel.Constant;
import com.zennorel.Excute;
import com.zennorel.NetTool;
import com.zennorel.main;

public class wheather {
// 天气  状态  Cut("今天")  Cut2("明天")  自己定的
    // The comparisons below unbox shijian, so a null argument throws inside the try and ends in
    // the failure branch.
    public static void get(Integer shijian) {
        try {
            String html = NetTool.getHtml("http://www.baidu.com/s?wd=" + main.cutName
                            + "&rsv_bp=0&rsv_spt=3&inputT=2102",
                    "gb2312");
            // The page is first narrowed to the block between 今天 and 明天, so later markers match
            // only today's part. Each field is then cut from a fresh copy of that block (tian =
            // html), not from the previous field.
            if (shijian == 0) {
                html = ChuLi.Cut("今天", html);
                html = ChuLi.Cut2("明天", html);
                String tian = html;
                Log.v("fuck", tian);
                tian = ChuLi.Cut("今天", tian);
                tian = ChuLi.Cut2("</strong>", tian);
                String xingqi = tian;
                Log.v("fuck", xingqi);
                tian = html;
                tian = ChuLi.Cut("<strong class=\"altemp_special\">", tian);
                tian = ChuLi.Cut2("</strong><br><strong>", tian).replace(
                        "<strong class=\"altemp_special\">", "");
                String wendu = tian;
                Log.v("fuck", wendu);
                tian = html;
                tian = ChuLi.Cut("</strong><br><strong>", tian);
                tian = ChuLi.Cut2("</span></td>", tian).replace(
                        "</strong><br><strong>", "").replace("</strong><br><span>", "\n");
                String tianqi = tian;
                Log.v("fuck", tianqi);
                tian = html;
                tian = ChuLi.Cut("<img class=\"al_il\"", tian);
                tian = ChuLi.Cut2("//neverfill\" />", tian);
                tian = ChuLi.Cut("http://open.baidu", tian);
                tian = ChuLi.Cut2("&def=local", tian);
                String p = tian;
                Log.v("fuck", p);
                byte[] bytes = NetTool.getImage(p);
                Bitmap bmp = BitmapFactory
                        .decodeByteArray(bytes, 0, bytes.length);
                // The bitmap is written by saveBMP and read back from /sdcard/image.png, so
                // RESULT_PIC is the reloaded file. This relies on saveBMP("image") writing to that
                // exact path.
                Excute.saveBMP("image", bmp);
                bmp = BitmapFactory.decodeFile("/sdcard/image.png");
                Constant.RESULT_PIC = bmp;
                Constant.RESULT_TITLE = "\n" + xingqi + "\n温度为" + wendu
                        + "\n天气:" + tianqi;
                // Emptying RESULT_HTML keeps an earlier failure message from showing next to a
                // successful result.
                Constant.RESULT_HTML = "";
                // This is set only after every RESULT field, so the results are already filled in
                // when the flag turns true.
                Excute.isAnswer = true;
            }
            // Tomorrow's block runs from 明天 to 后天. Its markers differ from today's: the date ends
            // at "<br><div><a target" and the temperature ends at "℃<br>". Because of this, each
            // branch keeps its own list of markers.
            if (shijian == 1) {
                html = ChuLi.Cut("明天", html);
                html = ChuLi.Cut2("后天", html);
                String tian = html;
                tian = ChuLi.Cut("明天", tian);
                tian = ChuLi.Cut2("<br><div><a target", tian);
                String xingqi = tian;
                tian = html;
                tian = ChuLi.Cut("neverfill\" /></a></div>", tian);
                tian = ChuLi.Cut2("℃<br>", tian).replace(
                        "neverfill\" /></a></div>", "");
                String wendu = tian;
                tian = html;
                tian = ChuLi.Cut("℃<br>", tian);
                tian = ChuLi.Cut2("</span></td>", tian).replace("℃<br>", "")
                        .replace("<br><span>", "\n");
                String tianqi = tian;
                tian = html;
                tian = ChuLi.Cut("<img class=\"al_il\"", tian);
                tian = ChuLi.Cut2("://neverfill", tian);
                tian = ChuLi.Cut("http://open.baidu", tian);
                tian = ChuLi.Cut2("&def=local", tian);
                String p = tian;
                byte[] bytes = NetTool.getImage(p);
                Bitmap bmp = BitmapFactory
                        .decodeByteArray(bytes, 0, bytes.length);
                Excute.saveBMP("image", bmp);
                bmp = BitmapFactory.decodeFile("/sdcard/image.png");
                Constant.RESULT_PIC = bmp;
                Constant.RESULT_TITLE = "\n" + xingqi + "\n温度为" + wendu
                        + "\n天气:" + tianqi;
                Constant.RESULT_HTML = "";
                Excute.isAnswer = true;
            }
            // The day after tomorrow is cut from 后天 up to the al_wlink div, which is the last of
            // the three blocks on the page.
            if (shijian == 2) {
                html = ChuLi.Cut("后天", html);
                html = ChuLi.Cut2("</div> <div class=\"al_wlink\">", html);
                String tian = html;
                tian = ChuLi.Cut("后天", tian);
                tian = ChuLi.Cut2("<br><div>", tian);
                String xingqi = tian;
                tian = html;
                tian = ChuLi.Cut("//neverfill\" /></a></div>", tian);
                tian = ChuLi.Cut2("<br>", tian).replace(
                        "//neverfill\" /></a></div>", "");
                String wendu = tian;
                tian = html;
                tian = ChuLi.Cut("℃<br>", tian);
                tian = ChuLi.Cut2("</span></td>", tian).replace("℃<br>", "")
                        .replace("<br><span>", "\n");
                String tianqi = tian;
                tian = html;
                tian = ChuLi.Cut("<img class=\"al_il\"", tian);
                tian = ChuLi.Cut2("://neverfill", tian);
                tian = ChuLi.Cut("http://open.baidu", tian);
                tian = ChuLi.Cut2("&def=local", tian);
                String p = tian;
                byte[] bytes = NetTool.getImage(p);
                Bitmap bmp = BitmapFactory
                        .decodeByteArray(bytes, 0, bytes.length);
                Excute.saveBMP("image", bmp);
                bmp = BitmapFactory.decodeFile("/sdcard/image.png");
                Constant.RESULT_PIC = bmp;
                Constant.RESULT_TITLE = "\n" + xingqi + "\n温度为" + wendu
                        + "\n天气:" + tianqi;
                Constant.RESULT_HTML = "";
                Excute.isAnswer = true;
            }
        } catch (Exception e) {
            // Only RESULT_HTML carries the failure. RESULT_TITLE and RESULT_PIC keep whatever an
            // earlier call left in them.
            Constant.RESULT_HTML = "获取天气失败！";
            Excute.isAnswer = true;
        }
    }
}
