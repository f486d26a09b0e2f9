/*
 * Starts the Baidu map manager with the key in mStrKey when the application is created, and
 * destroys it on termination. The static mDemoApp gives the nested listener an application context
 * for its toasts and a place to clear m_bKeyRight.
 */
package com.rentenex;

import android.app.Application;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;

public class BMapApiApp extends Application {
    /*
     * 这里填入合法的key
     */

    String mStrKey = "YOUR_BAIDU_MAP_KEY";
    static BMapApiApp mDemoApp;
    BMapManager mBMapMan = null;
    boolean m_bKeyRight = true;

    @Override
    public void onCreate() {
        // This is assigned before init, so any listener callback made during init already finds
        // the instance.
        mDemoApp = this;
        // 初始化地图Manager
        mBMapMan = new BMapManager(this);
        mBMapMan.init(this.mStrKey, new MyGeneralListener());
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        // Nulling after destroy keeps a second terminate call from destroying the manager twice.
        if (mBMapMan != null) {
            mBMapMan.destroy();
            mBMapMan = null;
        }
        super.onTerminate();
    }

    static class MyGeneralListener implements MKGeneralListener {

        @Override
        public void onGetNetworkState(int iError) {
            Toast.makeText(BMapApiApp.mDemoApp.getApplicationContext(), "您的网络出错啦！",
                    Toast.LENGTH_LONG).show();
        }

        @Override
        public void onGetPermissionState(int iError) {
            // Only code 300 is acted on. Once it clears m_bKeyRight, nothing here sets it back to
            // true.
            if (iError == 300) {
                // 授权Key错误：
                Toast.makeText(
                        BMapApiApp.mDemoApp.getApplicationContext(),
                        "请在BMapApiDemoApp.java文件输入正确的授权Key！",
                        Toast.LENGTH_LONG).show();
                BMapApiApp.mDemoApp.m_bKeyRight = false;
            }
        }
    }
}
