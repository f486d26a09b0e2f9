package com.zennorel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import com.bwl.bwlmain;
import com.rentenex.OpenAppAction;
import com.rentenex.PlayAction;
import com.kj.bwlxs;
import com.landerel.bwl;
import com.zhoubian.PoiSearchActivity;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import src.speek.com.R;

public class main extends Activity implements View.OnClickListener {

    public static String aa;

    public static AttributeSet attrs;

    public static String cutName;

    public static LinearLayout layout_main;

    /**
     * Handler() binds to the looper of the thread that first loads this class.
     */
    public static Handler cwjHandler0 = new Handler();

    // Posted on cwjHandler0 once a command has been handled.
    public static Runnable mUpdateResults1 = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Every converted sentence is appended before any handler runs.
     */
    public static ArrayList<String> myQuestionList = new ArrayList<String>();

    /**
     * 0 makes the call path reply "still loading" instead of "not found".
     */
    private Integer JiaZaiZhong=0;

    public Integer speakState=0; // 0不动作  1启动短信收件人的确认动作

    /**
     * The XS, LXR and HM lists are parallel: the display text, name and number for one candidate
     * share an index.
     */
    private ArrayList<String> maybeLXRXS1=new ArrayList<String>();
    private ArrayList<String> maybeLXR1=new ArrayList<String>();
    private ArrayList<String> maybeLXRHM1=new ArrayList<String>();

    private ArrayList<String> maybeLXRXS2=new ArrayList<String>();
    private ArrayList<String> maybeLXR2=new ArrayList<String>();
    private ArrayList<String> maybeLXRHM2=new ArrayList<String>();

    /**
     * These hold the single match used when getNum returns 3.
     */
    private String onlyOneNum="";
    private String onlyOneName="";

    public String saveContent[][];

    /**
     * Reset to false for each sentence; set to true by any handler that answered.
     */
    public Boolean isDo;

    /**
     * Routes one recognized sentence. The handlers below are independent if-blocks tested in
     * order, so one sentence can trigger several replies. Only the route-planning branches return
     * early. Every handler that answers sets isDo, and NetworkOperation at the end runs only when
     * none of them did.
     */
    public void doAction(String input) {
        // All matching below uses the converted sentence, not the raw input.
        String sentence=JFTran.conver(input, 0);
        aa = sentence;
        isDo=false;
        setB(sentence);
        myQuestionList.add(sentence);
        int cfcs=0;
        cfcs=ChuLi.Check_CF(sentence);

        // Not exclusive: after this reply, later handlers are still tested.
        if(sentence.indexOf("智能360")!=-1){
            String[] HD={"必然是我最好了！","那个是流氓软件。","那个是一个垃圾！","我鄙视低能的东西。"};
            String k=SUIJI(HD);
            setA(k);
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }

        if (sentence.equals("设置")) {
            Intent intent = new Intent(main.this, setting.class);
            startActivity(intent);
        }
        if (sentence.equals("帮助")) {
            Intent helpjiemian=new Intent(main.this,help.class);
            startActivity(helpjiemian);
        }

        if(sentence.equals("清屏")){
            clearA();
            setA("亲爱的主人，我已经把屏幕打扫了一遍，满意吗？");
            speakText("亲爱的主人，我已经把屏幕打扫了一遍，满意吗？");
        }


        if (sentence.indexOf("去")!=-1 || sentence.indexOf("的路")!=-1 || sentence.indexOf("走")!=-1 || sentence.indexOf("到")!=-1 ||sentence.indexOf("点样")!=-1) {

            // Each entry is removed with a plain replace, in array order. Longer phrases such as
            // 怎么走 come before their pieces (怎么) so they are removed whole. Single characters like
            // 的, 我 and 去 are stripped from the place name too.
            String[] LUXIAN_GL = { "这个","附近","旁边","周围","的路", "路线","那个","告诉我" ,"我想知道","帮我找一下","这个地方","帮我找下","可不可以","知不知道","坐公交车","帮我找","怎么走","开车去","坐公交","查一查","查一下","路线图","路线","能不能","找一找","请问","如何","怎么样","我想","的","坐车","搭车","步行","走路","走去","应该","驾车","怎么","你","您","俺","知道","吗","查查","查下","找找","找下","地方","麻烦","拜托","能","可以","该","我","了","去"};
            String mdd="";
            if(sentence.indexOf("去")!=-1 && (sentence.indexOf("怎么样")!=-1||sentence.indexOf("怎么")!=-1||sentence.indexOf("点样去")!=-1)){
                setA("请选择交通方式!");
                speakText("请选择交通方式!");
                // 去 sits within the last two characters, so the destination is the text before 怎.
                // Example: "天河城怎么去" has length 6 and 去 at index 5, so 6-5=1 and mdd is "天河城".
                // Otherwise the destination is taken from after 去, and the filter list strips
                // trailing words like 怎么走.
                if( sentence.length()-sentence.indexOf("去")<=2 ){
                    mdd=sentence.substring(0, sentence.indexOf("怎"));
                }
                else{
                    mdd=sentence.substring(sentence.indexOf("去")+1, sentence.length());
                }
                for(int i=0;i<LUXIAN_GL.length;i++){
                    mdd=mdd.replace(LUXIAN_GL[i], "");
                }
                lxgh(mdd);
                isDo = true;
                cwjHandler0.post(mUpdateResults1);
                return;
            }
            else if(sentence.indexOf("告诉")!=-1&&sentence.indexOf("的路")!=-1){
                setA("请选择交通方式!");
                speakText("请选择交通方式!");
                mdd=sentence.substring(sentence.indexOf("诉")+1, sentence.indexOf("的"));
                for(int i=0;i<LUXIAN_GL.length;i++){
                    mdd=mdd.replace(LUXIAN_GL[i], "");
                }
                lxgh(mdd);
                isDo = true;
                cwjHandler0.post(mUpdateResults1);
                return;
            }
            else if(sentence.indexOf("的路线")!=-1){
                setA("请选择交通方式!");
                speakText("请选择交通方式!");
                mdd=sentence.substring(0, sentence.indexOf("的"));
                for(int i=0;i<LUXIAN_GL.length;i++){
                    mdd=mdd.replace(LUXIAN_GL[i], "");
                }
                lxgh(mdd);
                isDo = true;
                cwjHandler0.post(mUpdateResults1);
                return;
            }
            else if(sentence.indexOf("怎么走")!=-1){
                setA("请选择交通方式!");
                speakText("请选择交通方式!");
                mdd=sentence.substring(0, sentence.indexOf("怎"));
                for(int i=0;i<LUXIAN_GL.length;i++){
                    mdd=mdd.replace(LUXIAN_GL[i], "");
                }
                lxgh(mdd);
                isDo = true;
                cwjHandler0.post(mUpdateResults1);
                return;
            }
            else if(sentence.indexOf("如何")!=-1&&sentence.indexOf("到")!=-1){
                setA("请选择交通方式!");
                speakText("请选择交通方式!");
                mdd=sentence.substring(sentence.indexOf("到")+1, sentence.length());
                for(int i=0;i<LUXIAN_GL.length;i++){
                    mdd=mdd.replace(LUXIAN_GL[i], "");
                }
                lxgh(mdd);
                isDo = true;
                cwjHandler0.post(mUpdateResults1);
                return;
            }
            else if(sentence.indexOf("点样")!=-1&&sentence.indexOf("到")!=-1){
                setA("请选择交通方式!");
                speakText("请选择交通方式!");
                mdd=sentence.substring(sentence.indexOf("到")+1, sentence.length());
                for(int i=0;i<LUXIAN_GL.length;i++){
                    mdd=mdd.replace(LUXIAN_GL[i], "");
                }
                lxgh(mdd);
                isDo = true;
                cwjHandler0.post(mUpdateResults1);
                return;
            }
            else if(sentence.indexOf("点样去")!=-1){
                setA("请选择交通方式!");
                speakText("请选择交通方式!");
                mdd=sentence.substring(sentence.indexOf("去")+1, sentence.length());
                for(int i=0;i<LUXIAN_GL.length;i++){
                    mdd=mdd.replace(LUXIAN_GL[i], "");
                }
                lxgh(mdd);
                isDo = true;
                cwjHandler0.post(mUpdateResults1);
                return;
            }


        }


        if (sentence.indexOf("我在哪")!=-1||sentence.trim().indexOf("这是哪里")!=-1||sentence.trim().indexOf("这里是哪里")!=-1||sentence.indexOf("边到")!=-1) {
            Intent intent = new Intent(main.this, MyLocation.class);
            startActivity(intent);
            getWEIZHI();
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }



        if (sentence.indexOf("备忘录") != -1) {
            Intent e = new Intent(main.this, bwl.class);
            startActivity(e);
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }

        try {
            // Reminder parsing is skipped for sentences about weather, dates, clock time or
            // translation, so those reach their own handlers.
            if (sentence.indexOf("天气") == -1&&sentence.indexOf("几号") == -1&&sentence.indexOf("几点") == -1&&sentence.indexOf("翻译") == -1) {
                String sumData = "";
                String neirong_a = sentence;
                Boolean isToday = true;
                Calendar data_now = Calendar.getInstance();
                // time_now_count is reused below to hold the current hour, not the day of year.
                int time_now_count = data_now.get(Calendar.DAY_OF_YEAR);// 现在的天是今年第几天？

                SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd");

                // The reminder date defaults to today in yyyy-MM-dd format and is overwritten only
                // when a day offset is found.
                Constant.BWL_RIQI=String.valueOf(dates.format(data_now.getTime()));

                if(sentence.indexOf("天后")!=-1){
                    sumData = sentence.substring(0, sentence.indexOf("天后"));
                    // From here on, sentence holds only the text from 天后 onward, so the time
                    // parsing below and every later handler in this method see the shortened text.
                    // neirong_a still holds the full sentence and is stored as the reminder body.
                    sentence = sentence.substring(sentence.indexOf("天后"),sentence.length());
                    sumData=ChuLi.getNumsFromStr(ChuLi.changeSZ2(sumData));
                }

                if (!sumData.equals("")) {
                    // Calendar is lenient by default, so a day-of-year past the end of the year
                    // rolls into the next year. Example: day 360 plus 10 is 370, which becomes day
                    // 5 of the next year in a 365-day year.
                    int day = data_now.get(Calendar.DAY_OF_YEAR) + Integer.parseInt(sumData);
                    data_now.set(Calendar.DAY_OF_YEAR, day);
                    Constant.BWL_RIQI=String.valueOf(dates.format(data_now.getTime()));
                    isToday = false;
                }

                // 明天 and 后天 each add to data_now on top of any 天后 offset already applied, and
                // BWL_RIQI is reformatted after every step.
                if (sentence.indexOf("明天") != -1) {
                    int day = data_now.get(Calendar.DAY_OF_YEAR) + 1;
                    data_now.set(Calendar.DAY_OF_YEAR, day);
                    Constant.BWL_RIQI=String.valueOf(dates.format(data_now.getTime()));
                    isToday = false;
                }

                if (sentence.indexOf("后天") != -1) {
                    int day = data_now.get(Calendar.DAY_OF_YEAR) + 2;
                    data_now.set(Calendar.DAY_OF_YEAR, day);
                    Constant.BWL_RIQI=String.valueOf(dates.format(data_now.getTime()));
                    isToday = false;
                }

                Log.v("fuck","第一种情况");
                if (sentence.indexOf(":") != -1) {
                    String dian;
                    String fen;
                    // A colon at index 0 or 1 means only one hour digit can precede it, so that
                    // digit is zero-padded: "8:30" gives dian "08" and fen "30". At least two
                    // characters must follow the colon, or substring throws.
                    if (sentence.indexOf(":") <= 1) {
                        dian = "0"+sentence.substring(sentence.indexOf(":") - 1,
                                sentence.indexOf(":"));
                        fen = sentence.substring(sentence.indexOf(":") + 1,sentence.indexOf(":") + 3);
                    } else {
                        dian = sentence.substring(sentence.indexOf(":") - 2,
                                sentence.indexOf(":"));
                        fen = sentence.substring(sentence.indexOf(":") + 1,sentence.indexOf(":") + 3);
                        // With two characters before the colon, the first may be a non-digit, as
                        // in "天8:05". In that case only the digit next to the colon is kept and
                        // padded, giving "08". The same rule applies to the first minute
                        // character.
                        String dian_p = sentence.substring(sentence.indexOf(":") - 2 , sentence.indexOf(":") - 1);
                        String fen_p = sentence.substring(sentence.indexOf(":") + 1, sentence.indexOf(":") + 2);
                        if(!ChuLi.isNumeric(dian_p)){
                            dian = "0"+dian.substring(1,2);
                        }
                        if(!ChuLi.isNumeric(fen_p)){
                            fen = "0"+fen.substring(1,2);
                        }
                    }

                    Log.v("f1",String.valueOf(Integer.parseInt(String.valueOf(dian))));
                    Log.v("f2",fen);

                    Calendar time_now = Calendar.getInstance();
                    time_now_count = time_now.get(Calendar.HOUR_OF_DAY);
                    int time_now_count2 = time_now.get(Calendar.MINUTE);
                    // A time counts as later today if its hour is after the current hour, or if
                    // the hour is the same and the minute is after the current minute. An earlier
                    // time is accepted only when a later day was named (isToday false).
                    if ((Integer.parseInt(String.valueOf(dian)) == Integer
                            .parseInt(String.valueOf(time_now_count)) && Integer
                            .parseInt(String.valueOf(fen)) > Integer
                            .parseInt(String.valueOf(time_now_count2)))
                            || Integer.parseInt(String.valueOf(dian)) > Integer
                            .parseInt(String.valueOf(time_now_count))) {
                        Constant.BWL_HOUR = Integer.parseInt(dian);
                        Constant.BWL_MINUTE = Integer.parseInt(fen);
                        Constant.BWL_NEIRONG = neirong_a;
                        Constant.BWL_KZYC = 0;
                        Intent e = new Intent(main.this, bwlmain.class);
                        startActivity(e);
                        bwlxs bwl_xs = new bwlxs(main.this, attrs);
                        bwl_xs.setRQ(Constant.BWL_RIQI);
                        bwl_xs.setTIME(ChuLi.format(Constant.BWL_HOUR) + ":"
                                + ChuLi.format(Constant.BWL_MINUTE));
                        bwl_xs.setSJ(Constant.BWL_NEIRONG);
                        layout_main.addView(bwl_xs);

                        setA("备忘成功！\n日期:" + Constant.BWL_RIQI + "\n时间:" + dian
                                        + ":" + fen + "\n事件:" + sentence);
                        speakText("备忘成功！\n日期:" + Constant.BWL_RIQI + "\n时间:" + dian
                                + ":" + fen + "\n事件:" + sentence);
                        isDo = true;
                        cwjHandler0.post(mUpdateResults1);
                    } else {
                        if (isToday == false) {
                            Constant.BWL_HOUR = Integer.parseInt(dian);
                            Constant.BWL_MINUTE = Integer.parseInt(fen);
                            Constant.BWL_NEIRONG = neirong_a;
                            Constant.BWL_KZYC = 0;
                            Intent e = new Intent(main.this, bwlmain.class);
                            startActivity(e);
                            startActivity(e);
                            bwlxs bwl_xs = new bwlxs(main.this, attrs);
                            bwl_xs.setRQ(Constant.BWL_RIQI);
                            bwl_xs.setTIME(ChuLi.format(Constant.BWL_HOUR) + ":"
                                    + ChuLi.format(Constant.BWL_MINUTE));
                            bwl_xs.setSJ(Constant.BWL_NEIRONG);
                            layout_main.addView(bwl_xs);
                            setA("备忘成功！\n日期:" + Constant.BWL_RIQI + "\n时间:" + dian + ":"
                                    + fen + "\n事件:" + sentence);
                            speakText("备忘成功！\n日期:" + Constant.BWL_RIQI + "\n时间:" + dian + ":"
                                    + fen + "\n事件:" + sentence);
                            isDo = true;
                            cwjHandler0.post(mUpdateResults1);
                        } else {
                            setA("备忘失败！由于您所说的时间小于当前时间，因此没能备忘成功。");
                            speakText("备忘失败！由于您所说的时间小于当前时间，因此没能备忘成功。");
                            isDo = true;
                            cwjHandler0.post(mUpdateResults1);
                        }
                    }
                }

                if ((sentence.indexOf("分钟") != -1&&(sentence.indexOf("后") != -1||sentence.indexOf("过") != -1))||(sentence.indexOf("小时") != -1 && sentence.indexOf("半") != -1&&(sentence.indexOf("后") != -1||sentence.indexOf("过") != -1))) {
                    Integer l = Integer.valueOf(0);
                    Integer m = Integer.valueOf(0);
                    String pp = "";
                    String kk = "";
                    // "半小时后" contains no 分, so the number is read from the text before 小.
                    if (sentence.indexOf("分") != -1) {
                        kk = sentence.substring(0, sentence.indexOf("分"));
                    } else {
                        kk = sentence.substring(0, sentence.indexOf("小"));
                    }
                    kk = ChuLi.changeSZ(kk);
                    for (int ee = 0; ee < kk.length(); ee++) {
                        if (ChuLi.isNum(kk.substring(ee, ee + 1))) {
                            pp = pp + kk.substring(ee, ee + 1);
                        }
                    }
                    Integer k = Integer.parseInt(pp.trim());
                    // Minutes are split into hours and minutes, then added to the current time
                    // with one carry. Example: 90 gives l=1 and m=30. At 14:50 that is 15:80,
                    // which becomes 16:20.
                    if (k >= 60) {
                        l = k / 60;
                        m = k % 60;
                    } else {
                        m = k;
                    }

                    Calendar time_now = Calendar.getInstance();
                    time_now_count = time_now.get(Calendar.HOUR_OF_DAY);
                    int time_now_count2 = time_now.get(Calendar.MINUTE);

                    time_now_count = time_now_count + l;
                    time_now_count2 = time_now_count2 + m;
                    if (time_now_count2 >= 60) {
                        time_now_count2 = time_now_count2 - 60;
                        time_now_count += 1;
                    }
                    // The 12-hour shift applies only to hours still below 12 after the offset was
                    // added.
                    if ((sentence.indexOf("下午") != -1||sentence.indexOf("晚上") != -1||sentence.indexOf("傍晚") != -1)&&time_now_count <12) {
                        time_now_count += 12;
                    }
                    Constant.BWL_HOUR = time_now_count;
                    Constant.BWL_MINUTE = time_now_count2;
                    Constant.BWL_NEIRONG = neirong_a;
                    Constant.BWL_KZYC = 0;
                    Intent e = new Intent(main.this, bwlmain.class);
                    startActivity(e);
                    startActivity(e);
                    bwlxs bwl_xs = new bwlxs(main.this, attrs);
                    bwl_xs.setRQ(Constant.BWL_RIQI);
                    bwl_xs.setTIME(ChuLi.format(Constant.BWL_HOUR) + ":"
                            + ChuLi.format(Constant.BWL_MINUTE));
                    bwl_xs.setSJ(Constant.BWL_NEIRONG);
                    layout_main.addView(bwl_xs);
                    setA("备忘成功！\n日期:" + Constant.BWL_RIQI + "\n时间:"
                            + ChuLi.format(time_now_count) + ":"
                            + ChuLi.format(time_now_count2) + "\n事件:"
                            + sentence);
                    speakText("备忘成功！\n日期:" + Constant.BWL_RIQI + "\n时间:"
                            + ChuLi.format(time_now_count) + ":"
                            + ChuLi.format(time_now_count2) + "\n事件:"
                            + sentence);
                    isDo = true;
                    cwjHandler0.post(mUpdateResults1);
                }

                if (sentence.indexOf("小时") != -1&& sentence.indexOf("半") == -1 && (sentence.indexOf("过") != -1||sentence.indexOf("后") != -1)) {
                    Integer m = Integer.valueOf(0);
                    String pp = "";
                    String kk = "";
                    kk = sentence.substring(0, sentence.indexOf("小"));
                    kk = ChuLi.changeSZ2(kk);
                    for (int ee = 0; ee < kk.length(); ee++) {
                        if (ChuLi.isNum(kk.substring(ee, ee + 1))) {
                            pp = pp + kk.substring(ee, ee + 1);
                        }
                    }
                    Integer k = Integer.parseInt(pp.trim());

                    Calendar time_now = Calendar.getInstance();
                    time_now_count = time_now.get(Calendar.HOUR_OF_DAY);
                    int time_now_count2 = time_now.get(Calendar.MINUTE);

                    time_now_count = time_now_count + k;
                    // A sum past midnight is accepted only when another day was named, and the
                    // stored hour is the raw sum. Example: 20 plus 5 gives 25.
                    if (time_now_count >= 24) {
                        if (isToday == false) {
                            Constant.BWL_HOUR = time_now_count;
                            Constant.BWL_MINUTE = time_now_count2;
                            Constant.BWL_NEIRONG = neirong_a;
                            Constant.BWL_KZYC = 0;
                            Intent e = new Intent(main.this, bwlmain.class);
                            startActivity(e);
                            startActivity(e);
                            bwlxs bwl_xs = new bwlxs(main.this, attrs);
                            bwl_xs.setRQ(Constant.BWL_RIQI);
                            bwl_xs.setTIME(ChuLi.format(Constant.BWL_HOUR)
                                    + ":" + ChuLi.format(Constant.BWL_MINUTE));
                            bwl_xs.setSJ(Constant.BWL_NEIRONG);
                            layout_main.addView(bwl_xs);
                            setA("备忘成功！\n日期："
                                            + Constant.BWL_RIQI
                                            + "\n时间:"
                                            + ChuLi.format(time_now_count)
                                            + ":"
                                            + ChuLi.format(time_now_count2)
                                            + "\n事件:" + sentence);
                            speakText("备忘成功！\n日期："
                                            + Constant.BWL_RIQI
                                            + "\n时间:"
                                            + ChuLi.format(time_now_count)
                                            + ":"
                                            + ChuLi.format(time_now_count2)
                                            + "\n事件:" + sentence);
                            isDo = true;
                            cwjHandler0.post(mUpdateResults1);
                        } else {
                            setA("备忘失败，您所说的时间不正确吧？");
                            speakText("备忘失败，您所说的时间不正确吧？");
                            isDo = true;
                            cwjHandler0.post(mUpdateResults1);
                        }
                    } else {
                        Constant.BWL_HOUR = time_now_count;
                        Constant.BWL_MINUTE = time_now_count2;
                        Constant.BWL_NEIRONG = neirong_a;

                        Constant.BWL_KZYC = 0;
                        Intent e = new Intent(main.this, bwlmain.class);
                        startActivity(e);
                        startActivity(e);
                        bwlxs bwl_xs = new bwlxs(main.this, attrs);
                        bwl_xs.setRQ(Constant.BWL_RIQI);
                        bwl_xs.setTIME(ChuLi.format(Constant.BWL_HOUR) + ":"
                                + ChuLi.format(Constant.BWL_MINUTE));
                        bwl_xs.setSJ(Constant.BWL_NEIRONG);
                        layout_main.addView(bwl_xs);
                        setA("备忘成功！\n日期："
                                        + Constant.BWL_RIQI + "\n时间:"
                                        + ChuLi.format(time_now_count) + ":"
                                        + ChuLi.format(time_now_count2)
                                        + "\n事件:" + sentence);
                        speakText("备忘成功！\n日期："
                                        + Constant.BWL_RIQI + "\n时间:"
                                        + ChuLi.format(time_now_count) + ":"
                                        + ChuLi.format(time_now_count2)
                                        + "\n事件:" + sentence);
                        isDo = true;
                        cwjHandler0.post(mUpdateResults1);
                    }
                }


                if(sentence.indexOf("点")!=-1){
                    Integer m = 0;
                    String pp = "";
                    String kk = "";
                    kk = sentence.substring(0, sentence.indexOf("点"));
                    kk = ChuLi.changeSZ2(kk);
                    for (int ee = 0; ee < kk.length(); ee++) {
                        if (ChuLi.isNum(kk.substring(ee, ee + 1))) {
                            pp = pp + kk.substring(ee, ee + 1);
                        }
                    }
                    // parseInt runs before the isNum check, so a sentence with no digit before 点
                    // throws here and gets the reminder failure reply from the catch below.
                    Integer k = Integer.parseInt(pp.trim());
                    if(ChuLi.isNum(pp.trim())){
                        Calendar time_now = Calendar.getInstance();
                        time_now_count = time_now.get(Calendar.HOUR_OF_DAY);
                        int time_now_count2 = time_now.get(Calendar.MINUTE);
                        int goTime=k;
                        int goTime2=0;
                        // Only 点半 sets minutes, to 30. Any other minute wording leaves the minute
                        // at 0.
                        if(sentence.indexOf("点半")!=-1){
                            goTime2=30;
                        }
                        // The comparison uses the spoken hour, before the afternoon shift.
                        // Example: "下午3点" at 14:00 is not after 14, but 下午 skips the past-time
                        // rejection below, so the reminder lands in the final branch and is stored
                        // as 15:00.
                        if(goTime<=24&&goTime>time_now_count){
                            if ((sentence.indexOf("下午") != -1||sentence.indexOf("晚上") != -1||sentence.indexOf("傍晚") != -1)&&goTime <12) {
                                goTime += 12;
                            }
                            Constant.BWL_HOUR = goTime;
                            Constant.BWL_MINUTE = goTime2;
                            Constant.BWL_NEIRONG = neirong_a;
                            Constant.BWL_KZYC =0 ;
                            Intent e = new Intent(main.this, bwlmain.class);
                            startActivity(e);
                            startActivity(e);
                            bwlxs bwl_xs = new bwlxs(main.this, attrs);
                            bwl_xs.setRQ(Constant.BWL_RIQI);
                            bwl_xs.setTIME(ChuLi.format(Constant.BWL_HOUR)+":"+ChuLi.format(Constant.BWL_MINUTE));
                            bwl_xs.setSJ(Constant.BWL_NEIRONG);
                            layout_main.addView(bwl_xs);
                            setA("备忘成功！\n日期:"+Constant.BWL_RIQI+"\n时间:"+goTime+":"+goTime2+"\n事件:"+sentence);
                            speakText("备忘成功！\n日期:"+Constant.BWL_RIQI+"\n时间:"+goTime+":"+goTime2+"\n事件:"+sentence);
                            isDo = true;
                            cwjHandler0.post(mUpdateResults1);
                        }
                        else if(goTime>24){
                            setA("备忘失败，主人，你所说的点数不正确吧？");
                            speakText("备忘失败，你所说的点数不正确吧？");
                            isDo = true;
                            cwjHandler0.post(mUpdateResults1);
                        }
                        else if(isToday==true && sentence.indexOf("下午")==-1){
                            setA("备忘失败，备忘时间必须大于当前时间。");
                            speakText("备忘失败，备忘时间必须大于当前时间。");
                            isDo = true;
                            cwjHandler0.post(mUpdateResults1);
                        }
                        else{
                            if ((sentence.indexOf("下午") != -1||sentence.indexOf("晚上") != -1||sentence.indexOf("傍晚") != -1)&&goTime <12) {
                                goTime += 12;
                            }
                            Constant.BWL_HOUR = goTime;
                            Constant.BWL_MINUTE = goTime2;
                            Constant.BWL_NEIRONG = neirong_a;
                            Constant.BWL_KZYC =0 ;
                            Intent e = new Intent(main.this, bwlmain.class);
                            startActivity(e);
                            startActivity(e);
                            bwlxs bwl_xs = new bwlxs(main.this, attrs);
                            bwl_xs.setRQ(Constant.BWL_RIQI);
                            bwl_xs.setTIME(ChuLi.format(Constant.BWL_HOUR)+":"+ChuLi.format(Constant.BWL_MINUTE));
                            bwl_xs.setSJ(Constant.BWL_NEIRONG);
                            layout_main.addView(bwl_xs);
                            setA("备忘成功！\n日期:"+Constant.BWL_RIQI+"\n时间:"+ChuLi.format(goTime)+":"+ChuLi.format(goTime2)+"\n事件:"+sentence);
                            speakText("备忘成功！\n日期:"+Constant.BWL_RIQI+"\n时间:"+ChuLi.format(goTime)+":"+ChuLi.format(goTime2)+"\n事件:"+sentence);
                            isDo = true;
                            cwjHandler0.post(mUpdateResults1);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception thrown while parsing a reminder ends up here. Examples are no digits
            // before the unit, or fewer than two characters after the colon. The failure reply
            // sets isDo, so the network fallback is skipped, while the handlers after this try
            // still run.
            setA("备忘失败！您所说的时间不正确吧？");
            speakText("备忘失败！您所说的时间不正确吧？");
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }
        // A sentence that merely starts with 我 also enters this block. Without a matching category
        // and with 我 present, the block stays silent, so other handlers can answer.
        if (sentence.indexOf("附近") != -1
                || sentence.indexOf("周围") != -1
                || sentence.indexOf("我") == 0
                || sentence.indexOf("米内") != -1
                || sentence.indexOf("米以内") != -1
                || sentence.indexOf("米之内") != -1) {

            Constant.ZHOUBIAN_MI=500;
            // The radius is built from every digit before 米; the last assignment in the loop wins.
            // Example: "附近1000米内的银行" gives 1000. Without digits the radius stays 500.
            if(sentence.indexOf("米")!=-1){
                String pp = ChuLi.changeSZ2(sentence.substring(0, sentence.indexOf("米")));
                String kk = "";
                for (int e = 0; e < pp.length(); e++) {
                    if (ChuLi.isNum(pp.substring(e, e + 1))) {
                        kk = kk + pp.substring(e, e + 1);
                    }
                    if(kk.trim().equals("")){
                        Constant.ZHOUBIAN_MI = 500;
                    }
                    else{
                        Constant.ZHOUBIAN_MI = Integer.parseInt(kk.trim());
                    }
                }
            }
            else{
                Constant.ZHOUBIAN_MI = 500;
            }
            Constant.ZHOUBIAN_LEIXING = "";
            // Category checks are not exclusive, and a later match overwrites an earlier one.
            // Example: "西餐厅" first matches 餐厅, then ends as 西餐厅.
            if (sentence.indexOf("餐厅")!=-1||sentence.indexOf("饭店")!=-1||sentence.indexOf("酒楼")!=-1||sentence.indexOf("餐馆")!=-1||sentence.indexOf("饿了")!=-1||sentence.indexOf("吃")!=-1||sentence.indexOf("食")!=-1) {
                Constant.ZHOUBIAN_LEIXING = "餐厅";
            }
            if (sentence.indexOf("ATM") != -1) {
                Constant.ZHOUBIAN_LEIXING = "ATM";
            }
            if (sentence.indexOf("银行") != -1||sentence.indexOf("没钱")!=-1||sentence.indexOf("取钱")!=-1) {
                Constant.ZHOUBIAN_LEIXING = "银行";
            }
            if (sentence.indexOf("旅馆") != -1) {
                Constant.ZHOUBIAN_LEIXING = "旅馆";
            }
            if (sentence.indexOf("酒吧") != -1) {
                Constant.ZHOUBIAN_LEIXING = "酒吧";
            }
            if (sentence.indexOf("学校") != -1) {
                Constant.ZHOUBIAN_LEIXING = "学校";
            }
            if (sentence.indexOf("超市") != -1||sentence.indexOf("渴了")!=-1) {
                Constant.ZHOUBIAN_LEIXING = "超市";
            }

            if (sentence.indexOf("ktv") != -1) {
                Constant.ZHOUBIAN_LEIXING = "ktv";
            }
            if (sentence.indexOf("kfc") != -1) {
                Constant.ZHOUBIAN_LEIXING = "kfc";
            }
            if (sentence.indexOf("麦当劳") != -1) {
                Constant.ZHOUBIAN_LEIXING = "麦当劳";
            }
            if (sentence.indexOf("酒店")!=-1 || sentence.indexOf("困了")!=-1 || sentence.indexOf("睡觉")!=-1 || sentence.indexOf("休息")!=-1) {
                Constant.ZHOUBIAN_LEIXING = "酒店";
            }
            if (sentence.indexOf("医院") != -1||sentence.indexOf("病了")!=-1||sentence.indexOf("不舒服")!=-1) {
                Constant.ZHOUBIAN_LEIXING = "医院";
            }
            if (sentence.indexOf("加油站") != -1) {
                Constant.ZHOUBIAN_LEIXING = "加油站";
            }
            if (sentence.indexOf("市场") != -1) {
                Constant.ZHOUBIAN_LEIXING = "市场";
            }
            if (sentence.indexOf("公园") != -1 || sentence.indexOf("游乐园")!=-1) {
                Constant.ZHOUBIAN_LEIXING = "公园";
            }
            if (sentence.indexOf("公厕") != -1 || sentence.indexOf("厕所") != -1) {
                Constant.ZHOUBIAN_LEIXING = "公厕";
            }
            if (sentence.indexOf("汽车维修") != -1 || sentence.indexOf("车坏了") != -1 ) {
                Constant.ZHOUBIAN_LEIXING = "汽车维修";
            }
            if (sentence.indexOf("便利店") != -1) {
                Constant.ZHOUBIAN_LEIXING = "便利店";
            }
            if (sentence.indexOf("车站") != -1) {
                Constant.ZHOUBIAN_LEIXING = "车站";
            }
            if (sentence.indexOf("西餐厅") != -1) {
                Constant.ZHOUBIAN_LEIXING = "西餐厅";
            }
            if (sentence.indexOf("网吧") != -1) {
                Constant.ZHOUBIAN_LEIXING = "网吧";
            }
            if (sentence.indexOf("电影院") != -1) {
                Constant.ZHOUBIAN_LEIXING = "电影院";
            }
            if (sentence.indexOf("咖啡厅") != -1) {
                Constant.ZHOUBIAN_LEIXING = "咖啡厅";
            }
            if (Constant.ZHOUBIAN_LEIXING.equals("")) {
                if(!(sentence.indexOf("我")!=-1)){
                    setA("目前暂时不支持您所说的兴趣点查找。");
                    speakText("目前暂时不支持您所说的兴趣点查找。");
                    isDo = true;
                    cwjHandler0.post(mUpdateResults1);
                }
            } else {
                Intent intent = new Intent(main.this, PoiSearchActivity.class);
                startActivity(intent);
                setA("启动GPS定位...");
                speakText("正在定位查找中...");
                isDo = true;
                cwjHandler0.post(mUpdateResults1);
            }
        }

        // The second character is compared against NI_ASK_2_1 to build a reply in the form front +
        // word + back.
        if(sentence.substring(0, 1).equals("你")){
            for(int i=0;i<Constant.NI_ASK_2_1.length-1;i++){
                if(sentence.substring(1, 2).indexOf(Constant.NI_ASK_2_1[i])!=-1){
                    String sj=SUIJI(Constant.NI_ANSWER_FRONT)+Constant.NI_ASK_2_1[i]+SUIJI(Constant.NI_ANSWER_BACK);
                    setA(sj);
                    speakText(sj);
                    isDo = true;
                    cwjHandler0.post(mUpdateResults1);
                }
            }
        }

        // The length cap of under 3 limits this to bare greetings.
        if((sentence.indexOf("你")!=-1||sentence.indexOf("您")!=-1||sentence.indexOf("hi")!=-1)&&sentence.length()<3){
            String[] NIHAO={"您好！","很高兴认识您！","我很好啊！","我代表全家向您问好！","您好吗？","Hi!","Hello!","您也很好！","大家好才是真的好！","不好。","好毛。","好呀！","好得很！","能为你服务能不好吗？","你更好。","没你好。","我向来都很好的啊。"};
            if(sentence.indexOf("好")!=-1 || sentence.indexOf("好啊")!=-1){
                String m= SUIJI(NIHAO);
                setA(m);
                speakText(m);
                isDo = true;
                cwjHandler0.post(mUpdateResults1);
            }
        }

        try{
            // The length cap of under 5 keeps farewells inside longer requests from triggering
            // this.
            if((sentence.indexOf("拜拜")!=-1||sentence.indexOf("88")!=-1||sentence.indexOf("再见")!=-1||sentence.indexOf("永别")!=-1||sentence.indexOf("后会有期")!=-1||sentence.indexOf("永别")!=-1||sentence.indexOf("再会")!=-1||sentence.indexOf("没事了")!=-1||sentence.indexOf("没你的事")!=-1)&&sentence.length()<5){
                String[] BAIBAI={"拜拜","88","再见!","后会有期！","希望还能有机会看到您!","真不舍得您！","永别了","保重了！","再会！","分离总让人伤感！","啊？这么快！","再见了，我的初恋！","时间过得真快啊！","恩，最好不要见了。","不要再见！","再见不会太遥远。","我会想你的。"};
                String m= SUIJI(BAIBAI);
                setA(m);
                speakText(m);
                isDo = true;
                cwjHandler0.post(mUpdateResults1);
            }
        }
        catch(Exception ee){

        }



        // Only short commands, under 4 characters, get a refusal; nothing actually closes.
        if((sentence.indexOf("退出")!=-1||sentence.indexOf("关闭")!=-1||sentence.indexOf("你走")!=-1)&&sentence.length()<4){
            String[] dd={"亲爱的，你怎么可以这么狠心呢？？","你叫我退就退，叫我关闭就关闭，那岂不是很没面子？","我不退你能奈我如何 ？","不退好么？","才不要哩！","这事我不干！","不要啦，我会乖的啦。","你舍得我吗？"};
            String kk=SUIJI(dd);
            setA(kk);
            speakText(kk);
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }

        if((sentence.indexOf("几点")!=-1||sentence.indexOf("时间")!=-1||sentence.indexOf("几点")!=-1||sentence.indexOf("咩时间")!=-1)&&(sentence.indexOf("现在")!=-1||sentence.indexOf("目前")!=-1||sentence.indexOf("当前")!=-1||sentence.indexOf("而家")!=-1)){
            Calendar Data = Calendar.getInstance(); // 获取现在时间
            int mHour = Data.get(Calendar.HOUR_OF_DAY);
            int mMinute = Data.get(Calendar.MINUTE);
            // Only cfcs values 0 to 3 produce a reply. Values 2 and 3 prepend a random line from
            // CHONGFU_HUIDA_1 to the displayed text only.
            switch(cfcs){
                case 0:
                    setA("现在时间是" + mHour + "点" + mMinute + "分");
                    speakText("现在时间是" + mHour + "点" + mMinute + "分");
                    isDo = true;
                    cwjHandler0.post(mUpdateResults1);
                    break;
                case 1:
                    setA("现在时间是" + mHour + "点" + mMinute + "分");
                    speakText("现在时间是" + mHour + "点" + mMinute + "分");
                    isDo = true;
                    cwjHandler0.post(mUpdateResults1);
                    break;
                case 2:
                    setA(SUIJI(Constant.CHONGFU_HUIDA_1)+"现在时间是" + mHour + "点" + mMinute + "分");
                    speakText("现在时间是" + mHour + "点" + mMinute + "分");
                    isDo = true;
                    cwjHandler0.post(mUpdateResults1);
                    break;
                case 3:
                    setA(SUIJI(Constant.CHONGFU_HUIDA_1)+"现在时间是" + mHour + "点" + mMinute + "分");
                    speakText("现在时间是" + mHour + "点" + mMinute + "分");
                    isDo = true;
                    cwjHandler0.post(mUpdateResults1);
                    break;
            }
        }


        if((sentence.indexOf("日期")!=-1||sentence.indexOf("几号")!=-1||sentence.indexOf("几月")!=-1||sentence.indexOf("几日")!=-1)&&
                (sentence.indexOf("今天")!=-1||sentence.indexOf("明天")!=-1||sentence.indexOf("前天")!=-1||sentence.indexOf("昨天")!=-1||sentence.indexOf("现在")!=-1||sentence.indexOf("目前")!=-1)){
            Calendar Data = Calendar.getInstance(); // 获取现在时间
            int mYear = Data.get(Calendar.YEAR);
            int mMonth = Data.get(Calendar.MONTH);
            int mDay = Data.get(Calendar.DAY_OF_MONTH);


            if(sentence.indexOf("今天")!=-1){
                setA("今天是：" + mYear + "年" + (mMonth + 1) + "月" + mDay
                        + "日");
                speakText("今天是" + mYear + "年" + (mMonth + 1) + "月" + mDay
                        + "日");
            }
            if(sentence.indexOf("明天")!=-1){
                String[] HD={"这难道你还不知道明天是几号吗？","你要动动脑袋啊。","不用说就能知道明天的日期了。"};
                // Math.rint over [0, len-1) makes the first and last entries half as likely as the
                // others. With 3 entries, the odds of indexes 0, 1 and 2 are 25%, 50% and 25%.
                setA("今天是：" + mYear + "年" + (mMonth + 1) + "月" + mDay
                        + "日，" + HD[(int)Math.rint(Math.random()*(HD.length-1))]);
                speakText("今天是：" + mYear + "年" + (mMonth + 1) + "月" + mDay
                        + "日，" + HD[(int)Math.rint(Math.random()*(HD.length-1))]);
            }
            if(sentence.indexOf("昨天")!=-1){
                String[] HD={"那昨天是几号呢？","昨天是几号我就不告诉你了。","那你觉得你的问题还有意义吗？"};
                setA("总之今天是："+mYear + "年" + (mMonth + 1) + "月" + mDay+"日，"+HD[(int)Math.rint(Math.random()*(HD.length-1))]);
                speakText("总之今天是" + mYear + "年" + (mMonth + 1) + "月" + mDay
                        + "日");
                // The spoken hint is drawn separately, so it can differ from the one displayed.
                speakText(HD[(int)Math.rint(Math.random()*(HD.length-1))]);
            }
            if(sentence.indexOf("前天")!=-1){
                String[] HD={"那前天是几号呢？","前天是几号我就不告诉你了。","那你觉得你的问题还有意义吗？"};
                setA("总之今天是："+mYear + "年" + (mMonth + 1) + "月" + mDay+"日，"+HD[(int)Math.rint(Math.random()*(HD.length-1))]);
                speakText("总之今天是：" + mYear + "年" + (mMonth + 1) + "月" + mDay
                        + "日，"+HD[(int)Math.rint(Math.random()*(HD.length-1))]);
            }
            if(sentence.indexOf("现在")!=-1){
                setA("现在是：" + mYear + "年" + (mMonth + 1) + "月" + mDay
                        + "日");
                speakText("现在是：" + mYear + "年" + (mMonth + 1) + "月" + mDay
                        + "日");
            }
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }


        try{
            // The app or site name is everything after the first 开. Exceptions in this block are
            // swallowed without a reply.
            if(sentence.indexOf("打")!=-1&&sentence.indexOf("开")!=-1){

                cutName = sentence.substring(sentence.indexOf("开")+1, sentence.length());

                // The length cap of under 6 keeps longer sentences that mention a site from
                // opening its page. When several names match, the last if wins.
                if((sentence.indexOf("百度")!=-1||sentence.indexOf("新浪")!=-1||sentence.indexOf("腾讯")!=-1||sentence.indexOf("网易")!=-1||sentence.indexOf("搜狐")!=-1||sentence.indexOf("凤凰")!=-1||sentence.indexOf("淘宝")!=-1||sentence.indexOf("谷歌")!=-1||sentence.indexOf("新华网")!=-1||sentence.indexOf("人民网")!=-1||sentence.indexOf("土豆")!=-1||sentence.indexOf("优酷")!=-1||sentence.indexOf("赶集网")!=-1)&&sentence.length()<6){
                    String wz="";
                    if(sentence.indexOf("百度")!=-1){
                        wz="http://www.baidu.com";
                    }
                    if(sentence.indexOf("新浪")!=-1){
                        wz="http://www.sina.com.cn";
                    }
                    if(sentence.indexOf("腾讯")!=-1){
                        wz="http://www.qq.com";
                    }
                    if(sentence.indexOf("网易")!=-1){
                        wz="http://www.163.com";
                    }
                    if(sentence.indexOf("搜狐")!=-1){
                        wz="http://www.sohu.com";
                    }
                    if(sentence.indexOf("凤凰")!=-1){
                        wz="http://www.ifeng.com";
                    }
                    if(sentence.indexOf("淘宝")!=-1){
                        wz="http://www.taobao.com";
                    }
                    if(sentence.indexOf("谷歌")!=-1){
                        wz="http://www.google.com.hk";
                    }
                    if(sentence.indexOf("新华网")!=-1){
                        wz="http://www.xinhuanet.com";
                    }
                    if(sentence.indexOf("人民网")!=-1){
                        wz="http://www.people.com.cn";
                    }
                    if(sentence.indexOf("土豆")!=-1){
                        wz="http://www.tudou.com";
                    }
                    if(sentence.indexOf("优酷")!=-1){
                        wz="http://www.youku.com";
                    }
                    if(sentence.indexOf("赶集")!=-1){
                        wz="http://www.ganji.com";
                    }
                    Uri uri = Uri.parse(wz);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                    isDo = true;
                    cwjHandler0.post(mUpdateResults1);
                }
                else{
                    // Any other 打…开 sentence is passed on as an app name.
                    new OpenAppAction(cutName, this).runApp();
                    isDo = true;
                    cwjHandler0.post(mUpdateResults1);
                }

            }
        }
        catch(Exception e){


        }

        // The item to play is everything after the first 放.
        if(sentence.indexOf("播放")!=-1){
            cutName = sentence.substring(Integer.valueOf(sentence.indexOf("放"))+1, sentence.length());
            new PlayAction(cutName, this).Play();
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }

        if(sentence.length()<5&&sentence.indexOf("你")!=-1&&sentence.indexOf("哪里")!=-1){
            setA("我活在你心里。");
            speakText("我活在你心里");
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }


        if(sentence.indexOf("发")!=-1){
            String neirong="";
            int a =0;
            int c=0;
            // The content marker is chosen by priority: 说 first, then 告诉他/她 overrides it, then 内容
            // overrides both. c marks where the recipient name ends.
            if (sentence.indexOf("短信") != -1 || sentence.indexOf("信息") != -1 || sentence.indexOf("短讯") != -1) {
                if(sentence.indexOf("给")!=-1){
                    if(sentence.indexOf("说")!=-1){
                        // Example: "发短信给小明说你好" has 给 at 3 and 说 at 6, so cutName is "小明" and
                        // neirong is "你好".
                        a=sentence.indexOf("说");
                        c=a;
                        neirong = sentence.substring(a+1,sentence.length());
                    }
                    if(sentence.indexOf("告诉他")!=-1||sentence.indexOf("告诉她")!=-1){
                        a=sentence.indexOf("告");
                        c=a;
                        // The offset of 3 skips the whole 告诉他 or 告诉她.
                        neirong = sentence.substring(a+3,sentence.length());
                    }
                    if (sentence.indexOf("内容")!=-1){
                        // a points at 容, so the content starts after 内容 and the name ends before
                        // 内.
                        a=sentence.indexOf("内容")+1;
                        c=a-1;
                        neirong = sentence.substring(a+1,sentence.length());
                    }

                    int b = sentence.indexOf("给");
                    // a stays 0 when no marker matched, and the name then runs to the end of the
                    // sentence.
                    if(a==0){
                        cutName =sentence.substring(b+1, sentence.length());
                    }
                    else{
                        cutName =sentence.substring(b+1, c);
                    }
                    // A name containing any digit is used as the phone number itself.
                    if(cutName.indexOf("1")!=-1||cutName.indexOf("2")!=-1||cutName.indexOf("3")!=-1||cutName.indexOf("4")!=-1||cutName.indexOf("5")!=-1||cutName.indexOf("6")!=-1||cutName.indexOf("7")!=-1||cutName.indexOf("8")!=-1||cutName.indexOf("9")!=-1||cutName.indexOf("0")!=-1){
                        Constant.sms_text="";
                        Constant.sms_num="";
                        Constant.sms_num_who="";
                        Constant.sms_text=neirong;
                        Constant.sms_num=cutName;
                        Log.v("内容",Constant.sms_text);
                        setSMS("收件人：<"+ Constant.sms_num_who+">"+ Constant.sms_num,Constant.sms_text);
                        speakText("确认发送请说发送，取消发短信请说取消，继续说话为短信内容。");
                        speakState=1;
                        isDo = true;
                        cwjHandler0.post(mUpdateResults1);
                    }
                    else{
                        if(getNum(cutName)!=-1){
                            Constant.sms_text="";
                            Constant.sms_num="";
                            Constant.sms_num_who="";
                            // getNum codes as used here: 0 means not found, 1 means candidates in
                            // the *2 lists, 2 means candidates in the *1 lists, and 3 means the
                            // single match in onlyOneNum/onlyOneName.
                            if(getNum(cutName)==0){
                                Log.v("fuck","找不到");
                                new AlertDialog.Builder(this).setMessage("找不到您所说的联系人"+cutName).setPositiveButton("确定", null).setTitle("提示").show();
                                setA("我找不到你所说的联系人"+cutName+"，你确定你电话本里面有存他的号码吗？");
                                speakText("在你手机找不到"+cutName+"的号码");
                                isDo = true;
                                cwjHandler0.post(mUpdateResults1);
                            }
                            if(getNum(cutName)==1){
                                final String neirong2=neirong;
                                int size=maybeLXRXS2.size();
                                String[] strLXR=maybeLXRXS2.toArray(new String[size]);
                                if(maybeLXRXS2.size()==0){
                                    new AlertDialog.Builder(this).setMessage("找不到您所说的联系人"+cutName).setPositiveButton("确定", null).setTitle("提示").show();
                                    setA("我找不到你所说的联系人"+cutName+"，你确定你电话本里面有存他的号码吗？");
                                    speakText("在你手机找不到"+cutName+"的号码");
                                }
                                if(maybeLXRXS2.size()==1){
                                    Constant.sms_text=neirong2;
                                    Constant.sms_num= maybeLXRHM2.get(0);
                                    Constant.sms_num_who=maybeLXR2.get(0)+":";
                                    setSMS("收件人：<"+ Constant.sms_num_who+">"+Constant.sms_num,Constant.sms_text);
                                    speakText("确认发送请说发送，取消发短信请说取消，继续说话为短信内容。");
                                    speakState=1;
                                }
                                if(maybeLXRXS2.size()>1){
                                    // The dialog's which index selects the same row in the
                                    // display, name and number lists, so the three lists must stay
                                    // the same length and order.
                                    new AlertDialog.Builder(this).setTitle("找到以下几位可能的联系人").setIcon(R.drawable.phone_normal).setItems(strLXR, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Constant.sms_text=neirong2;
                                            Constant.sms_num= maybeLXRHM2.get(which);
                                            Constant.sms_num_who=maybeLXR2.get(which)+":";
                                            setSMS("收件人：<"+ Constant.sms_num_who+">"+ Constant.sms_num,Constant.sms_text);
                                            speakText("确认发送请说发送，取消发短信请说取消，继续说话为短信内容。");
                                            speakState=1;
                                        }
                                    }).setNegativeButton("确定", null).show();
                                }
                                isDo = true;
                                cwjHandler0.post(mUpdateResults1);
                            }
                            if(getNum(cutName)==2){
                                final String neirong2=neirong;
                                int size=maybeLXRXS1.size();
                                String[] strLXR=maybeLXRXS1.toArray(new String[size]);
                                new AlertDialog.Builder(this).setTitle("找到以下几位可能的联系人").setIcon(R.drawable.phone_normal).setItems(strLXR, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Constant.sms_text=neirong2;
                                        Constant.sms_num= maybeLXRHM1.get(which);
                                        Constant.sms_num_who=maybeLXR1.get(which)+":";

                                        setSMS("收件人：<"+ Constant.sms_num_who+">"+ Constant.sms_num,Constant.sms_text);
                                        speakText("确认发送请说发送，取消发短信请说取消，继续说话为短信内容。");
                                        speakState=1;
                                    }
                                }).setNegativeButton("确定", null).show();
                                isDo = true;
                                cwjHandler0.post(mUpdateResults1);
                            }
                            if(getNum(cutName)==3){
                                Constant.sms_text=neirong;
                                Constant.sms_num=onlyOneNum;
                                Constant.sms_num_who=onlyOneName+":";

                                setSMS("收件人：<"+ Constant.sms_num_who+">"+ Constant.sms_num,Constant.sms_text);
                                speakText("确认发送请说发送，取消发短信请说取消，继续说话为短信内容。");
                                speakState=1;
                                isDo = true;
                                cwjHandler0.post(mUpdateResults1);
                            }
                        }
                    }
                }
                else{
                    // Without 给, an empty draft opens and the next speech fills it in.
                    Constant.sms_text="";
                    Constant.sms_num="";
                    Constant.sms_num_who="";
                    setSMS("收件人：<"+ Constant.sms_num_who+">"+ Constant.sms_num,Constant.sms_text);
                    speakText("确认发送请说发送，取消发短信请说取消，继续说话为短信内容。");
                    speakState=1;
                    isDo = true;
                    cwjHandler0.post(mUpdateResults1);
                }
            }
        }

        if(sentence.indexOf("搜狐数码")!=-1){
            String[] HD={"搜狐数码是个好频道。","搜狐数码给力啊！","永远支持搜狐数码。","那是个好家伙。","绝对好!","灰常好。","无敌好。","超给力。","我爱搜狐数码。","搜狐数码不错的。","搜狐数码是数码中的战斗机。","搜狐数码要再接再厉。","搜狐数码前途无限大。"};
            setA(SUIJI(HD));
            speakText(SUIJI(HD));
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }

        // Both 男 and 女 must appear.
        if((sentence.indexOf("你是") != -1||sentence.indexOf("性别")!=-1)&&sentence.indexOf("男") != -1&& sentence.indexOf("女") != -1){
            String[] AS={"我是搞基的","我偶尔是男，偶尔是女的。","和你一样","那你呢？","不告诉你。","这是一个秘密。"};
            String k=SUIJI(AS);
            setA(k);
            speakText(k);
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }

        if(sentence.indexOf("星期几")!=-1){
            setA("自己看日历去啊。");
            speakText("自己看日历去啊。");
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }

        if(sentence.indexOf("我")!=-1&&sentence.indexOf("爱你")!=-1){
            String[] HD={"爱你妹","就像老鼠爱大米。","我也爱你。","我不相信爱情。","你想爱一个机器人吗？","你有多爱我？","你要对我负责任哦。","真的吗？"};

            String m=SUIJI(HD);
            setA(m);
            speakText(m);
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }

        if(sentence.indexOf("吃饭")!=-1&&sentence.indexOf("翻译")==-1&&sentence.indexOf("了")!=-1){
            setA("我不饿，我饿起来会吃人的");
            speakText("我不饿，我饿起来会吃人的");
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }

        if(sentence.indexOf("打电话")!=-1||sentence.indexOf("打个电话")!=-1){
            if(sentence.indexOf("给")!=-1||sentence.indexOf("比")!=-1){
                int a =0;
                if (sentence.indexOf("给") != -1) {
                    a=sentence.indexOf("给");
                }
                // When both 给 and 比 appear, the position of 比 wins.
                if (sentence.indexOf("比") != -1) {
                    a=sentence.indexOf("比");
                }
                cutName = sentence.substring(a+1, sentence.length());
                if(cutName.indexOf("1")!=-1||cutName.indexOf("2")!=-1||cutName.indexOf("3")!=-1||cutName.indexOf("4")!=-1||cutName.indexOf("5")!=-1||cutName.indexOf("6")!=-1||cutName.indexOf("7")!=-1||cutName.indexOf("8")!=-1||cutName.indexOf("9")!=-1||cutName.indexOf("0")!=-1){
                    // ACTION_CALL places the call directly and needs the CALL_PHONE permission.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + cutName));
                    startActivity(intent);
                    isDo = true;
                    cwjHandler0.post(mUpdateResults1);
                }
                else{
                    Log.v("jiazaizhong",String.valueOf(JiaZaiZhong));
                    Log.v("cutName",String.valueOf(getNum(cutName)));
                    if(getNum(cutName)==3){
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +onlyOneNum));
                        startActivity(intent);
                        isDo = true;
                        cwjHandler0.post(mUpdateResults1);
                    }
                    if(getNum(cutName)==0){
                        // JiaZaiZhong of 0 is treated as "contacts still loading", so the user is
                        // asked to retry instead of being told the contact is missing.
                        if(JiaZaiZhong==0){
                            setA("号码正在读取中，请稍等再试...");
                            speakText("号码正在读取中，请稍等再试...");
                            isDo = true;
                            cwjHandler0.post(mUpdateResults1);
                        }
                        else{
                            new AlertDialog.Builder(this).setMessage("找不到您所说的联系人"+cutName).setPositiveButton("确定", null).setTitle("提示").show();
                            setA("我找不到你所说的联系人"+cutName+"，你确定你的本地电话本里面有存他的号码吗？");
                            speakText("你确定你有存"+cutName+"的电话吗？");
                            isDo = true;
                            cwjHandler0.post(mUpdateResults1);
                        }
                    }
                    Log.v("这里","2");
                    if(getNum(cutName)==2){
                        int size=maybeLXRXS1.size();
                        String[] strLXR=maybeLXRXS1.toArray(new String[size]);
                        // A single candidate is called without showing a chooser.
                        if(maybeLXRXS1.size()==1){
                            Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+maybeLXRHM1.get(0)));
                            startActivity(intent);
                        }
                        else{
                            new AlertDialog.Builder(this).setTitle("找到以下几位可能的联系人").setIcon(R.drawable.phone_normal).setItems(strLXR, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+maybeLXRHM1.get(which)));
                                    startActivity(intent);
                                }
                            }).setNegativeButton("确定", null).show();
                        }
                        isDo = true;
                        cwjHandler0.post(mUpdateResults1);
                    }
                    if(getNum(cutName)==1){
                        int size=maybeLXRXS2.size();
                        String[] strLXR=maybeLXRXS2.toArray(new String[size]);
                        if(maybeLXRXS2.size()==0){
                            new AlertDialog.Builder(this).setMessage("找不到您所说的联系人"+cutName).setPositiveButton("确定", null).setTitle("提示").show();
                            setA("我找不到你所说的联系人"+cutName+"，你确定你的本地电话本里面有存他的号码吗？");
                            speakText("你确定你有存"+cutName+"的电话吗？");
                        }
                        if(maybeLXRXS2.size()==1){
                            Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+maybeLXRHM2.get(0)));
                            startActivity(intent);
                        }
                        if(maybeLXRXS2.size()>1){
                            new AlertDialog.Builder(this).setTitle("找到以下几位可能的联系人").setIcon(R.drawable.phone_normal).setItems(strLXR, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+maybeLXRHM2.get(which)));
                                    startActivity(intent);
                                }
                            }).setNegativeButton("确定", null).show();
                        }
                        isDo = true;
                        cwjHandler0.post(mUpdateResults1);
                    }
                }
            }
            else if(sentence.indexOf("电话")!=-1){
                // An empty tel: URI only opens the dialer; no call is placed.
                Uri uri = Uri.parse("tel:");
                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(it);
                isDo = true;
                cwjHandler0.post(mUpdateResults1);
            }
        }

        if(sentence.indexOf("你")!=-1&&sentence.length()<7&&(sentence.indexOf("是谁")!=-1||sentence.indexOf("是什么")!=-1||sentence.indexOf("功能")!=-1||sentence.indexOf("能做什么")!=-1||sentence.indexOf("能干什么")!=-1||sentence.indexOf("做点什么")!=-1||sentence.indexOf("干点什么")!=-1||sentence.indexOf("叫什么名字")!=-1||sentence.indexOf("你系边个")!=-1)){
            setA("我是你的优秀助理Ciriis!目前我是085版本.\n(1)能帮你打电话、发短信\n(2)能帮你查找联系人\n(3)能帮你搜索信息\n(4)能帮你打开网页\n(5)能帮你查询天气、时间、日期\n(6)打开程序和应用\n(7)查找周边信息\n(8)计算术题\n(9)路线导航等等\n (10)能回答你各种问题等等，详情请按功能键查看帮助");
            speakText("我是你的优秀助理西施             目前我是085版本         能帮你打电话      发短信        能帮你查找联系人         能帮你搜索信息        能帮你打开网页      查询天气   时间     日期   打开应用程序   查找周边信息  计算术题   路线导航等等   并且可以回答你各种问题等等，详情请按功能键查看帮助");
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }

        try{
            // Each operator found runs its own calculation on the text before and after its first
            // occurrence. Any parse or arithmetic exception leads to the refusal reply in the
            // catch.
            if((sentence.indexOf("加")!=-1||sentence.indexOf("减")!=-1||sentence.indexOf("乘")!=-1||sentence.indexOf("除")!=-1)&&(ChuLi.youNum(ChuLi.changeSZ2(sentence)))){
                String[] HD={"是不是等于","这么简单，等于","我不用想都知道答案是","哈哈，想考到我没那么容易，是","等于","应该等于","肯定等于","必须等于","地球人都知道，等于","准确来说，等于","很肯定地告诉你，等于"};
                if(sentence.indexOf("加")!=-1){
                    String add1 = sentence.substring(0,sentence.indexOf("加"));
                    String add2 = sentence.substring(sentence.indexOf("加")+1,sentence.length());
                    add1 = ChuLi.getNumsFromStr(ChuLi.changeSZ2(add1));
                    add2 = ChuLi.getNumsFromStr(ChuLi.changeSZ2(add2));
                    Integer result=Integer.parseInt(add1)+Integer.parseInt(add2);
                    String k= SUIJI(HD);
                    setA(k+String.valueOf(result));
                    speakText(k + String.valueOf(result));
                    isDo = true;
                    cwjHandler0.post(mUpdateResults1);
                }
                if(sentence.indexOf("减")!=-1){
                    String add1 = sentence.substring(0,sentence.indexOf("减"));
                    String add2 = sentence.substring(sentence.indexOf("减")+1,sentence.length());
                    add1 = ChuLi.getNumsFromStr(ChuLi.changeSZ2(add1));
                    add2 = ChuLi.getNumsFromStr(ChuLi.changeSZ2(add2));
                    Integer result=Integer.parseInt(add1)-Integer.parseInt(add2);
                    String k= SUIJI(HD);
                    setA(k+String.valueOf(result));
                    speakText(k + String.valueOf(result));
                    isDo = true;
                    cwjHandler0.post(mUpdateResults1);
                }
                if(sentence.indexOf("乘")!=-1){
                    String add1 = sentence.substring(0,sentence.indexOf("乘"));
                    String add2 = sentence.substring(sentence.indexOf("乘")+1,sentence.length());

                    add1 = ChuLi.getNumsFromStr(ChuLi.changeSZ2(add1));
                    add2 = ChuLi.getNumsFromStr(ChuLi.changeSZ2(add2));

                    Integer result=Integer.parseInt(add1)*Integer.parseInt(add2);
                    String k= SUIJI(HD);
                    setA(k+String.valueOf(result));
                    speakText(k + String.valueOf(result));
                    isDo = true;
                    cwjHandler0.post(mUpdateResults1);
                }
                if(sentence.indexOf("除")!=-1){
                    String add1 = sentence.substring(0,sentence.indexOf("除"));
                    String add2 = sentence.substring(sentence.indexOf("除")+1,sentence.length());

                    add1 = ChuLi.getNumsFromStr(ChuLi.changeSZ2(add1));
                    add2 = ChuLi.getNumsFromStr(ChuLi.changeSZ2(add2));
                    // This is integer division: 7除2 gives 3. A zero divisor throws
                    // ArithmeticException.
                    Integer result=Integer.parseInt(add1)/Integer.parseInt(add2);
                    String k= SUIJI(HD);
                    setA(k+String.valueOf(result));
                    speakText(k + String.valueOf(result));
                    isDo = true;
                    cwjHandler0.post(mUpdateResults1);
                }
            }
        }
        catch(Exception e){
            setA("我讨厌族数学题！跟我玩其他吧。");
        speakText("我讨厌做数学题！跟我玩其他吧。");
        isDo = true;
        cwjHandler0.post(mUpdateResults1);
        }

        if(sentence.indexOf("你")!=-1&& (sentence.indexOf("谁发明")!=-1||sentence.indexOf("爸爸")!=-1||sentence.indexOf("妈妈是")!=-1)){
            setA("是星火团队的一位天才叫做阿杰发明我的，同时他是一位大帅哥。");
            speakText("是星火团队的一位天才叫做阿杰发明我的       同时他是一位大帅哥 ");
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }

        if(sentence.indexOf("图片")!=-1&&(sentence.indexOf("本地")!=-1||sentence.indexOf("手机里")!=-1||sentence.indexOf("图片浏览器")!=-1||sentence.indexOf("我的图片")!=-1)){
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            Uri mUri = Uri.parse("file://");
            intent.setDataAndType(mUri, "image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 0);
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }

        if((sentence.indexOf("查")!=-1||sentence.indexOf("找")!=-1||sentence.indexOf("告诉我")!=-1)&&(sentence.indexOf("号码")!=-1||sentence.indexOf("电话号码")!=-1||sentence.indexOf("电话")!=-1)){
            if(sentence.indexOf("查")!=-1){
                // Reassigning sentence here means the 搜索 check and ChuLi.QBD further down work on
                // the reduced contact name, not on the original request.
                sentence=sentence.substring(sentence.indexOf("查")+1, sentence.length());
            }
            if(sentence.indexOf("找")!=-1){
                sentence=sentence.substring(sentence.indexOf("找")+1, sentence.length());
            }
            if(sentence.indexOf("告诉我")!=-1){
                sentence=sentence.substring(sentence.indexOf("告诉我")+1, sentence.length());
            }
            sentence=ChuLi.GL_C(sentence, Constant.CI_XUNWEN_PC);
            sentence=ChuLi.GL_C(sentence, Constant.CI_LIMAOYONGYU_PC);
            sentence=ChuLi.GL_C(sentence, Constant.CI_DAICI_HUM);
            sentence=ChuLi.GL_C(sentence, Constant.CI_RCDAICI_HUM);
            sentence=ChuLi.GL_C(sentence, Constant.CI_JIECI_HUM);
            sentence=sentence.replace("查", "");
            sentence=sentence.replace("找", "");
            sentence=sentence.replace("告诉我", "");
            // 电话号码 is removed before 电话 and 号码 so that the longer form goes in one piece.
            sentence=sentence.replace("电话号码", "");
            sentence=sentence.replace("电话", "");
            sentence=sentence.replace("号码", "");

            cutName=sentence;
            if(getNum(cutName) != -1){

                // The getNum result is used as the row index into saveContent; column 1 is the
                // number shown.
                setA("电话本里的姓名:"+cutName+"   号码:"+saveContent[getNum(cutName)][1]);
            }
            else{
                new AlertDialog.Builder(this).setMessage("找不到您所说的联系人"+cutName).setPositiveButton("确定", null).setTitle("提示").show();
                setA("我找不到你所说的联系人，你确定你的本地电话本里面有存他的号码吗？");
                speakText("你确定你有存"+cutName+"的电话吗？");
            }
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }
        try{
            if(sentence.indexOf("搜索")!=-1){
                cutName = sentence.substring(sentence.indexOf("索")+1, sentence.length());
                // The single-argument URLEncoder.encode uses the platform default charset, which
                // is UTF-8 on Android.
                Uri uri = Uri.parse("http://www.baidu.com/s?wd=" + URLEncoder.encode(cutName));
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                isDo = true;
                cwjHandler0.post(mUpdateResults1);
            }
        }catch(Exception e){

        }


        // Runs for every sentence, including one shortened by the handlers above.
        ChuLi.QBD(sentence);


        if (!isDo) {
            NetworkOperation();
        }

    }

    /**
     * Spins without sleeping until Constant.MY_WeiZhi is non-empty, then calls wznl() on this
     * background thread, not on the UI thread. The loop never ends if the value is never set.
     */
    class getWEIZHI extends Thread {
        @Override
        public void run() {
            while (Constant.MY_WeiZhi.equals("")) {
            }
            main.this.wznl();
        }
    }


}
