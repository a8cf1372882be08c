/*
 * Robolectric tests that show each wheel picker as a popup over a bare Activity, move its wheels
 * by index and press its buttons. Each test then checks what reaches the listener and whether the
 * popup is still up. Listeners write into chosen, a one-slot array that lambdas can assign into,
 * and JUnit builds a new test instance per method, so chosen starts empty each time. The day-time
 * tests also check how the wheel lengths shrink on the range's first and last day.
 */
package com.zennovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.zennovio.lib.WheelView;
import com.zm.appforyuqing.R;
import com.zm.appforyuqing.ScreenTest;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The pickers: submit hands the choice on and dismisses, cancel only dismisses; the day-time picker's ranges. */
public class PickerTest extends ScreenTest {
    private Activity activity;
    /**
     * Stays null unless a submit reaches the listener.
     */
    private final Object[] chosen = new Object[1];

    @Before
    public void createActivity() {
        // A plain Activity taken through its lifecycle only supplies a window to anchor the
        // popups.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Anchors at the bottom of the decor view; the wheels are read only after this.
     */
    private void show(android.widget.PopupWindow popup) {
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Searches the popup's own content view, not the activity, for the wheel id.
     */
    private static WheelView wheel(android.widget.PopupWindow popup, int id) {
        return (WheelView) popup.getContentView().findViewById(id);
    }

    private static void tap(android.widget.PopupWindow popup, int id) {
        popup.getContentView().findViewById(id).performClick();
    }

    @Test
    public void optionPickerHandsOnTheSelectedValue() {
        OptionPicker picker = new OptionPicker(activity);
        picker.setData(Arrays.asList("甲", "乙", "丙"));
        // Index 1 must already be on the wheel when the popup first shows.
        picker.setSelectItem(1);
        picker.setDataSelected((data, provinceID, cityID) -> chosen[0] = data);
        show(picker);
        assertEquals(1, wheel(picker, R.id.options1).getCurrentItem());
        // Cancel must close the popup without calling the listener, so chosen stays null.
        tap(picker, R.id.btnCancel);
        assertFalse(picker.isShowing());
        assertNull(chosen[0]);

        // Shown again, with the wheel moved to index 2, submit must hand on the third entry.
        show(picker);
        wheel(picker, R.id.options1).setCurrentItem(2);
        tap(picker, R.id.btnSubmit);
        assertEquals("丙", chosen[0]);
        assertFalse(picker.isShowing());
    }

    @Test
    public void timePopupHandsOnTheDateOfItsWheels() {
        TimePopupWindow picker = new TimePopupWindow(activity, TimePopupWindow.Type.YEAR_MONTH_DAY);
        picker.setOnTimeSelectListener(date -> chosen[0] = date);
        show(picker);
        assertEquals(View.GONE, wheel(picker, R.id.hour).getVisibility());
        // Index 90 on the year wheel gives 1990; month index 1 is February and day index 27 the
        // 28th, so the result is 1990-02-28.
        wheel(picker, R.id.year).setCurrentItem(1990 - 1900);
        wheel(picker, R.id.month).setCurrentItem(1);
        wheel(picker, R.id.day).setCurrentItem(27);
        tap(picker, R.id.btnSubmit);
        assertEquals("1990-02-28", new SimpleDateFormat("yyyy-MM-dd").format((Date) chosen[0]));
        assertFalse(picker.isShowing());
    }

    @Test
    public void dayTimePickerSpansTheMonthEndNarrowsItsEndsAndRollsTheMonth() {
        // Start is the 25th at 20:30 of the current month. End, ten days later at 06:15, always
        // lands in the next month, since no month has more than 31 days.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.DATE, 25);
        start.set(Calendar.HOUR_OF_DAY, 20);
        start.set(Calendar.MINUTE, 30);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DATE, 10);
        end.set(Calendar.HOUR_OF_DAY, 6);
        end.set(Calendar.MINUTE, 15);
        // The constructor takes the end before the start.
        OptionsTimePopupWindow picker = new OptionsTimePopupWindow(activity, end, start);
        picker.setPick();
        picker.setOnTimeSelectListener(date -> chosen[0] = date);
        show(picker);

        WheelView days = wheel(picker, R.id.day);
        WheelView hours = wheel(picker, R.id.hour);
        WheelView minutes = wheel(picker, R.id.min);
        // Days run from the 25th to the month's end and then from 1 to end's date. In a 31-day
        // month that is 7 + 4 = 11 entries, with index 7 being the next month's 1st.
        int daysLeft = start.getActualMaximum(Calendar.DATE) - 25 + 1;
        assertEquals(daysLeft + end.get(Calendar.DATE), days.getAdapter().getItemsCount());
        assertEquals("25", days.getAdapter().getItem(0));
        assertEquals("1", days.getAdapter().getItem(daysLeft));
        // On the first day hours start at 20, giving 20 to 23, and minutes start at 30.
        assertEquals("20", hours.getAdapter().getItem(0));
        assertEquals(4, hours.getAdapter().getItemsCount());
        assertEquals("30", minutes.getAdapter().getItem(0));

        // 23:59 is picked on a middle day, then the last day is chosen: hours narrow to 0-6 (7
        // entries) and minutes to 0-15 (16). The submitted date equals end, so the out-of-range
        // choice is pulled back to 06:15.
        days.setCurrentItem(1);
        hours.setCurrentItem(23);
        minutes.setCurrentItem(59);
        days.setCurrentItem(days.getAdapter().getItemsCount() - 1);
        assertEquals(7, hours.getAdapter().getItemsCount());
        assertEquals(16, minutes.getAdapter().getItemsCount());
        tap(picker, R.id.btnSubmit);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(end.getTime()),
                new SimpleDateFormat("yyyy-MM-dd HH:mm").format((Date) chosen[0]));
        assertFalse(picker.isShowing());
    }

    @Test
    public void aDayTimePickerWithinOneDayEndsAtTheEndTime() {
        // Start and end fall on the same day, 10:20 to 12:40: hours are 10-12 (3 entries), and at
        // hour 12 minutes run 0-40 (41).
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 10);
        start.set(Calendar.MINUTE, 20);
        Calendar end = (Calendar) start.clone();
        end.set(Calendar.HOUR_OF_DAY, 12);
        end.set(Calendar.MINUTE, 40);
        OptionsTimePopupWindow picker = new OptionsTimePopupWindow(activity, end, start);
        picker.setPick();
        show(picker);
        WheelView hours = wheel(picker, R.id.hour);
        assertEquals(3, hours.getAdapter().getItemsCount());
        hours.setCurrentItem(2);
        assertEquals(41, wheel(picker, R.id.min).getAdapter().getItemsCount());
    }
}
