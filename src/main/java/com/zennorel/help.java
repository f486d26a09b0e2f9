/*
 * Shows the help layout and, for each voice feature, opens a dialog with sample phrases. Each
 * help_ method builds a new white 15sp TextView of examples and sets it as the custom view of an
 * AlertDialog titled with the feature name. It then shows the dialog and sets the agenda icon on
 * the returned dialog. The methods share no state and can run in any order; each call opens
 * another dialog.
 */
package com.zennorel;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import src.speek.com.R;

public class help extends Activity{

	/**
	 * Only inflates the help layout; the dialogs open later through the help_ methods. Their
	 * public void (View) signature is the form Android requires for an android:onClick handler in
	 * a layout.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
	}

    /**
     * Chat help: the user can chat, share worries and ask questions; the View argument is unused,
     * as in every help_ method.
     */
    public void help_znlt(View v){
        TextView tv = new TextView(this);
        tv.setText("可以和您的西施进行各种对话交流解闷，偶尔还可以把你的忧愁告诉她，并且询问她各种你不知道的问题。");
        // setTextSize(float) counts in scaled pixels, so 15 follows the user's font-size setting.
        tv.setTextSize(15);
        tv.setTextColor(Color.WHITE);

        // show() builds, displays and returns the dialog, so the icon is applied to adg
        // afterwards; no buttons are added, so it closes by back or an outside tap.
        AlertDialog adg = new AlertDialog.Builder(this).setTitle("智能聊天").setView(tv).show();
        adg.setIcon(android.R.drawable.ic_menu_agenda);
    }

    /**
     * Phone-call help: dial a spoken number, or a name that must already be in the contacts.
     */
    public void help_bddh(View v){
        TextView tv = new TextView(this);
        // Each \n starts a new line, so every numbered example sits on its own line.
        tv.setText("使用方法，例：\n(1)打电话给13799999999\n(2)麻烦你帮我打个电话给张学友（前提是你电话本里面存有张学友这个人）");
        tv.setTextSize(15);
        tv.setTextColor(Color.WHITE);

        AlertDialog adg = new AlertDialog.Builder(this).setTitle("拨打电话").setView(tv).show();
        adg.setIcon(android.R.drawable.ic_menu_agenda);
    }

    /**
     * SMS help: recipient as a contact name or a number, followed by the message text.
     */
    public void help_fsdx(View v){
        TextView tv = new TextView(this);
        tv.setText("使用方法，例：\n(1)发短信给妈妈告诉她我晚点回来\n(2)帮我发短信给13799999999内容我喜欢吃鸡腿\n(3)发短信给10086说我要购买手机");
        tv.setTextSize(15);
        tv.setTextColor(Color.WHITE);

        AlertDialog adg = new AlertDialog.Builder(this).setTitle("发送短信").setView(tv).show();
        adg.setIcon(android.R.drawable.ic_menu_agenda);
    }

    /**
     * Reminder help: a clock time, a time on a later day, or a delay in minutes or hours.
     */
    public void help_bwtx(View v){
        TextView tv = new TextView(this);
        tv.setText("使用方法，例：\n(1)麻烦你提醒我10:15分有一个重要会议\n(2)明天2点半叫我去吃饭\n(3)过3分钟后叫我洗澡\n(4)过1个小时后我得出去一下");
        tv.setTextSize(15);
        tv.setTextColor(Color.WHITE);

        AlertDialog adg = new AlertDialog.Builder(this).setTitle("备忘提醒").setView(tv).show();
        adg.setIcon(android.R.drawable.ic_menu_agenda);
    }

    /**
     * Weather help: today's weather, or a named city's temperature tomorrow.
     */
    public void help_tqcx(View v){
        TextView tv = new TextView(this);
        tv.setText("使用方法，例：\n(1)今天的天气怎么样\n(2)明天北京的气温如何？\n(3)其他");
        tv.setTextSize(15);
        tv.setTextColor(Color.WHITE);

        AlertDialog adg = new AlertDialog.Builder(this).setTitle("天气查询").setView(tv).show();
        adg.setIcon(android.R.drawable.ic_menu_agenda);
    }

    /**
     * Search help, giving a single search example.
     */
    public void help_sszs(View v){
        TextView tv = new TextView(this);
        tv.setText("使用方法，例：\n(1)搜索犀利哥\n(2)其他");
        tv.setTextSize(15);
        tv.setTextColor(Color.WHITE);

        AlertDialog adg = new AlertDialog.Builder(this).setTitle("搜索知识").setView(tv).show();
        adg.setIcon(android.R.drawable.ic_menu_agenda);
    }

    /**
     * Nearby-search help: places within a stated radius in metres, or a free-form request for
     * food.
     */
    public void help_zbcx(View v){
        TextView tv = new TextView(this);
        tv.setText("使用方法，例：\n(1)附近1000米内有什么餐厅\n(2)附近380米内有没有公厕\n(3)我饿了，给我找点吃的等等");
        tv.setTextSize(15);
        tv.setTextColor(Color.WHITE);

        AlertDialog adg = new AlertDialog.Builder(this).setTitle("周边查询").setView(tv).show();
        adg.setIcon(android.R.drawable.ic_menu_agenda);
    }

    /**
     * App-launch help: "open" followed by an app name.
     */
    public void help_dkyy(View v){
        TextView tv = new TextView(this);
        tv.setText("使用方法，例：\n(1)打开新浪微博\n(2)打开QQ等等");
        tv.setTextSize(15);
        tv.setTextColor(Color.WHITE);

        AlertDialog adg = new AlertDialog.Builder(this).setTitle("打开应用").setView(tv).show();
        adg.setIcon(android.R.drawable.ic_menu_agenda);
    }

    /**
     * Media help; the example notes the song or video must be on the SD card.
     */
    public void help_mtbf(View v){
        TextView tv = new TextView(this);
        tv.setText("使用方法，例：\n(1)播放死了都要爱（前提SD卡有死了都要爱这首歌或者这段视频）");
        tv.setTextSize(15);
        tv.setTextColor(Color.WHITE);

        AlertDialog adg = new AlertDialog.Builder(this).setTitle("播放媒体").setView(tv).show();
        adg.setIcon(android.R.drawable.ic_menu_agenda);
    }

    /**
     * Website help: "open" followed by a site name.
     */
    public void help_wzdh(View v){
        TextView tv = new TextView(this);
        tv.setText("使用方法，例：\n(1)打开优酷网\n(2)打开百度等等");
        tv.setTextSize(15);
        tv.setTextColor(Color.WHITE);

        AlertDialog adg = new AlertDialog.Builder(this).setTitle("网址导航").setView(tv).show();
        adg.setIcon(android.R.drawable.ic_menu_agenda);
    }

    /**
     * Chinese-English translation help: "translate" followed by the sentence.
     */
    public void help_zyfy(View v){
        TextView tv = new TextView(this);
        tv.setText("使用方法，例：\n(1)翻译我喜欢你，那你喜欢我吗？\n(2)麻烦帮我翻译今天天气好晴朗，处处好风光");
        tv.setTextSize(15);
        tv.setTextColor(Color.WHITE);

        AlertDialog adg = new AlertDialog.Builder(this).setTitle("中英翻译").setView(tv).show();
        adg.setIcon(android.R.drawable.ic_menu_agenda);
    }

    /**
     * Route help: asking how to reach a place, phrased in any way.
     */
    public void help_lxghcx(View v){
        TextView tv = new TextView(this);
        tv.setText("使用方法，例：\n(1)怎么去北京体育馆\n(2)告诉我怎么样到上海\n(3)到北京清华大学的路怎么走？\n(4)任意问法等等");
        tv.setTextSize(15);
        tv.setTextColor(Color.WHITE);

        AlertDialog adg = new AlertDialog.Builder(this).setTitle("路线规划查询").setView(tv).show();
        adg.setIcon(android.R.drawable.ic_menu_agenda);
    }

    public void help_xzpd(View v){
        TextView tv = new TextView(this);
        // No \n comes before (2), so the two examples share the first line.
        tv.setText("使用方法，例：\n(1)黎明配对张柏芝(2)狮子座配对巨蟹座\n");
        tv.setTextSize(15);
        tv.setTextColor(Color.WHITE);

        AlertDialog adg = new AlertDialog.Builder(this).setTitle("星座配对").setView(tv).show();
        adg.setIcon(android.R.drawable.ic_menu_agenda);
    }

    public void help_jxh(View v){
        TextView tv = new TextView(this);
        // The two examples share one line here too, since no \n separates them.
        tv.setText("使用方法，例：\n(1)讲个笑话给我听(2)亲爱的你能给我讲个笑话嘛？\n");
        tv.setTextSize(15);
        tv.setTextColor(Color.WHITE);

        AlertDialog adg = new AlertDialog.Builder(this).setTitle("讲笑话").setView(tv).show();
        adg.setIcon(android.R.drawable.ic_menu_agenda);
    }

    public void help_jqdw(View v){
        TextView tv = new TextView(this);
        tv.setText("使用方法，例：\n(1)我在哪里？(2)你在哪里？\n");
        tv.setTextSize(15);
        tv.setTextColor(Color.WHITE);

        AlertDialog adg = new AlertDialog.Builder(this).setTitle("精确定位").setView(tv).show();
        adg.setIcon(android.R.drawable.ic_menu_agenda);
    }

    /**
     * Voice-command help listing settings, help, memo and clear-screen commands.
     */
    public void help_yyml(View v){
        TextView tv = new TextView(this);
        tv.setText("使用方法，例：\n(1)设置(2)帮助\n(3)备忘录\n(4)清屏\n");
        tv.setTextSize(15);
        tv.setTextColor(Color.WHITE);

        AlertDialog adg = new AlertDialog.Builder(this).setTitle("语音命令").setView(tv).show();
        adg.setIcon(android.R.drawable.ic_menu_agenda);
    }
}
