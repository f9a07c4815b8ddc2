package com.solrilia.kitchenstories;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.BrowseSupportFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The TV start (README): runs the manifest's leanback launcher activity (the TV feed) under Robolectric with the TV
 * build's Application and a TV screen, on the local stand-in backend as StartApp, and writes a PNG of the feed to
 * target/start-tv/.
 * <p>
 * {@code mvn -q test -Dtest=StartTvApp -Dsurefire.failIfNoSpecifiedTests=false}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestKitchenStoriesTvApp.class, qualifiers = StartTvApp.QUALIFIERS)
public class StartTvApp extends WithBackend {
    public static final String QUALIFIERS = "w960dp-h540dp-land-television-xhdpi";

    @Test
    public void start() throws Exception {
        File dir = new File("target/start-tv");
        dir.mkdirs();
        FragmentActivity tv = startTv();
        AppScreens.await(() -> ((BrowseSupportFragment) tv.getSupportFragmentManager().findFragmentById(R.id.search_results))
                .getAdapter().size() > 0);
        File png = new File(dir, "1-" + tv.getClass().getSimpleName() + ".png");
        AppScreens.layOut(tv);
        StartApp.screenshot(tv, png);
        System.out.println("screen 1: " + tv.getClass().getName() + " -> " + png);
    }

    /** Starts the activity that the leanback launcher starts. */
    public static FragmentActivity startTv() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLeanbackLaunchIntentForPackage(app.getPackageName());
        Class<? extends FragmentActivity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(FragmentActivity.class);
        FragmentActivity tv = Robolectric.buildActivity(screen, intent).setup().get();
        AppScreens.idle();
        return tv;
    }
}
