package com.solrilia.kitchenstories.feature;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;
import com.solrilia.kitchenstories.ui.SplashActivity;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the account screens' tests add to AppScreens: a later start, the profile tab, views by type, dialogs' screenshots. */
public final class AccountScreens {
    private AccountScreens() {
    }

    /** Starts the app again from the launcher (a later start than the first) and follows it to the screen it opens. */
    public static ActivityController<? extends Activity> startAgain() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        return follow();
    }

    /** As AppScreens.followStarted, with the activity's controller: the test pauses and resumes a screen it returns to. */
    public static ActivityController<? extends Activity> follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        assertTrue("no screen started", AppScreens.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        try {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup();
            AppScreens.idle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen comes to the front again (the one above it has finished). */
    public static Activity back(ActivityController<? extends Activity> screen) {
        screen.pause().resume();
        AppScreens.idle();
        return screen.get();
    }

    /** Logs the cook in on the profile tab, then starts the app again: the main screen with the profile tab showing the cook. */
    public static KitchenStoriesActivity logIn(String email, String password) throws ClassNotFoundException {
        KitchenStoriesActivity main = AppScreens.startToMain();
        openProfileTab(main);
        AppScreens.tapText(main, "Log in");
        ((android.widget.TextView) main.findViewById(com.solrilia.kitchenstories.feature.login.R.id.c)).setText(email);
        ((android.widget.TextView) main.findViewById(com.solrilia.kitchenstories.feature.login.R.id.h)).setText(password);
        main.findViewById(com.solrilia.kitchenstories.feature.login.R.id.j).performClick();
        AppScreens.idle();
        main = (KitchenStoriesActivity) startAgain().get();
        openProfileTab(main);
        return main;
    }

    /** Scrolls the screen's list until the row with this text shows, then taps it. */
    public static void tapRow(Activity screen, String text) {
        androidx.recyclerview.widget.RecyclerView list = find(screen.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        for (int i = 0; i < list.getAdapter().getItemCount() && AppScreens.findText(screen.getWindow().getDecorView(), text) == null; i++) {
            list.scrollToPosition(i);
            AppScreens.layOut(screen);
        }
        AppScreens.tapText(screen, text);
    }

    public static void openProfileTab(KitchenStoriesActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_profile);
        AppScreens.layOut(main);
    }

    /** The first shown view of this type under root, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The dialog fragment shown under this tag by the activity or any of its fragments (waiting for it). */
    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        DialogFragment[] found = new DialogFragment[1];
        AppScreens.await(() -> (found[0] = shownDialog(activity, tag)) != null);
        assertNotNull("no dialog " + tag, found[0]);
        return found[0];
    }

    /** The dialog fragment shown now under this tag by the activity or any of its fragments, or null. */
    public static DialogFragment shownDialog(FragmentActivity activity, String tag) {
        return dialog(activity.getSupportFragmentManager().getFragments(), tag, activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    private static DialogFragment dialog(java.util.List<Fragment> fragments, String tag, Fragment top) {
        if (top instanceof DialogFragment && top.isAdded()) return (DialogFragment) top;
        for (Fragment fragment : fragments) {
            if (!fragment.isAdded()) continue;
            DialogFragment inner = dialog(fragment.getChildFragmentManager().getFragments(), tag,
                    fragment.getChildFragmentManager().findFragmentByTag(tag));
            if (inner != null) return inner;
        }
        return null;
    }

    /** Lays the dialog's window out at the screen's width and writes target/screens/NAME.png of it: look at it. */
    public static View screenshot(DialogFragment dialog, String name) {
        return AppScreens.screenshot(dialog.requireDialog(), name);
    }

    /** Taps the shown view with this text in the dialog (or its clickable parent). */
    public static void tapText(DialogFragment dialog, CharSequence text) {
        View view = AppScreens.findText(screenshot(dialog, "last-dialog"), text);
        assertNotNull("not shown: " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        AppScreens.idle();
    }
}
