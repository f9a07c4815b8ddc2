/*
 * Everything the preview presenter can ask the screen to do: render the recipe with its
 * missing-field list, toggle submit, show save progress or errors, and show the validity prompts.
 * Autoplay view calls are inherited.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.preview;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayViewMethods;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

import java.util.List;

public interface ViewMethods extends BaseViewMethods, VideoAutoPlayViewMethods {

    void showErrorMessage(int errorMessage);

    void showRecipe(Recipe recipe, List<? extends PreviewErrorType> errors);

    void showSubmitting();

    void hideLoading();

    void showSubmitSuccess();

    void showSubmitError();

    void setSubmitEnabled(boolean enabled);
}
