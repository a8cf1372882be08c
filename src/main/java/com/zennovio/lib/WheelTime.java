/*
 * Links the year, month, day, hour and minute wheels of a view for TimePopupWindow. The
 * constructor hides the two wheels the Type leaves out; for YEAR_MONTH_DAY it also makes year and
 * month changes rebuild the day range. setPicker must run afterwards to install adapters and start
 * values. getTimeString reads each wheel's current text for the popup to join and parse.
 */
package com.zennovio.lib;

import android.view.View;

import com.zennovio.TimePopupWindow;
import com.zm.appforyuqing.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 年 月 日 时 分 五个滚轮
 */
public class WheelTime {
	// 解析 "y-M-d H:m", 如 "2026-1-3 5:7"
	public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
	private static final int START_YEAR = 1900, END_YEAR = 2100;

	private WheelView wv_year;
	private WheelView wv_month;
	private WheelView wv_day;
	private WheelView wv_hours;
	private WheelView wv_mins;

	public WheelTime(View view, TimePopupWindow.Type type) {
		wv_year = (WheelView) view.findViewById(R.id.year);
		wv_month = (WheelView) view.findViewById(R.id.month);
		wv_day = (WheelView) view.findViewById(R.id.day);
		wv_hours = (WheelView) view.findViewById(R.id.hour);
		wv_mins = (WheelView) view.findViewById(R.id.min);

		// 不显示的滚轮隐藏, 但仍保存起始值
		if (type == TimePopupWindow.Type.YEAR_MONTH_DAY) {
			wv_hours.setVisibility(View.GONE);
			wv_mins.setVisibility(View.GONE);
			// 年月变化时, 日的范围跟着变
			OnWheelChangedListener listener = new OnWheelChangedListener() {
				@Override
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
					updateDays();
				}
			};
			wv_year.addChangingListener(listener);
			wv_month.addChangingListener(listener);
		} else {
			wv_year.setVisibility(View.GONE);
			wv_month.setVisibility(View.GONE);
		}
	}

	/**
	 * month 从0开始(同Calendar)
	 */
	public void setPicker(int year, int month, int day, int hour, int minute) {
		wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
		wv_month.setAdapter(new NumericWheelAdapter(1, 12));
		// Here month is 0-based, but daysOf takes 1..12; month 1 of year 2000 gives daysOf(2000,
		// 2) = 29 items.
		wv_day.setAdapter(new NumericWheelAdapter(1, daysOf(year, month + 1)));
		wv_hours.setAdapter(new NumericWheelAdapter(0, 23));
		wv_mins.setAdapter(new NumericWheelAdapter(0, 59));

		// Each year or month setCurrentItem fires updateDays. For a moment the day range matches
		// the new year with the month still shown, and the month call that follows settles it
		// before the day index is set.
		wv_year.setCurrentItem(year - START_YEAR);
		wv_month.setCurrentItem(month);
		wv_day.setCurrentItem(day - 1);
		wv_hours.setCurrentItem(hour);
		wv_mins.setCurrentItem(minute);
	}

	// 按当前年月调整日的范围
	private void updateDays() {
		// Works from the wheels' texts rather than their indices. It returns early while any
		// adapter is missing, as during setPicker's first setAdapter calls.
		String y = textOf(wv_year);
		String m = textOf(wv_month);
		if (y == null || m == null || wv_day.getAdapter() == null) {
			return;
		}
		int days = daysOf(Integer.parseInt(y), Integer.parseInt(m));
		// The adapter is replaced only when the count changes; setAdapter then clamps the kept
		// index, so day 31 (index 30) becomes day 30 in a 30-day month.
		if (wv_day.getAdapter().getItemsCount() != days) {
			wv_day.setAdapter(new NumericWheelAdapter(1, days));
		}
	}

	// month 从1开始
	private static int daysOf(int year, int month) {
		Calendar c = Calendar.getInstance();
		// clear() drops the current time fields, so only year, month and day 1 decide the result;
		// getActualMaximum accounts for leap years.
		c.clear();
		c.set(year, month - 1, 1);
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	private static String textOf(WheelView wheel) {
		WheelAdapter adapter = wheel.getAdapter();
		if (adapter == null) {
			return null;
		}
		// Yields null when the wheel has no adapter, or an empty one, since the index then clamps
		// to 0.
		return adapter.getItem(wheel.getCurrentItem());
	}

	/**
	 * 年 月(从1开始) 日 时 分, 取各滚轮当前项的文字
	 */
	public List<String> getTimeString() {
		ArrayList<String> list = new ArrayList<>();
		list.add(textOf(wv_year));
		list.add(textOf(wv_month));
		list.add(textOf(wv_day));
		list.add(textOf(wv_hours));
		list.add(textOf(wv_mins));
		return list;
	}

	public WheelView getWv_day() {
		return wv_day;
	}

	public WheelView getWv_hours() {
		return wv_hours;
	}

	public WheelView getWv_mins() {
		return wv_mins;
	}
}
