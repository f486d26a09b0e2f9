package com.kj;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zennorel.Constant;

import src.speek.com.R;

/**
 * The teach panel: what is typed as the question and the answer goes straight into
 * Constant.TEACH_QUESTION and Constant.TEACH_ANSWER, which main.onClickJJW sends.
 */
public class kj_teach extends LinearLayout {
	private EditText text_question;

	public kj_teach(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.kj_teach, this);
		text_question = (EditText) findViewById(R.id.kj_teach_question);
		EditText text_answer = (EditText) findViewById(R.id.kj_teach_answer);
		text_question.addTextChangedListener(new Watcher() {
			public void afterTextChanged(Editable s) {
				Constant.TEACH_QUESTION = s.toString();
			}
		});
		text_answer.addTextChangedListener(new Watcher() {
			public void afterTextChanged(Editable s) {
				Constant.TEACH_ANSWER = s.toString();
			}
		});
	}

	public void setQuestion(String question) {
		this.text_question.setText(question);
	}

	private abstract static class Watcher implements TextWatcher {
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	}
}
