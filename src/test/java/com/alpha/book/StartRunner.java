package com.alpha.book;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alpha.book.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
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
import org.robolectric.shadows.ShadowResources;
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
 * manifest) from the main screen and shows it too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, shadows = StartRunner.ThemeFlags.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Test
    public void start() throws Exception {
        ThemeFlags.choose(System.getProperty("theme", ""));
        BackendServer backend = startBackend();
        try {
            Activity main = startToMainScreen();
            show(main);
            String screen = System.getProperty("screen", "");
            if (!screen.isEmpty()) {
                main.startActivity(new Intent(main, Class.forName(activityNamed(screen))));
                show(follow(main));
            }
        } finally {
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        return follow(splash);
    }

    /**
     * Waits for the activity to open the next one (the config answer, or else the 7 s timer of the
     * splash), then creates that activity and lets its first requests finish.
     */
    static Activity follow(Activity from) throws Exception {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(from).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        if (next == null) {
            shadowOf(Looper.getMainLooper()).idleFor(7, TimeUnit.SECONDS);
            next = shadowOf(from).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError(from.getClass().getName() + " opened no activity");
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return activity;
    }

    /** A test's backend stand-in: started with the app pointed at it before each test, stopped after. */
    public static class Backend extends ExternalResource {
        private BackendServer server;

        @Override
        protected void before() throws Exception {
            server = startBackend();
        }

        @Override
        protected void after() {
            server.stop();
        }

        public BackendServer server() {
            return server;
        }
    }

    /** The manifest's activity whose full or simple class name is name. */
    static String activityNamed(String name) throws Exception {
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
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
     * The build's flavour flags for a chosen theme: the bool resources the app reads through
     * DeviceUtils2 answer as that flavour's build would have them.
     */
    @Implements(Resources.class)
    public static class ThemeFlags extends ShadowResources {
        private static final Map<Integer, Boolean> flags = new HashMap<>();

        @RealObject
        private Resources resources;

        public static void choose(String theme) {
            flags.clear();
            if (theme.isEmpty()) {
                return;
            }
            flags.put(R.bool.flavorSwitchable, false);
            flags.put(R.bool.isVg, theme.equals("vg"));
            flags.put(R.bool.isVx, theme.equals("vx"));
            flags.put(R.bool.isVGolden, theme.equals("vgolden"));
            flags.put(R.bool.isvWhiteBlue, theme.equals("whiteblue"));
            flags.put(R.bool.newWhiteBlue, false);
            flags.put(R.bool.isDF, theme.equals("df"));
            flags.put(R.bool.isV2, theme.equals("v2"));
            if (!flags.containsValue(true)) {
                throw new IllegalArgumentException("theme is one of vg, vx, vgolden, whiteblue, df, v2");
            }
        }

        @Implementation
        protected boolean getBoolean(int id) {
            Boolean flag = flags.get(id);
            return flag != null ? flag : reflector(ResourcesReflector.class, resources).getBoolean(id);
        }

        @ForType(Resources.class)
        interface ResourcesReflector {
            @Direct
            boolean getBoolean(int id);
        }
    }
}
