/*
 * Declares the two halves of adding an image to a comment: the presenter takes the add request and
 * the picked result, and the view saves the bitmap and starts the add-image flow.
 */
package com.solrilia.kitchenstories.mvp.comments.base;

import android.content.Intent;

import com.solrilia.kitchenstories.ui.util.image.ImageInfo;

public interface AddCommentImageContract {
	interface AddCommentImageViewMethods {
		String saveImageBitmap(Intent data, ImageInfo imageInfo);

		void startAddingImage(ImageInfo imageInfo);
	}

	interface AddCommentImagePresenterMethods<V> {
		void addCommentImage(int viewId);

		void handleImageResult(Intent data, V context);
	}
}
