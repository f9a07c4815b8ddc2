/*
 * A RecyclerView adapter for a recipe detail screen that shows only a badge row until the matching
 * recipe arrives through recipeLoaded. It then rebuilds its row list to suit the device's form
 * factor and orientation. Each row is an AdapterItems item whose type value picks the holder in
 * onCreateViewHolder and the branch in onBindViewHolder. Most holders read mRecipe, so every row
 * type except the badge is added only after recipeLoaded has set it. Three public flags make each
 * reach event post at most once while they stay true.
 */
package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.RecipeLoadedEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.RecipeStep;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.realm.RecipePackage;
import com.solrilia.kitchenstories.module.BaseAdapterModule;
import com.solrilia.kitchenstories.module.ForFadingImageOptions;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter.AdapterItems;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.service.persistence.RealmService;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class RecipeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type codes returned by each item's getType; both switches dispatch on them, so every
     * value must stay distinct.
     */
    private static final int VIEW_TYPE_BADGE = 0;
    private static final int VIEW_TYPE_INTRO = 10;
    private static final int VIEW_TYPE_INGREDIENTS = 50;
    private static final int VIEW_TYPE_STEP = 60;
    private static final int VIEW_TYPE_LAST_STEP = 70;
    private static final int VIEW_TYPE_HOWTOVIDEOSWHOLE = 80;
    private static final int VIEW_TYPE_INGREDIENTS_PLUS_UTENSILS_PLUS_WINETIP = 90;
    private static final int VIEW_TYPE_VIDEOS_INGREDIENTS_PLUS_UTENSILS_PLUS_WINETIP = 100;
    private static final int VIEW_TYPE_VIDEOS_PLUS_INGREDIENTS = 110;
    private static final int VIEW_TYPE_INGREDIENTS_PLUS_UTENSILS = 120;

    /**
     * Filled by the inject call in the constructor and null before that line runs.
     */
    @Inject
    EventBus mEventBus;
    @Inject
    @ForFadingImageOptions
    DisplayImageOptions mOptionsForImages;
    @Inject
    UtilityService mUtilityService;
    @Inject
    RealmService mRealmService;

    /**
     * Once a flag is true, the matching TrackEvent is not posted again by this adapter; they are
     * public, so outside code can read or change them too.
     */
    public boolean mIsWinetipTracked = false;
    public boolean mIsStepTracked = false;
    public boolean mIsLastStepTracked = false;

    private final Activity mActivity;
    private final String mRecipeId;
    private final String mTitle;
    private RecipePackage mRecipePackage;
    private UnifiedRecipe mRecipe;
    private String mVideoLink;

    /**
     * Servings count passed to the ingredient and step holders; recipeLoaded replaces any value
     * below 1 with the recipe's own count.
     */
    public int mCurrentInputServingsCount;

    /**
     * Position i in this list is adapter position i; index 0 holds the badge from construction on,
     * and inflateItemsForRecipe keeps it there.
     */
    private List<AdapterItems.BaseAdapterItem> mItems;

    public RecipeDetailAdapter(Activity activity, String recipeId, int currentServingsCount, String title, String packageId, String videoLink) {
        // Injection must come first, because the package lookup below uses mRealmService, which
        // stays null until inject returns.
        KitchenStoriesApp.get(activity).createScopedModules(new BaseAdapterModule()).inject(this);

        mActivity = activity;
        mRecipeId = recipeId;
        mTitle = title;
        mVideoLink = videoLink;

        // With no package id here, recipeLoaded can still look the package up from the loaded
        // recipe's package uid.
        if (!TextUtils.isEmpty(packageId))
            mRecipePackage = mRealmService.getRecipePackage(packageId);

        mCurrentInputServingsCount = currentServingsCount;

        // Starts with the single badge row, so no holder that dereferences mRecipe is created
        // before the recipe is loaded.
        mItems = getItemsForNotLoadedRecipe();

        // Ids equal positions (see getItemId), so an id names a slot rather than a recipe part;
        // after a rebuild the same id can stand for a different row.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder resultingHolder;
        switch (viewType) {
            case VIEW_TYPE_BADGE:
                resultingHolder = new BadgeHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.details_badge, viewGroup, false), mActivity);
                break;
            case VIEW_TYPE_INTRO:
                resultingHolder = new IntroHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.details_intro, viewGroup, false));
                break;
            case VIEW_TYPE_STEP:
                resultingHolder = new RecipeStepHolder(mActivity, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.details_recipe_step, viewGroup, false), mOptionsForImages);
                break;
            case VIEW_TYPE_LAST_STEP:
                resultingHolder = new BonAppetitHolder(mActivity, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.details_bon_apetit, viewGroup, false));
                break;
            case VIEW_TYPE_HOWTOVIDEOSWHOLE:
                // Dereferences mRecipe; this row type is only added by inflateItemsForRecipe,
                // which runs after mRecipe is set.
                resultingHolder = new HowToVideosWholeHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.details_howto_videos_whole, viewGroup, false), mRecipe.getHowToVideosAsList().size(), !TextUtils.isEmpty(mRecipe.getVideoLink()));
                break;
            case VIEW_TYPE_INGREDIENTS:
                resultingHolder = new IngredientsHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.details_ingredients, viewGroup, false));
                break;
            case VIEW_TYPE_INGREDIENTS_PLUS_UTENSILS_PLUS_WINETIP:
                // The phone design uses the plain constructor and all other design types pass
                // true; a recipe with neither wine tip nor utensils gets an empty placeholder
                // holder instead, for example a recipe whose wine tip type and utensils are both
                // empty.
                DesignType type = getDesignType();
                if (hasWinetipOrUtensils()) {
                    if (type == DesignType.PHONE) {
                        resultingHolder = new UtensilsWinetipHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.details_utensils_plus_winetip, viewGroup, false));
                    } else {
                        resultingHolder = new UtensilsWinetipHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.details_utensils_plus_winetip, viewGroup, false), true);
                    }
                } else {
                    resultingHolder = new EmptyTrackingHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_empty, viewGroup, false));
                }
                break;
            case VIEW_TYPE_VIDEOS_INGREDIENTS_PLUS_UTENSILS_PLUS_WINETIP:
                resultingHolder = new VideosIngredientsUtensilsWinetipHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.details_videos_ingredients_utensils_layout, viewGroup, false), mRecipe, hasWinetipOrUtensils());
                break;
            case VIEW_TYPE_VIDEOS_PLUS_INGREDIENTS:
                resultingHolder = new VideosIngredientsHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.details_videos_ingredients_utensils_layout, viewGroup, false), mRecipe);
                break;
            case VIEW_TYPE_INGREDIENTS_PLUS_UTENSILS:
                resultingHolder = new IngredientsUtensilsHolder(mActivity, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.details_videos_ingredients_utensils_layout, viewGroup, false), hasWinetipOrUtensils());
                break;
            default:
                // Any type value outside the listed constants fails at once rather than yielding a
                // null holder.
                throw new IllegalArgumentException("No such type");
        }
        return resultingHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case VIEW_TYPE_BADGE:
                BadgeHolder holder = (BadgeHolder) viewHolder;
                // The badge is bound even before loading, with an empty image string when no
                // package is known; recipeLoaded on the holder adds the recipe data once it
                // exists.
                holder.bind(mActivity, mRecipeId, mTitle, mRecipePackage != null ? mRecipePackage.getWhiteBadgeImage() : "", mVideoLink);
                if (mRecipe != null) {
                    holder.recipeLoaded(mRecipe);
                }
                break;
            case VIEW_TYPE_INTRO:
                ((IntroHolder) viewHolder).bind(mActivity, mRecipe);
                break;
            case VIEW_TYPE_STEP:
                RecipeStepHolder stepHolder = (RecipeStepHolder) viewHolder;
                // The item at a step position is cast to Step; its index comes from the order in
                // recipe.getStepsAsList().
                stepHolder.bind((AdapterItems.Step) mItems.get(position), mRecipe, mUtilityService, mCurrentInputServingsCount);
                // Only the first step bound posts the reach event; later steps find the flag
                // already set.
                if (!mIsStepTracked) {
                    TrackEvent.event("NOTIFICATION_REACH_STEP").addRecipe(mRecipe).post();
                    mIsStepTracked = true;
                }
                break;
            // The last step row gets no data bound here, only the one-time reach event.
            case VIEW_TYPE_LAST_STEP:
                if (!mIsLastStepTracked) {
                    TrackEvent.event("NOTIFICATION_REACH_LAST_STEP").addRecipe(mRecipe).post();
                    mIsLastStepTracked = true;
                }
                break;
            case VIEW_TYPE_HOWTOVIDEOSWHOLE:
                ((HowToVideosWholeHolder) viewHolder).bind(mActivity, mRecipe);
                break;
            case VIEW_TYPE_INGREDIENTS:
                IngredientsHolder ingredientsHolder = ((IngredientsHolder) viewHolder);
                ingredientsHolder.bind(mActivity, mRecipe, mUtilityService, mCurrentInputServingsCount);
                break;
            case VIEW_TYPE_INGREDIENTS_PLUS_UTENSILS_PLUS_WINETIP:
                // Mirrors the check in onCreateViewHolder: when it is false the holder is the
                // empty placeholder, which must not be cast; the wine tip event still posts either
                // way.
                if (hasWinetipOrUtensils())
                    ((UtensilsWinetipHolder) viewHolder).bind(mActivity, mRecipe);

                // Three row types share this flag, so whichever of them is bound first posts the
                // wine tip event.
                if (!mIsWinetipTracked) {
                    TrackEvent.event("NOTIFICATION_REACH_WINETIP").addRecipe(mRecipe).post();
                    mIsWinetipTracked = true;
                }
                break;
            case VIEW_TYPE_VIDEOS_INGREDIENTS_PLUS_UTENSILS_PLUS_WINETIP:
                VideosIngredientsUtensilsWinetipHolder someLargeHolder = (VideosIngredientsUtensilsWinetipHolder) viewHolder;
                someLargeHolder.bind(mActivity, mRecipe, mUtilityService, mCurrentInputServingsCount);
                if (!mIsWinetipTracked) {
                    TrackEvent.event("NOTIFICATION_REACH_WINETIP").addRecipe(mRecipe).post();
                    mIsWinetipTracked = true;
                }
                break;
            case VIEW_TYPE_VIDEOS_PLUS_INGREDIENTS:
                VideosIngredientsHolder videosAndIngredientsHolder = (VideosIngredientsHolder) viewHolder;
                videosAndIngredientsHolder.bind(mActivity, mRecipe, mUtilityService, mCurrentInputServingsCount);
                break;
            case VIEW_TYPE_INGREDIENTS_PLUS_UTENSILS:
                IngredientsUtensilsHolder ingredientsAndUtensilsHolder = (IngredientsUtensilsHolder) viewHolder;
                ingredientsAndUtensilsHolder.bind(mActivity, mRecipe, mUtilityService, mCurrentInputServingsCount);
                if (!mIsWinetipTracked) {
                    TrackEvent.event("NOTIFICATION_REACH_WINETIP").addRecipe(mRecipe).post();
                    mIsWinetipTracked = true;
                }
                break;
            default:
                throw new IllegalArgumentException("No such type");
        }
    }

    /**
     * Reads mRecipe with no null check; it is only called for rows that exist after loading.
     * TextUtils.isEmpty treats null and "" alike, so either value counts as absent.
     */
    @SuppressWarnings("ConstantConditions")
    private boolean hasWinetipOrUtensils() {
        return (!TextUtils.isEmpty(mRecipe.getWineTipType()) || !TextUtils.isEmpty(mRecipe.getUtensils()));
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, though the constructor always assigns one.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getType();
    }


    /**
     * Loading state: a single badge row at position 0.
     */
    private List<AdapterItems.BaseAdapterItem> getItemsForNotLoadedRecipe() {
        List<AdapterItems.BaseAdapterItem> items = new ArrayList<>();

        items.add(new AdapterItems.BaseAdapterItem(VIEW_TYPE_BADGE));

        return items;
    }

    private void inflateItemsForRecipe(UnifiedRecipe recipe, List<AdapterItems.BaseAdapterItem> items) {
        // Counts a recipe as having videos if it has how-to videos or a non-empty main video link;
        // the phone branch below checks only the how-to list.
        boolean hasVideos = !recipe.getHowToVideos().isEmpty() || !TextUtils.isEmpty(recipe.getVideoLink());

        // keep only the badge item
        Iterator<AdapterItems.BaseAdapterItem> iterator = mItems.iterator();
        iterator.next();
        while(iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }

        items.add(new AdapterItems.BaseAdapterItem(VIEW_TYPE_INTRO));

        // Example: a phone in portrait with two how-to videos and three steps yields badge, intro,
        // how-to videos, ingredients, utensils plus wine tip, three steps and last step, which is
        // 9 rows; a full tablet without videos yields badge, intro, ingredients plus utensils,
        // three steps and last step, which is 7 rows.
        DesignType designType = getDesignType();

        switch (designType) {
            case PHONE:
                if (!recipe.getHowToVideos().isEmpty())
                    items.add(new AdapterItems.BaseAdapterItem(VIEW_TYPE_HOWTOVIDEOSWHOLE));
                items.add(new AdapterItems.BaseAdapterItem(VIEW_TYPE_INGREDIENTS));
                items.add(new AdapterItems.BaseAdapterItem(VIEW_TYPE_INGREDIENTS_PLUS_UTENSILS_PLUS_WINETIP));
                break;
            case TABLET:
                if (hasVideos)
                    items.add(new AdapterItems.BaseAdapterItem(VIEW_TYPE_VIDEOS_INGREDIENTS_PLUS_UTENSILS_PLUS_WINETIP));
                else
                    items.add(new AdapterItems.BaseAdapterItem(VIEW_TYPE_INGREDIENTS_PLUS_UTENSILS));
                break;
            case SEMI_TABLET_PORT:
            case PHONE_LAND:
                if (hasVideos) {
                    items.add(new AdapterItems.BaseAdapterItem(VIEW_TYPE_VIDEOS_PLUS_INGREDIENTS));
                    items.add(new AdapterItems.BaseAdapterItem(VIEW_TYPE_INGREDIENTS_PLUS_UTENSILS_PLUS_WINETIP));
                } else
                    items.add(new AdapterItems.BaseAdapterItem(VIEW_TYPE_INGREDIENTS_PLUS_UTENSILS));
                break;
            case SEMI_TABLET_LAND:
                if (hasVideos)
                    items.add(new AdapterItems.BaseAdapterItem(VIEW_TYPE_VIDEOS_INGREDIENTS_PLUS_UTENSILS_PLUS_WINETIP));
                else
                    items.add(new AdapterItems.BaseAdapterItem(VIEW_TYPE_INGREDIENTS_PLUS_UTENSILS));
                break;
        }

        List<RecipeStep> steps = recipe.getStepsAsList();

        // Each step row stores its index so that binding can find its step in the recipe.
        for (int i = 0; i < steps.size(); i++) {
            items.add(new AdapterItems.Step(i));
        }

        // Closing row; binding it posts the last-step reach event.
        items.add(new AdapterItems.BaseAdapterItem(VIEW_TYPE_LAST_STEP));
    }

    /**
     * notifyDataSetChanged rebinds every visible holder, so the ingredient and step holders
     * receive the new count.
     */
    public void updateCurrentServingsCount(int currentServingsCount) {
        mCurrentInputServingsCount = currentServingsCount;
        notifyDataSetChanged();
    }


    /**
     * Computed afresh from the activity's current configuration on each call. The tablet check
     * wins first, and a full-size tablet is TABLET in either orientation; only smaller tablets and
     * phones split by landscape.
     */
    public DesignType getDesignType() {
        boolean isLand = ConfigurationUtils.isLandscapeOrientation(mActivity);
        DesignType type;
        if (ConfigurationUtils.isTablet(mActivity)) {
            if (ConfigurationUtils.isFullSizeTablet(mActivity)) {
                type = DesignType.TABLET;
            } else if (isLand) {
                type = DesignType.SEMI_TABLET_LAND;
            } else {
                type = DesignType.SEMI_TABLET_PORT;
            }
        } else {
            if (isLand) {
                type = DesignType.PHONE_LAND;
            } else {
                type = DesignType.PHONE;
            }
        }
        return type;
    }

    /**
     * Events for other recipe ids are ignored. A repeated matching event rebuilds the rows again
     * while keeping the badge, and the package is looked up only if none is known yet. Example:
     * built with a servings count of 0 for a recipe that serves 4, the count becomes 4.
     */
    public void recipeLoaded(RecipeLoadedEvent event) {
        if (event.mRecipe.getUid().equals(mRecipeId)) {
            mRecipe = event.mRecipe;
            if (mRecipePackage == null && !TextUtils.isEmpty(event.mRecipe.getPackageUid()))
                mRecipePackage = mRealmService.getRecipePackage(event.mRecipe.getPackageUid());

            if (mCurrentInputServingsCount < 1) {
                mCurrentInputServingsCount = mRecipe.getServingsCount();
            }
            inflateItemsForRecipe(mRecipe, mItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Layout variants chosen by getDesignType; inflateItemsForRecipe and the utensils and wine tip
     * holder choice switch on them.
     */
    enum DesignType {
        PHONE,
        PHONE_LAND,
        SEMI_TABLET_PORT,
        SEMI_TABLET_LAND,
        TABLET
    }
}
