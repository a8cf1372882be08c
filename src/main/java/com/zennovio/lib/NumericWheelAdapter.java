/*
 * Presents each integer from minValue to maxValue inclusive as text; 1..12 gives 12 items with
 * index 0 as "1", and a reversed range gives zero items.
 */
package com.zennovio.lib;

/**
 * 数字适配器: minValue..maxValue
 */
public class NumericWheelAdapter implements WheelAdapter {
	private int minValue;
	private int maxValue;

	public NumericWheelAdapter(int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	@Override
	public int getItemsCount() {
		return Math.max(maxValue - minValue + 1, 0);
	}

	@Override
	public String getItem(int index) {
		if (index >= 0 && index < getItemsCount()) {
			return Integer.toString(minValue + index);
		}
		return null;
	}
}
