/*
 * Tests ShareManagerImpl against Robolectric's package manager, which answers only for the apps
 * each test registers. Sharing a shopping list builds one text from the items still unchecked.
 * That text goes to every app that accepts shared plain text, packed into a chooser that is
 * started through the navigator for a result. Rating the app, when no app takes the store's own
 * link, starts a view intent for the store's web page. Navigator and utility repository calls go
 * to recording proxies, so the test reads what the manager asked for.
 */
package com.solrilia.kitchenstories.feature.common.util.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.solrilia.kitchenstories.common.ApplicationIdHelperKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.util.HtmlFormatter;
import com.solrilia.kitchenstories.feature.ugc.Recorder;
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient;
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sharing a shopping list: the apps that take shared text get the ingredients still to buy, through the navigator's chooser. */
@RunWith(RobolectricTestRunner.class)
public class ShareManagerImplTest {

    @Test
    public void aShoppingListGoesToTheChooserAsTheTextOfWhatIsStillToBuy() {
        // The shadowed application context, whose package manager and settings the steps below
        // configure.
        Context context = RuntimeEnvironment.getApplication();
        // the device's default SMS app, as every phone names one
        Settings.Secure.putString(context.getContentResolver(), "sms_default_application", "com.example.sms");
        ResolveInfo notes = new ResolveInfo();
        notes.activityInfo = new ActivityInfo();
        notes.activityInfo.packageName = "com.example.notes";
        notes.activityInfo.name = "com.example.notes.ShareActivity";
        // Registers the notes app as a receiver of plain-text sends. That registration is what
        // puts it among the chooser's offered intents.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), notes);
        // The same app also answers the launcher query for its package, so both lookups about it
        // find it.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.notes"), notes);
        // a stored row (MySQLiteHelper.ingredientColumns): the recipe's uid, index, the ingredient's name, its unit
        SqlIngredient flour = new SqlIngredient("pancakes", 0, "flour", "g");
        // An amount of 200 with the unit "g" is expected to be written as "200 g flour".
        flour.amount = 200;
        SqlIngredient salt = new SqlIngredient("pancakes", 1, "salt", null);
        // A checked item counts as bought, and the last assertion expects it to be left out.
        salt.checked = true;
        Recorder navigator = new Recorder();

        // The formatter's repository is a recording proxy, so the formatter runs without a real
        // utility repository.
        new ShareManagerImpl(context, navigator.as(NavigatorMethods.class), new HtmlFormatter(new Recorder().as(UtilityRepositoryApi.class)))
                .shareShoppingList(new UnifiedShoppingList("Pancakes", Arrays.asList(flour, salt), false, Collections.emptyList(), 1, "", "", 1f, RecipeType.recipe));

        // The chooser goes through the navigator as a for-result start. The first recorded
        // argument is the intent, the second must equal 815.
        Object[] chooser = navigator.last("startCustomIntentForResult");
        assertEquals(815, chooser[1]);
        // the chooser offers each app that takes shared text (the app itself among them) its own intent
        Intent chooserIntent = (Intent) chooser[0];
        List<Intent> offered = new ArrayList<>();
        // The notes app's intent may be the chooser's main intent or one of its initial intents,
        // so all of them are collected before searching.
        offered.add(chooserIntent.getParcelableExtra(Intent.EXTRA_INTENT));
        for (Parcelable intent : chooserIntent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)) {
            offered.add((Intent) intent);
        }
        // Picks the intent aimed at the notes package. get() throws if the chooser offered none.
        Intent sent = offered.stream().filter(intent -> "com.example.notes".equals(intent.getPackage())).findFirst().get();
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The assertion message is the whole shared text, so a failure shows what was built.
        assertTrue(text, text.contains("200 g flour"));
        // bought items are left out
        assertFalse(text, text.contains("salt"));
    }

    @Test
    public void rateTheAppOpensTheStoreWebPageWhereNoStoreAppIsInstalled() {
        Context context = RuntimeEnvironment.getApplication();
        // a browser, and no store app to take the market link
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A browser is the only registered app. With activity checking on, a start that nothing
        // resolves throws, so the store's own link cannot be opened.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        // Built from the same pruned application ID the manager uses, so the Uri must match the
        // manager's page address exactly.
        Uri page = Uri.parse("http://play.google.com/store/apps/details?id="
                + ApplicationIdHelperKt.getPrunedApplicationId("com.solrilia.kitchenstories.feature.common"));
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);

        new ShareManagerImpl(context, new Recorder().as(NavigatorMethods.class), new HtmlFormatter(new Recorder().as(UtilityRepositoryApi.class)))
                .rateApplication();

        // The started intent's data must be the web page, which shows the manager fell back from
        // the store link.
        assertEquals(page, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }
}
