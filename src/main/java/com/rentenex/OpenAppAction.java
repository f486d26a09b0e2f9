package com.rentenex;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.Toast;

import com.zennorel.ChuLi;

/**
 * Opens the installed app whose label is the name said.
 */
public class OpenAppAction {

	private final String name;
	private final Context context;

	public OpenAppAction(String name, Context context) {
		this.name = ChuLi.QBD(name).trim();
		this.context = context;
	}

	// Launches the first launcher activity whose label matches the name; a toast when none does.
	public void runApp() {
		PackageManager pm = context.getPackageManager();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		for (ResolveInfo ri : pm.queryIntentActivities(launcher, 0)) {
			if (ri.loadLabel(pm).toString().trim().equalsIgnoreCase(name)) {
				Intent it = new Intent(launcher).setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(it);
				return;
			}
		}
		Toast.makeText(context, "找不到应用：" + name, Toast.LENGTH_SHORT).show();
	}
}
