/*
 * Drives HomePageActivity under Robolectric after logging a user in through the ScreenTest
 * helpers. It covers switching among the survey, refute, my-survey and consult tabs, paging and
 * refreshing the all-surveys and refute lists, recreating and relaunching the activity, and
 * loading the chat web page. Fragments are reached through their static `getInstance()` accessors,
 * so `listdata` and the page counters are read directly from them, even after the activity is
 * recreated or a new one is launched. Loads answer asynchronously from the local server that the
 * tests seed through `server.data`, so each check is preceded by `waitFor` or by idling the main
 * looper.
 */
package com.zm.appforyuqing.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import com.google.gson.JsonArray;
import com.zm.appforyuqing.R;
import com.zm.appforyuqing.ScreenTest;
import com.zm.appforyuqing.activity.HomePageActivity;
import com.zm.appforyuqing.activity.RefutesDetailActivity;
import com.zm.appforyuqing.entity.User;
import com.zm.appforyuqing.net.NetApiClient;
import com.zm.appforyuqing.view.PortraitRadioButton;
import com.zm.appforyuqing.vote.UserVoteActivity;
import com.zm.appforyuqing.vote.vo.VoteOptionRes;
import com.zm.appforyuqing.vote.vo.VoteRes;
import com.zm.appforyuqing.vote.vo.VotesRes;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The home page's four tabs and their lists, against the backend stand-in. */
public class HomeTabsTest extends ScreenTest {

    /**
     * Set by `home()` and read by the consult test to build the expected chat URL.
     */
    private User user;

    /**
     * Each test passes its own phone number, so each gets a separate logged-in user whose answers
     * and lists do not mix with another test's.
     */
    private HomePageActivity home(String phone) throws Exception {
        user = loggedIn(phone);
        return launch(HomePageActivity.class, new Intent().putExtra(HomePageActivity.USER, user));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Flings the list to its last row and lets it settle, as a user's scroll to the end. */
    private static void scrollToEnd(RecyclerView list) {
        // Targets the last adapter position. Idling three seconds of main-looper time lets the
        // smooth scroll finish and any load-more request it triggers run.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * A selected tab has its icon (child 0) enabled and its label (child 1) in `appthem`. The tab
     * left behind has its icon disabled and its label back in `font_normal_333`.
     */
    private static void assertSelected(HomePageActivity home, PortraitRadioButton tab, PortraitRadioButton previous) {
        assertTrue(tab.getChildAt(0).isEnabled());
        assertEquals(home.getResources().getColor(R.color.appthem), ((TextView) tab.getChildAt(1)).getCurrentTextColor());
        assertFalse(previous.getChildAt(0).isEnabled());
        assertEquals(home.getResources().getColor(R.color.font_normal_333), ((TextView) previous.getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void tabsSwitchTheirFragmentsKeepTheirStateAndBackTwiceLeaves() throws Exception {
        HomePageActivity home = home("13700000001");
        PortraitRadioButton surveys = (PortraitRadioButton) home.findViewById(R.id.ll_wj);
        PortraitRadioButton refutes = (PortraitRadioButton) home.findViewById(R.id.ll_py);
        // The survey tab is the one shown and selected when the home page opens.
        assertTrue(SurveyFragment.getInstance().isVisible());
        assertTrue(surveys.getChildAt(0).isEnabled());

        click(refutes);
        assertSelected(home, refutes, surveys);
        assertTrue(SurveyFragment.getInstance().isHidden());
        RefutesFragment refutesTab = RefutesFragment.getInstance();
        assertTrue(refutesTab.isVisible());
        // The first refute page holds 10 items.
        waitFor(() -> refutesTab.listdata.size() == 10);

        click(surveys);
        assertSelected(home, surveys, refutes);
        assertTrue(refutesTab.isHidden());
        click(refutes);
        // Coming back to the refute tab shows the same fragment instance, still holding its 10
        // items.
        assertSame(refutesTab, RefutesFragment.getInstance());
        assertEquals(10, refutesTab.listdata.size());

        // A back key needs both the down and up events. The first full press only shows a toast
        // and leaves the activity running; the second one finishes it.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void allSurveysPageUnderTheNoticesRefreshAndOpenAQuestionnaire() throws Exception {
        HomePageActivity home = home("13700000002");
        SurveyAllFragment all = SurveyAllFragment.getInstance();
        RecyclerView list = all.rvSurveyAll;
        // 11 adapter items are the notice header plus the 10 surveys of the first page.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        idle();
        JsonArray notices = server.data.getAsJsonArray("notices");
        View header = list.getChildAt(0);
        assertEquals(notices.get(0).getAsJsonObject().get("title").getAsString(), text(header, R.id.tv_survey_notify));
        // After five seconds of looper time the header shows the second notice's title, so the
        // notices advance on a timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(notices.get(1).getAsJsonObject().get("title").getAsString(), text(header, R.id.tv_survey_notify));

        View first = list.getChildAt(1);
        assertEquals("舆情调查", text(first, R.id.tv_survey_name));
        assertEquals("网络谣言认知与辟谣渠道调查", text(first, R.id.tv_survey_title));
        assertEquals("预计耗时10分钟", text(first, R.id.tv_survey_count_down));
        // Both the first row's picture and the header's picture must be loaded through Glide
        // before the test goes on.
        waitFor(() -> ((ImageView) first.findViewById(R.id.im_survey_image)).getDrawable() instanceof GlideDrawable
                && ((ImageView) header.findViewById(R.id.view_holder_iamgeView)).getDrawable() instanceof GlideDrawable);

        // The first scroll to the end loads page 2, bringing the list to 14 (10 + 4). The second
        // finds nothing more, ends the refresh, and leaves `curentPage` at 2 and the list at 14.
        scrollToEnd(list);
        waitFor(() -> all.listdata.size() == 14);
        scrollToEnd(list);
        waitFor(() -> !all.refreshView.isRefreshing());
        assertEquals(14, all.listdata.size());
        assertEquals(2, all.curentPage);

        // A refresh goes back to page 1 with 10 surveys and reloads the notices, so `getNotify()`
        // matches the seeded notice count.
        all.onRefresh();
        waitFor(() -> all.listdata.size() == 10);
        assertEquals(1, all.curentPage);
        assertEquals(notices.size(), all.getNotify().size());

        list.scrollToPosition(0);
        idle();
        // After scrolling to the top, child 1 is the first survey row under the header. Clicking
        // it starts UserVoteActivity with voteId "v1".
        click(list.getChildAt(1).findViewById(R.id.ll_survey_all_item));
        Intent vote = shadowOf(home).getNextStartedActivity();
        assertEquals(UserVoteActivity.class.getName(), vote.getComponent().getClassName());
        assertEquals("v1", vote.getStringExtra(UserVoteActivity.VOTEID));
    }

    @Test
    public void aRecreatedHomeStopsTheOldPagerAndHidesItsTabAndANewHomeStartsAtTheFirstPage() throws Exception {
        Intent intent = new Intent().putExtra(HomePageActivity.USER, loggedIn("13700000007"));
        ActivityController<HomePageActivity> controller = Robolectric.buildActivity(HomePageActivity.class, intent).setup();
        SurveyAllFragment all = SurveyAllFragment.getInstance();
        waitFor(() -> all.listdata.size() == 10);
        idle();
        // The notice pager of the first activity is kept so it can be watched after the activity
        // is recreated.
        ViewPager notices = (ViewPager) all.rvSurveyAll.getChildAt(0).findViewById(R.id.view_flipper);
        // The first scroll of a freshly laid out list may be cut short by a pending layout pass.
        waitFor(() -> {
            // Scrolls again on each poll until more than 10 items arrive, so one cut-short scroll
            // does not stall the test.
            scrollToEnd(all.rvSurveyAll);
            return all.listdata.size() > 10;
        });
        waitFor(() -> all.listdata.size() == 14);
        controller.recreate();
        // The old pager's page is recorded after `recreate()`. Its being unchanged after five
        // seconds shows that the old pager stopped rotating.
        int shown = notices.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(shown, notices.getCurrentItem());
        click(controller.get().findViewById(R.id.ll_py));
        // In the recreated activity, clicking the refute tab hides the fragment tagged
        // "SurveyFragment" in its fragment manager.
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("SurveyFragment").isHidden());

        // The old activity is fully destroyed before a new home is launched. The new home brings
        // the shared all-surveys fragment back from 14 items to the first page of 10.
        controller.pause().stop().destroy();
        launch(HomePageActivity.class, intent);
        // Waits for any change first, because the shared fragment still holds the previous 14
        // items when the new activity starts.
        waitFor(() -> all.listdata.size() != 14);
        assertEquals(10, all.listdata.size());
    }

    @Test
    public void aFailedLoadMoreStepsThePageBack() throws Exception {
        home("13700000003");
        SurveyAllFragment all = SurveyAllFragment.getInstance();
        waitFor(() -> all.listdata.size() == 10);
        idle();
        // With the server stopped, the load-more request fails. The page counter stays at 1 and
        // the list keeps its 10 items.
        server.stop();
        scrollToEnd(all.rvSurveyAll);
        waitFor(() -> !all.refreshView.isRefreshing());
        assertEquals(1, all.curentPage);
        assertEquals(10, all.listdata.size());
    }

    @Test
    public void mySurveysListTheAnsweredOnesWithTheTotal() throws Exception {
        HomePageActivity home = home("13700000004");
        // Answers questionnaire v2 (one option for each of its two questions) through the app's
        // own client before opening the tab. Error code "00" is what the test expects for an
        // accepted submit.
        VotesRes answers = new VotesRes();
        answers.id = "v2";
        answers.votes = new ArrayList<>();
        for (String[] choice : new String[][]{{"v2q1", "v2q1o2"}, {"v2q2", "v2q2o1"}}) {
            VoteRes answer = new VoteRes();
            answer.id = choice[0];
            VoteOptionRes option = new VoteOptionRes();
            option.id = choice[1];
            answer.options = new ArrayList<>();
            answer.options.add(option);
            answers.votes.add(answer);
        }
        assertEquals("00", NetApiClient.getInstense(home).getApiServices().commitVoteResult(answers, "").execute().body().getHeader().getErrorCode());

        click(home.findViewById(R.id.tv_survey_my_fragment));
        SurveyMyFragment mine = SurveyMyFragment.getInstance();
        assertTrue(mine.isVisible());
        // The my-surveys list then holds exactly that one questionnaire, and the finished-count
        // label reads "完成的问卷1".
        waitFor(() -> mine.listdata.size() == 1);
        assertEquals("完成的问卷1", mine.tvFinishSurveyCount.getText().toString());
        idle();
        View row = mine.recycleSurveyMyList.getChildAt(0);
        assertEquals("重庆轨道交通出行满意度调查", text(row, R.id.tv_survey_my_tilte));
        // The time label joins the start and end dates with " 至" and keeps a trailing space.
        assertEquals("调查时间2024-01-01 至2030-06-30 ", text(row, R.id.tv_survey_my_time));
        click(row.findViewById(R.id.item_content));
        assertEquals("v2", shadowOf(home).getNextStartedActivity().getStringExtra(UserVoteActivity.VOTEID));
    }

    @Test
    public void rumoursPageAndOpenTheirDetail() throws Exception {
        HomePageActivity home = home("13700000005");
        click(home.findViewById(R.id.ll_py));
        RefutesFragment refutes = RefutesFragment.getInstance();
        waitFor(() -> refutes.listdata.size() == 10);
        idle();
        // The refute list pages from 10 to 12 items. The second scroll to the end finds no more,
        // leaving `curentpage` at 2, and a refresh goes back to 10.
        scrollToEnd(refutes.refutesListview);
        waitFor(() -> refutes.listdata.size() == 12);
        scrollToEnd(refutes.refutesListview);
        waitFor(() -> !refutes.refutesRefresh.isRefreshing());
        assertEquals(2, refutes.curentpage);
        refutes.onRefresh();
        waitFor(() -> refutes.listdata.size() == 10);

        refutes.refutesListview.scrollToPosition(0);
        idle();
        click(refutes.refutesListview.getChildAt(0).findViewById(R.id.ll_refutes));
        // `follow` starts the activity that the click asked for, so the detail screen can be
        // inspected.
        RefutesDetailActivity detail = follow(home, RefutesDetailActivity.class);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_refutes_content).length() > 0);
        assertEquals("“吃小龙虾会导致横纹肌溶解”？不实！", text(detail.getWindow().getDecorView(), R.id.tv_refutes_title));
        assertEquals("2025-06-12 09:30:00", text(detail.getWindow().getDecorView(), R.id.tv_refutes_time));

        // An unknown id ("r404") makes the detail screen show the load-error toast.
        launch(RefutesDetailActivity.class, new Intent().putExtra(RefutesDetailActivity.RES_ID, "r404"));
        waitFor(() -> "加载错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void consultLoadsTheChatPageForTheUserWithTheSessionCookie() throws Exception {
        HomePageActivity home = home("13700000006");
        click(home.findViewById(R.id.ll_QAQ));
        String chat = "https://chat.service.example:8082/web/chat.html";
        WebView page = QeuestionFragment.getInstance().webvContentView;
        // The web view loads the chat page with the user's id as a query parameter. The cookie
        // store holds a JSESSIONID cookie for that URL, so the page is sent the app's session.
        assertEquals(chat + "?userId=" + user.getUserId(), shadowOf(page).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(chat).contains("JSESSIONID="));
    }
}
