package com.zennorel;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Fetches the speech recogniser's apk that main's "install the recogniser" dialog opens.
 */
public class Splash {

	static final String APK = "/sdcard/zennorel/googleyysb.apk";

	// Downloads url in the background into APK, unless that file is already there.
	public static void downLoadFile(final String url) {
		new Thread() {
			public void run() {
				File f = new File(APK);
				if (f.exists()) {
					return;
				}
				try {
					byte[] apk = NetTool.getImage(url);
					f.getParentFile().mkdirs();
					FileOutputStream out = new FileOutputStream(f);
					out.write(apk);
					out.close();
				} catch (Exception e) {
					android.util.Log.w("Splash", "apk download failed: " + e);
				}
			}
		}.start();
	}
}
