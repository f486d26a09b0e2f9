/*
 * Built the same way as the other row view in this package: the caller passes a layout resource
 * and a text view id, the layout is inflated into this view, and a fresh image view is added at
 * index 0 ahead of it. The setters then update that image and that text.
 */
package com.kj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class dhk_pc  extends LinearLayout{
	private TextView textView;
	private ImageView imageView;
	
	/**
	 * Builds no children, so textView and imageView stay null with this constructor.
	 */
	public dhk_pc(Context context) {
		super(context);
	}

	public dhk_pc(Context context, AttributeSet attrs,  
            int xmlLayoutFileId,int textViewId) {
		super(context,attrs);
		LayoutInflater layoutInflater = (LayoutInflater) context  
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(xmlLayoutFileId, this);//布局文件
		textView = (TextView) findViewById(textViewId);
		imageView = new ImageView(context);
		addView(imageView, 0);
	}

	
	/**
	 * 外部实现改变图片资源
	 * @param resId
	 */
	public void setImageResource(int resId){
		this.imageView.setImageResource(resId);
	}
	
	
	/**
	 * 外部实现改变文本内容
	 * @param text
	 */
	public void setTextViewText(String text){
		this.textView.setText(text);
	}
	
	
	
}
