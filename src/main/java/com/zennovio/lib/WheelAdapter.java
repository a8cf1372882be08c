package com.zennovio.lib;

/**
 * 滚轮数据适配器
 */
public interface WheelAdapter {

	/**
	 * 条目数
	 */
	int getItemsCount();

	/**
	 * 取第index条的文字, 越界返回null
	 */
	String getItem(int index);
}
