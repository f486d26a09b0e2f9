package com.kj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import src.speek.com.R;

/**
 * The location bubble: the place the user is in.
 */
public class kj_weizhi extends LinearLayout {
	private TextView text_City;

	public kj_weizhi(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.kj_wz, this);
		text_City = (TextView) findViewById(R.id.kj_wz_textCity);
	}

	public void setTextCityText(String city) {
		this.text_City.setText(city);
	}
}
