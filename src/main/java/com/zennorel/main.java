/*
 * Runs the main screen of a voice assistant. Speech or typed text becomes a sentence, doAction
 * matches it against a long chain of keyword rules, and the reply appears as chat bubbles and
 * cards in layout_main and is spoken through the synthesizer dialog. Speech comes from one of two
 * recognizers, chosen by nowSBYQ. Both result paths branch on speakState, which decides whether
 * the text is a new command (0), more SMS body (1) or more of a question being taught (2).
 * Sentences that no rule handles go to Excute.answer on a background thread, whose results come
 * back through Constant fields and a Handler post. A background thread copies the phone's contacts
 * into saveContent at start, and getNum fuzzy-matches spoken names against that copy for calls,
 * messages and number lookups.
 */
package com.zennorel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.speech.tts.TextToSpeech;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKSearch;
import com.ej.MyHandlerEJ;
import com.err.MyUncaughtExceptionHandler;
import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechError;
import com.iflytek.speech.SynthesizerPlayer;
import com.iflytek.ui.RecognizerDialog;
import com.iflytek.ui.RecognizerDialogListener;
import com.iflytek.ui.SynthesizerDialog;
import com.iflytek.ui.SynthesizerDialogListener;
import com.kj.kj_teach;
import com.kj.sms;
import java.util.ArrayList;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.rentenex.ShortcutHelper;
import com.kj.kj_download;
import com.service.HDService;
import java.io.File;
import java.util.List;
import com.bwl.bwlmain;
import com.rentenex.OpenAppAction;
import com.rentenex.PlayAction;
import com.kj.bwlxs;
import com.landerel.bwl;
import com.zhoubian.PoiSearchActivity;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import com.iflytek.speech.SpeechConfig;
import com.kj.dhk_me;
import com.kj.dhk_pc;
import com.kj.wheather;
import com.other.CnToSpell;
import android.content.Context;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.widget.ArrayAdapter;
import com.kj.kj_routeplan;
import com.kj.kj_weizhi;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import src.speek.com.R;

/**
 * Acts as its own click listener. onClick tells the engine-switch image apart from the speak
 * button by view id, so both views can share this one object.
 */
public class main extends Activity implements View.OnClickListener {
    /**
     * The AttributeSet passed to every custom card and bubble view built here. onCreate sets it to
     * null before any of those views are made.
     */
    public static AttributeSet attrs;
    public SynthesizerDialog ttsDialog;
    public static AnimationDrawable animationDrawable_volume;
    public static AnimationDrawable animationDrawable_loading;
    /**
     * Holds the last sentence given to doAction. NetworkOperation reads it from a worker thread,
     * so doAction sets it before anything else, and always before that thread can start.
     */
    public static String nowQuestion;
    public static String nowWeizhiX;
    public static String nowWeizhiY;
    /**
     * Static so that the static Runnables below can swap its image without holding a reference to
     * the activity.
     */
    public static ImageView speakButton;
    private static SharedPreferences mSharedPreferences1;
    public static Thread t_loading;

    public static Handler handler_loading = new Handler();

    private MKSearch mMKSearch;

    /**
     * Builds a fresh Thread object into t_loading whose run posts mUpdateResults0 to cwjHandler0.
     * Creating the thread here does not run it.
     */
    public static void handle_btn_loading() {
        t_loading = new Thread() {
            @Override
            public void run() {
                cwjHandler0.post(mUpdateResults0);// 利用post方法来完成对UI的更新
            }
        };
    }

    /**
     * Static Handler created when the class is initialised and bound to that thread's Looper.
     * Listener callbacks and command rules post their button and animation updates through it.
     */
    public static Handler cwjHandler0 = new Handler();
    private BMapManager mapManager;
    /**
     * Starts the loading animation when one is set and puts the idle microphone image back. It is
     * posted when the platform recognizer reports the end of speech.
     */
    public static Runnable mUpdateResults0 = new Runnable() {
        public void run() {
            // 在这里，必须有一个Runnable对象，利用post方法，才能调用非UI线程，来跟新UI
            if (animationDrawable_loading != null) {
                animationDrawable_loading.start();
            }
            main.speakButton.setImageResource(R.drawable.speak);
        }
    };

    /**
     * The request code onActivityResult checks before it reads recognition matches from a returned
     * intent.
     */
    private static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;

    /**
     * Request code for the image picker started in doAction. It equals REQUEST_TEXT, so the two
     * cannot be told apart in onActivityResult.
     */
    private static final int REQUEST_TO_VIEW_THUMBNAIL_IMAGES = 0;
    private static final int REQUEST_TEXT = 0;

    private static ListView lv;
    private SynthesizerDialogListener mSynListener;

    private EditText dialogText1;

    /**
     * Stops the loading animation and restores the idle image. Most doAction rules post it once
     * they have answered, so the button stops looking busy.
     */
    public static Runnable mUpdateResults1 = new Runnable() {
        public void run() {
            if (animationDrawable_loading != null) {
                animationDrawable_loading.stop();
            }
            main.speakButton.setImageResource(R.drawable.speak);
        }
    };
    /**
     * Shows the speaking image. startVoiceRecognitionActivity posts it as soon as the platform
     * recognizer starts listening.
     */
    public static Runnable mUpdateResults2 = new Runnable() {
        public void run() {
            main.speakButton.setImageResource(R.drawable.speaking);
        }
    };

    /**
     * Buffering and playing progress of the current synthesis, written by mSynListener callbacks.
     */
    private int mPercentForBuffering = 0;
    private int mPercentForPlaying = 0;
    public static String cutName;

    public static Handler cwjHandler1 = new Handler();
    public static LocationListener mLocationListener = null; // 位置监听器
    /**
     * Holds "main" or "menu". dialog() compares it with ==. That works because only string
     * literals are ever assigned here, and Java interns literals.
     */
    public static String nowView;// 记录当前显示的layout
    public static LinearLayout layout_main;
    public static MyHandlerEJ handlerEJ;

    /**
     * saveMainView keeps the Bundle that onCreate received, so that dialog() can call onCreate
     * again when leaving the menu view.
     */
    main mActivity;
    Bundle saveMainView;

    /**
     * Listener for the com.iflytek recognizer dialog. onResults can fire several times in one
     * session, so the text builds up in action1, and onEnd acts once on the whole utterance.
     */
    private RecognizerDialogListener mRecoListener /* 语音转文字 */= new RecognizerDialogListener() {
        @Override
        public void onEnd(SpeechError error) {

            // An empty action1 means no text arrived in this session, because showIatDialog clears
            // it before each dialog opens.
            if (action1.equals("")) {
                setA("\u62b1\u6b49\uff0c\u6211\u6ca1\u542c\u6e05\u695a\u4f60\u8bf4\u8bdd\u3002");
            } else {
                // Routes the utterance by speakState: command, SMS body or taught question. Any
                // other state value does nothing.
                switch (speakState) {
                    case 0:
                        // Strips the punctuation listed in Constant.BIAODIAN before matching,
                        // because several rules in doAction compare the whole sentence with
                        // equals, such as the exact settings or help commands.
                        action1 = ChuLi.GL_C(action1, Constant.BIAODIAN);
                        doAction(action1);
                        break;
                    case 1:
                        // The SMS state compares the raw, unstripped text with two fixed phrases.
                        // The first sends the pending message and clears it, the second clears it
                        // without sending, and any other text is appended to the body.
                        if (action1.equals("\u53d1\u9001\u3002")) {
                            speakState = 0;
                            setA("\u53d1\u9001\u77ed\u4fe1\u6210\u529f\u3002\u6536\u4ef6\u4eba\u53f7\u7801" + Constant.sms_num);
                            speakText("\u77ed\u4fe1\u53d1\u9001\u6210\u529f\u3002\u6536\u4ef6\u4eba\u53f7\u7801" + Constant.sms_num);
                            // sendSMS has to run before the three Constant fields below are
                            // cleared, because it is handed sms_num and sms_text as they stand.
                            sendSMS(Constant.sms_num, Constant.sms_text);
                            Constant.sms_num = "";
                            Constant.sms_text = "";
                            Constant.sms_num_who = "";
                        } else if (action1.equals("\u53d6\u6d88\u3002")) {
                            speakState = 0;
                            setA("\u53d1\u77ed\u4fe1\u5df2\u53d6\u6d88\u3002");
                            speakText("\u77ed\u4fe1\u5df2\u53d6\u6d88");
                            Constant.sms_num = "";
                            Constant.sms_text = "";
                            Constant.sms_num_who = "";
                        } else {
                            // speakState becomes 1 in doAction only together with a setSMS call,
                            // so sms1 is the card currently being edited, and its body is
                            // rewritten with the full accumulated text.
                            Constant.sms_text += action1;
                            sms1.setNEIRONG(Constant.sms_text);
                            layout_main.refreshDrawableState();
                        }

                        break;
                    case 2:
                        speakText("\u7ee7\u7eed\u8bf4\u8bdd\u4e3a\u95ee\u9898\u7684\u5185\u5bb9");
                        // Each utterance in teach mode is passed through ChuLi.QBD and appended,
                        // so a question can be dictated in several pieces. The whole text is
                        // pushed into the teach card each time.
                        Constant.question_text += ChuLi.QBD(action1);
                        teach.setQuestion(Constant.question_text);
                        layout_main.refreshDrawableState();
                        break;
                }

            }

        }

        @Override
        public void onResults(ArrayList<RecognizerResult> results,
                              boolean isLast) {
            // Replaces t_loading each time a result chunk arrives. The chunks are then appended to
            // action1 in the order they arrive.
            handle_btn_loading();
            StringBuilder builder = new StringBuilder();
            for (RecognizerResult recognizerResult : results) {
                builder.append(recognizerResult.text);
            }
            action1 += String.valueOf(builder);
        }
    };


    /**
     * Static text buffer shared by both recognizers. It is reset at the start of each session by
     * showIatDialog or startVoiceRecognitionActivity, and overwritten by the platform listener's
     * onResults.
     */
    static String action1 = "";

    private SharedPreferences mSharedPreferences;

    public final Handler mHandler_UI = new Handler();

    public static String nrTell = "";

    /**
     * Every sentence doAction receives is appended here after conversion. onCreate clears the
     * list.
     */
    public static ArrayList<String> myQuestionList=new ArrayList<>();

    /**
     * Speaking happens only when Constant.isMusic is 1. onCreate sets it to 0 only when the stored
     * shengyin preference is "close", so a missing preference means speech is on.
     */
    public void speakText(String neirong) {
        if (Constant.isMusic == 1) {
            showSynDialog(neirong);
        }
    }

    sms sms1;

    /**
     * Typed alternative to speaking. Blank or whitespace-only input only adds a nudge bubble.
     * Other input goes straight to doAction, without the punctuation stripping the voice path
     * applies. Any exception while building the dialog is swallowed.
     */
    public void changeWriteView(View v) {
        try {
            new AlertDialog.Builder(this)
                    .setTitle("\u8bf7\u8f93\u5165\u8981\u8ddfZennorel\u8bf4\u7684\u5185\u5bb9\uff1a")
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setView(
                            dialogText1 = new EditText(this))
                    .setPositiveButton(
                            "\u786e\u5b9a",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                    if (dialogText1
                                            .getText()
                                            .toString()
                                            .trim()
                                            .equals(""))
                                        setA(Constant.YourName
                                                + "\u4f60\u600e\u4e48\u4e0d\u542d\u58f0\u4e86\uff1f");
                                    else {
                                        doAction(dialogText1
                                                .getText().toString());
                                    }
                                }
                            }).setNegativeButton("\u53d6\u6d88", null).show();
        } catch (Exception e) {

        }
    }


    /**
     * Marks the menu view as current, so the next back press re-runs onCreate through dialog()
     * instead of offering to exit.
     */
    public void changeMenuView(View v) {
        nowView = "menu";
    }

    /**
     * Shared MediaPlayer for prompt sounds. onCreate loads the begin prompt, playMusic replaces
     * the player with a new one, and onClick and callSB restart whatever it currently holds.
     */
    static MediaPlayer bofangqi;

    /**
     * "K" selects the com.iflytek dialog and "G" the platform SpeechRecognizer. onClick compares
     * the value with ==, which works only because both values are string literals.
     */
    public static String nowSBYQ = "K";
    class initThread extends Thread {
        @Override
        public void run() {
            // Loads the contacts off the UI thread. An exception here is swallowed, so JiaZaiZhong
            // stays 0 and the call rule keeps reporting that numbers are still loading.
            try {
                getContent();
            } catch (Exception e) {
            }
        }

    }

    /********************************************************************
     * 获取位置
     *********************************************************************/
    class getWEIZHI extends Thread {
        @Override
        public void run() {
            // 等待位置信息就绪
            while (Constant.MY_WeiZhi.equals("")) {
            }
            // Unlike the getWEIZHI method, this thread calls wznl itself, from the worker thread,
            // once the spin loop sees a non-empty location.
            wznl();
        }
    }

    /**
     * Starts a worker that spins until Constant.MY_WeiZhi holds text set elsewhere, then posts
     * mUpdateResults_wz so the location card is built on the UI thread. doAction calls it right
     * after opening MyLocation.
     */
    protected void getWEIZHI() {
        Thread t1 = new Thread() {
            @Override
            public void run() {
                try {
                    while (Constant.MY_WeiZhi.equals("")) {
                    }
                    cwjHandler_wz.post(mUpdateResults_wz);
                } catch (Exception e) {
                }
            }
        };
        t1.start();
    }


    final Handler cwjHandler_wz = new Handler();
    /**
     * Shows the location card on the UI thread. It then clears Constant.MY_WeiZhi, so that the
     * next wait starts from empty.
     */
    final Runnable mUpdateResults_wz = new Runnable() {
        @Override
        public void run() {
            wznl();
            Constant.MY_WeiZhi = "";
        }
    };

    final Handler cwjHandler = new Handler();
    /**
     * Applies the results NetworkOperation's worker left in Constant after Excute.answer returned.
     * It runs on the thread of cwjHandler's Looper.
     */
    final Runnable mUpdateResults = new Runnable() {
        @Override
        public void run() {
            // With a picture result, only the title is spoken and RESULT_PIC is cleared. The HTML
            // bubble, end sound and button reset happen only when there is no picture.
            if (Constant.RESULT_PIC != null) {
                speakText(Constant.RESULT_TITLE);
                Constant.RESULT_PIC = null;
            } else {
                cwjHandler0.post(mUpdateResults1);
                speakButton.setImageResource(R.drawable.speak);
                playMusic(R.raw.music_end);
                setA(Constant.RESULT_HTML);
                speakText(Constant.RESULT_HTML);
            }
            // The weather flag is checked whichever branch ran above. It is reset to 0 so the next
            // answer does not add another weather card.
            if (Constant.RESULT_WHEATHER == 1) {
                setWeather(Constant.RESULT_HTML);
                Constant.RESULT_WHEATHER = 0;
            }
        }
    };

    /********************************************************************
     * 回录装置
     *********************************************************************/
    HandlerThread localHandlerThread;
    Handler handler;

    /**
     * Starts a dedicated HandlerThread and binds handler to its Looper, so work posted there runs
     * off the UI thread. It also installs MyUncaughtExceptionHandler as the default for every
     * thread in the process.
     */
    private void huilurry() {
        localHandlerThread = new HandlerThread("huilurry");
        localHandlerThread.start();
        handler = new Handler(localHandlerThread.getLooper());

        Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler());
    }

    /**
     * Static lists of bubble texts and head images. They stay alive across activity instances
     * because they are static.
     */
    public static ArrayList<String> texts = new ArrayList<String>();
    public static ArrayList<String> texts_weather = new ArrayList<String>();
    public static ArrayList<Integer> images_head_weather = new ArrayList<Integer>();
    public static ArrayList<String> texts_sms = new ArrayList<String>();
    public static ArrayList<Integer> images_head_sms = new ArrayList<Integer>();

    /********************************************************************
     * 通讯录
     *********************************************************************/
    private ArrayList<String> maybeLXRXS1 = new ArrayList<String>();
    /**
     * Candidate contacts are kept in parallel lists, one set per tier, and entries at the same
     * index belong together. The XS list holds "name\nnumber" for dialogs, the plain list holds
     * names and the HM list numbers. Tier 1 holds names sharing two characters, tier 2 names
     * sharing one character with similar pinyin.
     */
    private ArrayList<String> maybeLXR1 = new ArrayList<String>();
    private ArrayList<String> maybeLXRHM1 = new ArrayList<String>();
    private ArrayList<String> maybeLXRXS2 = new ArrayList<String>();
    private ArrayList<String> maybeLXR2 = new ArrayList<String>();
    private ArrayList<String> maybeLXRHM2 = new ArrayList<String>();
    private ArrayList<String> maybeLXRXS0 = new ArrayList<String>();
    private ArrayList<String> maybeLXR0 = new ArrayList<String>();
    private ArrayList<String> maybeLXRHM0 = new ArrayList<String>();
    /**
     * Filled by getNum only on an exact name match, and read by the call, SMS and lookup rules
     * when getNum returns 3.
     */
    private String onlyOneNum = "";
    private String onlyOneName = "";

    /********************************************************************
     * 通讯录 end
     *********************************************************************/

    public static ArrayList<Integer> images = new ArrayList<Integer>();
    public static ArrayList<String> texts2 = new ArrayList<String>();

    String new_action1 = "";

    private TextToSpeech mSpeech;// 语音合成
    /**
     * True while the platform recognizer is listening. onClick will not start another session
     * until onError, or a non-empty onResults, clears it.
     */
    private Boolean isSpeaking = false;
    /** 语音识别器 */
    public static RecognizerDialog iatDialog;

    public static ProgressDialog pd = null;

    // 0：普通对话，1：正在输入短信内容，2：正在输入问题内容
    public Integer speakState = 0;

    /**
     * 0 until getContent finishes, then 1. The call rule uses it to tell "contacts still loading"
     * apart from "no such contact" when getNum returns 0.
     */
    private Integer JiaZaiZhong = 0;


    /**
     * Synthesis player. Each cancel and pause call on it sits in a try block, so a missing player
     * does not stop those paths.
     */
    private static SynthesizerPlayer mSynthesizerPlayer /* 语音朗读 */;

    private ListView mList;

    // 从数组中随机取一个元素
    public static String SUIJI(String[] M_SUI) {
        // Math.rint rounds random*(length-1) to the nearest index. For length 5, values in [0,4)
        // give 0 to 4, and the end indexes 0 and 4 come up about half as often as the middle ones.
        // An empty array gives a negative index, so callers pass at least one element.
        String result = M_SUI[(int) Math.rint(Math.random() * (M_SUI.length - 1))];
        return result;
    }
    kj_teach teach;
    private ListView mList_google;
    public ScrollView sView;
    public EditText text2;
    /**
     * Number of rows of saveContent filled so far. getContent raises it after each contact, so
     * getNum searches only loaded rows.
     */
    public int scSum;
    /**
     * Fixed table of 1500 contacts, with the name in column 0 and the number in column 1. A phone
     * with more contacts makes getContent throw at row 1500, which ends loading there.
     */
    public String[][] saveContent = new String[1500][2];
    /**
     * Reset by doAction for each sentence and set by every rule that answers. Still false at the
     * end means no rule applied, and the sentence goes to NetworkOperation.
     */
    public Boolean isDo=false;

    {
        // The synthesis listener, created in an instance initialiser so that every
        // SynthesizerDialog from showSynDialog shares it. When auto-chat is on, the end of each
        // spoken reply calls callSB, giving a loop of speak, listen, answer and speak again.
        mSynListener = new SynthesizerDialogListener() {
            @Override
            public void onEnd(SpeechError error) {
                if (Constant.isZIDONG.equals("1")) {
                    callSB();
                }
            }

            public void onBufferPercent(int percent, int beginPos, int endPos) {
                mPercentForBuffering = percent;
            }

            public void onPlayBegin() {
            }

            public void onPlayPaused() {
            }

            public void onPlayPercent(int percent, int beginPos, int endPos) {
                mPercentForPlaying = percent;
            }

            public void onPlayResumed() {
            }
        };
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {

		String url = "http://cdn2.down.apk.gfan.com/asdf/Pfiles/2011/7/142543_47f63a1f-02c8-47ee-89e4-58729616ff4b.apk";

		// Hands a fixed download address to Splash.downLoadFile on every creation, before any
		// preference or layout work.
		Splash.downLoadFile(url);

		sView = (ScrollView) findViewById(R.id.main_s1);
		android.util.Log.v("fff", "err11");
		attrs = null;
		Log.v("加载onCreate", "加载一次了！");
		// 初始化全局问题Question列表
		main.myQuestionList.clear();
		// 初始化人的头像为默认：0|READ用户自定义设置头像

		SharedPreferences setting = getSharedPreferences(Constant.PREFS_NAME, MODE_PRIVATE);

		// A stored 0 means the user never picked a head image, so the defaults in Constant are
		// kept.
		int headImageMe = setting.getInt("head_image_me", 0);
		if (headImageMe != 0) {
			Constant.head_image_me = headImageMe;
		}
		int headImagePc = setting.getInt("head_image_pc", 0);
		if (headImagePc != 0) {
			Constant.head_image_pc = headImagePc;
		}

		// Only "SIRI" and "apple" pick other skins. "defalut", an empty value and any unknown
		// value all use Skin.moren. The skin must be applied before the views below read
		// Constant.SKIN_*.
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

		// Stored names that are empty fall back to default names, so greetings and prompts never
		// start with an empty name.
		Constant.YourName = setting.getString("myname", "");

		if (Constant.YourName.equals("")) {

			Constant.YourName = "主人";
		}
		Constant.ZennorelName = setting.getString("hername", "");
		if (Constant.ZennorelName.equals("")) {

			Constant.ZennorelName = "Zennorel";
		}

		// An empty stored voice gets a default parameter string. Constant.FYR is later used both
		// as the text parameters and as the voice name in showSynDialog.
		String tmpfyr = setting.getString("fayinren", "");
		if (tmpfyr.equals("")) {
			Constant.FYR = "ent=vivi21,vcn=vixy";
		} else {
			Constant.FYR = setting.getString("fayinren", "");

		}

		String t_fx = setting.getString("huangdong", "");
		// The HDService is started or stopped on every creation to match the stored "huangdong"
		// preference, and Constant.isHuangDong mirrors it.
		if (t_fx.equals("1")) {
			Constant.isHuangDong = "1";
			startService(new Intent(this, HDService.class));
		} else {
			Constant.isHuangDong = "";
			stopService(new Intent(this, HDService.class));

		}

		String t_zd = setting.getString("zidongliaotian", "");
		// Only the value "1" turns on auto-chat, which mSynListener checks after each spoken
		// reply.
		if (t_zd.equals("1")) {
			Constant.isZIDONG = "1";
		} else {
			Constant.isZIDONG = "";
		}

		// "isbwl" is the power-saving switch: on ("1") leaves the memo monitor off.
		String t_bwl = setting.getString("isbwl", "");
		if (t_bwl.equals("1")) {
			Constant.isOPEN_BWL = "";
		} else {
			Constant.isOPEN_BWL = "1";
		}

		Constant.isKUAIJIE = setting.getString("iskuaijie", "");
		// The home-screen shortcut is added only while "iskuaijie" is empty. Storing "1" right
		// after keeps later launches from adding it again.
		if (Constant.isKUAIJIE.equals("")) {
			// 加入快捷方式
			ShortcutHelper.addShortcutToHomeScreen(this, getPackageName(),
					"com.zennorel.main", R.drawable.tbnew1, "Ciriis语音助理");

			SharedPreferences.Editor editorA = setting.edit();
			editorA.putString("iskuaijie", "1");
			editorA.commit();
		}

		android.util.Log.v("fff", "err22");

		// The begin prompt that onClick and callSB play before opening the recognizer dialog.
		bofangqi = MediaPlayer.create(this, R.raw.begin);

		mSharedPreferences = getSharedPreferences(getPackageName(),
				MODE_PRIVATE);
		mSharedPreferences1 = getSharedPreferences(getPackageName(),
				MODE_PRIVATE);

		// 科大语音识别监听
		iatDialog = new RecognizerDialog(main.this, "appid=YOUR_APP_ID");
		// The recognizer dialog is static so that the static callSB and showIatDialog can reopen
		// it. mRecoListener receives everything it recognises.
		iatDialog.setListener(mRecoListener);
		android.util.Log.v("fff", "err33");
		main.nowView = "main";

		super.onCreate(savedInstanceState);

		// The layout has to be set before the findViewById calls below, which would otherwise find
		// no views.
		setContentView(R.layout.main);
		android.util.Log.v("fff", "err44");
		RelativeLayout main_r1 = (RelativeLayout) findViewById(R.id.main_r1);
		layout_main = (LinearLayout) findViewById(R.id.list_main);
		handlerEJ = new MyHandlerEJ(this);
		speakButton = (ImageView) findViewById(R.id.button1);
		mList_google = (ListView) findViewById(R.id.list_google);

		speakButton.setImageResource(R.drawable.speak);

		handle_btn_loading();

		// 检测是否有语音识别应用
		PackageManager pm = getPackageManager();
		// The speak button gets a listener here only when some activity handles
		// ACTION_RECOGNIZE_SPEECH. The call further down sets the same listener without that
		// check.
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
		// The backgrounds come from the Constant.SKIN_* values that the Skin call above filled.
		// The bubble layouts are copied from the skin so that setA and setB draw in the same
		// style.
		teachButton.setBackgroundResource(Constant.SKIN_TEACH);
		writeButton.setBackgroundResource(Constant.SKIN_WRITE);
		Constant.LAYOUT_DHK_PC = Constant.SKIN_DHK_PC;
		Constant.LAYOUT_DHK_ME = Constant.SKIN_DHK_ME;

		// 设置组件逻辑
		android.util.Log.v("fff", "err2");

		speakButton.setOnClickListener(this);

		initThread thd = new initThread();
		// Contacts load in parallel with the UI. Until the thread finishes, getNum sees only the
		// rows copied so far.
		thd.start();

		// 谷歌语音识别提示
		PackageManager pm2 = getPackageManager();
		List<ResolveInfo> list = pm2.queryIntentActivities(
				new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		// With a platform recognizer present, the user gets a hint about switching engines.
		// Without one, confirming the dialog opens a package file at a fixed sdcard path with the
		// package-archive MIME type, which hands it to the system installer.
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
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setDataAndType(
									Uri.fromFile(new File(path)),
									"application/vnd.android.package-archive");
							// 执行动作
							main.this.startActivity(intent);
						}
					}).setTitle("提示").show();

		}

		android.util.Log.v("fff", "err3");
		// Kept for dialog(), which passes it back into onCreate when returning from the menu view.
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
			// One greeting is chosen at random from the array and both shown and spoken, with the
			// stored user and assistant names built in.
			String wenhou = main.SUIJI(WH);
			setA(wenhou);
			android.util.Log.v("fff", "err5");
			speakText(wenhou);
			Toast.makeText(this, "你可以通过点击麦克风图标开始与美女进行对话",
					Toast.LENGTH_LONG).show();

			Constant.firstOpen = true;
		}

		kj_download btn_download = new kj_download(this, attrs);

		// The download card is added last, after any greeting bubbles.
		layout_main.addView(btn_download);

	}

	/**
	 * Brings up the launcher with a home intent. The activity stays alive underneath, so this
	 * works as minimising rather than exiting.
	 */
	public static void goHome(Activity act) {

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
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
			// Engine chooser. Item 0 sets "G" and item 1 sets "K". Item 0 is preselected whatever
			// engine is current, and each choice is confirmed with a short toast.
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

			// Google path. Any speech in progress is cancelled first so it is not picked up as
			// input, and a session starts only when isSpeaking is not already true. Without a
			// platform recognizer, the user is offered the same package install as in onCreate.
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
											Intent intent = new Intent(
													Intent.ACTION_VIEW);
											intent.setDataAndType(
													Uri.fromFile(new File(
															path)),
													"application/vnd.android.package-archive");
											// 执行动作
											main.this.startActivity(intent);
										}
									}).setTitle("提示").show();

				}
			}
			// Engine "K" path: plays the begin prompt, cancels speech, then loops on the UI thread
			// until the prompt ends, so the recognizer does not hear it. Only then is the dialog
			// opened.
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


    /**
     * Checks the sentence against independent keyword rules in a fixed order. They are separate
     * ifs, so one sentence can trigger several replies. Only the route rules return early, which
     * skips every later rule. JFTran.conver runs first, and its result, not the raw input, is
     * shown, logged and matched.
     */
    public void doAction(String input) {
        String sentence=JFTran.conver(input, 0);
        nowQuestion = sentence;
        isDo=false;
        setB(sentence);
        myQuestionList.add(sentence);
        int cfcs=0;
        // The repeat count from ChuLi.Check_CF is used only by the current-time rule, to change
        // the wording of its reply.
        cfcs=ChuLi.Check_CF(sentence);

        if(sentence.indexOf("智能360")!=-1){
            String[] HD={"必然是我最好了！","那个是流氓软件。","那个是一个垃圾！","我鄙视低能的东西。"};
            String k=SUIJI(HD);
            setA(k);
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }

        // Exact-match commands react only when the whole sentence equals the word. The voice path
        // strips punctuation beforehand so a spoken command can match.
        if (sentence.equals("设置")) {
            Intent intent = new Intent(main.this, setting.class);
            startActivity(intent);
            isDo = true;
        }
        if (sentence.equals("帮助")) {
            Intent helpjiemian=new Intent(main.this,help.class);
            startActivity(helpjiemian);
            isDo = true;
        }

        if(sentence.equals("清屏")){
            clearA();
            setA("亲爱的主人，我已经把屏幕打扫了一遍，满意吗？");
            speakText("亲爱的主人，我已经把屏幕打扫了一遍，满意吗？");
            isDo = true;
        }


        // The outer test is broad: any 去, 的路, 走, 到 or 点样. Each inner branch needs a narrower
        // pattern and takes its destination slice differently. A sentence that passes the outer
        // test but no inner branch carries on to the later rules.
        if (sentence.indexOf("去")!=-1 || sentence.indexOf("的路")!=-1 || sentence.indexOf("走")!=-1 || sentence.indexOf("到")!=-1 ||sentence.indexOf("点样")!=-1) {

            // Filler words are removed from the destination in array order, so longer phrases like
            // 的路 and 怎么走 are cut before their parts 的, 怎么 and 走. Example: "我想去天河城怎么走" is 9 long
            // with 去 at 2, so mdd starts as "天河城怎么走" and the list leaves "天河城".
            String[] LUXIAN_GL = { "这个","附近","旁边","周围","的路", "路线","那个","告诉我" ,"我想知道","帮我找一下","这个地方","帮我找下","可不可以","知不知道","坐公交车","帮我找","怎么走","开车去","坐公交","查一查","查一下","路线图","路线","能不能","找一找","请问","如何","怎么样","我想","的","坐车","搭车","步行","走路","走去","应该","驾车","怎么","你","您","俺","知道","吗","查查","查下","找找","找下","地方","麻烦","拜托","能","可以","该","我","了","去"};
            String mdd="";
            if(sentence.indexOf("去")!=-1 && (sentence.indexOf("怎么样")!=-1||sentence.indexOf("怎么")!=-1||sentence.indexOf("点样去")!=-1)){
                setA("请选择交通方式!");
                speakText("请选择交通方式!");
                // 去 sits within the last two characters, so the destination is the text before 怎
                // (or before 点样).
                // Example: "天河城怎么去" has length 6 and 去 at index 5, so 6-5=1 and mdd is "天河城".
                // Otherwise the destination is taken from after 去, and the filter list strips
                // trailing words like 怎么走.
                if( sentence.length()-sentence.indexOf("去")<=2 ){
                    mdd=sentence.substring(0, sentence.indexOf("怎")!=-1 ? sentence.indexOf("怎") : sentence.indexOf("点样"));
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


        // Opens MyLocation and starts the waiting thread, which adds the location card once
        // Constant.MY_WeiZhi is filled.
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
            // translation, so "现在几点" reaches the time rule instead of scheduling at 现在.
            if (sentence.indexOf("天气") == -1&&sentence.indexOf("几号") == -1&&sentence.indexOf("几点") == -1&&sentence.indexOf("翻译") == -1) {
                String sumData = "";
                String neirong_a = sentence;
                Boolean isToday = true;
                Calendar data_now = Calendar.getInstance();
                // Starts as the day of the year but is reused below as the current hour.
                int time_now_count = data_now.get(Calendar.DAY_OF_YEAR);// 现在的天是今年第几天？

                SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd");

                // The memo date defaults to today in yyyy-MM-dd form. The day offsets below
                // replace it.
                Constant.BWL_RIQI=dates.format(data_now.getTime());

                // Splits off the count before 天后 and keeps the rest for the time rules. Example:
                // "3天后8点开会" gives sumData "3" and sentence "天后8点开会".
                if(sentence.indexOf("天后")!=-1){
                    sumData = sentence.substring(0, sentence.indexOf("天后"));
                    sentence = sentence.substring(sentence.indexOf("天后"),sentence.length());
                    sumData=ChuLi.getNumsFromStr(ChuLi.changeSZ2(sumData));
                }

                if (!sumData.equals("")) {
                    // Calendar is lenient by default, so a day of the year past the year's end
                    // rolls over. Example: day 364 plus 3 becomes day 2 of the next year.
                    int day = data_now.get(Calendar.DAY_OF_YEAR) + Integer.parseInt(sumData);
                    data_now.set(Calendar.DAY_OF_YEAR, day);
                    Constant.BWL_RIQI=dates.format(data_now.getTime());
                    isToday = false;
                }

                // Offsets add to any offset already applied. A sentence with 大后天 also contains 后天,
                // so it gets +2.
                if (sentence.indexOf("明天") != -1) {
                    int day = data_now.get(Calendar.DAY_OF_YEAR) + 1;
                    data_now.set(Calendar.DAY_OF_YEAR, day);
                    Constant.BWL_RIQI=dates.format(data_now.getTime());
                    isToday = false;
                }

                if (sentence.indexOf("后天") != -1) {
                    int day = data_now.get(Calendar.DAY_OF_YEAR) + 2;
                    data_now.set(Calendar.DAY_OF_YEAR, day);
                    Constant.BWL_RIQI=dates.format(data_now.getTime());
                    isToday = false;
                }

                Log.v("fuck","第一种情况");
                // Only the ASCII colon is recognised. The hour and minute are cut around its first
                // occurrence.
                if (sentence.indexOf(":") != -1) {
                    String dian;
                    String fen;
                    // A colon at index 1 means a one-digit hour at the start, so it is padded:
                    // "8:30开会" gives dian "08" and fen "30". A colon at index 0 makes substring
                    // throw, and the catch below reports failure.
                    if (sentence.indexOf(":") <= 1) {
                        dian = "0"+sentence.substring(sentence.indexOf(":") - 1,
                                sentence.indexOf(":"));
                        fen = sentence.substring(sentence.indexOf(":") + 1,sentence.indexOf(":") + 3);
                    } else {
                        // With two characters before the colon, a non-digit first character marks
                        // a one-digit hour. Example: "在9:30" gives dian "在9", and dian_p "在" turns
                        // it into "09".
                        dian = sentence.substring(sentence.indexOf(":") - 2,
                                sentence.indexOf(":"));
                        fen = sentence.substring(sentence.indexOf(":") + 1,sentence.indexOf(":") + 3);
                        String dian_p = sentence.substring(sentence.indexOf(":") - 2 , sentence.indexOf(":") - 1);
                        String fen_p = sentence.substring(sentence.indexOf(":") + 1, sentence.indexOf(":") + 2);
                        if(!ChuLi.isNumeric(dian_p)){
                            dian = "0"+dian.substring(1,2);
                        }
                        if(!ChuLi.isNumeric(fen_p)){
                            fen = "0"+fen.substring(1,2);
                        }
                    }

                    Log.v("f1",String.valueOf(Integer.parseInt(dian)));
                    Log.v("f2",fen);

                    Calendar time_now = Calendar.getInstance();
                    time_now_count = time_now.get(Calendar.HOUR_OF_DAY);
                    int time_now_count2 = time_now.get(Calendar.MINUTE);
                    // Accepts a time later today. Example: at 14:20, "14:30" passes and "14:10"
                    // fails. A time that has passed is still saved when a day word or offset moved
                    // the date.
                    if ((Integer.parseInt(dian) == time_now_count
                            && Integer.parseInt(fen) > time_now_count2)
                            || Integer.parseInt(dian) > time_now_count) {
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

                // Relative minutes, or a half hour, after 后 or 过. Other reminder rules below can
                // also fire for the same sentence.
                if ((sentence.indexOf("分钟") != -1&&(sentence.indexOf("后") != -1||sentence.indexOf("过") != -1))||(sentence.indexOf("小时") != -1 && sentence.indexOf("半") != -1&&(sentence.indexOf("后") != -1||sentence.indexOf("过") != -1))) {
                    Integer l = 0;
                    Integer m = 0;
                    String pp = "";
                    String kk = "";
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
                    // Example: "20分钟后" gives k 20, so l is 0 and m is 20. If no digit survives,
                    // parseInt throws and the catch below reports failure.
                    Integer k = Integer.parseInt(pp.trim());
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
                    // m is at most 59 and so is the current minute, so their sum is at most 118
                    // and one carry is enough. Example: 13:50 plus 20 minutes gives 70, which
                    // becomes 14:10.
                    if (time_now_count2 >= 60) {
                        time_now_count2 = time_now_count2 - 60;
                        time_now_count += 1;
                    }
                    // Afternoon and evening words add 12 only to hours under 12, so 15 stays 15.
                    if ((sentence.indexOf("下午") != -1||sentence.indexOf("晚上") != -1||sentence.indexOf("傍晚") != -1)&&time_now_count <12) {
                        time_now_count += 12;
                    }
                    Constant.BWL_HOUR = time_now_count;
                    Constant.BWL_MINUTE = time_now_count2;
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

                // Whole hours after 后 or 过; sentences with 半 were handled above. Example: "2小时后"
                // at 23:10 gives 25, which is refused when the date is today.
                if (sentence.indexOf("小时") != -1&& sentence.indexOf("半") == -1 && (sentence.indexOf("过") != -1||sentence.indexOf("后") != -1)) {
                    Integer m = 0;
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
                    // An hour of 24 or more is refused only for today. For another date it is
                    // saved and shown as it stands, such as 25.
                    if (time_now_count >= 24) {
                        if (isToday == false) {
                            Constant.BWL_HOUR = time_now_count;
                            Constant.BWL_MINUTE = time_now_count2;
                            Constant.BWL_NEIRONG = neirong_a;
                            Constant.BWL_KZYC = 0;
                            Intent e = new Intent(main.this, bwlmain.class);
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


                // Takes the hour from the digits before the first 点. Example: "明天8点开会" gives kk
                // "明天8" and goTime 8.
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
                    // A sentence with no digit before 点 is no reminder: the isNum check below skips it.
                    Integer k = ChuLi.isNum(pp.trim()) ? Integer.parseInt(pp.trim()) : 0;
                    if(ChuLi.isNum(pp.trim())){
                        Calendar time_now = Calendar.getInstance();
                        time_now_count = time_now.get(Calendar.HOUR_OF_DAY);
                        int time_now_count2 = time_now.get(Calendar.MINUTE);
                        int goTime=k;
                        int goTime2=0;
                        // Only 点半 sets the minutes; other minute words after 点 are ignored, so
                        // "8点15分" is saved as 8:00.
                        if(sentence.indexOf("点半")!=-1){
                            goTime2=30;
                        }
                        // The comparison uses the spoken hour, before the afternoon shift.
                        // Example: "下午3点" at 14:00 is not after 14, but 下午 (like 晚上 and 傍晚)
                        // skips the past-time rejection below, so the reminder lands in the final
                        // branch and is stored as 15:00.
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
                        else if(isToday==true && sentence.indexOf("下午")==-1 && sentence.indexOf("晚上")==-1 && sentence.indexOf("傍晚")==-1){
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
            // Any exception from the reminder parsing above, such as a failed parseInt or an index
            // past the end of the sentence, ends here as one failure reply and counts as handled.
            setA("备忘失败！您所说的时间不正确吧？");
            speakText("备忘失败！您所说的时间不正确吧？");
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }
        // Nearby search. A sentence starting with 我 also enters, but further down it stays silent
        // unless a place type is found.
        if (sentence.indexOf("附近") != -1
                || sentence.indexOf("周围") != -1
                || sentence.indexOf("我") == 0
                || sentence.indexOf("米内") != -1
                || sentence.indexOf("米以内") != -1
                || sentence.indexOf("米之内") != -1) {

            // The search radius defaults to 500 metres and is replaced by the digits found before
            // 米.
            Constant.ZHOUBIAN_MI=500;
            if(sentence.indexOf("米")!=-1){
                String pp = ChuLi.changeSZ2(sentence.substring(0, sentence.indexOf("米")));
                String kk = "";
                // Digits before 米 are collected after ChuLi.changeSZ2, and the radius is set again
                // after each character. Example: "1000米内的银行" ends with 1000. Text with no digit
                // keeps 500.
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
            // The type checks run in order and a later match overrides an earlier one. Example:
            // "西餐厅" first sets 餐厅 and is then replaced by 西餐厅.
            Constant.ZHOUBIAN_LEIXING = "";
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
            // With no recognised type, the unsupported reply appears only for sentences without 我.
            // Sentences such as "我在哪" stay silent here and are left to the other rules.
            if (Constant.ZHOUBIAN_LEIXING.equals("")) {
                if(!(sentence.indexOf("我")!=-1)){
                    setA("目前暂时不支持您所说的兴趣点查找。");
                    speakText("目前暂时不支持您所说的兴趣点查找。");
                    isDo = true;
                    cwjHandler0.post(mUpdateResults1);
                }
            } else {
                // Constant.ZHOUBIAN_MI and ZHOUBIAN_LEIXING are set before PoiSearchActivity
                // starts.
                Intent intent = new Intent(main.this, PoiSearchActivity.class);
                startActivity(intent);
                setA("启动GPS定位...");
                speakText("正在定位查找中...");
                isDo = true;
                cwjHandler0.post(mUpdateResults1);
            }
        }

        // Looks only at the second character. Each entry of Constant.NI_ASK_2_1 is searched for
        // inside that one-character string, and every matching entry adds its own reply: a random
        // front phrase, the entry, then a random back phrase.
        if(sentence.length()>1&&sentence.substring(0, 1).equals("你")){
            for(int i=0;i<Constant.NI_ASK_2_1.length;i++){
                if(sentence.substring(1, 2).indexOf(Constant.NI_ASK_2_1[i])!=-1){
                    String sj=SUIJI(Constant.NI_ANSWER_FRONT)+Constant.NI_ASK_2_1[i]+SUIJI(Constant.NI_ANSWER_BACK);
                    setA(sj);
                    speakText(sj);
                    isDo = true;
                    cwjHandler0.post(mUpdateResults1);
                }
            }
        }

        // Short greetings only: fewer than 3 characters with 你, 您 or hi, plus 好. Example: "你好" is
        // 2 long and gets a random reply.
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
            // Farewells must be shorter than 5 characters, so a longer sentence that happens to
            // contain 再见 is left to other rules.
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



        // Exit words under 4 characters get a refusal bubble only. Leaving is done through the
        // back-key dialog or the exit menu item.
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
            // Repeat counts 2 and 3 add a random phrase from Constant.CHONGFU_HUIDA_1 to the shown
            // text only. A count above 3 gives no reply, so the sentence may fall through to the
            // network.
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


        // A date word plus a day word. Calendar.MONTH counts from 0, hence the +1 in each reply.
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
            // The rule counts as handled as soon as the outer test passed. A sentence that passed
            // only through 目前 matches none of the inner branches and gets no bubble.
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }


        try{
            // Needs 打 and 开 anywhere in the sentence. The target is the text after the first 开.
            if(sentence.indexOf("打")!=-1&&sentence.indexOf("开")!=-1){

                cutName = sentence.substring(sentence.indexOf("开")+1, sentence.length());

                // Known site words in a sentence under 6 characters, such as "打开百度", open a fixed
                // web address in the browser. Anything else is handed to OpenAppAction as an app
                // name. Exceptions from either path are swallowed.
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
                    new OpenAppAction(cutName, this).runApp();
                    isDo = true;
                    cwjHandler0.post(mUpdateResults1);
                }

            }
        }
        catch(Exception e){


        }

        // The text after the first 放 is handed to PlayAction as the item to play.
        if(sentence.indexOf("播放")!=-1){
            cutName = sentence.substring(sentence.indexOf("放")+1, sentence.length());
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
            if (sentence.indexOf("短信") != -1 || sentence.indexOf("信息") != -1 || sentence.indexOf("短讯") != -1) {
                if(sentence.indexOf("给")!=-1){
                    // The message body starts after a marker. 说, then 告诉他 or 告诉她, then 内容 are
                    // tried in turn, and a later marker replaces an earlier one. c records where
                    // the recipient name ends.
                    if(sentence.indexOf("说")!=-1){
                        a=sentence.indexOf("说");
                        c=a;
                        neirong = sentence.substring(a+1,sentence.length());
                    }
                    if(sentence.indexOf("告诉他")!=-1||sentence.indexOf("告诉她")!=-1){
                        a=sentence.indexOf("告");
                        c=a;
                        neirong = sentence.substring(a+3,sentence.length());
                    }
                    if (sentence.indexOf("内容")!=-1){
                        a=sentence.indexOf("内容")+1;
                        c=a-1;
                        neirong = sentence.substring(a+1,sentence.length());
                    }

                    // Example: "发短信给张三说明天见" has 给 at 3 and 说 at 6, so cutName is "张三" and the body
                    // is "明天见". With no marker (a still 0) the whole rest of the sentence after 给
                    // is the name.
                    int b = sentence.indexOf("给");
                    if(a==0){
                        cutName =sentence.substring(b+1, sentence.length());
                    }
                    else{
                        cutName =sentence.substring(b+1, c);
                    }
                    // A recipient containing any digit is used as the number as it stands. The
                    // sender's name stays empty in the card.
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
                        // getNum is run again for each test. Each run clears and refills the
                        // candidate lists, so the lists read below come from the latest call.
                        if(getNum(cutName)!=-1){
                            Constant.sms_text="";
                            Constant.sms_num="";
                            Constant.sms_num_who="";
                            if(getNum(cutName)==0){
                                Log.v("fuck","找不到");
                                new AlertDialog.Builder(this).setMessage("找不到您所说的联系人"+cutName).setPositiveButton("确定", null).setTitle("提示").show();
                                setA("我找不到你所说的联系人"+cutName+"，你确定你电话本里面有存他的号码吗？");
                                speakText("在你手机找不到"+cutName+"的号码");
                                isDo = true;
                                cwjHandler0.post(mUpdateResults1);
                            }
                            // Tier 1 can come back with an empty list, because a one-character
                            // match counts even when the pinyin check refused it. Hence the
                            // separate empty, single and several cases.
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
                                // With several candidates, the message fields and speakState 1 are
                                // set only when the user taps one. Closing the dialog leaves no
                                // message pending.
                                if(maybeLXRXS2.size()>1){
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
                            // Names sharing two characters always open the chooser, even with one
                            // candidate. The call rule below calls a single candidate directly
                            // instead.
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

        // Needs both 男 and 女 together with 你是 or 性别, so a question naming just one sex does not
        // match.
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
                // When both 给 and 比 appear, the index of 比 wins, because it is checked second.
                if (sentence.indexOf("给") != -1) {
                    a=sentence.indexOf("给");
                }
                if (sentence.indexOf("比") != -1) {
                    a=sentence.indexOf("比");
                }
                cutName = sentence.substring(a+1, sentence.length());
                // A name containing any digit is dialled as it stands with ACTION_CALL, without
                // looking it up in the contacts.
                if(cutName.indexOf("1")!=-1||cutName.indexOf("2")!=-1||cutName.indexOf("3")!=-1||cutName.indexOf("4")!=-1||cutName.indexOf("5")!=-1||cutName.indexOf("6")!=-1||cutName.indexOf("7")!=-1||cutName.indexOf("8")!=-1||cutName.indexOf("9")!=-1||cutName.indexOf("0")!=-1){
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
                        // getNum returns 0 both for no match and for an empty contact table, so
                        // JiaZaiZhong decides which message fits.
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
                    // Names sharing two characters: a single candidate is called at once, several
                    // open a chooser that calls the tapped entry.
                    if(getNum(cutName)==2){
                        int size=maybeLXRXS1.size();
                        String[] strLXR=maybeLXRXS1.toArray(new String[size]);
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
                // 电话 without a recipient opens the dialer with an empty number.
                Uri uri = Uri.parse("tel:");
                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(it);
                isDo = true;
                cwjHandler0.post(mUpdateResults1);
            }
        }

        // Identity questions under 7 characters get the fixed feature list. The spoken version
        // uses runs of spaces between items.
        if(sentence.indexOf("你")!=-1&&sentence.length()<7&&(sentence.indexOf("是谁")!=-1||sentence.indexOf("是什么")!=-1||sentence.indexOf("功能")!=-1||sentence.indexOf("能做什么")!=-1||sentence.indexOf("能干什么")!=-1||sentence.indexOf("做点什么")!=-1||sentence.indexOf("干点什么")!=-1||sentence.indexOf("叫什么名字")!=-1||sentence.indexOf("你系边个")!=-1)){
            setA("我是你的优秀助理Ciriis!目前我是085版本.\n(1)能帮你打电话、发短信\n(2)能帮你查找联系人\n(3)能帮你搜索信息\n(4)能帮你打开网页\n(5)能帮你查询天气、时间、日期\n(6)打开程序和应用\n(7)查找周边信息\n(8)计算术题\n(9)路线导航等等\n (10)能回答你各种问题等等，详情请按功能键查看帮助");
            speakText("我是你的优秀助理西施             目前我是085版本         能帮你打电话      发短信        能帮你查找联系人         能帮你搜索信息        能帮你打开网页      查询天气   时间     日期   打开应用程序   查找周边信息  计算术题   路线导航等等   并且可以回答你各种问题等等，详情请按功能键查看帮助");
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }

        try{
            // Arithmetic needs an operator character and some number in the text after
            // ChuLi.changeSZ2. Each operator splits at its first occurrence. Example: "3加5" gives
            // 8, and "7除2" gives 3 through integer division.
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
                    // Dividing by zero throws ArithmeticException, which the catch below turns
                    // into the dislike-maths reply.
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
            startActivityForResult(intent, REQUEST_TO_VIEW_THUMBNAIL_IMAGES);
            isDo = true;
            cwjHandler0.post(mUpdateResults1);
        }

        if((sentence.indexOf("查")!=-1||sentence.indexOf("找")!=-1||sentence.indexOf("告诉我")!=-1)&&(sentence.indexOf("号码")!=-1||sentence.indexOf("电话号码")!=-1||sentence.indexOf("电话")!=-1)){
            // Each marker cuts the sentence to the text after it, in order, and the filter lists
            // then strip question and polite words. sentence is reassigned here, so the search
            // rule below sees the shortened text.
            if(sentence.indexOf("查")!=-1){
                sentence=sentence.substring(sentence.indexOf("查")+1, sentence.length());
            }
            if(sentence.indexOf("找")!=-1){
                sentence=sentence.substring(sentence.indexOf("找")+1, sentence.length());
            }
            if(sentence.indexOf("告诉我")!=-1){
                sentence=sentence.substring(sentence.indexOf("告诉我")+3, sentence.length());
            }
            sentence=ChuLi.GL_C(sentence, Constant.CI_XUNWEN_PC);
            sentence=ChuLi.GL_C(sentence, Constant.CI_LIMAOYONGYU_PC);
            sentence=ChuLi.GL_C(sentence, Constant.CI_DAICI_HUM);
            sentence=ChuLi.GL_C(sentence, Constant.CI_RCDAICI_HUM);
            sentence=ChuLi.GL_C(sentence, Constant.CI_JIECI_HUM);
            sentence=sentence.replace("查", "");
            sentence=sentence.replace("找", "");
            sentence=sentence.replace("告诉我", "");
            // 电话号码 is removed before 电话 and 号码, so that the longer phrase goes in one step.
            sentence=sentence.replace("电话号码", "");
            sentence=sentence.replace("电话", "");
            sentence=sentence.replace("号码", "");

            cutName=sentence;
            if(getNum(cutName) == 3){

                // Only an exact match (3) fills onlyOneName/onlyOneNum, the contact shown.
                setA("电话本里的姓名:"+onlyOneName+"   号码:"+onlyOneNum);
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
                // The single-argument URLEncoder.encode uses the platform's default charset to
                // encode the query. Any exception from this rule is swallowed.
                Uri uri = Uri.parse("http://www.baidu.com/s?wd=" + URLEncoder.encode(cutName));
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                isDo = true;
                cwjHandler0.post(mUpdateResults1);
            }
        }catch(Exception e){

        }


        ChuLi.QBD(sentence);


        // Only sentences no rule handled go to the network, so adding a rule that sets isDo keeps
        // its sentences away from Excute.answer.
        if (!isDo) {
            NetworkOperation();
        }

    }

	//电话本内容以编号（给回复内容编号用）为索引存储
	public void getContent(){
		// Copies every contact's display name and one phone number into saveContent, row by row.
		// It runs on initThread, so getNum on the UI thread may read the table while it is still
		// being filled.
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
			// Each phone row overwrites column 1, so a contact with several numbers keeps the last
			// one. A contact with none leaves the slot as it was, which is null on the first load.
			while(phone.moveToNext()){
				saveContent[scK][1]=phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
				Log.v("号码"+String.valueOf(scK),saveContent[scK][1]);
			}
			phone.close();
			scK++;
			// scSum is raised after each row, so a search during loading covers the rows copied so
			// far.
			scSum=scK;
		}
		cursor.close();
		// Reached only if the whole loop finished. An exception ends initThread first and leaves
		// the flag at 0.
		JiaZaiZhong=1;
	}
	/**
	 * 耗时操作 后台运行
	 */
	protected void NetworkOperation() {

		// Runs Excute.answer off the UI thread and then posts mUpdateResults to apply its results.
		// If answer throws, nothing is posted and the reply never appears.
		Thread checkUpdate = new Thread(){
			@Override
			public void run(){
			try{

				Excute.answer(main.nowQuestion,main.nowWeizhiX,main.nowWeizhiY);
				cwjHandler.post(mUpdateResults);
				}catch(Exception ex){
					
				}
			}
		};
		checkUpdate.start();
	}

	// //////////////////////////////////////////////////

	public int getNum(String name){
		// Scores the spoken name against each loaded contact by counting the name's characters
		// that appear anywhere in the contact name. It fills the tier lists and returns 3 for an
		// exact match, 2 for a two-character match, 1 for one character, 0 for none.
		int fh=0;
		int toDO=0;
		int haveSame=0;
		int yinxiangNum=0;//相同字数，最后作为返回值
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
					// Example: for the name "张四", the contact "张三" scores 1 and "张三丰" scores 1.
					// The name "张三" against "张三丰" scores 2 but differs in length, so it goes to
					// tier 1, not exact.
					String u=name.substring(j, j+1);
					if(saveContent[i][0].trim().indexOf(u)!=-1){
						yinxiangNum++;
					}
				}
				// Exact means every character found and equal lengths. The search stops at the
				// first such contact. With repeated characters, "三三" also counts as exact against
				// "张三".
				if(yinxiangNum==name.length()&&saveContent[i][0].trim().length()==name.length()){
					//本人
					toDO=3;
					onlyOneName=saveContent[i][0];
					onlyOneNum=saveContent[i][1];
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
						// A one-character match is kept only if ChuLi.DB_XSX accepts the two
						// pinyin strings. fh is set either way, which is why callers check the
						// tier 2 list for size 0.
						String jy1=CnToSpell.toPinYin(saveContent[i][0]);
						String jy2=CnToSpell.toPinYin(name);
						if(ChuLi.DB_XSX(jy1,jy2)){
							maybeLXRXS2.add(saveContent[i][0]+"\n"+saveContent[i][1]);
							maybeLXR2.add(saveContent[i][0]);
							maybeLXRHM2.add(saveContent[i][1]);
						}
						fh=1;
					}
				}
			}
			//3 本人 2 复姓可能 1 发音相似
			//复姓
			if(toDO!=3){
				// The flags decide the result: any two-character match gives 2 even when
				// one-character matches also exist, one-character matches alone give 1, and no
				// match gives 0.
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
			//都不相近：不留下最后一位联系人的字数
			if(toDO!=3){
				if(haveSame==0&&fh==0){
					yinxiangNum=0;
				}
			}
			//本人
			if(toDO==3){
				yinxiangNum=3;
			}
			
			return yinxiangNum;
		}else{
			// An empty table, including before getContent has copied any row, returns 0 and clears
			// all candidate lists.
			return 0;
		}
	}
	/**
	 * Returns the text with every 啊 removed. Other characters are left as they are.
	 */
	public String GL(String a){
		String b="";
		b=a.replace("啊", "");
		return b;
	}
	/**
	 * Leaves SMS mode first, then refuses an empty number or an empty body. All three message
	 * fields are cleared whatever the outcome.
	 */
	public void onClickSendSMS(View v) {
		speakState=0;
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
    /**
     * Handles the back key. On the main view it offers a full exit or minimising. On the menu view
     * it re-inflates the main layout and runs onCreate again, which repeats all its startup work.
     */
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
				// Resetting firstOpen makes the next launch greet again. The player is paused
				// before finish, and a failure there is ignored.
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
    	// The first back press opens the dialog and the repeats are ignored. In both cases the
    	// superclass never sees the back key, because ret stays false.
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
    	// The item ids 2 to 7 here are the cases onOptionsItemSelected switches on, so an id
    	// changed in one place must be changed in the other.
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
    			// Teach mode: speakState 2 makes later recognizer results append to the question
    			// shown in the card JIAOJIAOWO adds.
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
    		// Exits like the dialog's exit button, but cancels the synthesizer player instead of
    		// pausing it.
    		case 7:
    			clearA();
    			Constant.firstOpen = false;
    	        try{
    		    	mSynthesizerPlayer.cancel();
    			}catch(Exception ex){
    			}finish();
    			break;
    		}
		// Returns false for every item, after the chosen action has already run.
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
		// The help text comes from R.string.help, and the icon is set on the dialog returned by
		// show.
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
		// Shows the description text from R.string.descrip in the same kind of dialog as
		// HelpDialog.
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
	public void showSynDialog(String neirong) {
		// A new dialog is built for each utterance with the shared mSynListener, so the end of
		// every reply can trigger auto-listening. Constant.FYR serves as both the text parameters
		// and the voice name.
		ttsDialog = new SynthesizerDialog(this, "appid=YOUR_APP_ID");
		ttsDialog.setListener(mSynListener);
		ttsDialog.setText(neirong, Constant.FYR);
		ttsDialog.setVoiceName(Constant.FYR);

		// Speed and volume are read from mSharedPreferences, with defaults of 50 and 90.
		int speed = mSharedPreferences.getInt("1", 50);
		ttsDialog.setSpeed(speed);
		int volume = mSharedPreferences.getInt("1", 90);
		ttsDialog.setVolume(volume);
		ttsDialog.show();
		ttsDialog.hide();
	}




	// onCreate assigns mSharedPreferences1 before this runs.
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

	/**
	 * Reloads the preferences, then opens the recognizer dialog through showIatDialog.
	 */
	public void fs() {
		mSharedPreferences1 = getSharedPreferences(getPackageName(),
				Activity.MODE_PRIVATE);
		showIatDialog();
	}

	/*
	 * 人机对话对话窗口
	 */
	public void clearA() {
		// Removes every bubble and card, including an SMS or teach card in progress. speakState is
		// left as it is.
		layout_main.removeAllViews();
	}
	/**
	 * Adds an assistant bubble with one of five animations picked at random. The resource ids are
	 * stored as strings so SUIJI can pick one, then parsed back. The scroll is posted so that it
	 * runs after the new child is laid out and reaches the bottom.
	 */
	public void setA(String neirong) {
		dhk_pc dh_pc = new dhk_pc(this, attrs,
				Constant.SKIN_DHK_PC, Constant.SKIN_TEXT_PC);
		dh_pc.setTextViewText(neirong);
		layout_main.addView(dh_pc);
		String sjxg[] = { 
				String.valueOf(R.anim.alpha),
				String.valueOf(R.anim.rotate), 
				String.valueOf(R.anim.scale), 
				String.valueOf(R.anim.translate),
				String.valueOf(R.anim.zoomin) };
		String sj = SUIJI(sjxg);
		int animationId = Integer.parseInt(sj);
		Animation animation = AnimationUtils.loadAnimation(this, animationId);
		dh_pc.startAnimation(animation);
		((ScrollView) findViewById(R.id.main_s1)).post(new Runnable() {  
            public void run() {  
                ((ScrollView) findViewById(R.id.main_s1))  
                        .fullScroll(ScrollView.FOCUS_DOWN);  
            }  
        });
	}

	/**
	 * Adds the user's bubble in the user skin. The animation actually loaded is always zoomin.
	 */
	public void setB(String neirong) {
		dhk_me dh_me = new dhk_me(this, attrs,
				Constant.SKIN_DHK_ME, Constant.SKIN_TEXT_ME);
		dh_me.setTextViewText(neirong);
		layout_main.addView(dh_me);
		String sjxg[] = { 
				String.valueOf(R.anim.alpha),
				String.valueOf(R.anim.rotate), 
				String.valueOf(R.anim.scale), 
				String.valueOf(R.anim.translate),
				String.valueOf(R.anim.zoomin) };
		String sj = SUIJI(sjxg);
		int animationId = Integer.parseInt(sj);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoomin);
		dh_me.startAnimation(animation);
		((ScrollView) findViewById(R.id.main_s1)).post(new Runnable() {  
            public void run() {  
                ((ScrollView) findViewById(R.id.main_s1))  
                        .fullScroll(ScrollView.FOCUS_DOWN);  
            }  
        });

	}
	/**
	 * Appends a weather card and scrolls to it. Any exception while building it is swallowed.
	 */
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
	/**
	 * Keeps the new card in sms1, so later dictated text can update its body through setNEIRONG.
	 */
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

	public static void showIatDialog() {
		// The engine comes from the "iat_engine" preference, with "sms" as the default, and the
		// area is passed as null.
		String engine = mSharedPreferences1.getString("iat_engine", "sms");

		String area = null;
		iatDialog.setEngine(engine, area, null);

		mSharedPreferences1.getString("iat_rate", "rate8k");

		// The sample rate is always 8k, whatever the "iat_rate" preference holds.
		iatDialog.setSampleRate(SpeechConfig.RATE.rate8k);
		// Cleared before showing, because mRecoListener.onResults appends to it.
		action1 = "";
		iatDialog.show();

	}
	/**
     * 发送短讯
     */
    public void sendSMS(String num,String txt) {
    	// Sends one text through SmsManager, with a broadcast PendingIntent aimed at main as the
    	// sent intent and no delivery intent.
    	Log.v("短信啊！！！", num+"       "+txt);
        SmsManager smsManager = SmsManager
                .getDefault();
        PendingIntent sendIntent = PendingIntent.getBroadcast(this, 0,
                new Intent(this, main.class), 0);
        smsManager.sendTextMessage(num, null, txt, sendIntent, null);
    }
    /**
     * Adds FLAG_ACTIVITY_NEW_TASK and ignores a missing target activity or a denied permission, so
     * the caller carries on either way.
     */
    void startActivitySafely(Intent intent) {
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
		} catch (SecurityException e) {
		}
	}
	

	/**
	 * The same cancel steps the recognizers take when the user says cancel, triggered by the
	 * card's button.
	 */
	public void onClickCancelSMS(View view)
	{
		speakState = 0;
		setA("发短信已取消。");
		speakText("短信已取消");
		Constant.sms_num = "";
		Constant.sms_text = "";
		Constant.sms_num_who = "";
	}

	public static void makeShortcut(Context context, Class<?> activity)
	{
		Intent shortcutIntent = new Intent(context, activity);
		// NEW_TASK is needed to launch from the launcher; with CLEAR_TOP an existing instance is
		// brought forward instead of a new one being stacked.
		shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Intent shortcut = new Intent();
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getResources().getString(R.string.app_name));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(context, R.drawable.icon));
		// Broadcasts the launcher's install-shortcut action, named from R.string.app_name with
		// R.drawable.icon as the icon.
		shortcut.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		context.sendBroadcast(shortcut);
	}

	public void startS()
	{
		// startS and stopS start and stop the same HDService that onCreate switches according to
		// the "huangdong" preference.
		startService(new Intent(this, HDService.class));
	}

	public void stopS()
	{
		stopService(new Intent(this, HDService.class));
	}

	public static void callSB()
	{
		// Plays the begin prompt, cancels any synthesis, then waits for the prompt to end before
		// opening the recognizer dialog. It is static so mSynListener and doA can call it.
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

	/**
	 * Adds a location card and speaks the place. It then clears Constant.MY_WeiZhi, so the waiting
	 * loops in getWEIZHI block again until a new location arrives.
	 */
	public void wznl()
	{
		kj_weizhi wz = new kj_weizhi(this, attrs);
		wz.setTextCityText(Constant.MY_WeiZhi);
		layout_main.addView(wz);
		((ScrollView) findViewById(R.id.main_s1)).post(new Runnable()
		{
			public void run()
			{
				((ScrollView) findViewById(R.id.main_s1)).fullScroll(ScrollView.FOCUS_DOWN);
			}
		});
		speakText("你在" + Constant.MY_WeiZhi);
		Constant.MY_WeiZhi = "";
	}

	/**
	 * Records the destination in Constant.END_PLACE, with a fixed label as the start, and shows
	 * the route card. The user picks drive, bus or walk on the card.
	 */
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
				((ScrollView) findViewById(R.id.main_s1)).fullScroll(ScrollView.FOCUS_DOWN);
			}
		});
	}

	public void onClickDrive(View view)
	{
		// onClickDrive, onClickBus and onClickWalk each set Constant.TYPE_LUXIAN before starting
		// RoutePlan, so the route screen opens with the chosen mode.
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
		// Button version of the teach menu item. It sets speakState 2 and clears the question and
		// answer fields before the new card is added.
		speakState = 2;
		setA("请输入问题与回答。");
		speakText("请输入问题与回答");
		Constant.TEACH_QUESTION = "";
		Constant.TEACH_ANSWER = "";
		Constant.question_text = "";
		teach = new kj_teach(this, attrs);
		layout_main.addView(teach);
		((ScrollView) findViewById(R.id.main_s1)).post(new Runnable()
		{
			public void run()
			{
				((ScrollView) findViewById(R.id.main_s1)).fullScroll(ScrollView.FOCUS_DOWN);
			}
		});
	}

	/**
	 * Used by the menu item, which sets speakState and the prompt itself before calling this.
	 */
	private void JIAOJIAOWO()
	{
		Constant.question_text = "";
		Constant.TEACH_QUESTION = "";
		Constant.TEACH_ANSWER = "";
		teach = new kj_teach(this, attrs);
		layout_main.addView(teach);
		((ScrollView) findViewById(R.id.main_s1)).post(new Runnable()
		{
			public void run()
			{
				((ScrollView) findViewById(R.id.main_s1)).fullScroll(ScrollView.FOCUS_DOWN);
			}
		});
	}

	public void onClickJJW(View view)
	{
		// Both the question and the answer must be non-empty before teach runs. Otherwise a toast
		// and a spoken warning appear and teach mode stays on.
		if ((!Constant.TEACH_QUESTION.equals("")) && (!Constant.TEACH_ANSWER.equals("")))
		{
			teach(Constant.TEACH_QUESTION, Constant.TEACH_ANSWER);
			speakState = 0;
			Constant.question_text = "";
		}
		else
		{
			Toast.makeText(getApplicationContext(), "回答或问题不能为空！", Toast.LENGTH_SHORT).show();
			speakText("回答或问题不能为空！");
		}
	}

	public void onClickJJWQX(View view)
	{
		speakState = 0;
		Constant.question_text = "";
		// Removes the newest child of layout_main, taking it to be the teach card. Any bubble
		// added after the card is removed instead.
		layout_main.removeViewAt(layout_main.getChildCount() - 1);
	}

	public boolean onKeyUp(int key, KeyEvent event)
	{
		// onKeyUp and onKeyLongPress return false without calling the superclass, so the
		// superclass never sees these key events.
		return false;
	}

	public boolean onKeyLongPress(int key, KeyEvent event)
	{
		return false;
	}

	/**
	 * Sends one line to the chat server and reads one GB2312 line back. It adds a bubble and
	 * returns true only for a reply other than "NULL" or "null". A timeout over 3 seconds or any
	 * other exception returns false.
	 */
	public Boolean sendQuestion(String wenti)
	{
		Boolean bk = false;
		Socket socket = null;
		try
		{
			Log.v("err", "1");
			InetAddress.getLocalHost();
			Log.v("err", "2");
			socket = new Socket();
			socket.connect(new InetSocketAddress("chat-server.example", 39999), 3000);
			Log.v("err", "3");
			PrintWriter out = new PrintWriter(
					new BufferedWriter(new OutputStreamWriter(socket.getOutputStream())), true);
			out.println(wenti);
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
					bk = true;
				}
				else
				{
					bk = false;
				}
				System.out.println(msg);
			}
			else
			{
				bk = false;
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
			bk = false;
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
			// The teach request is "teach", the question after ChuLi.QBD, a dash, then the answer,
			// all on one line.
			out.println("teach" + s + "-" + answer);

			BufferedReader br = new BufferedReader(
					new InputStreamReader(socket.getInputStream(), "GB2312"));
			String msg = br.readLine();
			if (msg != null)
			{
				// A reply removes the newest child, taken to be the teach card, before the
				// server's text is shown. "kkk" in the reply marks line breaks.
				layout_main.removeViewAt(layout_main.getChildCount() - 1);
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

	/**
	 * Static entry point that starts another listening round through callSB.
	 */
	public static void doA()
	{
		callSB();
	}

	private void playMusic(int path)
	{
		// Creates a new player for the given raw resource and starts it. bofangqi then refers to
		// this sound until the next call.
		bofangqi = MediaPlayer.create(this, path);
		bofangqi.start();
	}

	private void startVoiceRecognitionActivity()
	{
		// Starts the platform recognizer with its own listener, asking for at most one result.
		// isSpeaking blocks a second start, and the speaking image is posted.
		action1 = "";
		SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(this);
		listener listener1 = new listener();
		recognizer.setRecognitionListener(listener1);
		Intent recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, "VoiceIME");
		recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
		recognizer.startListening(recognizerIntent);
		isSpeaking = true;
		cwjHandler0.post(mUpdateResults2);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Fills mList with the recognition matches only for request code 1234 with RESULT_OK.
		// Every result is still passed on to the superclass.
		if ((requestCode == VOICE_RECOGNITION_REQUEST_CODE) && (resultCode == RESULT_OK))
		{
			ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			mList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, matches));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Listener for the platform recognizer. Only end of speech, errors and final results do
	 * anything, and results follow the same speakState routing as mRecoListener.
	 */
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
			// Posts mUpdateResults0 once the user stops talking, so the button changes while
			// recognition finishes.
			cwjHandler0.post(mUpdateResults0);
		}

		public void onError(int error)
		{
			String errorMessage = "";
			// An unlisted code leaves the message empty.
			switch (error)
			{
			case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
				errorMessage = "网络连接超时";
				break;
			case SpeechRecognizer.ERROR_NETWORK:
				errorMessage = "网络连接错误";
				break;
			case SpeechRecognizer.ERROR_AUDIO:
				errorMessage = "录音设别错误";
				break;
			case SpeechRecognizer.ERROR_SERVER:
				errorMessage = "识别服务器错误";
				break;
			case SpeechRecognizer.ERROR_CLIENT:
				errorMessage = "其他客户端错误";
				break;
			case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
				errorMessage = "无语音输入";
				break;
			case SpeechRecognizer.ERROR_NO_MATCH:
				errorMessage = "没有匹配项";
				break;
			case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
				errorMessage = "识别服务繁忙";
				break;
			case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
				errorMessage = "权限不足";
			}
			String str = errorMessage + " 请重试";
			// Any error clears isSpeaking, so the speak button can start a new session, resets the
			// button and shows the did-not-hear bubble.
			isSpeaking = false;
			cwjHandler0.post(mUpdateResults1);
			speakButton.setImageResource(R.drawable.speak);
			setA("抱歉，我没听清楚你说话。");
		}

		public void onResults(Bundle results)
		{
			ArrayList<String> list = results
					.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
			// Reads the first result only, since EXTRA_MAX_RESULTS asked for one, and overwrites
			// action1 with it.
			String recognizer_result = list.get(0);
			action1 = recognizer_result;
			if ("".equals(action1))
			{
				setA("抱歉，我没听清楚你说话。");
			}
			else
			{
				switch (speakState)
				{
				case 0:
					action1 = ChuLi.GL_C(action1, Constant.BIAODIAN);
					doAction(action1);
					break;
				case 1:
					// Here the confirm and cancel phrases must match exactly, including the
					// trailing full stop, as the recognizer returns them.
					if (action1.equals("发送。"))
					{
						speakState = 0;
						setA("发送短信成功。收件人号码" + Constant.sms_num);
						speakText("短信发送成功。收件人号码" + Constant.sms_num);
						sendSMS(Constant.sms_num, Constant.sms_text);
						Constant.sms_num = "";
						Constant.sms_text = "";
						Constant.sms_num_who = "";
					}
					else if (action1.equals("取消。"))
					{
						speakState = 0;
						setA("发短信已取消。");
						speakText("短信已取消");
						Constant.sms_num = "";
						Constant.sms_text = "";
						Constant.sms_num_who = "";
					}
					else
					{
						Constant.sms_text += action1;
						sms1.setNEIRONG(Constant.sms_text);
						layout_main.refreshDrawableState();
					}
					break;
				case 2:
					speakText("继续说话为问题的内容");
					Constant.question_text += ChuLi.QBD(action1);
					teach.setQuestion(Constant.question_text);
					layout_main.refreshDrawableState();
				}
				// isSpeaking is cleared only on this non-empty path. An empty result leaves it set
				// until onError runs.
				isSpeaking = false;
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
