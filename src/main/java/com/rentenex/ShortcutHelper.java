package com.rentenex;

import android.content.Context;
import android.content.Intent;

/**
 * Asks the launcher for a home-screen shortcut, with the broadcast main.makeShortcut builds.
 */
public class ShortcutHelper {

	public static void addShortcutToHomeScreen(Context context, String packageName,
			String className, int iconRes, String name) {
		Intent shortcutIntent = new Intent();
		shortcutIntent.setClassName(packageName, className);
		shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Intent shortcut = new Intent();
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(context, iconRes));
		shortcut.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		context.sendBroadcast(shortcut);
	}
}
