/*
 * Drives a step-by-step recipe screen. It holds the selected page, counts the seconds spent on
 * each page, sends tracking events on page, orientation and session changes, and forwards video
 * calls to a shared autoplay presenter. initialize must run before any call that reads the recipe
 * or the times list, because both fields stay unset until then and their readers throw. The resume
 * and pause callbacks bracket time counting: resume resets the start mark, and pause adds the
 * elapsed seconds to the current page and sends a pause event. saveState and restoreState carry
 * the page, the comment image, the tracking marks and the times through CookingModePresenterState.
 */
package com.solrilia.kitchenstories.feature.cookingmode.presentation;

import android.content.Intent;
import android.os.Parcelable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;
import com.solrilia.kitchenstories.feature.common.RegistrationHeader;
import com.solrilia.kitchenstories.feature.common.RegistrationScreen;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigationResolverKt;
import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResult;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BaseComposablePresenter;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterMethods;
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.Step;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.service.TimerRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;
import com.solrilia.kitchenstories.tracking.events.CookingModeTrackEvent;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class CookingModePresenter extends BaseComposablePresenter<ViewMethods> implements PresenterMethods, VideoAutoPlayPresenterInteractionMethods {
   private final VideoAutoPlayPresenterMethods videoAutoPlayPresenter;
   private final UtilityRepositoryApi utilityRepository;
   private final UserRepositoryApi userRepository;
   private final TimerRepositoryApi timerRepository;
   private final NavigatorMethods navigator;
   private final TrackingApi tracking;
   /**
    * Page index, where 0 to steps-1 are recipe steps and steps.size() is the extra final page; it
    * is also the slot in timeSpentOnSteps that receives elapsed time.
    */
   private int selectedStepIndex;
   private boolean isLandscape;
   /**
    * Last page index sent as a page event, so repeated resumes on the same page send nothing new.
    */
   private int lastTrackedStepIndex;
   /**
    * Null until the first orientation event, so the first trackOrientation call always sends.
    */
   private Boolean lastTrackedOrientationIsLandscape;
   /**
    * Uptime in whole seconds at which counting on the current page last restarted.
    */
   private int stepStartSeconds;
   /**
    * Seconds per page, sized steps+1 by initialize; every reader throws if it is read before then.
    */
   private List<Integer> timeSpentOnSteps;
   public Recipe recipe;
   private ImageInfo commentImage;
   /**
    * Text scale that is reported with each page event.
    */
   private float textScale;

   public CookingModePresenter(VideoAutoPlayPresenterMethods videoAutoPlayPresenter, UtilityRepositoryApi utilityRepository, UserRepositoryApi userRepository, TimerRepositoryApi timerRepository, NavigatorMethods navigator, TrackingApi tracking) {
      super();
      Intrinsics.checkNotNullParameter(videoAutoPlayPresenter, "videoAutoPlayPresenter");
      Intrinsics.checkNotNullParameter(utilityRepository, "utilityRepository");
      Intrinsics.checkNotNullParameter(userRepository, "userRepository");
      Intrinsics.checkNotNullParameter(timerRepository, "timerRepository");
      Intrinsics.checkNotNullParameter(navigator, "navigator");
      Intrinsics.checkNotNullParameter(tracking, "tracking");
      this.videoAutoPlayPresenter = videoAutoPlayPresenter;
      this.utilityRepository = utilityRepository;
      this.userRepository = userRepository;
      this.timerRepository = timerRepository;
      this.navigator = navigator;
      this.tracking = tracking;
      // Initializes the shared autoplay presenter with the cooking mode source, then registers it
      // with the base class as a delegate.
      videoAutoPlayPresenter.initialize(PropertyValue.COOKING_MODE);
      this.registerDelegates(videoAutoPlayPresenter);
      // -1 can never equal a page index, so the first trackStepView after creation always sends.
      this.lastTrackedStepIndex = -1;
   }
   @Override public ImageInfo getCommentImage() {
      return this.commentImage;
   }
   /**
    * Logged-in users get a new image record with a random UUID-based file name, which is stored as
    * the comment image and shown in the view. Other users are sent to login instead, and nothing
    * is stored.
    */
   @Override public void addCommentImage(int imageIndex) {
      if(this.userRepository.isLoggedIn()) {
         this.getTrackingApi().track(TrackEvent.Companion.enterLastStepCommentPhotoButton(PropertyValue.COOKING_MODE));
         String imageName = Intrinsics.stringPlus(UUID.randomUUID().toString(), "&0.jpg");
         // showImagePreview sets commentImage, so the getter below returns this new record and the
         // non-null check holds.
         this.showImagePreview(new ImageInfo(2, "TakenInRecipeLastStep", imageName));
         ViewMethods view = this.getView();
         if(view != null) {
             ImageInfo image = this.getCommentImage();
             Intrinsics.checkNotNull(image);
             view.displayImage(image);
         }
      } else {
         CommonNavigatorMethodExtensionsKt.openLogin(this.navigator, RegistrationScreen.SCREEN_ROOT, RegistrationHeader.HEADER_COMMENT, PropertyValue.LAST_STEP_COOKINGMODE);
      }
   }
   /**
    * Sends a session-end event whose reason is LAST_STEP or CLOSE_BUTTON, then asks the view to
    * close; with no attached view, only the event is sent.
    */
   @Override public void closeCookingMode(boolean currentStepIsLast) {
      this.getTrackingApi().track(CookingModeTrackEvent.INSTANCE.cookingModeEnd(this.getRecipe(), currentStepIsLast ? PropertyValue.LAST_STEP : PropertyValue.CLOSE_BUTTON));
      ViewMethods view = this.getView();
      if(view != null) {
          view.closeFragment();
      }
   }
   /**
    * Sends a resume or a pause event carrying the recipe id, the current page, the page count and
    * the per-page seconds list. The pause caller updates the list first, so the event includes the
    * time on the current page.
    */
   private final void trackCookingModeSession(boolean resumed) {
      if(resumed) {
          TrackingApi api = this.getTrackingApi();
          CookingModeTrackEvent event = CookingModeTrackEvent.INSTANCE;
          String contentId = this.getRecipe().getContentId();
          int stepIndex = this.selectedStepIndex;
          int stepCount = this.getStepCount();
          List<Integer> timeSpent = this.timeSpentOnSteps;
          if(timeSpent == null) {
              Intrinsics.throwUninitializedPropertyAccessException("timeSpentOnSteps");
              throw null;
          }
          api.track(event.cookingModeResume(contentId, stepIndex, stepCount, timeSpent));
      } else {
          TrackingApi api = this.getTrackingApi();
          CookingModeTrackEvent event = CookingModeTrackEvent.INSTANCE;
          String contentId = this.getRecipe().getContentId();
          int stepIndex = this.selectedStepIndex;
          int stepCount = this.getStepCount();
          List<Integer> timeSpent = this.timeSpentOnSteps;
          if(timeSpent == null) {
              Intrinsics.throwUninitializedPropertyAccessException("timeSpentOnSteps");
              throw null;
          }
          api.track(event.cookingModePause(contentId, stepIndex, stepCount, timeSpent));
      }
   }
   // Tracks the orientation only when it differs from the last tracked one
   private final void trackOrientation(boolean landscape) {
      Boolean lastLandscape = this.lastTrackedOrientationIsLandscape;
      if(lastLandscape == null || !Intrinsics.areEqual(lastLandscape, landscape)) {
          this.getTrackingApi().track(CookingModeTrackEvent.INSTANCE.cookingModeOrientation(landscape));
      }
      this.lastTrackedOrientationIsLandscape = landscape;
   }
   /**
    * Sends a page event only when the current page differs from the last one sent, then records
    * that page. The step-change event with the navigation type is sent only for a non-null type,
    * so a resume sends the page event alone.
    */
   private final void trackStepView(TrackPropertyValue navigationType) {
      int lastTracked = this.lastTrackedStepIndex;
      int current = this.selectedStepIndex;
      if(lastTracked != current) {
          this.lastTrackedStepIndex = current;
          this.getTrackingApi().track(CookingModeTrackEvent.INSTANCE.cookingModePage(this.getRecipe(), this.selectedStepIndex, this.getStepCount(), this.getTextScale()));
          if(navigationType != null) {
              this.getTrackingApi().track(TrackEvent.Companion.changeStepButton(navigationType));
          }
      }
   }
   // Calls trackStepView with a null navigation type when bit 0 of the mask is set
   static void trackStepView$default(CookingModePresenter presenter, TrackPropertyValue navigationType, int mask, Object marker) {
      presenter.trackStepView((mask & 1) != 0 ? null : navigationType);
   }
   // Adds the seconds spent since the last update to the current step
   private final void updateTimeSpentOnStep() {
      int now = this.getElapsedSeconds();
      List<Integer> timeSpent = this.timeSpentOnSteps;
      if(timeSpent == null) {
          Intrinsics.throwUninitializedPropertyAccessException("timeSpentOnSteps");
          throw null;
      }
      int stepIndex = this.selectedStepIndex;
      // Example: start mark 100, now 130, and page 2 holding 5 gives 35 for page 2, and the mark
      // moves to 130. The index must lie inside the list of steps+1 entries.
      timeSpent.set(stepIndex, timeSpent.get(stepIndex).intValue() + (now - this.stepStartSeconds));
      this.stepStartSeconds = now;
   }
   /**
    * Time is booked to the page being left before the index changes; swapping the two lines would
    * book it to the new page.
    */
   private final void selectStep(int index) {
      this.updateTimeSpentOnStep();
      this.selectedStepIndex = index;
   }
   private final int getElapsedSeconds() {
      // Integer division truncates, so an uptime of 1999 ms counts as 1 second.
      return (int)(this.utilityRepository.getUptimeMillis() / 1000L);
   }
   /**
    * Bundles the live state into a parcelable and throws if called before initialize, because the
    * times list is still unset. The list reference is passed as is.
    */
   @Override public Parcelable saveState() {
      int stepIndex = this.selectedStepIndex;
      ImageInfo image = this.getCommentImage();
      int lastTracked = this.lastTrackedStepIndex;
      Boolean lastLandscape = this.lastTrackedOrientationIsLandscape;
      List<Integer> timeSpent = this.timeSpentOnSteps;
      if(timeSpent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("timeSpentOnSteps");
         throw null;
      }
      return new CookingModePresenterState(stepIndex, image, lastTracked, lastLandscape, timeSpent);
   }
   @Override public int getStepCount() {
      // Counts the recipe steps plus one final page; for example, 6 steps give 7 pages.
      int i = this.getRecipe().getSteps().size() + 1;
      return i;
   }
   @Override public Step getStep(int index) {
      // Returns null for the final page or any out-of-range index instead of throwing.
      Step step = (Step)CollectionsKt.getOrNull((List)this.getRecipe().getSteps(), index);
      return step;
   }
   /**
    * When a comment image is stored, the view resolves the image path from the result intent, and
    * then the comment screen opens with the recipe, the image and the source. Without a stored
    * image, both are skipped. Cooking mode closes in either case and is tracked as leaving from
    * the last step.
    */
   public void onCommentImageResult(Intent result) {
      ImageInfo image = this.getCommentImage();
      if(image != null) {
         ViewMethods view = this.getView();
         if(view != null) {
            view.getImagePath(result, image);
         }
         this.navigator.navigate("comment/main", MapsKt.mapOf(TuplesKt.to("extra_feed_item", this.getRecipe()), TuplesKt.to("EXTRA_ADDED_IMAGE", image),
                 TuplesKt.to("extra_open_from", PropertyValue.COOKING_MODE.name())), null);
      }
      this.closeCookingMode(true);
   }
   @Override public float getTextScale() {
      return this.textScale;
   }
   public void setTextScale(float textScale) {
      this.textScale = textScale;
   }
   @Override public Recipe getRecipe() {
      // Throws if initialize has not yet set the recipe.
      Recipe recipe = this.recipe;
      if(recipe == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recipe");
         throw null;
      }
      return recipe;
   }
   /**
    * The video methods from here down check their arguments and forward them unchanged to the
    * shared autoplay presenter.
    */
   @Override public void onVideoVisible(Video video) {
      Intrinsics.checkNotNullParameter(video, "video");
      this.videoAutoPlayPresenter.onVideoVisible(video);
   }
   @Override public void onVideoHidden(Video video) {
      Intrinsics.checkNotNullParameter(video, "video");
      this.videoAutoPlayPresenter.onVideoHidden(video);
   }
   @Override public void releaseVideo(Video video) {
      Intrinsics.checkNotNullParameter(video, "video");
      this.videoAutoPlayPresenter.releaseVideo(video);
   }
   @Override public void pauseAll() {
      this.videoAutoPlayPresenter.pauseAll();
   }
   @Override public void playVideo(Video video, Function0<Unit> onPlayerTerminalError) {
      Intrinsics.checkNotNullParameter(video, "video");
      Intrinsics.checkNotNullParameter(onPlayerTerminalError, "onPlayerTerminalError");
      this.videoAutoPlayPresenter.playVideo(video, onPlayerTerminalError);
   }
   @Override public void pauseVideo(Video video, Function0<Unit> onPlayerReady) {
      Intrinsics.checkNotNullParameter(video, "video");
      Intrinsics.checkNotNullParameter(onPlayerReady, "onPlayerReady");
      this.videoAutoPlayPresenter.pauseVideo(video, onPlayerReady);
   }
   @Override public void preloadVideo(Video video, Function0<Unit> showProductPlacementOverlay) {
      Intrinsics.checkNotNullParameter(video, "video");
      Intrinsics.checkNotNullParameter(showProductPlacementOverlay, "showProductPlacementOverlay");
      this.videoAutoPlayPresenter.preloadVideo(video, showProductPlacementOverlay);
   }
   @Override public void setVideoMuted(Video video, boolean muted) {
      Intrinsics.checkNotNullParameter(video, "video");
      this.videoAutoPlayPresenter.setVideoMuted(video, muted);
   }
   @Override public SimpleExoPlayer getPlayer(Video video) {
      Intrinsics.checkNotNullParameter(video, "video");
      return this.videoAutoPlayPresenter.getPlayer(video);
   }
   /**
    * Must run before resume, saving, restoring or navigation, because those read the recipe and
    * the times list. Counting starts from the current uptime.
    */
   public void initialize(Recipe recipe, float textScale) {
      Intrinsics.checkNotNullParameter(recipe, "recipe");
      this.setRecipe(recipe);
      this.setTextScale(textScale);
      this.stepStartSeconds = this.getElapsedSeconds();
      // One entry per step plus one for the final page
      int size = recipe.getSteps().size() + 1;
      int[] times = new int[size];
      for(int i = 0; i < size; i++) {
         times[i] = 0;
      }
      this.timeSpentOnSteps = ArraysKt.toMutableList(times);
   }
   public void setRecipe(Recipe recipe) {
      Intrinsics.checkNotNullParameter(recipe, "<set-?>");
      this.recipe = recipe;
   }
   /**
    * An index above steps.size(), which is the final page, is ignored. Time is booked to the old
    * page, the page event and the button-type event are sent, and then the view scrolls.
    */
   @Override public void navigateToStep(int index) {
      if(index > this.getRecipe().getSteps().size()) {
         return;
      }
      this.selectStep(index);
      this.trackStepView(PropertyValue.BUTTON_NAV);
      ViewMethods view = this.getView();
      if(view != null) {
         view.scrollToStep(index);
      }
   }
   /**
    * Follows the same bounds rule as navigateToStep, but the view is told the current step and
    * tracking uses the swipe type. Every step video then gets a muted flag: true for the video on
    * the swiped page, false for all others.
    */
   @Override public void onStepSwiped(int index) {
      if(index > this.getRecipe().getSteps().size()) {
         return;
      }
      this.selectStep(index);
      ViewMethods view = this.getView();
      if(view != null) {
         view.setCurrentStep(this.selectedStepIndex);
      }
      this.trackStepView(PropertyValue.SWIPE);
      Iterator<Step> iterator = this.getRecipe().getSteps().iterator();
      int stepIndex = 0;
      while(iterator.hasNext()) {
         Step step = iterator.next();
         int nextIndex = stepIndex + 1;
         // The counter only goes negative if it overflows int, and in that case the helper throws.
         if(stepIndex < 0) {
            CollectionsKt.throwIndexOverflow();
         }
         Video video = step.getStepVideo();
         if(video != null) {
            this.setVideoMuted(video, stepIndex == index);
         }
         stepIndex = nextIndex;
      }
   }
   /**
    * Only stores the image; callers such as addCommentImage show it in the view.
    */
   @Override public void showImagePreview(ImageInfo imageInfo) {
      this.commentImage = imageInfo;
   }
   @Override public void openVideoPlayer(Video video) {
      Intrinsics.checkNotNullParameter(video, "video");
      CommonNavigatorMethodExtensionsKt.openVideo(this.navigator, video, PropertyValue.COOKING_MODE, true);
   }
   /**
    * Only stored; the next resume reads it for orientation tracking.
    */
   @Override public void setLandscape(boolean landscape) {
      this.isLandscape = landscape;
   }
   @Override public void openStep(Step step) {
      Intrinsics.checkNotNullParameter(step, "step");
      CommonNavigationResolverKt.showStepBubble(this.navigator, step, PropertyValue.COOKING_MODE);
   }
   /**
    * Any other parcelable type is ignored. selectStep runs before the saved list replaces the
    * current one, so it reads the list from initialize and throws without it. The saved list is
    * copied into a new mutable list.
    */
   @Override public void restoreState(Parcelable savedState) {
      Intrinsics.checkNotNullParameter(savedState, "savedState");
      if(savedState instanceof CookingModePresenterState) {
         CookingModePresenterState state = (CookingModePresenterState) savedState;
         this.selectStep(state.getSelectedStepIndex());
         this.showImagePreview(state.getCommentImageInfo());
         this.lastTrackedStepIndex = state.getLastTrackedStepIndex();
         this.lastTrackedOrientationIsLandscape = state.getLastTrackedOrientationIsLandscape();
         this.timeSpentOnSteps = CollectionsKt.toMutableList(state.getTimeSpentOnSteps());
      }
   }
   /**
    * Sends the open-recipe event only when the timer's running state is not exactly true (false or
    * null). It then goes back with the page index as an ok result.
    */
   @Override public void openRecipeStep(int index) {
      if(!Intrinsics.areEqual(this.timerRepository.getTimerRunningState().getValue(), Boolean.TRUE)) {
         this.getTrackingApi().track(TrackEvent.Companion.openRecipeButton(PropertyValue.COOKING_MODE));
      }
      this.navigator.goBack(new NavigationResultOk(index), null, null);
   }
   @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
   public final void onLifecycleResume() {
      // Mask bit 1 drops the navigation type, so only the page event can be sent.
      trackStepView$default(this, null, 1, null);
      this.trackOrientation(this.isLandscape);
      ViewMethods view = this.getView();
      if(view != null) {
         view.setStepCount(this.getStepCount());
      }
      ViewMethods currentView = this.getView();
      if(currentView != null) {
         currentView.setCurrentStep(this.selectedStepIndex);
      }
      // The mark is reset before the resume event, so time spent while paused is never booked to a
      // page.
      this.stepStartSeconds = this.getElapsedSeconds();
      this.trackCookingModeSession(true);
      // Mutes the current step's video, if it has one; the final page has no step, so nothing
      // happens there.
      Step step = (Step)CollectionsKt.getOrNull((List)this.getRecipe().getSteps(), this.selectedStepIndex);
      if(step != null) {
         Video video = step.getStepVideo();
         if(video != null) {
            this.setVideoMuted(video, true);
         }
      }
      // A pending ok result is handled as a comment image result; data that is not an Intent is
      // passed on as null.
      NavigationResult result = this.navigator.getResult("815");
      NavigationResultOk okResult = (result instanceof NavigationResultOk) ? (NavigationResultOk)result : null;
      if(okResult != null) {
         Object data = okResult.getData();
         this.onCommentImageResult((!(data instanceof Intent)) ? null : (Intent)data);
      }
   }
   @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
   public final void onLifecyclePause() {
      // Books the current page's time up to now before the pause event, so the sent list includes
      // it.
      this.updateTimeSpentOnStep();
      this.trackCookingModeSession(false);
   }
   /**
    * Supplies the injected tracker both to the base class and to this class's own tracking calls.
    */
   @Override protected TrackingApi getTrackingApi() {
      return this.tracking;
   }
}
