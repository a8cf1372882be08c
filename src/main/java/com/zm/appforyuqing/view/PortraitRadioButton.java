/*
 * A container for a selectable item. Setting its selected state stores the flag and schedules a
 * redraw, and drawing then passes that state to each child so they change their look together.
 */
package com.zm.appforyuqing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PortraitRadioButton extends LinearLayout {
    boolean isSelected=false;
    public PortraitRadioButton(Context context) {
        super(context);
    }

    public PortraitRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor, the one used when inflating from XML, forces vertical
        // orientation.
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public PortraitRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must hold at least one child, because the first child is disabled here once
        // inflation ends.
        getChildAt(0).setEnabled(false);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isSelected){
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(true);
            }
        }else {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(false);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected=selected;
        super.setSelected(selected);
        postInvalidate();
    }
}
