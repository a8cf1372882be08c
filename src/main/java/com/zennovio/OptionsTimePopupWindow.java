/*
 * A day, hour and minute picker limited to the range from startTime to endtime. setPick fills the
 * day wheel with day-of-month numbers, wrapping past the end of the start month. It also installs
 * listeners so that a day change rebuilds the hour wheel and an hour change rebuilds the minute
 * wheel, trimming the first and last day to the start and end times. The listeners share curentday
 * and dayisend, so the hour listener relies on the day listener having run first. onClick turns
 * the wheel strings into a Date, moving wrapped days into the next month, and passes it to
 * timeSelectListener.
 */
package com.zennovio;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.zennovio.lib.NumericWheelAdapter;
import com.zennovio.lib.OnWheelChangedListener;
import com.zennovio.lib.WheelTime;
import com.zennovio.lib.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class OptionsTimePopupWindow extends TimePopupWindow {
    ArrayList<String> day;
    private final String TAG = "OptionsTimePopupWindow";
    private Calendar endtime;
    private Calendar startTime;
    /**
     * Index of the selected day, written by the day listener and read by the hour listener.
     */
    private int curentday;
    /**
     * True when the selected day is the last day of the range. It caps the last hour's minutes at
     * the end minute.
     */
    boolean dayisend = false;


    public OptionsTimePopupWindow(Context context, Calendar endtime, Calendar startTime) {
        super(context, Type.DAY_HOUR_MIN);
        day = new ArrayList<>();
        this.endtime = endtime;
        this.startTime = startTime;
    }


    public void setPick() {

        OnWheelChangedListener listener_day = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curentday = newValue;

                wheel.getVisibleItems();
                // Index 0 is the start day, so hours begin at the start hour. Example: start
                // 14:30, end two days later at 09:15 gives hours 14 to 23 on day 0.
                if (newValue == 0) {
                    // With start and end on one day the first day is the last one too.
                    dayisend = day.size() == 1;
                    wheelTime.getWv_hours().setAdapter(new NumericWheelAdapter(startTime.get(Calendar.HOUR_OF_DAY), dayisend ? endtime.get(Calendar.HOUR_OF_DAY) : 23));
                } else if (newValue == day.size() - 1) {
                    // Last index: hours 0 up to the end hour, e.g. 0 to 9 for an end of 09:15.
                    dayisend = true;
                    wheelTime.getWv_hours().setAdapter(new NumericWheelAdapter(0, endtime.get(Calendar.HOUR_OF_DAY)));
                } else {
                    // Days in between offer every hour.
                    dayisend = false;
                    wheelTime.getWv_hours().setAdapter(new NumericWheelAdapter(0, 23));
                }
            }
        };

        OnWheelChangedListener listener_hours = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                wheel.getAdapter().getItemsCount();
                Log.d(TAG, "onChanged() returned: getItemsCount" + wheel.getAdapter().getItemsCount());
                // Indexes are positions in the adapter, not hour values, so index 0 on day 0 is
                // the start hour. Minutes start at the start minute and stop at the end minute
                // only if that hour is also the last hour of the last day. Example: 14:30 to 14:45
                // on one day gives hours 14 to 14 and minutes 30 to 45.
                if (newValue == 0 && curentday == 0) {
                    wheelTime.getWv_mins().setAdapter(new NumericWheelAdapter(startTime.get(Calendar.MINUTE), newValue == wheelTime.getWv_hours().getAdapter().getItemsCount() - 1 && dayisend ? endtime.get(Calendar.MINUTE) : 59));
                } else if (newValue == wheelTime.getWv_hours().getAdapter().getItemsCount() - 1&&dayisend) {
                    wheelTime.getWv_mins().setAdapter(new NumericWheelAdapter(0, endtime.get(Calendar.MINUTE)));
                } else {
                    wheelTime.getWv_mins().setAdapter(new NumericWheelAdapter(0, 59));
                }


            }
        };

        wheelTime.getWv_day().addChangingListener(listener_day);
        wheelTime.getWv_hours().addChangingListener(listener_hours);

        // Only day-of-month is compared. A smaller end day is taken to mean the range crosses into
        // the next month. Example: start 30, end 2, in a 31-day month gives 30, 31, 1, 2.
        int end = endtime.get(Calendar.DATE);
        int start = startTime.get(Calendar.DATE);
        Log.d(TAG, "initdata() returned: end" + " " + end + "::" + start);
        if (end >= start) {
            for (int i = start; i <= end; i++) {
                day.add(i + "");
            }
        } else {
            // Uses the actual length of the start month, so 28- and 30-day months wrap correctly.
            for (int i = start; i <= startTime.getActualMaximum(Calendar.DATE); i++) {
                day.add(i + "");
            }

            for (int i = 1; i <= end;i++){
                day.add(i+"");
            }
        }

        Log.d(TAG, "initdata() returned: day" + day.size());
        wheelTime.getWv_day().setAdapter(new OptionNumberAdapter(day));
        // The day wheel starts on the first day of the range, and the hour and minute wheels start
        // on their first positions.
        wheelTime.getWv_day().setCurrentItem(0);
        wheelTime.getWv_hours().setCurrentItem(0);
        wheelTime.getWv_mins().setCurrentItem(0);
    }

    private void initdata() {
        // Builds per-day hour lists and per-hour minute lists with the same first-day and last-day
        // trimming as the listeners, holding them in locals.
        ArrayList<String> day = new ArrayList<>();
        int end = endtime.get(Calendar.DATE);
        int start = startTime.get(Calendar.DATE);

        Log.d(TAG, "initdata() returned: end" + " " + end + "::" + start);

        if (end >= start) {
            for (int i = start; i <= end; i++) {
                day.add(i + "");
            }
        } else {

            for (int i = start; i <= startTime.getMaximum(Calendar.DATE); i++) {
                day.add(i + "");
            }

            for (int i = 1; i <= end;i++){
                day.add(i+"");
            }
        }

        Log.d(TAG, "initdata() returned: day" + day.size());

        ArrayList<ArrayList<String>> hour = new ArrayList<>();

        // The first day runs from the start hour to the calendar maximum, the last day from 0 to
        // the end hour, and the others cover all 24 hours.
        for (int i = 0; i < day.size(); i++) {
            ArrayList<String> hour_day = new ArrayList<>();
            //第一天
            if (i == 0) {
                for (int n = startTime.get (Calendar.HOUR_OF_DAY); n <= startTime.getMaximum(Calendar.HOUR_OF_DAY); n++) {
                    hour_day.add(n + "");
                }

            } else if (i == day.size() - 1) {
                for (int n = 0; n <= endtime.get(Calendar.HOUR_OF_DAY); n++) {
                    hour_day.add(n + "");
                }
            } else {
                for (int n = 0; n < 24; n++) {
                    hour_day.add(n + "");
                }

            }

            hour.add(i, hour_day);
        }
        Log.d(TAG, "initdata() returned: hour>>>>" + hour.toString());

        ArrayList<ArrayList<ArrayList<String>>> minute = new ArrayList<>();

        for (int i = 0; i < day.size(); i++) {
            Log.d(TAG, "initdata() returned: i= " + i);
            ArrayList<ArrayList<String>> tempHour = new ArrayList<>();

            for (int y = 0; y < hour.get(i).size(); y++) {
                Log.d(TAG, "initdata() returned: hour " + hour.get(i).size());
                ArrayList<String> tempMinute = new ArrayList<>();

                // Only the first hour of the first day starts at the start minute, and only the
                // final hour of the last day stops at the end minute.
                if (i == 0 && y == 0) {

                    for (int m = startTime.get(Calendar.MINUTE); m < 60; m++) {
                        tempMinute.add(m + "");
                    }
                } else if (i == day.size() - 1 && y == hour.get(day.size() - 1).size() - 1) {

                    for (int m = 0; m <= endtime.get(Calendar.MINUTE); m++) {
                        tempMinute.add(m + "");
                    }


                } else {
                    for (int m = 0; m < 60; m++) {
                        tempMinute.add(m + "");
                    }
                }

                tempHour.add(tempMinute);
            }
            minute.add(tempHour);
        }
    }


    @Override
    public void onClick(View v) {
        // The buttons' tags must be Strings. Cancel closes the popup without a callback.
        if (((String) v.getTag()).equals("cancel")) {
            dismiss();
            return;
        } else {
            if (timeSelectListener != null) {
                try {
                    // Expected to list year, month, day, hour and minute in that order.
                    ArrayList<String> datelist = (ArrayList<String>) wheelTime.getTimeString();

                    int year, month, day, hour, mins;

                    year = Integer.valueOf(datelist.get(0));
                    month = Integer.valueOf(datelist.get(1));
                    day = Integer.valueOf(datelist.get(2));
                    hour = Integer.valueOf(datelist.get(3));
                    mins = Integer.valueOf(datelist.get(4));

                    // A day below the start day means the range wrapped into the next month.
                    // Example: start Dec 30, pick 2: month becomes 13, then 1, and the year is
                    // incremented.
                    if (day < startTime.get(Calendar.DATE)) {
                        month++;
                        if (month > 12) {
                            month -= 12;
                            year++;
                        }
                    }
                    StringBuffer str = new StringBuffer();
                    str.append(year).append("-").append(month).append("-").append(day).append(" ").append(hour).append(":").append(mins);
                    // A parse failure lands in the catch below, so the listener is skipped but the
                    // popup still closes.
                    Date date = WheelTime.dateFormat.parse(str.toString());

                    Log.d(TAG, "onClick() returned: " + date.toString());
                    timeSelectListener.onTimeSelect(date);
                } catch (Exception E) {
                    E.printStackTrace();
                }
            }
            dismiss();
            return;
        }
    }
}
