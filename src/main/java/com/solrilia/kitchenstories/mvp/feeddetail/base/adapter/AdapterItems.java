/*
 * Defines the row model for detail-screen lists: each row is a BaseAdapterItem holding an int view
 * type that an adapter can return from getItemViewType. ViewType lists the allowed constants. Each
 * subclass fixes its type in its constructor, either as a constant (spacing, step) or derived from
 * an article Content. The type field is final and set only at construction, so an item's view type
 * never changes afterwards.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base.adapter;

import android.support.annotation.IntDef;

import com.solrilia.kitchenstories.ultron.model.article.Content;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import timber.log.Timber;

public class AdapterItems {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ViewType.STEP, ViewType.SPACING,
            ViewType.ARTICLE_CONTENT_HEADLINE, ViewType.ARTICLE_CONTENT_HEADLINE_H1, ViewType.ARTICLE_CONTENT_TEXT,
            ViewType.ARTICLE_CONTENT_QUOTE, ViewType.ARTICLE_CONTENT_IMAGES, ViewType.ARTICLE_CONTENT_RECIPE,
            ViewType.ARTICLE_CONTENT_VIDEO, ViewType.ARTICLE_CONTENT_UNKNOWN})
    public @interface ViewType {
        int STEP = 60;
        int SPACING = 180;
        int ARTICLE_CONTENT_HEADLINE = 122;
        int ARTICLE_CONTENT_HEADLINE_H1 = 123;
        int ARTICLE_CONTENT_TEXT = 130;
        int ARTICLE_CONTENT_QUOTE = 140;
        int ARTICLE_CONTENT_IMAGES = 150;
        int ARTICLE_CONTENT_RECIPE = 160;
        int ARTICLE_CONTENT_VIDEO = 170;
        // used for missing or unknown article content
        int ARTICLE_CONTENT_UNKNOWN = 990;
    }

    /**
     * Marks adapter-type ints, but lists no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdapterType {}

    public static class BaseAdapterItem {
        final int type;

        public BaseAdapterItem(@ViewType final int type) {this.type = type;}

        public int getType() {
            return type;
        }
    }

    public static class ArticleAdapterContentItem extends BaseAdapterItem {

        public final Content mContentItem;

        /**
         * The view type is computed from the content inside the super call, because super must run
         * before this constructor stores the field.
         */
        public ArticleAdapterContentItem(final Content contentItem) {
            super(getBaseType(contentItem));
            this.mContentItem = contentItem;
        }

        /**
         * Falls back to ARTICLE_CONTENT_UNKNOWN for a null item or an unhandled content type, and
         * the unhandled case is also logged. A headline becomes ARTICLE_CONTENT_HEADLINE_H1 (123)
         * only when its headline object exists and has level 1; a missing headline or level 2
         * gives ARTICLE_CONTENT_HEADLINE (122).
         */
        @ViewType
        private static int getBaseType(Content contentItem) {
            int type = ViewType.ARTICLE_CONTENT_UNKNOWN;
            if (contentItem == null) { return type; }
            switch (contentItem.getType()) {
                case headline:
                    if (contentItem.getHeadline() != null && contentItem.getHeadline().getLevel() == 1) {
                        type = ViewType.ARTICLE_CONTENT_HEADLINE_H1;
                    } else {
                        type = ViewType.ARTICLE_CONTENT_HEADLINE;
                    }
                    break;
                case text:
                    type = ViewType.ARTICLE_CONTENT_TEXT;
                    break;
                case image_collection:
                    type = ViewType.ARTICLE_CONTENT_IMAGES;
                    break;
                case quote:
                    type = ViewType.ARTICLE_CONTENT_QUOTE;
                    break;
                case video:
                    type = ViewType.ARTICLE_CONTENT_VIDEO;
                    break;
                case recipes:
                    type = ViewType.ARTICLE_CONTENT_RECIPE;
                    break;
                default:
                    Timber.d("Unknown article content item");
                    break;
            }
            return type;
        }
    }

    public static class SpacingItem extends BaseAdapterItem {
        /**
         * Public and not final, so the value can be changed after the item is built.
         */
        public int mHeightDimen;

        public SpacingItem(int size) {
            super(ViewType.SPACING);
            mHeightDimen = size;
        }
    }

    public static class Step extends BaseAdapterItem {

        /**
         * Zero-based index as passed in, returned unchanged by getStepIdx.
         */
        final int position;

        public Step(int newPosition) {
            super(ViewType.STEP);
            position = newPosition;
        }

        /**
         * One-based for display: Step(0) gives 1 and Step(4) gives 5.
         */
        public int getStepNumber() {
            return position + 1;
        }

        public int getStepIdx() {
            return position;
        }
    }

}
