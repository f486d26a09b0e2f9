/*
 * Compound view holding one button from the kj_download layout. A click opens the exchange view
 * manager's recommendation view, then shows a prompt dialog saying that installing and opening
 * five or more listed apps unlocks the advanced version.
 */
package com.kj;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.umeng.xp.controller.ExchangeDataService;
import com.umeng.xp.view.ExchangeViewManager;

import src.speek.com.R;

public class kj_download extends LinearLayout {
	private Button imgDownLoad;

	public kj_download(Context context) {
		super(context);
	}

	public kj_download(final Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.kj_download, this);
		imgDownLoad = (Button) findViewById(R.id.kj_download_btn);
		imgDownLoad.setOnClickListener(new View.OnClickListener() {//下载按钮
			public void onClick(View v) {
				// A new data service and manager are created on every click; the dialog is shown
				// right after addView, and its confirm button has no listener, so it only
				// dismisses the dialog.
				ExchangeDataService service = new ExchangeDataService();
				new ExchangeViewManager(context, service).addView(
						7,
						null,
						new Drawable[] {});
				new AlertDialog.Builder(context).setMessage(
								"亲，你只要安装并且打开5个应用以上，即可免费升级为高级版，打开推荐应用越多，能获取的权限就越多哟！嘻嘻~")
						.setPositiveButton("确定",
								null).setTitle("提示").show();
			}
		});
	}

}
