/*
 * Builds the ordered list of rows for a recipe detail screen and creates and binds a holder for
 * each row by view type. The list starts with getInitialItemList, whose rows depend on
 * mAdapterType. Once the presenter reports a complete recipe, tryInflateDetailCompletely replaces
 * everything after those first rows and adds sections only for data the recipe has. Holders get
 * their data from the presenter at bind time, and several binds tell the presenter that a section
 * was reached. Step rows also supply sticky header ids, and the index of the bottom image row is
 * kept for getBottomParallaxImagePosition.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.base.util.RecipeHelper;
import com.solrilia.kitchenstories.mvp.base.EmptyHolder;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.AdapterItems;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.BaseDetailAdapter;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.CommentsHeaderHolder;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.CommentsPreviewHolder;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.LikeAndSaveHolder;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.LineSeparationHolder;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.RecommendationsHolder;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.SpacingViewHolder;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.TagsHolder;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.TopImageHolder;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.ui.widget.stickylist.StickyRecyclerHeadersAdapter;
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;
import com.solrilia.kitchenstories.ultron.model.recipe.Step;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecipeDetailAdapter extends BaseDetailAdapter<RecipeDetailContract.PresenterMethods> implements StickyRecyclerHeadersAdapter {
    /**
     * Passed to the separator rows when they are bound.
     */
    private final int mContainerWidth;
    /**
     * Used by both the top image row and the step rows.
     */
    private final int mTopImageHeight;
    private final int mBottomImageHeight;

    /**
     * Starts at the presenter's serving count and changes through updateServingsCount. The
     * ingredients holder receives it when created and again on each bind.
     */
    private float mServingsCount;

    /**
     * Set only when the recipe has a step list. It stays 0, or keeps its earlier value, when
     * getSteps returns null.
     */
    private int mStepCount = 0;
    /**
     * Stays 0 until the steps section is added, and always stays 0 for adapter type 2, which adds
     * no steps.
     */
    private int mBonAppetitPosition = 0;

    public RecipeDetailAdapter(RecipeDetailContract.PresenterMethods presenter, int adapterType, int containerWidth, int topImageHeight, int bottomImageHeight) {
        super(presenter, adapterType);
        mContainerWidth = containerWidth;
        mTopImageHeight = topImageHeight;
        mBottomImageHeight = bottomImageHeight;
        mServingsCount = presenter.getServingCount();
    }

    @Override
    protected List<AdapterItems.BaseAdapterItem> getInitialItemList() {
        List<AdapterItems.BaseAdapterItem> list = new ArrayList<>();

        // Type 0 gets all five rows, type 1 gets only the top image row, and type 2 gets only the
        // four rows after it. tryInflateDetailCompletely skips exactly these counts, so the two
        // methods must change together.
        if (mAdapterType != 2) {
            list.add(new AdapterItems.BaseAdapterItem(0));
        }
        if (mAdapterType != 1) {
            list.add(new AdapterItems.SpacingItem(R.dimen.holder_top_space_double));
            list.add(new AdapterItems.BaseAdapterItem(10));
            list.add(new AdapterItems.BaseAdapterItem(11));
            list.add(new AdapterItems.BaseAdapterItem(181));
        }


        return list;
    }

    @Override
    public void tryInflateDetailCompletely() {
        // Nothing happens until the detail is complete. The method can run more than once because
        // it first cuts the list back to the initial rows.
        if (mPresenter.isDetailComplete()) {
            Recipe recipe = mPresenter.getRecipe();
            Iterator<AdapterItems.BaseAdapterItem> iterator = mItems.iterator();

            // keep the items added by getInitialItemList and drop everything after them
            if (mAdapterType != 2) {
                // next throws NoSuchElementException if mItems holds fewer rows than
                // getInitialItemList added, so the list must still begin with those rows.
                iterator.next();
            }

            if (mAdapterType != 1) {
                iterator.next();
                iterator.next();
                iterator.next();
                iterator.next();
            }

            // Removing the trailing rows keeps repeated calls from adding the same sections twice.
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }

            if (mAdapterType != 1) {

                // The author row and its separator appear only when the helper finds author data.
                // The comment rows and the difficulty row are added every time.
                if (RecipeHelper.doesMinimalAuthorDataExist(recipe)) {
                    mItems.add(new AdapterItems.BaseAdapterItem(15));
                    mItems.add(new AdapterItems.BaseAdapterItem(181));
                }
                mItems.add(new AdapterItems.BaseAdapterItem(100));
                mItems.add(new AdapterItems.BaseAdapterItem(103));
                mItems.add(new AdapterItems.BaseAdapterItem(105));
                mItems.add(new AdapterItems.BaseAdapterItem(181));
                mItems.add(new AdapterItems.BaseAdapterItem(16));
                mItems.add(new AdapterItems.BaseAdapterItem(181));
                if (RecipeHelper.doesMinimalTimingDataExist(recipe)) {
                    mItems.add(new AdapterItems.BaseAdapterItem(17));
                    mItems.add(new AdapterItems.BaseAdapterItem(181));
                }
                if (RecipeHelper.doesMinimalIngredientsDataExist(recipe)) {
                    mItems.add(new AdapterItems.BaseAdapterItem(50));
                    mItems.add(new AdapterItems.BaseAdapterItem(181));
                }
            }
            // Type 0 follows the video row with a separator and type 1 with triple spacing. Type 2
            // never gets the video row.
            if (RecipeHelper.doesMinimalHowToVideoDataExist(recipe) && mAdapterType != 2) {
                mItems.add(new AdapterItems.BaseAdapterItem(80));
                if (mAdapterType == 0) {
                    mItems.add(new AdapterItems.BaseAdapterItem(181));
                } else {
                    mItems.add(new AdapterItems.SpacingItem(R.dimen.holder_top_space_triple));
                }
            }
            if (mAdapterType != 1) {
                if (RecipeHelper.doesMinimalUtensilsDataExist(recipe)) {
                    mItems.add(new AdapterItems.BaseAdapterItem(90));
                    mItems.add(new AdapterItems.BaseAdapterItem(181));
                }
                if (RecipeHelper.doesMinimalWinetipDataExist(recipe)) {
                    mItems.add(new AdapterItems.BaseAdapterItem(95));
                    mItems.add(new AdapterItems.BaseAdapterItem(181));
                }
                if (RecipeHelper.doesMinimalNutritionDataExist(recipe)) {
                    mItems.add(new AdapterItems.BaseAdapterItem(97));
                    mItems.add(new AdapterItems.BaseAdapterItem(181));
                }
                // For types other than 1 the tags row is always added, closing this part with
                // triple spacing.
                mItems.add(new AdapterItems.BaseAdapterItem(55));
                mItems.add(new AdapterItems.SpacingItem(R.dimen.holder_top_space_triple));
            }

            if (mAdapterType != 2) {
                List<Step> steps = recipe.getSteps();

                if (steps != null) {
                    int size = steps.size();
                    for (int i = 0; i < size; i++) {
                        // Each step row keeps its index, and getHeaderId and the header holder
                        // read the step from it.
                        mItems.add(new AdapterItems.Step(i));
                    }

                    mStepCount = steps.size();
                }
                mItems.add(new AdapterItems.BaseAdapterItem(70));
                // The bottom image row is the row just added. For example, type 1 with no video
                // and 3 steps gives [top image, step, step, step, bottom image], so the position
                // is 4.
                mBonAppetitPosition = mItems.size() - 1;
                mItems.add(new AdapterItems.BaseAdapterItem(110));
                mItems.add(new AdapterItems.SpacingItem(R.dimen.holder_top_space_quadruple));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        // A type missing from this switch gets an EmptyHolder instead of failing. The video module
        // holder is the only one that is built without the inflater.
        switch (viewType) {
            case 0:
                holder = new TopImageHolder(inflater, parent, mPresenter);
                break;
            case 10:
                holder = new RatingHolder(inflater, parent, mPresenter);
                break;
            case 11:
                holder = new LikeAndSaveHolder(inflater, parent, mPresenter);
                break;
            case 15:
                holder = new RecipeAuthorHolder(inflater, parent, mPresenter);
                break;
            case 16:
                holder = new DifficultyHolder(inflater, parent, mPresenter);
                break;
            case 17:
                holder = new TimingsHolder(inflater, parent);
                break;
            case 50:
                holder = new IngredientsHolder(inflater, parent, mPresenter, mServingsCount);
                break;
            case 55:
                holder = new TagsHolder(inflater, parent, mPresenter);
                break;
            case 60:
                holder = new RecipeStepHolder(inflater, parent, mPresenter, mTopImageHeight);
                break;
            case 70:
                holder = new BottomImageHolder(inflater, parent, mPresenter);
                break;
            case 80:
                holder = new RecipeHowToModuleHolder(parent, mPresenter);
                break;
            case 90:
                holder = new UtensilsHolder(inflater, parent, mPresenter);
                break;
            case 95:
                holder = new PairWithHolder(inflater, parent, mPresenter);
                break;
            case 97:
                holder = new NutritionsHolder(inflater, parent, mPresenter);
                break;
            case 100:
                holder = new CommentsHeaderHolder(inflater, parent, mPresenter);
                break;
            case 103:
                holder = new RecipeCommentGalleryHolder(inflater, parent, mPresenter);
                break;
            case 105:
                holder = new CommentsPreviewHolder(inflater, parent, mPresenter);
                break;
            case 110:
                holder = new RecommendationsHolder(inflater, parent, mPresenter);
                break;
            case 181:
                holder = new LineSeparationHolder(inflater, parent);
                break;
            case 180:
                holder = new SpacingViewHolder(inflater, parent);
                break;
            default:
                holder = new EmptyHolder(inflater, parent);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int type = getItemViewType(position);
        // The base recipe may be null, so each row that needs it skips binding rather than
        // crashing.
        BaseRecipe recipe = mPresenter.getBaseRecipe();

        switch (type) {
            case 0:
                if (recipe != null) {
                    ((TopImageHolder) viewHolder).bind(recipe.getTitle(), recipe.getImage().getUrl(), mTopImageHeight, recipe.getVideo(), mPresenter.isLoadingDetail());
                }
                break;
            case 10:
                if (recipe != null) {
                    ((RatingHolder) viewHolder).bind(FieldHelper.getPrimitive(recipe.getRating()), FieldHelper.getPrimitive(recipe.getRatingCount()));
                }
                break;
            case 11:
                ((LikeAndSaveHolder) viewHolder).bind();
                break;
            case 15:
                ((RecipeAuthorHolder) viewHolder).bind();
                break;
            case 16:
                ((DifficultyHolder) viewHolder).bind();
                break;
            case 17:
                ((TimingsHolder) viewHolder).bind(mPresenter);
                break;
            case 50:
                ((IngredientsHolder) viewHolder).bind(mServingsCount);
                // The callbacks in this method fire on every bind, including rebinds caused by
                // notifyItemChanged, so the presenter can receive them more than once.
                mPresenter.onReachedIngredients();
                break;
            case 80:
                ((RecipeHowToModuleHolder) viewHolder).bind();
                break;
            case 60:
                ((RecipeStepHolder) viewHolder).bind((AdapterItems.Step) mItems.get(position));
                mPresenter.onReachedSteps();
                break;
            case 70:
                if (recipe != null) {
                    ((BottomImageHolder) viewHolder).bind(recipe.getImage().getUrl(), mBottomImageHeight);
                }
                mPresenter.onReachedLastStep();
                break;
            case 90:
                ((UtensilsHolder) viewHolder).bind();
                break;
            case 95:
                ((PairWithHolder) viewHolder).bind();
                mPresenter.onReachedWineStep();
                break;
            case 97:
                ((NutritionsHolder) viewHolder).bind();
                break;
            case 180:
                ((SpacingViewHolder) viewHolder).bind(((AdapterItems.SpacingItem) mItems.get(position)).mHeightDimen);
                break;
            case 181:
                // In type 2, separator rows are created but left unbound.
                if (mAdapterType != 2) {
                    ((LineSeparationHolder) viewHolder).bind(mContainerWidth);
                }
                break;
            case 100:
                // The comment rows read the full recipe from getRecipe rather than from the base
                // recipe.
                if (mPresenter.isDetailComplete()) {
                    ((CommentsHeaderHolder) viewHolder).bind(mPresenter.getRecipe());
                }
                break;
            case 103:
                if (mPresenter.isDetailComplete()) {
                    ((RecipeCommentGalleryHolder) viewHolder).bind(mPresenter.getRecipe());
                }
                break;
            case 105:
                if (mPresenter.isDetailComplete()) {
                    ((CommentsPreviewHolder) viewHolder).bind(mPresenter.getRecipe());
                }
                break;
            case 55:
                if (mPresenter.getRecipe() != null) {
                    ((TagsHolder) viewHolder).bind(mPresenter.getRecipe().getTags());
                }
                break;
            case 110:
                ((RecommendationsHolder) viewHolder).bind(mPresenter.getRecommendations());
                mPresenter.onReachedRecommendations();
                break;
            // types that are never used in a recipe detail and need no binding
            case 120:
            case 121:
            case 122:
            case 123:
            case 130:
            case 140:
            case 150:
            case 160:
            case 170:
            case 182:
            case 990:
                break;
            default:
                // Any type not listed throws, so a new view type must be added both here and in
                // onCreateViewHolder.
                throw new IllegalArgumentException("Not such type");
        }
    }

    @Override
    public boolean ignoreStickynessOnItem(int pos) {
        // Integer.MAX_VALUE is the header id given to the bottom image and recommendations rows.
        // Positions outside the list return false.
        return pos >= 0 && pos < mItems.size() && getHeaderId(pos) == Integer.MAX_VALUE;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Recommendation images are reset before the holder is reused for another row.
        if (holder instanceof RecommendationsHolder) {
            ((RecommendationsHolder) holder).resetImages();
        }
        super.onViewRecycled(holder);
    }

    // steps share a header per step number, -1 means no header
    @Override
    public long getHeaderId(int position) {
        long headerId;
        // A step row returns its step number, so each step has its own header. Positions outside
        // the list get -1, just as rows of other types do.
        if (position >= 0 && position < mItems.size()) {
            AdapterItems.BaseAdapterItem baseAdapterItem = mItems.get(position);
            if (baseAdapterItem.getType() == 60) {
                AdapterItems.Step step = (AdapterItems.Step) baseAdapterItem;
                headerId = step.getStepNumber();
            } else if (baseAdapterItem.getType() == 70 || baseAdapterItem.getType() == 110) {
                headerId = Integer.MAX_VALUE;
            } else {
                headerId = -1;
            }
        } else {
            headerId = -1;
        }
        return headerId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int position) {
        // Only step rows get a real header holder; every other row gets an EmptyHolder.
        if (getItemViewType(position) == 60) {
            return new RecipeStepHolder.RecipeStepHeaderViewHolder(LayoutInflater.from(parent.getContext()), parent, mPresenter);
        } else {
            return new EmptyHolder(LayoutInflater.from(parent.getContext()), parent);
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header receives both its step and mStepCount, so it can show the step alongside the
        // total.
        if (holder instanceof RecipeStepHolder.RecipeStepHeaderViewHolder) {
            ((RecipeStepHolder.RecipeStepHeaderViewHolder) holder).bind((AdapterItems.Step) mItems.get(position), mStepCount);
        }
    }

    public void updateServingsCount(float servingsCount) {
        mServingsCount = servingsCount;
        // Every row except the author and top image rows is notified, so the ingredient amounts
        // rebind with the new count. The bind-time reach callbacks fire again as well.
        for (int i = 0; i < mItems.size(); i++) {
            if (getItemViewType(i) != 15 && getItemViewType(i) != 0) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getBottomParallaxImagePosition() {
        // Returns 0 when no steps section has been added.
        return mBonAppetitPosition;
    }

    @Override
    public float getBottomParallaxImageHeight() {
        return mBottomImageHeight;
    }
}
