package com.kj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import src.speek.com.R;

/**
 * The SMS draft shown in the conversation: recipient and text, with send and cancel buttons that
 * call main.onClickSendSMS and main.onClickCancelSMS.
 */
public class sms extends LinearLayout {
	private TextView text_NUM;
	private TextView text_NEIRONG;

	public sms(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.kj_sms, this);
		text_NUM = (TextView) findViewById(R.id.kj_sms_text1);
		text_NEIRONG = (TextView) findViewById(R.id.kj_sms_text2);
	}

	public void setNUM(String num) {
		this.text_NUM.setText(num);
	}

	public void setNEIRONG(String neirong) {
		this.text_NEIRONG.setText(neirong);
	}
}
