/*
 * Maps recipe-creation routes, all prefixed "ugc/", to navigation endpoints, deciding for each
 * screen whether it opens as a fragment, an activity or a dialog. Section screens such as basic
 * info, tags, ingredients, steps and chef's note are fragment endpoints. Ingredient and step
 * editing, step ingredient and utensil choice, tag selection and preview are activity endpoints.
 * Only "ugc/main" pairs its activity, UgcActivity, with a fragment, UgcTitleFragment.
 */
package com.solrilia.kitchenstories.feature.ugc.navigation

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpoint
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointDialog
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointFragment
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver
import com.solrilia.kitchenstories.feature.ugc.ui.UgcActivity
import com.solrilia.kitchenstories.feature.ugc.ui.basicinfo.UgcBasicInfoFragment
import com.solrilia.kitchenstories.feature.ugc.ui.chefsnote.UgcChefsNoteFragment
import com.solrilia.kitchenstories.feature.ugc.ui.ingredients.UgcIngredientListFragment
import com.solrilia.kitchenstories.feature.ugc.ui.ingredients.edit.UgcIngredientEditActivity
import com.solrilia.kitchenstories.feature.ugc.ui.legalinfo.UgcLegalInfoDialog
import com.solrilia.kitchenstories.feature.ugc.ui.preview.UgcPreviewActivity
import com.solrilia.kitchenstories.feature.ugc.ui.steps.UgcStepListFragment
import com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.UgcStepEditActivity
import com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.ingredient.UgcStepIngredientSelectionActivity
import com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.utensil.UgcStepUtensilEditActivity
import com.solrilia.kitchenstories.feature.ugc.ui.tags.UgcTagFragment
import com.solrilia.kitchenstories.feature.ugc.ui.tags.selection.UgcTagSelectionActivity
import com.solrilia.kitchenstories.feature.ugc.ui.title.UgcTitleFragment

/**
 * Holds no state, so each lookup depends only on the route string passed in, and one instance can
 * serve any number of calls.
 */
class UgcNavigationResolver : NavigationResolver {
    /**
     * Keys are matched whole and case-sensitively, so "ugc/step/edit" is its own entry rather than
     * a child of "ugc/step". "ugc/legal_info" is the only dialog endpoint. Unlisted strings,
     * including partial paths such as "ugc", return null, which leaves the caller without an
     * endpoint.
     */
    override fun resolve(to: String): NavigationEndpoint? = when (to) {
        "ugc/main" -> NavigationEndpointActivity(UgcActivity::class.java, UgcTitleFragment::class.java)
        "ugc/basic_info" -> NavigationEndpointFragment(UgcBasicInfoFragment::class.java)
        "ugc/tag" -> NavigationEndpointFragment(UgcTagFragment::class.java)
        "ugc/ingredient" -> NavigationEndpointFragment(UgcIngredientListFragment::class.java)
        "ugc/ingredient/edit" -> NavigationEndpointActivity(UgcIngredientEditActivity::class.java)
        "ugc/step" -> NavigationEndpointFragment(UgcStepListFragment::class.java)
        "ugc/step/edit" -> NavigationEndpointActivity(UgcStepEditActivity::class.java)
        "ugc/step/ingredient" -> NavigationEndpointActivity(UgcStepIngredientSelectionActivity::class.java)
        "ugc/step/utensil" -> NavigationEndpointActivity(UgcStepUtensilEditActivity::class.java)
        "ugc/chefs_note" -> NavigationEndpointFragment(UgcChefsNoteFragment::class.java)
        "ugc/tag/selection" -> NavigationEndpointActivity(UgcTagSelectionActivity::class.java)
        "ugc/legal_info" -> NavigationEndpointDialog(UgcLegalInfoDialog::class.java)
        "ugc/preview" -> NavigationEndpointActivity(UgcPreviewActivity::class.java)
        else -> null
    }

    companion object
}
