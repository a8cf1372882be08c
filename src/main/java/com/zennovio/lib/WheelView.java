/*
 * Draws a vertical picker showing up to five adapter items around the current one; dragging
 * changes the current item. setAdapter and setCurrentItem keep currentItem clamped into the
 * adapter range and notify every listener on each call. onMeasure sizes the view from the widest
 * text and five row heights, and onDraw shifts rows by scrollOffset. onTouchEvent builds up finger
 * movement in scrollOffset, steps one item per full row height and snaps to the nearest item on
 * release.
 */
package com.zennovio.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单的滚轮控件: 上下拖动切换当前项
 */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;
	private static final int COLOR_NORMAL = 0xFF999999;
	private static final int COLOR_CURRENT = 0xFF333333;
	private static final int COLOR_LINE = 0xFFDDDDDD;

	private WheelAdapter adapter;
	private int currentItem = 0;
	private List<OnWheelChangedListener> changingListeners = new ArrayList<>();

	private Paint normalPaint;
	private Paint currentPaint;
	private Paint linePaint;
	private int itemHeight;

	// 拖动
	private float lastY;
	/**
	 * Pixel drift from the centred position, positive when the finger moved up toward later items.
	 * After each move its size stays below one row height, and at either end of the list it is
	 * zeroed.
	 */
	private float scrollOffset;

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
				context.getResources().getDisplayMetrics());
		normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		normalPaint.setTextAlign(Paint.Align.CENTER);
		normalPaint.setTextSize(textSize * 0.9f);
		normalPaint.setColor(COLOR_NORMAL);

		currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		currentPaint.setTextAlign(Paint.Align.CENTER);
		currentPaint.setTextSize(textSize);
		currentPaint.setFakeBoldText(true);
		currentPaint.setColor(COLOR_CURRENT);

		linePaint = new Paint();
		linePaint.setColor(COLOR_LINE);
		linePaint.setStrokeWidth(Math.max(1, textSize / 18));

		// Rows are 2.2 times the 18sp text size; at 18px text a row is (int) 39.6 = 39px, so the
		// view asks for 5 * 39 = 195px plus padding.
		itemHeight = (int) (textSize * 2.2f);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		scrollOffset = 0;
		// 当前项保持在新的范围内(同时通知监听, 让联动的滚轮跟着更新)
		setCurrentItem(currentItem);
		requestLayout();
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * 设置当前项, 限制在适配器范围内, 并总是通知监听
	 */
	public void setCurrentItem(int index) {
		// On an empty adapter, count 0 turns any index into -1 and then 0, so currentItem is 0
		// even with no items.
		int count = getCount();
		if (index >= count) {
			index = count - 1;
		}
		if (index < 0) {
			index = 0;
		}
		int old = currentItem;
		currentItem = index;
		// Iterates over a copy, so a listener that adds listeners during the callback does not
		// break the loop.
		for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
			listener.onChanged(this, old, currentItem);
		}
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getVisibleItems() {
		return VISIBLE_ITEMS;
	}

	private int getCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 宽度: 最长文字 + 边距
		int textWidth = 0;
		int count = getCount();
		for (int i = 0; i < count; i++) {
			String text = adapter.getItem(i);
			if (text != null) {
				textWidth = Math.max(textWidth, (int) Math.ceil(currentPaint.measureText(text)));
			}
		}
		// One row height is added as horizontal margin around the widest text.
		int width = Math.max(textWidth + itemHeight + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
		int height = Math.max(VISIBLE_ITEMS * itemHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getCount();
		float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
		float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

		// 中间选中区域的两条线
		float top = centerY - itemHeight / 2f;
		float bottom = centerY + itemHeight / 2f;
		canvas.drawLine(0, top, getWidth(), top, linePaint);
		canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);

		// half is 3, one more than the two rows above and below, so a row partly scrolled into
		// view is drawn too.
		int half = VISIBLE_ITEMS / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (index < 0 || index >= count) {
				continue;
			}
			String text = adapter.getItem(index);
			if (text == null) {
				continue;
			}
			Paint paint = i == 0 ? currentPaint : normalPaint;
			float y = centerY + i * itemHeight - scrollOffset;
			// Moving the baseline by half of ascent plus descent centres the glyphs vertically on
			// y.
			float baseline = y - (paint.ascent() + paint.descent()) / 2f;
			canvas.drawText(text, centerX, baseline, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			scrollOffset = 0;
			if (getParent() != null) {
				// Keeps parents from taking over the vertical drag; up or cancel releases this
				// again.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;

		case MotionEvent.ACTION_MOVE:
			// 手指上移 -> 偏移为正 -> 下一项
			scrollOffset += lastY - event.getY();
			lastY = event.getY();
			// With itemHeight 39, a 100px upward drag takes the offset 100 -> 61 -> 22 in two
			// forward steps, and each step notifies listeners.
			while (scrollOffset >= itemHeight && currentItem < getCount() - 1) {
				scrollOffset -= itemHeight;
				setCurrentItem(currentItem + 1);
			}
			while (scrollOffset <= -itemHeight && currentItem > 0) {
				scrollOffset += itemHeight;
				setCurrentItem(currentItem - 1);
			}
			// 到头了不再偏移
			if ((currentItem >= getCount() - 1 && scrollOffset > 0) || (currentItem <= 0 && scrollOffset < 0)) {
				scrollOffset = 0;
			}
			invalidate();
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 超过半项就对齐到相邻项
			if (scrollOffset > itemHeight / 2f && currentItem < getCount() - 1) {
				setCurrentItem(currentItem + 1);
			} else if (scrollOffset < -itemHeight / 2f && currentItem > 0) {
				setCurrentItem(currentItem - 1);
			}
			scrollOffset = 0;
			invalidate();
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(false);
			}
			break;
		default:
			break;
		}
		// Returning true for every event while enabled keeps the rest of the gesture coming to
		// this view.
		return true;
	}
}
