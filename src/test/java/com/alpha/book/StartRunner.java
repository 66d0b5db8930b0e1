/*
 * Runs the whole app under Robolectric from its launcher activity and gives tests a scripted user
 * on top of it. startBackend points the app at a BackendServer; startToMainScreen and follow open
 * one activity after another through ActivityControllers recorded in the controllers map; and
 * awaitRequests idles the main looper while the app's background threads finish. User keeps its
 * own stack of screens with the intents that opened them, finds views across the front activity's
 * windows, sends touches through the window root, and after every step runs settle, which opens
 * the screens started, closes those finished and passes their results back. ThemeFlags overrides
 * the app's bool resources, and Backend, a JUnit rule, ends every screen, stops the server and
 * resets the flags after each test.
 */
package com.alpha.book;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.book.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import stubs.backend.BackendServer;

/**
 * Starts the program: SplashActivity as the launcher opens it, with the backend stand-in on
 * 127.0.0.1, followed to the main screen; prints what that screen shows and saves a screenshot.
 *
 *     mvn -o test -Dtest=StartRunner [-Dtheme=vg|vx|vgolden|whiteblue|df|v2] [-Dscreen=ActivityName]
 *
 * theme picks the build's flavour flags (the bool resources isVg, isVx, ...); without it the
 * resources as built decide. screen opens that activity (simple or full class name from the
 * manifest) from the main screen and shows it too. taps then makes a user's taps, one step after
 * another, separated by ';' (see {@link User#step}), e.g.
 *
 *     -Dtaps='Mine;Log in;#et_account=player01;Password=player01pass;Log in'
 *
 * and prints the screen after each step, with a screenshot target/start/NN-Screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, shadows = StartRunner.ThemeFlags.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Test
    public void start() throws Exception {
        // An empty theme, the default, makes choose keep the resources as built.
        ThemeFlags.choose(System.getProperty("theme", ""));
        BackendServer backend = startBackend();
        try {
            Activity main = startToMainScreen();
            show(main);
            String screen = System.getProperty("screen", "");
            if (!screen.isEmpty()) {
                // activityNamed also takes a simple name and returns the manifest's full class
                // name for Class.forName; follow then waits for this start like any other.
                main.startActivity(new Intent(main, Class.forName(activityNamed(screen))));
                main = follow(main);
                show(main);
            }
            String taps = System.getProperty("taps", "");
            if (!taps.isEmpty()) {
                // The User constructor looks up main's controller in controllers, so main must be
                // an activity that open created, as follow's result is.
                User user = new User(main);
                int n = 1;
                // Steps are split on every ';', so a typed text cannot contain one; n numbers the
                // screenshots 01-, 02- and so on.
                for (String step : taps.split(";")) {
                    System.out.println(">> " + step);
                    user.step(step.trim());
                    user.show(String.format("%02d-", n++));
                }
            }
        } finally {
            // In finally, so a failing step still stops the server.
            backend.stop();
        }
    }

    /** The stand-in for the app's server, with the app's requests pointed at it. */
    public static BackendServer startBackend() throws Exception {
        BackendServer backend = BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        backend.pointApp(RuntimeEnvironment.getApplication());
        return backend;
    }

    /**
     * Launches SplashActivity from the launcher, lets the user grant the storage permissions it
     * asks for, and returns the main activity it opens.
     */
    public static Activity startToMainScreen() throws Exception {
        // Granted before the splash starts, so its permission check passes without a request
        // screen; the media permissions are the ones newer Android levels ask for in place of
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        // ACTION_MAIN with CATEGORY_LAUNCHER is the intent a launcher gives the splash.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = open(launch.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class)).get();
        return follow(splash);
    }

    /**
     * Waits for the activity to open the next one (the config answer, or else the 7 s timer of the
     * splash), then creates that activity and lets its first requests finish.
     */
    static Activity follow(Activity from) throws Exception {
        Intent next = null;
        // Up to 100 rounds of idling the looper and sleeping 50 ms, about 5 s of real time, for a
        // start that follows an answer from a background thread.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(from).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        // Only then is the program's clock moved 7 s ahead, so a start that the server's answer
        // triggers is not overtaken by the timer.
        if (next == null) {
            shadowOf(Looper.getMainLooper()).idleFor(7, TimeUnit.SECONDS);
            next = shadowOf(from).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError(from.getClass().getName() + " opened no activity");
        }
        shadowOf(from).getNextStartedActivityForResult(); // the same start, in the list User reads
        // Only a finishing activity that open created is destroyed here; one that is not finishing
        // stays created beneath the next.
        if (from.isFinishing() && controllers.containsKey(from)) {
            controllers.get(from).pause().stop().destroy(); // as Android destroys a finished screen, with its timers
        }
        Activity activity = open(next).get();
        // One 30 s real-time limit covers all 20 rounds; each round waits for the busy threads and
        // then 50 ms more, so a request started by the answer to another also gets to finish.
        long end = System.currentTimeMillis() + 30000;
        for (int i = 0; i < 20; i++) {
            awaitRequests(end);
            Thread.sleep(50);
        }
        return activity;
    }

    /**
     * Lets the app's background threads finish what they are at (a request out to the stand-in and
     * its answer, a database query) and hands their results to the main thread, before the program's
     * time goes on: a request takes none of the program's time, however slow the machine (until end).
     */
    static void awaitRequests(long end) {
        // Idling before each sleep hands results already queued to the main thread, where they may
        // start further requests that busy then sees.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is set again so the caller can still see it.
                Thread.currentThread().interrupt();
                return;
            }
        } while (busy() && System.currentTimeMillis() < end);
        // A last idle hands over whatever finished during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether one of the app's request or database threads (RxJava's, OkHttp's, Room's) is running. */
    private static boolean busy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            // Threads are recognised only by their name prefixes; a thread that is WAITING or
            // TIMED_WAITING, as an idle pool thread is, does not count as busy.
            if ((name.startsWith("Rx") || name.startsWith("OkHttp") || name.startsWith("arch_disk_io") || name.startsWith("AsyncTask"))
                    && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /** The controllers of the screens opened, by their activity. */
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new WeakHashMap<>();

    /** Creates, starts and resumes the activity the intent names. */
    static ActivityController<? extends Activity> open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup creates, starts and resumes the activity and makes it visible, with this intent as
        // its getIntent.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // follow, the User constructor and Backend.after find an activity's controller through
        // this map.
        controllers.put(controller.get(), controller);
        return controller;
    }

    /** A test's backend stand-in: started with the app pointed at it before each test, stopped after. */
    public static class Backend extends ExternalResource {
        /**
         * Set in before and used in after.
         */
        private BackendServer server;

        @Override
        protected void before() throws Exception {
            server = startBackend();
        }

        /**
         * The program ends with the test, as Android ends a process with its screens: a screen left
         * open heard the next tests' events (the static EventBus), and its requests to this stopped
         * stand-in failed over the shared ApiClient to this stand-in's address (its stored line).
         */
        @Override
        protected void after() {
            for (ActivityController<? extends Activity> screen : new ArrayList<>(controllers.values())) {
                // Screens already destroyed, such as those follow or User closed, are skipped.
                if (!screen.get().isDestroyed()) {
                    // Each step of each screen is tried on its own, so a screen that fails to
                    // pause or stop is still destroyed and the remaining screens still end; the
                    // failure is only printed.
                    for (Runnable step : new Runnable[] {screen::pause, screen::stop, screen::destroy}) {
                        try {
                            step.run();
                        } catch (RuntimeException e) {
                            System.out.println("(ending " + screen.get().getClass().getSimpleName() + ": " + e + ")");
                        }
                    }
                }
            }
            // Emptied so the next test's screens start from an empty map.
            controllers.clear();
            server.stop();
            // Also clears any theme the test chose.
            ThemeFlags.reset();
        }

        public BackendServer server() {
            return server;
        }
    }

    /**
     * A user at the running program: taps what a window shows, types into its fields and goes back,
     * in the front window (a dialog or pop-up where one shows, else the top screen). A tap is a touch
     * at the middle of the view as it is laid out on the window, so a view that is off the window,
     * 0 big, hidden or covered by another can't be tapped (the tap fails and says why); lists and
     * scroll views are scrolled to bring a view into the window first, as a user would. After each
     * step the program runs for a second of its time (its requests to the stand-in finish), the
     * screens it opens are created over the current one and those it finishes are closed, handing
     * their result back as Android does.
     */
    public static class User {
        /**
         * The top of the stack is the front screen; openers holds, in the same order, the
         * IntentForResult that opened each one, and the two are always pushed and popped together.
         */
        private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        private final Deque<IntentForResult> openers = new ArrayDeque<>();

        /** The user at the main screen, after the program's start (splash and its permissions). */
        public static User atMainScreen() throws Exception {
            return new User(startToMainScreen());
        }

        /** The user at a screen that {@link #startToMainScreen} or {@link #follow} opened. */
        public User(Activity main) {
            screens.push(controllers.get(main));
            // Request code -1 marks the first screen as opened without one, so finishTop never
            // hands its result anywhere.
            openers.push(new IntentForResult(main.getIntent(), -1));
            // Settling at once opens whatever the screen started while it was loading.
            settle();
        }

        /** The screen in front. */
        public Activity screen() {
            return screens.peek().get();
        }

        /**
         * One step of -Dtaps: "&lt;back&gt;" goes back, "&lt;wait&gt;" lets 5 s pass, "&lt;swipe-left&gt;" (right, up,
         * down) swipes a finger that way across the first view in front that scrolls so (a pager, a list;
         * "&lt;swipe-up #id&gt;" across the view with that id, a picker's wheel), "#id=text" types into the
         * field with that id and "hint=text" into the field with that hint, "#id" taps the view with
         * that id, anything else taps the view showing that text.
         */
        public User step(String step) {
            if (step.equals("<back>")) {
                return back();
            }
            if (step.equals("<wait>")) {
                return waitFor(5000);
            }
            if (step.startsWith("<swipe-")) {
                // substring(7) drops "<swipe-" and the last character drops ">", e.g. "<swipe-up
                // #picker>" gives "up" and "picker", while "<swipe-left>" gives only "left".
                String[] parts = step.substring(7, step.length() - 1).split(" #");
                return swipe(parts[0], parts.length > 1 ? parts[1] : null);
            }
            int equals = step.indexOf('=');
            // An '=' at position 0 does not count, so "=x" is a tap on the text "=x"; only the
            // first '=' splits, so the typed text may contain more of them.
            if (equals > 0) {
                String field = step.substring(0, equals);
                String text = step.substring(equals + 1);
                return field.startsWith("#") ? type(field.substring(1), text) : typeInto(field, text);
            }
            return step.startsWith("#") ? tapId(step.substring(1)) : tap(step);
        }

        /** Taps the view that shows text (or has it as content description). */
        public User tap(String text) {
            // label trims the shown text, so the text to tap is given without surrounding spaces,
            // and an EditText never matches by its text.
            return touch(reach(view -> text.equals(label(view)), "\"" + text + "\""));
        }

        /** Taps the view with the id named idName. */
        public User tapId(String idName) {
            int id = id(idName);
            return touch(reach(view -> view.getId() == id, "#" + idName));
        }

        /** Types text into the field with the id named idName. */
        public User type(String idName, String text) {
            int id = id(idName);
            // The cast holds because the predicate accepts only an EditText with that id.
            return enter((EditText) reach(view -> view.getId() == id && view instanceof EditText, "field #" + idName), text);
        }

        /** Types text into the field whose hint (or, where it has none, whose label beside it) is hint. */
        public User typeInto(String hint, String text) {
            return enter((EditText) reach(view -> view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint())),
                    "field \"" + hint + "\""), text);
        }

        /**
         * Swipes a finger across a view toward direction (left, right, up or down: the way the finger
         * moves), two thirds of its size: the view with the id named idName, or without one the first
         * view in front that scrolls that way and that a finger can reach on the window.
         */
        public User swipe(String direction, String idName) {
            // dx and dy give the finger's direction as -1, 0 or 1; any other word leaves both at
            // 0.
            int dx = direction.equals("left") ? -1 : direction.equals("right") ? 1 : 0;
            int dy = direction.equals("up") ? -1 : direction.equals("down") ? 1 : 0;
            View view;
            if (idName != null) {
                int id = id(idName);
                view = reach(v -> v.getId() == id, "#" + idName);
            } else {
                // A finger moving left brings later content in, so the view must be able to scroll
                // the opposite way: a left swipe (dx = -1) needs canScrollHorizontally(1).
                view = search(v -> v.isShown() && unreachable(v) == null && (dx != 0 ? v.canScrollHorizontally(-dx) : v.canScrollVertically(-dy)));
                if (view == null) {
                    throw new AssertionError("nothing on " + screen().getClass().getSimpleName() + " scrolls by a swipe " + direction);
                }
            }
            View root = view.getRootView();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // The finger starts a third of the size back from the middle and travels two thirds,
            // so the path is centred: for a 900 px wide view at x 0 swiped left, from 750 to 150.
            float x = at[0] + view.getWidth() / 2f - dx * view.getWidth() / 3f;
            float y = at[1] + view.getHeight() / 2f - dy * view.getHeight() / 3f;
            long time = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
            // Ten moves 20 ms apart advance i/15 of the size each time, reaching 10/15 = 2/3 at
            // the last; the looper clock is moved along with the event times.
            for (int i = 1; i <= 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
                root.dispatchTouchEvent(MotionEvent.obtain(time, time + 20 * i, MotionEvent.ACTION_MOVE,
                        x + dx * view.getWidth() * i / 15f, y + dy * view.getHeight() * i / 15f, 0));
            }
            // The lift comes at 220 ms, after the last move at 200 ms, at the same end point.
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP,
                    x + dx * view.getWidth() * 2 / 3f, y + dy * view.getHeight() * 2 / 3f, 0));
            return settle();
        }

        /** Presses the back key: the front dialog takes it where one shows, else the screen. */
        public User back() {
            Dialog dialog = frontDialog();
            if (dialog != null) {
                // A dialog of the front screen takes the key first, as Android gives it to the
                // focused window.
                dialog.onBackPressed();
            } else {
                screen().onBackPressed();
            }
            return settle();
        }

        /** Lets millis of the program's time pass (its timers run), then settles. */
        public User waitFor(long millis) {
            // Only the looper's clock moves here; real time passes only through settle's sleeps.
            shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
            return settle();
        }

        /** The shown view with that text in the front windows, or null. */
        public View find(String text) {
            // Front windows are searched first, so a dialog's text wins over the same text on the
            // screen beneath it.
            return search(view -> text.equals(label(view)));
        }

        /** The shown view with the id named idName in the front windows, or null. */
        public View findId(String idName) {
            int id = id(idName);
            return search(view -> view.getId() == id);
        }

        /** The visible texts of the front windows, one a line (what a user reads). */
        public String texts() {
            StringBuilder out = new StringBuilder();
            for (View root : windows()) {
                collect(root, out);
            }
            return out.toString();
        }

        /** Prints the front screen's texts and saves a screenshot target/start/&lt;prefix&gt;&lt;Screen&gt;.png of its windows. */
        public void show(String prefix) {
            System.out.println("== " + screen().getClass().getName());
            List<View> roots = windows();
            for (View root : roots) {
                print(root, "");
            }
            // The first root is the screen's own decor view and its size sets the bitmap; dialog
            // windows are drawn over it at their screen positions, and whatever lies outside it is
            // cut off.
            View main = roots.get(0);
            try {
                // A window not yet laid out gives a 1 × 1 image rather than an exception.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(main.getWidth(), 1), Math.max(main.getHeight(), 1), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                for (View root : roots) {
                    int[] at = new int[2];
                    root.getLocationOnScreen(at);
                    canvas.save();
                    canvas.translate(at[0], at[1]);
                    root.draw(canvas);
                    canvas.restore();
                }
                File file = new File("target/start/" + prefix + screen().getClass().getSimpleName() + ".png");
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screenshot: " + file.getPath());
            } catch (Throwable e) {
                System.out.println("no screenshot: " + e);
            }
        }

        /** Runs the program for a second of its time: requests finish, screens open and close. */
        public User settle() {
            // Twenty rounds of 50 ms looper time make the second of program time; the 30 s
            // real-time limit only bounds the waits for busy threads.
            long end = System.currentTimeMillis() + 30000;
            for (int i = 0; i < 20; i++) {
                awaitRequests(end);
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                try {
                    // Starts are taken from the for-result list; the plain list is drained too, so
                    // starts already handled do not pile up there.
                    IntentForResult next = shadowOf(screen()).getNextStartedActivityForResult();
                    if (next != null) {
                        shadowOf(screen()).getNextStartedActivity();
                        // One start is handled per round, so a screen that starts several at once
                        // has them opened over the following rounds.
                        start(next);
                    }
                } catch (Exception e) {
                    throw new AssertionError("opening a screen failed", e);
                }
                // Finished screens are closed from the top down, but never the last one, so
                // screen() always has a screen to return.
                while (screens.size() > 1 && screen().isFinishing()) {
                    finishTop();
                }
            }
            return this;
        }

        private void start(IntentForResult next) throws Exception {
            Intent intent = next.intent;
            // A permission request arrives as an activity start; answering with a results array of
            // zeros reports every permission as granted, since PERMISSION_GRANTED is 0.
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                // The user grants what the screen asks for, as the start does with the storage permissions.
                String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
                System.out.println("(grants " + String.join(", ", names) + ")");
                shadowOf(screen()).receiveResult(intent, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
                return;
            }
            // An implicit intent is resolved first; one that only another package handles is
            // printed and dropped, and the current screen stays in front.
            if (intent.getComponent() == null) {
                ResolveInfo info = screen().getPackageManager().resolveActivity(intent, 0);
                if (info == null || !info.activityInfo.packageName.equals(screen().getPackageName())) {
                    System.out.println("(leaves the app: " + intent + ")");
                    return;
                }
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
            ActivityInfo info = screen().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            // single holds for singleTop, singleTask and singleInstance activities, or for a
            // CLEAR_TOP start: these can reuse an existing instance instead of stacking a new one.
            boolean single = info.launchMode != ActivityInfo.LAUNCH_MULTIPLE || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
            // CLEAR_TASK destroys every screen, together with its opener, before the new one is
            // pushed.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!screens.isEmpty()) {
                    screens.pop().pause().stop().destroy();
                    openers.pop();
                }
            } else if (single && screens.stream().anyMatch(s -> s.get().getClass().getName().equals(info.name))
                    && (info.launchMode != ActivityInfo.LAUNCH_SINGLE_TOP || screen().getClass().getName().equals(info.name))) {
                // The activity is reused when it is already on the stack, and for singleTop only
                // when it is the front one; screens above it are destroyed and it gets the intent
                // through newIntent. E.g. a CLEAR_TOP start of the main screen from two screens
                // above it pops both and delivers the intent to main.
                while (!screen().getClass().getName().equals(info.name)) {
                    screens.pop().pause().stop().destroy();
                    openers.pop();
                }
                screens.peek().newIntent(intent);
                return;
            }
            if (!screens.isEmpty()) {
                // The screen beneath is paused and stopped but kept, as Android keeps a covered
                // activity.
                screens.peek().pause().stop();
            }
            screens.push(open(intent));
            openers.push(next);
        }

        private void finishTop() {
            ActivityController<? extends Activity> top = screens.pop();
            IntentForResult opener = openers.pop();
            // Read before destroy, as the screen's setResult left them.
            int code = shadowOf(top.get()).getResultCode();
            Intent data = shadowOf(top.get()).getResultIntent();
            top.pause().stop().destroy();
            // A negative request code means a plain startActivity, whose caller gets no result.
            if (opener.requestCode >= 0) {
                shadowOf(screen()).receiveResult(opener.intent, code, data);
            }
            // restart, start and resume bring the screen beneath back to the front, matching the
            // pause and stop it got when covered.
            screens.peek().restart().start().resume();
        }

        private User touch(View view) {
            View root = view.getRootView();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // The middle of the view in window coordinates, sent to the window root, so parents,
            // overlays and touch interception see it as they would a finger.
            float x = at[0] + view.getWidth() / 2f;
            float y = at[1] + view.getHeight() / 2f;
            long time = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
            // 50 ms between down and up keeps the touch a tap, well short of a long press.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
            return settle();
        }

        private User enter(EditText field, String text) {
            // Focus first, so focus listeners run as when a user selects the field; setText then
            // replaces the whole text in one change.
            field.requestFocus();
            field.setText(text);
            return settle();
        }

        /** The view matching, in the front windows, scrolled into its window as a user would; fails if none can be reached. */
        private View reach(Predicate<View> matching, String what) {
            // Up to 30 half-height scrolls of the front window to find a view not shown yet; the
            // search gives up sooner when nothing can scroll further down.
            for (int swipe = 0; swipe < 30; swipe++) {
                View view = search(matching);
                if (view != null) {
                    // Asks the parents to bring the whole view into sight immediately (true), then
                    // idles so layout catches up before reachability is judged.
                    view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                    shadowOf(Looper.getMainLooper()).idle();
                    String why = unreachable(view);
                    if (why != null) {
                        throw new AssertionError(what + " can't be tapped: " + why + " on " + screen().getClass().getSimpleName());
                    }
                    return view;
                }
                // Scrolls the last window, the frontmost, so a dialog's list is scrolled before
                // the screen behind it.
                if (!swipe(windows().get(windows().size() - 1))) {
                    break;
                }
            }
            throw new AssertionError(what + " is not on " + screen().getClass().getSimpleName() + "; it shows:\n" + texts());
        }

        /** Why the user can't tap the view where it is, or null if a touch at its middle reaches it. */
        private static String unreachable(View view) {
            Rect shown = new Rect();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // Fewer than 4 visible pixels either way count as not tappable; getGlobalVisibleRect
            // returns false when nothing shows at all.
            if (!view.getGlobalVisibleRect(shown) || shown.width() < 4 || shown.height() < 4) {
                return "it is " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1] + " and shows "
                        + (shown.isEmpty() ? "nothing" : shown.width() + "x" + shown.height()) + " in the window "
                        + view.getRootView().getWidth() + "x" + view.getRootView().getHeight();
            }
            // Integer division picks the middle pixel, the same point touch aims at, rounded down.
            View hit = hit(view.getRootView(), at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
            // The hit view is accepted when the target contains it, as when the tap lands on a
            // child of a button...
            for (View v = hit; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v == view) {
                    return null;
                }
            }
            // ...or when it contains the target, as when the target takes no clicks itself and a
            // clickable parent handles the touch.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v == hit) {
                    return null;
                }
            }
            // Only positive ids are looked up by name; NO_ID is -1.
            return "covered by " + hit.getClass().getSimpleName() + (hit.getId() > 0 ? " #" + hit.getResources().getResourceEntryName(hit.getId()) : "");
        }

        /** The topmost shown view under the window point x, y that takes touches. */
        private static View hit(View view, int x, int y) {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                // Children are tried from last to first, the order in which they are drawn on top,
                // so the upper of two overlapping views wins.
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    View child = group.getChildAt(i);
                    if (child.getVisibility() != View.VISIBLE) {
                        continue;
                    }
                    int[] at = new int[2];
                    child.getLocationInWindow(at);
                    if (x >= at[0] && x < at[0] + child.getWidth() && y >= at[1] && y < at[1] + child.getHeight()) {
                        View hit = hit(child, x, y);
                        if (hit != null) {
                            return hit;
                        }
                    }
                }
            }
            // A view takes the touch when clickable or long-clickable; a ViewGroup with a
            // background counts too, since it covers what lies behind. null lets the caller go on
            // to lower siblings.
            return view.isClickable() || view.isLongClickable() || view instanceof ViewGroup && view.getBackground() != null ? view : null;
        }

        /** Scrolls the first scrollable view of root that can go further down by half its height. */
        private static boolean swipe(View view) {
            // Only scrolls down, and checks a view before its children, so the outermost view that
            // can still scroll down is the one moved.
            if (view.isShown() && view.canScrollVertically(1) && view.getHeight() > 0) {
                // RecyclerView and ScrollView scroll by scrollBy; a list view also gets
                // scrollListBy, which moves its rows.
                view.scrollBy(0, view.getHeight() / 2);
                if (view instanceof AbsListView) {
                    ((AbsListView) view).scrollListBy(view.getHeight() / 2);
                }
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    if (swipe(((ViewGroup) view).getChildAt(i))) {
                        return true;
                    }
                }
            }
            return false;
        }

        private View search(Predicate<View> matching) {
            List<View> roots = windows();
            // The last root is the topmost window, so the search runs from the front to the back.
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = search(roots.get(i), matching);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }

        private static View search(View view, Predicate<View> matching) {
            // A view that is not VISIBLE hides its whole subtree from the search; a view inside a
            // parent scrolled out of sight still matches, and reach then scrolls it in.
            if (view.getVisibility() != View.VISIBLE) {
                return null;
            }
            // Depth first, a parent before its children, the first match in child order.
            if (matching.test(view)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = search(((ViewGroup) view).getChildAt(i), matching);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        private static String label(View view) {
            // EditTexts are excluded so typed text is never taken as a label; an empty TextView
            // falls back to its content description.
            if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() > 0) {
                return ((TextView) view).getText().toString().trim();
            }
            return view.getContentDescription() != null ? view.getContentDescription().toString().trim() : null;
        }

        private static void collect(View view, StringBuilder out) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }

        private int id(String idName) {
            // Looked up in the app's own package; getIdentifier returns 0 for an unknown name.
            int id = screen().getResources().getIdentifier(idName, "id", screen().getPackageName());
            if (id == 0) {
                throw new IllegalArgumentException("no id " + idName);
            }
            return id;
        }

        /** The windows of the front screen from the back: the screen's own, then its dialogs and pop-ups. */
        private List<View> windows() {
            List<View> roots = new ArrayList<>();
            View own = screen().getWindow().getDecorView();
            roots.add(own);
            // WindowManagerGlobal's private list of window roots holds every window added, dialogs
            // and pop-ups included; it has no public getter, so a reflector reads it.
            for (View root : reflector(WindowManagerGlobalReflector.class, WindowManagerGlobal.getInstance()).getViews()) {
                // Only shown windows whose context leads back to the front activity count, so
                // windows of screens beneath are left out.
                if (root != own && root.isShown() && root.getContext() != null && activityOf(root.getContext()) == screen()) {
                    roots.add(root);
                }
            }
            return roots;
        }

        private Dialog frontDialog() {
            // ShadowDialog lists dialogs in the order they were shown; the latest one still
            // showing that belongs to the front screen is the front dialog.
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing() && activityOf(shown.get(i).getContext()) == screen()) {
                    return shown.get(i);
                }
            }
            return null;
        }

        private static Activity activityOf(Context context) {
            // Unwraps wrappers such as ContextThemeWrapper until an Activity or a context that
            // wraps nothing; the application context gives null.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            return context instanceof Activity ? (Activity) context : null;
        }

        @ForType(WindowManagerGlobal.class)
        interface WindowManagerGlobalReflector {
            @Accessor("mViews")
            ArrayList<View> getViews();
        }
    }

    /** The manifest's activity whose full or simple class name is name. */
    static String activityNamed(String name) throws Exception {
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            // A name matches whole or after a dot, so MainActivity matches a.b.MainActivity but
            // not a.b.HomeMainActivity; the first match in manifest order wins.
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                return info.name;
            }
        }
        throw new IllegalArgumentException("no activity " + name + " in the manifest");
    }

    /** Prints the visible texts of the screen, indented by depth, and saves a screenshot. */
    static void show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        print(root, "");
        try {
            // A decor view never laid out has size 0, so a 1080 × 1920 image is used instead.
            int width = root.getWidth() > 0 ? root.getWidth() : 1080;
            int height = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/start/" + activity.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getPath());
        } catch (Throwable e) {
            System.out.println("no screenshot: " + e);
        }
    }

    private static void print(View view, String indent) {
        // The indent grows by one space per level, so the printout shows the shape of the view
        // tree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + " ");
            }
        }
    }

    /**
     * A scrolling text's marquee stands still: Robolectric runs each next frame of a marquee that
     * repeats forever at once while it idles, so a screen with one never finished opening.
     */
    @Implements(className = "android.widget.TextView$Marquee", isInAndroidSdk = false)
    public static class StillMarquee {
        /**
         * An empty tick never moves the marquee, so it queues no next frame.
         */
        @Implementation
        protected void tick() {
        }
    }

    /**
     * The build's flavour flags for a chosen theme: the bool resources the app reads through
     * DeviceUtils2 answer as that flavour's build would have them.
     */
    @Implements(Resources.class)
    public static class ThemeFlags extends ShadowResources {
        /**
         * Shared by every Resources instance and keyed by resource id; an id absent from the map
         * answers with its built value.
         */
        private static final Map<Integer, Boolean> flags = new HashMap<>();

        /**
         * The Resources this shadow stands for, through which the real getBoolean is reached.
         */
        @RealObject
        private Resources resources;

        public static void choose(String theme) {
            flags.clear();
            if (theme.isEmpty()) {
                return;
            }
            // A chosen theme fixes every flag: the named flavour's flag true, the other flavours
            // and both switch flags false, e.g. "vx" gives isVx true and all the rest false.
            flags.put(R.bool.flavorSwitchable, false);
            flags.put(R.bool.isVg, theme.equals("vg"));
            flags.put(R.bool.isVx, theme.equals("vx"));
            flags.put(R.bool.isVGolden, theme.equals("vgolden"));
            flags.put(R.bool.isvWhiteBlue, theme.equals("whiteblue"));
            flags.put(R.bool.newWhiteBlue, false);
            flags.put(R.bool.isDF, theme.equals("df"));
            flags.put(R.bool.isV2, theme.equals("v2"));
            // An unknown name leaves every flavour flag false and is refused with an exception.
            if (!flags.containsValue(true)) {
                throw new IllegalArgumentException("theme is one of vg, vx, vgolden, whiteblue, df, v2");
            }
        }

        /** Each test starts with the build's own flags: Backend restores them after each test (Robolectric runs no resetter of a shadow it did not generate). */
        @Resetter
        public static void reset() {
            flags.clear();
        }

        @Implementation
        protected boolean getBoolean(int id) {
            Boolean flag = flags.get(id);
            // Ids not in the map go to the real getBoolean through @Direct, which runs the
            // original code instead of this shadow again.
            return flag != null ? flag : reflector(ResourcesReflector.class, resources).getBoolean(id);
        }

        @ForType(Resources.class)
        interface ResourcesReflector {
            @Direct
            boolean getBoolean(int id);
        }
    }
}
