/*
 * Robolectric checks of the questionnaire rules. Each test builds UserVoteActivity with vote id
 * "v1" and binds fresh question views to JSON made by question(). It then asserts on
 * validateResult, the shown title, the answer round trip or VoteManager's stepping. views()
 * returns seven views that the tests pair by position with questionType, so view i always gets a
 * question of type i. The stepping test sets VoteManager's private state by reflection and calls
 * its private index methods, with index() writing the start position before each call.
 */
package com.zm.appforyuqing.vote.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zm.appforyuqing.R;
import com.zm.appforyuqing.ScreenTest;
import com.zm.appforyuqing.vote.UserVoteActivity;
import com.zm.appforyuqing.vote.VoteManager;
import com.zm.appforyuqing.vote.view.VoteLayout;
import com.zm.appforyuqing.vote.vo.VoteOptionRes;
import com.zm.appforyuqing.vote.vo.VoteRes;
import com.zm.appforyuqing.vote.vo.VotesRes;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The rules the questionnaire rests on: required checks, quoting, answers and the question order. */
public class VoteRulesTest extends ScreenTest {
    private static final Gson GSON = new Gson();
    private UserVoteActivity activity;
    private VoteLayout parent;

    @Before
    public void createActivity() {
        // The activity is only created, not started or resumed, and every view below is built from
        // it.
        activity = Robolectric.buildActivity(UserVoteActivity.class, new Intent().putExtra(UserVoteActivity.VOTEID, "v1")).create().get();
        parent = new VoteLayout(activity);
    }

    /**
     * One JSON question with the given type and isRequired, an empty quoteContentVoteId, options
     * o1..o3 and columns h1, h2; the ids in the saved answers below come from here.
     */
    private static String question(int type, int required) {
        return "{\"id\":\"q\",\"title\":\"t\",\"questionType\":" + type + ",\"isRequired\":" + required + ",\"quoteContentVoteId\":\"\","
                + "\"options\":[{\"id\":\"o1\",\"title\":\"甲\"},{\"id\":\"o2\",\"title\":\"乙\"},{\"id\":\"o3\",\"title\":\"丙\"}],"
                + "\"horizontalOptions\":[{\"id\":\"h1\",\"title\":\"好\"},{\"id\":\"h2\",\"title\":\"差\"}]}";
    }

    /**
     * Returns the bound view so a check such as validateResult can follow in the same expression.
     */
    private static <T extends BaseVoteView> T bound(T view, String question, List<VoteRes> all, List<VoteRes> answers) {
        view.bindQuestion(question, all, answers);
        return view;
    }

    private BaseVoteView[] views() {
        return new BaseVoteView[]{new ScoreVoteView(activity, parent), new RadioVoteView(activity, parent),
                new CheckVoteView(activity, parent), new TextVoteView(activity, parent), new SpinnerVoteView(activity, parent),
                new GroupRadioVoteView(activity, parent), new GroupCheckVoteView(activity, parent)};
    }

    @Test
    public void requiredRadioCheckAndTextQuestionsRefuseNoAnswer() {
        // Types 1, 2 and 3 are expected to refuse an empty required answer, each with its own
        // toast; types 0, 4, 5 and 6 have null, meaning no toast and a passing check.
        int[] types = {0, 1, 2, 3, 4, 5, 6};
        String[] toasts = {null, "请选择一个答案！", "请至少选择一项", "亲，还是填点什么吧", null, null, null};
        BaseVoteView[] required = views();
        BaseVoteView[] optional = views();
        for (int i = 0; i < types.length; i++) {
            // Cleared per type so getTextOfLatestToast only sees a toast from this iteration, and
            // gives null when none was shown.
            ShadowToast.reset();
            bound(required[i], question(types[i], 1), new ArrayList<VoteRes>(), new ArrayList<VoteRes>());
            // A question passes exactly when no toast is expected; e.g. type 2 must fail and show
            // the third toast text.
            assertEquals(toasts[i] == null, required[i].validateResult());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            // With isRequired 0 every type passes even with no answer at all.
            assertTrue(bound(optional[i], question(types[i], 0), new ArrayList<VoteRes>(), new ArrayList<VoteRes>()).validateResult());
        }
    }

    @Test
    public void aQuotedTitleShowsTheEarlierAnswer() {
        // The earlier questions: qc is a check question (type 2) built from question(), qt a text
        // question.
        List<VoteRes> all = GSON.fromJson("[" + question(2, 1).replace("\"id\":\"q\"", "\"id\":\"qc\"") + ","
                + "{\"id\":\"qt\",\"questionType\":3,\"options\":[]}]", new TypeToken<List<VoteRes>>() {}.getType());
        // qc was answered o3 then o1; qt's text holds a dollar sign.
        List<VoteRes> answers = GSON.fromJson("[{\"id\":\"qc\",\"options\":[{\"id\":\"o3\"},{\"id\":\"o1\"}]},"
                + "{\"id\":\"qt\",\"inputContent\":\"地铁$1\"}]", new TypeToken<List<VoteRes>>() {}.getType());
        String checks = "{\"id\":\"q\",\"title\":\"您选了[qc]。\",\"quoteContentVoteId\":\"qc\"}";
        String text = "{\"id\":\"q\",\"title\":\"您写了[qt]。\",\"quoteContentVoteId\":\"qt\"}";
        // The placeholder becomes the chosen option titles joined by a comma in option order (o1
        // before o3), not in answer order.
        assertEquals("您选了甲,丙。", title(bound(new ScoreVoteView(activity, parent), checks, all, answers)));
        // The dollar sign must come through literally, where a regex replacement would take it for
        // a group reference.
        assertEquals("您写了地铁$1。", title(bound(new ScoreVoteView(activity, parent), text, all, answers)));
    }

    private static String title(BaseVoteView view) {
        return ((TextView) view.itemView.findViewById(R.id.question_title)).getText().toString();
    }

    @Test
    public void eachViewGivesBackTheAnswerItWasGiven() {
        // One saved answer per view, by type: none for 0, one option for 1 and 4, two for 2, text
        // for 3, and options with column ids for 5 and 6.
        String[] saved = {"{\"id\":\"q\"}", "{\"id\":\"q\",\"options\":[{\"id\":\"o2\"}]}",
                "{\"id\":\"q\",\"options\":[{\"id\":\"o1\"},{\"id\":\"o3\"}]}", "{\"id\":\"q\",\"inputContent\":\"意见\"}",
                "{\"id\":\"q\",\"options\":[{\"id\":\"o3\"}]}",
                "{\"id\":\"q\",\"options\":[{\"id\":\"o1\",\"horizontalOptions\":[{\"id\":\"h2\"}]}]}",
                "{\"id\":\"q\",\"options\":[{\"id\":\"o2\",\"horizontalOptions\":[{\"id\":\"h1\"},{\"id\":\"h2\"}]}]}"};
        BaseVoteView[] views = views();
        for (int i = 0; i < views.length; i++) {
            bound(views[i], question(i, 1), new ArrayList<VoteRes>(), new ArrayList<VoteRes>());
            VoteRes answer = GSON.fromJson(saved[i], VoteRes.class);
            // updateResult loads the answer into the view and getResult writes the view's state
            // into a fresh VoteRes with the same id, so equality proves the round trip.
            views[i].updateResult(answer);
            VoteRes given = new VoteRes();
            given.id = "q";
            views[i].getResult(given);
            // Compared through ids() so the order in which the view lists options does not matter.
            assertEquals(ids(answer.options), ids(given.options));
            assertEquals(answer.inputContent, given.inputContent);
        }
    }

    /** The option ids, with their column ids, in id order. */
    private static String ids(List<VoteOptionRes> options) {
        List<String> ids = new ArrayList<>();
        if (options != null) {
            for (VoteOptionRes option : options) {
                // Column ids are appended as their own sorted list, e.g. o2 with columns h2, h1
                // gives "o2[h1, h2]".
                ids.add(option.id + (option.horizontalOptions == null ? "" : ids(option.horizontalOptions)));
            }
        }
        java.util.Collections.sort(ids);
        return ids.toString();
    }

    @Test
    public void jumpsLeadOnUnknownOnesFallThroughAndTheEndIsClamped() throws Exception {
        VoteManager manager = new VoteManager(activity, parent);
        // Questions a, b, c, d sit at indexes 0..3: a jumps to c, b's option b2 jumps to d, c
        // jumps to the unknown id zz, and d is last.
        VotesRes votes = GSON.fromJson("{\"votes\":[{\"id\":\"a\",\"jumpVoteId\":\"c\",\"upid\":0},"
                + "{\"id\":\"b\",\"options\":[{\"id\":\"b1\"},{\"id\":\"b2\",\"jumpVoteId\":\"d\"}]},"
                + "{\"id\":\"c\",\"jumpVoteId\":\"zz\",\"upid\":0},{\"id\":\"d\",\"upid\":1}]}", VotesRes.class);
        set(manager, "mVoteRes", votes);
        // From a the jump leads to c at 2; from c the unknown target falls through to 3; from d
        // the result is 4, one past the last index.
        assertEquals(2, index(manager, "getNextIndex", 0));
        assertEquals(3, index(manager, "getNextIndex", 2));
        assertEquals(4, index(manager, "getNextIndex", 3));
        // With nothing chosen for b the next index is 2; once b2 is recorded through
        // obtainQuestionResultMap, its jump gives d at 3.
        assertEquals(2, index(manager, "getNextIndex", 1));
        manager.obtainQuestionResultMap("b").options = GSON.fromJson("[{\"id\":\"b2\"}]", new TypeToken<List<VoteOptionRes>>() {}.getType());
        assertEquals(3, index(manager, "getNextIndex", 1));

        // Going back, d returns to 1 and c to 0, matching their upid values, and index 0 stays at
        // 0.
        assertEquals(1, index(manager, "getPrevIndex", 3));
        assertEquals(0, index(manager, "getPrevIndex", 2));
        assertEquals(0, index(manager, "getPrevIndex", 0));
    }

    private static void set(Object target, String name, Object value) throws Exception {
        // Always looks the field up on VoteManager, whatever the target's class.
        Field field = VoteManager.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static int index(VoteManager manager, String method, int from) throws Exception {
        set(manager, "mVoteQuestionIndex", from);
        Method step = VoteManager.class.getDeclaredMethod(method);
        step.setAccessible(true);
        return (Integer) step.invoke(manager);
    }
}
