/*
 * Formats both dates with the same pattern and passes them, begin first, as the two arguments of
 * the message format.
 */
package com.zm.appforyuqing.utils;

import android.text.format.DateFormat;

import java.util.Date;

public class DateUtils {
	public static String formateRange(Date begin, Date end, String dateFormat,
			String msgFormat) {
		CharSequence beginStr = DateFormat.format(dateFormat, begin);
		CharSequence endStr = DateFormat.format(dateFormat, end);

		return String.format(msgFormat, beginStr, endStr);
	}
}
