package com.solrilia.kitchenstories;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

/**
 * Drives the app as a user does, for the screen tests: the start (as StartApp: the backend stand-in's URLs given to
 * the app in {@code @BeforeClass}, then the launcher), the main looper idled, activities followed as the app starts
 * them, texts found and tapped, and a PNG of a screen written under target/screens/ (the test class runs under
 * {@code @GraphicsMode(NATIVE)} and {@code @Config(qualifiers = StartApp.QUALIFIERS)}).
 */
public final class AppScreens {
    private static final long WAIT_MILLIS = 20_000;

    private AppScreens() {
    }

    /** From the launcher through the splash (and what's new) to the main screen. */
    public static KitchenStoriesActivity startToMain() throws ClassNotFoundException {
        List<Activity> screens = StartApp.followFromLauncher();
        idle();
        return (KitchenStoriesActivity) screens.get(screens.size() - 1);
    }

    /** Logs in on the profile tab's login screen with e-mail and password; returns once the tab shows the profile. */
    public static void logInByEmail(KitchenStoriesActivity main, String email, String password) {
        main.findViewById(R.id.action_profile).performClick();
        tapText(main, "Log in");
        ((TextView) main.findViewById(R.id.feature_login__c)).setText(email);
        ((TextView) main.findViewById(R.id.feature_login__h)).setText(password);
        main.findViewById(R.id.feature_login__j).performClick();
        if (!await(() -> main.findViewById(R.id.feature_login__j) == null)) throw new AssertionError("not logged in: " + email);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the stand-in answers on its own threads); false after the wait. */
    public static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The activity that the app started last, set up; null if none is started within the wait. */
    public static Activity followStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        if (!await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null)) return null;
        try {
            Class<? extends Activity> cls = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, next[0]).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Pauses and resumes the activity, as when the screen that it started closes and shows it again. */
    public static void returnTo(Activity activity) {
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "returnTo"));
        idle();
    }

    /** The shown text view under root whose text is this one, or null (lay the screen out first: {@link #layOut}). */
    public static TextView findText(View root, CharSequence text) {
        if (root instanceof TextView && root.isShown() && text.toString().contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays the activity's window out at the screen's size (a list lays out the rows its first pass adds: twice). */
    public static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        for (int pass = 0; pass < 2; pass++) {
            idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
        }
    }

    /** Whether the activity shows this text now (waiting for the stand-in's answer). */
    public static boolean shows(Activity activity, CharSequence text) {
        return await(() -> {
            layOut(activity);
            return findText(activity.getWindow().getDecorView(), text) != null;
        });
    }

    /** Taps the shown view with this text (or its clickable parent). */
    public static void tapText(Activity activity, CharSequence text) {
        if (!shows(activity, text)) throw new AssertionError("not shown: " + text);
        View view = findText(activity.getWindow().getDecorView(), text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** Writes target/screens/NAME.png of the activity's window: look at it. */
    public static void screenshot(Activity activity, String name) {
        File dir = new File("target/screens");
        dir.mkdirs();
        try {
            StartApp.screenshot(activity, new File(dir, name + ".png"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Lays the dialog's window out at the screen's width and writes target/screens/NAME.png of it: look at it. */
    public static View screenshot(Dialog dialog, String name) {
        idle();
        View root = dialog.getWindow().getDecorView();
        android.util.DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return root;
    }
}
