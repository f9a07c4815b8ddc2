package com.solrilia.kitchenstories.feature.homeconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.AccountScreens;
import com.solrilia.kitchenstories.feature.SocialData;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Home Connect from the start, logged in by e-mail: the settings' Home Connect row signs in at the stand-in (its sign-in
 * page, which Robolectric's web view does not load, is fetched as the web view would and its redirect handed to the web
 * view's client), then the oven step of a recipe sends a program to the stand-in's oven from the oven screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeConnectScreensTest extends WithBackend {
    @BeforeClass
    public static void addData() {
        SocialData.put(backend);
    }

    /** The sign-in page answers with a redirect to the app's address, which the web view's client is told of. */
    private static void signInOnThePage(WebView page) throws Exception {
        String url = shadowOf(page).getLastLoadedUrl();
        assertNotNull("no sign-in page loaded", url);
        OkHttpClient browser = new OkHttpClient.Builder().followRedirects(false).build();
        try (Response answer = browser.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(302, answer.code());
            shadowOf(page).getWebViewClient().onPageStarted(page, answer.header("Location"), null);
        }
    }

    private static boolean homeConnectSwitchOn(KitchenStoriesActivity main) {
        AppScreens.layOut(main);
        View row = AppScreens.findText(main.getWindow().getDecorView(), "Home Connect");
        return row != null && AccountScreens.find((View) row.getParent(), SwitchCompat.class).isChecked();
    }

    @Test
    public void signedInFromSettingsAnOvenStepSendsAProgramToTheOven() throws Exception {
        KitchenStoriesActivity main = SocialData.startLoggedIn();
        main.findViewById(com.solrilia.kitchenstories.feature.profile.R.id.a).performClick();
        AppScreens.idle();
        AccountScreens.tapRow(main, "Home Connect");
        WebView page = AccountScreens.find(main.getWindow().getDecorView(), WebView.class);
        AppScreens.layOut(main);
        AppScreens.screenshot(main, "homeconnect-1-sign-in");
        signInOnThePage(page);
        assertTrue(AppScreens.await(() -> homeConnectSwitchOn(main)));
        AppScreens.screenshot(main, "homeconnect-2-settings-connected");

        RecyclerView detail = SocialData.openRecipe(main);
        View send = SocialData.scrollTo(main, detail, "Send to oven");
        AppScreens.screenshot(main, "homeconnect-3-oven-step");
        send.performClick();
        assertTrue(AppScreens.shows(main, "Oven"));
        assertTrue(AppScreens.shows(main, "Hot air"));
        assertTrue(AppScreens.shows(main, "180 °C"));
        assertTrue(AppScreens.shows(main, "30 min"));
        AppScreens.screenshot(main, "homeconnect-4-oven");
        AppScreens.tapText(main, "Start");
        assertTrue(AppScreens.await(() -> backend.ovenProgram("OVEN-STANDIN-1") != null));
        Map<String, Object> running = backend.ovenProgram("OVEN-STANDIN-1");
        assertEquals("Cooking.Oven.Program.HeatingMode.HotAir", running.get("key"));
        assertTrue(running.get("options").toString(), running.get("options").toString().contains("Cooking.Oven.Option.SetpointTemperature"));
        assertTrue(AppScreens.shows(main, "The program was started."));
        AppScreens.screenshot(main, "homeconnect-5-started");
    }
}
