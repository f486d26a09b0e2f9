/*
 * Compound view that inflates the bwlxs layout into itself and keeps three of its text views;
 * callers fill them through setRQ, setSJ and setTIME, each writing one string into one view.
 */
package com.kj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import src.speek.com.R;

public class bwlxs extends LinearLayout {
	private TextView text_RQ;
	private TextView text_SJ;
	private TextView text_TIME;

	/**
	 * Inflates nothing and leaves the three text fields null; only the attribute constructor below
	 * builds the children the setters use.
	 */
	public bwlxs(Context context) {
		super(context);
	}

	public bwlxs(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.bwlxs, this);
		text_RQ = (TextView) findViewById(R.id.bwl_text_rq);
		text_SJ = (TextView) findViewById(R.id.bwl_text_sj);
		text_TIME = (TextView) findViewById(R.id.bwl_text_time);
	}

	public void setRQ(String RQText) {
		this.text_RQ.setText(RQText);
	}

	public void setTIME(String TIMEText) {
		this.text_TIME.setText(TIMEText);
	}

	public void setSJ(String SJText) {
		this.text_SJ.setText(SJText);
	}

}
