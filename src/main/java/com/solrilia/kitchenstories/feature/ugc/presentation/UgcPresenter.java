/*
 * Drives a recipe editor of steps 0 to 5: goToNextStep opens the screen for the step it moves to
 * and increments currentStep, goToPreviousStep decrements it, and each move updates the step
 * indicator and asks the repository to sync the draft. On resume the presenter subscribes to the
 * repository's draft stream, keeping the latest DraftRecipe for the preview and finish checks and
 * showing its last sync date. currentStep and isInitialized survive screen recreation through
 * saveState and restoreState, so restoreState has to run before loadDraft for the once-only load
 * guard to see the saved flag.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation;

import android.os.Parcelable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.ugc.navigation.UgcNavigationResolverKt;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftMapper;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe;
import com.solrilia.kitchenstories.repository.common.model.user.PrivateUser;
import com.solrilia.kitchenstories.repository.common.model.user.UserMapper;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.service.api.UserRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.events.UgcTrackEvent;

import java.util.Date;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class UgcPresenter extends BasePresenter<ViewMethods> implements PresenterMethods {
   /**
    * Step shown now; outside restoreState only goToNextStep and goToPreviousStep change it,
    * keeping it within 0 to 5.
    */
   private int currentStep;
   /**
    * Latest draft from the repository stream; while null, preview skips navigation and
    * finishEditing treats the title as missing.
    */
   private DraftRecipe draftRecipe;
   private boolean isInitialized;
   private final NavigatorMethods navigator;
   private final ResourceProviderApi resourceProvider;
   private final TrackingApi tracking;
   private final UgcRepositoryApi ugcRepository;
   private final UserRepositoryApi userRepository;

   public UgcPresenter(ResourceProviderApi resourceProvider, UgcRepositoryApi ugcRepository, UserRepositoryApi userRepository, NavigatorMethods navigator, TrackingApi tracking) {
      Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
      Intrinsics.checkNotNullParameter(ugcRepository, "ugcRepository");
      Intrinsics.checkNotNullParameter(userRepository, "userRepository");
      Intrinsics.checkNotNullParameter(navigator, "navigator");
      Intrinsics.checkNotNullParameter(tracking, "tracking");
      this.resourceProvider = resourceProvider;
      this.ugcRepository = ugcRepository;
      this.userRepository = userRepository;
      this.navigator = navigator;
      this.tracking = tracking;
   }

   // step 5 is the last step of the editor
   private final boolean isLastStep(int step) {
      boolean lastStep;
      if(step == 5) {
         lastStep = true;
      } else {
         lastStep = false;
      }

      return lastStep;
   }

   private final void updateDateText(Date date) {
      // A null date or one before the epoch (negative millis) clears the text instead of showing a
      // sync date.
      if(date != null && date.getTime() >= 0L) {
         ViewMethods view = this.getView();
         if(view != null) {
            ResourceProviderApi resources = this.resourceProvider;
            // The formatted date is inserted into the ugc_last_sync_date string resource.
            view.setDateText(resources.getString(com.solrilia.kitchenstories.feature.ugc.R.string.ugc_last_sync_date, resources.formatDate(date, 3, 2)));
         }
      } else {
         ViewMethods view = this.getView();
         if(view != null) {
            view.setDateText("");
         }
      }

   }

   public void loadDraft(String draftId) {
      // Runs only once per presenter. isInitialized is saved and restored, so recreating the
      // screen does not load the draft again.
      if(!this.isInitialized) {
         this.isInitialized = true;
         // Nothing is returned; the loaded draft reaches this presenter only through the
         // getDraftState subscription made on resume.
         this.ugcRepository.loadDraft(draftId);
      }

   }

   @Override
   public void navigateToPreview() {
      // Without a user this throws before tracking, while a null draft or a null mapping result
      // only skips navigation and still tracks the preview press.
      PrivateUser user = this.userRepository.getCurrentUser();
      if(user != null) {
         DraftRecipe draft = this.draftRecipe;
         if(draft != null) {
            // The draft is combined with the current user converted to its public form to build
            // the Recipe shown in preview.
            Recipe recipe = DraftMapper.toRecipe(draft, UserMapper.toPublicUserFromPrivate(user));
            if(recipe != null) {
               UgcNavigationResolverKt.openPreview(this.navigator, recipe);
            }
         }

         this.getTrackingApi().trackEvent(UgcTrackEvent.INSTANCE.ugcPreviewButton(this.currentStep));
      } else {
         throw new IllegalStateException("Can't navigate to preview without logged in user");
      }
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
   public final void onLifecycleResume() {
      // A new subscription is made on every resume and added to getDisposables, so its lifetime
      // follows how the base presenter disposes that collection.
      DisposableKt.addTo(this.ugcRepository.getDraftState().subscribe(new Function1() {
         @Override
         public Object invoke(Object draft) {
            this.invoke((DraftRecipe)draft);
            return Unit.INSTANCE;
         }

         public final void invoke(DraftRecipe draft) {
            Intrinsics.checkNotNullParameter(draft, "it");
            UgcPresenter.this.draftRecipe = draft;
            UgcPresenter.this.updateDateText(draft.getLastSyncTime());
         }
      }::invoke), this.getDisposables());
      // Puts the view back on currentStep, which matters after recreation when restoreState set a
      // step other than 0.
      ViewMethods view = this.getView();
      if(view != null) {
         view.showCurrentStep(this.currentStep);
      }

      // Only step 0 has no back button; every later step shows it.
      if(this.currentStep == 0) {
         view = this.getView();
         if(view != null) {
            view.hideBackButton();
         }
      } else {
         view = this.getView();
         if(view != null) {
            view.showBackButton();
         }
      }

      // Resuming on step 5 calls showPreviewBeforePublishButton with false, while reaching step 5
      // through goToNextStep passes true via the default helper.
      if(this.isLastStep(this.currentStep)) {
         view = this.getView();
         if(view != null) {
            view.showPreviewBeforePublishButton(false);
         }
      }

   }

   @Override
   protected TrackingApi getTrackingApi() {
      return this.tracking;
   }

   @Override
   public void restoreState(Parcelable savedState) {
      Intrinsics.checkNotNullParameter(savedState, "savedState");
      // Any other Parcelable type is ignored, leaving the current step and flag unchanged.
      if(savedState instanceof UgcPresenterState) {
         this.currentStep = ((UgcPresenterState)savedState).getCurrentStep();
         this.isInitialized = ((UgcPresenterState)savedState).isInitialized();
      }

   }

   @Override
   public Parcelable saveState() {
      return new UgcPresenterState(this.currentStep, this.isInitialized);
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
   public final void onLifecyclePause() {
      // Syncing on pause saves edits on the current step even when the user leaves without
      // changing step.
      this.ugcRepository.syncDraft();
   }

   @Override
   public void finishEditing() {
      // A null draft, null title or empty title all count as missing, e.g. a title "" shows the
      // required message and stays in the editor.
      boolean titleMissing;
      label27: {
         DraftRecipe draft = this.draftRecipe;
         if(draft != null) {
            CharSequence title = draft.getTitle();
            if(title != null && title.length() != 0) {
               titleMissing = false;
               break label27;
            }
         }

         titleMissing = true;
      }

      if(titleMissing) {
         ViewMethods view = this.getView();
         if(view != null) {
            view.showDescriptionRequired();
         }
      } else {
         // Leaves the editor for "profile/main" under "main", passing tab index 1 as
         // EXTRA_PROFILE_PRESELECTED_TAB.
         this.navigator.navigateWithArguments("main", "profile/main", MapsKt.mapOf(TuplesKt.to("EXTRA_PROFILE_PRESELECTED_TAB", 1)));
      }

      // The close event is tracked with DONE whether or not the title check passed.
      this.getTrackingApi().trackEvent(UgcTrackEvent.INSTANCE.ugcCloseButton(this.currentStep, PropertyValue.DONE));
   }

   @Override
   public void goToPreviousStep() {
      // At step 0 nothing is undone or synced; only a close event with X and step 0 is tracked.
      if(this.currentStep > 0) {
         // Leaving the last step hides the preview button before the decrement, e.g. 5 becomes 4
         // with the button hidden.
         if(this.isLastStep(this.currentStep)) {
            ViewMethods view = this.getView();
            if(view != null) {
               view.hidePreviewButton();
            }
         }

         --this.currentStep;
         ViewMethods view = this.getView();
         if(view != null) {
            view.setStepIndicator(this.currentStep);
         }

         // Going back to step 0 hides the back button that was shown when leaving it.
         if(this.currentStep == 0) {
            view = this.getView();
            if(view != null) {
               view.hideBackButton();
            }
         }

         this.ugcRepository.syncDraft();
      } else {
         this.getTrackingApi().trackEvent(UgcTrackEvent.INSTANCE.ugcCloseButton(0, PropertyValue.X));
      }

   }

   @Override
   public void goToNextStep() {
      // Each case opens the screen for step currentStep + 1, e.g. at step 2 openStep runs and
      // currentStep becomes 3; at step 5 or any value outside 0 to 4 the method returns without
      // changing the step or syncing.
      switch(this.currentStep) {
      case 0:
         UgcNavigationResolverKt.openBasicInfo(this.navigator);
         ViewMethods firstStepView = this.getView();
         if(firstStepView != null) {
            // Leaving step 0 is the only forward move that shows the back button.
            firstStepView.showBackButton();
         }
         break;
      case 1:
         UgcNavigationResolverKt.openIngredient(this.navigator);
         break;
      case 2:
         UgcNavigationResolverKt.openStep(this.navigator);
         break;
      case 3:
         UgcNavigationResolverKt.openTag(this.navigator);
         break;
      case 4:
         UgcNavigationResolverKt.openChefsNote(this.navigator);
         ViewMethods chefsNoteView = this.getView();
         if(chefsNoteView != null) {
            // Mask 1 makes the default helper pass true, so arriving at step 5 shows the
            // preview-before-publish button.
            ViewMethods.DefaultImpls.showPreviewBeforePublishButton$default(chefsNoteView, false, 1, null);
         }
         break;
      default:
         return;
      }

      ++this.currentStep;
      ViewMethods view = this.getView();
      if(view != null) {
         view.setStepIndicator(this.currentStep);
      }

      this.ugcRepository.syncDraft();
   }
}
