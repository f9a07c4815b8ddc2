/*
 * Carries out the app's sharing, rating and feedback actions through Android intents. Each share
 * entry point first prepares any image it needs, then calls internalShare with one of the
 * SHARE_TYPE codes. internalShare queries installed text-share apps, matches each app to the first
 * ShareAction in getShareActionList, and asks getCurrentShareIntent for a type-specific intent. It
 * then puts mail apps at the front, and showChooserIntent presents the list, either as a system
 * chooser or, for the Fire flavour, as the app's own share dialog. Image preparation and sharing
 * both depend on fixed file slots in the image folder, so updateShareRecipeImage must finish
 * before the share intents are built.
 */
package com.solrilia.kitchenstories.feature.common.util.sharing;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.image.ImageFileHelper;
import com.solrilia.kitchenstories.ui.util.image.ImageHelper;
import com.solrilia.kitchenstories.ui.util.image.ImageInfo;
import com.solrilia.kitchenstories.common.ApplicationIdHelperKt;
import com.solrilia.kitchenstories.common.R;
import com.solrilia.kitchenstories.common.di.ApplicationContext;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.base.model.Screen;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigationResolverKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.util.HtmlFormatter;
import com.solrilia.kitchenstories.feature.common.util.IntentHelper;
import com.solrilia.kitchenstories.feature.common.util.sharing.actions.FeedbackAction;
import com.solrilia.kitchenstories.feature.common.util.sharing.social.ShareAction;
import com.solrilia.kitchenstories.feature.common.util.sharing.social.ShareActionDefault;
import com.solrilia.kitchenstories.feature.common.util.sharing.social.ShareActionEvernote;
import com.solrilia.kitchenstories.feature.common.util.sharing.social.ShareActionFacebook;
import com.solrilia.kitchenstories.feature.common.util.sharing.social.ShareActionHangouts;
import com.solrilia.kitchenstories.feature.common.util.sharing.social.ShareActionInstagram;
import com.solrilia.kitchenstories.feature.common.util.sharing.social.ShareActionMail;
import com.solrilia.kitchenstories.feature.common.util.sharing.social.ShareActionPinterest;
import com.solrilia.kitchenstories.feature.common.util.sharing.social.ShareActionSms;
import com.solrilia.kitchenstories.feature.common.util.sharing.social.ShareActionTwitter;
import com.solrilia.kitchenstories.feature.common.util.sharing.social.ShareActionVkontakte;
import com.solrilia.kitchenstories.feature.common.util.sharing.social.ShareActionWechat;
import com.solrilia.kitchenstories.feature.common.util.sharing.social.ShareActionWeibo;
import com.solrilia.kitchenstories.feature.common.util.sharing.social.ShareActionWhatsapp;
import com.solrilia.kitchenstories.feature.common.view.KSImageView;
import com.solrilia.kitchenstories.repository.common.event.MessageEvent;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ShareManagerImpl implements ShareManager {

    /**
     * Share type codes that internalShare receives as sourceId and that getCurrentShareIntent
     * dispatches on.
     */
    public static int SHARE_TYPE_RECIPE = 1;
    public static int SHARE_TYPE_TELL_FRIEND = 2;
    public static int SHARE_TYPE_SHOPPING_LIST = 3;
    public static int SHARE_TYPE_ARTICLE = 4;
    /**
     * The application context, not an activity, so any activity started directly through it needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public final Context mContext;
    public final NavigatorMethods mNavigator;
    public final HtmlFormatter formatter;

    @Inject public ShareManagerImpl(@ApplicationContext Context context, NavigatorMethods navigator, HtmlFormatter formatter) {
        mContext = context;
        this.formatter = formatter;
        this.mNavigator = navigator;
    }

    @SuppressLint("InlinedApi")
    @Override public void rateApplication() {
        // The flavour picks between the Amazon and the Google Play store scheme; both use the
        // pruned application id of this module's package name.
        Uri marketUri = ConfigurationUtils.isFlavourFire() ? Uri.parse("amzn://apps/android?p=" + ApplicationIdHelperKt.getPrunedApplicationId(
                "com.solrilia.kitchenstories.feature.common")) : Uri.parse("market://details?id=" + ApplicationIdHelperKt.getPrunedApplicationId(
                "com.solrilia.kitchenstories.feature.common"));

        Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
        // NEW_TASK is needed because the launch comes from the application context; NO_HISTORY,
        // MULTIPLE_TASK and NEW_DOCUMENT keep the store page out of this app's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        // try to open the store app first
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // if no store app is available, fall back to the store web page
            try {

                Uri webUri = ConfigurationUtils.isFlavourFire() ? Uri.parse(
                        "http://www.amazon.com/gp/mas/dl/android?p=" + ApplicationIdHelperKt.getPrunedApplicationId("com.solrilia.kitchenstories.feature.common"))
                        : Uri.parse("http://play.google.com/store/apps/details?id=" + ApplicationIdHelperKt.getPrunedApplicationId(
                                "com.solrilia.kitchenstories.feature.common"));
                // The web fallback sets only NEW_TASK, which is the one flag a launch from a
                // non-activity context requires.
                intent = new Intent(Intent.ACTION_VIEW, webUri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException anfeInternal) {
                // If neither a store app nor a browser handles the URI, the failure is only
                // logged, and the user sees nothing.
                Timber.d("no app found to open intent");
            }
        }
    }

    @Override public void applicationFeedback() {
        // FeedbackAction builds its intents with a null argument, and they go through the same
        // chooser as sharing, under request code 1712.
        ArrayList<Intent> intents = new FeedbackAction(mContext).getIntents(null);

        showChooserIntent(intents, mContext.getString(R.string.MENU_FEEDBACK), 1712);
    }

    /**
     * Copy the recipe image in the app into the Kitchen Stories working folder
     */
    public final void updateShareRecipeImage(String url, boolean addWatermark) {
        // The output file is deleted first, so an image left from an earlier share never survives,
        // even when the method returns early below.
        File imageFolder = ImageFileHelper.getImageFolder(mContext, new ImageInfo(11));
        final File outputFile = new File(imageFolder, ImageFileHelper.getStdCameraImageFileName(11));
        if (outputFile.exists()) {
            outputFile.delete();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri imageUri;
        // With a watermark, the image is requested at the size and orientation derived from the
        // screen; without one, the fixed "small" and "quad" variant is used.
        if (addWatermark) {
            imageUri = IntentHelper.getImageUri(
                    KSImageView.getSmartImageServerString(url, Screen.calculateSize(), Screen.calculateOrientation()), mContext);
        } else {
            imageUri = IntentHelper.getImageUri(KSImageView.getSmartImageServerString(url, "small", "quad"),
                    mContext);
        }
        // When no URI can be obtained, the file slot simply stays empty after the deletion above.
        if (imageUri == null) {
            return;
        }
        // Copies into slot 11, the same number used above for the folder and file name, so the
        // share actions find the image where this method deleted it.
        ImageHelper.copyUriAndAddWatermark(imageUri, 11, mContext, Screen.getScreenWidth(), Screen.getScreenHeight(),
                addWatermark);
    }

    /**
     * Returns null for a recipe or shopping-list share whose data is null and for an unknown type.
     * Tell-friend and article shares do not check their data. Example: shareType 3 with a null
     * list gives null, and that app is left out of the chooser.
     */
    public final Intent getCurrentShareIntent(ResolveInfo resInfo, ShareAction action, int shareType, Recipe recipe, UnifiedShoppingList shoppingList,
            Article article, float selectedServing) {
        if (shareType == SHARE_TYPE_RECIPE) {
            if (recipe != null) {
                return action.getShareRecipeIntent(recipe, resInfo, selectedServing);
            }
        } else if (shareType == SHARE_TYPE_TELL_FRIEND) {
            return action.getTellFriendIntent(resInfo);
        } else if (shareType == SHARE_TYPE_SHOPPING_LIST) {
            if (shoppingList != null) {
                return action.getShareShoppingListIntent(shoppingList, resInfo, selectedServing);
            }
        } else if (shareType == SHARE_TYPE_ARTICLE) {
            return action.getShareArticleIntent(article, resInfo);
        }

        return null;
    }

    public final void internalShare(int sourceId, Recipe recipe, UnifiedShoppingList shoppingList, Article article, float selectedServing) {
        ArrayList<Intent> sendIntents = new ArrayList<Intent>();
        PackageManager packageManager = mContext.getPackageManager();

        // Intent way - list resolver activity
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // Only apps that accept a plain-text ACTION_SEND are offered as targets.
        sendIntent.setType("text/plain");

        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(sendIntent, 0);
        ArrayList<ShareAction> shareActionList = getShareActionList();

        // Each resolved app is bound to the first ShareAction in list order that matches it. The
        // break stops the search even when that action removes the app or yields no intent, so a
        // later action never gets the app.
        for (ResolveInfo resInfo : resInfos) {
            for (ShareAction shareAction : shareActionList) {
                if (shareAction.isMatches(resInfo)) {
                    if (!shareAction.forceRemovalFromShareList(resInfo)) {
                        Intent intent = getCurrentShareIntent(resInfo, shareAction, sourceId, recipe, shoppingList, article, selectedServing);
                        if (intent != null) {
                            sendIntents.add(intent);
                        }
                    }
                    break;
                }
            }
        }

        // add emails at very first position
        resInfos = packageManager.queryIntentActivities(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), 0);
        ShareActionMail mail = new ShareActionMail(mContext, formatter);
        for (ResolveInfo info : resInfos) {
            Intent intent = getCurrentShareIntent(info, mail, sourceId, recipe, shoppingList, article, selectedServing);
            if (intent != null) {
                // Removing from sendIntents inside the for-each loop is only valid because of the
                // immediate break, which ends the iteration before the next step could throw
                // ConcurrentModificationException.
                for (Intent currentIntent : sendIntents) {
                    // if the current Intent is already in the list, remove it, and add it at first position
                    if (!TextUtils.isEmpty(currentIntent.getPackage())
                            && currentIntent.getPackage()
                            .equals(intent.getPackage())) {
                        sendIntents.remove(currentIntent);
                        break;
                    }
                }
                // Each mail intent is put at index 0. Example: with [gmailText, sms], a mail
                // intent for the same package as gmailText turns the list into [gmailMail, sms];
                // with several mail apps, the last one handled ends up first.
                sendIntents.add(0, intent);
            }
        }
        // Request code 815 identifies the result of the share chooser.
        showChooserIntent(sendIntents, mContext.getString(R.string.fragment_share_dialog_title), 815);
    }

    public final void showChooserIntent(ArrayList<Intent> intentList, String title, int requestCode) {
        // An empty list shows nothing at all.
        if (intentList.size() > 0) {
            if (!ConfigurationUtils.isFlavourFire()) {
                // The caller's list is changed here: its last intent is removed and becomes the
                // chooser's target, and the rest go in as initial intents. Example: [mail,
                // facebook, whatsapp] gives the target whatsapp and the initial intents [mail,
                // facebook].
                Intent i = Intent.createChooser(intentList.remove(intentList.size() - 1), title);
                i.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[intentList.size()]));
                mNavigator.startCustomIntentForResult(i, requestCode);
            } else {
                // On the Fire flavour the whole list, with nothing removed, goes to the app's own
                // share dialog and no request code is used.
                CommonNavigationResolverKt.navigateToShareDialog(mNavigator, intentList);
            }
        }
    }

    @Override public void shareRecipe(Recipe recipe, float selectedServing) {
        // A recipe without an image passes "", so updateShareRecipeImage only clears the old file
        // and returns.
        String imageUrl = "";
        if (recipe.getImage() != null) {
            imageUrl = recipe.getImage().getUrl();
        }
        updateShareRecipeImage(imageUrl, true);

        internalShare(SHARE_TYPE_RECIPE, recipe, null, null, selectedServing);
    }

    @Override public void shareArticle(Article article) {
        // Article intents ignore the serving, so 0f is just a placeholder value.
        internalShare(SHARE_TYPE_ARTICLE, null, null, article, 0f);
    }

    @Override public void tellFriend() {
        createAppShareImageIfNonExisting();
        // The app icon image must exist before the tell-friend intents are built, because they may
        // attach it.
        internalShare(SHARE_TYPE_TELL_FRIEND, null, null, null, -1f);
    }

    public final void createAppShareImageIfNonExisting() {
        // Uses file slot 12 inside the folder for ImageInfo(11), separate from slot 11 that holds
        // recipe images.
        File shareAppFile = new File(
                ImageFileHelper.getImageFolder(mContext, new ImageInfo(11)),
                ImageFileHelper.getStdCameraImageFileName(12));
        // The icon is written only once; after that the existing file is reused.
        if (!shareAppFile.exists()) {
            ImageHelper.saveApplicationIcon(mContext);
        }
    }

    @Override public void shareShoppingList(UnifiedShoppingList shoppingList) {
        if (shoppingList == null) {
            return;
        }

        // check if there are any unchecked ingredients
        boolean noundeletedingredients = false;
        List<SqlIngredient> ingredients = shoppingList.getIngredients();
        for (int i = 0, size = ingredients.size(); i < size; i++) {
            SqlIngredient ingredient = ingredients.get(i);
            if (!ingredient.checked) {
                noundeletedingredients = true;
                break;
            }
        }

        // do not allow sharing without any items in the shopping list
        if (noundeletedingredients) {
            // A list tied to a recipe gets that recipe's first image, copied without a watermark;
            // other lists are shared with the slot-11 image left as it was.
            if (!FieldHelper.isEmpty(shoppingList.getRecipeUid())) {
                updateShareRecipeImage(shoppingList.getImageUrl(0), false);
            }
            // The list's scale goes in as selectedServing, so shopping-list intents get the
            // amounts for that scale.
            internalShare(SHARE_TYPE_SHOPPING_LIST, null, shoppingList, null, shoppingList.getScale());
        } else {
            // When every ingredient is checked or there are none, nothing is shared and an error
            // message event is posted.
            EventBus.getDefault()
                    .post(new MessageEvent(R.string.error_message_empty_shopping_list));
        }
    }

    /**
     * Order matters: internalShare binds each app to the first action here that matches it. A new
     * list of action instances is built on every call.
     */
    public final ArrayList<ShareAction> getShareActionList() {
        ArrayList<ShareAction> shareActionList = new ArrayList<>();

        shareActionList.add(new ShareActionEvernote(mContext, formatter));
        shareActionList.add(new ShareActionFacebook(mContext, formatter));
        shareActionList.add(new ShareActionTwitter(mContext, formatter));
        shareActionList.add(new ShareActionHangouts(mContext, formatter));
        shareActionList.add(new ShareActionInstagram(mContext, formatter));
        shareActionList.add(new ShareActionPinterest(mContext, formatter));
        shareActionList.add(new ShareActionSms(mContext, formatter));
        shareActionList.add(new ShareActionTwitter(mContext, formatter));
        shareActionList.add(new ShareActionVkontakte(mContext, formatter));
        shareActionList.add(new ShareActionWeibo(mContext, formatter));
        shareActionList.add(new ShareActionWechat(mContext, formatter));
        shareActionList.add(new ShareActionWhatsapp(mContext, formatter));

        // this one always needs to be at the very end
        shareActionList.add(new ShareActionDefault(mContext, formatter));

        return shareActionList;
    }
}
