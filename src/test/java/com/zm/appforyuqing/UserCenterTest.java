/*
 * Drives the user centre tab of the home page against the backend for a freshly registered
 * account. Each test logs in through userCentre, which sets user and home, and then checks one
 * job. The jobs are the counters and their refresh, the achievements list and its stars, feedback
 * sending, and the invite share and logout.
 */
package com.zm.appforyuqing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zm.appforyuqing.activity.FeedBackActivity;
import com.zm.appforyuqing.activity.HomePageActivity;
import com.zm.appforyuqing.activity.LoginActivity;
import com.zm.appforyuqing.activity.UserCupActivity;
import com.zm.appforyuqing.entity.User;
import com.zm.appforyuqing.fragment.UserCenterFragment;
import com.zm.appforyuqing.net.NetApiClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The user centre's jobs from its tab. */
public class UserCenterTest extends ScreenTest {

    /**
     * Set by userCentre and read later, for example to match the user id in the server's feedback
     * log line.
     */
    private User user;

    /**
     * Set by userCentre. follow reads the activities it starts, and the invite test waits for it
     * to finish.
     */
    private HomePageActivity home;

    /** The user centre tab's view, after logging in and opening the home page. */
    private View userCentre(String phone) throws Exception {
        // Logging in must come first, because it saves the user into AppEnv and HomePageActivity
        // receives that same user through its extra.
        user = loggedIn(phone);
        home = launch(HomePageActivity.class, new Intent().putExtra(HomePageActivity.USER, user));
        click(home.findViewById(R.id.ll_usercenter));
        // The tab shows the fragment singleton, so its view is the one the click put on screen.
        return UserCenterFragment.getInstance().getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void countersComeFromTheUserAndRefreshFromTheServer() throws Exception {
        View centre = userCentre("13900000001");
        // A new account starts at zero surveys and zero reads and one attendance.
        assertEquals("完成调查 0", text(centre, R.id.tv_survey_count));
        assertEquals("全勤成就 1", text(centre, R.id.tv_total));
        assertEquals("完成阅读 0", text(centre, R.id.tv_survey_read));

        // Reading refute r1 through the client raises the user's read count on the server. The
        // later refresh must then show it as 1.
        NetApiClient.getInstense(centre.getContext()).queryRefutesdetail("r1").execute();
        UserCenterFragment.getInstance().onRefresh();
        waitFor(() -> text(centre, R.id.tv_survey_read).equals("完成阅读 1"));

        // Clears the singleton so that getInstance builds a new fragment for a home page started
        // with no user extra. With no user, onRefresh must leave the indicator off.
        setStatic(UserCenterFragment.class, "mUserCenterFragment", null);
        home = launch(HomePageActivity.class, new Intent());
        click(home.findViewById(R.id.ll_usercenter));
        UserCenterFragment.getInstance().onRefresh();
        assertFalse(((SwipeRefreshLayout) UserCenterFragment.getInstance().getView().findViewById(R.id.refresh_view)).isRefreshing());
    }

    @Test
    public void achievementsShowTheCreditAndOneRowPerAchievement() throws Exception {
        View centre = userCentre("13900000002");
        click(centre.findViewById(R.id.ll_usercenter_cup));
        UserCupActivity cups = follow(home, UserCupActivity.class);
        RecyclerView list = (RecyclerView) cups.findViewById(R.id.rv_cup_list);
        int achievements = server.data.getAsJsonArray("achievements").size();
        // The list holds one header row for the credit plus one row per achievement in the server
        // data.
        waitFor(() -> list.getAdapter().getItemCount() == achievements + 1);
        // The main looper is run once more so the RecyclerView lays out its rows before the test
        // reads them.
        idle();
        assertEquals(String.valueOf(cups.getAchievementCredit()), text(list.getChildAt(0), R.id.tv_user_cup_count));
        assertTrue(cups.getAchievementCredit() > 0);
        View attendance = null;
        // The loop starts at 1 to skip the header row.
        for (int i = 1; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tv_cup_name).equals("签到能手")) {
                attendance = list.getChildAt(i);
            }
        }
        ImageView star1 = (ImageView) attendance.findViewById(R.id.ic_cup_star_1);
        ImageView star2 = (ImageView) attendance.findViewById(R.id.ic_cup_star_2);
        assertEquals(R.drawable.ic_star_on, shadowOf(star1.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_star_off, shadowOf(star2.getDrawable()).getCreatedFromResId());
        // Rebinding the same holder with position 1's data turns the first star off. This shows
        // that stars are set from the bound item and not left over from the earlier bind.
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(attendance), 1);
        assertEquals(R.drawable.ic_star_off, shadowOf(star1.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneOnlyToasts() throws Exception {
        View centre = userCentre("13900000003");
        click(centre.findViewById(R.id.ll_usercenter_feedback));
        FeedBackActivity feedback = follow(home, FeedBackActivity.class);
        // Used to show that an empty submission sends no request to the server.
        int requests = server.log.size();
        click(feedback.findViewById(R.id.bt_login));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.log.size());
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("调查太长了");
        click(feedback.findViewById(R.id.bt_login));
        waitFor(feedback::isFinishing);
        // The server logs feedback as "suggestion <userId>: <text>".
        assertTrue(server.log.contains("suggestion " + user.getUserId() + ": 调查太长了"));
    }

    @Test
    public void inviteSharesTheServersLinkAndLogoutEndsTheSession() throws Exception {
        View centre = userCentre("13900000004");
        click(centre.findViewById(R.id.ll_usercenter_join));
        // The invite starts the share chooser only after a request returns, so the test waits for
        // it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String link = server.data.getAsJsonObject("share").get("url").getAsString();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(link));

        // After logout the server answers a logout call with "no login", which shows the session
        // has ended on the server side.
        click(centre.findViewById(R.id.bt_menu));
        waitFor(home::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("no login", NetApiClient.getInstense(home).getApiServices().userLoginout().execute().body().getHeader().getErrorMsg());
    }
}
