/*
 * Builds survey rows from JSON through Gson, binds each one into an item holder of
 * SurveyAllRecycleViewAdapter, and checks three things against a table of expected values: the
 * copies-left text, the time-left text, and whether the price is shown. Every end date is computed
 * from a single `now`, so the expected strings follow the same clock the adapter reads when it
 * binds.
 */
package com.zm.appforyuqing.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.zm.appforyuqing.ScreenTest;
import com.zm.appforyuqing.activity.LoginActivity;
import com.zm.appforyuqing.entity.Notify;
import com.zm.appforyuqing.entity.SurveyList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The branches of a survey row's texts: copies left, time left (24-hour end dates) and price. */
public class SurveyRowTest extends ScreenTest {

    /**
     * Goes through a JSON string so the entity is filled by the same Gson mapping as server data.
     * `leftCount` is always 7, `maxLimit` is passed as a quoted string, and the end date is
     * written as 24-hour text to the second.
     */
    private static SurveyList survey(String maxLimit, long endAt, double price) {
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(endAt));
        return new Gson().fromJson("{\"surveyId\":\"s\",\"maxLimit\":\"" + maxLimit + "\",\"leftCount\":7,\"endDate\":\"" + end
                + "\",\"price\":" + price + "}", SurveyList.class);
    }

    @Test
    public void rowsShowCopiesLeftTimeLeftAndPriceOnlyWhenTheyApply() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent()).create().get();
        long hour = 3600_000L;
        long now = System.currentTimeMillis();
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 30);
        noon.set(Calendar.SECOND, 0);
        noon.set(Calendar.MILLISECOND, 0);
        if (noon.getTimeInMillis() <= now) {
            noon.add(Calendar.DATE, 1);
        }
        // Whole hours from now to the next 12:30, truncated by integer division. For example, at
        // 09:10 it is 3, so the fourth row expects "剩余 3 小时". At 13:00 the target moves to
        // tomorrow and the value becomes 23.
        long hoursToNoon = (noon.getTimeInMillis() - now) / hour;
        List<SurveyList> rows = new ArrayList<>();
        rows.add(survey("0", now - 2 * hour, 0));
        // The extra minute keeps the truncated hour count at 5 even though a little time passes
        // between `now` and binding. The row after it works the same way and reads as 3 whole
        // days.
        rows.add(survey("100", now + 5 * hour + 60_000, 5));
        rows.add(survey("100", now + 3 * 24 * hour + 60_000, 0));
        rows.add(survey("0", noon.getTimeInMillis(), 0));
        SurveyAllRecycleViewAdapter adapter = new SurveyAllRecycleViewAdapter(activity, rows, new ArrayList<Notify>(), null);
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));

        // Each entry holds copies text, time text and price. Rows with `maxLimit` "0" expect empty
        // copies text, a past end date expects "已过期", and a null price means `tvPrice` must be
        // GONE, which is the case for the zero-price rows.
        String[][] expected = {{"", "已过期", null}, {"还剩7份", "剩余 5 小时", "￥5.0"}, {"还剩7份", "剩余 3 天", null},
                {"", hoursToNoon < 24 ? "剩余 " + hoursToNoon + " 小时" : "剩余 1 天", null}};
        for (int i = 0; i < rows.size(); i++) {
            // View type 2 yields an item holder. Binding at `i + 1` skips adapter position 0,
            // which the home list uses for its notice header.
            SurveyAllRecycleViewAdapter.ItemViewHolder row = (SurveyAllRecycleViewAdapter.ItemViewHolder) adapter.onCreateViewHolder(parent, 2);
            adapter.onBindViewHolder(row, i + 1);
            assertEquals(expected[i][0], row.itemCountNum.getText().toString());
            assertEquals(expected[i][1], row.itemTime.getText().toString());
            assertEquals(expected[i][2] == null ? View.GONE : View.VISIBLE, row.tvPrice.getVisibility());
            if (expected[i][2] != null) {
                assertEquals(expected[i][2], row.tvPrice.getText().toString());
            }
        }
    }
}
