package com.zennorel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;
import com.iflytek.speech.SynthesizerPlayer;
import com.kj.kj_routeplan;
import com.kj.kj_teach;
import com.kj.kj_weizhi;
import com.kj.sms;
import com.service.HDService;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

import src.speek.com.R;

public class main extends Activity implements View.OnClickListener
{
	public static AttributeSet attrs;
	/**
	 * Created when the class loads, so it posts to the looper of that thread.
	 */
	public static Handler cwjHandler0 = new Handler();
	public static LinearLayout layout_main;
	public static Runnable mUpdateResults0 = new Runnable()
	{
		public void run()
		{
			main.speakButton.setImageResource(R.drawable.speak);
		}
	};
	public static Runnable mUpdateResults1 = new Runnable()
	{
		public void run()
		{
			main.speakButton.setImageResource(R.drawable.speak);
		}
	};
	public static Runnable mUpdateResults2 = new Runnable()
	{
		public void run()
		{
			main.speakButton.setImageResource(R.drawable.speaking);
		}
	};
	private static SynthesizerPlayer mSynthesizerPlayer;
	static MediaPlayer bofangqi;
	static String action1 = "";
	public static ImageView speakButton;
	kj_teach teach;
	private ListView mList;
	sms sms1;
	private Boolean isSpeaking = Boolean.valueOf(false);
	/**
	 * Voice input mode read by onResults: 0 runs a command, 1 adds dictated text to the SMS being
	 * composed, 2 adds to the question being taught.
	 */
	public Integer speakState = Integer.valueOf(0);

	/**
	 * Does the same as the spoken cancel word in mode 1: the mode goes back to 0 and all three SMS
	 * fields are cleared.
	 */
	public void onClickCancelSMS(View view)
	{
		this.speakState = Integer.valueOf(0);
		setA("发短信已取消。");
		speakText("短信已取消");
		Constant.sms_num = "";
		Constant.sms_text = "";
		Constant.sms_num_who = "";
	}

	public static void makeShortcut(Context context, Class<?> activity)
	{
		Intent shortcutIntent = new Intent(context, activity);
		// FLAG_ACTIVITY_NEW_TASK, needed to launch from the launcher. The next flag is
		// FLAG_ACTIVITY_CLEAR_TOP, so an existing instance is brought forward instead of a new one
		// being stacked.
		shortcutIntent.addFlags(268435456);
		shortcutIntent.addFlags(67108864);
		Intent shortcut = new Intent();
		shortcut.putExtra("android.intent.extra.shortcut.INTENT", shortcutIntent);
		shortcut.putExtra("android.intent.extra.shortcut.NAME", context.getResources().getString(R.string.app_name));
		shortcut.putExtra("android.intent.extra.shortcut.ICON_RESOURCE",
				Intent.ShortcutIconResource.fromContext(context, R.drawable.icon));
		shortcut.setAction("android.intent.action.CREATE_SHORTCUT");
		context.sendBroadcast(shortcut);
	}

	public void startS()
	{
		startService(new Intent(this, HDService.class));
	}

	public void stopS()
	{
		stopService(new Intent(this, HDService.class));
	}

	public static void callSB()
	{
		bofangqi.start();
		try
		{
			mSynthesizerPlayer.cancel();
		}
		catch (Exception e)
		{
		}
		// wait until the prompt sound has finished before listening
		while (bofangqi.isPlaying())
		;
		showIatDialog();
	}

	public void wznl()
	{
		kj_weizhi wz = new kj_weizhi(this, attrs);
		wz.setTextCityText(Constant.MY_WeiZhi);
		layout_main.addView(wz);
		((ScrollView) findViewById(R.id.main_s1)).post(new Runnable()
		{
			public void run()
			{
				((ScrollView) main.this.findViewById(R.id.main_s1)).fullScroll(130);
			}
		});
		speakText("你在" + Constant.MY_WeiZhi);
		// Clearing the location here makes a later getWEIZHI wait for a fresh value.
		Constant.MY_WeiZhi = "";
	}

	private void lxgh(String mdd)
	{
		Constant.START_PLACE = "您当前的位置";
		kj_routeplan routeplan = new kj_routeplan(this, attrs);
		Constant.END_PLACE = mdd;
		routeplan.setTextEndText(mdd);
		layout_main.addView(routeplan);
		((ScrollView) findViewById(R.id.main_s1)).post(new Runnable()
		{
			public void run()
			{
				((ScrollView) main.this.findViewById(R.id.main_s1)).fullScroll(130);
			}
		});
	}

	public void onClickDrive(View view)
	{
		// The route mode is passed through Constant rather than as an intent extra.
		Constant.TYPE_LUXIAN = "drive";
		Intent rssIntent = new Intent(this, RoutePlan.class);
		startActivity(rssIntent);
	}

	public void onClickBus(View view)
	{
		Constant.TYPE_LUXIAN = "bus";
		Intent rssIntent = new Intent(this, RoutePlan.class);
		startActivity(rssIntent);
	}

	public void onClickWalk(View view)
	{
		Constant.TYPE_LUXIAN = "walk";
		Intent rssIntent = new Intent(this, RoutePlan.class);
		startActivity(rssIntent);
	}

	public void onClickJIAOJIAOWO(View view)
	{
		this.speakState = Integer.valueOf(2);
		setA("请输入问题与回答。");
		speakText("请输入问题与回答");
		Constant.TEACH_QUESTION = "";
		Constant.TEACH_ANSWER = "";
		Constant.question_text = "";
		this.teach = new kj_teach(this, attrs);
		layout_main.addView(this.teach);
		((ScrollView) findViewById(R.id.main_s1)).post(new Runnable()
		{
			public void run()
			{
				((ScrollView) main.this.findViewById(R.id.main_s1)).fullScroll(130);
			}
		});
	}

	private void JIAOJIAOWO()
	{
		Constant.question_text = "";
		Constant.TEACH_QUESTION = "";
		Constant.TEACH_ANSWER = "";
		this.teach = new kj_teach(this, attrs);
		layout_main.addView(this.teach);
		((ScrollView) findViewById(R.id.main_s1)).post(new Runnable()
		{
			public void run()
			{
				((ScrollView) main.this.findViewById(R.id.main_s1)).fullScroll(130);
			}
		});
	}

	public void onClickJJW(View view)
	{
		// Both the question and the answer must be non-empty. The mode returns to 0 whatever the
		// server replies.
		if ((!Constant.TEACH_QUESTION.equals("")) && (!Constant.TEACH_ANSWER.equals("")))
		{
			teach(Constant.TEACH_QUESTION, Constant.TEACH_ANSWER);
			this.speakState = Integer.valueOf(0);
			Constant.question_text = "";
		}
		else
		{
			// Duration 0 is Toast.LENGTH_SHORT.
			Toast.makeText(getApplicationContext(), "回答或问题不能为空！", 0).show();
			speakText("回答或问题不能为空！");
		}
	}

	public void onClickJJWQX(View view)
	{
		this.speakState = Integer.valueOf(0);
		Constant.question_text = "";
		// This assumes the teach panel is still the last child and that layout_main has at least
		// one child.
		layout_main.removeViewAt(layout_main.getChildCount() - 1);
	}

	/**
	 * Returning false leaves the key event unhandled.
	 */
	public boolean onKeyUp(int key, KeyEvent event)
	{
		return false;
	}

	public boolean onKeyLongPress(int key, KeyEvent event)
	{
		return false;
	}

	/**
	 * Returns true only when the server answers with a line other than "NULL" or "null". In that
	 * case the reply is also shown and spoken. Any exception also yields false.
	 */
	public Boolean sendQuestion(String wenti)
	{
		String message = wenti;

		Boolean bk = Boolean.valueOf(false);
		Socket socket = null;
		try
		{
			Log.v("err", "1");
			InetAddress.getLocalHost();
			Log.v("err", "2");
			socket = new Socket();
			// The connect timeout is 3000 ms. No read timeout is set, so readLine waits as long as
			// the server keeps the connection open.
			socket.connect(new InetSocketAddress("chat-server.example", 39999), 3000);
			Log.v("err", "3");
			// The request uses the default charset, but the reply is decoded as GB2312. autoflush
			// makes println send the line at once.
			PrintWriter out = new PrintWriter(
					new BufferedWriter(new OutputStreamWriter(socket.getOutputStream())), true);
			out.println(message);
			Log.v("err", "4");
			BufferedReader br = new BufferedReader(
					new InputStreamReader(socket.getInputStream(), "GB2312"));
			String msg = br.readLine();
			Log.v("err", "5");
			Log.v("调侃引擎：", "3");
			if (msg != null)
			{
				if ((!msg.equals("NULL")) && (!msg.equals("null")))
				{
					setA(msg);
					speakText(msg);
					bk = Boolean.valueOf(true);
				}
				else
				{
					bk = Boolean.valueOf(false);
				}
				System.out.println(msg);
			}
			else
			{
				bk = Boolean.valueOf(false);
			}
			out.close();
			br.close();
			socket.close();
			Log.v("调侃引擎：", "4");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Log.v("倒数第二错误", "err");
			bk = Boolean.valueOf(false);
			try
			{
				socket.close();
			}
			catch (IOException e1)
			{
				Log.v("倒数第一错误", "err");
				e1.printStackTrace();
			}
		}
		return bk;
	}

	public void teach(String question, String answer)
	{
		String s = ChuLi.QBD(question);
		try
		{
			InetAddress myIp = InetAddress.getLocalHost();
			System.out.println(myIp);
			Socket socket = new Socket();
			socket.connect(new InetSocketAddress("chat-server.example", 39999), 8000);
			PrintWriter out = new PrintWriter(
					new BufferedWriter(new OutputStreamWriter(socket.getOutputStream())), true);
			// The request is one line: "teach", the processed question, "-", then the answer.
			out.println("teach" + s + "-" + answer);

			BufferedReader br = new BufferedReader(
					new InputStreamReader(socket.getInputStream(), "GB2312"));
			String msg = br.readLine();
			if (msg != null)
			{
				// This removes the teach panel, which is assumed to be the last child of
				// layout_main.
				layout_main.removeViewAt(layout_main.getChildCount() - 1);
				// The server encodes line breaks in its reply as "kkk".
				msg = msg.replace("kkk", "\n");
				setA(msg);
				speakText("我已经学会了！");
				Log.v("收到服务器的消息：", msg);
			}
			else
			{
				Log.v("收到服务器的消息：", "数据错误!");
			}
			out.close();
			br.close();
			socket.close();
			Log.v("调侃引擎：", "4");
		}
		catch (Exception e)
		{
			Log.e("1", e.toString());
		}
	}

	public static void doA()
	{
		callSB();
	}

	private void playMusic(int path)
	{
		bofangqi = new MediaPlayer();
		bofangqi = MediaPlayer.create(this, path);
		bofangqi.start();
	}

	private void startVoiceRecognitionActivity()
	{
		action1 = "";
		SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(this);
		listener listener1 = new listener();
		recognizer.setRecognitionListener(listener1);
		Intent recognizerIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
		recognizerIntent.putExtra("calling_package", "VoiceIME");
		recognizerIntent.putExtra("android.speech.extra.MAX_RESULTS", 1);
		recognizer.startListening(recognizerIntent);
		this.isSpeaking = Boolean.valueOf(true);
		// Switches the button to the speaking icon; onEndOfSpeech and onError switch it back.
		cwjHandler0.post(mUpdateResults2);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// -1 is Activity.RESULT_OK.
		if ((requestCode == 1234) && (resultCode == -1))
		{
			ArrayList matches = data.getStringArrayListExtra("android.speech.extra.RESULTS");
			this.mList.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, matches));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	class getWEIZHI extends Thread
	{
		public void run()
		{
			// wait until the location has been filled in
			while (Constant.MY_WeiZhi.equals(""))
			{
			}
			main.this.wznl();
		}
	}

	class initThread extends Thread
	{
		public void run()
		{
			try
			{
				main.this.getContent();
			}
			catch (Exception localException)
			{
			}
		}
	}

	class listener implements RecognitionListener
	{
		public void onReadyForSpeech(Bundle params)
		{
		}

		public void onBeginningOfSpeech()
		{
		}

		public void onRmsChanged(float rmsdB)
		{
		}

		public void onBufferReceived(byte[] buffer)
		{
		}

		public void onEndOfSpeech()
		{
			main.cwjHandler0.post(main.mUpdateResults0);
		}

		public void onError(int error)
		{
			String errorMessage = "";
			// Codes 1 to 9 are SpeechRecognizer's ERROR_* constants, from network timeout up to
			// insufficient permissions. Any other code leaves the message empty.
			switch (error)
			{
			case 1:
				errorMessage = "网络连接超时";
				break;
			case 2:
				errorMessage = "网络连接错误";
				break;
			case 3:
				errorMessage = "录音设别错误";
				break;
			case 4:
				errorMessage = "识别服务器错误";
				break;
			case 5:
				errorMessage = "其他客户端错误";
				break;
			case 6:
				errorMessage = "无语音输入";
				break;
			case 7:
				errorMessage = "没有匹配项";
				break;
			case 8:
				errorMessage = "识别服务繁忙";
				break;
			case 9:
				errorMessage = "权限不足";
			}
			String str = String.valueOf(errorMessage)
					+ " 请重试";
			main.this.isSpeaking = Boolean.valueOf(false);
			main.cwjHandler0.post(main.mUpdateResults1);
			main.speakButton.setImageResource(R.drawable.speak);
			main.this.setA("抱歉，我没听清楚你说话。");
		}

		public void onResults(Bundle results)
		{
			ArrayList<String> list = (ArrayList) results
					.getStringArrayList("results_recognition");
			// MAX_RESULTS is set to 1, so only the first entry is used; the list is assumed to be
			// non-empty.
			String recognizer_result = (String) list.get(0);
			main.action1 = recognizer_result;
			if ("".equals(main.action1))
			{
				main.this.setA("抱歉，我没听清楚你说话。");
			}
			else
			{
				// Mode 1 compares the raw text, so the recognizer's trailing full stop must be
				// present for the send and cancel words to match. Anything else is appended to the
				// SMS body.
				switch (main.this.speakState.intValue())
				{
				case 0:
					main.action1 = ChuLi.GL_C(main.action1, Constant.BIAODIAN);
					main.this.doAction(main.action1);
					break;
				case 1:
					if (main.action1.equals("发送。"))
					{
						main.this.speakState = Integer.valueOf(0);
						main.this.setA("发送短信成功。收件人号码" + Constant.sms_num);
						main.this.speakText("短信发送成功。收件人号码" + Constant.sms_num);
						main.this.sendSMS(Constant.sms_num, Constant.sms_text);
						Constant.sms_num = "";
						Constant.sms_text = "";
						Constant.sms_num_who = "";
					}
					else if (main.action1.equals("取消。"))
					{
						main.this.speakState = Integer.valueOf(0);
						main.this.setA("发短信已取消。");
						main.this.speakText("短信已取消");
						Constant.sms_num = "";
						Constant.sms_text = "";
						Constant.sms_num_who = "";
					}
					else
					{
						Constant.sms_text = (String.valueOf(Constant.sms_text)
								+ main.action1);
						main.this.sms1.setNEIRONG(Constant.sms_text);
						main.layout_main.refreshDrawableState();
					}
					break;
				case 2:
					main.this.speakText("继续说话为问题的内容");
					Constant.question_text = (String.valueOf(Constant.question_text)
							+ ChuLi.QBD(main.action1));
					main.this.teach.setQuestion(Constant.question_text);
					main.layout_main.refreshDrawableState();
				}
				// isSpeaking is reset only when some text was recognized.
				main.this.isSpeaking = Boolean.valueOf(false);
			}
		}

		public void onPartialResults(Bundle partialResults)
		{
		}

		public void onEvent(int eventType, Bundle params)
		{
		}
	}
}
