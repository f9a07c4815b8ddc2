/*
 * Shows one recipe step in a RecipeStepView and takes part in video auto-play through
 * VideoAutoPlayHolder, exposing a container view and the step's video. The constructor sizes the
 * step view's video. bind stores the step's video for getVideo, then hands the view model, a click
 * callback and the auto-play interaction methods to the step view. bindItem stops the step view's
 * video, and the static $default method fills bind's optional arguments with null according to a
 * bit mask.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.HolderRecipeDetailStepSimpleBinding;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.SimpleRecipeStepViewModel;
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder;
import com.solrilia.kitchenstories.feature.common.ui.autoplay.VideoAutoPlayHolder;
import com.solrilia.kitchenstories.feature.common.util.ConfigurationExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.Screen;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.recipe.RecipeStepView;
import com.solrilia.kitchenstories.repository.common.model.video.Video;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class RecipeDetailSimpleStepHolder extends BaseRecyclableViewHolder implements VideoAutoPlayHolder {

    /**
     * Built from itemView on the first getBinding call.
     */
    private final Lazy<HolderRecipeDetailStepSimpleBinding> binding;
    /**
     * Looked up by id D3 on the first getView call and then reused, so auto-play code gets the
     * same view each time.
     */
    private final Lazy<View> autoPlayContainerView;
    /**
     * Video of the last bound step; null before any bind, or when the step has none.
     */
    private Video video;

    public RecipeDetailSimpleStepHolder(ViewGroup parent) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.P, false));
        Intrinsics.checkNotNullParameter(parent, "parent");

        this.binding = LazyKt.lazy(new Function0<HolderRecipeDetailStepSimpleBinding>() {
            @Override
            public final HolderRecipeDetailStepSimpleBinding invoke() {
                return HolderRecipeDetailStepSimpleBinding.bind(itemView);
            }
        });
        this.autoPlayContainerView = LazyKt.lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return itemView.findViewById(R.id.D3);
            }
        });
        RecipeStepView recipeStepView = getBinding().stepView;
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        // In landscape the size is 90% of the screen height, e.g. 1080 px gives (int) 972.0 = 972.
        // Otherwise it is the parent's width as read at creation time.
        recipeStepView.applyVideoStyle(ConfigurationExtensionsKt.isLandscape(context) ? (int) (Screen.instance.getHeight() * 0.9f) : parent.getWidth());
    }

    // Bits 2 and 4 of the mask replace the click action and the interaction methods with null
    public static void bindWithDefaults$default(RecipeDetailSimpleStepHolder recipeDetailSimpleStepHolder, SimpleRecipeStepViewModel simpleRecipeStepViewModel, Function1 onVideoClick, VideoAutoPlayPresenterInteractionMethods videoAutoPlayPresenterInteractionMethods, int mask, Object marker) {
        // Other mask bits are ignored. Mask 6 clears both arguments; mask 0 passes both through
        // unchanged.
        if ((mask & 2) != 0) {
            onVideoClick = null;
        }
        if ((mask & 4) != 0) {
            videoAutoPlayPresenterInteractionMethods = null;
        }
        recipeDetailSimpleStepHolder.bind(simpleRecipeStepViewModel, onVideoClick, videoAutoPlayPresenterInteractionMethods);
    }

    private final HolderRecipeDetailStepSimpleBinding getBinding() {
        return this.binding.getValue();
    }

    @Override
    public View getView() {
        // The null check throws if itemView has no view with id D3.
        View value = this.autoPlayContainerView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-autoPlayContainerView>(...)");
        return value;
    }

    @Override
    public void bindItem() {
        // Runs through BaseRecyclableViewHolder; it only stops the step view's video and binds no
        // data.
        getBinding().stepView.stopVideo();
    }

    @Override
    public Video getVideo() {
        return this.video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public final void bind(final SimpleRecipeStepViewModel viewModel, final Function1<? super Video, Unit> onVideoClick, VideoAutoPlayPresenterInteractionMethods videoAutoPlayInteractionMethods) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");

        // Stored before the step view is bound, so getVideo already returns this step's video
        // while bindSimpleStep runs and afterwards.
        setVideo(viewModel.getVideo());

        RecipeStepView recipeStepView = getBinding().stepView;
        Intrinsics.checkNotNullExpressionValue(recipeStepView, "binding.stepView");

        // The click lambda is handed to bindSimpleStep together with the interaction methods, and
        // the last argument is always null.
        recipeStepView.bindSimpleStep(viewModel, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Read from the view model at click time. The click does nothing if the step has
                // no video or no callback was given.
                Video video = viewModel.getVideo();
                if (video != null) {
                    if (onVideoClick != null) {
                        onVideoClick.invoke(video);
                    }
                }
                return Unit.INSTANCE;
            }
        }, videoAutoPlayInteractionMethods, null);
    }
}
