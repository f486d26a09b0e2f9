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

import src.speek.com.R;

public class main extends Activity implements View.OnClickListener {
    public static AttributeSet attrs;
    public SynthesizerDialog ttsDialog;
    public static AnimationDrawable animationDrawable_volume;
    public static AnimationDrawable animationDrawable_loading;
    public static String aa;
    public static String bb;
    public static String cc;
    public static ImageView speakButton;
    private static SharedPreferences mSharedPreferences1;
    public static Thread t_loading;

    public static Handler handler_loading = new Handler();

    private MKSearch mMKSearch;

    public static void handle_btn_loading() {
        t_loading = new Thread() {
            @Override
            public void run() {
                cwjHandler0.post(mUpdateResults0);// 利用post方法来完成对UI的更新
            }
        };
    }

    public static Handler cwjHandler0 = new Handler();
    private BMapManager mapManager;
    public static Runnable mUpdateResults0 = new Runnable() {
        public void run() {
            // 在这里，必须有一个Runnable对象，利用post方法，才能调用非UI线程，来跟新UI
            if (animationDrawable_loading != null) {
                animationDrawable_loading.start();
            }
        }
    };

    private static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;

    private static final int REQUEST_TO_VIEW_THUMBNAIL_IMAGES = 0;
    private static final int REQUEST_TEXT = 0;

    private static ListView lv;
    private SynthesizerDialogListener mSynListener;

    private EditText dialogText1;

    public static Runnable mUpdateResults1 = new Runnable() {
        public void run() {
            if (animationDrawable_loading != null) {
                animationDrawable_loading.stop();
            }
        }
    };
    public static Runnable mUpdateResults2 = new Runnable() {
        public void run() {
        }
    };

    private int mPercentForBuffering = 0;
    private int mPercentForPlaying = 0;
    public static String cutName;

    public static Handler cwjHandler1 = new Handler();
    public static LocationListener mLocationListener = null; // 位置监听器
    public static String nowView;// 记录当前显示的layout
    public static LinearLayout layout_main;

    main mActivity;
    Bundle saveMainView;

    private RecognizerDialogListener mRecoListener /* 语音转文字 */= new RecognizerDialogListener() {
        @Override
        public void onEnd(SpeechError error) {

            // An empty action1 means nothing was recognised, so the user gets a reply and none of
            // the speakState branches run.
            if (action1.equals("")) {
                setA("\u62b1\u6b49\uff0c\u6211\u6ca1\u542c\u6e05\u695a\u4f60\u8bf4\u8bdd\u3002");
            } else {
                // speakState picks how the recognised text is used: 0 normal conversation, 1 SMS
                // content, 2 question content.
                switch (speakState) {
                    case 0:
                        action1 = ChuLi.GL_C(action1, Constant.BIAODIAN);
                        doAction(action1);
                        break;
                    case 1:
                        // These comparisons include the trailing punctuation because text in this
                        // state is not passed through ChuLi.GL_C first.
                        if (action1.equals("\u53d1\u9001\u3002")) {
                            speakState = 0;
                            setA("\u53d1\u9001\u77ed\u4fe1\u6210\u529f\u3002\u6536\u4ef6\u4eba\u53f7\u7801" + Constant.sms_num);
                            speakText("\u77ed\u4fe1\u53d1\u9001\u6210\u529f\u3002\u6536\u4ef6\u4eba\u53f7\u7801" + Constant.sms_num);
                            // sendSMS must run before the Constant.sms_* fields are cleared below,
                            // since it reads the number and text from them.
                            sendSMS(Constant.sms_num, Constant.sms_text);
                            Constant.sms_num = "";
                            Constant.sms_text = "";
                            Constant.sms_num_who = "";
                        } else if (action1.equals("\u53d6\u6d88\u3002")) {
                            speakState = 0;
                            setA("\u53d1\u77ed\u4fe1\u5df2\u53d6\u6d88\u3002");
                            speakText("\u77ed\u4fe1\u5df2\u53d6\u6d88");
                            // Cancelling clears the same fields as sending, so the next SMS starts
                            // with no leftover number or text.
                            Constant.sms_num = "";
                            Constant.sms_text = "";
                            Constant.sms_num_who = "";
                        } else {
                            // Any other phrase is appended to the SMS body, so dictation can
                            // continue over several recognition sessions.
                            Constant.sms_text += action1;
                            sms1.setNEIRONG(Constant.sms_text);
                            layout_main.refreshDrawableState();
                        }

                        break;
                    case 2:
                        speakText("\u7ee7\u7eed\u8bf4\u8bdd\u4e3a\u95ee\u9898\u7684\u5185\u5bb9");
                        // Question text also builds up across sessions and is pushed to the teach
                        // view after each one.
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
            handle_btn_loading();
            StringBuilder builder = new StringBuilder();
            for (RecognizerResult recognizerResult : results) {
                builder.append(recognizerResult.text);
            }
            // Partial results build up in action1 across onResults calls, so onEnd sees the whole
            // utterance rather than only the last chunk.
            action1 += String.valueOf(builder);
        }
    };


    static String action1 = "";

    private SharedPreferences mSharedPreferences;

    public final Handler mHandler_UI = new Handler();

    public static String nrTell = "";

    public static ArrayList<String> myQuestionList=new ArrayList<>();

    public void speakText(String neirong) {
        // Speech output happens only when Constant.isMusic is 1; otherwise calls are silent and
        // the caller does not find out.
        if (Constant.isMusic.intValue() == 1) {
            showSynDialog(neirong);
        }
    }

    sms sms1;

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
                                    // Whitespace-only input gets a reply instead of reaching
                                    // doAction; non-empty input is passed untrimmed.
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


    public void changeMenuView(View v) {
        nowView = "menu";
    }

    static MediaPlayer bofangqi;

    public static String nowSBYQ = "K";
    /********************************************************************
     * 获取位置
     *********************************************************************/
    class getWEIZHI extends Thread {
        @Override
        public void run() {
            // 等待位置信息就绪
            while (Constant.MY_WeiZhi.equals("")) {
            }
            wznl();
        }
    }

    protected void getWEIZHI() {
        Thread t1 = new Thread() {
            @Override
            public void run() {
                try {
                    // Busy-waits off the UI thread, then posts to cwjHandler_wz so wznl runs on
                    // the thread that created that handler.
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
    final Runnable mUpdateResults_wz = new Runnable() {
        @Override
        public void run() {
            wznl();
            // Clearing the position after wznl makes the next getWEIZHI call wait for a new value
            // instead of reusing this one.
            Constant.MY_WeiZhi = "";
        }
    };

    final Handler cwjHandler = new Handler();
    final Runnable mUpdateResults = new Runnable() {
        @Override
        public void run() {
            if (Constant.RESULT_PIC != null) {
                speakText(Constant.RESULT_TITLE);
                // Reset so the next run takes the text branch unless a new picture result is set.
                Constant.RESULT_PIC = null;
            } else {
                cwjHandler0.post(mUpdateResults1);
                speakButton.setImageResource(R.drawable.speak);
                playMusic(R.raw.music_end);
                setA(Constant.RESULT_HTML);
                speakText(Constant.RESULT_HTML);
            }
            if (Constant.RESULT_WHEATHER.intValue() == 1) {
                speakText(Constant.RESULT_HTML);
                setWeather(Constant.RESULT_HTML);
                // The weather flag is one-shot: it is cleared after setWeather so later results
                // are not treated as weather.
                Constant.RESULT_WHEATHER = 0;
            }
        }
    };

    /********************************************************************
     * 回录装置
     *********************************************************************/
    HandlerThread localHandlerThread;
    Handler handler;

    private void huilurry() {
        localHandlerThread = new HandlerThread("huilurry");
        localHandlerThread.start();
        // The Looper exists only after start(), so the thread must be started before the Handler
        // is bound to it.
        handler = new Handler(localHandlerThread.getLooper());

        // This replaces the default handler for every thread in the process, not just this
        // activity's threads.
        Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler());
    }

    public static ArrayList<String> texts = new ArrayList<String>();
    public static ArrayList<String> texts_weather = new ArrayList<String>();
    public static ArrayList<Integer> images_head_weather = new ArrayList<Integer>();
    public static ArrayList<String> texts_sms = new ArrayList<String>();
    public static ArrayList<Integer> images_head_sms = new ArrayList<Integer>();

    /********************************************************************
     * 通讯录
     *********************************************************************/
    private ArrayList<String> maybeLXRXS1 = new ArrayList<String>();
    private ArrayList<String> maybeLXR1 = new ArrayList<String>();
    private ArrayList<String> maybeLXRHM1 = new ArrayList<String>();
    private ArrayList<String> maybeLXRXS2 = new ArrayList<String>();
    private ArrayList<String> maybeLXR2 = new ArrayList<String>();
    private ArrayList<String> maybeLXRHM2 = new ArrayList<String>();
    private ArrayList<String> maybeLXRXS0 = new ArrayList<String>();
    private ArrayList<String> maybeLXR0 = new ArrayList<String>();
    private ArrayList<String> maybeLXRHM0 = new ArrayList<String>();
    private String onlyOneNum = "";
    private String onlyOneName = "";

    /********************************************************************
     * 通讯录 end
     *********************************************************************/

    public static ArrayList<Integer> images = new ArrayList<Integer>();
    public static ArrayList<String> texts2 = new ArrayList<String>();

    String new_action1 = "";

    private TextToSpeech mSpeech;// 语音合成
    private Boolean isSpeaking = false;
    /** 语音识别器 */
    public static RecognizerDialog iatDialog;

    public static ProgressDialog pd = null;

    // 0：普通对话，1：正在输入短信内容，2：正在输入问题内容
    public Integer speakState = 0;

    private Integer JiaZaiZhong = 0;


    private static SynthesizerPlayer mSynthesizerPlayer /* 语音朗读 */;

    private ListView mList;

    // 从数组中随机取一个元素
    public static String SUIJI(String[] M_SUI) {
        // Index range is 0 to length-1; for a 3-element array Math.rint rounds values in [0, 2) to
        // 0, 1 or 2. An empty array always throws ArrayIndexOutOfBoundsException.
        String result = M_SUI[(int) Math.rint(Math.random() * (M_SUI.length - 1))];
        return result;
    }
    kj_teach teach;
    private ListView mList_google;
    public ScrollView sView;
    public EditText text2;
    public int scSum;
    public String[][] saveContent = new String[1500][2];
    public Boolean isDo=false;

    {
        mSynListener = new SynthesizerDialogListener() {
            @Override
            public void onEnd(SpeechError error) {
                // When isZIDONG is "1", callSB runs after each synthesis ends; any other value
                // ends the exchange after playback.
                if (Constant.isZIDONG.equals("1")) {
                    callSB();
                }
            }

            public void onBufferPercent(int percent, int beginPos, int endPos) {
                // The buffering and playing percentages are only stored in fields; nothing shown
                // here reads them.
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
}
