/*
 * Actions the recipe preview screen sends to its presenter: edit, submit, open the full recipe, a
 * step video or the author link, and attach. Video autoplay callbacks come from the inherited
 * interface.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.preview;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods;
import com.solrilia.kitchenstories.repository.common.model.video.Video;

public interface PresenterMethods extends BasePresenterMethods, VideoAutoPlayPresenterInteractionMethods {

    void onEditClicked();

    void onSubmitClicked();

    void onViewRecipe();

    void showStepVideo(Video video);

    void onAuthorLinkClicked();

    void onAttach();
}
