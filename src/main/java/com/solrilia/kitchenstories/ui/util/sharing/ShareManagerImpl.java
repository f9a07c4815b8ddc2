/*
 * Builds and launches the app's outgoing intents: feedback, store rating, and sharing of recipes,
 * articles, shopping lists and the app itself. Every share goes through internalShare, which lists
 * the installed plain-text send targets. For each target, the first matching ShareAction from
 * getShareActionList builds an intent through getCurrentShareIntent. Mail clients are put at the
 * front, and then either the system chooser or ShareDialogFragment is shown. Recipe and
 * recipe-bound shopping-list shares first rewrite a watermarked image file on disk, and tellFriend
 * makes sure an app-icon image exists. The held Activity is used for package queries, strings and
 * starting activities.
 */
package com.solrilia.kitchenstories.ui.util.sharing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.MessageEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.model.Screen;
import com.solrilia.kitchenstories.base.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.model.sqlite.Ingredient;
import com.solrilia.kitchenstories.base.util.APILevelHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.ui.dialog.ShareDialogFragment;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.image.ImageFileHelper;
import com.solrilia.kitchenstories.ui.util.image.ImageHelper;
import com.solrilia.kitchenstories.ui.util.image.ImageInfo;
import com.solrilia.kitchenstories.ui.util.sharing.actions.FeedbackAction;
import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter;
import com.solrilia.kitchenstories.ui.util.sharing.social.ShareAction;
import com.solrilia.kitchenstories.ui.util.sharing.social.ShareActionDefault;
import com.solrilia.kitchenstories.ui.util.sharing.social.ShareActionEvernote;
import com.solrilia.kitchenstories.ui.util.sharing.social.ShareActionFacebook;
import com.solrilia.kitchenstories.ui.util.sharing.social.ShareActionHangouts;
import com.solrilia.kitchenstories.ui.util.sharing.social.ShareActionInstagram;
import com.solrilia.kitchenstories.ui.util.sharing.social.ShareActionMail;
import com.solrilia.kitchenstories.ui.util.sharing.social.ShareActionPinterest;
import com.solrilia.kitchenstories.ui.util.sharing.social.ShareActionSms;
import com.solrilia.kitchenstories.ui.util.sharing.social.ShareActionTwitter;
import com.solrilia.kitchenstories.ui.util.sharing.social.ShareActionVkontakte;
import com.solrilia.kitchenstories.ui.util.sharing.social.ShareActionWechat;
import com.solrilia.kitchenstories.ui.util.sharing.social.ShareActionWeibo;
import com.solrilia.kitchenstories.ui.util.sharing.social.ShareActionWhatsapp;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ultron.model.article.Article;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ShareManagerImpl implements ShareManager {
    /**
     * These selectors pass from the public share methods into internalShare and are matched in
     * getCurrentShareIntent; any other value yields no intent.
     */
    private static int SHARE_TYPE_RECIPE = 1;
    private static int SHARE_TYPE_TELL_FRIEND = 2;
    private static int SHARE_TYPE_SHOPPING_LIST = 3;
    private static int SHARE_TYPE_ARTICLE = 4;

    private final Activity mActivity;

    /**
     * Handed to every ShareAction that getShareActionList and internalShare create, so all targets
     * format content through the same formatter.
     */
    private final HtmlFormatter formatter;

    public ShareManagerImpl(Activity activity, HtmlFormatter formatter) {
        this.mActivity = activity;
        this.formatter = formatter;
    }

    /**
     * @see com.solrilia.kitchenstories.ui.util.sharing.ShareManager#applicationFeedback()
     */
    @Override
    public void applicationFeedback() {
        // Delegates with a null title and isRecipe false, so FeedbackAction gets the same
        // non-recipe mode that an article report uses.
        contentFeedback(null, false);
    }

    @Override
    public void contentFeedback(String title, boolean isRecipe) {
        // FeedbackAction is built with 2 for recipe reports and 1 otherwise; an empty intent list
        // means nothing is launched.
        ArrayList<Intent> intentList = new FeedbackAction(mActivity, isRecipe ? 2 : 1).getIntents(title);
        if(intentList.size() > 0) {
            // From KitKat on, and when isFlavourFire is false, the system chooser is used;
            // otherwise the app's own dialog lists the intents.
            if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.KITKAT)&&!ConfigurationUtils.isFlavourFire()) {
                // The last intent becomes the chooser's main target and is removed from the list,
                // so the rest, passed as EXTRA_INITIAL_INTENTS, are not shown twice. For example,
                // with three intents the third is the target and the first two are extra entries.
                Intent chooserIntent = Intent.createChooser(intentList.remove(intentList.size() - 1), mActivity.getString(R.string.MENU_FEEDBACK));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[intentList.size()]));
                mActivity.startActivity(chooserIntent);
            } else {
                ShareDialogFragment.showShareDialog(mActivity, intentList);
            }
        }
    }

    /**
     * @see com.solrilia.kitchenstories.ui.util.sharing.ShareManager#rateApplication()
     */
    @SuppressLint("InlinedApi")
    @Override
    public void rateApplication() {
        // NO_HISTORY keeps the store page out of the back stack, and MULTIPLE_TASK lets it open in
        // a task of its own together with the flag added below.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY;
        flags |= Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        Uri uri;
        // The flavour decides which store's app URI scheme is tried first; the web fallback below
        // follows the same split.
        if(ConfigurationUtils.isFlavourFire()) {
            uri = Uri.parse("amzn://apps/android?p=com.solrilia.kitchenstories");
        } else {
            uri = Uri.parse("market://details?id=com.solrilia.kitchenstories");
        }
        Intent shareIntent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_DOCUMENT exists only from Lollipop on; older versions get CLEAR_WHEN_TASK_RESET, the
        // flag it superseded.
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
            flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        } else {
            flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        }
        shareIntent.addFlags(flags);

        try {
            mActivity.startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            // No store app handled the scheme, so the same listing is opened as a web URL without
            // the flags; if nothing can open that either, the failure is only logged.
            try {
                if(ConfigurationUtils.isFlavourFire()) {
                    uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.solrilia.kitchenstories");
                } else {
                    uri = Uri.parse("http://play.google.com/store/apps/details?id=com.solrilia.kitchenstories");
                }
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException anfe) {
                Timber.d("no app found to open intent");
            }
        }
    }

    /**
     * Deletes the previous share image and, if an image path is given, copies the recipe image
     * with a watermark so it can be shared with other applications.
     *
     * @param isLandscapeRecipe whether the screen sized background image is used instead of the small square one
     */
    private void updateShareRecipeImage(Context context, String imagePath, boolean isLandscapeRecipe) {
        // The share image has a fixed name and folder from ImageFileHelper, so each call replaces
        // the file left by an earlier share. Deleting it first means a call with an empty path
        // leaves no old image behind.
        File file = new File(ImageFileHelper.getImageFolder(mActivity, new ImageInfo(11)), ImageFileHelper.getStdCameraImageFileName(11));

        if (file.exists()) {
            file.delete();
        }
        if (!TextUtils.isEmpty(imagePath)) {
            Uri imageUri;
            // Landscape asks the image server for the current screen size and orientation;
            // otherwise the small square variant is requested.
            if (isLandscapeRecipe) {
                imagePath = ImageLoaderWrapper.getSmartImageServerString(imagePath, Screen.calculateSize(), Screen.calculateOrientation());
                imageUri = IntentHelper.getImageUri(imagePath, context);
            } else {
                imagePath = ImageLoaderWrapper.getSmartImageServerString(imagePath, "small", "quad");
                imageUri = IntentHelper.getImageUri(imagePath, context);
            }
            // If no URI can be derived, the file stays deleted and no image is written.
            if (imageUri != null) {
                ImageHelper.copyUriAndAddWatermark(imageUri, 11, mActivity, Screen.getScreenWidth(), Screen.getScreenHeight(), isLandscapeRecipe);
            }
        }
    }

    private Intent getCurrentShareIntent(ResolveInfo info, ShareAction action, int shareType, Recipe recipe, UnifiedShoppingList unifiedShoppingList, Article article, float servingsSize) {
        // Returns null for a recipe or shopping-list share whose object is null, and for an
        // unknown shareType, so callers skip that target. Tell-friend and article intents are
        // built without a null check.
        if (shareType == SHARE_TYPE_RECIPE) {
            if(recipe != null) {
                return action.getShareRecipeIntent(recipe, info, servingsSize);
            }
        } else if (shareType == SHARE_TYPE_TELL_FRIEND) {
           return action.getTellFriendIntent(info);
        } else if(shareType == SHARE_TYPE_SHOPPING_LIST) {
            if(unifiedShoppingList != null) {
                return action.getShareShoppingListIntent(unifiedShoppingList, info, servingsSize);
            }
        } else if (shareType == SHARE_TYPE_ARTICLE) {
            return action.getShareArticleIntent(article, info);
        }
        return null;
    }

    private void internalShare(int shareType, Recipe recipe, UnifiedShoppingList unifiedShoppingList, Article article, float servingsSize) {
        ArrayList<Intent> targetedShareIntents = new ArrayList<>();
        PackageManager packageManager = mActivity.getPackageManager();

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain"); // initialize with all actions matching, but mailto
        // Each plain-text send target found here is offered to the share actions; mailto-only
        // clients are gathered by the second query below.
        List<ResolveInfo> resInfo = packageManager.queryIntentActivities(sendIntent, 0);

        List<ShareAction> shareActionList = getShareActionList();

        // Each resolved activity goes to the first action, in list order, whose isMatches accepts
        // it. The break keeps later actions from adding a second intent for the same target. A
        // matching action can also drop the target through forceRemovalFromShareList.
        for (ResolveInfo info : resInfo) {
            for (ShareAction action : shareActionList) {
                if (action.isMatches(info)) {
                    if(!action.forceRemovalFromShareList(info)) {
                        Intent intent = getCurrentShareIntent(info, action, shareType, recipe, unifiedShoppingList, article, servingsSize);
                        if(intent != null) {
                            targetedShareIntents.add(intent);
                        }
                    }
                    break;
                }
            }
        }

        //now add mail intent client
        ShareActionMail shareActionMail = new ShareActionMail(mActivity, formatter); // no check for match needed, only mail actions are in array
        // Mail clients are found with a mailto SENDTO query, and all of them are formatted by
        // ShareActionMail.
        Intent mailSendIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        List<ResolveInfo> resInfoMail = packageManager.queryIntentActivities(mailSendIntent, 0);
        for (ResolveInfo info : resInfoMail) {
            Intent intent = getCurrentShareIntent(info, shareActionMail, shareType, recipe, unifiedShoppingList, article, servingsSize);
            if(intent != null) {
                // If the send query already produced an intent for the same package, that intent
                // is removed so the app appears once. The break is also needed because iterating
                // on after a removal from this list would throw a ConcurrentModificationException.
                for (Intent plannedIntent : targetedShareIntents) {
                    if(!TextUtils.isEmpty(plannedIntent.getPackage())) {
                        if (plannedIntent.getPackage().equals(intent.getPackage())) {
                            //remove the same mail app from targetedShareIntents
                            targetedShareIntents.remove(plannedIntent);
                            break;
                        }
                    }
                }
                // Each mail intent is inserted at index 0, so mail clients end up at the front, in
                // reverse order of the mail query.
                targetedShareIntents.add(0, intent);
            }
        }

        if(targetedShareIntents.size()>0) {
            // Same chooser split as in contentFeedback. With mail clients at the front, the
            // chooser target is the last send target, or the first mail client found if there are
            // no others.
            if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.KITKAT) && !ConfigurationUtils.isFlavourFire()) {
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(targetedShareIntents.size() - 1), mActivity.getString(R.string.fragment_share_dialog_title));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[targetedShareIntents.size()]));
                // The hosting Activity receives this request code with the chooser's result.
                mActivity.startActivityForResult(chooserIntent, 815);
            } else {
                ShareDialogFragment.showShareDialog(mActivity, targetedShareIntents);
            }
        }
    }

    /**
     * @see ShareManager#shareArticle(Article)
     */
    @Override
    public void shareArticle(Article article) {
        // Articles pass 0 servings, since getCurrentShareIntent's article path does not use the
        // count.
        internalShare(SHARE_TYPE_ARTICLE, null, null, article, 0);
    }

    /**
     * @see com.solrilia.kitchenstories.ui.util.sharing.ShareManager#shareRecipe(Recipe, float)
     */
    @Override
    public void shareRecipe(Recipe recipe, float servingsSize) {
        // The watermarked landscape image is rewritten before the intents are built;
        // recipe.getImage() must be non-null here.
        updateShareRecipeImage(mActivity, recipe.getImage().getUrl(), true);
        internalShare(SHARE_TYPE_RECIPE, recipe, null, null, servingsSize);
    }

    /**
     * @see com.solrilia.kitchenstories.ui.util.sharing.ShareManager#tellFriend()
     */
    @Override
    public void tellFriend() {
        // Tracked as a page view before sharing; the -1 servings value is passed along but not
        // used by the tell-friend path.
        TrackEvent.pageviewPost("PAGE_INVITE");
        createAppShareImageIfNonExisting();
        internalShare(SHARE_TYPE_TELL_FRIEND, null, null, null, -1);
    }

    private void createAppShareImageIfNonExisting() {
        // The app icon image is written only when this file does not exist yet, so later invites
        // reuse it.
        File file = new File(ImageFileHelper.getImageFolder(mActivity, new ImageInfo(11)), ImageFileHelper.getStdCameraImageFileName(12));
        if (!file.exists()) {
            ImageHelper.saveApplicationIcon(mActivity);
        }
    }

    /** Shares the oldest screen's list in the form the share actions take (a list without a recipe is the combined one). */
    @Override
    public void shareShoppingList(com.solrilia.kitchenstories.model.shopping.UnifiedShoppingList shoppingList) {
        // Copies the image URLs by index into a plain list for the other list type.
        List<String> imageUrls = new ArrayList<>(shoppingList.getImageUrlCount());
        for (int i = 0; i < shoppingList.getImageUrlCount(); i++) {
            imageUrls.add(shoppingList.getImageUrl(i));
        }
        // A null recipe uid marks the aggregated list, which then gets an empty uid. A null title
        // becomes empty too. The image count passed is the number of copied URLs, and the
        // remaining text argument is empty.
        boolean aggregated = shoppingList.getRecipeUid() == null;
        shareShoppingList(mActivity, new UnifiedShoppingList(shoppingList.getRecipeTitle() == null ? "" : shoppingList.getRecipeTitle(),
                shoppingList.getIngredients(), aggregated, imageUrls, imageUrls.size(), aggregated ? "" : shoppingList.getRecipeUid(), "",
                shoppingList.getServingsCount()));
    }

    /**
     * @see com.solrilia.kitchenstories.ui.util.sharing.ShareManager#shareShoppingList(android.content.Context, com.solrilia.kitchenstories.base.model.shopping.UnifiedShoppingList)
     */
    @Override
    public void shareShoppingList(Context context, UnifiedShoppingList unifiedShoppingList) {
        if(unifiedShoppingList != null) {
            // A null list does nothing. The list is shared only if at least one ingredient is not
            // yet bought; an empty or fully bought list posts an error message event instead.
            boolean shareShoppingList = false;
            List<Ingredient> ingredients = unifiedShoppingList.getIngredients();
            for (int i = 0, n = ingredients.size(); i < n; i++) {
                if (!ingredients.get(i).isBought) {
                    shareShoppingList = true;
                    break;
                }
            }

            if (shareShoppingList) {
                // Only recipe-bound lists refresh the share image, as the small square variant;
                // aggregated lists leave the image file untouched.
                if (!FieldHelper.isEmpty(unifiedShoppingList.getRecipeUid())) {
                    updateShareRecipeImage(context, unifiedShoppingList.getImageUrl(), false);
                }
                internalShare(SHARE_TYPE_SHOPPING_LIST, null, unifiedShoppingList, null, unifiedShoppingList.getServingsCount());
            } else {
                EventBus.getDefault().post(new MessageEvent(R.string.error_message_empty_shopping_list));
            }
        }
    }

    /**
     * A new list of actions is built on every share. Order matters because internalShare gives
     * each target to the first matching action, so ShareActionDefault comes last and is reached
     * only when no earlier action matched.
     */
    private ArrayList<ShareAction> getShareActionList() {
        ArrayList<ShareAction> shareActionList = new ArrayList<>();
        shareActionList.add(new ShareActionEvernote(mActivity, formatter));
        shareActionList.add(new ShareActionFacebook(mActivity, formatter));
        shareActionList.add(new ShareActionTwitter(mActivity, formatter));
        shareActionList.add(new ShareActionHangouts(mActivity, formatter));
        shareActionList.add(new ShareActionInstagram(mActivity, formatter));
        shareActionList.add(new ShareActionPinterest(mActivity, formatter));
        shareActionList.add(new ShareActionSms(mActivity, formatter));
        shareActionList.add(new ShareActionTwitter(mActivity, formatter));
        shareActionList.add(new ShareActionVkontakte(mActivity, formatter));
        shareActionList.add(new ShareActionWeibo(mActivity, formatter));
        shareActionList.add(new ShareActionWechat(mActivity, formatter));
        shareActionList.add(new ShareActionWhatsapp(mActivity, formatter));
        shareActionList.add(new ShareActionDefault(mActivity, formatter));
        return shareActionList;
    }

}
