/*
 * Draws bwl's static bwl_texts as list rows, each with text and a delete button, and reuses row
 * views through a cache held in the view tag.
 */
package com.landerel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import src.speek.com.R;

public class bwlAdapter extends BaseAdapter {
	/**
	 * doB only writes the static youcall, so this separate instance still signals the running
	 * screen's callThread.
	 */
	bwl t = new bwl();
	private Context mContext;

	private static class ItemViewCache {
		public TextView mTextView;
		public ImageButton mDeleteButton;
	}

	public bwlAdapter(Context context) {
		mContext = context;
	}

	public int getCount() {
		return bwl.bwl_texts.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ItemViewCache viewCache = null;

		if (v == null) {
			LayoutInflater vi = LayoutInflater.from(mContext);
			v = vi.inflate(R.layout.itembwl, null);

			viewCache = new ItemViewCache();
			viewCache.mTextView = (TextView) v.findViewById(R.id.bwl_item_text1);
			viewCache.mDeleteButton = (ImageButton) v.findViewById(R.id.bwl_delbutton);
			v.setTag(viewCache);
		} else {
			viewCache = (ItemViewCache) v.getTag();
			
		}
		viewCache.mTextView.setText(bwl.bwl_texts.get(position));
		//设置字体大小
		viewCache.mTextView.setTextSize(15);
		// The listener is replaced on every bind, so a recycled row reports its current position
		// through nowItem before youcall is raised.
		viewCache.mDeleteButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bwl.nowItem = position;
				
				t.doB();
				
			}
		});

		

		return v;
	}

}
