/*
 * Shows a full-width popup with time wheels that start at the current moment, and on confirm turns
 * the wheels' texts into a Date for the registered listener. The constructor tags both buttons,
 * builds a WheelTime for the chosen Type and seeds it from Calendar, and onClick tells the buttons
 * apart by tag. Either button dismisses the popup. A Date is delivered only if a listener was set
 * before the confirm click.
 */
package com.zennovio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.zennovio.lib.WheelTime;
import com.zm.appforyuqing.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间选择 PopupWindow
 */
@SuppressLint("InflateParams")
public class TimePopupWindow extends PopupWindow implements View.OnClickListener {
	private static final String TAG = "TimePopupWindow";
	private static final String TAG_SUBMIT = "submit";
	private static final String TAG_CANCEL = "cancel";

	public enum Type {
		YEAR_MONTH_DAY, DAY_HOUR_MIN
	}

	private View rootView;
	private View btnSubmit, btnCancel;
	protected WheelTime wheelTime;
	protected OnTimeSelectListener timeSelectListener;

	public TimePopupWindow(Context context, Type type) {
		// 设置PopupWindow的View
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(true);
		this.setAnimationStyle(R.style.timepopwindow_anim_style);
		rootView = LayoutInflater.from(context).inflate(R.layout.pw_time, null);
		// 确定 取消 按钮
		btnSubmit = rootView.findViewById(R.id.btnSubmit);
		btnSubmit.setTag(TAG_SUBMIT);
		btnCancel = rootView.findViewById(R.id.btnCancel);
		btnCancel.setTag(TAG_CANCEL);
		btnSubmit.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		// 滚轮, 从当前时间开始
		wheelTime = new WheelTime(rootView, type);
		Calendar calendar = Calendar.getInstance();
		// Calendar months are 0-based, which is the form WheelTime.setPicker takes for its month.
		wheelTime.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE));
		setContentView(rootView);
	}

	public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
		this.timeSelectListener = timeSelectListener;
	}

	@Override
	public void onClick(View v) {
		// The tag decides the button, so any clicked view without the cancel tag is handled as
		// confirm.
		if (TAG_CANCEL.equals(v.getTag())) {
			dismiss();
			return;
		}
		if (timeSelectListener != null) {
			List<String> time = wheelTime.getTimeString();
			// Wheel texts "1900", "1", "3", "5", "7" give "1900-1-3 5:7"; the month text is
			// already 1-based because it comes from the 1..12 wheel.
			String str = time.get(0) + "-" + time.get(1) + "-" + time.get(2) + " " + time.get(3) + ":" + time.get(4);
			try {
				Date date = WheelTime.dateFormat.parse(str);
				timeSelectListener.onTimeSelect(date);
			} catch (ParseException e) {
				// A null wheel text becomes "null" in the string and fails the parse; the failure
				// is only logged, and the popup still closes without calling the listener.
				Log.e(TAG, "parse time failed: " + str, e);
			}
		}
		dismiss();
	}

	public interface OnTimeSelectListener {
		void onTimeSelect(Date date);
	}
}
