/*
 * Looks up each view of a recipe list row by id in the source view and stores it in the matching
 * field of the target, casting it to that field's type where the field is narrower than View. It
 * also attaches debounced click listeners that forward clicks to the target's profile header,
 * favorite and add-to-collection handlers. The holder's fields and handlers work only after bind
 * has run. unbind sets the same fields back to null so the holder releases its view references.
 * Each lookup and cast carries a description of the field or method it serves, which is used when
 * the view is missing or has the wrong type.
 */
package com.solrilia.kitchenstories.ui.socialRecipe.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class SocialRecipeListViewHolder$$ViewBinder
        <T extends com.solrilia.kitchenstories.ui.socialRecipe.adapter.SocialRecipeListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,
                     final T target,
                     Object source) {
        // One local is reused for every lookup, so each assignment or listener must follow its own
        // findRequiredView call before the next lookup overwrites it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar_layout,
                "field 'mToolbar'");
        // castView converts the found view to the field's declared type, here Toolbar, and reports
        // the id and description if it cannot.
        target.mToolbar = finder.castView(view, R.id.toolbar_layout,
                "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.profile,
                "field 'mProfile' and method 'onItemUserHeaderClick'");
        // mProfile is a plain View field, so it needs no cast, and the same view also receives the
        // header click listener.
        target.mProfile = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after an earlier one, so
        // rapid taps on the header call onItemUserHeaderClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemUserHeaderClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.separator_line,
                "field 'mProfileSeparator'");
        target.mProfileSeparator = view;
        view = (View) finder.findRequiredView(source, R.id.user_pic,
                "field 'mRecipeOwnerPicture'");
        target.mRecipeOwnerPicture = finder.castView(view, R.id.user_pic,
                "field 'mRecipeOwnerPicture'");
        view = (View) finder.findRequiredView(source, R.id.user_name,
                "field 'mRecipeOwnerName'");
        target.mRecipeOwnerName = finder.castView(view, R.id.user_name,
                "field 'mRecipeOwnerName'");
        view = (View) finder.findRequiredView(source, R.id.recipe_image,
                "field 'mImage'");
        target.mImage = finder.castView(view, R.id.recipe_image, "field 'mImage'");
        view = (View) finder.findRequiredView(source, R.id.favorite_status,
                "field 'mFavBtn'");
        target.mFavBtn = finder.castView(view, R.id.favorite_status, "field 'mFavBtn'");
        view = (View) finder.findRequiredView(source, R.id.recipe_title,
                "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.recipe_title, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.recipe_subtitle,
                "field 'mSubtitle'");
        target.mSubtitle = finder.castView(view, R.id.recipe_subtitle, "field 'mSubtitle'");
        view = (View) finder.findRequiredView(source, R.id.recipe_draft,
                "field 'mDraft'");
        target.mDraft = finder.castView(view, R.id.recipe_draft, "field 'mDraft'");
        view = (View) finder.findRequiredView(source, R.id.recipe_footer,
                "field 'mFooter'");
        target.mFooter = view;
        view = (View) finder.findRequiredView(source, R.id.favorite_counter,
                "field 'mFavoriteNumber'");
        target.mFavoriteNumber = finder.castView(view, R.id.favorite_counter,
                "field 'mFavoriteNumber'");
        view = (View) finder.findRequiredView(source, R.id.cookbook_counter,
                "field 'mCookbookNumber'");
        target.mCookbookNumber = finder.castView(view, R.id.cookbook_counter,
                "field 'mCookbookNumber'");
        // recipe_favorite is looked up only to attach its listener and is not stored in any field,
        // so unbind has nothing to clear for it; mFavBtn is the separate favorite_status view.
        view = (View) finder.findRequiredView(source, R.id.recipe_favorite,
                "method 'onToggleFavorite'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToggleFavorite();
            }
        });
        // Like recipe_favorite, this view is held only by its listener, which calls
        // onAddToCollection without passing the clicked view.
        view = (View) finder.findRequiredView(source, R.id.recipe_add_to_collection,
                "method 'onAddToCollection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddToCollection();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners set in bind stay attached to the
        // views.
        target.mToolbar = null;
        target.mProfile = null;
        target.mProfileSeparator = null;
        target.mRecipeOwnerPicture = null;
        target.mRecipeOwnerName = null;
        target.mImage = null;
        target.mFavBtn = null;
        target.mTitle = null;
        target.mSubtitle = null;
        target.mDraft = null;
        target.mFooter = null;
        target.mFavoriteNumber = null;
        target.mCookbookNumber = null;
    }
}
