/*
 * Builds and binds a list row that shows one dynamic recipe step with its video and an optional
 * bubble, and offers that row to video autoplay. The constructor inflates the layout and sizes the
 * step video and the bubble once. Each bind passes the step view model and callbacks from the
 * shared click handler to the step view, then sets up or hides the bubble and stores the step's
 * video. Autoplay reads the stored video through getVideo and the container view through getView.
 * When the holder's lifecycle is destroyed, playback stops.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.HolderRecipeDetailStepDynamicBinding;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DynamicRecipeStepViewModel;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailContentClickHandler;
import com.solrilia.kitchenstories.feature.common.ui.autoplay.VideoAutoPlayHolder;
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.LifecycleViewHolder;
import com.solrilia.kitchenstories.feature.common.util.ConfigurationExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.Screen;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.recipe.RecipeStepBubbleView;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.Step;
import com.solrilia.kitchenstories.repository.common.model.video.Video;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class RecipeDetailDynamicStepHolder extends LifecycleViewHolder implements VideoAutoPlayHolder {
    private final RecipeDetailContentClickHandler clickHandler;
    /**
     * Created on the first getBinding call, which runs after super has set itemView; every later
     * call returns the same binding.
     */
    private final Lazy bindingLazy;
    /**
     * Looked up on the first getView call and then cached, so later autoplay queries do not search
     * the view tree again.
     */
    private final Lazy autoPlayContainerViewLazy;

    /**
     * Holds the video of the most recently bound step; it is null before the first bind and also
     * after binding a step that has no video.
     */
    private Video currentVideo;

    public RecipeDetailDynamicStepHolder(ViewGroup viewGroup,
                                         RecipeDetailContentClickHandler clickHandler) {
        super(AndroidExtensionsKt.inflate(viewGroup, R.layout.O, false));
        this.clickHandler = clickHandler;

        bindingLazy = LazyKt.lazy(new Function0<HolderRecipeDetailStepDynamicBinding>() {
            @Override
            public final HolderRecipeDetailStepDynamicBinding invoke() {
                return HolderRecipeDetailStepDynamicBinding.bind(itemView);
            }
        });
        autoPlayContainerViewLazy = LazyKt.lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return itemView.findViewById(R.id.D3);
            }
        });

        Context context = this.itemView.getContext();

        // Landscape: 90% of the screen size, otherwise the parent's width
        int calculatedSize = 0;
        if (ConfigurationExtensionsKt.isLandscape(context)) {
            calculatedSize = calculatedSize + (int) (Screen.instance.getHeight() * 0.9F);
        } else {
            calculatedSize = calculatedSize + viewGroup.getWidth();
        }
        // The size is computed only here, so the video style and bubble height keep their
        // construction-time value for the whole life of this holder, across every bind.
        getBinding().stepView.applyVideoStyle(calculatedSize);
        RecipeStepBubbleView bubbleView = getBinding().bubbleView;
        ViewExtensionsKt.setHeight(bubbleView, calculatedSize);
    }

    private HolderRecipeDetailStepDynamicBinding getBinding() {
        return (HolderRecipeDetailStepDynamicBinding) bindingLazy.getValue();
    }

    @Override
    public View getView() {
        return (View) autoPlayContainerViewLazy.getValue();
    }

    @Override
    public Video getVideo() {
        return currentVideo;
    }

    public void setVideo(Video video) {
        currentVideo = video;
    }

    @Override
    public void dispatchOnDestroy() {
        super.dispatchOnDestroy();
        // The base class dispatches its destroy event first; only then is the step video's
        // playback stopped.
        getBinding().stepView.stopVideo();
    }

    public final void bind(DynamicRecipeStepViewModel viewModel,
                           VideoAutoPlayPresenterInteractionMethods interactionMethods) {
        // Read once per bind and passed to the step view as its last argument.
        final Function1<Integer, Unit> ingredientClick = clickHandler.onPortionSizeChanged();

        getBinding().stepView.bindDynamicStep(viewModel,
                this,
                new Function0<Unit>() {
                    // Looks up the view model's video only when the callback fires, and does
                    // nothing if the step has no video or the handler gives no play callback.
                    public final void run() {
                        Video video = viewModel.getVideo();
                        if (video != null) {
                            Function1<Video, Unit> videoAction = clickHandler.onVideoPlay();
                            if (videoAction != null) {
                                videoAction.invoke(video);
                            }
                        }
                    }

                    // Adapts run to Kotlin's Function0, whose invoke must return Unit.
                    @Override
                    public Unit invoke() {
                        run();
                        return Unit.INSTANCE;
                    }
                },
                interactionMethods,
                new Function0<Unit>() {
                    // Each call forwards straight to the handler's refresh.
                    public final void run() {
                        clickHandler.onRefresh();
                    }

                    @Override
                    public Unit invoke() {
                        run();
                        return Unit.INSTANCE;
                    }
                },
                ingredientClick);
        // The bubble is configured after the step view is bound, and the video is stored last so
        // getVideo reports this step's video.
        maybeBindBubble(viewModel, clickHandler.onStepClick());
        setVideo(viewModel.getVideo());
    }

    private void maybeBindBubble(DynamicRecipeStepViewModel viewModel, Function1<? super Step, Unit> onBubbleStepClick) {
        // If either value is null, the listener is cleared and the tooltip is turned off as well
        // as the bubble being hidden, so a reused holder keeps no callback or tooltip from an
        // earlier step.
        if (viewModel.getBubbleType() == null || onBubbleStepClick == null) {
            getBinding().bubbleView.setOnBubbleClicked(null);
            getBinding().bubbleView.setVisibility(View.GONE);
            getBinding().bubbleView.setTooltipEnabled(false);
        } else {
            getBinding().bubbleView.setType(viewModel.getBubbleType());
            getBinding().bubbleView.setOnBubbleClicked(new Function0<Unit>() {
                // The tooltip is disabled and hidden before the step is forwarded, so it is gone
                // by the time the handler acts on the click.
                public final void run() {
                    getBinding().bubbleView.setTooltipEnabled(false);
                    getBinding().bubbleView.hideTooltip();
                    onBubbleStepClick.invoke(viewModel.getStep());
                }

                @Override
                public Unit invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            });
            getBinding().bubbleView.setVisibility(View.VISIBLE);
            // The tooltip is turned on only when the view model's isPreferenceDisabled returns
            // true.
            getBinding().bubbleView.setTooltipEnabled(viewModel.isPreferenceDisabled());
        }
    }
}
