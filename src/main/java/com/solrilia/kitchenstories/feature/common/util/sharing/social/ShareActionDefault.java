/*
 * Default share action that turns a resolved share target into a SEND intent whose extras depend
 * on per-content style fields. Each builder starts from getBaseIntent, which takes the target's
 * launch intent, pins it to that activity and sets a MIME type, then adds text, an optional
 * subject and an optional image stream according to the style. Subclasses change behaviour by
 * assigning the style fields and mMatchString in their constructors, or by overriding the text
 * hooks and matching methods. The style fields and the match string are mutable fields read at
 * call time, so a change affects every later call.
 */
package com.solrilia.kitchenstories.feature.common.util.sharing.social;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.solrilia.kitchenstories.ui.util.image.ImageFileHelper;
import com.solrilia.kitchenstories.ui.util.image.ImageInfo;
import com.solrilia.kitchenstories.common.ApiLevelExtension;
import com.solrilia.kitchenstories.common.R;
import com.solrilia.kitchenstories.common.SupportedAndroidApis;
import com.solrilia.kitchenstories.feature.common.util.HtmlFormatter;
import com.solrilia.kitchenstories.feature.common.util.IntentHelper;
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;

import java.io.File;

public class ShareActionDefault implements ShareAction {
    /**
     * Recipe styles: FULL_RECIPE sends an HTML body with a subject, WITH_IMAGE sends link text
     * plus the stored image, and any other value falls through to link text only.
     */
    public static int RECIPE_SHARE_STYLE_FULL_RECIPE = 1;
    public static int RECIPE_SHARE_STYLE_WITH_IMAGE = 2;
    public static int RECIPE_SHARE_STYLE_TEXT_ONLY = 3;

    /**
     * Tell-friend styles: COMPLEX adds an image and a subject, SIMPLE_WITH_SUBJECT adds only the
     * subject, SIMPLE adds neither.
     */
    public static int TELL_FRIEND_SHARE_STYLE_COMPLEX = 1;
    public static int TELL_FRIEND_SHARE_STYLE_SIMPLE = 2;
    public static int TELL_FRIEND_SHARE_STYLE_SIMPLE_WITH_SUBJECT = 3;

    /**
     * Shopping list styles: SIMPLE adds no subject; WITH_SUBJECT and COMPLEX add one, and COMPLEX
     * also attaches an image for lists tied to a recipe.
     */
    public static int SHOPPING_LIST_SHARE_STYLE_COMPLEX = 1;
    public static int SHOPPING_LIST_SHARE_STYLE_SIMPLE = 2;
    public static int SHOPPING_LIST_SHARE_STYLE_WITH_SUBJECT = 3;

    /**
     * Article styles: LINK_WITH_SUBJECT adds a formatted subject to the link text, while LINK
     * sends the text alone.
     */
    public static int ARTICLE_SHARE_STYLE_LINK = 1;
    public static int ARTICLE_SHARE_STYLE_LINK_WITH_SUBJECT = 2;


    public final Context mContext;
    public final HtmlFormatter mFormatter;
    /**
     * Taken from the formatter once at construction and handed to the shopping list text builder.
     */
    public final UtilityRepositoryApi mCalculator;
    public int mRecipeShareStyle = RECIPE_SHARE_STYLE_TEXT_ONLY;
    public int mTellFriendShareStyle = TELL_FRIEND_SHARE_STYLE_SIMPLE;
    public int mShoppingListShareStyle = SHOPPING_LIST_SHARE_STYLE_SIMPLE;
    public int mArticleShareStyle = ARTICLE_SHARE_STYLE_LINK;

    /**
     * When empty, isMatches accepts every resolved activity; otherwise the package name must
     * contain this substring.
     */
    public String mMatchString = "";

    public ShareActionDefault(Context context, HtmlFormatter formatter) {
        mContext = context;
        mFormatter = formatter;
        mCalculator = formatter.getCalculator();
    }

    @Override
    public Intent getShareRecipeIntent(Recipe recipe, ResolveInfo resolveInfo, float screenWidth) {
        if (mRecipeShareStyle == RECIPE_SHARE_STYLE_FULL_RECIPE) {
            return getShareRecipeIntentWithImage(recipe, resolveInfo, true, screenWidth);
        } else if (mRecipeShareStyle == RECIPE_SHARE_STYLE_WITH_IMAGE) {
            return getShareRecipeIntentWithImage(recipe, resolveInfo, false, screenWidth);
        } else {
            return getShareRecipeIntentTextOnly(recipe, resolveInfo);
        }
    }

    /**
     * Returns null when the package manager gives no launch intent for the target, and every
     * builder passes that null on. Otherwise the intent is forced to ACTION_SEND and pinned to the
     * exact activity by component and package before the MIME type is set.
     */
    public Intent getBaseIntent(ResolveInfo resolveInfo, String mimeType) {
        Intent newIntent = IntentHelper.getLaunchIntentFrom(mContext.getPackageManager(), resolveInfo);
        if (newIntent == null) return null;
        newIntent.setAction(Intent.ACTION_SEND);
        newIntent.setComponent(new ComponentName(
            resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
        newIntent.setPackage(resolveInfo.activityInfo.packageName);
        newIntent.setType(mimeType);
        return newIntent;
    }

    public Intent getShareRecipeIntentTextOnly(Recipe recipe, ResolveInfo resolveInfo) {
        Intent newIntent = getBaseIntent(resolveInfo, "text/plain");
        if (newIntent == null) return null;
        // The null check runs after the base intent is built, so a null recipe still costs a
        // launch-intent lookup but yields null.
        if (recipe == null) return null;
        newIntent.putExtra(Intent.EXTRA_TEXT,
            getShareRecipeText(mContext, recipe.getTitle(), recipe));
        return newIntent;
    }

    /**
     * Expects a non-null recipe, because its title is read directly.
     */
    public Intent getShareRecipeIntentWithImage(Recipe recipe, ResolveInfo resolveInfo, boolean fullRecipe, float screenWidth) {
        Intent newIntent = getBaseIntent(resolveInfo, "text/plain");
        if (newIntent == null) return null;

        addImageToIntent(newIntent, 11);
        if (fullRecipe) {
            newIntent.putExtra(Intent.EXTRA_SUBJECT, recipe.getTitle());
            newIntent.putExtra(Intent.EXTRA_TEXT,
                mFormatter.getWholeRecipeHtml(mContext, recipe, screenWidth));
        } else {
            newIntent.putExtra(Intent.EXTRA_TEXT,
                getShareRecipeText(mContext, recipe.getTitle(), recipe));
        }

        return newIntent;
    }

    public final void addImageToIntent(Intent intent, int imageType) {
        File share = new File(ImageFileHelper.getImageFolder(mContext, new ImageInfo(imageType)),
            ImageFileHelper.getStdCameraImageFileName(imageType));
        if (share.exists()) {
            intent.setType("image/*");
            Uri uri;
            // On API M and above the file is exposed through a FileProvider content URI and the
            // receiver is granted read permission; below that a raw file URI is used.
            if (ApiLevelExtension.isApiLevelAtLeast(SupportedAndroidApis.M.getApiLevel())) {
                uri = FileProvider.getUriForFile(mContext, "com.solrilia.kitchenstories.release.fileprovider", share);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(share);
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
    }

    @Override
    public Intent getTellFriendIntent(ResolveInfo resolveInfo) {
        Intent newIntent = getBaseIntent(resolveInfo, "text/plain");
        if (newIntent == null) return null;

        newIntent.setAction(Intent.ACTION_SEND);
        newIntent.setComponent(new ComponentName(
            resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));

        newIntent.putExtra(Intent.EXTRA_TEXT, getShareAppText(mContext));
        if (mTellFriendShareStyle == TELL_FRIEND_SHARE_STYLE_COMPLEX) {
            addImageToIntent(newIntent, 12);
            newIntent.putExtra(Intent.EXTRA_SUBJECT,
                mContext.getString(R.string.tell_mail_subject));
        } else if (mTellFriendShareStyle == TELL_FRIEND_SHARE_STYLE_SIMPLE_WITH_SUBJECT) {
            newIntent.putExtra(Intent.EXTRA_SUBJECT,
                mContext.getString(R.string.tell_mail_subject));
        }
        return newIntent;
    }

    @Override
    public Intent getShareShoppingListIntent(UnifiedShoppingList shoppingList, ResolveInfo resolveInfo, float screenWidth) {
        Intent newIntent = getBaseIntent(resolveInfo, "text/plain");
        if (newIntent == null) return null;

        newIntent.setAction(Intent.ACTION_SEND);
        newIntent.setComponent(new ComponentName(
            resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));

        // A list with no recipe uid counts as aggregated; that one flag picks the text builder's
        // mode, the subject source and whether an image can be attached.
        boolean isAggregated = shoppingList.getRecipeUid() == null;
        newIntent.putExtra(Intent.EXTRA_TEXT,
            ShareTextProvider.getShoppingListText(mContext, shoppingList, mCalculator,
                isAggregated));

        if (mShoppingListShareStyle == SHOPPING_LIST_SHARE_STYLE_WITH_SUBJECT
            || mShoppingListShareStyle == SHOPPING_LIST_SHARE_STYLE_COMPLEX) {
            // The subject is the aggregated title from resources, or the recipe title for a list
            // tied to one recipe.
            if (isAggregated) {
                newIntent.putExtra(Intent.EXTRA_SUBJECT,
                    mContext.getString(R.string.aggregated_shopping_list_title));
            } else {
                newIntent.putExtra(Intent.EXTRA_SUBJECT, shoppingList.getRecipeTitle());
            }
        }

        // Only a list tied to one recipe under COMPLEX gets an image; aggregated lists never do.
        if (!isAggregated && mShoppingListShareStyle == SHOPPING_LIST_SHARE_STYLE_COMPLEX) {
            addImageToIntent(newIntent, 11);
        }
        return newIntent;
    }

    @Override
    public Intent getShareArticleIntent(Article article, ResolveInfo resolveInfo) {
        Intent newIntent = getBaseIntent(resolveInfo, "text/plain");
        if (newIntent == null) return null;

        // As in the text-only recipe path, a null article gives null only after the base intent
        // has been built.
        if (article == null) return null;
        newIntent.putExtra(Intent.EXTRA_TEXT,
            getShareArticleText(mContext, article.getTitle(), article));

        if (mArticleShareStyle == ARTICLE_SHARE_STYLE_LINK_WITH_SUBJECT) {
            // The subject resource is a format string that receives the article title.
            newIntent.putExtra(Intent.EXTRA_SUBJECT,
                String.format(mContext.getString(R.string.share_article_email_subject),
                    article.getTitle()));
        }
        return newIntent;
    }

    public CharSequence getShareAppText(Context context) {
        return ShareTextProvider.getAppLinkText(context);
    }

    /**
     * Hooks for subclasses to change the link text; the title is passed through, while the URL is
     * read from the recipe or article, which must be non-null.
     */
    public CharSequence getShareRecipeText(Context context, String recipeTitle,
                                           Recipe recipe) {
        return ShareTextProvider.getLinkRecipeText(context, recipeTitle, recipe.getUrl());
    }

    public CharSequence getShareArticleText(Context context, String articleTitle,
                                            Article article) {
        return ShareTextProvider.getLinkArticleText(context, articleTitle, article.getUrl());
    }

    @Override
    public boolean isMatches(ResolveInfo resolveInfo) {
        // Example: an empty match string accepts anything; with a match string set, a package name
        // lacking it, an empty package name or a missing activityInfo all give false.
        if (TextUtils.isEmpty(mMatchString)) return true;
        if (resolveInfo.activityInfo == null) return false;
        String packageName = resolveInfo.activityInfo.packageName;
        return !TextUtils.isEmpty(packageName) && packageName.contains(mMatchString);
    }

    @Override
    public boolean forceRemovalFromShareList(ResolveInfo resolveInfo) {
        return false;
    }
}
