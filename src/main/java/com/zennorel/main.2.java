package com.zennorel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;
import com.rentenex.ShortcutHelper;
import com.iflytek.speech.SynthesizerPlayer;
import com.iflytek.ui.RecognizerDialog;
import com.iflytek.ui.RecognizerDialogListener;
import com.iflytek.ui.SynthesizerDialog;
import com.kj.kj_download;
import com.service.HDService;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import src.speek.com.R;

//程序主类MAIN

public class main extends Activity implements View.OnClickListener {

	// 语音识别相关
	private ListView mList_google;
	public static RecognizerDialog iatDialog;
	public static String nowSBYQ = "K";// G为谷歌，K为科大讯飞

	private RecognizerDialogListener mRecoListener; // 科大讯飞语音识别监听
	Bundle saveMainView; // 保存主界面的状态

	private Boolean isSpeaking = false;// 是否正在语音播报
	public static ImageView speakButton; // 语音识别触发器
	private static SharedPreferences mSharedPreferences1; // 读取获保存参数
	private SharedPreferences mSharedPreferences; // 读取获保存参数
	public SynthesizerDialog ttsDialog; // 讯飞合成引擎
	private static SynthesizerPlayer mSynthesizerPlayer; // 讯飞合成播放器
	public static ArrayList<String> myQuestionList = new ArrayList<String>(); // 全局问题列表
	static MediaPlayer bofangqi; // 音乐播放器
	public static AttributeSet attrs;
	public static LinearLayout layout_main;
	public static String nowView; // 用来获得当前的view名字
	public ScrollView sView;

	class initThread extends Thread {
		@Override
		public void run() {
			try {
				getContent();
			} catch (Exception e) {
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		String url = "http://cdn2.down.apk.gfan.com/asdf/Pfiles/2011/7/142543_47f63a1f-02c8-47ee-89e4-58729616ff4b.apk";

		Splash.downLoadFile(url);

		sView = (ScrollView) findViewById(R.id.main_s1);
		android.util.Log.v("fff", "err11");
		attrs = null;
		Log.v("加载onCreate", "加载一次了！");
		// 初始化全局问题Question列表
		main.myQuestionList.clear();
		// 初始化人的头像为默认：0|READ用户自定义设置头像

		SharedPreferences zennorelSetting = Constant.zennorelSetting;
		String PREFS_NAME = "MySetting";
		SharedPreferences setting = getSharedPreferences(PREFS_NAME, 0);

		int headImageMe = setting.getInt("head_image_me", 0);
		if (headImageMe != 0) {
			Constant.head_image_me = headImageMe;
		}
		int headImagePc = setting.getInt("head_image_pc", 0);
		if (headImagePc != 0) {
			Constant.head_image_pc = headImagePc;
		}

		String skin_now = setting.getString("skin", "");
		if (skin_now.equals("SIRI")) {
			Skin.siri();
		} else if (skin_now.equals("defalut")) {
			Skin.moren();
		} else if (skin_now.equals("apple")) {
			Skin.apple();
		} else {
			Skin.moren();

		}

		String shengyin_now = setting.getString("shengyin", "");
		if (shengyin_now.equals("close")) {
			Constant.isMusic = 0;// 关闭声音
		} else {
			Constant.isMusic = 1;// 开启声音
		}

		Constant.YourName = setting.getString("myname", "");

		if (Constant.YourName.equals("")) {

			Constant.YourName = "主人";
		}
		Constant.ZennorelName = setting.getString("hername", "");
		if (Constant.ZennorelName.equals("")) {

			Constant.ZennorelName = "Zennorel";
		}

		String tmpfyr = setting.getString("fayinren", "");
		if (tmpfyr.equals("")) {
			Constant.FYR = "ent=vivi21,vcn=vixy";
		} else {
			Constant.FYR = setting.getString("fayinren", "");

		}

		String t_fx = setting.getString("huangdong", "");
		if (t_fx.equals("1")) {
			Constant.isHuangDong = "1";
			startService(new Intent(this, HDService.class));
		} else {
			Constant.isHuangDong = "";
			stopService(new Intent(this, HDService.class));

		}

		String t_zd = setting.getString("huangdong", "");
		if (t_zd.equals("1")) {
			Constant.isZIDONG = "1";
		} else {
			Constant.isZIDONG = "";
		}

		String t_bwl = setting.getString("isbwl", "");
		if (t_bwl.equals("1")) {
			Constant.isOPEN_BWL = "1";
		} else {
			Constant.isOPEN_BWL = "";
		}

		Constant.isKUAIJIE = setting.getString("iskuaijie", "");
		if (Constant.isKUAIJIE.equals("")) {
			// 加入快捷方式
			ShortcutHelper.addShortcutToHomeScreen(this, getPackageName(),
					"com.zennorel.main", R.drawable.tbnew1, "Ciriis语音助理");

			SharedPreferences.Editor editorA = setting.edit();
			editorA.putString("iskuaijie", "1");
			editorA.commit();
		}

		android.util.Log.v("fff", "err22");

		bofangqi = new MediaPlayer();
		bofangqi = MediaPlayer.create(this, R.raw.begin);

		mSharedPreferences = getSharedPreferences(getPackageName(),
				MODE_PRIVATE);
		mSharedPreferences1 = getSharedPreferences(getPackageName(),
				MODE_PRIVATE);

		// 科大语音识别监听
		iatDialog = new RecognizerDialog(main.this, "appid=YOUR_APP_ID");
		iatDialog.setListener(mRecoListener);
		android.util.Log.v("fff", "err33");
		main.nowView = "main";

		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);
		android.util.Log.v("fff", "err44");
		RelativeLayout main_r1 = (RelativeLayout) findViewById(R.id.main_r1);
		layout_main = (LinearLayout) findViewById(R.id.list_main);
		speakButton = (ImageView) findViewById(R.id.button1);
		bofangqi = new MediaPlayer();
		mList_google = (ListView) findViewById(R.id.list_google);

		speakButton.setImageResource(R.drawable.speak);

		handle_btn_loading();

		// 检测是否有语音识别应用
		PackageManager pm = getPackageManager();
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		if (activities.size() != 0) {
			speakButton.setOnClickListener(this);
		}

		ImageView changeSB = (ImageView) findViewById(R.id.main_changesb);
		changeSB.setOnClickListener(this);

		ImageButton teachButton = (ImageButton) findViewById(R.id.button_teach);
		ImageButton writeButton = (ImageButton) findViewById(R.id.button_write);
		android.util.Log.v("fff", "err55");
		// 设置皮肤
		main_r1.setBackgroundResource(Constant.SKIN_BJ);
		teachButton.setBackgroundResource(Constant.SKIN_TEACH);
		writeButton.setBackgroundResource(Constant.SKIN_WRITE);
		Constant.LAYOUT_DHK_PC = Constant.SKIN_DHK_PC;
		Constant.LAYOUT_DHK_ME = Constant.SKIN_DHK_ME;

		// 设置组件逻辑
		android.util.Log.v("fff", "err2");

		speakButton.setOnClickListener(this);

		initThread thd = new initThread();
		thd.start();

		// 谷歌语音识别提示
		PackageManager pm2 = getPackageManager();
		List<ResolveInfo> list = pm2.queryIntentActivities(
				new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		if (list.size() != 0) {
			new AlertDialog.Builder(main.this).setMessage(
					"本版本默认科大讯飞识别引擎，"
							+ "要使用粤语识别，请进入系统设置-->语音输入和输出-->语音识"
							+ "别设置-->粤语，然后通过点击右上角箭头选择GOOGLE识别，"
							+ "即可实现对粤语支持。")
					.setPositiveButton("确定", null).setTitle("提示").show();
		} else {
			new AlertDialog.Builder(main.this)
					.setMessage("您需要安装语音识别引擎...")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							String path = "/sdcard/zennorel/googleyysb.apk";
							String fileName = path;
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setDataAndType(
									Uri.fromFile(new File(fileName)),
									"application/vnd.android.package-archive");
							// 执行动作
							main.this.startActivity(intent);
						}
					}).setTitle("提示").show();

		}

		android.util.Log.v("fff", "err3");
		saveMainView = savedInstanceState;
		android.util.Log.v("fff", "err4");

		// 判断是否是第一次打开，如果是，则问好
		if (!Constant.firstOpen) {
			// 首先先来2句重要的
			setA("官方网站:www.assistant.example.\n粉丝交流26群:12345678.\n官方微博:weibo.com/voice-assistant");

			setA("亲，我是免费版哟，为了维持运营，小妹会给您推送广告，如不需要，请登录淘宝购买正式版给予我们更多的支持。");

			// 初始化问候语
			final String[] WH = new String[] { Constant.YourName + ",您好啊！",
					Constant.YourName + ",HELLO!我是" + Constant.ZennorelName,
					"亲爱的" + Constant.YourName + "您好", "老板您好",
					"HI," + Constant.YourName,
					Constant.YourName + "," + Constant.ZennorelName + "很高兴为您服务",
					"又找我啦?" + Constant.YourName, Constant.YourName + "我们才没见多久，又想我了？",
					"您好啊," + Constant.YourName, "宝贝" + Constant.YourName + "，我来了" };
			String wenhou = main.SUIJI(WH);
			setA(wenhou);
			android.util.Log.v("fff", "err5");
			speakText(wenhou);
			Toast.makeText(this, "你可以通过点击麦克风图标开始与美女进行对话",
					Toast.LENGTH_LONG).show();

			Constant.firstOpen = true;
		}

		kj_download btn_download = new kj_download(this, attrs);

		layout_main.addView(btn_download);

	}

	public static void goHome(Activity act) {

		Intent intent = new Intent();
		intent.setAction("android.intent.action.MAIN");
		intent.addCategory("android.intent.category.HOME");
		act.startActivity(intent);

	}

	/**
	 * 当点击事件触发时，开始检索语音识别程序
	 */
	public void onClick(View v) {
		Log.v("点击错误", "111");
		Log.v("点击nowSBYQ", main.nowSBYQ);
		// 切换识别引擎
		if (v.getId() == R.id.main_changesb) {
			new AlertDialog.Builder(main.this)
					.setTitle("请选择语音识别引擎")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setSingleChoiceItems(
							new String[] {
									"Google识别引擎（支持粤语、普通话等多种语言，识别率一般。）",
									"科大讯飞（仅限普通话，识别率高。）" }, 0,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									switch (which) {
									case 0:

										nowSBYQ = "G";
										Toast.makeText(
												main.this
														.getApplicationContext(),
												"成功切换为Google语音识别引擎!",
												Toast.LENGTH_SHORT).show();

										break;
									case 1:
										nowSBYQ = "K";
										Toast.makeText(
												main.this
														.getApplicationContext(),
												"成功切换为科大讯飞语音识别引擎!",
												Toast.LENGTH_SHORT).show();
										break;

									default:
										break;
									}
								}

							}).setNegativeButton("取消", null).show();
		}

		if (v.getId() == R.id.button1) {

			if (nowSBYQ == "G") {// 判断引擎为谷歌引擎
				PackageManager pm2 = getPackageManager();
				List<ResolveInfo> list = pm2
						.queryIntentActivities(new Intent(
								RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
				if (list.size() != 0) {
					try {
						ttsDialog.cancel();
						mSynthesizerPlayer.cancel();
					} catch (Exception ex) {
						Log.v("点击错误", "222");
					}
					if (isSpeaking != true) {
						startVoiceRecognitionActivity();
						playMusic(R.raw.music_begin);
					}
				} else {
					new AlertDialog.Builder(main.this)
							.setMessage("您需要安装语音识别引擎，或者点击右上角箭头切换引擎。")
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											String path = "/sdcard/zennorel/googleyysb.apk";
											String fileName = path;
											Intent intent = new Intent(
													Intent.ACTION_VIEW);
											intent.setDataAndType(
													Uri.fromFile(new File(
															fileName)),
													"application/vnd.android.package-archive");
											// 执行动作
											main.this.startActivity(intent);
										}
									}).setTitle("提示").show();

				}
			}
			if (nowSBYQ == "K") {// 判断科大引擎
				bofangqi.start();

				try {
					ttsDialog.cancel();
					mSynthesizerPlayer.cancel();
				} catch (Exception ex) {

				}
				while (bofangqi.isPlaying()) {

				}// 阻塞住

				mSharedPreferences1 = getSharedPreferences(getPackageName(),
						MODE_PRIVATE);
				showIatDialog();

			}

		}

	}

}
