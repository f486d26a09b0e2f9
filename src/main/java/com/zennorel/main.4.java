package com.zennorel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.iflytek.speech.SpeechConfig;
import com.iflytek.speech.SynthesizerPlayer;
import com.iflytek.ui.RecognizerDialog;
import com.iflytek.ui.SynthesizerDialog;
import com.iflytek.ui.SynthesizerDialogListener;
import com.kj.dhk_me;
import com.kj.dhk_pc;
import com.kj.sms;
import com.kj.wheather;
import com.landerel.bwl;
import com.other.CnToSpell;
import java.util.ArrayList;

import src.speek.com.R;

@SuppressWarnings({ "deprecation", "unused" })
public class main extends Activity implements View.OnClickListener{

	public static String aa;
	public static AttributeSet attrs;
	public static String bb;
	public static String cc;
	public static LinearLayout layout_main;
	private static SynthesizerPlayer mSynthesizerPlayer;
	public static String nowView;
	static String action1 = "";
	Bundle saveMainView;
	final Handler cwjHandler;
	final Runnable mUpdateResults;

	// //////////////////////////////////////////////////
	private Integer JiaZaiZhong=0;
	public Integer speakState=0;
	private ArrayList<String> maybeLXRXS1=new ArrayList<String>();//可能联系人显示内容（姓名+号码）
	private ArrayList<String> maybeLXR1=new ArrayList<String>();//可能联系人姓名（语音用）
	private ArrayList<String> maybeLXRHM1=new ArrayList<String>();//可能联系人电话号码
	private ArrayList<String> maybeLXRXS2=new ArrayList<String>();//可能联系人显示内容（姓名+号码）
	private ArrayList<String> maybeLXR2=new ArrayList<String>();//可能联系人姓名（语音用）
	private ArrayList<String> maybeLXRHM2=new ArrayList<String>();//可能联系人电话号码
	private ArrayList<String> maybeLXRXS0=new ArrayList<String>();//可能联系人显示内容（姓名+号码）
	private ArrayList<String> maybeLXR0=new ArrayList<String>();//可能联系人姓名（语音用）
	private ArrayList<String> maybeLXRHM0=new ArrayList<String>();//可能联系人电话号码
	private String onlyOneNum="";//唯一联系人电话号码
	private String onlyOneName="";//唯一联系人姓名
	public String saveContent[][];//电话本内容
	public int scSum=0;//电话本联系人数
	//电话本内容以编号（给回复内容编号用）为索引存储
	public void getContent(){
		scSum=0;
		ContentResolver cr=getContentResolver();
		Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null,
				null, null);
		//遍历
		int scK=0;
		while(cursor.moveToNext()){
			int nameFieldColumnIndex = cursor
					.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
			//得到名字
			saveContent[scK][0]=cursor.getString(nameFieldColumnIndex);
			//得到id  
			String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

			Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
								null, 
								ContactsContract.CommonDataKinds.Phone.CONTACT_ID	+ "=" + ContactId, 
								null, 
								null);
			while(phone.moveToNext()){
				// When a contact has several numbers, each overwrites the last, so only the final
				// one is kept.
				saveContent[scK][1]=phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
				Log.v("号码"+String.valueOf(scK),saveContent[scK][1]);
			}
			phone.close();
			scK++;
			// scSum grows row by row, so getNum only reads rows that are already filled.
			scSum=scK;
		}
		cursor.close();
		// Set only after the whole phonebook has been read.
		JiaZaiZhong=1;
	}
	/**
	 * 耗时操作 后台运行
	 */
	protected void NetworkOperation() {

		// The answer is computed off the UI thread. The result is shown by posting mUpdateResults
		// to the handler, and nothing is posted when answer throws.
		Thread checkUpdate = new Thread(){
			@Override
			public void run(){
			try{

				Excute.answer(main.aa,main.bb,main.cc);
				cwjHandler.post(mUpdateResults);
				}catch(Exception ex){
					
				}
			}
		};
		checkUpdate.start();
	}

	// //////////////////////////////////////////////////

	public int getNum(String name){
		int fh=0;
		int toDO=0;
		int haveSame=0;
		int yinxiangNum=0;//相同字数，最后作为返回值
		// All candidate lists are cleared on each call, so they only hold results of this lookup.
		maybeLXRXS0.clear();
		maybeLXRHM0.clear();
		maybeLXR0.clear();
		maybeLXRXS1.clear();
		maybeLXRHM1.clear();
		maybeLXR1.clear();
		maybeLXRXS2.clear();
		maybeLXRHM2.clear();
		maybeLXR2.clear();
		Log.v("scSUM",String.valueOf(scSum));
		if(scSum!=0){
			for(int i=0;i<scSum;i++){
				yinxiangNum=0;
				//统计姓名中相同的字数
				for(int j=0;j<name.length();j++){
					String u=name.substring(j, j+1);
					if(saveContent[i][0].trim().indexOf(u)!=-1){
						yinxiangNum++;
					}
				}
				if(yinxiangNum==name.length()&&saveContent[i][0].trim().length()==name.length()){
					//本人
					toDO=3;
					onlyOneName=saveContent[i][0];
					onlyOneNum=saveContent[i][1];
					// Stops at the first exact match, so the candidate lists may still hold
					// contacts from rows checked before it.
					break;
				}else{
					//如果有复姓的可能性，则对这些可能进行记录。
					if(yinxiangNum==2){
						//有复姓可能
						maybeLXRXS1.add(saveContent[i][0]+"\n"+saveContent[i][1]);
						maybeLXR1.add(saveContent[i][0]);
						maybeLXRHM1.add(saveContent[i][1]);
						haveSame=1;
					}
					//有相似发音则记录，否则不记录。
					if(yinxiangNum==1){
						String jy1=CnToSpell.toPinYin(saveContent[i][0]);
						String jy2=CnToSpell.toPinYin(name);
						if(ChuLi.DB_XSX(jy1,jy2)){
							maybeLXRXS2.add(saveContent[i][0]+"\n"+saveContent[i][1]);
							maybeLXR2.add(saveContent[i][0]);
							maybeLXRHM2.add(saveContent[i][1]);
						}
						// This flag is set for any one-character match, even when the pinyin test
						// fails, so a result of 1 can come with empty *2 lists.
						fh=1;
					}
				}
			}
			//3 本人 2 复姓可能 1 发音相似
			//复姓
			if(toDO!=3){
				// A two-character match outranks one-character matches, so any shared pair makes
				// the result 2.
				if(haveSame==1&&fh==0){
					yinxiangNum=2;
				}
			}
			//发音
			if(toDO!=3){
				if(haveSame==0&&fh==1){
					yinxiangNum=1;
				}
			}
			//复姓+发音
			if(toDO!=3){
				if(haveSame==1&&fh==1){
					yinxiangNum=2;
				}
			}
			//本人
			if(toDO==3){
				yinxiangNum=3;
			}
			
			return yinxiangNum;
		}else{
			return 0;
		}
	}
	public String GL(String a){
		String b="";
		// Removes every occurrence of the filler character, not only the first.
		b=a.replace("啊", "");
		return b;
	}
	public void onClickSendSMS(View v) {
		speakState=0;
		// The number is checked before the text, and all three Constant fields are reset on every
		// branch so the next message starts empty.
		if(Constant.sms_num.equals("")){
			setA("发送短信失败。收件人号码不正确!");
			speakText("发送短信失败。收件人号码不正确!");
			Constant.sms_num="";
			Constant.sms_text="";
			Constant.sms_num_who="";
		}else if(Constant.sms_text.equals("")){
			setA("发送短信失败。短信没有写内容!");
			speakText("发送短信失败。短信没有写内容!");
			Constant.sms_num="";
			Constant.sms_text="";
			Constant.sms_num_who="";
		}else{
			setA("发送短信成功。收件人号码"+Constant.sms_num);
			speakText("短信发送成功。收件人号码"+Constant.sms_num);
			sendSMS(Constant.sms_num,Constant.sms_text);
			Constant.sms_num="";
			Constant.sms_text="";
			Constant.sms_num_who="";
		}
	}
    protected void dialog() {
    try{
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	if(nowView=="main"){
		builder.setMessage("退出还是最小化？");
		builder.setTitle("提示");
		builder.setPositiveButton("完全退出", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				clearA();
				Constant.firstOpen = false;
		        try{
			    	mSynthesizerPlayer.pause();
				}catch(Exception ex){
				}finish();
			}
		});
		builder.setNegativeButton("最小化", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				goHome(main.this);
			}
		});
		builder.create().show();
    	}
    	// Restores the conversation screen by re-running onCreate with the bundle saved earlier.
    	if(nowView=="menu"){
    		setContentView(R.layout.main);
    		onCreate(saveMainView);
    	}
	}catch(Exception ex1){
		
	 }
	}
    @Override
    public void onAttachedToWindow() {
    	getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD);  
    	super.onAttachedToWindow();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean ret = false;
    	// The repeat check opens one dialog per press, not one per auto-repeat while the key is
    	// held.
    	if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
    		dialog();
    	}else if (KeyEvent.KEYCODE_HOME == keyCode){
    		goHome(main.this);
    		ret = true;
    	}else
    		ret = super.onKeyDown(keyCode, event);
    	return ret;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// The item ids 2 to 7 are the cases handled in onOptionsItemSelected.
    	menu.add(0, 2, 1, "教教我").setIcon(android.R.drawable.ic_menu_recent_history);
    	menu.add(0, 3, 2, "设置").setIcon(R.drawable.setting);
    	menu.add(0, 4, 3, "清屏").setIcon(R.drawable.qingping);
    	menu.add(0, 5, 4, "备忘录").setIcon(android.R.drawable.ic_menu_report_image);
    	menu.add(0, 6, 5, "功能说明").setIcon(android.R.drawable.ic_menu_help);
        menu.add(0, 7, 6, "退出").setIcon(android.R.drawable.ic_lock_power_off);
        return true;
    }
    public boolean onOptionsItemSelected(MenuItem item) {
    		switch (item.getItemId()) {
    		case 2:
    			speakState=2;
    			setA("请输入问题与回答。");
    			speakText("请输入问题与回答");
    			JIAOJIAOWO();
    			break;
    		case 3:
				Intent intent = new Intent(this, setting.class);
				startActivity(intent);
    			break;
    		case 4:
    			clearA();
    			setA("亲爱的主人，我已经把屏幕打扫了一遍，满意吗？");
    			speakText("亲爱的主人，我已经把屏幕打扫了一遍，满意吗？");
    			break;
    		case 5:
    			Intent i = new Intent(this, bwl.class);
    	        startActivity(i);
    			break;
    		case 6:
    			Intent helpjiemian=new Intent(this, help.class);
    	        startActivity(helpjiemian);
    			break;
    		case 7:
    			clearA();
    			Constant.firstOpen = false;
    	        try{
    		    	mSynthesizerPlayer.cancel();
    			}catch(Exception ex){
    			}finish();
    			break;
    		}
		return false;
	}
    public void onOptionsMenuClosed(Menu menu) {
	}
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
    	return true;
    }
	/**
	 * 显示帮助对话框
	 */
	public void HelpDialog()
	{
		TextView message =new TextView(this);
		message.setText(getResources().getString(R.string.help));
		message.setTextSize(15);
		message.setTextColor(Color.BLACK);
  		AlertDialog.Builder b =new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.help_title)).setView(message);
  		 b.show().setIcon(android.R.drawable.ic_menu_help);
	}
	/**
	 * 显示描述框
	 */
	public void DescriptDialog()
	{
		TextView message =new TextView(this);
		message.setText(getResources().getString(R.string.descrip));
		message.setTextSize(15);
		message.setTextColor(Color.BLACK);
  		AlertDialog.Builder b =new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.descrip_title)).setView(message);
  		 b.show().setIcon(android.R.drawable.ic_menu_agenda);
	}

	/**
	 * 显示合成参数设置对话框
	 */
	public SynthesizerDialog ttsDialog;
	public void showSynDialog(String neirong) {
		ttsDialog = new SynthesizerDialog(this, "appid=YOUR_APP_ID");
		ttsDialog.setListener(mSynListener);
		ttsDialog.setText(neirong, Constant.FYR);
		ttsDialog.setVoiceName(Constant.FYR);

		int speed = mSharedPreferences.getInt("1", 50);
		ttsDialog.setSpeed(speed);
		int volume = mSharedPreferences.getInt("1", 90);
		ttsDialog.setVolume(volume);
		ttsDialog.show();
		ttsDialog.hide();
	}

	private SynthesizerDialogListener mSynListener;

	/**
	 * 定义SharedPreferences
	 */
	private SharedPreferences mSharedPreferences;

	private static SharedPreferences mSharedPreferences1;

	// Needs mSharedPreferences1 to have been assigned by fs, otherwise this call throws.
	@Override
	protected void onStart() {
		super.onStart();
		mSharedPreferences1.getString("iat_engine", "sms");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		finish();
	}

	public void fs() {
		mSharedPreferences1 = getSharedPreferences(getPackageName(),
				Activity.MODE_PRIVATE);
		showIatDialog();
	}

	/*
	 * 人机对话对话窗口
	 */
	public void clearA() {
		// Removes every bubble in the conversation, including weather and SMS views.
		layout_main.removeAllViews();
	}
	public void setA(String neirong) {
		dhk_pc dh_pc = new dhk_pc(this, attrs,
				Constant.LAYOUT_DHK_PC, Constant.SKIN_TEXT_PC);
		dh_pc.setTextViewText(neirong);
		layout_main.addView(dh_pc);
		// Resource ids are kept as strings so SUIJI can pick one, then parsed back into an id for
		// loadAnimation.
		String sjxg[] = { 
				String.valueOf(R.anim.alpha),
				String.valueOf(R.anim.rotate), 
				String.valueOf(R.anim.scale), 
				String.valueOf(R.anim.translate),
				String.valueOf(R.anim.zoomin) };
		String sj;
		sj = SUIJI(sjxg);
		int ppppp = Integer.parseInt(sj);
		Animation animation = AnimationUtils.loadAnimation(this, ppppp);
		dh_pc.startAnimation(animation);
		((ScrollView) findViewById(R.id.main_s1)).post(new Runnable() {  
            public void run() {  
                ((ScrollView) findViewById(R.id.main_s1))  
                        .fullScroll(ScrollView.FOCUS_DOWN);  
            }  
        });
	}

	public void setB(String neirong) {
		dhk_me dh_me = new dhk_me(this, attrs,
				Constant.LAYOUT_DHK_ME, Constant.SKIN_TEXT_ME);
		dh_me.setTextViewText(neirong);
		layout_main.addView(dh_me);
		String sjxg[] = { 
				String.valueOf(R.anim.alpha),
				String.valueOf(R.anim.rotate), 
				String.valueOf(R.anim.scale), 
				String.valueOf(R.anim.translate),
				String.valueOf(R.anim.zoomin) };
		String sj;
		sj = SUIJI(sjxg);
		int ppppp = Integer.parseInt(sj);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoomin);
		dh_me.startAnimation(animation);
		((ScrollView) findViewById(R.id.main_s1)).post(new Runnable() {  
            public void run() {  
                ((ScrollView) findViewById(R.id.main_s1))  
                        .fullScroll(ScrollView.FOCUS_DOWN);  
            }  
        });

	}
	public void setWeather(String neirong){
		try{
			wheather tianqi=new wheather(this, attrs );
			layout_main.addView(tianqi);
			((ScrollView) findViewById(R.id.main_s1)).post(new Runnable() {  
	            public void run() {  
	                ((ScrollView) findViewById(R.id.main_s1))  
	                        .fullScroll(ScrollView.FOCUS_DOWN);  
	            }  
	        });
			} 
			catch(Exception ex){
			}
	}
	sms sms1;
	public void setSMS(String num,String neirong){
		sms1=new sms(this, attrs );
		sms1.setNEIRONG(neirong);
		sms1.setNUM(num);
		layout_main.addView(sms1);
		((ScrollView) findViewById(R.id.main_s1)).post(new Runnable() {  
            public void run() {  
                ((ScrollView) findViewById(R.id.main_s1))  
                        .fullScroll(ScrollView.FOCUS_DOWN);  
            }  
        });
	}
	/**
	 * 显示听写对话框
	 */
	public static RecognizerDialog iatDialog;

	// mSharedPreferences1 and iatDialog must both be set before this runs, and fs sets the
	// preferences first.
	public static void showIatDialog() {
		String engine = mSharedPreferences1.getString("iat_engine", "sms");

		String area = null;
		iatDialog.setEngine(engine, area, null);

		mSharedPreferences1.getString("iat_rate", "rate8k");

		iatDialog.setSampleRate(SpeechConfig.RATE.rate8k);
		// action1 is reset before each dictation so an earlier command is not reused.
		action1 = "";
		iatDialog.show();

	}
	/**
     * 发送短讯
     */
    public void sendSMS(String num,String txt) {
    	Log.v("短信啊！！！", num+"       "+txt);
        SmsManager smsManager = SmsManager
                .getDefault();
        // Request code 0 with flags 0 means every send uses the same broadcast PendingIntent for
        // main.
        PendingIntent sendIntent = PendingIntent.getBroadcast(this, 0,
                new Intent(this, main.class), 0);
        smsManager.sendTextMessage(num, null, txt, sendIntent, null);
    }
    void startActivitySafely(Intent intent) {
		// NEW_TASK lets the intent start from any context. A missing or refused target is ignored
		// without any message.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
		} catch (SecurityException e) {
		}
	}
	
}
