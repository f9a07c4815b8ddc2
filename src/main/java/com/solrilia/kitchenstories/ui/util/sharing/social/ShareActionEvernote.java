/*
 * Share action preset for packages containing its match string. Recipes go out in full, with the
 * HTML body, subject and image, and the app recommendation and shopping lists use the complex
 * style with subject and image.
 */
package com.solrilia.kitchenstories.ui.util.sharing.social;

import android.content.Context;

import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter;

public class ShareActionEvernote extends ShareActionDefault {
	public ShareActionEvernote(Context context, HtmlFormatter formatter) {
		super(context, formatter);
		mRecipeShareStyle = RECIPE_SHARE_STYLE_FULL_RECIPE;
		mTellFriendShareStyle = TELL_FRIEND_SHARE_STYLE_COMPLEX;
		mShoppingListShareStyle = SHOPPING_LIST_SHARE_STYLE_COMPLEX;
		mMatchString = "com.evernote";
	}
}
