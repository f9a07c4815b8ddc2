/*
 * Builds the recipe's tag cloud once, when the holder is created. For each tag with a non-empty
 * title it inflates a tag view, sets its formatted label and adds it to the container. Clicking a
 * tag asks the presenter to open a filter for that tag. Nothing rebuilds the cloud later, so it
 * shows the recipe the presenter held at construction.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.base.Tag;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.feature.detail.ui.view.TagCloudLayout;
import com.solrilia.kitchenstories.common.util.FieldHelper;

class TagsHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tag_container)
    TagCloudLayout mTagContainer;

    private RecipeDetailContract.Presenter mPresenter;

    public TagsHolder(LayoutInflater inflater, ViewGroup parent, RecipeDetailContract.Presenter presenter) {
        super(inflater.inflate(R.layout.details_recipe_tags, parent, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
        init();
    }

    private void init() {
        Recipe recipe = mPresenter.getRecipe();
        // With no recipe the cloud stays empty; recipe.tags itself is iterated without a null
        // check.
        if(recipe != null){
            for (final Tag tag : recipe.tags) {
                if (!FieldHelper.isEmpty(tag.title)) {
                    // Inflated with the container as parent for layout parameters but not
                    // attached, then added explicitly below.
                    TextView tagView = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.list_item_tag_cloud, mTagContainer, false);
                    tagView.setText(mTagContainer.getContext().getString(R.string.single_tag_name, tag.title));
                    tagView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The loop variable is final, so each view's listener opens its own
                            // tag.
                            mPresenter.openTagFilter(tag);
                        }
                    });
                    mTagContainer.addView(tagView);
                }
            }
        }
    }
}
