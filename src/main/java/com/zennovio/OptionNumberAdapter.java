/*
 * Serves a list of strings to a wheel by position; a null list counts as empty, and any index
 * outside the list yields null.
 */
package com.zennovio;

import com.zennovio.lib.WheelAdapter;

import java.util.ArrayList;

/**
 * 字符串列表适配器
 */
public class OptionNumberAdapter implements WheelAdapter {
	private ArrayList<String> items;

	public OptionNumberAdapter(ArrayList<String> items) {
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public String getItem(int index) {
		if (index >= 0 && index < getItemsCount()) {
			return items.get(index);
		}
		return null;
	}
}
