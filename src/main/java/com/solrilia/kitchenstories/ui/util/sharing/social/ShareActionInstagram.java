/*
 * Share action preset that attaches the stored recipe image to the recipe link text and matches
 * packages containing its match string.
 */
package com.solrilia.kitchenstories.ui.util.sharing.social;

import android.content.Context;

import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter;

public class ShareActionInstagram extends ShareActionDefault {
	public ShareActionInstagram(Context context, HtmlFormatter formatter) {
		super(context, formatter);
		mRecipeShareStyle = RECIPE_SHARE_STYLE_WITH_IMAGE;
		mMatchString = "com.instagram.android";
	}
}
