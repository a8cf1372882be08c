/*
 * Shows a full-width popup with one wheel of string options and submit and cancel buttons. setData
 * hands the list to WheelOptions, and setSelectItem moves the wheel. On submit, the string under
 * the wheel goes to the DataSelected callback, if one is set, and the popup then closes. The
 * constructor casts its context to Activity, so it must be given an Activity.
 */
package com.zennovio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.zennovio.lib.ScreenInfo;
import com.zennovio.lib.WheelOptions;
import com.zm.appforyuqing.R;

import java.util.List;

/**
 * 单dialog 单个数据(一行) 选择
 */
@SuppressLint("InflateParams")
public class OptionPicker extends PopupWindow implements OnClickListener {
	View rootView;
	private View btnSubmit, btnCancel;
	WheelOptions wheelOptions;
	DataSelected dataSelected;
	List<String> options1;
	protected static final String TAG_SUBMIT = "submit";
	protected static final String TAG_CANCEL = "cancel";
	


	public OptionPicker(Context context) {

		// 设置PopupWindow的View
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// A non-null background is what lets outside touches dismiss a PopupWindow on older
		// Android releases.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(true);
		this.setAnimationStyle(R.style.timepopwindow_anim_style);
		rootView = LayoutInflater.from(context).inflate(R.layout.option_picker, null);
//		获取view
		btnSubmit = rootView.findViewById(R.id.btnSubmit);
		btnSubmit.setTag(TAG_SUBMIT);
		btnCancel = rootView.findViewById(R.id.btnCancel);
		btnCancel.setTag(TAG_CANCEL);
		btnSubmit.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		// Throws ClassCastException if the context is not an Activity.
		ScreenInfo screenInfos = new ScreenInfo((Activity) context);
		wheelOptions = new WheelOptions(rootView);
		wheelOptions.screenheight = screenInfos.getHeight();
		setContentView(rootView);
		
		
	}
	
	public void setData(List<String> json){
		options1 = json;
		wheelOptions.setPicker(options1);
		
	}
	
	public void setSelectItem(int tag){
		// Negative indexes are clamped to 0, and the two unused wheel positions are set to 0.
		wheelOptions.setCurrentItems(Math.max(tag, 0), 0, 0);
	}
	
	
	@Override
	public void onClick(View v) {
		// Dispatches on the view id, not on the tags set in the constructor.
		switch (v.getId()) {
		case R.id.btnCancel:
			dismiss();
			break;

		case R.id.btnSubmit:
			if(dataSelected!=null){
				int[] currentItems = wheelOptions.getCurrentItems();
				// setData must have run first, or options1 is null. Only one column exists, so
				// both ID arguments are empty strings.
				dataSelected.oneDatalselected(options1.get(Math.max(currentItems[0], 0)), "", "");
			}
			dismiss();
			break;
		default:
			break;
		}
		
	}
	

	public DataSelected getDataSelected() {
		return dataSelected;
	}

	public void setDataSelected(DataSelected dataSelected) {
		this.dataSelected = dataSelected;
	}

	public interface DataSelected{
		void oneDatalselected(String data, String provinceID, String cityID);
	}

}
