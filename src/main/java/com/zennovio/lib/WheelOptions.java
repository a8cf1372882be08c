/*
 * Drives the single wheel with id options1. setPicker copies the given strings into an
 * OptionNumberAdapter, treating null as an empty list, and the item calls pass straight through.
 * The three-slot signatures keep a three-column shape, but only the first slot is ever read or
 * filled.
 */
package com.zennovio.lib;

import android.view.View;

import com.zennovio.OptionNumberAdapter;
import com.zm.appforyuqing.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列选项滚轮
 */
public class WheelOptions {
	private WheelView wv_option1;
	public int screenheight;

	public WheelOptions(View view) {
		wv_option1 = (WheelView) view.findViewById(R.id.options1);
	}

	public void setPicker(List<String> options) {
		ArrayList<String> items = options == null ? new ArrayList<String>() : new ArrayList<>(options);
		wv_option1.setAdapter(new OptionNumberAdapter(items));
	}

	/**
	 * 只有第一列
	 */
	public void setCurrentItems(int option1, int option2, int option3) {
		wv_option1.setCurrentItem(option1);
	}

	public int[] getCurrentItems() {
		int[] items = new int[3];
		items[0] = wv_option1.getCurrentItem();
		return items;
	}
}
