package com.solrilia.kitchenstories;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.solrilia.kitchenstories.ui.WhatsNewActivity;

import standin.backend.BackendServer;

/**
 * The start (README): runs the manifest's launcher activity under Robolectric with the real
 * Application and graph, its base URLs (and the search host, system property algolia.host) pointed
 * at the local stand-in backend, follows each screen to the one it opens, and writes a PNG of each
 * screen it reaches under target/start/.
 * <p>
 * {@code mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class StartApp {
    public static final String QUALIFIERS = "w360dp-h640dp-xhdpi";
    private static final int MAX_SCREENS = 5;
    private static final long WAIT_MILLIS = 10_000;

    static BackendServer backend;

    /** Runs before Robolectric creates the Application, so the graph is built with these URLs. */
    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start();
        System.setProperty("algolia.host", backend.algoliaHost());
        KitchenStoriesApp.setBaseUrls(backend.ultronBaseUrl(), backend.authServiceUrl(), backend.homeConnectBaseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.shutdown();
    }

    @Test
    public void start() throws Exception {
        File dir = new File("target/start");
        dir.mkdirs();
        List<Activity> screens = followFromLauncher();
        for (int i = 0; i < screens.size(); i++) {
            Activity screen = screens.get(i);
            File png = new File(dir, (i + 1) + "-" + screen.getClass().getSimpleName() + ".png");
            screenshot(screen, png);
            System.out.println("screen " + (i + 1) + ": " + screen.getClass().getName() + " -> " + png);
        }
    }

    /** Starts the launcher activity, then each activity that the last one starts; returns them in order. */
    static List<Activity> followFromLauncher() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> screens = new ArrayList<>();
        while (intent != null && screens.size() < MAX_SCREENS) {
            Class<? extends Activity> screenClass =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
            screens.add(screen);
            intent = awaitNextStartedActivity(app);
            if (intent == null && screen instanceof WhatsNewActivity) {
                // what's new waits for the user: its skip button leads on to the main screen
                screen.findViewById(R.id.secondary_button).performClick();
                intent = awaitNextStartedActivity(app);
            }
        }
        return screens;
    }

    /** Runs the main looper until an activity is started or the wait ends (null). */
    private static Intent awaitNextStartedActivity(Application app) {
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    static void screenshot(Activity activity, File png) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
