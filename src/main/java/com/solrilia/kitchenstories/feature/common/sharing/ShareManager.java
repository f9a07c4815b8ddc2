/*
 * Starts the app's outgoing intents: plain-text shares of a recipe link, the app pitch or a
 * shopping list, a feedback mail, and the store page for this app. Text shares and feedback go
 * through the navigator's current activity and do nothing when there is none. The store page is
 * opened from the application context with task flags and falls back to a web URL. Shopping lists
 * are rendered by keeping only unchecked ingredients and joining their formatted lines, and a
 * recipe share is tracked before its URL is sent.
 */
package com.solrilia.kitchenstories.feature.common.sharing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.solrilia.kitchenstories.common.ApplicationIdHelper;
import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.datasource.BuildConfigurationApi;
import com.solrilia.kitchenstories.common.di.ApplicationContext;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import androidx.core.app.ShareCompat;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ShareManager implements ShareManagerApi {
    private final Context context;
    private final BuildConfigurationApi buildConfiguration;
    private final NavigatorMethods navigator;
    private final ResourceProviderApi resourceProvider;
    private final TrackingApi tracking;

    public ShareManager(@ApplicationContext Context context, NavigatorMethods navigator, ResourceProviderApi resourceProvider, TrackingApi tracking, BuildConfigurationApi buildConfiguration) {
        Intrinsics.checkNotNullParameter(context, "appContext");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        Intrinsics.checkNotNullParameter(buildConfiguration, "buildConfiguration");
        this.context = context;
        this.navigator = navigator;
        this.resourceProvider = resourceProvider;
        this.tracking = tracking;
        this.buildConfiguration = buildConfiguration;
    }

    /**
     * Common path for every text share: it builds a text/plain share intent on the current
     * activity and wraps it in a chooser. With no activity, nothing is sent and no error is
     * raised.
     */
    private final void sendText(String text) {
        BaseActivity baseActivity = this.navigator.getActivity();
        if (baseActivity != null) {
            ShareCompat.IntentBuilder.from(baseActivity).setText(text).setType("text/plain").startChooser();
        }
    }

    // one line per ingredient that is not checked yet
    private final String formatIngredients(UnifiedShoppingList unifiedShoppingList) {
        Iterable<SqlIngredient> ingredients = unifiedShoppingList.getIngredients();
        Collection uncheckedIngredients = new ArrayList();
        for (Object ingredient : ingredients) {
            if (!((SqlIngredient) ingredient).checked) {
                uncheckedIngredients.add(ingredient);
            }
        }
        // A limit of -1 keeps every item. With unchecked items "eggs" and "milk", the result is
        // "eggs\nmilk", and an empty or fully checked list yields an empty string.
        return CollectionsKt.joinToString(uncheckedIngredients, "\n", "", "", -1, "...", ShareManager$formatIngredients$2.INSTANCE);
    }

    @Override
    public void openStoreListing() {
        // Both the store URL and the web URL below append this id.
        String applicationId = ApplicationIdHelper.buildApplicationId("com.solrilia.kitchenstories.feature.common", null);
        String storeUri;
        // Only the APP_GALLERY flavor uses the appmarket scheme, and every other flavor uses the
        // market scheme.
        switch (this.buildConfiguration.getFlavor()) {
            case APP_GALLERY:
                storeUri = Intrinsics.stringPlus("appmarket://details?id=", applicationId);
                break;
            default:
                storeUri = Intrinsics.stringPlus("market://details?id=", applicationId);
                break;
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(storeUri));
        // NEW_TASK is needed because the start comes from the application context rather than an
        // activity. NO_HISTORY keeps the store screen out of the history once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no store app installed, fall back to the web listing
            try {
                // The same intent and flags are reused, and only its data URI changes to a web
                // page that a browser can open.
                switch (this.buildConfiguration.getFlavor()) {
                    case APP_GALLERY:
                        storeUri = Intrinsics.stringPlus("https://appgallery.cloud.huawei.com/marketshare/app/C", "APPGALLERY_APP_ID");
                        break;
                    default:
                        storeUri = Intrinsics.stringPlus("http://play.google.com/store/apps/details?id=", applicationId);
                        break;
                }
                intent.setData(Uri.parse(storeUri));
                // A second ActivityNotFoundException is only logged, so this method does not throw
                // when no handler exists.
                this.context.startActivity(intent);
            } catch (ActivityNotFoundException fallbackException) {
                Timber.d("no app found to open store entry");
            }
        }
    }

    @Override
    public void shareRecipe(FeedItem feedItem, TrackPropertyValue openFrom) {
        Intrinsics.checkNotNullParameter(feedItem, "feedItem");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        // The share is tracked before sending, even when no activity is available to show the
        // chooser.
        this.tracking.track(TrackEvent.Companion.shareButton(feedItem, openFrom));
        sendText(feedItem.getUrl());
    }

    /**
     * Reads this package's versionName. If the package manager cannot find the package, it logs
     * the error and returns an empty string so the feedback body can still be formatted.
     */
    private final String getVersionName(Context context) {
        String versionName;
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            Intrinsics.checkNotNullExpressionValue(packageInfo, "packageManager.getPackageInfo(packageName, 0)");
            versionName = packageInfo.versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, "{\n        val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)\n        pInfo.versionName\n    }");
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "could not read version name for application feedback");
            versionName = "";
        }
        return versionName;
    }

    @Override
    public void sendFeedback() {
        String versionName = getVersionName(this.context);
        String mailAddress = this.resourceProvider.getString(R.string.feedback_mail_address);
        BaseActivity baseActivity = this.navigator.getActivity();
        if (baseActivity != null) {
            ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(baseActivity);
            // The mail body template takes the version name as its single format argument.
            ShareCompat.IntentBuilder feedbackBuilder = builder.setChooserTitle(R.string.feedback_chooser_title).setEmailTo(new String[]{mailAddress}).setSubject(this.resourceProvider.getString(R.string.feedback_mail_subject)).setText(this.resourceProvider.getString(R.string.feedback_mail_body, versionName)).setType("text/plain");
            // Swapping the builder's send action for SENDTO on a mailto: URI limits the handlers
            // to apps that accept mail addresses. Both are set on the builder's intent before
            // startChooser wraps it.
            feedbackBuilder.getIntent().setData(Uri.parse(Intrinsics.stringPlus("mailto:", mailAddress)));
            feedbackBuilder.getIntent().setAction("android.intent.action.SENDTO");
            feedbackBuilder.startChooser();
        }
    }

    @Override
    public void shareApp() {
        sendText(this.resourceProvider.getString(R.string.share_app_text));
    }

    @Override
    public void shareShoppingList(UnifiedShoppingList unifiedShoppingList) {
        Intrinsics.checkNotNullParameter(unifiedShoppingList, "item");
        // Example: items "eggs" and "milk" give "\n\neggs\nmilk\n", which puts a blank line before
        // the list and a newline after it.
        String ingredientsText = "\n\n" + formatIngredients(unifiedShoppingList) + '\n';
        // An empty recipe uid selects the generic template with only the list. Otherwise, the
        // recipe template receives the recipe title followed by the list.
        sendText(unifiedShoppingList.getRecipeUid().length() == 0 ? this.resourceProvider.getString(R.string.share_shopping_list_text, ingredientsText) : this.resourceProvider.getString(R.string.share_recipe_shopping_list_text, unifiedShoppingList.getRecipeTitle(), ingredientsText));
    }
}
