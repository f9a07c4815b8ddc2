/*
 * Builds and shows the recipe detail screen as one list of typed rows. The row order comes from
 * mItems, which holds small items that carry a view-type number and, for steps, a step index. The
 * row set starts with just badge and intro, or with nothing for adapter type 2, until a full
 * recipe is present. inflateItemsForRecipe then rebuilds the list from whichever recipe sections
 * have data. onCreateViewHolder and onBindViewHolder switch on the same type numbers to build and
 * fill holders, and many binds report progress back to the presenter. getHeaderId groups step rows
 * under sticky step headers. The bon appetit and recommendation rows are marked with
 * Integer.MAX_VALUE so they are excluded from stickiness.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.mvp.base.EmptyHolder;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.ui.widget.stickylist.StickyRecyclerHeadersAdapter;
import com.solrilia.kitchenstories.util.RecipeHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecipeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter {
    private final RecipeDetailContract.Presenter mPresenter;
    private Recipe mRecipe;
    /**
     * Decides which rows exist. Type 2 omits badge, video, steps, bon appetit and recommendations.
     * Type 1 omits intro, comments, author, difficulty, timings, ingredients, utensils, wine tip,
     * nutrition and tags. Any other value gets every row.
     */
    private int mAdapterType;
    private List<AdapterItems.BaseAdapterItem> mItems;
    private int mServingsCount;
    private int mStepCount = 0;
    /**
     * Each newly created recommendations holder takes the next row index. The index follows
     * creation order and never resets, and a recycled holder keeps the index it was built with.
     */
    private int mCurrentRecommendationsRow = 0;
    private final int mRecommendationsColumnCount;
    /**
     * Stays 0 until the bon appetit row is added, which never happens for type 2.
     */
    private int mBonAppetitPosition = 0;

    public RecipeDetailAdapter(RecipeDetailContract.Presenter presenter, int adapterType) {
        mPresenter = presenter;
        mAdapterType = adapterType;
        mRecipe = presenter.getRecipe();
        mServingsCount = presenter.getServingCount();
        mRecommendationsColumnCount = presenter.getRecommendationsColumnCount();

        // Until a full recipe exists, only badge and intro are shown, filled from the presenter's
        // mini recipe. A recipe that is already present expands the list at once.
        mItems = getInitialItemList();
        if (mRecipe != null) {
            inflateItemsForRecipe();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 0:
                holder = new BadgeHolder(inflater, parent, mPresenter, context);
                break;
            case 10:
                holder = new IntroHolder(inflater, parent, mPresenter);
                break;
            case 15:
                holder = new AuthorHolder(inflater, parent, mPresenter, context);
                break;
            case 16:
                holder = new DifficultyHolder(inflater, parent, mPresenter, context);
                break;
            case 17:
                holder = new TimingsHolder(inflater, parent);
                break;
            case 50:
                holder = new IngredientsHolder(inflater, parent, mPresenter, mServingsCount);
                break;
            case 95:
                holder = new WinetipHolder(inflater, parent, mPresenter);
                break;
            case 60:
                holder = new RecipeStepHolder(inflater, parent, mPresenter);
                break;
            case 100:
                holder = new CommentsHolder(inflater, parent, mPresenter);
                break;
            case 105:
                holder = new RecommendationsHolder.RecommendationsTitleHolder(inflater, parent);
                break;
            case 110:
                // The post-increment hands this holder the current row number and advances the
                // counter for the next one.
                holder = new RecommendationsHolder(inflater, parent, mPresenter,
                        mCurrentRecommendationsRow++);
                break;
            case 70:
                holder = new BonAppetitHolder(inflater, parent, mPresenter);
                break;
            case 90:
                holder = new UtensilsHolder(inflater, parent, mPresenter);
                break;
            case 80:
                holder = new VideosListHolder(inflater, parent, mPresenter);
                break;
            case 97:
                holder = new NutritionsHolder(inflater, parent, mPresenter);
                break;
            case 55:
                holder = new TagsHolder(inflater, parent, mPresenter);
                break;
            default:
                throw new IllegalArgumentException("No such type");
        }

        return holder;
    }

    private MiniRecipe getCurrentRecipe() {
        // Before the full recipe is set, the presenter's mini recipe supplies the badge and intro
        // data.
        return mRecipe == null ? mPresenter.getMiniRecipe() : mRecipe;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                BadgeHolder badgeHolder = (BadgeHolder) holder;
                MiniRecipe recipe = getCurrentRecipe();
                // The last argument tells the badge whether the full recipe has been loaded, as
                // opposed to only the mini recipe.
                badgeHolder.bind(mPresenter.getRecipeImage(),
                        recipe.video == null ? null : recipe.video.video_url,
                        recipe instanceof Recipe);
                break;
            case 10:
                ((IntroHolder) holder).bind(getCurrentRecipe().title);
                break;
            case 15:
                ((AuthorHolder) holder).bind();
                break;
            case 16:
                ((DifficultyHolder) holder).bind();
                break;
            case 17:
                ((TimingsHolder) holder).bind(mPresenter);
                break;
            case 50:
                ((IngredientsHolder) holder).bind(mServingsCount);
                // These presenter callbacks fire on every bind, so scrolling back and forth can
                // report the same section many times.
                mPresenter.onReachedIngredients();
                break;
            case 95:
                ((WinetipHolder) holder).bind();
                mPresenter.onReachedWineStep();
                break;
            case 60:
                ((RecipeStepHolder) holder).bind((AdapterItems.Step) mItems.get(position));
                mPresenter.onReachedSteps();
                break;
            case 100:
                ((CommentsHolder) holder).bind();
                break;
            case 105:
                break;
            case 110:
                ((RecommendationsHolder) holder).bind();
                mPresenter.onReachedRecommendations();
                break;
            case 70:
                ((BonAppetitHolder) holder).bind(mPresenter.getRecipeImage());
                mPresenter.onReachedLastStep();
                break;
            case 90:
                ((UtensilsHolder) holder).bind();
                break;
            case 80:
                ((VideosListHolder) holder).bind(mPresenter);
                break;
            case 97:
                ((NutritionsHolder) holder).bind();
                break;
            case 55:
                // The tags row binds nothing to its holder. It only reports the end of the list
                // when the adapter type is 2.
                if (mAdapterType == 2) {
                    mPresenter.onReachedSidebarEnd();
                }
                break;
            default:
                throw new IllegalArgumentException("No such type");
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public boolean ignoreStickynessOnItem(int pos) {
        // True only for in-range rows whose header id is Integer.MAX_VALUE, which are the bon
        // appetit and recommendation rows.
        return pos >= 0 && pos < mItems.size() && getHeaderId(pos) == Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getType();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof RecommendationsHolder) {
            ((RecommendationsHolder) holder).resetImages();
        }
        super.onViewRecycled(holder);
    }

    private List<AdapterItems.BaseAdapterItem> getInitialItemList() {
        List<AdapterItems.BaseAdapterItem> result = new ArrayList<>();
        if (mAdapterType != 2) {
            // These two placeholder rows let the badge and title appear before the full recipe
            // arrives.
            result.add(new AdapterItems.BaseAdapterItem(0));
            result.add(new AdapterItems.BaseAdapterItem(10));
        }

        return result;
    }

    private void inflateItemsForRecipe() {
        Iterator<AdapterItems.BaseAdapterItem> itemIterator = mItems.iterator();

        //Skip first element, which is already inflated
        if (mAdapterType != 2) {
            // Keeping the first item preserves the already shown badge, and every later row is
            // removed. This makes repeated calls through setRecipe rebuild the list without
            // duplicates. For type 2 there is no badge, so everything is removed.
            itemIterator.next();
        }

        //Delete remaining elements
        while (itemIterator.hasNext()) {
            itemIterator.next();
            itemIterator.remove();
        }

        //Finally add all fields for recipe
        if (mAdapterType != 1) {
            // The intro row is re-added here after being removed above. For type 1 it is not
            // re-added, so that list keeps only the badge before the video or step rows.
            mItems.add(new AdapterItems.BaseAdapterItem(10));
            mItems.add(new AdapterItems.BaseAdapterItem(100));
            if (RecipeHelper.doesMinimalAuthorDataExist(mRecipe)) {
                mItems.add(new AdapterItems.BaseAdapterItem(15));
            }
            mItems.add(new AdapterItems.BaseAdapterItem(16));
            if (RecipeHelper.doesMinimalTimingDataExist(mRecipe)) {
                mItems.add(new AdapterItems.BaseAdapterItem(17));
            }
            if (RecipeHelper.doesMinimalIngredientsDataExist(mRecipe)) {
                mItems.add(new AdapterItems.BaseAdapterItem(50));
            }
        }

        if (RecipeHelper.doesMinimalHowToVideoDataExist(mRecipe) &&
                mAdapterType != 2) {
            mItems.add(new AdapterItems.BaseAdapterItem(80));
        }

        if (mAdapterType != 1) {
            if (RecipeHelper.doesMinimalUtensilsDataExist(mRecipe)) {
                mItems.add(new AdapterItems.BaseAdapterItem(90));
            }

            if (RecipeHelper.doesMinimalWinetipDataExist(mRecipe)) {
                mItems.add(new AdapterItems.BaseAdapterItem(95));
            }

            if (RecipeHelper.doesMinimalNutritionDataExist(mRecipe)) {
                mItems.add(new AdapterItems.BaseAdapterItem(97));
            }

            mItems.add(new AdapterItems.BaseAdapterItem(55));
        }

        // Steps get one item per step index, followed by bon appetit, the recommendations title
        // and the recommendation rows.
        if (mAdapterType != 2) {
            if (mRecipe.steps != null) {
                final int stepCount = mRecipe.steps.size();
                for (int i = 0; i < stepCount; i++) {
                    mItems.add(new AdapterItems.Step(i));
                }
                // Only updated when steps exist, so a recipe without steps keeps any earlier count
                // for the step headers.
                mStepCount = mRecipe.steps.size();
            }

            mItems.add(new AdapterItems.BaseAdapterItem(70));
            mBonAppetitPosition = mItems.size() - 1;
            mItems.add(new AdapterItems.BaseAdapterItem(105));
            // Adds one row per group of columns covering 6 slots. For example, 2 columns give i =
            // 0, 2, 4, so 3 rows, and 4 columns give i = 0, 4, so 2 rows.
            for (int i = 0; i < 6; i = i + mRecommendationsColumnCount) {
                mItems.add(new AdapterItems.BaseAdapterItem(110));
            }
        }
    }

    @Override
    public long getHeaderId(int position) {
        long headerId;

        // Steps return their step number, so consecutive step rows share one header. Bon appetit
        // and recommendation rows return Integer.MAX_VALUE, and every other row or an out-of-range
        // position returns -1.
        if (position >= 0 && position < mItems.size()) {
            AdapterItems.BaseAdapterItem item = mItems.get(position);
            if (item.getType() == 60) {
                headerId = ((AdapterItems.Step) item).getStepNumber();
            } else if (item.getType() == 70 ||
                    item.getType() == 110) {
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
        // The header holder is chosen by the row type at the given position, so only step rows get
        // a real step header and the rest get an empty one.
        if (getItemViewType(position) == 60) {
            return new RecipeStepHolder.RecipeStepHeaderViewHolder(LayoutInflater.from(parent.getContext()),
                    parent, mPresenter);
        } else {
            return new EmptyHolder(LayoutInflater.from(parent.getContext()), parent);
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        // Only step headers are bound. They need the step item and the total step count, while
        // empty headers have nothing to show.
        if (viewholder instanceof RecipeStepHolder.RecipeStepHeaderViewHolder) {
            ((RecipeStepHolder.RecipeStepHeaderViewHolder) viewholder).bind((AdapterItems.Step) mItems.get(position),
                    mStepCount);
        }
    }

    public void updateServingsCount(int servingsCount) {
        mServingsCount = servingsCount;

        // Every row except author and badge is rebound. Through onBindViewHolder, this passes the
        // new count to the ingredients holder and also triggers the presenter's section callbacks
        // again.
        for (int i = 0; i < mItems.size(); i++) {
            if (getItemViewType(i) != 15 &&
                    getItemViewType(i) != 0) {
                notifyItemChanged(i);
            }
        }
    }

    public void setRecipe(Recipe recipe) {
        mRecipe = recipe;
        // Rebuilds the rows for the new recipe and redraws everything, because rows can be added
        // or removed anywhere in the list.
        inflateItemsForRecipe();
        notifyDataSetChanged();
    }

    public void updateLikeCount() {
        for (int i = 0; i < mItems.size(); i++) {
            if (getItemViewType(i) == 10) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Index of the bon appetit row in the current list, or 0 if it has not been added.
     */
    public int getBonAppetitPosition() {
        return mBonAppetitPosition;
    }
}
