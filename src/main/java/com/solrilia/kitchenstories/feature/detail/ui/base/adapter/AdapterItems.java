/*
 * Defines the view-type codes for the detail adapters and the small item models that carry them.
 * BaseAdapterItem stores the code. Step and SpacingItem fix their own codes, and
 * ArticleAdapterContentItem derives its code from the kind of Content it wraps. The codes are
 * checked only by the annotation tools, since both annotations have source retention.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base.adapter;

import android.support.annotation.IntDef;

import com.solrilia.kitchenstories.ultron.model.article.Content;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import timber.log.Timber;

public class AdapterItems {

	@IntDef({ViewType.TYPE_STEP,
			ViewType.TYPE_SPACING, ViewType.TYPE_ARTICLE_TITLE, ViewType.TYPE_ARTICLE_SECTION_TITLE,
			ViewType.TYPE_ARTICLE_PARAGRAPH, ViewType.TYPE_ARTICLE_QUOTE,
			ViewType.TYPE_ARTICLE_IMAGE_COLLECTION, ViewType.TYPE_ARTICLE_RECIPE, ViewType.TYPE_ARTICLE_VIDEO, ViewType.UNKNOWN_ITEM})
	@Retention(RetentionPolicy.SOURCE)
	public @interface ViewType {
		int TYPE_STEP = 60;
		int TYPE_SPACING = 180;

		int TYPE_ARTICLE_TITLE = 123;
		int TYPE_ARTICLE_SECTION_TITLE = 122;
		int TYPE_ARTICLE_PARAGRAPH = 130;
		int TYPE_ARTICLE_QUOTE = 140;
		int TYPE_ARTICLE_IMAGE_COLLECTION = 150;
		int TYPE_ARTICLE_RECIPE = 160;
		int TYPE_ARTICLE_VIDEO = 170;

		int UNKNOWN_ITEM = 990;


	}

	/**
	 * Declares no allowed values and keeps nothing at run time.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface AdapterType {
	}

	public static class BaseAdapterItem {

		@ViewType
		final int type;

		public BaseAdapterItem(@ViewType int type) {
			this.type = type;
		}

		@ViewType
		public int getType() {
			return this.type;
		}
	}

	public static class Step extends BaseAdapterItem {

		final int position;

		public Step(int position) {
			super(ViewType.TYPE_STEP);
			this.position = position;
		}

		/**
		 * One-based for display: index 0 gives step 1.
		 */
		public int getStepNumber() {
			return position + 1;
		}

		public int getStepIdx() {
			return position;
		}
	}

	public static class SpacingItem extends BaseAdapterItem {
		/**
		 * Public and mutable, stored as given; it is not validated.
		 */
		public int mHeightDimen;

		public SpacingItem(int heightDimen) {
			super(ViewType.TYPE_SPACING);
			mHeightDimen = heightDimen;
		}
	}

	public static class ArticleAdapterContentItem extends BaseAdapterItem {
		public final Content mContentItem;

		public ArticleAdapterContentItem(Content content) {
			// The type has to come from a static helper, because the super call must run before
			// this object's fields are set.
			super(getBaseType(content));
			mContentItem = content;
		}


		@ViewType
		private static int getBaseType(Content content) {
			// A null content gets UNKNOWN_ITEM but is still stored in mContentItem.
			if (content == null) {
				return ViewType.UNKNOWN_ITEM;
			}
			switch (content.getType()) {
				case headline:
					// Only a level 1 headline becomes the article title; any other level, or a
					// missing headline object, becomes a section title.
					if (content.getHeadline() != null && content.getHeadline().getLevel() == 1) {
						return ViewType.TYPE_ARTICLE_TITLE;
					} else {
						return ViewType.TYPE_ARTICLE_SECTION_TITLE;
					}
				case text:
					return ViewType.TYPE_ARTICLE_PARAGRAPH;
				case quote:
					return ViewType.TYPE_ARTICLE_QUOTE;
				case image_collection:
					return ViewType.TYPE_ARTICLE_IMAGE_COLLECTION;
				case recipes:
					return ViewType.TYPE_ARTICLE_RECIPE;
				case video:
					return ViewType.TYPE_ARTICLE_VIDEO;
				default:
					// Any other content type is logged at debug level and shown as UNKNOWN_ITEM.
					Timber.d("Unknown article content item");
					return ViewType.UNKNOWN_ITEM;
			}
		}


	}
}
