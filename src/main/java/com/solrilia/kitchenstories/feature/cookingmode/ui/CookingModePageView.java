/*
 * Lays out one cooking step. bind() fills, in order, the bubble, title, media, ingredients,
 * utensils and spacer, and binds the description last. The auto-sizing description reports when
 * its text does not fit, and the fallback it calls depends on orientation. In portrait, a first
 * overflow drops the step image and installs a second fallback that wraps the whole container in a
 * ScrollView. In landscape, an overflow moves the detail column into a ScrollView beside the
 * video. The pageShowsPicture flag records whether the image area was dropped, and orientation
 * plus some resources are read once and cached.
 */
package com.solrilia.kitchenstories.feature.cookingmode.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.solrilia.kitchenstories.feature.common.extension.StepExtensions;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeStepBubbleType;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.SimpleRecipeStepViewModel;
import com.solrilia.kitchenstories.feature.common.util.ConfigurationExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.cookingmode.R;
import com.solrilia.kitchenstories.feature.cookingmode.databinding.ViewCookingModePageBinding;
import com.solrilia.kitchenstories.feature.cookingmode.presentation.PresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.video.Video;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class CookingModePageView extends FrameLayout {
   private final ViewCookingModePageBinding binding;
   /**
    * Reads a float dimension once; resolveRefs true follows resource references before getFloat.
    * The value is the width fraction given to the landscape scroll column.
    */
   private final Lazy stepDescriptionLandscapeWidthPercent = LazyKt.lazy(new Function0() {
      @Override
      public Object invoke() {
         TypedValue value = new TypedValue();
         CookingModePageView.this.getResources().getValue(R.dimen.cooking_mode_step_landscape_width_percent, value, true);
         return value.getFloat();
      }
   });
   /**
    * Cached on first read, so this view keeps one layout path for its lifetime even if the
    * configuration later changes.
    */
   private final Lazy isLandscape = LazyKt.lazy(new Function0() {
      @Override
      public Object invoke() {
         Context context = CookingModePageView.this.getContext();
         return ConfigurationExtensionsKt.isLandscape(context);
      }
   });
   /**
    * The icon used for STANDARD bubbles; other non-null bubble types use stepBubbleIconWithVideo.
    */
   private final Lazy stepBubbleIcon;
   private final Lazy stepBubbleIconWithVideo;
   private PresenterMethods presenter;
   private int stepIndex;
   /**
    * Starts true and is set false by either hide-image method; callers can read or overwrite it.
    */
   private boolean pageShowsPicture = true;
   private SimpleRecipeStepViewModel stepViewModel;

   public CookingModePageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.stepBubbleIcon = LazyKt.lazy(new Function0() {
         @Override
         public Object invoke() {
            return ViewHelper.getVectorDrawable(CookingModePageView.this.getContext(), R.drawable.ic_bubble);
         }
      });
      this.stepBubbleIconWithVideo = LazyKt.lazy(new Function0() {
         @Override
         public Object invoke() {
            return ViewHelper.getVectorDrawable(CookingModePageView.this.getContext(), R.drawable.ic_bubble_grey);
         }
      });
      // Every other member reaches the page's children through this binding, which is attached to
      // this FrameLayout.
      this.binding = ViewCookingModePageBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
   }

   /**
    * The overflow callback is installed before the text is bound. In landscape, an overflow moves
    * the details into a scroll column; in portrait, the first overflow drops the step image.
    */
   private final void bindAutoSizingDescription(String text) {
      if(this.isLandscape()) {
         this.binding.stepDescriptionAutoScaling.setOnTextNotFitting(new CookingModePageView.LandscapeTextListener(this) {
            @Override
            public Object invoke() {
               ((CookingModePageView) this.receiver).makePageScrollableLandscape();
               return Unit.INSTANCE;
            }
         });
      } else {
         this.binding.stepDescriptionAutoScaling.setOnTextNotFitting(new CookingModePageView.PortraitTextListener(this) {
            @Override
            public Object invoke() {
               ((CookingModePageView) this.receiver).hideStepImagePortrait();
               return Unit.INSTANCE;
            }
         });
      }

      CMAutoSizeTextView descriptionView = this.binding.stepDescriptionAutoScaling;
      // Timer or step links in the text pass the tapped step number to presenter.openRecipeStep.
      // The presenter field is read at tap time, so setPresenter must have run by then.
      Function1 onStepClick = new Function1() {
         public final void openRecipeStep(int step) {
            presenter.openRecipeStep(step);
         }

         @Override
         public Object invoke(Object step) {
            this.openRecipeStep(((Number) step).intValue());
            return Unit.INSTANCE;
         }
      };
      StepExtensions.bindStepTextWithTimers(descriptionView, text, onStepClick);
   }

   /**
    * With a bubble type set, both bubble views share one click listener and one icon: STANDARD
    * gets ic_bubble and any other type the grey one. Only stepBubbleOnImage is made visible here.
    * Without a type, landscape removes both views from the layout (GONE) while portrait keeps
    * their space (INVISIBLE).
    */
   private final void bindBubble(final SimpleRecipeStepViewModel stepViewModel) {
      if(stepViewModel.getBubbleType() != null) {
         ViewHelper.show(this.binding.stepBubbleOnImage);
         View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               CookingModePageView.onBubbleClick(CookingModePageView.this, stepViewModel, view);
            }
         };
         this.binding.stepBubbleOnImage.setOnClickListener(listener);
         this.binding.secondImage.setOnClickListener(listener);
         if(stepViewModel.getBubbleType() == RecipeStepBubbleType.STANDARD) {
            this.binding.stepBubbleOnImage.setImageDrawable(this.getStepBubbleIcon());
            this.binding.secondImage.setImageDrawable(this.getStepBubbleIcon());
         } else {
            this.binding.stepBubbleOnImage.setImageDrawable(this.getStepBubbleIconWithVideo());
            this.binding.secondImage.setImageDrawable(this.getStepBubbleIconWithVideo());
         }
      } else if(this.isLandscape()) {
         ViewHelper.hide(new View[]{this.binding.stepBubbleOnImage, this.binding.secondImage});
      } else {
         ViewHelper.makeInvisible(new View[]{this.binding.stepBubbleOnImage, this.binding.secondImage});
      }

   }

   /**
    * Opens the step held by the bound view model; the clicked view is not used.
    */
   private static final void onBubbleClick(CookingModePageView view, SimpleRecipeStepViewModel stepViewModel, View clickedView) {
      PresenterMethods presenter = view.presenter;
      presenter.openStep(stepViewModel.getStep());
   }

   /**
    * An empty string gives GONE (8) and anything else VISIBLE (0); the label text is set either
    * way. updateStepBubble later reads this visibility.
    */
   private final void bindIngredients(String ingredients) {
      View ingredientsView = this.binding.stepIngredients;
      boolean hasIngredients;
      if(ingredients.length() > 0) {
         hasIngredients = true;
      } else {
         hasIngredients = false;
      }

      int visibility;
      if(hasIngredients) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      ingredientsView.setVisibility(visibility);
      this.binding.secondLabel.setText(ingredients);
   }

   /**
    * With neither video nor image, the image area is dropped by the orientation's hide method.
    * Otherwise the video view gets both values. A click listener is set only when a video exists,
    * so an image-only page gets no tap handler here.
    */
   private final void bindMedia(final Video video, Image image) {
      if(video == null && image == null) {
         if(this.isLandscape()) {
            this.hideStepImageLandscape();
         } else {
            this.hideStepImagePortrait();
         }
      } else {
         this.binding.stepVideoAutoPlay.setVideo(video, image);
         View videoView = this.binding.stepVideoAutoPlay;
         videoView.setVisibility(View.VISIBLE);
         if(video != null) {
            View.OnClickListener listener = new View.OnClickListener() {
               @Override
               public final void onClick(View view) {
                  CookingModePageView.onVideoClick(CookingModePageView.this, video, view);
               }
            };
            this.binding.stepVideoAutoPlay.setOnClickListener(listener);
         }
      }

   }

   private static final void onVideoClick(CookingModePageView view, Video video, View clickedView) {
      PresenterMethods presenter = view.presenter;
      presenter.openVideoPlayer(video);
   }

   /**
    * The title is set only when the binding holds a title view.
    */
   private final void bindTitle(String title) {
      TextView titleView = this.binding.firstLabel;
      if(titleView != null) {
         titleView.setText(title);
      }

   }

   /**
    * Same rule as bindIngredients: an empty string hides the section, and the label is filled
    * regardless.
    */
   private final void bindUtensils(String utensils) {
      View utensilsView = this.binding.stepUtensils;
      boolean hasUtensils;
      if(utensils.length() > 0) {
         hasUtensils = true;
      } else {
         hasUtensils = false;
      }

      int visibility;
      if(hasUtensils) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      utensilsView.setVisibility(visibility);
      this.binding.thirdLabel.setText(utensils);
   }

   private final Drawable getStepBubbleIcon() {
      return (Drawable) this.stepBubbleIcon.getValue();
   }

   private final Drawable getStepBubbleIconWithVideo() {
      return (Drawable) this.stepBubbleIconWithVideo.getValue();
   }

   private final float getStepDescriptionLandscapeWidthPercent() {
      return ((Number) this.stepDescriptionLandscapeWidthPercent.getValue()).floatValue();
   }

   /**
    * If the bubble on the image is showing, it moves to secondImage because its image goes away.
    * The video becomes INVISIBLE rather than GONE, because makePageScrollableLandscape anchors the
    * scroll column to the video's end edge.
    */
   private final void hideStepImageLandscape() {
      this.pageShowsPicture = false;
      View bubbleOnImage = this.binding.stepBubbleOnImage;
      if(bubbleOnImage.getVisibility() == 0) {
         ViewHelper.show(this.binding.secondImage);
         ViewHelper.hide(this.binding.stepBubbleOnImage);
      }

      ViewHelper.makeInvisible(this.binding.stepVideoAutoPlay);
   }

   /**
    * Drops the image area in portrait, moves the visible bubble to secondImage, and pins the
    * description's top to the bottom of stepMedia. The overflow callback is then replaced with
    * makePageScrollablePortrait, so a later overflow scrolls the page instead of calling this
    * method again.
    */
   private final void hideStepImagePortrait() {
      this.pageShowsPicture = false;
      View bubbleOnImage = this.binding.stepBubbleOnImage;
      if(bubbleOnImage.getVisibility() == 0) {
         ViewHelper.show(this.binding.secondImage);
         ViewHelper.hide(this.binding.stepBubbleOnImage);
         // shift the remaining bubble down by the given offset
         if(this.stepIndex > 0) {
            ViewGroup.LayoutParams layoutParams = this.binding.secondImage.getLayoutParams();
            ViewGroup.MarginLayoutParams params = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if(params != null) {
               params.setMargins(params.leftMargin, params.topMargin + this.stepIndex, params.rightMargin, params.bottomMargin);
            }
         }
      }

      View videoView = this.binding.stepVideoAutoPlay;
      videoView.setVisibility(View.GONE);
      ConstraintSet constraints = new ConstraintSet();
      constraints.clone(this.binding.container);
      // In ConstraintSet, 3 is TOP and 4 is BOTTOM: the description's top is connected to the
      // media's bottom.
      constraints.connect(R.id.stepDescriptionAutoScaling, 3, R.id.stepMedia, 4);
      constraints.applyTo(this.binding.container);
      this.binding.stepDescriptionAutoScaling.setOnTextNotFitting(new CookingModePageView.PortraitScrollListener(this) {
         @Override
         public Object invoke() {
            ((CookingModePageView) this.receiver).makePageScrollablePortrait();
            return Unit.INSTANCE;
         }
      });
      // The container stays GONE until the next posted message runs, so it is shown again only
      // after this layout change has been queued.
      View container = this.binding.container;
      container.setVisibility(View.GONE);
      this.binding.container.post(new Runnable() {
         @Override
         public final void run() {
            View container = CookingModePageView.this.binding.container;
            container.setVisibility(View.VISIBLE);
         }
      });
   }

   private final boolean isLandscape() {
      return ((Boolean) this.isLandscape.getValue()).booleanValue();
   }

   /**
    * Runs only if the binding holds detailLayout. It moves detailLayout into a new ScrollView with
    * width 0 (sized by constraints) and wrap-content height. The ScrollView gets an id so the
    * ConstraintSets below can refer to it. The auto-sizing description is replaced by a plain text
    * view. The scroll column is then constrained to a percentage width between the video's end and
    * the parent's end.
    */
   private final void makePageScrollableLandscape() {
      ConstraintLayout detailLayout = this.binding.detailLayout;
      if(detailLayout != null) {
         ScrollView scrollView = new ScrollView(this.getContext());
         scrollView.setId(R.id.scrollView);
         scrollView.setVerticalScrollBarEnabled(false);
         scrollView.setLayoutParams(new ViewGroup.LayoutParams(0, -2));
         this.binding.container.removeView(detailLayout);
         scrollView.addView(detailLayout);
         this.binding.container.addView(scrollView);
         // Inside the ScrollView, the details wrap their content vertically (-2) and match the
         // width (-1), which lets them grow past the visible height.
         detailLayout.getLayoutParams().height = -2;
         detailLayout.getLayoutParams().width = -1;

         // The step text is rebound from the stored view model so timer links keep working. If no
         // model has been bound, the new view stays empty.
         AppCompatTextView descriptionView = (AppCompatTextView) AndroidExtensionsKt.inflateLayout(this, R.layout.view_landscape_scrollable_text, false);
         SimpleRecipeStepViewModel stepViewModel = this.stepViewModel;
         if(stepViewModel != null) {
            StepExtensions.bindStepTextWithTimers(descriptionView, stepViewModel.getText(), new Function1() {
               public final void openRecipeStep(int step) {
                  presenter.openRecipeStep(step);
               }

               @Override
               public Object invoke(Object step) {
                  this.openRecipeStep(((Number) step).intValue());
                  return Unit.INSTANCE;
               }
            });
         }

         detailLayout.removeView(this.binding.stepDescriptionAutoScaling);
         detailLayout.addView(descriptionView);
         ConstraintSet containerConstraints = new ConstraintSet();
         containerConstraints.clone(this.binding.container);
         // Here 6 is START, 7 is END and 0 is the parent, so the column sits between the video and
         // the parent's end edge.
         containerConstraints.constrainPercentWidth(R.id.scrollView, this.getStepDescriptionLandscapeWidthPercent());
         containerConstraints.connect(R.id.scrollView, 6, R.id.stepVideoAutoPlay, 7);
         containerConstraints.connect(R.id.scrollView, 7, 0, 7);
         containerConstraints.applyTo(this.binding.container);
         ConstraintSet detailConstraints = new ConstraintSet();
         detailConstraints.clone(detailLayout);
         // The margins are twice default_spacing; for example, 8px gives 16px above and below the
         // ingredients. Title and utensils are then start-aligned with the ingredients.
         detailConstraints.connect(R.id.stepIngredients, 3, R.id.stepBubbleSpacer, 4, this.getResources().getDimensionPixelSize(R.dimen.default_spacing) * 2);
         detailConstraints.connect(R.id.stepIngredients, 4, 0, 4, this.getResources().getDimensionPixelSize(R.dimen.default_spacing) * 2);
         detailConstraints.connect(R.id.stepTitle, 6, R.id.stepIngredients, 6);
         detailConstraints.connect(R.id.stepUtensils, 6, R.id.stepIngredients, 6);
         detailConstraints.applyTo(detailLayout);
      }

   }

   /**
    * Moves the whole container into a full-width ScrollView, and the container's height becomes
    * wrap-content so it can extend past the screen. The auto-sizing description is swapped for a
    * plain text view holding the same text. Unlike the landscape path, it does not rebind timer
    * links.
    */
   private final void makePageScrollablePortrait() {
      ScrollView scrollView = new ScrollView(this.getContext());
      scrollView.setVerticalScrollBarEnabled(false);
      scrollView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
      this.removeView(this.binding.container);
      scrollView.addView(this.binding.container);
      this.addView(scrollView);
      this.binding.container.getLayoutParams().height = -2;

      TextView descriptionView = (TextView) AndroidExtensionsKt.inflateLayout(this, R.layout.view_landscape_scrollable_text, false);
      descriptionView.setText(this.binding.stepDescriptionAutoScaling.getText());
      this.binding.container.removeView(this.binding.stepDescriptionAutoScaling);
      this.binding.container.addView(descriptionView);
      ConstraintSet constraints = new ConstraintSet();
      constraints.clone(this.binding.container);
      // The ingredients are re-anchored between the bubble spacer and the bottom edge with twice
      // default_spacing, matching the landscape detail layout.
      constraints.connect(R.id.stepIngredients, 3, R.id.stepBubbleSpacer, 4, this.getResources().getDimensionPixelSize(R.dimen.default_spacing) * 2);
      constraints.connect(R.id.stepIngredients, 4, 0, 4, this.getResources().getDimensionPixelSize(R.dimen.default_spacing) * 2);
      constraints.applyTo(this.binding.container);
   }

   /**
    * firstSpacer is hidden only when neither ingredients nor utensils is VISIBLE (0), so this must
    * run after both have set their visibility.
    */
   private final void updateStepBubble() {
      if(this.binding.stepIngredients.getVisibility() != 0 && this.binding.stepUtensils.getVisibility() != 0) {
         ViewHelper.hide(this.binding.firstSpacer);
      } else {
         ViewHelper.show(this.binding.firstSpacer);
      }
   }

   /**
    * stepViewModel and stepIndex are stored first because the fallbacks read them: the landscape
    * scroll path reads the model and the portrait hide path reads the index. The description comes
    * last, so any overflow fallback finds the other sections already bound.
    */
   public final void bind(SimpleRecipeStepViewModel stepViewModel, int stepIndex) {
      this.stepViewModel = stepViewModel;
      this.stepIndex = stepIndex;
      this.bindBubble(stepViewModel);
      this.bindTitle(stepViewModel.getTitle());
      this.bindMedia(stepViewModel.getVideo(), stepViewModel.getImage());
      this.bindIngredients(stepViewModel.getFormattedIngredients());
      this.bindUtensils(stepViewModel.getFormattedUtensils());
      this.updateStepBubble();
      this.bindAutoSizingDescription(stepViewModel.getText());
   }

   public final boolean getPageShowsPicture() {
      return this.pageShowsPicture;
   }

   public final void setPageShowsPicture(boolean pageShowsPicture) {
      this.pageShowsPicture = pageShowsPicture;
   }

   /**
    * The video child gets the same presenter, so its own actions reach it too.
    */
   public final void setPresenter(PresenterMethods presenter) {
      this.presenter = presenter;
      this.binding.stepVideoAutoPlay.setPresenter(presenter);
   }

   // Function references to this view's layout fallbacks, used as text-overflow callbacks
   private abstract static class PortraitScrollListener extends FunctionReferenceImpl implements Function0 {
      PortraitScrollListener(Object receiver) {
         // The base constructor records arity 0, the receiver, and the target method's name and
         // JVM signature; each anonymous subclass makes the actual call in invoke.
         super(0, receiver, CookingModePageView.class, "makePageScrollablePortrait", "makePageScrollablePortrait()V", 0);
      }
   }

   private abstract static class PortraitTextListener extends FunctionReferenceImpl implements Function0 {
      PortraitTextListener(Object receiver) {
         super(0, receiver, CookingModePageView.class, "hideStepImagePortrait", "hideStepImagePortrait()V", 0);
      }
   }

   private abstract static class LandscapeTextListener extends FunctionReferenceImpl implements Function0 {
      LandscapeTextListener(Object receiver) {
         super(0, receiver, CookingModePageView.class, "makePageScrollableLandscape", "makePageScrollableLandscape()V", 0);
      }
   }
}
