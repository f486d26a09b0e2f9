package com.kj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennorel.Constant;

import src.speek.com.R;

/**
 * The route bubble: start (Constant.START_PLACE) and destination, with buttons that call
 * main.onClickDrive, onClickBus and onClickWalk.
 */
public class kj_routeplan extends LinearLayout {
	private TextView text_End;

	public kj_routeplan(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.kj_routeplan, this);
		((TextView) findViewById(R.id.kj_routeplan_start)).setText(Constant.START_PLACE);
		text_End = (TextView) findViewById(R.id.kj_routeplan_end);
	}

	public void setTextEndText(String end) {
		this.text_End.setText(end);
	}
}
