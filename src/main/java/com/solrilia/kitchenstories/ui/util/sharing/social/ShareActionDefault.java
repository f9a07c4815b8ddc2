package com.solrilia.kitchenstories.ui.util.sharing.social;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.base.util.APILevelHelper;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.ui.util.image.ImageFileHelper;
import com.solrilia.kitchenstories.ui.util.image.ImageInfo;
import com.solrilia.kitchenstories.ui.util.sharing.IntentHelper;
import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter;
import com.solrilia.kitchenstories.ultron.model.article.Article;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;

import java.io.File;

public class ShareActionDefault implements ShareAction {
	/**
	 * Each group reuses the values 1 to 3, so a value has meaning only in the style field of its
	 * own group.
	 */
	public static int RECIPE_SHARE_STYLE_FULL_RECIPE = 1;
	public static int RECIPE_SHARE_STYLE_WITH_IMAGE = 2;
	public static int RECIPE_SHARE_STYLE_TEXT_ONLY = 3;

	public static int TELL_FRIEND_SHARE_STYLE_COMPLEX = 1;
	public static int TELL_FRIEND_SHARE_STYLE_SIMPLE = 2;
	public static int TELL_FRIEND_SHARE_STYLE_SIMPLE_WITH_SUBJECT = 3;

	public static int SHOPPING_LIST_SHARE_STYLE_COMPLEX = 1;
	public static int SHOPPING_LIST_SHARE_STYLE_SIMPLE = 2;
	public static int SHOPPING_LIST_SHARE_STYLE_WITH_SUBJECT = 3;

	public static int ARTICLE_SHARE_STYLE_LINK = 1;
	public static int ARTICLE_SHARE_STYLE_LINK_WITH_SUBJECT = 2;

	protected final Context mContext;
	protected final HtmlFormatter mFormatter;
	protected final UtilityService mCalculator;
	/**
	 * Defaults give link-only recipe text, and an app link, shopping list and article link without
	 * subject or image; subclasses overwrite these after calling super.
	 */
	protected int mRecipeShareStyle = RECIPE_SHARE_STYLE_TEXT_ONLY;
	protected int mTellFriendShareStyle = TELL_FRIEND_SHARE_STYLE_SIMPLE;
	protected int mShoppingListShareStyle = SHOPPING_LIST_SHARE_STYLE_SIMPLE;
	protected int mArticleShareStyle = ARTICLE_SHARE_STYLE_LINK;
	/**
	 * Empty means isMatches accepts every activity.
	 */
	protected String mMatchString = "";

	public ShareActionDefault(Context context, HtmlFormatter formatter) {
		mContext = context;
		mFormatter = formatter;
		// Shopping list text is scaled with the same utility service the formatter uses.
		mCalculator = formatter.getCalculator();
	}

	@Override
	public Intent getShareRecipeIntent(Recipe recipe, ResolveInfo info, float servingsCount) {
		// Full-recipe and with-image styles both attach the stored image, but only full-recipe
		// adds the subject and the HTML body; any other style value ends in link text alone.
		if (mRecipeShareStyle == RECIPE_SHARE_STYLE_FULL_RECIPE) {
			return getShareRecipeIntentWithImage(recipe, info, true, servingsCount);
		} else if (mRecipeShareStyle == RECIPE_SHARE_STYLE_WITH_IMAGE) {
			return getShareRecipeIntentWithImage(recipe, info, false, servingsCount);
		} else {
			return getShareRecipeIntentTextOnly(recipe, info);
		}
	}

	/**
	 * Returns null when IntentHelper finds no launch intent for the activity, and every builder
	 * here passes that null on. Otherwise the launch intent becomes a SEND of the given MIME type,
	 * bound to exactly this package and activity.
	 */
	protected Intent getBaseIntent(ResolveInfo info, String mime) {
		PackageManager pm = mContext.getPackageManager();
		Intent sharingIntent = IntentHelper.getLaunchIntentFrom(pm, info);

		if (sharingIntent == null) {
			return null;
		}

		sharingIntent.setAction(Intent.ACTION_SEND);
		sharingIntent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
		sharingIntent.setPackage(info.activityInfo.packageName);
		sharingIntent.setType(mime);
		return sharingIntent;
	}

	protected Intent getShareRecipeIntentTextOnly(Recipe recipe, ResolveInfo info) {
		// Sends only the link text for the recipe, with no subject or image.
		Intent sharingIntent = getBaseIntent(info, "text/plain");

		if (sharingIntent == null || recipe == null) {
			return null;
		}

		sharingIntent.putExtra(Intent.EXTRA_TEXT, getShareRecipeText(mContext, recipe.getTitle(), recipe));

		return sharingIntent;
	}

	protected Intent getShareRecipeIntentWithImage(Recipe recipe, ResolveInfo info, boolean shareWholeRecipe, float servingsCount) {
		Intent sharingIntent = getBaseIntent(info, "text/plain");
		if (sharingIntent == null) {
			return null;
		}

		// image type 11: recipe image
		addImageToIntent(sharingIntent, 11);

		if (shareWholeRecipe) {
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, recipe.getTitle());
			sharingIntent.putExtra(Intent.EXTRA_TEXT, mFormatter.getWholeRecipeHtml(mContext, recipe, servingsCount));
		} else {
			sharingIntent.putExtra(Intent.EXTRA_TEXT, getShareRecipeText(mContext, recipe.getTitle(), recipe));
		}

		return sharingIntent;
	}

	/**
	 * The image type selects both the folder and the file name through ImageFileHelper; a missing
	 * file leaves the intent unchanged.
	 */
	private void addImageToIntent(Intent sharingIntent, int imageType) {
		File imageFile = new File(ImageFileHelper.getImageFolder(mContext, new ImageInfo(imageType)), ImageFileHelper.getStdCameraImageFileName
				(imageType));
		if (imageFile.exists()) {
			sharingIntent.setType("image/*");
			Uri urlToFile;
			// From API level M the file goes through the app's FileProvider authority and the
			// receiver gets a read grant; earlier versions pass a direct file URI without a grant.
			if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.M)) {
				urlToFile = FileProvider.getUriForFile(mContext, "com.solrilia.kitchenstories.fileprovider", imageFile);
				sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			} else {
				urlToFile = Uri.fromFile(imageFile);
			}
			sharingIntent.putExtra(Intent.EXTRA_STREAM, urlToFile);
		}
	}

	@Override
	public Intent getTellFriendIntent(ResolveInfo info) {
		Intent sharingIntent = getBaseIntent(info, "text/plain");

		if (sharingIntent == null) {
			return null;
		}

		sharingIntent.setAction(Intent.ACTION_SEND);
		sharingIntent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));

		sharingIntent.putExtra(Intent.EXTRA_TEXT, getShareAppText(mContext));
		// The text is always the app link. Complex style adds the app logo image and a subject,
		// simple-with-subject adds only the subject, and simple adds neither.
		if (mTellFriendShareStyle == TELL_FRIEND_SHARE_STYLE_COMPLEX) {
			// image type 12: app logo
			addImageToIntent(sharingIntent, 12);
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.tell_mail_subject));
		} else if (mTellFriendShareStyle == TELL_FRIEND_SHARE_STYLE_SIMPLE_WITH_SUBJECT) {
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.tell_mail_subject));
		}

		return sharingIntent;
	}

	@Override
	public Intent getShareShoppingListIntent(UnifiedShoppingList item, ResolveInfo info, float servingsCount) {
		Intent sharingIntent = getBaseIntent(info, "text/plain");
		if (sharingIntent == null) {
			return null;
		}

		sharingIntent.setAction(Intent.ACTION_SEND);
		sharingIntent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));

		// A list without a recipe uid counts as aggregated: it gets the generic aggregated title
		// as its subject and never an image.
		boolean isAggregatedList = item.getRecipeUid() == null;
		sharingIntent.putExtra(Intent.EXTRA_TEXT, ShareTextProvider.getShoppingListText(mContext, item, mCalculator, isAggregatedList));
		if (mShoppingListShareStyle == SHOPPING_LIST_SHARE_STYLE_WITH_SUBJECT || mShoppingListShareStyle == SHOPPING_LIST_SHARE_STYLE_COMPLEX) {
			if (isAggregatedList) {
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.aggregated_shopping_list_title));
			} else {
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, item.getRecipeTitle());
			}
		}
		// Only a list tied to one recipe, in complex style, gets the recipe image.
		if (!isAggregatedList && mShoppingListShareStyle == SHOPPING_LIST_SHARE_STYLE_COMPLEX) {
			addImageToIntent(sharingIntent, 11);
		}

		return sharingIntent;
	}

	@Override
	public Intent getShareArticleIntent(Article article, ResolveInfo info) {
		Intent sharingIntent = getBaseIntent(info, "text/plain");

		// Returns null for a missing article. The subject, built from the article title, is added
		// only in link-with-subject style.
		if (sharingIntent == null || article == null) {
			return null;
		}

		sharingIntent.putExtra(Intent.EXTRA_TEXT, getShareArticleText(mContext, article.getTitle(), article));
		if (mArticleShareStyle == ARTICLE_SHARE_STYLE_LINK_WITH_SUBJECT) {
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, String.format(mContext.getString(R.string.share_article_email_subject),
					article.getTitle()));
		}

		return sharingIntent;

	}

	/**
	 * Overridable text hooks, each delegating to ShareTextProvider; the recipe and article hooks
	 * read the URL from their argument.
	 */
	protected CharSequence getShareAppText(Context context) {

		return ShareTextProvider.getAppLinkText(context);

	}

	protected CharSequence getShareRecipeText(Context context, String title, Recipe recipe) {

		return ShareTextProvider.getLinkRecipeText(context, title, recipe.getUrl());

	}

	protected CharSequence getShareArticleText(Context context, String title, Article article) {
		return ShareTextProvider.getLinkArticleText(context, title, article.getUrl());
	}

	@Override
	public boolean isMatches(ResolveInfo info) {
		// Plain substring test on the package name: with match string "abc", package "x.abc.y"
		// matches. Once a match string is set, activities without activity info or a package name
		// never match.
		if (TextUtils.isEmpty(mMatchString)) {
			return true;
		} else if (info.activityInfo == null) {
			return false;
		} else {
			String pkgName = info.activityInfo.packageName;
			return !TextUtils.isEmpty(pkgName) && pkgName.contains(mMatchString);
		}
	}

	@Override
	public boolean forceRemovalFromShareList(ResolveInfo info) {
		// The default never requests removal.
		return false;
	}
}
