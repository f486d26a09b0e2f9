// Stand-in for the ad exchange SDK's offer view: with no offers to show, it adds no view.
package com.umeng.xp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.umeng.xp.controller.ExchangeDataService;

public class ExchangeViewManager {
	public ExchangeViewManager(Context context, ExchangeDataService service) {
	}

	public void addView(int type, View anchor, Drawable[] icons) {
	}
}
