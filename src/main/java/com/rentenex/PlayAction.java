package com.rentenex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.zennorel.ChuLi;

import java.io.File;

/**
 * Plays an audio or video file from external storage whose name holds the title said.
 */
public class PlayAction {

	private final String name;
	private final Context context;

	public PlayAction(String name, Context context) {
		this.name = ChuLi.QBD(name).trim().toLowerCase();
		this.context = context;
	}

	// Opens the first matching file in a player (ACTION_VIEW with its type); a toast when none.
	public void Play() {
		File f = find(Environment.getExternalStorageDirectory());
		if (f == null) {
			Toast.makeText(context, "找不到可以播放的：" + name, Toast.LENGTH_SHORT).show();
			return;
		}
		Intent it = new Intent(Intent.ACTION_VIEW);
		it.setDataAndType(Uri.fromFile(f), type(f));
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
	}

	private File find(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return null;
		}
		for (File f : files) {
			File hit = f.isDirectory() ? find(f) : null;
			if (hit != null) {
				return hit;
			}
			String t = type(f);
			if (!f.isDirectory() && t != null && (t.startsWith("audio/") || t.startsWith("video/"))
					&& f.getName().toLowerCase().contains(name)) {
				return f;
			}
		}
		return null;
	}

	private static String type(File f) {
		String n = f.getName();
		int dot = n.lastIndexOf('.');
		return dot == -1 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(n.substring(dot + 1).toLowerCase());
	}
}
