package com.ej;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import com.zennorel.main;

//复写消息处理机制
public class MyHandlerEJ extends Handler {
    /**
     * The main screen that a key press writes to, given by whoever creates this handler.
     */
    main m;

    public MyHandlerEJ(main m) {
        this.m = m;
    }

    @Override
    public void handleMessage(Message message) {
        // Only message 100 is handled here. A missing "key_code" or "event_time" reads as 0, so that
        // key is ignored or counted as a short press.
        switch (message.what) {
            case 100:
                Bundle bundle = message.getData();
                int keyCode = bundle.getInt("key_code");
                long keyTime = bundle.getLong("event_time");
                boolean flag = false;

                // The threshold is strict: 2500 counts as long, 2000 as short.
                if (keyTime > 2000) {
                     flag = true;
                }
                // Long and short presses lead to the same call, so flag does not change the
                // outcome. Keys other than these four are ignored.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE: //单击
                        Log.v("耳机", "ej");
                        m.setA("1");
                        break;
                    case KeyEvent.KEYCODE_MEDIA_NEXT:  //下一首
                        if (flag) {
                            //长按
                            Log.v("耳机", "ej");
                            m.setA("1");
                        } else {
                           // 短按
                            Log.v("耳机", "ej");
                            m.setA("1");
                        }
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:  //上一首
                        if (flag) {
                            //长按
                            Log.v("耳机", "ej");
                            m.setA("1");
                        } else {
                            //短按
                            Log.v("耳机", "ej");
                            m.setA("1");
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                super.handleMessage(message);
        }
    }
}
