/*
 * Runs the app interactively inside one Robolectric test method, driven from standard input. main
 * runs this class through JUnitCore so that the Robolectric runner sets up the Android
 * environment. start opens the package's launch intent and then loops through three steps. settle
 * runs the main looper and turns activities that were started or finished into pushes and pops on
 * a stack of controllers. print numbers the controls in the top activity's visible windows, and
 * act applies one typed command to a numbered view. Command numbers always refer to the most
 * recent print.
 */
package com.zm.appforyuqing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import backend.BackendServer;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zennovio.lib.WheelView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android would, with Robolectric as its host: the backend stand-in on 127.0.0.1
 * (unless yuqing.server names another), the manifest's Application and launcher activity. It then prints the visible screen and takes a
 * user's commands from standard input (tap N, type N text, choose N k, down, allow, back, quit), starting
 * the app's activities as they are asked for. Run it with: mvn -q test-compile exec:java@start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Created only when yuqing.server is unset. When the property is given, no local server runs
     * and the app's properties are left as they are.
     */
    static final BackendServer SERVER = System.getProperty("yuqing.server") == null ? new BackendServer(0).start() : null;

    static {
        // Static initializers run in textual order, so SERVER is already assigned when this block
        // reads it.
        if (SERVER != null) {
            System.setProperty("yuqing.server", SERVER.url());
            System.setProperty("yuqing.upload", SERVER.url() + "/appweb/client/client_upload!photoupload.do");
            System.setProperty("yuqing.web", SERVER.url() + "/web/");
        }
    }

    /**
     * The head (peek) is the activity on screen. open pushes a controller and settle pops the ones
     * whose activity is finishing.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Index in this list equals the number printed in brackets. print rebuilds it, so a number is
     * only valid until the next print.
     */
    private final List<View> numbered = new ArrayList<>();
    /**
     * How many toasts have been printed so far. A toast is printed only when the shown count grows
     * past this value.
     */
    private int toasts;
    /**
     * The last permission request already announced. allow answers this request, so allow before
     * any request fails with a NullPointerException that start reports.
     */
    private ShadowActivity.PermissionsRequest asked;

    public static void main(String[] args) {
        // System.exit follows in every case, so failures are only printed and do not change the
        // exit code.
        for (Failure failure : JUnitCore.runClasses(Start.class).getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The app's pools (network, pictures) and Robolectric's main thread never end by themselves.
        System.exit(0);
    }

    @Test
    public void start() throws Exception {
        // Requests to the media store's authority reach MediaScanner, so the app's camera and
        // picture code gets a file Uri back.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zm.appforyuqing"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.println("Commands: tap N | type N text | choose N k | down | allow | back | quit");
        // The loop also ends when the last activity finishes and settle pops it off the stack.
        while (!screens.isEmpty()) {
            settle();
            print();
            String line = in.readLine();
            // A null line means standard input has ended, for example when piped commands run out.
            if (line == null || line.trim().equals("quit")) {
                return;
            }
            // The limit of three keeps typed text whole: "type 2 hello world" gives tap-free parts
            // type, 2 and "hello world".
            String[] word = line.trim().split(" ", 3);
            try {
                act(word);
            } catch (RuntimeException e) {
                // Bad numbers, out-of-range indexes and wrong casts are reported here, and the
                // loop keeps running.
                System.out.println("cannot: " + e);
            }
        }
    }

    private void act(String[] word) {
        // down, allow and back carry no number, so view is null for them. A tap or type without a
        // number fails with a NullPointerException that start reports.
        View view = word.length > 1 ? numbered.get(Integer.parseInt(word[1])) : null;
        if (word[0].equals("tap")) {
            view.performClick();
        } else if (word[0].equals("type")) {
            ((EditText) view).setText(word.length > 2 ? word[2] : "");
        } else if (word[0].equals("choose") && view instanceof Spinner) {
            ((Spinner) view).setSelection(Integer.parseInt(word[2]));
        } else if (word[0].equals("choose")) {
            ((WheelView) view).setCurrentItem(Integer.parseInt(word[2]));
        } else if (word[0].equals("down")) {
            // Every visible window of the top activity is scrolled, including dialogs and pop-ups.
            for (View root : roots()) {
                scrollDown(root);
            }
        } else if (word[0].equals("allow")) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so each
            // requested permission is reported as granted.
            top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        } else if (word[0].equals("back")) {
            // A down press and then an up press make one full key press. Activity handles the back
            // key on key up, so the down press alone would not act.
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            System.out.println("?");
        }
    }

    private Activity top() {
        return screens.peek().get();
    }

    /**
     * Mirrors Android's order: the covered activity is paused and stopped before the new one is
     * created. setup runs create, start, resume and visible.
     */
    private void open(Intent intent) throws Exception {
        // Only activities can be opened. Any other class fails asSubclass with a
        // ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!screens.isEmpty()) {
            screens.peek().pause().stop();
        }
        screens.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the app for a moment of real time, so answers, pictures and timers arrive; follows the activities it starts and ends. */
    private void settle() throws Exception {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        // Each round waits up to 25 ms of real time for a message and advances the looper clock by
        // 16 ms, one frame. Sixty rounds come to at most about 1.5 s of waiting and 960 ms of
        // looper time.
        for (int round = 0; round < 60; round++) {
            main.poll(25);
            main.idleFor(Duration.ofMillis(16));
            // Drains every recorded start. Intents with no component or with another package's
            // component are printed but not opened.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals("com.zm.appforyuqing")) {
                    open(next);
                } else {
                    System.out.println("(outside the app: " + next + ")");
                }
            }
            // This is a loop because several activities may finish together. Each one is torn down
            // with pause, stop and destroy, and the one beneath is brought back with restart and
            // resume.
            while (!screens.isEmpty() && top().isFinishing()) {
                screens.pop().pause().stop().destroy();
                if (!screens.isEmpty()) {
                    screens.peek().restart().resume();
                }
            }
        }
    }

    /** The windows of the top activity: its own, then its dialogs and pop-ups. */
    private List<View> roots() {
        // Each window root that WindowManagerGlobal holds is checked. The decor views of covered
        // activities are dropped, and so are roots that are not shown.
        List<View> roots = new ArrayList<>();
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            boolean covered = false;
            for (ActivityController<? extends Activity> screen : screens) {
                // The comparison is by identity: a root is covered when it is the decor view of
                // any screen other than the top one.
                covered |= screen != screens.peek() && screen.get().getWindow().getDecorView() == root;
            }
            if (!covered && root.isShown()) {
                roots.add(root);
            }
        }
        return roots;
    }

    /**
     * The recursion stops at the first view that can scroll down and moves it by its own height.
     * Scrollable views nested inside it stay where they are, but each sibling branch gets its own
     * scroll.
     */
    private static void scrollDown(View view) {
        if (view.isShown() && view.canScrollVertically(1)) {
            view.scrollBy(0, view.getHeight());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollDown(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void print() {
        if (screens.isEmpty()) {
            return;
        }
        // Numbers restart at 0 on each print, in the order views are visited: window by window,
        // depth first.
        numbered.clear();
        System.out.println("== " + top().getClass().getSimpleName());
        for (View root : roots()) {
            print(root, "");
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        // The request is compared by identity, so each new request is announced once and kept for
        // allow.
        if (shadowOf(top()).getLastRequestedPermission() != null && shadowOf(top()).getLastRequestedPermission() != asked) {
            asked = shadowOf(top()).getLastRequestedPermission();
            System.out.println("Asks for: " + String.join(", ", asked.requestedPermissions) + " (allow grants them)");
        }
    }

    private void print(View view, String indent) {
        // A view that is invisible or gone hides its whole subtree, because the children are never
        // reached.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String shown = null;
        if (view instanceof EditText) {
            // EditText is tested before TextView because it is a TextView. An empty field shows
            // its hint in brackets, for example [phone].
            shown = ((EditText) view).length() == 0 ? "[" + ((EditText) view).getHint() + "]" : ((EditText) view).getText().toString();
        } else if (view instanceof TextView) {
            // CompoundButton is also a TextView, so check boxes and radio buttons get (x) or ( )
            // in front of their text.
            shown = (view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? "(x) " : "( ) ") : "")
                    + ((TextView) view).getText();
        } else if (view instanceof WheelView) {
            WheelView wheel = (WheelView) view;
            // For example, index 3 of a ten-item adapter prints "<item> (3 of 0..9)", which shows
            // the range that choose accepts.
            shown = wheel.getAdapter() == null ? "" : wheel.getAdapter().getItem(wheel.getCurrentItem()) + " (" + wheel.getCurrentItem()
                    + " of 0.." + (wheel.getAdapter().getItemsCount() - 1) + ")";
        } else if (view instanceof Spinner) {
            shown = String.valueOf(((Spinner) view).getSelectedItem());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof GlideDrawable) {
            shown = "picture " + ((ImageView) view).getDrawable().getIntrinsicWidth() + "x" + ((ImageView) view).getDrawable().getIntrinsicHeight();
        }
        // Input widgets are numbered even when they are not clickable, so type and choose can
        // reach them.
        boolean control = view.isClickable() || view instanceof EditText || view instanceof WheelView || view instanceof Spinner;
        if (control) {
            numbered.add(view);
        }
        // Controls are always printed. Other views are printed only when they have text, but their
        // children are still visited.
        if (control || shown != null && !shown.isEmpty()) {
            System.out.println(indent + (control ? "[" + (numbered.size() - 1) + "] " : "") + view.getClass().getSimpleName()
                    + (shown == null ? "" : ": " + shown) + (view.isEnabled() ? "" : " (disabled)"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children of a control are indented two more spaces. Children of other views keep
                // the same indent.
                print(((ViewGroup) view).getChildAt(i), control ? indent + "  " : indent);
            }
        }
    }
}
