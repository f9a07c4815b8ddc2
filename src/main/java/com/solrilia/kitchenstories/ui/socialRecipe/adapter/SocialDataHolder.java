/*
 * Wraps one list entry, a recipe, a cookbook or a user, together with an integer type that
 * SocialRecipeListAdapter returns as the RecyclerView view type to choose the row layout and
 * holder. The recipe constructors derive the type from the recipe itself, so a deleted recipe is
 * typed as its own kind and shown with the deleted-recipe row. The fields not matching the type
 * are left null, and only mFromCookbookId can change after construction.
 */
package com.solrilia.kitchenstories.ui.socialRecipe.adapter;

import com.solrilia.kitchenstories.model.UnifiedCookbook;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.ui.base.BaseItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SocialDataHolder extends BaseItem {

    /**
     * The five type values are distinct and double as view type ids in the adapter.
     */
    public static final int SOCIAL_DATA_HOLDER_RECIPE = 1;
    public static final int SOCIAL_DATA_HOLDER_COOKBOOK = 2;
    public static final int SOCIAL_DATA_HOLDER_HEADER = 3;
    public static final int SOCIAL_DATA_HOLDER_DELETED_RECIPE = 4;
    public static final int SOCIAL_DATA_HOLDER_USER = 5;

    /**
     * Source-retained marker with no members, placed on the holderType parameter and discarded at
     * compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DataHolderType {
    }

    public final int type;
    public final UnifiedRecipe recipe;
    public final UnifiedCookbook cookbook;
    public final KSUser mUser;
    /**
     * Null unless set through the two-argument recipe constructor; the adapter uses it to choose
     * which deletion acknowledgement to send.
     */
    public String mFromCookbookId = null;

    public SocialDataHolder(UnifiedRecipe r) {
        // A deleted recipe gets its own type so the adapter shows the deleted-recipe row instead
        // of the normal recipe tile.
        if(r.isDeletedRecipe()) {
            type = SOCIAL_DATA_HOLDER_DELETED_RECIPE;
        } else {
            type = SOCIAL_DATA_HOLDER_RECIPE;
        }
        recipe = r;
        cookbook = null;
        mUser = null;
    }

    public SocialDataHolder(UnifiedRecipe r, String fromCookbookId) {
        this(r);
        this.mFromCookbookId = fromCookbookId;
    }

    public SocialDataHolder(UnifiedCookbook c) {
        type = SOCIAL_DATA_HOLDER_COOKBOOK;
        recipe = null;
        cookbook = c;
        mUser = null;
    }

    public SocialDataHolder(KSUser user) {
        mUser = user;
        recipe = null;
        cookbook = null;
        type = SOCIAL_DATA_HOLDER_USER;
    }

    public static SocialDataHolder createCookbookHeaderHolder(UnifiedCookbook c) {
        // A header carries only the cookbook; recipe and user stay null.
        return new SocialDataHolder(SOCIAL_DATA_HOLDER_HEADER, c, null, null);
    }

    /**
     * Fields are set exactly as given, with no check that the type matches which of cookbook,
     * recipe or user is non-null.
     */
    public SocialDataHolder(@DataHolderType int holderType, UnifiedCookbook c, UnifiedRecipe r, KSUser u) {
        type = holderType;
        recipe = r;
        cookbook = c;
        mUser = u;
    }

}
