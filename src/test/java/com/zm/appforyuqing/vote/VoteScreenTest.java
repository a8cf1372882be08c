/*
 * Opens UserVoteActivity by voteId and walks questionnaires one question at a time. The question
 * on show is the last child of `mVoteQuestionLayout`, and its tag is the BaseVoteView whose option
 * list is read by child position. `next()` clicks and then idles the looper, so each new question
 * is laid out before it is read. The tests cover the validation toasts, each question form, option
 * jumps, the previous button, reopening answered or timed-out questionnaires read-only, and the
 * stored answers read back through `loadVoteDetail`. The class-wide tall-screen qualifier keeps
 * option rows laid out as children; one test narrows the screen so a question page scrolls.
 */
package com.zm.appforyuqing.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zm.appforyuqing.R;
import com.zm.appforyuqing.ScreenTest;
import com.zm.appforyuqing.net.NetApiClient;
import com.zm.appforyuqing.vote.options.BaseVoteView;
import com.zm.appforyuqing.vote.vo.VoteOptionRes;
import com.zm.appforyuqing.vote.vo.VoteRes;
import com.zm.appforyuqing.vote.vo.VotesRes;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Answering, submitting and reopening questionnaires in UserVoteActivity as the app starts it. */
@Config(qualifiers = "w400dp-h1200dp")
public class VoteScreenTest extends ScreenTest {

    private UserVoteActivity vote;

    private UserVoteActivity open(String voteId) throws Exception {
        vote = launch(UserVoteActivity.class, new Intent().putExtra(UserVoteActivity.VOTEID, voteId));
        // An expired questionnaire finishes instead of showing a title, so either outcome ends the
        // wait.
        waitFor(() -> vote.voteTitle.length() > 0 || vote.isFinishing());
        settle();
        return vote;
    }

    private static void settle() {
        // One second of looper time lets the work posted after a click or load run before views
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private BaseVoteView question() {
        return (BaseVoteView) vote.mVoteQuestionLayout.getChildAt(vote.mVoteQuestionLayout.getChildCount() - 1).getTag();
    }

    private String questionTitle() {
        return ((TextView) question().itemView.findViewById(R.id.question_title)).getText().toString();
    }

    private View option(int position) {
        // Child index stands for option position only while every option is laid out, which the
        // tall screen qualifier provides.
        return ((RecyclerView) question().itemView.findViewById(R.id.vote_listview)).getChildAt(position);
    }

    private void next() {
        click(vote.voteNextBtn);
        settle();
    }

    @Test
    public void aQuestionnaireOpensAtItsFirstQuestion() throws Exception {
        loggedIn("13600000001");
        // As when the process restarts on this screen: the questionnaire builds the app's client.
        setStatic(NetApiClient.class, "netApiClient", null);
        open("v1");
        assertEquals("网络谣言认知与辟谣渠道调查", vote.voteTitle.getText().toString());
        assertEquals("2024-01-01至2030-12-31", vote.voteDateRange.getText().toString());
        assertTrue(questionTitle().startsWith("欢迎参与本次调查"));
        assertEquals("7%", vote.voteProgressLabel.getText().toString());
        assertEquals(View.VISIBLE, vote.voteNextBtn.getVisibility());
        assertEquals(View.GONE, vote.votePreBtn.getVisibility());
        assertEquals(View.GONE, vote.voteSubmitBtn.getVisibility());
    }

    @Test
    public void everyQuestionTypeIsAnsweredAlongThePathAndSubmitted() throws Exception {
        String userId = loggedIn("13600000002").getUserId();
        open("v1");
        next();
        assertEquals("您平时主要通过哪种渠道获取新闻资讯？", questionTitle());
        next();
        // Moving on with no choice made shows a toast and stays on the same question.
        assertEquals("请选择一个答案！", ShadowToast.getTextOfLatestToast());
        assertEquals("您平时主要通过哪种渠道获取新闻资讯？", questionTitle());
        click(option(0));
        assertTrue(((CompoundButton) option(0)).isChecked());
        next();
        // The image options go on only once all four pictures are loaded through Glide.
        waitFor(() -> {
            int shown = 0;
            for (int i = 0; i < 4; i++) {
                shown += ((ImageView) option(i).findViewById(R.id.option_image)).getDrawable() instanceof GlideDrawable ? 1 : 0;
            }
            return shown == 4;
        });
        // On the image question the choice is made through the radio button inside the row.
        click(option(1).findViewById(R.id.option_radio));
        next();
        next();
        // Clicking option 2 twice unselects it again, leaving options 0 and 1 chosen.
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
        click(option(0));
        click(option(1));
        click(option(2));
        click(option(2));
        next();
        next();
        assertTrue(questionTitle().startsWith("请简要描述"));
        next();
        assertEquals("亲，还是填点什么吧", ShadowToast.getTextOfLatestToast());
        ((EditText) question().itemView.findViewById(R.id.vote_text)).setText("喝醋能软化血管");
        next();
        ((Spinner) question().itemView.findViewById(R.id.vote_spinner)).setSelection(2);
        next();
        // Matrix rows 1 to 3 each click column 0 and then column `row - 1`. Row 1 clicks column 0
        // twice and it stays checked. In rows 2 and 3 the second click clears column 0, so each
        // row keeps one checked cell.
        for (int row = 1; row <= 3; row++) {
            ViewGroup columns = (ViewGroup) option(row).findViewById(R.id.optionsidtem);
            click(columns.getChildAt(0));
            click(columns.getChildAt(row - 1));
            assertTrue(((CompoundButton) columns.getChildAt(row - 1)).isChecked());
            assertFalse(row > 1 && ((CompoundButton) columns.getChildAt(0)).isChecked());
        }
        // Rebinding the whole list must keep the header row and the row cells at the same column
        // count.
        rebindKeepsOneCellPerColumn();
        next();
        // This matrix keeps both columns 0 and 2 of one row, which is stored as "o91:h91h93".
        ViewGroup columns = (ViewGroup) option(1).findViewById(R.id.optionsidtem);
        click(columns.getChildAt(0));
        click(columns.getChildAt(2));
        rebindKeepsOneCellPerColumn();
        next();
        // The title quotes the channel picked on the earlier question.
        assertEquals("您选择了新闻客户端作为主要资讯渠道，您对该渠道发布的信息信任程度如何？", questionTitle());
        click(vote.votePreBtn);
        settle();
        assertTrue(questionTitle().startsWith("以下平台您分别用来做什么"));
        click(vote.votePreBtn);
        settle();
        // Back on the single-column matrix, row 3 still shows column 2 checked. Picking column 1
        // moves the check, so the stored answer becomes "o81:h81 o82:h82 o83:h82".
        ViewGroup cells = (ViewGroup) option(3).findViewById(R.id.optionsidtem);
        assertTrue(((CompoundButton) cells.getChildAt(2)).isChecked());
        click(cells.getChildAt(1));
        assertFalse(((CompoundButton) cells.getChildAt(2)).isChecked());
        next();
        next();
        click(option(1));
        next();
        RecyclerView quoted = (RecyclerView) question().itemView.findViewById(R.id.vote_listview);
        // This question's list comes to two options here, with "食品安全" first.
        assertEquals(2, quoted.getAdapter().getItemCount());
        assertEquals("食品安全", ((TextView) option(0)).getText().toString());
        click(option(0));
        next();
        // On the last question the next button is gone and progress reads 100%. Submitting
        // finishes the screen, and v1 then heads the user's answered list.
        assertEquals(View.GONE, vote.voteNextBtn.getVisibility());
        assertEquals("100%", vote.voteProgressLabel.getText().toString());
        click(vote.voteSubmitBtn);
        waitFor(vote::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("v1", NetApiClient.getInstense(vote).queryMySurveyList(userId, 1).execute().body().getBody()
                .getQuestionnaireList().get(0).getSurveyId());
        assertEquals("o81:h81 o82:h82 o83:h82", saved("q8"));
        assertEquals("o91:h91h93", saved("q9"));
    }

    private void rebindKeepsOneCellPerColumn() {
        int columns = ((ViewGroup) option(1).findViewById(R.id.optionsidtem)).getChildCount();
        ((RecyclerView) question().itemView.findViewById(R.id.vote_listview)).getAdapter().notifyDataSetChanged();
        settle();
        assertEquals(columns, ((ViewGroup) option(0).findViewById(R.id.horizontal_title)).getChildCount());
        assertEquals(columns, ((ViewGroup) option(1).findViewById(R.id.optionsidtem)).getChildCount());
    }

    /** The stored answer of one question of v1, as option:columns. */
    private String saved(String question) throws Exception {
        HashMap<String, String> voteId = new HashMap<>();
        voteId.put("voteId", "v1");
        StringBuilder answer = new StringBuilder();
        for (VoteRes stored : NetApiClient.getInstense(vote).getApiServices().loadVoteDetail(voteId, "").execute().body().getResult().getVotes()) {
            for (VoteOptionRes option : stored.id.equals(question) ? stored.options : new ArrayList<VoteOptionRes>()) {
                answer.append(' ').append(option.id).append(':');
                for (VoteOptionRes column : option.horizontalOptions) {
                    answer.append(column.id);
                }
            }
        }
        return answer.toString().trim();
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void anOptionJumpLeadsToItsTargetAndPreviousComesBack() throws Exception {
        loggedIn("13600000003");
        open("v1");
        next();
        // On the narrow screen the question page scrolls. Option 3 is clicked after scrolling to
        // the bottom, and its jump leads straight to the last question with submit shown.
        NestedScrollView page = (NestedScrollView) question().itemView;
        page.fullScroll(View.FOCUS_DOWN);
        assertTrue(page.getScrollY() > 0);
        click(option(3));
        next();
        assertTrue(questionTitle().startsWith("您对本平台还有什么意见"));
        assertEquals(View.VISIBLE, vote.voteSubmitBtn.getVisibility());
        click(vote.votePreBtn);
        settle();
        assertEquals("您平时主要通过哪种渠道获取新闻资讯？", questionTitle());
        // Going back from the jump target returns to the question that jumped, with its choice
        // still checked.
        assertTrue(((CompoundButton) option(3)).isChecked());
    }

    @Test
    public void aQuestionOfNoKnownFormIsNotMovedTo() throws Exception {
        loggedIn("13600000006");
        // Gives v2's second question `questionType` 3 with `imgRequired` 1 in the seeded data.
        // `next()` then leaves the first question on screen.
        JsonObject second = server.data.getAsJsonArray("questionnaires").get(1).getAsJsonObject().getAsJsonArray("votes").get(1).getAsJsonObject();
        second.addProperty("questionType", 3);
        second.addProperty("imgRequired", 1);
        open("v2");
        click(option(1));
        next();
        assertEquals("您每周乘坐轻轨的次数？", questionTitle());
    }

    @Test
    public void anAnsweredQuestionnaireReopensReadOnlyWithItsAnswers() throws Exception {
        loggedIn("13600000004");
        // Answers v2 first: option o3, then o2, then a text. On reopening, the options are
        // disabled and the stored choices show at zero-based positions 2 and 1.
        VotesRes answers = new Gson().fromJson("{\"id\":\"v2\",\"votes\":[{\"id\":\"v2q1\",\"options\":[{\"id\":\"v2q1o3\"}]},"
                + "{\"id\":\"v2q2\",\"options\":[{\"id\":\"v2q2o2\"}]},{\"id\":\"v2q3\",\"inputContent\":\"加开班次\"}]}", VotesRes.class);
        NetApiClient.getInstense(vote).getApiServices().commitVoteResult(answers, "").execute();
        open("v2");
        assertFalse(question().getmOptionsContainer().isEnabled());
        assertTrue(((CompoundButton) option(2)).isChecked());
        next();
        assertTrue(((CompoundButton) option(1)).isChecked());
        next();
        assertEquals("加开班次", ((EditText) question().itemView.findViewById(R.id.vote_text)).getText().toString());
        // The read-only questionnaire never shows its submit button, even on the text question.
        assertEquals(View.GONE, vote.voteSubmitBtn.getVisibility());
    }

    @Test
    public void anExpiredQuestionnaireClosesAndATimedOutOneOpensReadOnly() throws Exception {
        loggedIn("13600000005");
        // v13 closes at once with the expired toast, while v14 opens with disabled options and no
        // submit button.
        open("v13");
        assertTrue(vote.isFinishing());
        assertEquals("投票已经过期", ShadowToast.getTextOfLatestToast());

        open("v14");
        assertFalse(vote.isFinishing());
        assertFalse(question().getmOptionsContainer().isEnabled());
        next();
        assertEquals(View.GONE, vote.voteSubmitBtn.getVisibility());
    }
}
